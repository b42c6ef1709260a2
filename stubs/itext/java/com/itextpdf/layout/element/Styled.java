// Part of the stand-in for iText 7's layout elements (iText is not used here): the text properties an element
// sets for itself and, as in iText, hands down to what it holds (a Text inherits from its Paragraph and Cell).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.layout.properties.TextAlignment;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;

import java.awt.Color;

public abstract class Styled<T extends Styled<T>> {
    Float fontSize;
    Boolean bold;
    DeviceRgb fontColor;
    TextAlignment textAlignment;

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T setFontSize(float size) { fontSize = size; return self(); }

    public T setBold() { bold = true; return self(); }

    public T setFontColor(DeviceRgb color) { fontColor = color; return self(); }

    public T setTextAlignment(TextAlignment alignment) { textAlignment = alignment; return self(); }

    /** The first value set, innermost element first. */
    @SafeVarargs
    static <V> V first(V fallback, V... values) {
        for (V v : values) if (v != null) return v;
        return fallback;
    }

    /** OpenPDF font for a run whose own, paragraph's and cell's properties are given innermost first. */
    static Font font(Styled<?>... chain) {
        float size = 12;
        boolean bold = false;
        Color color = Color.BLACK;
        for (int i = chain.length - 1; i >= 0; i--) {
            Styled<?> s = chain[i];
            if (s == null) continue;
            if (s.fontSize != null) size = s.fontSize;
            if (s.bold != null) bold = s.bold;
            if (s.fontColor != null) color = s.fontColor.toAwt();
        }
        return FontFactory.getFont(bold ? FontFactory.HELVETICA_BOLD : FontFactory.HELVETICA, size, color);
    }
}
