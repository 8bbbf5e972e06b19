/*
 * Reads a multi-valued two-component vector eventOut through vrml.cosmo.MFVec2f, returning a
 * float[][] for the list or one float[] for an index.
 */
package vrml.external.field;

import vrml.cosmo.MFVec2f;

/**
 * Only this class can call its private constructor. Both getters pass this as the field handle and
 * keep no copy of the result.
 */
public class EventOutMFVec2f extends EventOutMField {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a multiple valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout MFVec2f field.
    *  @return                      The array of x,y coordinate pairs.
    */
    public float[][] getValue() 
	{ return MFVec2f.getValue(this); }

    /**
    *  This function is used to get the value for a particular index of an eventoutm field
    *  @param index                The particular index of the multi valued field.
    *  @return                     The value at the particular index location. Stored as x,y coordinates.
    */
    public float[] get1Value(int index)
	{ return MFVec2f.getIndexedValue(index,this); }

    // protect constructor
    private EventOutMFVec2f() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutMFVec2f class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native side first, then calls super.finalize.
	freeResources();
	super.finalize();
    }
}
