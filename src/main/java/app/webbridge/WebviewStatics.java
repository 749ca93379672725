/*
 * Process-wide startup flags, all false at first; applyConfig sets configFetched and
 * WebviewTaskRunnable sets offlineLoaded. webview holds the activity that the runnables load pages
 * into or finish.
 */
package app.webbridge;

import com.webshell.app.qrgrass.WebviewActivity;

public abstract class WebviewStatics {
    public static Boolean initialized;
    public static Boolean configFetched;
    public static Boolean regionChecked;
    public static WebviewActivity webview;
    public static Boolean offlineLoaded;
    public static Boolean webviewReady;

    static {
        Boolean initial = Boolean.FALSE;
        initialized = initial;
        configFetched = initial;
        regionChecked = initial;
        offlineLoaded = initial;
        webviewReady = initial;
    }
}
