/* Stand-in for the ad service's internal form of a request. */
package n3;

public class l2_2 {
}
