/* Stand-in for the ad service's client API handle. */
package n3;

public class n_2 {
}
