/*
 * Static native accessors for fields holding a list of colors, keyed by the event object passed as
 * the last argument. Called by vrml.external.field.EventInMFColor and
 * vrml.external.field.EventOutMFColor, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class MFColor {

    // Definitions of functions.
    public MFColor () {};

    /**
    *  This function is used to set the value of the MFColor field.
    *  @param value              The new value of the field.
    *  @param field              The MFColor field pointer.
    */
    public static native void setValue (float[][] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to set one element of the MFColor field.
    *  @param index              The index into the list.
    *  @param value              The new value of that element.
    *  @param field              The MFColor field pointer.
    */
    public static native void setIndexedValue (int index, float[] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to get the value of the MFColor field.
    *  @param field              The MFColor field pointer.
    *  @return                   The value of the field.
    */
    public static native float[][] getValue (Object field);

    /**
    *  This function is used to get one element of the MFColor field.
    *  @param index              The index into the list.
    *  @param field              The MFColor field pointer.
    *  @return                   The value of that element.
    */
    public static native float[] getIndexedValue (int index, Object field);
}
