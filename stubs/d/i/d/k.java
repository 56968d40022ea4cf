// Stand-in for AndroidX's ShareCompat.IntentBuilder: a small working replacement.
package d.i.d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public class k {
    public Activity a;
    /**
     * Unlike ShareCompat's IntentBuilder, no calling-package or calling-activity extras are added.
     */
    public Intent b = new Intent(Intent.ACTION_SEND);
    public CharSequence c;
    public ArrayList<String> d, e, f;
    public ArrayList<Uri> g;

    public k(Activity activity) {
        a = activity;
    }

    public void a(String extra, ArrayList<String> values) {
        String[] old = b.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>();
        if (old != null) all.addAll(Arrays.asList(old));
        all.addAll(values);
        b.putExtra(extra, all.toArray(new String[0]));
    }
}
