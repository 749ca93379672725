package app.fragment;

import android.util.Log;

import androidx.fragment.app.r_2;

import runtime.Guards;

public abstract class FragmentStrictMode {
    public static final FragmentPolicy defaultPolicy = FragmentPolicy.DEFAULT;

    public static FragmentPolicy resolvePolicy(r_2 fragment) {
        while (fragment != null) {
            if (fragment.m()) {
                fragment.j();
            }
            fragment = fragment.u;
        }
        return defaultPolicy;
    }

    public static final void onFragmentReuse(r_2 fragment, String str) {
        Guards.requireParam(str, "previousFragmentId");
        FragmentViolation violation = new FragmentViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + str);
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            violation.fragment.getClass();
        }
        resolvePolicy(fragment).getClass();
    }
}
