// Stands in for the unserved ExoPlayer library (com.google.android.exoplayer2): a camera clip is
// played by a device here, so this item only holds its address.
package com.google.android.exoplayer2;

import android.net.Uri;

/** A clip to play. */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
