// Stand-in for the iText 7 class of this name (iText is not used here): header and body cells, drawn as an
// OpenPDF PdfPTable whose header rows repeat on each page.
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.UnitValue;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Table {
    final float[] widths;
    final List<Cell> header = new ArrayList<>(), body = new ArrayList<>();
    boolean fullWidth;

    /** Equal columns. */
    public Table(int columns) {
        widths = new float[columns];
        Arrays.fill(widths, 1);
    }

    public Table(UnitValue[] columnWidths) {
        widths = new float[columnWidths.length];
        for (int i = 0; i < widths.length; i++) widths[i] = columnWidths[i].value;
    }

    public Table useAllAvailableWidth() {
        fullWidth = true;
        return this;
    }

    public Table addHeaderCell(Cell cell) {
        header.add(cell);
        return this;
    }

    public Table addCell(Cell cell) {
        body.add(cell);
        return this;
    }

    public Table addCell(Image image) { return addCell(new Cell().add(image)); }

    public Table addCell(Paragraph paragraph) { return addCell(new Cell().add(paragraph)); }

    /** The OpenPDF table (stand-in plumbing for Document.add). */
    public PdfPTable toPdf() {
        PdfPTable t = new PdfPTable(widths);
        t.setWidthPercentage(fullWidth ? 100 : 80);
        for (Cell c : header) t.addCell(c.toPdf());
        t.completeRow();
        int headerRows = t.size();
        for (Cell c : body) t.addCell(c.toPdf());
        t.completeRow();
        if (t.size() > headerRows) t.setHeaderRows(headerRows);
        return t;
    }
}
