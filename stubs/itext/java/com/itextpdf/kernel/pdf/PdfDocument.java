// Stand-in for the iText 7 class of this name (iText is not used here): an A4 OpenPDF document writing to the writer's stream.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.PageSize;

public class PdfDocument {
    final com.lowagie.text.Document pdf = new com.lowagie.text.Document(PageSize.A4, 36, 36, 36, 36);

    public PdfDocument(PdfWriter writer) {
        try {
            com.lowagie.text.pdf.PdfWriter.getInstance(pdf, writer.out);
        } catch (Exception e) {
            throw new com.itextpdf.io.exceptions.IOException("PDF writer failed", e);
        }
        pdf.open();
    }

    /** The OpenPDF document that the layout stand-in fills. */
    public com.lowagie.text.Document openPdf() { return pdf; }
}
