/* Stand-in for the ad service's loading flags: d asks for background loading (off here). */
package q4;

public class vl {
    public static final yj d = new yj(false);
}
