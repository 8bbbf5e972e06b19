/*
 * Static native accessors for fields holding a single 32-bit integer, keyed by the event object
 * passed as the last argument. Called by vrml.external.field.EventInSFInt32 and
 * vrml.external.field.EventOutSFInt32, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFInt32 {

    // Definitions of functions.
    public SFInt32 () {};

    /**
    *  This function is used to set the value of the SFInt32 field.
    *  @param value              The new value of the field.
    *  @param field              The SFInt32 field pointer.
    */
    public static native void setValue (int value, Object field);

    /**
    *  This function is used to get the value of the SFInt32 field.
    *  @param field              The SFInt32 field pointer.
    *  @return                   The value of the field.
    */
    public static native int getValue (Object field);
}
