/*
 * Base for the eventOut wrappers: it reports the stored type code and lets a script register an
 * observer through advise. advise asks vrml.cosmo.Browser.getBrowserType which route to use. On
 * one route adviseNative receives the observer itself. On the other, the observer is stored in the
 * static lookupVector under a numeric id that adviseNativeIE passes on, and native code later
 * calls fireObserver with that id and a double value.
 */
package vrml.external.field;

import java.util.Vector;

import vrml.cosmo.Browser;

public class EventOut {

    private long identifier;
    private long fieldindex;
    private long scene;
    private int type;

    // Observer
    static Vector lookupVector = new Vector(25, 5);
    /**
     * The next id to hand out. It starts at 1 because slot 0 holds the null inserted in the static
     * block, and it is shared by every EventOut.
     */
    static int index = 1;

    static{
	lookupVector.insertElementAt(null,0); // table uses 1-based index
    }
    
    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOut class.
    //----------------------------------------------------------------------
    protected native void freeResources();

    //----------------------------------------------------------------------
    //  This function is used to set the observer for a particular eventout.
    //----------------------------------------------------------------------

    /**
    *  This function is used to the observer for a particular eventout field.
    *  @param event_out_observer        The observer for the particular eventout field.
    *  @param user_data                 The userdata associated with this field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */

    public void advise (EventOutObserver event_out_observer, Object user_data)
    {
	if(Browser.getBrowserType(null) == true) {
	    adviseNative(event_out_observer,user_data);
	} else {
	    // The Wrapper bundles the observer, this EventOut and the user data so that fireObserver
	    // can read them back by id.
	    Wrapper wrapper = new Wrapper(event_out_observer,this,user_data);
	    
	    // create new array element
	    lookupVector.ensureCapacity(index+5);

	    // initially we have to set it to null, otherwise we get an exception:
	    if(lookupVector.size() <= index+1){
		lookupVector.setSize(index+25); 
	    }

	    // insertElementAt shifts later slots up, but those are only the nulls padded in by
	    // setSize, so earlier wrappers keep their ids. The first advise pads the size-1 table to
	    // 26 and inserts at 1, making the size 27; the second inserts at 2.
	    lookupVector.insertElementAt(wrapper,index);
	    
	    // then call out to native code for communication to NS
	    adviseNativeIE(index,user_data);
	    
	    // increase for next advise() call
	    index += 1;
	} // else 
    } // advise()
    
    private native void adviseNativeIE(int id,Object user_data);

    private native void adviseNative(EventOutObserver event_out_observer, Object user_data);

    /**
     * An id with no wrapper yields null, and the resulting exception is swallowed along with any
     * exception thrown by the observer, so a failing callback never propagates into the native
     * caller.
     */
    private static void fireObserver(int id,double timeStamp){ // called from native code
	try{
	    Wrapper w = (Wrapper) lookupVector.elementAt(id);
	    w.eventOutObserver.callback(w.eventOut,timeStamp,w.obj);
	} catch ( Throwable t ){ // ignore any failure of the lookup or the observer
	}
	
    }

    //----------------------------------------------------------------------
    //  This function is used to the type of the particular eventout field.
    //----------------------------------------------------------------------


    /**
    *  This function is used to the type of the particular eventout field.
    *  @return       The value of the enumerated type.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public int getType() {
	return(type); 
    }
}
