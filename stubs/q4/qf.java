/* Stand-in for the ad service's app open load listener: hands the result to its callback. */
package q4;

import g3.LoadAdError;

import i3.a_2;

public class qf {
    private final a_2.a_3 callback;

    public qf(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(a_2 ad) {
        callback.e(ad);
    }

    public void b(LoadAdError error) {
        callback.c(error);
    }
}
