// Stand-in for the ads SDK's InterstitialAd: no ad is served, so it is loaded only when a test sets
// loaded, and showing it closes it at once.
package f.h.b.a.a;

import android.content.Context;

public class i_2 {
    public final Context context;
    public String unitId;
    public d_2 request;
    public b listener;
    public boolean loaded;

    public i_2(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(d_2 request) {
        this.request = request;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (a() && listener != null) listener.a();
    }
}
