/*
 * Reads a two-component vector eventOut as a float array through vrml.cosmo.SFVec2f.getValue.
 */
package vrml.external.field;

import vrml.cosmo.SFVec2f;

/**
 * Only this class can run its private constructor; the getter passes this as the field handle and
 * stores nothing.
 */
public class EventOutSFVec2f extends EventOut {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to the value of the eventout SFVec2f field.
    *  @return   Array values that are the x,y coordinates of the vector.
    */

    public float[] getValue()
	{ return SFVec2f.getValue(this); }

    // protect constructor
    private EventOutSFVec2f() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFVec2f class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases native resources before the superclass finalize, which is skipped if the release
	// throws.
	freeResources();
	super.finalize();
    }
}
