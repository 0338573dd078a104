/* Stand-in for the ad service's flag set: a(context) sets it up, a(flag) reads one. */
package q4;

import android.content.Context;

public class mk {
    public static final yj O8 = new yj(false);

    public static void a(Context context) {
    }

    public Object a(yj flag) {
        return flag.d();
    }
}
