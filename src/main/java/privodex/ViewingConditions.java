/*
 * Computes the CAM16 constants for one set of viewing conditions in a private constructor and
 * exposes them as public final fields; DEFAULT is the only instance created here. M16 moves the
 * white point into CAM16 RGB. From that come the per-channel adaptation factors rgbD, the
 * luminance adaptation fl and the achromatic white level.
 */
package privodex;

import colormath.CamMath;

/**
 * CAM16 viewing conditions, with the values CamColor reads derived from the white point,
 * adapting luminance, background lightness and surround.
 */
public final class ViewingConditions {
    /**
     * D65 white, adapting luminance 200/pi·Y(L*=50)/100, background L* 50, average surround.
     */
    public static final ViewingConditions DEFAULT = new ViewingConditions(
            new float[] {95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0f, 1.0f, 0.69f, 1.0f);

    public final float surroundFactor;
    public final float flRoot;
    public final float achromaticWhite;
    public final float[] rgbD;
    public final float fl;
    public final float nbb;
    public final float ncb;
    public final float nc;
    public final float baseExponent;
    public final float backgroundRatio;

    private ViewingConditions(float[] white, float adaptingLuminance, float backgroundLstar,
            float f, float c, float nc) {
        float[][] m = CamMath.xyzToCam16Rgb;
        float[] rgbW = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = m[i][0] * white[0] + m[i][1] * white[1] + m[i][2] * white[2];
        }
        // Degree of adaptation D = F·(1 − e^((−La−42)/92)/3.6), clamped to [0, 1].
        float d = (float) (f * (1.0 - Math.exp((-adaptingLuminance - 42.0) / 92.0) / 3.6));
        d = Math.max(0f, Math.min(1f, d));
        // FL uses k = 1/(5La + 1). For DEFAULT, La ≈ 11.73 gives k ≈ 0.0168 and k⁴ ≈ 8e-8, so FL
        // is almost exactly 0.1·cbrt(58.6) ≈ 0.388.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float fl = (float) (k4 * adaptingLuminance
                + 0.1 * (1.0 - k4) * (1.0 - k4) * Math.cbrt(5.0 * adaptingLuminance));
        // n is the ratio of background to white luminance. For DEFAULT, Y(50) ≈ 18.42 over 100
        // gives n ≈ 0.184, nbb ≈ 1.017 and baseExponent ≈ 1.91.
        float n = (float) (yFromLstar(backgroundLstar) / white[1]);
        float nbb = (float) (0.725 / Math.pow(n, 0.2));
        rgbD = new float[3];
        float p2 = 0f;
        float[] weights = {2.0f, 1.0f, 0.05f};
        for (int i = 0; i < 3; i++) {
            // D = 1 gives Yw/RGBw (full adaptation) and D = 0 gives 1. DEFAULT's D ≈ 0.845 falls
            // between.
            rgbD[i] = d * (white[1] / rgbW[i]) + 1.0f - d;
            double x = Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            p2 += weights[i] * (float) (400.0 * x / (x + 27.13));
        }
        // The model's +0.1 per channel and −0.305 cancel, so this equals its Aw.
        achromaticWhite = p2 * nbb;
        surroundFactor = c;
        this.nc = nc;
        this.fl = fl;
        flRoot = (float) Math.pow(fl, 0.25);
        this.nbb = nbb;
        // The chromatic and achromatic induction factors hold the same value, both derived from n.
        ncb = nbb;
        baseExponent = (float) (1.48 + Math.sqrt(n));
        backgroundRatio = n;
    }

    /** Relative luminance Y (0..100) of CIE lightness L* above 8. */
    private static double yFromLstar(double lstar) {
        double f = (lstar + 16.0) / 116.0;
        return 100.0 * f * f * f;
    }
}
