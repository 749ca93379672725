/*
 * Runs one startup step chosen by its action code: 0 loads the configured api URL into the current
 * webview with the two ad IDs and an offline-package marker added as query parameters, 1 finishes
 * the activity stack and exits the process, 2 dispatches ADJUST_COMPLETE, and any other code
 * dispatches CHECK_REGION_COMPLETE. Codes 0 and 1 need WebviewStatics.webview to be set.
 */
package app.webbridge;

import android.net.Uri;

import app.events.AnalyticsEvent;
import app.events.ContentPayload;

import com.webshell.app.qrgrass.WebviewActivity;

import org.json.JSONObject;

import shared.Holder;

public final class WebviewTaskRunnable implements Runnable {
    public final int action;

    public WebviewTaskRunnable(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        if (i == 0) {
            WebviewActivity webviewActivity = WebviewStatics.webview;
            String adid = Holder.adid;
            String gpsAdid = Holder.googleAdId;
            ContentPayload analytics = ContentPayload.getAnalytics();
            // If the analytics payload is not yet a JSONObject or has no api key, the exception is
            // swallowed and api stays empty, so only the query parameters are loaded.
            String api = "";
            try {
                api = ((JSONObject) analytics.payload).getString("api");
            } catch (Exception unused) {
            }
            String uri = Uri.parse(api).buildUpon().appendQueryParameter("adid", adid).appendQueryParameter("gps_adid", gpsAdid).appendQueryParameter("from_offline_package", "1").build().toString();
            webviewActivity.webView.loadUrl(uri);
            WebviewStatics.offlineLoaded = Boolean.TRUE;
        } else if (i == 1) {
            // finishAffinity closes every activity in the task before the process exits.
            WebviewStatics.webview.finishAffinity();
            System.exit(0);
        } else if (i == 2) {
            ContentPayload.getEventBus().dispatch(AnalyticsEvent.ADJUST_COMPLETE, "Adjust 属性完成");
        } else {
            ContentPayload.getEventBus().dispatch(AnalyticsEvent.CHECK_REGION_COMPLETE, "区域检查完毕");
        }
    }
}
