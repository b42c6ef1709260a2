// Stand-in for the iText 7 class of this name (iText is not used here): a decoded image, held as OpenPDF's Image.
package com.itextpdf.io.image;

public class ImageData {
    final byte[] bytes;

    ImageData(byte[] bytes) { this.bytes = bytes; }

    /** A fresh OpenPDF image of these bytes (each placement scales its own copy). */
    public com.lowagie.text.Image toPdfImage() {
        try {
            return com.lowagie.text.Image.getInstance(bytes);
        } catch (Exception e) {
            throw new com.itextpdf.io.exceptions.IOException("Image format cannot be read", e);
        }
    }
}
