/*
 * String helpers for parsing JSON with Moshi, for checking input formats against regular
 * expressions that must match the whole string, and for removing double square brackets around
 * inline text.
 */
package com.prilenia.ui8.dashboard.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class StringsKt {

    public static final <T> T fromJson(String json, Class<T> clazz) throws IOException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // A new Moshi instance is built on each call. fromJson throws IOException on malformed
        // input and can return null for a JSON null.
        return new Moshi.Builder().build().adapter(clazz).fromJson(json);
    }

    public static final boolean isFourDigits(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // matches() needs the whole string to fit, so "1234" passes while "12345" and "12a4" fail.
        return Pattern.compile("[0-9]{4}").matcher(text).matches();
    }

    public static final boolean isValidEmail(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static final boolean isAlphanumericKey16(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Exactly 16 lowercase letters or digits; any uppercase letter fails.
        return Pattern.compile("[a-z0-9]{16}").matcher(text).matches();
    }

    public static final boolean isValidPassword(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Length 8 to 100, using letters, digits, underscore and the listed punctuation only;
        // spaces fail.
        return Pattern.compile("^([a-zA-Z0-9_@$^`,.|%;~()/{}:?\\[\\]=+#!-]){8,100}$").matcher(text).matches();
    }

    public static final String stripDoubleBrackets(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Each lazily matched [[...]] span loses all its square brackets, so "a [[b]] c" becomes
        // "a b c". Text without "[[" is returned unchanged.
        return kotlin.text.StringsKt.contains(text, "[[", false) ? new kotlin.text.Regex("\\[\\[.*?]]").replace(text, match -> {
            Intrinsics.checkNotNullParameter(match, "match");
            String value = match.getValue();
            return new kotlin.text.Regex("\\[|]").replace(value, "");
        }) : text;
    }
}
