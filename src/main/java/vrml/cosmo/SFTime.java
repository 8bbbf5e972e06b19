/*
 * Static native accessors for fields holding a time in seconds, keyed by the event object passed
 * as the last argument. Called by vrml.external.field.EventOutSFTime, which passes itself as the
 * field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFTime {

    // Definitions of functions.
    public SFTime () {};

    /**
    *  This function is used to get the value of the SFTime field.
    *  @param field              The SFTime field pointer.
    *  @return                   The value of the field.
    */
    public static native double getValue (Object field);
}
