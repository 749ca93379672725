/*
 * A static block reads config_url from strings.xml, the stub config, and that config's api value.
 * serve answers on config_url's loopback port, with the config for .json paths and a chosen status
 * for everything else. launch starts the activity registered as launcher and polls, draining the
 * main looper, until its WebView reports a loaded URL or time runs out.
 */
package com.webshell.app.qrgrass;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

// The start command (see README): serves stubs/config.json and launches the app as a user would.
// Not a test: left out of the default run. The tests use its server and launch.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    public static final String CONFIG;
    public static final String API;
    public static final String CONFIG_URL;

    static {
        try {
            String strings = Files.readString(Path.of("src/main/res/values/strings.xml"));
            // The regex keeps only the text of the config_url string element; if no element
            // matches, replaceAll returns the whole file unchanged.
            CONFIG_URL = strings.replaceAll("(?s).*name=\"config_url\">([^<]*)<.*", "$1");
            CONFIG = Files.readString(Path.of("stubs/config.json"));
            API = new JSONObject(CONFIG).getString("api");
        } catch (Exception e) {
            // Any failure here fails class initialization, so every use of this class errors.
            throw new IllegalStateException(e);
        }
    }

    // Serves the config for paths ending in .json, apiCode for the others, on config_url's loopback port.
    public static HttpServer serve(String config, int apiCode) throws IOException {
        // A config_url without an explicit port gives -1 from getPort, which InetSocketAddress
        // rejects.
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(CONFIG_URL).getPort());
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", exchange -> {
            // Config requests are told apart only by the .json path suffix, so an api path ending
            // in .json would receive the config instead.
            boolean isConfig = exchange.getRequestURI().getPath().endsWith(".json");
            byte[] body = (isConfig ? config : "<html></html>").getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which can exceed the character count.
            exchange.sendResponseHeaders(isConfig ? 200 : apiCode, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Each round drains the main looper so that posted tasks such as the page load can run; on
     * timeout it simply returns, and the caller checks the result.
     */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // Launches the launcher activity and returns the URL its WebView loaded, or null.
    public static String launch(long millis) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry, and the cast requires it to be
        // WebviewActivity or a subclass of it.
        Class<WebviewActivity> type = (Class<WebviewActivity>) Class.forName(intent.getComponent().getClassName());
        WebviewActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null, millis);
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serve(CONFIG, 200);
        try {
            // Prints null when nothing loaded within 20 seconds.
            System.out.println("Loaded: " + launch(20000));
        } finally {
            // Stops with no delay, freeing the port for later runs.
            server.stop(0);
        }
    }
}
