/*
 * Turns a File into a content Uri via FileProvider with a fixed authority; files outside the
 * provider's configured paths throw IllegalArgumentException.
 */
package com.prilenia.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriHelper {

    public static Uri getFileUri(File file, Context context) {
        Uri uri = FileProvider.getUriForFile(context, "com.lordemex.android.fileprovider", file);
        return uri;
    }
}
