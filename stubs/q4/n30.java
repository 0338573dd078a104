/* Stand-in for the ad service's error log. */
package q4;

import android.util.Log;

public class n30 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
