/*
 * Holds constant 3×3 matrices, applied row by row to a column vector, and the sRGB decoding curve.
 * The forward and inverse CAM16 matrices must stay inverses of each other, or a round trip will
 * not return its input.
 */
package colormath;

/**
 * Matrices and the sRGB transfer curve used to move colors between sRGB, XYZ (D65, 0..100)
 * and CAM16 RGB.
 */
public final class CamMath {
    /** Linear sRGB (0..100) to XYZ, D65. */
    public static final float[][] srgbToXyz = {
        {0.4124564f, 0.3575761f, 0.1804375f},
        {0.2126729f, 0.7151522f, 0.0721750f},
        {0.0193339f, 0.1191920f, 0.9503041f},
    };

    /** The CAM16 matrix M16, XYZ to CAM16 RGB. */
    public static final float[][] xyzToCam16Rgb = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f},
    };

    /** The inverse of M16, CAM16 RGB to XYZ. */
    public static final float[][] cam16RgbToXyz = {
        {1.8620679f, -1.0112546f, 0.14918678f},
        {0.38752654f, 0.62144744f, -0.00897398f},
        {-0.01584150f, -0.03412294f, 1.0499644f},
    };

    private CamMath() {
    }

    /** An sRGB channel 0..255 to its linear value 0..100. */
    public static float linearized(int channel) {
        double v = channel / 255.0;
        // Below the 0.04045 knee the curve is linear. Channel 10 gives 10/255/12.92·100 ≈ 0.30,
        // and 255 gives exactly 100.
        double linear = v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
        return (float) (linear * 100.0);
    }
}
