// Stand-in for the iText 7 enum of this name (iText is not used here).
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public enum VerticalAlignment {
    MIDDLE(Element.ALIGN_MIDDLE);

    /** OpenPDF's alignment constant. */
    public final int pdf;

    VerticalAlignment(int pdf) { this.pdf = pdf; }
}
