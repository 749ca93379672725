/*
 * Receives a result code with optional data.
 */
package profile;

public interface DiagnosticsListener {
    void onResultReceived(int code, Object data);
}
