/* Stand-in for one of the ad service's flags: d() is its value. */
package q4;

public class yj {
    private final Object value;

    public yj(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
