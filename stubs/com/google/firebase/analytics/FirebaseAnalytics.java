// Stand-in for the Firebase analytics service: one instance per app, it records and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

/** The app's analytics instance. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Gives the instance, created on first use. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
