/*
 * Static helpers for two-way binding of the code in a CodeInputView. getInput reads the current
 * code, and bindInput installs the change listener and pushes a new code into the view.
 */
package com.prilenia.uipro.smartstart.manual.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import kotlin.jvm.internal.Intrinsics;

public final class CodeInputViewKt {
    @NonNull
    public static final String getInput(@NonNull CodeInputView view) {
        return view.getInput();
    }

    /**
     * The wrapping listener is set only when the two-way binding is present; otherwise the plain
     * input listener (which may be null) is set directly.
     */
    public static final void bindInput(@NonNull CodeInputView view, @NonNull String input, @Nullable final CodeInputView.InputListener inputListener, @Nullable final InverseBindingListener inverseBindingListener) {
        CodeInputView.InputListener listener = inputListener;
        if (null != inverseBindingListener) {
            listener = new CodeInputView.InputListener() {
                @Override
                public void onInputChanged(@NonNull String code) {
                    // The binding is notified before the caller's own listener runs.
                    inverseBindingListener.onChange();
                    if (null != inputListener) {
                        inputListener.onInputChanged(code);
                    }
                }
            };

        }
        view.setInputListener(listener);
        // The code is written only when it differs, so a value the view has just reported is not
        // written back into it.
        if (!Intrinsics.areEqual(input, view.getInput())) {
            view.setCode(input);
        }
    }
}
