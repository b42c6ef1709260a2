// Stand-in for the iText 7 class of this name (iText is not used here): a cell border; only "none" is used.
package com.itextpdf.layout.borders;

public class Border {
    public static final Border NO_BORDER = new Border();

    private Border() { }
}
