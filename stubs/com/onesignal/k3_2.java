// Stand-in for the OneSignal push-notification service: it keeps its settings, sends nothing.
package com.onesignal;

import android.content.Context;

/** Push service settings: log levels, the context and the app id. */
public class k3_2 {
    /** Log level. */
    public static int g;
    /** Visual log level. */
    public static int f_3;
    public static Context context;
    public static String appId;

    /** Initialises the service with the application context. */
    public static void y(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Sets the app id. */
    public static void O(String id) {
        appId = id;
    }
}
