// Stand-in for AndroidX's DrawerLayout: the child with layout_gravity="start" is a drawer shown over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public List<DrawerListener> u;
    private View drawer;

    public interface DrawerListener {
        void onDrawerOpened(View drawer);
        void onDrawerClosed(View drawer);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            // Only a start-gravity child becomes the drawer, the last one winning; AndroidX's
            // DrawerLayout also handles end drawers.
            if ((g & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) {
                drawer = child;
                child.setVisibility(GONE);
            }
        }
    }

    public void open() {
        if (drawer == null) return;
        // Appears at once, without AndroidX's slide.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        tell(true);
    }

    public boolean isOpen() {
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void a(int gravity) {
        if (drawer == null) return;
        drawer.setVisibility(GONE);
        tell(false);
    }

    private void tell(boolean opened) {
        if (u == null) return;
        for (DrawerListener l : u) {
            if (opened) l.onDrawerOpened(drawer); else l.onDrawerClosed(drawer);
        }
    }
}
