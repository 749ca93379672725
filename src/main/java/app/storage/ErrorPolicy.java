package app.storage;

/**
 * Two constants naming the discard and recover error-handling choices.
 */
public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
