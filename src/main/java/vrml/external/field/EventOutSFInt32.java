/*
 * Reads a single 32-bit integer eventOut through vrml.cosmo.SFInt32.getValue, passing this event
 * as the handle.
 */
package vrml.external.field;

import vrml.cosmo.SFInt32;

/**
 * Only this class can run its private constructor, and the value is fetched from SFInt32 on every
 * call.
 */
public class EventOutSFInt32 extends EventOut {


    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout SFInt32 field.
    *  @return         The value of the eventout field.
    */
    public int getValue()
	{ return SFInt32.getValue(this); }


    // protect constructor
    private EventOutSFInt32() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFInt32 class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Collection triggers freeResources, and the superclass finalize follows.
	freeResources();
	super.finalize();
    }
}
