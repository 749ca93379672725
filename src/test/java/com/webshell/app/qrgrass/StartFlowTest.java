/*
 * Robolectric tests that drive the app's start-up flow end to end: the launcher loading the API
 * URL with ad ids, the remote config fetch, event bus delivery, the WebView's JavaScript bridge,
 * the Google ad id read, the region check and the back press on the first page. Static flags, ad
 * ids, tracked events and the stored config are cleared before each test, because the tests read
 * and assert on that shared state. Callbacks posted to the paused main looper run only when idle()
 * drains it, so tests can check state both before and after delivery.
 */
package com.webshell.app.qrgrass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.events.AnalyticsEvent;
import app.events.ContentPayload;
import app.webbridge.JsBridge;
import app.webbridge.WebviewStatics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import http.HttpBody;
import http.HttpResponse;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import shared.Holder;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartFlowTest {
    /**
     * Collects whatever the event bus delivers; listeners are registered with this test instance
     * as owner, so they stay alive for the whole test.
     */
    final List<Object> seen = new ArrayList<>();

    @Before
    public void reset() {
        // Every value reset here is static and would otherwise carry one test's results into the
        // next, e.g. a configFetched left true would hide a failed fetch.
        ContentPayload.eventBus = null;
        ContentPayload.analytics = null;
        WebviewApp.state = 0;
        WebviewStatics.configFetched = Boolean.FALSE;
        WebviewStatics.regionChecked = Boolean.FALSE;
        WebviewStatics.offlineLoaded = Boolean.FALSE;
        Holder.adid = null;
        Holder.googleAdId = null;
        Adjust.adid = null;
        Adjust.trackedEvents.clear();
        MMKV.defaultMMKV().putString("remote_config", null);
    }

    /**
     * The body is encoded with the platform default charset by getBytes().
     */
    static HttpResponse response(int code, String body) {
        return new HttpResponse(code, new HttpBody(new ByteArrayInputStream(body.getBytes())));
    }

    static void idle() {
        // Runs every task queued on the main looper, including event bus deliveries posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsBridge bridge(WebviewActivity activity) {
        // Reads the object the activity registered on its WebView under the name "jsBridge".
        return (JsBridge) shadowOf(activity.webView).getJavascriptInterface("jsBridge");
    }

    @Test
    public void launcherLoadsApiWithAdIds() throws Exception {
        HttpServer server = StartApp.serve(StartApp.CONFIG, 200);
        try {
            Uri loaded = Uri.parse(StartApp.launch(20000));
            // With the query stripped, the loaded URL must equal the API base exactly; the query
            // must carry Adjust's adid, the Google ad id and from_offline_package=1.
            assertEquals(StartApp.API, loaded.buildUpon().clearQuery().build().toString());
            assertEquals(Adjust.getAdid(), loaded.getQueryParameter("adid"));
            assertEquals(Adjust.deviceAdId, loaded.getQueryParameter("gps_adid"));
            assertEquals("1", loaded.getQueryParameter("from_offline_package"));
            assertTrue(WebviewStatics.offlineLoaded);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void configWithoutAdjustKeyLoadsNothing() throws Exception {
        // The config names an api but has no Adjust key, so nothing is launched and the fetch is
        // not marked done.
        HttpServer server = StartApp.serve("{\"api\": \"" + StartApp.API + "\"}", 200);
        try {
            assertNull(StartApp.launch(2000));
            assertFalse(WebviewStatics.configFetched);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void configFetchStoresAndAppliesOnlyA2xxAnswer() throws Exception {
        ContentPayload.getEventBus().addListener(AnalyticsEvent.CONFIG_COMPLETE, this.seen::add, this);
        ContentPayload fetcher = new ContentPayload(1, ContentPayload.getAnalytics());
        // A 500 answer must store nothing and fire no CONFIG_COMPLETE; the 200 answer below stores
        // the raw body, sets configFetched and fires exactly once.
        fetcher.configFetch(response(500, StartApp.CONFIG));
        idle();
        assertNull(MMKV.defaultMMKV().getString("remote_config", null));
        assertTrue(this.seen.isEmpty());
        fetcher.configFetch(response(200, StartApp.CONFIG));
        idle();
        assertEquals(StartApp.CONFIG, MMKV.defaultMMKV().getString("remote_config", null));
        assertTrue(WebviewStatics.configFetched);
        assertEquals(1, this.seen.size());
    }

    @Test
    public void eventBusCallsOnMainLooperAndDropsCollectedOwners() {
        ContentPayload bus = ContentPayload.getEventBus();
        bus.addListener(AnalyticsEvent.CONFIG_COMPLETE, this.seen::add, this);
        Object owner = new Object();
        bus.addListener(AnalyticsEvent.CONFIG_COMPLETE, this.seen::add, owner);
        WeakReference<Object> ownerRef = new WeakReference<>(owner);
        // Dropping the only strong reference and looping on System.gc() until the weak reference
        // clears guarantees the second owner is collected before dispatch.
        owner = null;
        while (ownerRef.get() != null) {
            System.gc();
        }
        // dispatch posts rather than calls, so seen stays empty until idle(); afterwards it holds
        // a single "done", as the listener of the collected owner is dropped.
        bus.dispatch(AnalyticsEvent.CONFIG_COMPLETE, "done");
        assertTrue(this.seen.isEmpty());
        idle();
        assertEquals(List.of("done"), this.seen);
    }

    @Test
    public void openWindowViewsTheUrlInANewTask() {
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // An https URL opens an ACTION_VIEW intent whose flags are exactly FLAG_ACTIVITY_NEW_TASK.
        bridge(activity).openWindow("https://example.com/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // A file URL must start no activity at all.
        bridge(activity).openWindow("file:///data/data/com.webshell.app.qrgrass/files/x");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // From here Robolectric throws when a started intent resolves to no activity, so the next
        // call passes only if openWindow handles that case itself.
        shadowOf(activity.getApplication()).checkActivities(true);
        bridge(activity).openWindow("https://example.com/unhandled");
    }

    @Test
    public void postMessageTracksTheEventByType() {
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // trackEvent keeps events only once initSdk has set an adid, so the SDK is started before
        // posting messages.
        Adjust.initSdk(new AdjustConfig(activity, "key", AdjustConfig.ENVIRONMENT_PRODUCTION));
        JsBridge bridge = bridge(activity);
        bridge.postMessage("paid", "{\"success\": 1}", "t1", 1);
        bridge.postMessage("buy", "{\"amount\": 2.5, \"currency\": \"USD\"}", "t2", 2);
        bridge.postMessage("link", "{\"uri\": \"https://example.com/x\"}", "t3", 3);
        // Unparseable JSON tracks nothing, leaving three events in order paid, buy, link.
        bridge.postMessage("bad", "not json", "t4", 1);
        List<AdjustEvent> events = Adjust.trackedEvents;
        assertEquals(3, events.size());
        assertEquals("1", events.get(0).callbackParameters.get("paid"));
        assertEquals(2.5, events.get(1).revenue, 0);
        assertEquals("USD", events.get(1).currency);
        assertEquals("https://example.com/x", events.get(2).callbackParameters.get("link"));
        // The link message also starts an activity aimed at the Chrome package.
        assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void googleAdIdIsKeptWithAdidThenAdjustCompletes() throws Exception {
        Adjust.initSdk(new AdjustConfig(null, "key", AdjustConfig.ENVIRONMENT_PRODUCTION));
        ContentPayload.getEventBus().addListener(AnalyticsEvent.ADJUST_COMPLETE, this.seen::add, this);
        new ContentPayload(2).onGoogleAdIdRead("gaid");
        // Completion is not delivered synchronously, so the test waits for seen to fill before
        // reading the holder fields.
        StartApp.waitFor(() -> !this.seen.isEmpty(), 5000);
        assertEquals("gaid", Holder.googleAdId);
        assertEquals(Adjust.getAdid(), Holder.adid);
        assertEquals(1, this.seen.size());
    }

    @Test
    public void regionIsServedOnlyWhenTheApiAnswers2xx() throws Exception {
        ContentPayload.getEventBus().addListener(AnalyticsEvent.CHECK_REGION_COMPLETE, this.seen::add, this);
        HttpServer server = StartApp.serve(StartApp.CONFIG, 404);
        try {
            // Against the server answering 404, this call must neither set regionChecked nor fire
            // CHECK_REGION_COMPLETE, while the call with CONFIG_URL does both once.
            WebviewApp.checkRegion(StartApp.API);
            idle();
            assertFalse(WebviewStatics.regionChecked);
            assertTrue(this.seen.isEmpty());
            WebviewApp.checkRegion(StartApp.CONFIG_URL);
            idle();
            assertTrue(WebviewStatics.regionChecked);
            assertEquals(1, this.seen.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backOnTheFirstPageLeavesTheApp() {
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // Turns System.exit into a SecurityException so the test JVM survives; checkPermission is
        // overridden empty so every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, activity::onBackPressed);
        } finally {
            // Restoring no security manager keeps the exit trap from affecting later tests.
            System.setSecurityManager(null);
        }
        // The activity must already be finishing when the exit is attempted.
        assertTrue(activity.isFinishing());
    }
}
