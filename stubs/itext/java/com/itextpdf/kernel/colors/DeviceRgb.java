// Stand-in for the iText 7 class of this name (iText is not used here): an RGB colour.
package com.itextpdf.kernel.colors;

import java.awt.Color;

public class DeviceRgb {
    public static final DeviceRgb WHITE = new DeviceRgb(255, 255, 255);
    public static final DeviceRgb RED = new DeviceRgb(255, 0, 0);

    public final int red, green, blue;

    public DeviceRgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public Color toAwt() { return new Color(red, green, blue); }
}
