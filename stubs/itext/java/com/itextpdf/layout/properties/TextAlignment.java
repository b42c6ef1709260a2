// Stand-in for the iText 7 enum of this name (iText is not used here).
package com.itextpdf.layout.properties;

public enum TextAlignment {
    LEFT(com.lowagie.text.Element.ALIGN_LEFT), CENTER(com.lowagie.text.Element.ALIGN_CENTER);

    /** OpenPDF's alignment constant. */
    public final int pdf;

    TextAlignment(int pdf) { this.pdf = pdf; }
}
