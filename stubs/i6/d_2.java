// Stand-in for the Firebase app initialiser.
package i6;

import android.content.Context;

/** The default Firebase app, initialised once with the application context. */
public class d_2 {
    private static d_2 app;
    public final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    /** Initialises the default app if it is not yet, and gives it. */
    public static synchronized d_2 e(Context context) {
        if (app == null) {
            app = new d_2(context.getApplicationContext());
        }
        return app;
    }
}
