/* Stand-in for the ad service's request; a holds its internal form. */
package g3;

import n3.l2_2;

public class AdRequest {
    public final l2_2 a;

    /**
     * The builder is ignored, unlike the SDK's request, which keeps the builder's settings.
     */
    public AdRequest(Builder builder) {
        a = new l2_2();
    }

    public static class Builder {
    }
}
