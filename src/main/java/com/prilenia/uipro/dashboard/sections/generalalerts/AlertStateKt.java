/*
 * Keeps static state shared by general-alert code in the process: a cached string that any caller
 * can read or replace, starting null, and one precompiled Pattern that matches a single literal
 * space, reused instead of compiling it again.
 */
package com.prilenia.uipro.dashboard.sections.generalalerts;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public final class AlertStateKt {

    private static String cachedValue;

    // get a precompiled regex Pattern that can be reused
    @NonNull
    private static final Pattern splitPattern = Pattern.compile(" ", Pattern.LITERAL);

    @NonNull
    public static final Pattern getSplitPattern() {
        return splitPattern;
    }

    public static final String getCachedValue() {
        return cachedValue;
    }

    public static final void setCachedValue(String value) {
        cachedValue = value;
    }

}
