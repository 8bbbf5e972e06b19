/*
 * Static native accessors for fields holding a list of floats, keyed by the event object passed as
 * the last argument. Called by vrml.external.field.EventOutMFFloat, which passes itself as the
 * field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class MFFloat {

    // Definitions of functions.
    public MFFloat () {};

    /**
    *  This function is used to get the value of the MFFloat field.
    *  @param field              The MFFloat field pointer.
    *  @return                   The value of the field.
    */
    public static native float[] getValue (Object field);

    /**
    *  This function is used to get one element of the MFFloat field.
    *  @param index              The index into the list.
    *  @param field              The MFFloat field pointer.
    *  @return                   The value of that element.
    */
    public static native float getIndexedValue (int index, Object field);
}
