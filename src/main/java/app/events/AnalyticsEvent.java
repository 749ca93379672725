/*
 * Keys of the event bus; each constant gets its own listener list.
 */
package app.events;

public enum AnalyticsEvent {
    ADJUST_COMPLETE,
    CONFIG_COMPLETE,
    WEBVIEW_COMPLETE,
    CHECK_REGION_COMPLETE
}
