/*
 * Methods the WebView exposes to page JavaScript: openWindow opens an http or https link outside
 * the WebView, and postMessage turns a page message into a tracked Adjust event. context must be
 * set before the page calls either one, and both swallow their errors so nothing is thrown back to
 * the page.
 */
package app.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
    public Context context;

    @JavascriptInterface
    public void openWindow(String str) {
        Uri uri = Uri.parse(str);
        // The page may open web links only.
        if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }

    @JavascriptInterface
    public void postMessage(String str, String json, String eventToken, int i) {
        String value;
        try {
            JSONObject jSONObject = new JSONObject(json);
            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Uri parse = Uri.parse(jSONObject.getString("uri"));
                        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        this.context.startActivity(intent);
                        value = parse.toString();
                        adjustEvent.addCallbackParameter(str, value);
                    }
                } else {
                    adjustEvent.setRevenue(jSONObject.getDouble("amount"), jSONObject.getString("currency"));
                }
            } else {
                value = String.valueOf(jSONObject.getInt("success"));
                adjustEvent.addCallbackParameter(str, value);
            }
            Adjust.trackEvent(adjustEvent);
        } catch (JSONException | ActivityNotFoundException unused) {
        }
    }
}
