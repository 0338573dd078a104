// Stand-in for the app-compat activity base that the app's activities extend.
package g;

import android.app.Activity;

/** The activities' base: a plain Activity. */
public class d_2 extends Activity {
}
