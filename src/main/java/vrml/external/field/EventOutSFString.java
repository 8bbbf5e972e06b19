/*
 * Reads a single string eventOut through vrml.cosmo.SFString.getValue, with this event as the
 * field handle.
 */
package vrml.external.field;

import vrml.cosmo.SFString;

/**
 * Only this class can run its private constructor, and getValue returns whatever SFString returns
 * without a null check.
 */
public class EventOutSFString extends EventOut {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout SFString field.
    *  @return                       The string value of the eventout field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public String getValue()  
	{ return SFString.getValue(this); }

    // protect constructor
    private EventOutSFString() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFString class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native part of this event and then runs the superclass finalization.
	freeResources();
	super.finalize();
    }
}
