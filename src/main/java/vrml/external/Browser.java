/*
 * Handle on a VRML plugin instance, obtained through getBrowser and then used for world, route and
 * node operations. getBrowser either fetches the plugin object from the page through the
 * JavaScript bridge, retrying while no object is found, or builds a plain Browser; both paths
 * record the applet's code base in baseUrl. The instance methods, apart from getNode, forward to
 * the matching static native in vrml.cosmo.Browser with this as the browser argument. getBrowser
 * and print may first load an extra native library, tracked by the static dllLoaded flag.
 */
package vrml.external;

import java.applet.Applet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;

public class Browser extends Plugin {

    /**
     * Shared by getBrowser and print, and set to true after the first load attempt whether or not
     * loadLibrary succeeded.
     */
    static boolean dllLoaded;

    public String baseUrl;

    /**
     * frameName and index are written only by the private constructor, on the path where no
     * JavaScript lookup happens.
     */
    private String frameName;
    private int index;

    // Definitions of functions.	
    public void replaceWorld(Node nodes[])
	throws IllegalArgumentException { vrml.cosmo.Browser.replaceWorld(nodes,this); }

    /**
     * Reached only from getBrowser; baseUrl starts as null here and is filled in by the caller
     * right after construction.
     */
    private Browser(String frameName,int index) {
	this.frameName = frameName;
	this.index = index;
	baseUrl = null;
    }

    public void setDescription(String description)
	{ vrml.cosmo.Browser.setDescription(description,this); }

    public void addRoute(Node eventout_node, String eventout_name,
			 Node eventin_node, String eventin_name) 
	throws IllegalArgumentException
	{ vrml.cosmo.Browser.addRoute(eventout_node,eventout_name,
				 eventin_node,eventin_name,this); }

    public native Node getNode(String DEFname)
	throws InvalidNodeException;

    public void deleteRoute(Node eventout_node, String eventout_name,
			    Node eventin_node, String eventin_name) 
	throws IllegalArgumentException
	{ vrml.cosmo.Browser.deleteRoute(eventout_node,eventout_name,
				    eventin_node,eventin_name,this); }

    /**
     * Uses an empty frame name and index 0, which means the first embed of the applet's own page.
     */
    public static Browser getBrowser(Applet applet) {
	return getBrowser(applet,"",0);
    }

    /**
     * Returns null for a null applet, after a JSException during the lookup, or after 25 empty
     * attempts. The worst empty case waits 1 s up front plus 25 pauses of 500 ms, about 13.5 s in
     * all.
     */
    public static Browser getBrowser(Applet applet,String frameName,int index) {
	if (applet == null) {
	    System.out.println("Cosmo Player:Browser:getBrowser: Applet pointer is NULL.\n");
	    return null;
	}
	if ((System.getProperty("java.vendor")).startsWith("Microsoft")){
	    if(dllLoaded != true) {
		try {
		    // Tried at most once, because dllLoaded becomes true on success and failure alike; a
		    // library that fails to load is not retried, and the failure prints nothing.
		    System.loadLibrary("cp211_msjava");
		    dllLoaded = true;
		} catch (Throwable t) {
		    dllLoaded = true;
		}
	    }
	}
	// wait one second before looking up the plugin
        try {
            Thread.sleep(1000) ;
        } catch (InterruptedException ioe) {}
	
	// When true, the Browser is the plugin object found in embeds[index] of the applet's own
	// window document or, for a non-empty frameName, of the named frame in the parent window.
	if (vrml.cosmo.Browser.getBrowserType(applet) == true) {
	    Browser browser = null;
	    JSObject topWindow;
	    JSObject top;
	    JSObject document;
	    JSObject embeds;
	    int trys = 0;
	    do {
	    try {
		if (frameName.equals("")) {
		    top = JSObject.getWindow(applet);
		    document = (JSObject) top.getMember("document");
		    embeds = (JSObject) document.getMember("embeds");
		    browser = (Browser) embeds.getSlot(index);
		} else {
		    topWindow = JSObject.getWindow(applet);
		    top = (JSObject) topWindow.getMember("parent");
		    JSObject frames = (JSObject) top.getMember("frames");
		    JSObject frame = (JSObject) frames.getMember(frameName);
		    document = (JSObject) frame.getMember("document");
		    embeds = (JSObject) document.getMember("embeds");
		    browser = (Browser) embeds.getSlot(index);
		}
	    } catch (JSException e) {
		System.out.println("Cosmo Player: Browser::getBrowser: Plugin pointer not available.");
		return null;
	    }
		// A JSException ends the lookup at once, while an empty slot is retried after a 500 ms
		// pause.
		if (browser != null) break;
		// wait 500ms before retry
		try { Thread.sleep(500) ; } catch (InterruptedException ioe) {}
	    } while (++trys < 25);
	    if (browser == null) {
		System.out.println("Cosmo Player: Browser::getBrowser: Failed to get browser pointer from Netscape 25 times, giving up...");
		return null;
	    }

	    browser.baseUrl = applet.getCodeBase().toString();
	    return browser;
	} else {
	    // The handle is built locally here and holds only frameName and index; the natives receive
	    // it as the browser argument.
	    Browser browser = new Browser(frameName,index);
	    browser.baseUrl = applet.getCodeBase().toString();
	    return browser;
	}
    }

    public String getWorldURL() 
	{ return vrml.cosmo.Browser.getWorldURL(this); }

    public String getVersion() 
	{ return vrml.cosmo.Browser.getVersion(this); }

    public void loadURL(String[] urls,String[] parameters) 
	{ vrml.cosmo.Browser.loadURL(urls,parameters,this); }

    public float getCurrentSpeed() 
	{ return vrml.cosmo.Browser.getCurrentSpeed(this); }

    public Node[] createVrmlFromString(String vrmlSyntax) 
	throws InvalidVrmlException 
	{ return (Node[]) vrml.cosmo.Browser.createVrmlFromString(vrmlSyntax,this); }

    public String getName() 
	{ return vrml.cosmo.Browser.getName(this); }

    public void createVrmlFromURL(String[] urls,Node root_node, String root_event) 
	{ vrml.cosmo.Browser.createVrmlFromURL(urls,root_node,root_event,this); }

    public float getCurrentFrameRate() 
	{ return vrml.cosmo.Browser.getCurrentFrameRate(this); }

    /**
     * Runs the same one-time library load as getBrowser, so the load is attempted even when print
     * is the first call made, and then hands the text to vrml.cosmo.Browser.print, which maps null
     * to the text null.
     */
    public static synchronized void print(String text) {
	if ((System.getProperty("java.vendor")).startsWith("Microsoft")){
	    if(dllLoaded != true) {
		try {
		    System.loadLibrary("cp211_msjava");
		    dllLoaded = true;
		} catch (Throwable t) {
		    dllLoaded = true;
		}
	    }
	}
	vrml.cosmo.Browser.print(text);
    }

    /**
     * Each primitive overload formats its value with String.valueOf and goes through
     * print(String), so print(2.5f) sends 2.5 and print(true) sends true.
     */
    public static void print(char value) { print(String.valueOf(value)); }
    public static void print(int value) { print(String.valueOf(value)); }
    public static void print(long value) { print(String.valueOf(value)); }
    public static void print(float value) { print(String.valueOf(value)); }
    public static void print(double value) { print(String.valueOf(value)); }
    public static void print(boolean value) { print(String.valueOf(value)); }
}
