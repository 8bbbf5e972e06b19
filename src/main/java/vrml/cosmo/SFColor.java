/*
 * Static native accessors for fields holding a color (red, green, blue), keyed by the event object
 * passed as the last argument. Called by vrml.external.field.EventOutSFColor, which passes itself
 * as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFColor {

    // Definitions of functions.
    public SFColor () {};

    /**
    *  This function is used to get the value of the SFColor field.
    *  @param field              The SFColor field pointer.
    *  @return                   The value of the field.
    */
    public static native float[] getValue (Object field);
}
