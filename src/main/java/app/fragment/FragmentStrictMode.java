/*
 * Handles a fragment-reuse violation by building a FragmentViolation and resolving a policy for
 * the fragment. resolvePolicy walks from the fragment up through its parents, calling
 * getParentFragmentManager on each added one, and always returns defaultPolicy whatever it finds.
 */
package app.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import runtime.Guards;

public abstract class FragmentStrictMode {
    public static final FragmentPolicy defaultPolicy = FragmentPolicy.DEFAULT;

    public static FragmentPolicy resolvePolicy(Fragment fragment) {
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.mParentFragment;
        }
        return defaultPolicy;
    }

    public static final void onFragmentReuse(Fragment fragment, String str) {
        // A null previous ID is rejected before the violation is built.
        Guards.requireParam(str, "previousFragmentId");
        FragmentViolation violation = new FragmentViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + str);
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            violation.fragment.getClass();
        }
        resolvePolicy(fragment).getClass();
    }
}
