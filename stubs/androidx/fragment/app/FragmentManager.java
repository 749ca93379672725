// Stand-in for AndroidX's fragment manager (Google's Maven is not reachable): pending actions and fragments.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    // Executes the pending actions; true when there were any.
    public boolean L() {
        ArrayList<Runnable> actions = new ArrayList<>(this.pendingActions);
        this.pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }

    // Dispatches a selected menu item: handled when an added fragment takes it.
    public boolean o() {
        for (Fragment fragment : this.fragments) {
            if (fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
