// Stand-in for the compat helper that checks one runtime permission.
package c0;

import android.content.Context;
import android.os.Process;

/** Checks whether this process holds a permission. */
public class a_2 {

    /** Returns 0 (PERMISSION_GRANTED) when granted, -1 otherwise. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
