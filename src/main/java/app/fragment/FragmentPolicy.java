/*
 * Enumerates fragment policies; DEFAULT is the only constant.
 */
package app.fragment;

public enum FragmentPolicy {
    DEFAULT
}
