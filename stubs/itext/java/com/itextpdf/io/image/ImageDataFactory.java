// Stand-in for the iText 7 class of this name (iText is not used here): reads PNG/JPEG bytes through OpenPDF.
package com.itextpdf.io.image;

public final class ImageDataFactory {
    private ImageDataFactory() { }

    /** Checks that OpenPDF can read the image, else throws com.itextpdf.io.exceptions.IOException. */
    public static ImageData create(byte[] bytes) {
        ImageData data = new ImageData(bytes.clone());
        data.toPdfImage();
        return data;
    }
}
