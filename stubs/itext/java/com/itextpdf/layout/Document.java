// Stand-in for the iText 7 class of this name (iText is not used here): lays tables out on the pages of the
// OpenPDF document; close() writes the file and closes its stream.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Table;

public class Document {
    private final com.lowagie.text.Document pdf;

    public Document(PdfDocument document) { pdf = document.openPdf(); }

    public Document add(Table table) {
        try {
            pdf.add(table.toPdf());
        } catch (Exception e) {
            throw new com.itextpdf.io.exceptions.IOException("PDF layout failed", e);
        }
        return this;
    }

    public void close() { pdf.close(); }
}
