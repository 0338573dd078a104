// Stand-in for the RecyclerView library's linear layout manager: holds the list's row order.
package androidx.recyclerview.widget;

/** Orders the rows of a RecyclerView: field t set means last item first. */
public class LinearLayoutManager {
    public final int orientation;
    /** Reverse layout: the last item is the first row. */
    public boolean t;
    public boolean stackFromEnd;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Layout assertion; rows are only rebuilt inside the calls that change them, so no check. */
    public void c(String message) {
    }

    /** Lays the rows out again. */
    public void g0() {
        if (recyclerView != null) {
            recyclerView.rebuild();
        }
    }

    /** Stack from end. */
    public void W0(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }
}
