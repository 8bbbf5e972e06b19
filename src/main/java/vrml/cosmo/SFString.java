/*
 * Static native accessors for fields holding a single string, keyed by the event object passed as
 * the last argument. Called by vrml.external.field.EventInSFString and
 * vrml.external.field.EventOutSFString, each passing itself as the field handle.
 */
package vrml.cosmo;

/**
 * Final and stateless: every operation is a static native call answered by the player.
 */
public final class SFString {

    // Definitions of functions.
    public SFString () {};

    /**
    *  This function is used to set the value of the SFString field.
    *  @param value              The new value of the field.
    *  @param field              The SFString field pointer.
    */
    public static native void setValue (String value, Object field);

    /**
    *  This function is used to get the value of the SFString field.
    *  @param field              The SFString field pointer.
    *  @return                   The value of the field.
    */
    public static native String getValue (Object field);
}
