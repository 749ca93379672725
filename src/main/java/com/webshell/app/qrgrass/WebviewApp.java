/*
 * Drives start-up. onCreate registers one WebviewCallback per AnalyticsEvent on the event bus,
 * then starts a background thread. That thread fetches the config, starts Adjust with its
 * adjustKey, requests the Google ad id and probes the region api. The static state counter is
 * raised by advance, and reaching the number of AnalyticsEvent constants posts
 * WebviewTaskRunnable(0) to the main thread. An IOException or JSONException anywhere in that
 * chain is logged and ends start-up.
 */
package com.webshell.app.qrgrass;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.events.AnalyticsEvent;
import app.events.ContentPayload;
import app.webbridge.WebviewCallback;
import app.webbridge.WebviewStatics;
import app.webbridge.WebviewTaskRunnable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import http.HttpResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewApp extends Application {
    public static int state;

    // Counts the start-up events; the fourth loads the page.
    public static void advance() {
        state++;
        // The check uses ==, so the task is posted only on the call that reaches the count; any
        // later calls go past it and post nothing.
        if (state == AnalyticsEvent.values().length) {
            new Handler(Looper.getMainLooper()).post(new WebviewTaskRunnable(0));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WebviewStatics.initialized = Boolean.TRUE;
        AnalyticsEvent[] events = AnalyticsEvent.values();
        for (int i = 0; i < events.length; i++) {
            // Each event gets its own callback, built with that event's position i in the values
            // array.
            ContentPayload.getEventBus().addListener(events[i], new WebviewCallback(this, i), this);
        }
        String configUrl = getString(R.string.config_url);
        // The URL is read here, and the blocking HttpURLConnection work runs on a new thread,
        // since Android refuses network calls on the main thread.
        new Thread(() -> start(configUrl)).start();
    }

    public void start(String configUrl) {
        try {
            ContentPayload analytics = ContentPayload.getAnalytics();
            new ContentPayload(1, analytics).configFetch(HttpResponse.get(configUrl));
            // If the fetch did not set configFetched, start-up ends here silently, and neither
            // Adjust nor the region step runs.
            if (!WebviewStatics.configFetched) {
                return;
            }
            // The config is read from the shared analytics instance that was handed to the fetcher
            // above.
            JSONObject config = (JSONObject) analytics.payload;
            Adjust.initSdk(new AdjustConfig(this, config.getString("adjustKey"), AdjustConfig.ENVIRONMENT_PRODUCTION));
            Adjust.getGoogleAdId(this, new ContentPayload(2));
            checkRegion(config.getString("api"));
        } catch (IOException | JSONException e) {
            Log.w("WebviewApp", "start-up stopped", e);
        }
    }

    // The region counts as served when the api answers 2xx.
    public static void checkRegion(String api) throws IOException {
        HttpResponse response = HttpResponse.get(api);
        // Only a 2xx answer carries a body, and it is closed unread to release the connection; the
        // status code alone decides the outcome.
        if (response.body != null) {
            response.body.close();
        }
        if (200 <= response.code && response.code < 300) {
            WebviewStatics.regionChecked = Boolean.TRUE;
            new Handler(Looper.getMainLooper()).post(new WebviewTaskRunnable(3));
        }
    }
}
