/*
 * Writes a multi-valued node eventIn, as a whole array or one entry at an index. Unlike the color,
 * string and vector setters, it calls native methods declared in this class instead of going
 * through a vrml.cosmo helper.
 */
package vrml.external.field;

import vrml.external.Node;

/**
 * Only this class can run its private constructor, so Java code reaches an instance by casting an
 * EventIn it was given.
 */
public class EventInMFNode extends EventIn {

    //----------------------------------------------------------------------
    //  This function is used to set the value of a multiple field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin MFNode field.
    *  Sets the value of the elements in this MFNode.
    *  @param value             The value of the field.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutMFNode
    */
    public native void setValue(Node[] value) throws IllegalArgumentException;


    /**
    *  This function is used to set a particular index value of a multiple field eventin.
    *  @param index              The index into the MFField list.
    *  @param value              The value for the particular index.
    *  @exception IllegalArgumentException Error
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventOutMFNode
    */
    public native void set1Value(int index, Node value)
	    throws IllegalArgumentException;

    // protect constructor
    private EventInMFNode() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInMFNode class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native part through the inherited freeResources and then defers to the
	// superclass; an exception from the release skips that second step.
	freeResources();
	super.finalize();
    }
}
