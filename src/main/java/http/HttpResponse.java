/*
 * Holds a status code and an optional body; get performs a blocking GET with 10-second connect and
 * read timeouts.
 */
package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpResponse {
    public final int code;
    public final HttpBody body;

    public HttpResponse(int code, HttpBody body) {
        this.code = code;
        this.body = body;
    }

    // A plain GET; the body is kept only for a 2xx answer.
    public static HttpResponse get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getResponseCode sends the request and waits for the status line; a timeout or network
        // failure surfaces as an IOException.
        int code = connection.getResponseCode();
        if (200 <= code && code < 300) {
            return new HttpResponse(code, new HttpBody(connection.getInputStream()));
        }
        // A non-2xx answer releases the connection at once and returns a null body, so callers
        // must null-check body; for example, a 404 gives code 404 and body null.
        connection.disconnect();
        return new HttpResponse(code, null);
    }
}
