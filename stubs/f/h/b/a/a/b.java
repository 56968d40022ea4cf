// Stand-in for the ads SDK's AdListener.
package f.h.b.a.a;

public abstract class b {
    public void a() {}
}
