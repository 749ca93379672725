// Stand-in for AndroidX's Fragment (minified name; Google's Maven is not reachable).
package androidx.fragment.app;

public class r_2 {
    public r_2 u;
    public FragmentManager manager;

    // Added: held by a fragment manager.
    public boolean m() {
        return this.manager != null;
    }

    public FragmentManager j() {
        return this.manager;
    }
}
