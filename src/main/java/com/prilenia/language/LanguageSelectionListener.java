/*
 * Receives the outcome of the language dialog: a chosen language or a cancel.
 */
package com.prilenia.language;

public interface LanguageSelectionListener {
    void onLanguageSelected(Language language);

    void onCancelled();
}
