/*
 * Static native accessors for fields holding a list of two-component vectors, keyed by the event
 * object passed as the last argument. Called by vrml.external.field.EventInMFVec2f and
 * vrml.external.field.EventOutMFVec2f, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class MFVec2f {

    // Definitions of functions.
    public MFVec2f () {};

    /**
    *  This function is used to set the value of the MFVec2f field.
    *  @param value              The new value of the field.
    *  @param field              The MFVec2f field pointer.
    */
    public static native void setValue (float[][] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to set one element of the MFVec2f field.
    *  @param index              The index into the list.
    *  @param value              The new value of that element.
    *  @param field              The MFVec2f field pointer.
    */
    public static native void setIndexedValue (int index, float[] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to get the value of the MFVec2f field.
    *  @param field              The MFVec2f field pointer.
    *  @return                   The value of the field.
    */
    public static native float[][] getValue (Object field);

    /**
    *  This function is used to get one element of the MFVec2f field.
    *  @param index              The index into the list.
    *  @param field              The MFVec2f field pointer.
    *  @return                   The value of that element.
    */
    public static native float[] getIndexedValue (int index, Object field);
}
