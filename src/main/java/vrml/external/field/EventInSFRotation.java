/*
 * Writes a rotation eventIn by passing a float array and this event to
 * vrml.cosmo.SFRotation.setValue.
 */
package vrml.external.field;

import vrml.cosmo.SFRotation;

/**
 * The private constructor means instances arrive from outside Java code paths as EventIn objects.
 * The array is forwarded without any length check here, so a rejected array shows up as the
 * IllegalArgumentException that setValue declares.
 */
public class EventInSFRotation extends EventIn {

   //----------------------------------------------------------------------
    //  This function is used to set the value of a single field eventin.
    //----------------------------------------------------------------------

    // protect constructor
    private EventInSFRotation() {};

    /**
    *  This function is used to set the value of the eventin SFRotation field.
    *  @param value             	The array of values for the SFRotation field.
    *  @exception Exception         IllegalArgumentException
    */

    public void setValue(float[] value) throws IllegalArgumentException{ 
	SFRotation.setValue(value,this); 
    }

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInSFRotation class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native resources held for this event, then hands over to the superclass
	// finalize.
	freeResources();
	super.finalize();
    }
}
