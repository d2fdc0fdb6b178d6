/*
 * Caches typefaces loaded from app assets, keyed by file name, so each font file is loaded once
 * per process. loadTypeface is only an alias for get.
 */
package com.prilenia.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public final class TypefaceCache {

    private static HashMap<String, Typeface> typefaces;

    public static Typeface get(AssetManager assetMgr, String filename) {
        // The map is created on the first call.
        if (typefaces == null) {
            typefaces = new HashMap<>();
        }

        if (typefaces.containsKey(filename)) {
            return typefaces.get(filename);
        }

        // If loading throws, nothing is stored, so the next call tries again. The key is the file
        // name alone, so calls with different AssetManagers share entries.
        Typeface typeface = Typeface.createFromAsset(assetMgr, filename);
        typefaces.put(filename, typeface);

        return typeface;
    }

    public static Typeface loadTypeface(AssetManager assetMgr, String filename) {
        return get(assetMgr, filename);
    }
}
