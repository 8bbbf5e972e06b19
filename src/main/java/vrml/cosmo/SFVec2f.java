/*
 * Static native accessors for fields holding a two-component vector, keyed by the event object
 * passed as the last argument. Called by vrml.external.field.EventOutSFVec2f, which passes itself
 * as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFVec2f {

    // Definitions of functions.
    public SFVec2f () {};

    /**
    *  This function is used to get the value of the SFVec2f field.
    *  @param field              The SFVec2f field pointer.
    *  @return                   The value of the field.
    */
    public static native float[] getValue (Object field);
}
