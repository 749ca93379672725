package app.fragment;

public enum StrictFlag {
    DETECT_FRAGMENT_REUSE
}
