package com.prilenia.ui8.common.utils.text;

/**
 * Brings a list label into the form a search query is compared in.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * Trims the label, as the query it is compared with is trimmed; null becomes "".
     */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
