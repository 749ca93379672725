package app.events;

import java.lang.ref.WeakReference;

/**
 * Event bus entry: the callback is held strongly and the listener weakly, and the bus drops the
 * record once the listener is collected.
 */
public final class ListenerRecord {
    public EventCallback callback;
    public WeakReference<Object> listenerRef;
}
