/*
 * Java handle for a scene node whose data lives on the native side. The private identifier and
 * scene fields are never written by Java code here, and access to the node's events goes through
 * native lookups by field name. finalize releases the native part through freeResources before
 * Object's own finalization runs.
 */
package vrml.external;

import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.field.EventIn;
import vrml.external.field.EventOut;

public class Node {

    private long identifier;
    private long scene; 

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the node class.
    //----------------------------------------------------------------------
    protected native void freeResources();

    /**
    *  This function is used to get a particular event out class.
    *  @param eventout_name             The name of the particular eventout field of the node.
    *  @return       EventOut pointer.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @exception vrml.external.exception.InvalidEventOutException Exception
    */
    public native EventOut getEventOut(String eventout_name)
	    throws InvalidEventOutException; 

    public native String getType();


    /**
    *  This function is used to get a particular event in class.
    *  @param eventin_name             The name of the particular eventin field of the node.
    *  @return                EventIn pointer.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @exception     vrml.external.exception.InvalidEventInException Exception
    */

    public native EventIn getEventIn(String eventin_name)
	    throws InvalidEventInException;


    /**
     * Runs only when the collector reclaims the node, so the native release happens at an
     * unspecified time; if freeResources throws, super.finalize is skipped.
     */
    protected void finalize() throws Throwable
    {
	freeResources();
	super.finalize();
    }


}
