package app.fragment;

import androidx.fragment.app.r_2;

public final class FragmentViolation extends RuntimeException {
    public final r_2 fragment;

    public FragmentViolation(r_2 fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
