/*
 * Reads a multi-valued float eventOut, as a float array or one float at an index, through the
 * static methods of vrml.cosmo.MFFloat with this event as the handle.
 */
package vrml.external.field;

import vrml.cosmo.MFFloat;

/**
 * Only this class can run its private constructor. get1Value forwards the index unchecked, so any
 * range handling happens in MFFloat.
 */
public class EventOutMFFloat extends EventOutMField {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a multiple valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout MFFloat field.
    *  @return                      The value of the field.
    */
    public float[] getValue() 
	{ return MFFloat.getValue(this); }

    /**
    *  This function is used to get the value for a particular index of an eventoutm field
    *  @param index                 The particular index of the multi valued field.
    *  @return                      The value at the particular index location.
    */
    public float get1Value (int index)
	{ return MFFloat.getIndexedValue(index,this); }

    // protect constructor
    private EventOutMFFloat() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutMFFloat class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native resources of this event when it is collected, before super.finalize.
	freeResources();
	super.finalize();
    }
}
