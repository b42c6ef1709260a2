// Stand-in for the iText 7 class of this name (iText is not used here): a run of text inside a Paragraph.
package com.itextpdf.layout.element;

public class Text extends Styled<Text> {
    final String text;

    public Text(String text) { this.text = text; }
}
