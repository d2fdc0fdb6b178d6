/*
 * Passes each code change from a CodeInputView to a callback, tagged with the index given at
 * construction so one callback can serve several inputs.
 */
package com.prilenia.listeners;

import com.prilenia.uipro.smartstart.manual.views.CodeInputView;

public final class CodeInputBinding implements CodeInputView.InputListener {
    final CodeInputCallback callback;
    final int index;

    public CodeInputBinding(CodeInputCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onInputChanged(String code) {
        callback.onCodeEntered(index, code);
    }

    public interface CodeInputCallback {
        void onCodeEntered(int index, String code);
    }
}
