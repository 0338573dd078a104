/* Stand-in for the ad service's ad size; t() is the app open size. */
package n3;

public class e4_2 {
    public static e4_2 t() {
        return new e4_2();
    }
}
