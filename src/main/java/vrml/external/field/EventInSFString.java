/*
 * Writes a single string eventIn through vrml.cosmo.SFString.setValue, passing this event as the
 * field handle.
 */
package vrml.external.field;

import vrml.cosmo.SFString;

/**
 * Only this class can run its private constructor. setValue does no null check of its own, so a
 * null String reaches SFString as it is.
 */
public class EventInSFString extends EventIn {

   //----------------------------------------------------------------------
    //  This function is used to set the value of a single field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin SFString field.
    *  @param value             Value for the SFString field.
    */

    public void setValue(String value)
	{ SFString.setValue(value,this); }

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------


    // protect constructor
    private EventInSFString() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInSFString class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees the native side through freeResources and then calls super.finalize.
	freeResources();
	super.finalize();
    }
}
