// Stand-in for the crash-report kit: holds its core; nothing is reported.
package f.d.a;

import f.d.a.d.c0;
import g.a.a.a.f_2;

public class a {
    public final c0 h = new c0();

    public a() {}

    public static void t() {
        if (u() == null) throw new IllegalStateException("The crash kit must be registered with f_2.a(Context, kits) first");
    }

    public static a u() {
        for (Object kit : f_2.kits) {
            if (kit instanceof a) return (a) kit;
        }
        return null;
    }
}
