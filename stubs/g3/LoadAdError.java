/* Stand-in for the ad service's load error; b is its message. */
package g3;

public class LoadAdError {
    public final String b;

    public LoadAdError(String message) {
        b = message;
    }
}
