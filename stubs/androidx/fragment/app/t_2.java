// Stand-in for AndroidX's fragment host (minified name; Google's Maven is not reachable).
package androidx.fragment.app;

public class t_2 {
    public final FragmentManager d = new FragmentManager();
}
