// Stand-in for AndroidX's fragment menu provider (minified name; Google's Maven is not reachable).
package androidx.fragment.app;

public class B_2 {
    public final FragmentManager a;

    public B_2(FragmentManager a) {
        this.a = a;
    }
}
