/*
 * Converts colors between ARGB ints and a CAM16-style appearance model. fromInt runs a color
 * through linearization, the sRGB-to-XYZ and XYZ-to-CAM16 matrices, per-channel adaptation,
 * response compression and opponent axes to reach hue, J and chroma; fromJch starts from J, C and
 * h directly; toInt undoes those steps back to XYZ and hands the result to ColorConverter. Both
 * factories use ViewingConditions.DEFAULT while toInt takes conditions as an argument, so a round
 * trip only matches when DEFAULT is passed. Each instance is immutable.
 */
package privodex;

import android.graphics.Color;

import colorconversion.ColorConverter;
import colormath.CamMath;

/**
 * Holds a color in the CAM color appearance model (hue, chroma, lightness J, J*, a* and b*) and
 * converts between ARGB colors and this model under given viewing conditions.
 */
public final class CamColor {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Receives J* = 1.7J / (1 + 0.007J), not a separate brightness value; J = 50 gives 85 / 1.35 ≈
     * 62.96.
     */
    public final float brightness;
    /**
     * astar and bstar are the hue direction scaled by the log-compressed colorfulness M*.
     */
    public final float astar;
    public final float bstar;

    public static CamColor fromJch(float j, float c, float h) {
        ViewingConditions s = ViewingConditions.DEFAULT;
        float m = s.flRoot * c;

        // 43.85965 is 1 / 0.0228, so M* = ln(1 + 0.0228M) / 0.0228 with M = C × flRoot; h is used
        // as given, without wrapping into 0 to 360.
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = 3.1415927f * h / 180.0f;
        float cos = mStar * ((float)Math.cos(hueRadians));
        float sin = mStar * ((float)Math.sin(hueRadians));

        return new CamColor(h, c, j, (1.7f * j) / (0.007f * j + 1.0f), cos, sin);
    }

    public static CamColor fromInt(int i) {
        ViewingConditions st = ViewingConditions.DEFAULT;
        float linRed = CamMath.linearized(Color.red(i));
        float linGreen = CamMath.linearized(Color.green(i));
        float linBlue = CamMath.linearized(Color.blue(i));

        // Each row is one 3×3 matrix product; the first two terms are summed in double, then the
        // third is added in float.
        float x = (float)((double)(CamMath.srgbToXyz[0][0] * linRed) + (double)(CamMath.srgbToXyz[0][1] * linGreen)) + CamMath.srgbToXyz[0][2] * linBlue;
        float y = (float)((double)(CamMath.srgbToXyz[1][0] * linRed) + (double)(CamMath.srgbToXyz[1][1] * linGreen)) + CamMath.srgbToXyz[1][2] * linBlue;
        float z = (float)((double)(CamMath.srgbToXyz[2][0] * linRed) + (double)(CamMath.srgbToXyz[2][1] * linGreen)) + CamMath.srgbToXyz[2][2] * linBlue;

        float rD = (float)((double)(CamMath.xyzToCam16Rgb[0][0] * x) + (double)(CamMath.xyzToCam16Rgb[0][1] * y)) + CamMath.xyzToCam16Rgb[0][2] * z;
        float gD = (float)((double)(CamMath.xyzToCam16Rgb[1][0] * x) + (double)(CamMath.xyzToCam16Rgb[1][1] * y)) + CamMath.xyzToCam16Rgb[1][2] * z;
        float bD = (float)((double)(CamMath.xyzToCam16Rgb[2][0] * x) + (double)(CamMath.xyzToCam16Rgb[2][1] * y)) + z * CamMath.xyzToCam16Rgb[2][2];

        float rAF = st.rgbD[0] * rD;
        float gAF = st.rgbD[1] * gD;
        float bAF = st.rgbD[2] * bD;

        // Compression works on the magnitude so pow never sees a negative base, and signum
        // restores the sign below. At |rAF|·fl/100 = 1, rA = 1 and rC = 400 / 28.13 ≈ 14.22.
        float rA = (float)Math.pow(Math.abs(rAF) * st.fl / 100.0, 0.42);
        float gA = (float)Math.pow(Math.abs(gAF) * st.fl / 100.0, 0.42);
        float bA = (float)Math.pow(Math.abs(bAF) * st.fl / 100.0, 0.42);

        float rC = (Math.signum(rAF) * (400f * rA)) / (rA + 27.13f);
        float gC = (Math.signum(gAF) * (400f * gA)) / ((float)gA + 27.13f);
        float bC = (Math.signum(bAF) * (400f * bA)) / ((float)bA + 27.13f);

        // a and b are the opponent axes that give hue and chroma, p2 is the achromatic response
        // that feeds J, and u feeds the denominator of t.
        float a = (float) (gC * -12.0 + rC * 11.0 + bC) / 11.0f;
        float b = (float) (rC + gC - bC * 2.0) / 9.0f;
        float u = (((20.0f * rC) + (20.0f * gC)) + (21.0f * bC)) / 20.0f;
        float p2 = (((40.0f * rC) + (20.0f * gC)) + bC) / 20.0f;

        float atan2 = (float)Math.atan2(b, a);
        float  atanDegrees = (atan2 * 180f) / 3.1415927f;
        // atan2 yields −180 to 180 degrees, so negative angles wrap up: −90 becomes 270.
        float hue = atanDegrees < 0f
                    ? atanDegrees + 360f
                    : atanDegrees >= 360f
                    ? atanDegrees - 360f
                    : atanDegrees;
        float hueRadians = (3.1415927f * hue) / 180f;

        // J reaches 100 when p2 · nbb equals achromaticWhite.
        float j = (float) Math.pow(p2 * st.nbb / st.achromaticWhite, st.surroundFactor * st.baseExponent) * 100.0f;

        // Hues below 20.14 get 360 added, e.g. 10 becomes 370; cosine repeats every 360 degrees,
        // so toInt's unshifted form gives the same eccentricity.
        float eHue = 0.25f * (float)(Math.cos((hue < 20.14 ? hue + 360f : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8);
        float acReturn = 3846.1538f * eHue * st.nc * st.ncb;

        float p1 = acReturn * (float)Math.sqrt(b * b + a * a);

        float t = p1 / (u + 0.305f);

        float alpha = (float)Math.pow(t, 0.9) * (float)Math.pow(1.64 - Math.pow(0.29, st.backgroundRatio), 0.73);

        float c = alpha * (float)Math.sqrt((double)j / 100.0);

        float m = c * st.flRoot;

        float mP = (float)Math.log(m * 0.0228f + 1.0f) * 43.85965f;
        float mPa = mP * (float)Math.cos((double)hueRadians);
        float mPb = mP * (float)Math.sin((double)hueRadians);

        return new CamColor(hue, c, j, ((1.7f * j) / (1.0f + (0.007f * j))), mPa, mPb);
    }

    public final int toInt(ViewingConditions st) {
        float chromaR;
        // With zero lightness the sqrt below would make a division by zero; chromaR 0 makes alpha
        // and gamma 0, so the result is achromatic.
        if (chroma == 0.0 || lightness == 0.0)
            chromaR = 0f;
        else
        {
            chromaR = chroma / (float)Math.sqrt(lightness / 100.0);
        }

        double d = 1.64 - Math.pow(0.29, st.backgroundRatio);
        double pow = chromaR / Math.pow(d, 0.73);
        // 1.1111… is 1 / 0.9, undoing the 0.9 power applied to t in fromInt.
        float alpha = ((float)Math.pow(pow, 1.1111111111111112));
        float huePI = (float)(hue * 3.1415927f);
        double huePIOfRadians = huePI / 180.0f;

        double cosRadians = Math.cos(huePIOfRadians + 2.0);
        float eHue = (float)(cosRadians + 3.8) * 0.25f;
        float pivotSub = ((float)Math.pow(lightness / 100.0, 1.0 / st.surroundFactor / st.baseExponent)
                          * st.achromaticWhite);

        float p1 = 3846.1538f * eHue * st.nc * st.ncb;
        float p2 = pivotSub / st.nbb;

        float sinHuePIOfRadians = (float)Math.sin(huePIOfRadians);
        float cosHuePIOfRadians = (float)Math.cos(huePIOfRadians);

        // gamma is the opponent magnitude solved from p2, alpha and hue; multiplying it by cos and
        // sin below recovers a and b.
        float gamma = 23.0f * (p2 + 0.305f) * alpha /
                (((23.0f * p1) + (11f * alpha * cosHuePIOfRadians))
                 + (108.0f * alpha * sinHuePIOfRadians));

        float a = gamma * cosHuePIOfRadians;
        float b = gamma * sinHuePIOfRadians;
        float rA = (((460.0f * p2) + (451.0f * a)) + (288.0f * b)) / 1403.0f;
        float gA = (((460.0f * p2) - (891.0f * a)) - (261.0f * b)) / 1403.0f;
        float bA = (((460.0f * p2) - (220.0f * a)) - (6300.0f * b)) / 1403.0f;

        // Inverts the compression, with 2.380952… being 1 / 0.42. A response above 400 gives a
        // negative base, which max clamps to 0.
        float rCBase = (float)Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / st.fl) * (float)Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float)Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / st.fl) * (float)Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float)Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / st.fl) * (float)Math.pow(bCBase, 2.380952380952381);

        // Dividing by rgbD undoes the adaptation applied in fromInt.
        float rFP = rC / st.rgbD[0];
        float gFP = gC / st.rgbD[1];
        float bFP = bC / st.rgbD[2];

        float x = (float)((double)(CamMath.cam16RgbToXyz[0][0] * rFP) + (double)(CamMath.cam16RgbToXyz[0][1] * gFP)) + CamMath.cam16RgbToXyz[0][2] * bFP;
        float y = (float)((double)(CamMath.cam16RgbToXyz[1][0] * rFP) + (double)(CamMath.cam16RgbToXyz[1][1] * gFP)) + CamMath.cam16RgbToXyz[1][2] * bFP;
        float z = (float)((double)(CamMath.cam16RgbToXyz[2][0] * rFP) + (double)(CamMath.cam16RgbToXyz[2][1] * gFP)) + CamMath.cam16RgbToXyz[2][2] * bFP;

        return ColorConverter.xyzToColor(x, y, z);
    }

    public CamColor(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.astar = astar;
        this.bstar = bstar;
    }
}
