/*
 * Builder contract for content info: set the extras, link Uri and flags, then build a wrapper.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilderCompat {
    ContentInfoWrapper build();

    void setExtras(Bundle bundle);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
