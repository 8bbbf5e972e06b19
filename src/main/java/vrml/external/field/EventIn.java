/*
 * Base for the eventIn wrappers: it carries native handle fields that no Java code here assigns
 * and reports the stored type code. Subclasses add the typed setters and the finalize that calls
 * freeResources.
 */
package vrml.external.field;

public class EventIn {

    private long identifier;
    private long fieldindex;
    private long scene;
    private int type;

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventIn class.
    //----------------------------------------------------------------------
    protected native void freeResources();

    /**
    *  This function is used to the type of the particular eventin field.
    *  @return       The enumerated value for the type.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public int getType() { return type; }
}
