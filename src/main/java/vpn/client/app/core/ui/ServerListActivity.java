/*
 * Shows HydraSdk.LOCATIONS in a list built in code, so the ListView is the only child of the
 * content view. A tap stores that entry as "selected_location", refreshes the home screen's
 * location text through HomeHolder, and finishes. This requires a running home screen.
 */
package vpn.client.app.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.anchorfree.hydrasdk.HydraSdk;

/** Lists the SDK's locations; a pick becomes the selected location and closes the list. */
public class ServerListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, HydraSdk.LOCATIONS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("selected_location", HydraSdk.LOCATIONS.get(position)).apply();
            HomeHolder.instance.activity.connectionController.showLocation();
            finish();
        });
        setContentView(list);
    }
}
