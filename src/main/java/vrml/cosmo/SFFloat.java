/*
 * Static native accessors for fields holding a single float, keyed by the event object passed as
 * the last argument. Called by vrml.external.field.EventInSFFloat and
 * vrml.external.field.EventOutSFFloat, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFFloat {

    // Definitions of functions.
    public SFFloat () {};

    /**
    *  This function is used to set the value of the SFFloat field.
    *  @param value              The new value of the field.
    *  @param field              The SFFloat field pointer.
    */
    public static native void setValue (float value, Object field);

    /**
    *  This function is used to get the value of the SFFloat field.
    *  @param field              The SFFloat field pointer.
    *  @return                   The value of the field.
    */
    public static native float getValue (Object field);
}
