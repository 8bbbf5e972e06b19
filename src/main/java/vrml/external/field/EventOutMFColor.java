/*
 * Reads a multi-valued color eventOut, the whole list as float[][] or one entry as float[] at an
 * index, by passing this event to the static methods of vrml.cosmo.MFColor.
 */
package vrml.external.field;

import vrml.cosmo.MFColor;

/**
 * The constructor is private, so callers obtain an instance by casting an EventOut. No value is
 * stored in this class; every getter call goes to MFColor.
 */
public class EventOutMFColor extends EventOutMField {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a multiple valued eventout field
    //----------------------------------------------------------------------


    /**
    *  This function is used to get the value of the eventout MFColor field.
    *  @return                    The array of colors.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventInMFColor
    *  @see vrml.external.field.EventOutMFColor
    */
    public float[][] getValue() 
	    { return MFColor.getValue(this); }

    /**
    *  This function is used to get the value for a particular index of an eventoutm field
    *  @param index              The particular index of the multi valued field.
    *  @return                   The value at the particular index location.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventInMFColor
    *  @see vrml.external.field.EventOutMFColor
    */
    public float[] get1Value (int index)
	{ return MFColor.getIndexedValue(index,this); }

    // protect constructor
    private EventOutMFColor() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutMFColor class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees the native side through freeResources, then runs the superclass finalization; if the
	// release throws, that step is skipped.
	freeResources();
	super.finalize();
    }
}
