/* Stand-in for the ad service's mediation adapter creator. */
package q4;

public class gu {
}
