/*
 * Immutable holder for the text of one chat message in the list.
 */
package com.prilenia.ui8.voichat;

/**
 * Text view data.
 */
public final class TextViewData {
    private final String text;

    public TextViewData(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
