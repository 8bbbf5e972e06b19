/*
 * Writes a multi-valued two-component vector eventIn by delegating to vrml.cosmo.MFVec2f with this
 * event as the field handle. setValue takes a float[][] for the whole list, and set1Value takes
 * one float[] at an index.
 */
package vrml.external.field;

import vrml.cosmo.MFVec2f;

/**
 * Only this class can run its private constructor. The setters keep no state and pass this along,
 * so the target field is identified by the native fields inherited from EventIn.
 */
public class EventInMFVec2f extends EventIn {

    //----------------------------------------------------------------------
    //  This function is used to set the value of a multiple field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin MFVec2f field.
    *  Sets the value of the elements in this MFVec2f.
    *  @param value             The value of the array of float arrays.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutMFVec2f
    */
    public void setValue(float[][] value) throws IllegalArgumentException
	{ MFVec2f.setValue(value,this); }


    /**
    *  This function is used to set a particular index value of a multiple field eventin.
    *  @param index              The index into the MFField list.
    *  @param value              The value for the particular index.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutMFVec2f
    */
    public void set1Value(int index, float[] value) 
	    throws IllegalArgumentException
	{ MFVec2f.setIndexedValue(index,value,this); }

    // protect constructor
    private EventInMFVec2f() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInMFVec2f class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// freeResources releases the native side of the field before Object's finalization runs.
	freeResources();
	super.finalize();
    }
}
