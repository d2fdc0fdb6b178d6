/*
 * Restricts an AutoCompleteTextView to the toString values of a list. isValid accepts only an
 * exact match. fixText replaces the text with the item that matches it ignoring case and
 * surrounding whitespace, or with an empty string. For example, with items "Red" and "Blue", the
 * text " blue " is invalid and is fixed to "Blue", while "Green" is fixed to "".
 */
package com.prilenia.common.views;

import android.widget.AutoCompleteTextView;

import java.util.List;

public class ListAutoCompleteValidator<Type> implements AutoCompleteTextView.Validator {

    private final List<Type> items;

    public ListAutoCompleteValidator(List<Type> items) {
        this.items = items;
    }

    private int indexOfExact(CharSequence s) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().contentEquals(s)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfIgnoreCase(CharSequence s) {
        // Trimming happens only here, so isValid rejects text that fixText would still accept.
        final String input = String.valueOf(s).trim();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equalsIgnoreCase(input)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CharSequence fixText(CharSequence s) {
        final int i = indexOfIgnoreCase(s);
        if (i > -1) {
            return items.get(i).toString();
        }
        return "";
    }

    @Override
    public boolean isValid(CharSequence s) {
        final int i = indexOfExact(s);
        return i > -1;
    }
}
