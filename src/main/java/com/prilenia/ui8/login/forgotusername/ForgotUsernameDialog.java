/*
 * Shows the forgot-username form as a title-less AlertDialog with a transparent window, and passes
 * the entered text to the ForgotUsernamePresenter built in createViewModel. The binding is only
 * created in onCreateDialog, so hideKeyboard checks it for null before it touches any view. The
 * presenter closes the dialog through closeDialog once a reminder request finishes.
 */
package com.prilenia.ui8.login.forgotusername;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.databinding.ForgotUsernameBinding;
import com.prilenia.devicegroups.KeyboardUtils;

/**
 * Forgot my username dialog
 */
public class ForgotUsernameDialog extends BaseScreenFragment<ForgotUsernameActions> implements ForgotUsernameView {

    private ForgotUsernameBinding binding;

    private void submitUsername() {
        // Reads the text from the holder's FieldState at the moment of submission, not a cached
        // copy.
        getPresenter().submitUsername(binding.getForgotViewModel().form.text.get());
    }

    @Override
    public void hideKeyboard() {
        if (binding != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            keyboardUtils.hideKeyboard(getView());
            keyboardUtils.clearFocus(binding.usernameLayout);
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    protected ForgotUsernameActions createViewModel() {
        return new ForgotUsernamePresenter(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        binding = ForgotUsernameBinding.inflate(inflater);
        binding.setForgotViewModel(new ForgotUsernameHolder());
        // The layout's callback is wired to submitUsername, so a submit in the form reaches the
        // presenter.
        binding.setForgotCallbacks(this::submitUsername);
        AlertDialog dialog = new AlertDialog.Builder(inflater.getContext()).setView(binding.getRoot()).create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
