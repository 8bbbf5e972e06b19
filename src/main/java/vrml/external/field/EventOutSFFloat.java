/*
 * Reads a single float eventOut by handing this event to vrml.cosmo.SFFloat.getValue.
 */
package vrml.external.field;

import vrml.cosmo.SFFloat;

/**
 * Only this class can run its private constructor; the getter forwards without caching the value.
 */
public class EventOutSFFloat extends EventOut {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout SFFloat field.
    *  @return                 The value of the eventout field.
    */
    public float getValue()
	{ return SFFloat.getValue(this); }

    // protect constructor
    private EventOutSFFloat() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFFloat class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native side of the event and then runs the superclass finalize.
	freeResources();
	super.finalize();
    }
}
