/*
 * Lets a script write a multi-valued color eventIn, either the whole list as float[][] or one
 * entry as float[] at an index, by handing the values and this event to the static methods of
 * vrml.cosmo.MFColor.
 */
package vrml.external.field;

import vrml.cosmo.MFColor;

/**
 * The constructor is private, so no other Java class can create one; callers obtain an EventIn,
 * for example from Node.getEventIn, and cast it to this type.
 */
public class EventInMFColor extends EventIn {

    //----------------------------------------------------------------------
    //  This function is used to set the value of a multiple field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin MFColor field.
    *  @param value             The array of the color values of the field.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutMFColor
    */
    public void setValue(float[][] value) throws IllegalArgumentException
	{ MFColor.setValue(value,this); }


    /**
    *  This function is used to set a particular index value of a multiple field eventin.
    *  @param index              The index into the MFField list.
    *  @param value              The value for the particular index.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutMFColor
    */
    public void set1Value(int index, float[] value) 
	    throws IllegalArgumentException 
	{ MFColor.setIndexedValue(index,value,this); }

    // protect constructor
    private EventInMFColor() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInMFColor class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// EventIn defines no finalize, so this override is what releases the native resources when the
	// object is collected; the release runs before super.finalize.
	freeResources();
	super.finalize();
    }
}
