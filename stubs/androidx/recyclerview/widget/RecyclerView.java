// Stand-in for AndroidX RecyclerView (not served by Maven Central): a scrolling GridView whose
// column count comes from the layout manager and whose cells come from the adapter, a new view
// holder for each new cell and a bind for each position shown.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike AndroidX RecyclerView, which extends ViewGroup, this stub extends GridView, so the column
 * count and cell reuse here come from GridView.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final Adapter adapter) {
        final Map<View, ViewHolder> holders = new HashMap<>();
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = holders.get(convertView);
                if (holder == null) {
                    // The stub always passes view type 0, whereas RecyclerView asks the adapter's
                    // getItemViewType, which this stub Adapter does not have.
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holders.put(holder.itemView, holder);
                }
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
