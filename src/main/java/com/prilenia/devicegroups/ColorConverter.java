package com.prilenia.devicegroups;

import android.graphics.Color;

public class ColorConverter {

    /**
     * @param h hue
     * @param v saturation
     * @return RGB color
     */
    public static int toColor(String h, String v) {
        // Hue arrives on a 0 to 65535 scale, so 32767 gives about 180 degrees. Saturation arrives
        // on a 200 to 255 scale, so 255 gives 1.0. Brightness is fixed at full.
        float hue = (360 * Float.parseFloat(h)) / 65535;
        float sat = (Float.parseFloat(v) - 200) / 55;
        float[] hsv = new float[3];
        hsv[0] = hue;
        hsv[1] = sat;
        hsv[2] = 1;
        return Color.HSVToColor(hsv);
    }

    /**
     * @param color color to convert
     * @return float array with 0 index for hue and 1 index for saturation
     */
    public static float[] toHueSaturation(int color) {
        float[] hsv = new float[3];
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        Color.RGBToHSV(r, g, b, hsv);

        // This is the inverse scaling, floored; a round trip can lose one unit.
        float hue = (float) Math.floor((hsv[0] / 360) * 65535);
        float sat = (float) Math.floor((hsv[1] * 55) + 200);
        return new float[]{hue, sat};
    }
}
