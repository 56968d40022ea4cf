// Stand-in for the VPN SDK's config builder.
package f.b.d;

public class l0 {
    public boolean d;
    public boolean f;
    public boolean g;
}
