/*
 * Reads an image eventOut through four separate calls into vrml.cosmo.SFImage: pixels, component
 * count, height and width. Each passes this event as the field handle, so a caller that needs all
 * four makes four native calls.
 */
package vrml.external.field;

import vrml.cosmo.SFImage;

public class EventOutSFImage extends EventOut {

    /**
     * Private, so only this class creates instances; code obtains one by casting an EventOut.
     */
    private EventOutSFImage() {};

    //----------------------------------------------------------------------
    //  This function is used free the memory associated with this java object in the EventOutSFImage class.
    //----------------------------------------------------------------------
    protected void finalize() throws Throwable
    {
	// Frees the native resources for this image event before the superclass finalization; if
	// freeResources throws, super.finalize is skipped.
	freeResources();
	super.finalize();
    }

    //----------------------------------------------------------------------
    //  This function is used to get the value of a single valued eventout field
    //----------------------------------------------------------------------

    /**
    *  This function is used to get the pixels of the eventout SFImage field.
    *  @return                     Pixels in the image.
    *  @see vrml.cosmo.SFImage#getPixels
    */
    public byte[] getPixels()  
	{ return SFImage.getPixels(this); }


    /**
    *  This function is used to get the number of components of the eventout SFImage field.
    *  @return                The number of components of the image.
    *  @see vrml.cosmo.SFImage#getComponents
    */
    public int getNumComponents() 
	{ return SFImage.getComponents(this); }


    /**
    *  This function is used to get the height of the eventout SFImage field.
    *  @return                 The height of the image.
    *  @see vrml.cosmo.SFImage#getHeight
    */
    public int getHeight()
	{ return SFImage.getHeight(this); }


    /**
    *  This function is used to get the width of the eventout SFImage field.
    *  @return                  The width of the image.
    *  @see vrml.cosmo.SFImage#getWidth
    */
    public int getWidth() 
	{ return SFImage.getWidth(this); }
}
