/*
 * Inflates confirm_password_error_view_ui8 through DataBindingUtil and checks that the generated
 * binding is ConfirmPasswordErrorViewUi8BindingImpl. It then checks that a PasswordInput's text
 * reaches the layout's second child once the pending bindings run.
 */
package com.prilenia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.lordemex.android.R;
import com.prilenia.ui8.passwordvalidation.PasswordInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first-commit layout inflated through DataBindingUtil and the merged mapper shows its view model. */
@RunWith(RobolectricTestRunner.class)
public class PasswordValidationBindingTest {

    @Test
    public void changedMessageShowsInTheBoundView() {
        Context context = RuntimeEnvironment.getApplication();
        PasswordValidationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.confirm_password_error_view_ui8, new LinearLayout(context), false);
        assertTrue(binding instanceof ConfirmPasswordErrorViewUi8BindingImpl);

        PasswordInput input = new PasswordInput();
        binding.setViewModel(input);
        input.text.set("Too short");
        // Bindings are applied lazily; executePendingBindings pushes the changed text into the
        // view now instead of on the next frame.
        binding.executePendingBindings();

        LinearLayout root = (LinearLayout) binding.getRoot();
        // The message TextView is the root's child at index 1 in this layout.
        assertEquals("Too short", ((TextView) root.getChildAt(1)).getText().toString());
    }
}
