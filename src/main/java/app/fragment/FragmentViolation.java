/*
 * Unchecked exception that carries the fragment it concerns alongside its message.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
