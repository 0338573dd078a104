// Stand-in for a work library's logger: gives the tag to log under and logs to android.util.Log.
package l1;

import android.util.Log;

/**
 * Logs debug messages under a tag.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    /** The tag to log under for the given name. */
    public static String e(String tag) {
        return tag;
    }

    public static Logger c() {
        return INSTANCE;
    }

    /** Logs the message at debug level. */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
