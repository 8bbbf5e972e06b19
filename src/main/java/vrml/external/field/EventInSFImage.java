/*
 * Writes an image eventIn by passing width, height, component count, pixel bytes and this event to
 * vrml.cosmo.SFImage.setValue, which is native.
 */
package vrml.external.field;

import vrml.cosmo.SFImage;

/**
 * The constructor is private, so instances come to Java code as EventIn objects to be cast. The
 * four image values are not kept here, and any IllegalArgumentException about them comes from
 * SFImage.
 */
public class EventInSFImage extends EventIn {

    //----------------------------------------------------------------------
    //  This function is used to set the value of a single field eventin.
    //----------------------------------------------------------------------


    /**
    *  This function is used to set the value of the eventin SFImage field.
    *  Constructs an SFImage with the indicated number of components and width and height pixels.
    *  @param width              The width of the image field.
    *  @param height             The height of the image field.
    *  @param components         The number of components in the image field.
    *  @param pixels             The pixels in the image field.
    *  @exception IllegalArgumentException   IllegalArgumentException
    */
    public void setValue(int width, int height, int components, byte[] pixels) throws IllegalArgumentException
	{ SFImage.setValue(width,height,components,pixels,this); }

    //----------------------------------------------------------------------
    // Class Functions.
    //----------------------------------------------------------------------


    // protect constructor
    private EventInSFImage() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventInSFImage class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Releases the native side through freeResources, then runs the superclass finalization; an
	// exception from the release skips that step.
	freeResources();
	super.finalize();
    }
}
