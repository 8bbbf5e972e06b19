/*
 * Reads a rotation eventOut as a float array by passing this event to
 * vrml.cosmo.SFRotation.getValue.
 */
package vrml.external.field;

import vrml.cosmo.SFRotation;

/**
 * The private constructor keeps other Java code from making instances; the returned array comes
 * directly from SFRotation.
 */
public class EventOutSFRotation extends EventOut {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to the value of the eventout SFRotation field.
    *  @return       Array of values of the eventout field.
    */

    public float[] getValue() 
	{ return SFRotation.getValue(this); }

    // protect constructor
    private EventOutSFRotation() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFRotation class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees native resources when the object is collected, before super.finalize runs.
	freeResources();
	super.finalize();
    }
}
