// Stand-in for AndroidX RecyclerView's GridLayoutManager: tells the grid its number of columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Unlike RecyclerView, a count below 1 is not rejected.
        this.spanCount = spanCount;
    }
}
