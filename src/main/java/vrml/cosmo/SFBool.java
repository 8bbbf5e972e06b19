/*
 * Static native accessors for fields holding a boolean, keyed by the event object passed as the
 * last argument. Called by vrml.external.field.EventOutSFBool, which passes itself as the field
 * handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFBool {

    // Definitions of functions.
    public SFBool () {};

    /**
    *  This function is used to get the value of the SFBool field.
    *  @param field              The SFBool field pointer.
    *  @return                   The value of the field.
    */
    public static native boolean getValue (Object field);
}
