/* Stand-in for the ad service's preconditions. */
package h4;

import android.os.Looper;

public class l_2 {
    /** Throws a NullPointerException with the message when the value is null. */
    public static <T> T j(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** Throws an IllegalStateException with the message off the main thread. */
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
