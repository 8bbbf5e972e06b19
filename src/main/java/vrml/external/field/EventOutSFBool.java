/*
 * Reads a boolean eventOut by passing this event to vrml.cosmo.SFBool.getValue.
 */
package vrml.external.field;

import vrml.cosmo.SFBool;

/**
 * The private constructor keeps other Java code from creating instances. getValue stores nothing,
 * so every call asks SFBool again.
 */
public class EventOutSFBool extends EventOut {

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout SFBool field.
    *  @return                      The boolean value of the field.
    */
    public boolean getValue() 
	{ return SFBool.getValue(this); }

    // protect constructor
    private EventOutSFBool() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFBool class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees native resources when the object is collected, then runs the superclass finalization.
	freeResources();
	super.finalize();
    }
}
