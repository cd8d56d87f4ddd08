// Stand-in for AndroidX ViewPager (not served by Maven Central): shows the adapter's current page,
// clamped to the page count, and turns to the next or previous page on a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private Object page;
    private int currentItem;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        if (page != null) {
            adapter.destroyItem(this, currentItem, page);
            page = null;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (adapter.getCount() > 0) {
            // Only the current page exists, unlike ViewPager, which also keeps its neighbours.
            page = adapter.instantiateItem(this, currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }
}
