// Stand-in for the iText 7 class of this name (iText is not used here): a column width in percent.
package com.itextpdf.layout.properties;

public class UnitValue {
    public final float value;

    private UnitValue(float value) { this.value = value; }

    /** The given relative widths as percentages of their sum. */
    public static UnitValue[] createPercentArray(float[] widths) {
        float sum = 0;
        for (float w : widths) sum += w;
        UnitValue[] out = new UnitValue[widths.length];
        for (int i = 0; i < widths.length; i++) out[i] = new UnitValue(100f * widths[i] / sum);
        return out;
    }
}
