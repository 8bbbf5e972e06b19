/*
 * Static native accessors for fields holding a list of strings, keyed by the event object passed
 * as the last argument. Called by vrml.external.field.EventInMFString, which passes itself as the
 * field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class MFString {

    // Definitions of functions.
    public MFString () {};

    /**
    *  This function is used to set the value of the MFString field.
    *  @param value              The new value of the field.
    *  @param field              The MFString field pointer.
    */
    public static native void setValue (String[] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to set one element of the MFString field.
    *  @param index              The index into the list.
    *  @param value              The new value of that element.
    *  @param field              The MFString field pointer.
    */
    public static native void setIndexedValue (int index, String value, Object field) throws IllegalArgumentException;
}
