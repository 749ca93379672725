/*
 * Read access to content info: its clip, flags, source and the wrapped platform object.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
