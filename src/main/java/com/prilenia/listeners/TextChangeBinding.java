/*
 * Relays data binding's text-changed event to a callback, passing along the changed text and its
 * start, before and count values unchanged, prefixed by the index fixed at construction.
 */
package com.prilenia.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeBinding implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeCallback callback;
    final int index;

    public TextChangeBinding(TextChangeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.onTextChangedAt(index, s, start, before, count);
    }

    public interface TextChangeCallback {
        void onTextChangedAt(int index, CharSequence s, int start, int before, int count);
    }
}
