/*
 * Static native accessors for fields holding a list of three-component vectors, keyed by the event
 * object passed as the last argument. Called by vrml.external.field.EventInMFVec3f, which passes
 * itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class MFVec3f {

    // Definitions of functions.
    public MFVec3f () {};

    /**
    *  This function is used to set the value of the MFVec3f field.
    *  @param value              The new value of the field.
    *  @param field              The MFVec3f field pointer.
    */
    public static native void setValue (float[][] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to set one element of the MFVec3f field.
    *  @param index              The index into the list.
    *  @param value              The new value of that element.
    *  @param field              The MFVec3f field pointer.
    */
    public static native void setIndexedValue (int index, float[] value, Object field) throws IllegalArgumentException;
}
