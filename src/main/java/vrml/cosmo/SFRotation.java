/*
 * Static native accessors for fields holding a rotation (axis x, y, z and angle), keyed by the
 * event object passed as the last argument. Called by vrml.external.field.EventInSFRotation and
 * vrml.external.field.EventOutSFRotation, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFRotation {

    // Definitions of functions.
    public SFRotation () {};

    /**
    *  This function is used to set the value of the SFRotation field.
    *  @param value              The new value of the field.
    *  @param field              The SFRotation field pointer.
    */
    public static native void setValue (float[] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to get the value of the SFRotation field.
    *  @param field              The SFRotation field pointer.
    *  @return                   The value of the field.
    */
    public static native float[] getValue (Object field);
}
