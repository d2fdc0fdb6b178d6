package com.prilenia.common.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for watchers that react only to the edited text: subclasses override
 * afterTextChanged; the other callbacks do nothing.
 */
public abstract class EditableTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
