// Stand-in for AppCompat's ActionBarDrawerToggle: a toolbar button that opens and closes the drawer.
package d.b.k;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Unlike AppCompat's toggle, this shows a fixed system icon without the arrow animation and
 * ignores the activity argument.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
    }

    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawer.isOpen() ? closeRes : openRes);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isOpen()) drawer.a(Gravity.START); else drawer.open();
        });
    }

    @Override
    public void onDrawerOpened(View view) {
        toolbar.setNavigationContentDescription(closeRes);
    }

    @Override
    public void onDrawerClosed(View view) {
        toolbar.setNavigationContentDescription(openRes);
    }
}
