// Stand-in for the iText 7 class of this name (iText is not used here): a table cell holding paragraphs and
// images, drawn as an OpenPDF PdfPCell.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.properties.VerticalAlignment;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

public class Cell extends Styled<Cell> {
    final int rowspan, colspan;
    final List<Styled<?>> content = new ArrayList<>();
    DeviceRgb background;
    VerticalAlignment verticalAlignment;
    Border border;

    public Cell() { this(1, 1); }

    public Cell(int rowspan, int colspan) {
        this.rowspan = rowspan;
        this.colspan = colspan;
    }

    public Cell add(Paragraph paragraph) {
        content.add(paragraph);
        return this;
    }

    public Cell add(Image image) {
        content.add(image);
        return this;
    }

    public Cell setBackgroundColor(DeviceRgb color) {
        background = color;
        return this;
    }

    public Cell setVerticalAlignment(VerticalAlignment alignment) {
        verticalAlignment = alignment;
        return this;
    }

    public Cell setBorder(Border border) {
        this.border = border;
        return this;
    }

    PdfPCell toPdf() {
        PdfPCell c = new PdfPCell();
        c.setRowspan(rowspan);
        c.setColspan(colspan);
        c.setPadding(2);
        // Only the NO_BORDER object drops the border here, so setBorder(null) keeps OpenPDF's
        // default box; in iText NO_BORDER is itself null, and null removes the border.
        if (border == Border.NO_BORDER) c.setBorder(Rectangle.NO_BORDER);
        if (background != null) c.setBackgroundColor(background.toAwt());
        if (verticalAlignment != null) c.setVerticalAlignment(verticalAlignment.pdf);
        for (Styled<?> e : content) {
            if (e instanceof Paragraph p) c.addElement(p.toPdf(this));
            else c.addElement(((Image) e).toPdf(this));
        }
        return c;
    }
}
