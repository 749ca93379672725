/*
 * Wraps a response stream: string reads every remaining byte as UTF-8, and close closes the
 * stream. A second string call on the same body returns an empty string, because the stream is
 * already at its end.
 */
package http;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class HttpBody {
    public final InputStream stream;

    public HttpBody(InputStream stream) {
        this.stream = stream;
    }

    public String string() throws IOException {
        return new String(this.stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    public void close() throws IOException {
        this.stream.close();
    }
}
