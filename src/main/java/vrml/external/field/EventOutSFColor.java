/*
 * Reads a color eventOut as a float array through vrml.cosmo.SFColor.getValue, with this event as
 * the field handle.
 */
package vrml.external.field;

import vrml.cosmo.SFColor;

/**
 * Only this class can run its private constructor, so Java code reaches an instance by casting an
 * EventOut; the result array comes straight from SFColor.
 */
public class EventOutSFColor extends EventOut {

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------


    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout SFColor field.
    *  @return       The array of colors of the eventout field.
    */
    public float[] getValue() 
	{ return SFColor.getValue(this); }

    // protect constructor
    private EventOutSFColor() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFColor class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Calls freeResources and then super.finalize; an exception from the first call skips the
	// second.
	freeResources();
	super.finalize();
    }
}
