package app.storage;

/**
 * Log levels in ordinal order from debug up to none.
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
