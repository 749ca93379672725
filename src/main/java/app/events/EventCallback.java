/*
 * Callback that receives one event value of any type; DispatchTask passes it a message string.
 */
package app.events;

public interface EventCallback {
    void onEvent(Object obj);
}
