/*
 * Builds and keeps a platform InputContentInfo from a content Uri, its clip description and an
 * optional link Uri.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {
    public final InputContentInfo info;

    public InputContentHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.info = new InputContentInfo(uri, clipDescription, linkUri);
    }
}
