// Stand-in for AndroidX's Fragment (Google's Maven is not reachable).
package androidx.fragment.app;

public class Fragment {
    public Fragment mParentFragment;
    public FragmentManager mFragmentManager;

    // Added: held by a fragment manager.
    public boolean isAdded() {
        return this.mFragmentManager != null;
    }

    public FragmentManager getParentFragmentManager() {
        return this.mFragmentManager;
    }
}
