// Stand-in for the iText 7 enum of this name (iText is not used here).
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public enum TextAlignment {
    LEFT(Element.ALIGN_LEFT), CENTER(Element.ALIGN_CENTER);

    /** OpenPDF's alignment constant. */
    public final int pdf;

    TextAlignment(int pdf) { this.pdf = pdf; }
}
