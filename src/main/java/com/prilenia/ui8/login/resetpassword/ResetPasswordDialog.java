/*
 * A dialog that asks for a username or e-mail to reset a password. onCreateDialog builds the
 * binding and view model and watches both inputs so the submit flag follows their content.
 * Submitting hands the view model's values to the presenter. The presenter validates them and
 * calls back into showError, showConfirmDialog, showProgressBar and close. The confirmation answer
 * goes back to the presenter as a boolean.
 */
package com.prilenia.ui8.login.resetpassword;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.EditText;

import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.databinding.ForgotPasswordBinding;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

import rx.functions.Action1;

public class ResetPasswordDialog extends BaseScreenFragment<ResetPasswordPresenter> implements ResetPasswordView {

  private ForgotPasswordBinding binding;

  private void addTextWatcher(EditText editText) {
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitState();
      }
    };
    editText.addTextChangedListener(textWatcher);
  }

  /**
   * Takes the values from the view model's field states, not from the EditTexts directly.
   */
  private void requestReset() {
    getPresenter().resetPassword(binding.getViewModel().username.text.get(), binding.getViewModel().email.text.get());
  }

  /**
   * Disables submit only when each field is null, empty or exactly one space. For example, "" with
   * " " disables it, while "a" with "" or two spaces with "" enables it.
   */
  private void updateSubmitState() {
    Editable usernameText = binding.passwordInput.getText();
    Editable emailText = binding.emailInput.getText();
    if ((usernameText == null || usernameText.toString().isEmpty() || usernameText.toString().equals(" "))
        && (emailText == null || emailText.toString().isEmpty() || emailText.toString().equals(" "))) {
      binding.getViewModel().submitEnabled.set(false);
    } else {
      binding.getViewModel().submitEnabled.set(true);
    }
  }

  @Override
  protected ResetPasswordPresenter createViewModel() {
    return new ResetPasswordPresenterImpl(this);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = requireActivity().getLayoutInflater();
    binding = ForgotPasswordBinding.inflate(inflater);
    // The username field is enabled unless the feature flag hides it.
    binding.setViewModel(new ResetPasswordViewModel(!FeatureFlags.isUsernameHidden()));
    // The binding's password listener submits the request, and its email listener dismisses the
    // dialog.
    binding.setPasswordListener(() -> requestReset());
    binding.setEmailListener(() -> close());

    // Watchers are attached after setViewModel, because updateSubmitState reads
    // binding.getViewModel().
    addTextWatcher(binding.passwordInput);
    addTextWatcher(binding.emailInput);
    AlertDialog dialog = new AlertDialog.Builder(inflater.getContext()).setView(binding.getRoot()).create();
    // Removes the title and makes the window transparent, so only the bound layout's own
    // background shows.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    return dialog;
  }

  @Override
  public void showConfirmDialog(final Action1<Boolean> onResult) {
    new MessageDisplay.MessageBuilder(getContext())
        .setResultListener(result -> {
          // Only POSITIVE counts as confirmation; NEGATIVE or any other result is passed on as
          // false.
          onResult.call(result == MessageDisplay.ButtonType.POSITIVE);
        }).setStyle(MessageDisplay.MessageStyle.DIALOG)
        .setDuration(MessageDisplay.Duration.INDEFINITE)
        .setTitleRes(R.string.ui7_account_reset_password)
        .setMessageRes(R.string.ui7_account_confirm_reset_password)
        .setPositiveRes(android.R.string.yes)
        .setNegativeRes(android.R.string.no).show();
  }

  @Override
  public void close() {
    dismiss();
  }

  @Override
  public void showProgressBar(final boolean active) {
    // Reuses the inherited progress display with the loading message.
    showProgressBar(active, R.string.ui7_loading_please_wait);
  }

  @Override
  public void showError(int errorType) {
    // Does nothing if the dialog was never built. Otherwise it hides the keyboard, and codes other
    // than 0 and 1 do nothing more.
    if (binding != null) {
      KeyboardUtils.INSTANCE.hideKeyboard(getView());
      switch (errorType) {
        case 0: // both fields empty
          KeyboardUtils.INSTANCE.shakeView(binding.passwordLayout);
          break;
        case 1: // invalid e-mail
          KeyboardUtils.INSTANCE.shakeView(binding.emailLayout);
          break;
      }
    }
  }
}
