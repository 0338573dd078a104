// Stand-in for the RecyclerView library's list view: a vertical ScrollView whose one vertical
// LinearLayout holds one bound row view per adapter position and is rebuilt whenever the adapter
// reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** A small list: every row is created and bound by the adapter, no rows are recycled. */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LinearLayoutManager layoutManager;
    /** The rows, top to bottom; the only child of this scrolling view. */
    public final LinearLayout rows;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Row sizes never change the list's own size here; nothing to tune. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    /** Scrolls at once to show the row of this position (asks this view and the scrolling parents). */
    public void a0(int position) {
        View row = rows.getChildAt(childIndex(position));
        if (row != null) {
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        }
    }

    private boolean reversed() {
        return layoutManager != null && layoutManager.t;
    }

    private int childIndex(int position) {
        return reversed() ? rows.getChildCount() - 1 - position : position;
    }

    /** Replaces all rows with fresh views bound to the adapter's current data. */
    void rebuild() {
        rows.removeAllViews();
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                rows.addView(adapter.createAndBind(rows, reversed() ? count - 1 - i : i));
            }
        }
    }

    /** Creates and binds the row views of a list. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    /** Holds one row view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
