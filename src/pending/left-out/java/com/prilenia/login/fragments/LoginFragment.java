/*
 * Collects a user name and password, checks them locally and hands them to the backend login,
 * showing a progress dialog while the attempt runs. bindViews wires the buttons and the
 * show-password check box, restores the last saved credentials and applies the view state. A login
 * click runs validateInput, whose step code either starts the login (0) or opens a message dialog
 * (1 to 3). The hosting activity reports failure through showLoginFailed, which sets showError,
 * closes the progress dialog and refreshes the views.
 */
package com.prilenia.login.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.base.views.RegularEditText;
import com.prilenia.base.views.RegularTextView;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.login.dialogs.ForgotPasswordDialog;
import com.prilenia.setupwizard.activities.SetupWizardActivity;

/**
 * Login fragment that handles login.
 */

public class LoginFragment extends Fragment {

    protected RegularEditText usernameEditText;
    protected RegularEditText passwordEditText;
    protected TextView errorTextView;
    protected Button loginButton;


    /**
     * Set only by showLoginFailed and never cleared in this class, so after one failure the error
     * text stays visible on every later view update.
     */
    protected boolean showError;
    private BoldCheckBox showPasswordCheckBox;
    protected AlertMessageDialog messageDialog;
    protected ProgressDialog2 loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    protected void bindViews(View root) {
        final RegularTextView tvTitle = (RegularTextView) root.findViewById(R.id.titleTextView);
        tvTitle.setText(R.string.ui7_controls_login);

        usernameEditText = (RegularEditText) root.findViewById(R.id.usernameEditText);
        passwordEditText = (RegularEditText) root.findViewById(R.id.passwordEditText);

        showPasswordCheckBox = (BoldCheckBox) root.findViewById(R.id.showPasswordTextView);

        // Setup buttons
        loginButton = (Button) root.findViewById(R.id.loginButton);
        Button forgotPasswordButton = (Button) root.findViewById(R.id.forgotPasswordButton);
        Button setupUnitButton = (Button) root.findViewById(R.id.setupUnitButton);

        loginButton.setOnClickListener(loginClickListener);
        forgotPasswordButton.setOnClickListener(forgotPasswordClickListener);

        showPasswordCheckBox.setOnCheckedChangeListener(showPasswordCheckedListener);


        // The layout may lack this button, hence the null check; when the has_initial_setup_wizard
        // flag is false the button is hidden instead of wired.
        if (setupUnitButton != null) {
            if (getResources().getBoolean(R.bool.has_initial_setup_wizard))
                setupUnitButton.setOnClickListener(setupClickListener);
            else
                setupUnitButton.setVisibility(View.GONE);
        }

        errorTextView = (TextView) root.findViewById(R.id.errorTextView);

        // Credentials are restored before updateViewState so the cursor is placed at the end of
        // the restored password.
        restoreLastCredentials();
        updateViewState();

    }

    private View.OnClickListener loginClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            onLoginClicked();
        }
    };

    private View.OnClickListener forgotPasswordClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            new ForgotPasswordDialog(getActivity()).show();
        }
    };

    private View.OnClickListener setupClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            SetupWizardActivity.start(view.getContext(), false);
        }
    };

    private CompoundButton.OnCheckedChangeListener showPasswordCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Re-runs the whole view update, which also reapplies the error visibility.
            updateViewState();
        }
    };


    private void restoreLastCredentials() {
        BackendWrapper backed = BackendWrapper.getInstance();
        String lastUserName = backed.cppGetLastUserName();
        String lastPassword = backed.cppGetLastPassword();

        // Both values must be non-empty for either to be restored; if only one is saved, both
        // fields are cleared.
        if (lastUserName != null && lastUserName.length() > 0 && lastPassword != null && lastPassword.length() > 0) {
            // There are last credentials so restore them
            usernameEditText.setText(lastUserName);
            passwordEditText.setText(lastPassword);
        } else {
            // There are no last credentials so clear all
            usernameEditText.setText(null);
            passwordEditText.setText(null);
        }
    }

    /**
     * Update login screen view with respect to error state.
     */
    protected void updateViewState() {
        if (showError) {
            errorTextView.setVisibility(View.VISIBLE);
        } else {
            errorTextView.setVisibility(View.GONE);
        }

        // Check whether to set password visibility or hide it
        if (showPasswordCheckBox.isChecked()) {
            // No-suggestions is set in both branches, so only the masking changes when the box is
            // toggled.
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else {
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        // Places the cursor after the last character so toggling visibility leaves it at the end
        // of the text.
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    /**
     * Perform login
     */
    protected void performLogin() {
        BackendWrapper backend = BackendWrapper.getInstance();
        // Both fields are trimmed, matching how validateInput measured them.
        backend.cppLogin(usernameEditText.getText().toString().trim(), passwordEditText.getText().toString().trim(), true);
    }

    /**
     * Returns 0 when both trimmed fields meet the minimums, 1 for an empty user name, 2 for an
     * empty password and 3 when either is too short. Empty checks come first, so a blank user name
     * returns 1 even when the password is blank too. Example: user "bob" with password "secret"
     * gives 3, since 3 characters is below the user name minimum of 4.
     */
    protected int validateInput() {
        // Check for a valid username.
        if (usernameEditText.getText().toString().trim().length() == 0) {
            return 1;
        } else if (passwordEditText.getText().toString().trim().length() == 0) {
            // check Password
            return 2;
        } else if (usernameEditText.getText().toString().trim().length() >= 4 && passwordEditText.getText().toString().trim().length() >= 5) {
            return 0;
        } else {
            return 3;
        }
    }

    /**
     * Called when login button is clicked
     */
    protected void onLoginClicked() {
        int validationResult = validateInput();
        if (validationResult == 0) {
            startLogin();
        } else {
            showValidationError(validationResult);
        }
    }

    /**
     * Starts login functionality
     */
    protected void startLogin() {
        // The dialog is shown before the backend call; it is closed by showLoginFailed or when the
        // fragment is destroyed.
        showLoadingDialog();
        performLogin();
    }

    /**
     * Show validation error
     * @param step validation step
     */
    protected void showValidationError(int step) {
        // Closes any message still on screen so only one is open at a time.
        dismissMessageDialog();

        messageDialog = new AlertMessageDialog(getActivity());
        messageDialog.show();

        // onLoginClicked calls this only with codes 1 to 3, since 0 starts the login instead.
        switch (step) {
            case 3: // Minimum characters for field not met
                messageDialog.setTitleAndMessage(getString(R.string.login_error), getString(R.string.login_valid_msg));
                break;
            case 2: // Password empty
                messageDialog.setTitleAndMessage(getString(R.string.login_error), getString(R.string.login_valid_no_password));
                // Focus moves to the field that needs input.
                passwordEditText.requestFocus();
                break;
            case 1: // Username empty
                messageDialog.setTitleAndMessage(getString(R.string.login_error), getString(R.string.login_valid_no_user));
                usernameEditText.requestFocus();
                break;
        }
    }

    protected void dismissMessageDialog() {
        // Dismissed only when attached and showing; otherwise the reference is kept.
        if (!isDetached() && messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    public void showLoadingDialog() {
        // Replaces a showing dialog so repeated login attempts do not stack them.
        dismissLoadingDialog();

        loadingDialog = new ProgressDialog2(getActivity());
        loadingDialog.showProgress(getString(R.string.ui7_please_wait), getString(R.string.kLoading));
    }

    protected void dismissLoadingDialog() {
        if (!isDetached() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    public void showLoginFailed() {
        // Set before updateViewState so that refresh shows the error text.
        showError = true;

        dismissLoadingDialog();
        updateViewState();

        onLoginStateChanged();
    }

    /**
     * Empty here; called after each failure report so subclasses can react.
     */
    protected void onLoginStateChanged() {
    }
}
