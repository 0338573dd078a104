/* Stand-in for the ad service's settings holder; d.c reads flags. */
package n3;

import q4.mk;

public class r_2 {
    public static final r_2 d = new r_2();
    public final mk c = new mk();
}
