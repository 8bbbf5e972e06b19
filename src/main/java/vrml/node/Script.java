/*
 * Base for user script classes: processEvents hands each delivered event to processEvent, and the
 * static mainloadClass loads a script class by URL and name through a cached loader, instantiates
 * it, and reports it natively via objectReady.
 */
package vrml.node;

import vrml.BaseNode;
import vrml.Event;
import vrml.Field;

public abstract class Script extends BaseNode {
/** Called when an event is generated to this script. */
public void processEvent(Event event) {
}

/** Called when all events have been processed. */
public void eventsProcessed() {
}


/**
 * Only the first numEvents entries are dispatched, in array order, while holding this script's
 * monitor.
 */
public synchronized void processEvents(int numEvents, Event[] events) {
	for (int n=0; n<numEvents; n++)
		processEvent(events[n]);
}

public void shutdown() {}

public void initialize()  {}


public static void main(String[] args) {
		System.out.println("You are using Cosmo Player 2.1 java classes with an older version of Cosmo Player. Please upgrade to the latest version of Cosmo Player");
}
	
public Script() {
}
 


public String toString() {
	return vrml.cosmo.FieldString.toString(this);
}

static ClassLoader loader = null;

/**
 * ie selects the loader: 1 uses the IE loader, -1 discards the cached loader and returns, any
 * other value uses the default loader.
 */
public static void mainloadClass(String url, String className, int script,int ie){
	boolean debug = false;
	try {
		boolean useIE = false;
		if (ie == 1) {
			useIE = true;
		} else if (ie == -1) {
			if (debug) {
				System.out.println("Discarding the old class loader");
			}
			loader = null;
			return;
		}
		
		// The cached loader is reused until an ie of -1 clears it; a later call whose ie disagrees
		// with its kind fails at the cast and is swallowed.
		if (loader == null) {
			if (useIE) {
			  loader =  new vrml.IECosmoClassLoader();
			} else {
			  loader =  new vrml.CosmoClassLoader();
			}
		}
		if (loader == null) {
			return;
		}
		Class clazzImpl;
		if (useIE) {
			((vrml.IECosmoClassLoader)loader).setUrl(url) ;
			if (debug) {
				System.out.println("Calling loadClass");
			}
			clazzImpl = ((vrml.IECosmoClassLoader)loader).loadClass(className,true) ;
			if (debug) {
				System.out.println("Returned from loadClass class = " + clazzImpl);
			}
		} else {
			((vrml.CosmoClassLoader)loader).setUrl(url) ;
			clazzImpl = ((vrml.CosmoClassLoader)loader).loadClass(className,true) ;
		}
		if (clazzImpl == null) {
			return;
		}
		if (debug) {
			System.out.println("Loaded the class " + url + " as class " + clazzImpl.getName());
		}
		// The class needs an accessible no-argument constructor and must extend Script, otherwise
		// the catch swallows the failure and objectReady is never called.
		Script scriptclass = (Script) clazzImpl.newInstance();
		if (debug) {
			System.out.println("Created new instance of " + clazzImpl.getName());
		}

		// pass the Java Script object to the native side
		scriptclass.objectReady(script, clazzImpl.getName());
	} catch (Throwable t) {
		if (debug) {
			System.out.println("Ooops...something went wrong with loading of the script class");
		}
	}
}

protected final native Field getEventOut(String eventOutName);
protected final native Field getField(String fieldName);
protected final native Field getEventIn(String eventInName);
native void objectReady(int script, String classname);


}
