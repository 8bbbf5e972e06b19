/*
 * Reads a time eventOut as a double by passing this event to vrml.cosmo.SFTime.getValue.
 */
package vrml.external.field;

import vrml.cosmo.SFTime;

/**
 * The private constructor means instances reach Java code as EventOut objects to be cast; the
 * value is fetched on every call.
 */
public class EventOutSFTime extends EventOut {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to the value of the eventout SFTime field.
    *  @return                   The time value of the eventout field.
    *  @see    vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutSFTime
    */
    public double getValue()
	{ return SFTime.getValue(this); }

    // protect constructor
    private EventOutSFTime() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFTime class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees the native side through freeResources, then calls super.finalize.
	freeResources();
	super.finalize();
    }
}
