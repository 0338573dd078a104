/* Stand-in for the ad service's version number, shown as a.b.c. */
package g3;

public class o {
    private final int a, b, c;

    public o(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public String toString() {
        return a + "." + b + "." + c;
    }
}
