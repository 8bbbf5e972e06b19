/*
 * Writes a single float eventIn by passing the value and this event to
 * vrml.cosmo.SFFloat.setValue.
 */
package vrml.external.field;

import vrml.cosmo.SFFloat;

/**
 * Only this class can call its private constructor, and setValue declares no checked or unchecked
 * exception of its own, so any failure surfaces from SFFloat.
 */
public class EventInSFFloat extends EventIn {

   //----------------------------------------------------------------------
    //  This function is used to set the value of a single field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin SFFloat field.
    *  @param value             	   Value for the SFFloat field.
    */

    public void setValue(float value) 
	{ SFFloat.setValue(value,this); }

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------
    // protect constructor
    private EventInSFFloat() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInSFFloat class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees the native part of this event when it is collected, before Object's finalization.
	freeResources();
	super.finalize();
    }
}
