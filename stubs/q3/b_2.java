/* Stand-in for the ad service's interstitial load callback: c failed, e loaded. */
package q3;

import g3.LoadAdError;

public abstract class b_2 {
    public abstract void c(LoadAdError loadAdError);

    public abstract void e(Object interstitialAd);
}
