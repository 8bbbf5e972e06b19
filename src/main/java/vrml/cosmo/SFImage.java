/*
 * Static native accessors for image-valued fields, keyed by the event object passed as the last
 * argument rather than by any state of their own. EventInSFImage.setValue sends the width, height,
 * component count and pixel bytes through setValue. EventOutSFImage reads them back through
 * getPixels, getWidth, getHeight and getComponents, passing itself as the field handle each time.
 * No Java body here checks the four values against each other, so any IllegalArgumentException
 * from setValue comes from the native side.
 */
package vrml.cosmo;

/**
 * Final and stateless: the public constructor creates an object with no fields, and every
 * operation is a static native call, so nothing about an image is stored on the Java side of this
 * class.
 */
public final class SFImage {

    // Definitions of functions.
    public SFImage () {};



    //---------------------------------------------------------------
    //
    //                          Class Functions
    //
    //---------------------------------------------------------------
    
    
    /**
    *  This function is used to set the value of the SFImage field.
    *  Constructs an SFImage with the indicated number of components and width and height pixels.
    *  @param width              The width of the image field.
    *  @param height             The height of the image field.
    *  @param components         The number of components in the image field.
    *  @param pixels             The pixels in the image field.
    *  @param sifield            The SFImage field pointer.
    *  @exception IllegalArgumentException   IllegalArgumentException
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public static native void setValue (int width, int height, int components, byte[] pixels, Object sifield) throws IllegalArgumentException;


    /**
    *  This function is used to get the pixels of an SFImage field.
    *  @param sfield          The SFImage field pointer.
    *  @return                The byte array of pixels in the SFImage field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public static native byte[] getPixels (Object sfield);


    /**
    *  This function is used to get the height of an SFImage field.
    *  @param sfield          The SFImage field pointer.
    *  @return                The height of the SFImage field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public static native int getHeight (Object sfield);


    /**
    *  This function is used to get the number of components of an SFImage field.
    *  @param sfield          The SFImage field pointer.
    *  @return                The number of components in the SFImage field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public static native int getComponents(Object sfield);


    /**
    *  This function is used to get the width of an SFImage field.
    *  @param sfield          The SFImage field pointer.
    *  @return                The width of the SFImage field.
    *  @see vrml.external.field.EventIn
    *  @see vrml.external.field.EventOut
    */
    public static native int getWidth(Object sfield);
}
