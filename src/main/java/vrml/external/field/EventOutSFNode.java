/*
 * Reads a node-valued eventOut; getValue is a native method declared here rather than a call into
 * a vrml.cosmo helper.
 */
package vrml.external.field;

import vrml.external.Node;

/**
 * Only this class can create instances, through its private constructor; Java code casts an
 * EventOut to reach one.
 */
public class EventOutSFNode extends EventOut {


    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to the value of the eventout SFNode field.
    *  @return             The Node pointer of the eventout field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public native Node getValue();

    // protect constructor
    private EventOutSFNode() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFNode class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native side first, then calls super.finalize; an exception from the release
	// skips that call.
	freeResources();
	super.finalize();
    }
}
