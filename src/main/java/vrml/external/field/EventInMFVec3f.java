/*
 * Writes a multi-valued three-component vector eventIn, either the full float[][] list or one
 * float[] at an index, through the static methods of vrml.cosmo.MFVec3f with this event as the
 * handle.
 */
package vrml.external.field;

import vrml.cosmo.MFVec3f;

/**
 * A private constructor means no other Java class creates instances; any IllegalArgumentException
 * from the setters comes from MFVec3f.
 */
public class EventInMFVec3f extends EventIn {

    //----------------------------------------------------------------------
    //  This function is used to set the value of a multiple field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin MFVec3f field.
    *  @param value        Value of the array of float arrays.
    *  @exception          IllegalArgumentException
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public void setValue(float[][] value)  throws IllegalArgumentException
	{ MFVec3f.setValue(value,this); }


    /**
    *  This function is used to set a particular index value of a multiple field eventin.
    *  @param index       The index into the MFField list.
    *  @param value       The value for the particular index.
    *  @exception         IllegalArgumentException
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public void set1Value(int index, float[] value) 
	    throws IllegalArgumentException
	{ MFVec3f.setIndexedValue(index,value,this); }

    // protect constructor
    private EventInMFVec3f() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInMFVec3f class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases native resources first and then calls the superclass finalize; if the release
	// throws, the second call is skipped.
	freeResources();
	super.finalize();
    }
}
