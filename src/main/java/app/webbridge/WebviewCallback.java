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
        WebviewApp webviewApp = this.app;
        switch (this.kind) {
            case 0:
                int i = WebviewApp.state;
                webviewApp.getClass();
                WebviewApp.advance();
                return;
            case 1:
                int i2 = WebviewApp.state;
                webviewApp.getClass();
                WebviewApp.advance();
                return;
            case 2:
                int i3 = WebviewApp.state;
                webviewApp.getClass();
                WebviewApp.advance();
                return;
            default:
                int i4 = WebviewApp.state;
                webviewApp.getClass();
                WebviewApp.advance();
                return;
        }
    }
}
