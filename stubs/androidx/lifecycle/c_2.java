// Stand-in for the lifecycle library's default observer interface.
package androidx.lifecycle;

/** Process lifecycle observer; d() is called when the app comes to the foreground. */
public interface c_2 {
    void a();

    void c();

    void d();

    void onDestroy();

    void onPause();

    void onResume();
}
