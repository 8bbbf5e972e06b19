/*
 * Writes a multi-valued string eventIn by passing a String array, or an index and one String,
 * together with this event to the static methods of vrml.cosmo.MFString.
 */
package vrml.external.field;

import vrml.cosmo.MFString;

/**
 * The private constructor keeps other Java code from creating instances. An
 * IllegalArgumentException for a bad index or value comes from MFString, not from a check in this
 * class.
 */
public class EventInMFString extends EventIn {

    //----------------------------------------------------------------------
    //  This function is used to set the value of a multiple field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin MFString field.
    *  Sets the value of the elements for this MFString.
    *  @param value             The value of the string field.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public void setValue(String[] value) throws IllegalArgumentException
	{ MFString.setValue(value,this); }


    /**
    *  This function is used to set a particular index value of a multiple field eventin.
    *  Sets the value of the element at the indicated index of this MFString
    *  @param index              The index into the MFField list.
    *  @param value              The value for the particular index.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public void set1Value(int index, String value) 
	    throws IllegalArgumentException
	{ MFString.setIndexedValue(index,value,this); }

    // protect constructor
    private EventInMFString() {};

    //----------------------------------------------------------------------
    // This function is used free the memory associated with this java object in the EventInMFString class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Garbage collection is what triggers the native release; if freeResources throws,
	// super.finalize does not run.
	freeResources();
	super.finalize();
    }
}
