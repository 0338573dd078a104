// Stand-in for a work library's work spec: carries the work's id.
package u1;

/**
 * Describes one piece of work by its id.
 */
public class WorkSpec {
    public final String a;

    public WorkSpec(String a) {
        this.a = a;
    }
}
