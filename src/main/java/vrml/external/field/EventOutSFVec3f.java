/*
 * Reads a three-component vector eventOut as a float array through vrml.cosmo.SFVec3f.getValue.
 */
package vrml.external.field;

import vrml.cosmo.SFVec3f;

/**
 * The private constructor keeps other Java code from creating instances; each getValue call goes
 * to SFVec3f.
 */
public class EventOutSFVec3f extends EventOut {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------
    /**
    *  This function is used to the value of the eventout SFVec3f field.
    *  @return               The value of the field.
    */
    public float[] getValue()
	{ return SFVec3f.getValue(this); }

    // protect constructor
    private EventOutSFVec3f() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFVec3f class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees the native side of this event when it is collected, then runs super.finalize.
	freeResources();
	super.finalize();
    }

}
