/*
 * Lists the selectable languages, each with a display-name string resource, a language code, a
 * numeric id and an availability flag; fromId and fromName map stored values back to a constant
 * and fall back to ENGLISH when nothing matches.
 */
package com.prilenia.language;

import com.lordemex.android.R;

public enum Language {
    ENGLISH(R.string.ui7_english, "en", 1, true),
    SPANISH(R.string.ui7_spanish, "es", 18, true),
    FRENCH(R.string.ui7_french, "fr", 8, true),
    GERMAN(R.string.ui7_german, "de", 3, false),
    PORTUGUESE(R.string.ui7_portuguese, "pt", 4, false);

    private final int nameRes;
    private final String code;
    private final int id;
    private boolean available;

    Language(int nameRes, String code, int id, boolean available) {
        this.nameRes = nameRes;
        this.code = code;
        this.id = id;
        this.available = available;
    }

    public static Language fromId(int id) {
        for (Language language : Language.values()) {
            if (id == language.id) {
                return language;
            }
        }
        return Language.ENGLISH;
    }

    /**
     * Matches the constant name, not the code, ignoring case: "spanish" gives SPANISH, but "es"
     * gives ENGLISH.
     */
    public static Language fromName(String name) {
        for (Language language : Language.values()) {
            if (name.equalsIgnoreCase(language.name())) {
                return language;
            }
        }
        return Language.ENGLISH;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isAvailable() {
        return available;
    }
}
