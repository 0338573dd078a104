/* Stand-in for the ad service's banner listener: b failed to load, d loaded. */
package g3;

public abstract class AdListener {
    public void I() {
    }

    public void a() {
    }

    public void b(LoadAdError loadAdError) {
    }

    public void d() {
    }

    public void e() {
    }
}
