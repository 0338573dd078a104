/* Stand-in for the ad service's full-screen callback: b dismissed, d failed to show, f shown. */
package androidx.activity.result;

public abstract class c_2 {
    public void b() {
    }

    public void d() {
    }

    public void f() {
    }
}
