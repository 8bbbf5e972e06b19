/*
 * Reads a multi-valued node eventOut, either the full Node array or one Node at an index. Both
 * getters are native methods declared in this class rather than calls into a vrml.cosmo helper.
 */
package vrml.external.field;

import vrml.external.Node;

/**
 * The private constructor means only this class can create instances; Java callers get one by
 * casting an EventOut.
 */
public class EventOutMFNode extends EventOutMField {

    //----------------------------------------------------------------------
    //  This function is used to get the value of a multiple valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the value of the eventout MFNode field.
    *  @return                   The array of nodes in the field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventInMFNode
    *  @see vrml.external.field.EventOutMFNode
    */
    public native Node[] getValue(); 


    /**
    *  This function is used to get the value for a particular index of an eventoutm field
    *  @param index                  The particular index of the multi valued field.
    *  @return  value                The value at the particular index location.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    *  @see vrml.external.field.EventInMFNode
    *  @see vrml.external.field.EventOutMFNode
    */
    public native Node get1Value (int index); 


    // protect constructor
    private EventOutMFNode() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutMFNode class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Runs the inherited native release and then the superclass finalize, so dropping the wrapper
	// is what frees its native part.
	freeResources();
	super.finalize();
    }
}
