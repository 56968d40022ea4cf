// Stand-in for Material's NavigationView: a column of rows, one per item of its app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Rows show titles only, without the icons, header, submenus or checked item of Material's
 * NavigationView.
 */
public class NavigationView extends LinearLayout {
    private b listener;

    public interface b {
        boolean a(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (res == 0) return;
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(res, menu);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(0xDE000000);
            row.setTextSize(16);
            row.setPadding(2 * pad, pad, 2 * pad, pad);
            row.setOnClickListener(v -> {
                // The return value is ignored, whereas Material marks the item as selected when it
                // is true.
                if (listener != null) listener.a(item);
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(b listener) {
        this.listener = listener;
    }
}
