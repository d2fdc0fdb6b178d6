/*
 * Fixed brand list, each constant carrying a lowercase string key exposed through getKey.
 */
package com.prilenia.util;

public enum Brand {
    MIOS("mios"),
    CONSTELLATION("constellation"),
    VIRTUALHUB("virtualhub"),
    FERNSBY("fernsby"),
    COMED("comed"),
    SIGNATURE("signature"),
    GRABER("graber"),
    BALI("bali"),
    VERA("vera"),
    HORUS("horus");

    private final String key;

    public final String getKey() {
        return key;
    }

    Brand(String key) {
        this.key = key;
    }
}
