/* Stand-in for the ad service's client registry; f.b is the client API. */
package n3;

public class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
