/*
 * Each instance keeps a content Uri, a description, a link Uri and a kind. The static fields are
 * process-wide and hold the Adjust adid and Google ad id that DispatchTask stores.
 */
package shared;

import android.content.ClipDescription;
import android.net.Uri;

public final class Holder {
    public static String adid;
    public static String googleAdId;
    public final int kind;
    public final Uri uri;
    public final ClipDescription description;
    public final Uri linkUri;

    public Holder(Uri uri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
