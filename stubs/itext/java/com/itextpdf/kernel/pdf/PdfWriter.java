// Stand-in for the iText 7 class of this name (iText is not used here): where the PDF goes.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) { this.out = out; }
}
