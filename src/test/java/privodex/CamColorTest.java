/*
 * Compares CamColor.fromInt with reference hue, chroma, J, J*, a* and b* values. It checks that
 * toInt under ViewingConditions.DEFAULT gives back thirteen colors within one unit per channel,
 * and that fromJch survives a trip through toInt and back.
 */
package privodex;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;

/**
 * Checks CamColor against the published CAM16 model under the default viewing conditions.
 */
public class CamColorTest {

    /**
     * Expected values come from an independent double-precision Python/numpy evaluation of the
     * published CAM16 forward model (Li et al. 2017, with the +0.1 and −0.305 terms) under the
     * default conditions (D65 white, La = 200/pi·Y(L*=50)/100, Yb = Y(L*=50), F 1, c 0.69, Nc 1).
     */
    @Test
    public void fromIntMatchesModel() {
        assertCam(CamColor.fromInt(Color.WHITE), 209.49f, 2.869f, 100f, 100f, -1.922f, -1.087f);
        assertCam(CamColor.fromInt(0xFFFF0000), 27.41f, 113.356f, 46.454f, 59.593f, 43.297f, 22.452f);
        assertCam(CamColor.fromInt(0xFF808080), 209.49f, 1.896f, 43.473f, 56.661f, -1.281f, -0.725f);
    }

    @Test
    public void toIntGivesBackTheColor() {
        // The set spans white, black, the primaries and secondaries, mid grey, the near-black
        // 0xFF010203 and arbitrary mixes.
        int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.CYAN,
            Color.MAGENTA, Color.YELLOW, 0xFF808080, 0xFF123456, 0xFFFEDCBA, 0xFF3E8E41, 0xFF010203};
        for (int c : colors) {
            int back = CamColor.fromInt(c).toInt(ViewingConditions.DEFAULT);
            // One unit of slack per 8-bit channel allows for rounding in the float conversions.
            assertEquals(Color.red(c), Color.red(back), 1);
            assertEquals(Color.green(c), Color.green(back), 1);
            assertEquals(Color.blue(c), Color.blue(back), 1);
        }
    }

    @Test
    public void fromJchGivesThatJch() {
        // The tolerances here are wider (0.5 for J, 1 for chroma and hue) because toInt rounds to
        // 8-bit channels before the color is measured again.
        int argb = CamColor.fromJch(50f, 30f, 120f).toInt(ViewingConditions.DEFAULT);
        CamColor cam = CamColor.fromInt(argb);
        assertEquals(50f, cam.lightness, 0.5f);
        assertEquals(30f, cam.chroma, 1f);
        assertEquals(120f, cam.hue, 1f);
    }

    private static void assertCam(CamColor cam, float h, float c, float j, float jstar,
            float astar, float bstar) {
        assertEquals(h, cam.hue, 0.05f);
        assertEquals(c, cam.chroma, 0.01f);
        // lightness is held to the J column and brightness to the J* column.
        assertEquals(j, cam.lightness, 0.01f);
        assertEquals(jstar, cam.brightness, 0.01f);
        assertEquals(astar, cam.astar, 0.01f);
        assertEquals(bstar, cam.bstar, 0.01f);
    }
}
