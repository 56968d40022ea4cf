// Stand-in for AppCompat's AppCompatActivity: a small working replacement.
package d.b.k;

import android.app.Activity;

public class k extends Activity {
    public void a(androidx.appcompat.widget.Toolbar t) {
        setActionBar(t);
    }
}
