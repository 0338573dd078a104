// Stand-in for the compat helper that asks the user for runtime permissions.
package b0;

import android.app.Activity;

/** Requests permissions from an activity. */
public class b_2 {

    /** Asks for the permissions; the answer reaches the activity's onRequestPermissionsResult. */
    public static void b(int requestCode, Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
