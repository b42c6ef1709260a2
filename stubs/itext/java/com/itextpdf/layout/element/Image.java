// Stand-in for the iText 7 class of this name (iText is not used here): an image placed in a Cell, drawn by OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.properties.TextAlignment;

public class Image extends Styled<Image> {
    final ImageData data;
    float fitWidth = -1, fitHeight = -1;

    public Image(ImageData data) { this.data = data; }

    /** Keeps the aspect ratio and fits the image in the box (in points). */
    public Image scaleToFit(float width, float height) {
        fitWidth = width;
        fitHeight = height;
        return this;
    }

    com.lowagie.text.Image toPdf(Cell cell) {
        com.lowagie.text.Image img = data.toPdfImage();
        if (fitWidth > 0) img.scaleToFit(fitWidth, fitHeight);
        img.setAlignment(first(TextAlignment.LEFT, textAlignment, cell.textAlignment).pdf);
        return img;
    }
}
