// Stand-in for the iText 7 class of this name (iText is not used here): runs of text, laid out by OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.TextAlignment;

import java.util.ArrayList;
import java.util.List;

public class Paragraph extends Styled<Paragraph> {
    final List<Text> texts = new ArrayList<>();

    public Paragraph() { }

    public Paragraph(String text) { texts.add(new Text(text)); }

    public Paragraph add(Text text) {
        texts.add(text);
        return this;
    }

    com.lowagie.text.Paragraph toPdf(Cell cell) {
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph();
        for (Text t : texts) p.add(new com.lowagie.text.Chunk(t.text, font(t, this, cell)));
        p.setAlignment(first(TextAlignment.LEFT, textAlignment, cell.textAlignment).pdf);
        return p;
    }
}
