/*
 * Wraps a content payload and takes its string form from that payload.
 */
package viewcompat;

import app.events.ContentPayload;

public final class ContentInfoWrapper {
    public final ContentPayload compat;

    public ContentInfoWrapper(ContentPayload compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return this.compat.toString();
    }
}
