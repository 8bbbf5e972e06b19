/*
 * Static native accessors for fields holding a three-component vector, keyed by the event object
 * passed as the last argument. Called by vrml.external.field.EventInSFVec3f and
 * vrml.external.field.EventOutSFVec3f, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFVec3f {

    // Definitions of functions.
    public SFVec3f () {};

    /**
    *  This function is used to set the value of the SFVec3f field.
    *  @param value              The new value of the field.
    *  @param field              The SFVec3f field pointer.
    */
    public static native void setValue (float[] value, Object field) throws IllegalArgumentException;

    /**
    *  This function is used to get the value of the SFVec3f field.
    *  @param field              The SFVec3f field pointer.
    *  @return                   The value of the field.
    */
    public static native float[] getValue (Object field);
}
