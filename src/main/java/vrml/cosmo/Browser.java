/*
 * Static native entry points for driving a VRML plugin: replacing the world, adding and deleting
 * routes, loading URLs, creating nodes from a string or from URLs, and reading the world URL,
 * version, name, speed and frame rate. Most of these calls take the browser object as their last
 * argument. vrml.external.Browser passes itself there, so each of its instance methods is a
 * one-line delegation to the matching method here. print is the only method with a Java body.
 * getBrowserType is what the external classes ask to choose between their two ways of reaching the
 * plugin.
 */
package vrml.cosmo;

import java.applet.Applet;

/**
 * Declared final, with only static members apart from the public no-argument constructor, so
 * instances carry no state of their own and callers reach everything through the class name.
 */
public final class Browser {

    // This is the version of the plugin !!!
    private static long version = 0xD2;

    // Definitions of functions.
    public Browser () {};

    /**
    *  This function is used to replace the current VRML world with the given nodes.
    *  @param nodes              The new root nodes of the world.
    *  @param browser            Netscape Browser pointer.
    *  @exception IllegalArgumentException  IllegalArgumentException
    */
    
    public static native void replaceWorld (Object[] nodes, Object browser) throws IllegalArgumentException;

    //----------------------------------------------------------------------
    //  This next function is used to print information on the CosmoPlayer console.
    //----------------------------------------------------------------------

    /**
    *  This function is used to print a string to the CosmoPlayer console.
    *  @param text           String to be printed on the CosmoPlayer console.
    */

    public static native void printConsole (String text);


    //---------------------------------------------------------------
    //
    //                           Class Functions 
    //
    //---------------------------------------------------------------
    

    /**
    *  This function is used to set the description string on CosmoPlayer.
    *  @param description        The string which needs to be sent to CosmoPlayer for display.
    *  @param browser            Netscape Browser pointer.
    */
    public static native void setDescription (String description, Object browser);


    /**
    *  This function is used to create a route between an eventout node and an eventin node.
    *  @param eventout_node   The origin node of the route.
    *  @param eventout_field  The origin field of the route.
    *  @param eventin_node    The destination node of the route.
    *  @param eventin_field   The destination field of the route.
    *  @param browser          Netscape Browser pointer.
    *  @exception IllegalArgumentException   IllegalArgumentException
    */
    public static native void addRoute (Object eventout_node, String eventout_field, Object eventin_node, String eventin_field, Object browser) throws IllegalArgumentException;


    /**
    *  This function is used to delete a route between an eventout node and an eventin node.
    *  @param eventout_node   The origin node of the route.
    *  @param eventout_field  The origin field of the route.
    *  @param eventin_node    The destination node of the route.
    *  @param eventin_field   The destination field of the route.
    *  @param browser          Netscape Browser pointer.
    *  @exception IllegalArgumentException   IllegalArgumentException
    */
    public static native void deleteRoute (Object eventout_node, String eventout_field, Object eventin_node, String eventin_field, Object browser) throws IllegalArgumentException;


    /**
    *  This function is used to get the URL of the current world.
    *  @param browser            Netscape Browser pointer.
    *  @return                String The value of the world url.
    */
    
    public static native String getWorldURL (Object browser);


    /**
    *  This function is used to get the version of CosmoPlayer.
    *  @param browser            Netscape Browser pointer.
    *  @return                String The value of the version.
    */
    public static native String getVersion (Object browser);


    /**
    *  This function is used to get a url and load into the current CosmoPlayer window.
    *  @param urls               The set of urls which need to be loaded ino the CosmoPlayer.
    *  @param parameters         The set of parameters for the load.
    *  @param browser          Netscape Browser pointer.
    */
    public static native void loadURL (String[] urls, String[] parameters, Object browser);


    /**
    *  This function is used to get the current speed of motion in the current viewpoint.
    *  @param browser            Netscape Browser pointer.
    *  @return                Value of the current speed.
    */
    public static native float getCurrentSpeed (Object browser);


    /**
    *  This function is used to create a VRML node from the vrml string that has been sent in.
    *  @param vrmlSyntax      The vrml code snippets to be converted to a node.
    *  @param browser          Netscape Browser pointer.
    *  @return                Node The corresponding node groups.
    *  @exception RuntimeException   RuntimeException
    */
    public static native Object [] createVrmlFromString(String vrmlSyntax, Object browser) throws RuntimeException;


    /**
    *  This function is used to get the name of the browser.
    *  @param browser            Netscape Browser pointer.
    *  @return                String Name of the current browser.
    */
    public static native String getName(Object browser);


    /**
    *  This function is used to create a node from a URL and set it into the root node.
    *  @param urls          The url strings for the vrml code which need to be formed into a node.
    *  @param root_node        The root node into which this new node needs to be formed.
    *  @param root_event       The root event into which this new node needs to be formed.
    *  @param browser          Netscape Browser pointer.
    */
    public static native void createVrmlFromURL(String[] urls, Object root_node, String root_event, Object browser);


    /**
    *  This function is used to get the current frame rate of CosmoPlayer.
    *  @param browser            Netscape Browser pointer.
    *  @return                Value of the frame rate.
    */
    public static native float getCurrentFrameRate(Object browser);


    /**
    *  This function is used to print a string to the CosmoPlayer console.
    *  @param text           String to be printed on the CosmoPlayer console.
    */
    public static synchronized void print(String text) {
	// A null argument becomes the four-letter text null before crossing into native code, so
	// printConsole is never handed a null reference from this method; print(null) shows the word
	// null, the same text String.valueOf gives for a null object.
	if(text == null) 
	    text = "null";
	// Because print is static synchronized, two threads never run printConsole through this method
	// at the same time, as both need the lock on this class; a direct call to printConsole does
	// not take that lock.
	printConsole(text);
    }

    /**
     * Takes an Applet rather than the browser object, and its answer routes two callers.
     * vrml.external.Browser.getBrowser does the JavaScript embeds lookup when it is true and
     * builds its own Browser object when it is false. EventOut.advise calls it with a null applet,
     * choosing adviseNative when it is true and the lookup-table path through adviseNativeIE when
     * it is false.
     */
    public static native boolean getBrowserType(Applet applet);
}
