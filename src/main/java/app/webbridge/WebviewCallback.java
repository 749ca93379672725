/*
 * Event-bus callback tied to the webview app; onEvent ignores the event object and calls the
 * static WebviewApp.advance.
 */
package app.webbridge;

import app.events.EventCallback;

import com.webshell.app.qrgrass.WebviewApp;

public final class WebviewCallback implements EventCallback {
    public final int kind;
    public final WebviewApp app;

    public WebviewCallback(WebviewApp webviewApp, int i) {
        this.kind = i;
        this.app = webviewApp;
    }

    @Override
    public final void onEvent(Object obj) {
        // Every kind, including any unknown value, takes the same action.
        switch (this.kind) {
            case 0:
                WebviewApp.advance();
                return;
            case 1:
                WebviewApp.advance();
                return;
            case 2:
                WebviewApp.advance();
                return;
            default:
                WebviewApp.advance();
                return;
        }
    }
}
