/*
 * Writes a three-component vector eventIn by forwarding a float array and this event to
 * vrml.cosmo.SFVec3f.setValue.
 */
package vrml.external.field;

import vrml.cosmo.SFVec3f;

/**
 * The private constructor keeps other Java code from making instances. The array length is not
 * checked here; an IllegalArgumentException, if any, comes from SFVec3f.
 */
public class EventInSFVec3f extends EventIn {

    // protect constructor
    private EventInSFVec3f() {};

    //----------------------------------------------------------------------
    //  This function is used to set the value of a single field eventin.
    //----------------------------------------------------------------------



   /**
    *  This function is used to set the value of the eventin SFVec3f field.
    *  @param   value        Value for the SFVec3f field.
    */

    public void setValue(float[] value) throws IllegalArgumentException
	{ SFVec3f.setValue(value,this); }

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInSFVec3f class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Collection triggers the native release, and super.finalize follows it.
	freeResources();
	super.finalize();
    }
}
