// Stand-in for the ads SDK's AdRequest: holds its network extras; nothing is sent.
package f.h.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final Map<Class<?>, Bundle> extras;

    d_2(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public static class a {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a a(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        public d_2 a() {
            return new d_2(new HashMap<>(extras));
        }
    }
}
