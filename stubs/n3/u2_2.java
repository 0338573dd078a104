/* Stand-in for the ad service's client singleton. */
package n3;

public class u2_2 {
    private static final u2_2 instance = new u2_2();

    public static u2_2 c() {
        return instance;
    }
}
