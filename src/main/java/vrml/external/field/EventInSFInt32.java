/*
 * Writes a single 32-bit integer eventIn through vrml.cosmo.SFInt32.setValue, with this event as
 * the handle.
 */
package vrml.external.field;

import vrml.cosmo.SFInt32;

/**
 * Only this class can run its private constructor; the setter stores nothing and forwards the int
 * unchanged.
 */
public class EventInSFInt32 extends EventIn {

   //----------------------------------------------------------------------
    //  This function is used to set the value of a single field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin SFInt32 field.
    *  @param value             Value for the SFInt32 field.
    */

    public void setValue(int value)
	{ SFInt32.setValue(value,this); }

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------

    // protect constructor
    private EventInSFInt32() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInSFInt32 class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Collection of this wrapper triggers freeResources, and super.finalize runs afterwards.
	freeResources();
	super.finalize();
    }
}
