// Stand-in for the RecyclerView library's list view: a vertical LinearLayout that holds one bound
// row view per adapter position and rebuilds its rows whenever the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A small list: every row is created and bound by the adapter, no rows are recycled. */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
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

    /** Scrolls the row of this position into view (asks the scrolling parents to show it). */
    public void a0(int position) {
        View row = getChildAt(childIndex(position));
        if (row != null) {
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()));
        }
    }

    private boolean reversed() {
        return layoutManager != null && layoutManager.t;
    }

    private int childIndex(int position) {
        return reversed() ? getChildCount() - 1 - position : position;
    }

    /** Replaces all rows with fresh views bound to the adapter's current data. */
    void rebuild() {
        removeAllViews();
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                addView(adapter.createAndBind(this, reversed() ? count - 1 - i : i));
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
