/*
 * Callback with a single no-argument cancel notification.
 */
package cancel;

public interface CancelListener {
    void onCancel();
}
