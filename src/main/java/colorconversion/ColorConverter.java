/*
 * Turns CIE XYZ into an Android color int. Each matrix row gives one linear sRGB channel, which is
 * scaled from 0..100 to 0..1, gamma-encoded, rounded and clamped.
 */
package colorconversion;

import android.graphics.Color;

/**
 * Converts XYZ (D65, 0..100) to opaque sRGB ARGB colors.
 */
public final class ColorConverter {
    private static final float[][] XYZ_TO_SRGB = {
        {3.2404542f, -1.5371385f, -0.4985314f},
        {-0.9692660f, 1.8760108f, 0.0415560f},
        {0.0556434f, -0.2040259f, 1.0572252f},
    };

    private ColorConverter() {
    }

    /** Channels outside the sRGB gamut are clamped to 0..255. */
    public static int xyzToColor(float x, float y, float z) {
        int[] channels = new int[3];
        for (int i = 0; i < 3; i++) {
            float[] row = XYZ_TO_SRGB[i];
            double linear = (row[0] * x + row[1] * y + row[2] * z) / 100.0;
            double encoded = linear <= 0.0031308
                    ? 12.92 * linear
                    : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
            // Clamping comes after encoding. D65 white (95.047, 100, 108.883) gives about 1.0 per
            // channel, and so 255, 255, 255.
            channels[i] = (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
        }
        return Color.rgb(channels[0], channels[1], channels[2]);
    }
}
