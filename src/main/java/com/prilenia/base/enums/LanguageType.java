/*
 * Defines the app's selectable languages, each with a display-name string resource, a language
 * code, a sort order and an enabled flag; fromName finds a constant by its name and falls back to
 * ENGLISH.
 */
package com.prilenia.base.enums;

import com.lordemex.android.R;

public enum LanguageType {

    ENGLISH(R.string.ui7_english, "en", 1, true),
    SPANISH(R.string.ui7_spanish, "es", 18, true),
    FRENCH(R.string.ui7_french, "fr", 8, true),
    GERMAN(R.string.ui7_german, "de", 3,false),
    PORTUGUESE(R.string.ui7_portuguese, "pt", 4,false);

    private final int stringResId;

    private final String languageCode;

    private final int sortOrder;

    private boolean enabled;

    LanguageType(int stringResId, String languageCode, int sortOrder,boolean enabled) {
        this.stringResId = stringResId;
        this.languageCode = languageCode;
        this.sortOrder = sortOrder;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getStringResId() {
        return stringResId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Matches the constant name ignoring case, not the language code: "spanish" gives SPANISH,
     * while "es" or any unknown text gives ENGLISH; strName must not be null.
     */
    public static LanguageType fromName(String strName) {
        for (LanguageType languageType : LanguageType.values()) {
            if (strName.equalsIgnoreCase(languageType.name())) {
                return languageType;
            }
        }

        return ENGLISH;
    }
}
