/*
 * Handles the forgot password form: the user types a name, a background task checks it, and an
 * error or success message is shown. A click on the get-password button starts a task tagged with
 * TASK. onStarted opens a progress dialog, reads the text field and hides old messages.
 * computeResult checks the captured name, and onResult closes the dialog and shows one of the two
 * messages. The name reaches computeResult only through the userName field set in onStarted, so
 * that step must come first.
 */
package com.prilenia.login.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.ui.listeners.ClickListener;
import com.lordemex.shared.utils.NameValidator;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.async.BackgroundCallback;
import com.prilenia.async.BackgroundTask;

public class ForgotPasswordFragment extends Fragment implements BackgroundCallback {

    /**
     * Task type passed to BackgroundTask and switched on in each callback; any other value falls
     * to the default branches and does nothing.
     */
    private static final int TASK = 1;

    private EditText userNameEditText;

    private TextView errorTextView;
    private TextView successTextView;

    private ProgressDialog2 loadingDialog;

    /**
     * Captured from the text field in onStarted so computeResult can check it without touching
     * views.
     */
    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    private void bindViews(View root) {
        TextView tv = (TextView) root.findViewById(R.id.titleTextView);
        if (tv != null) {
            tv.setText(R.string.login_forgot_password);
        }

        userNameEditText = (EditText) root.findViewById(R.id.userNameText);
        errorTextView = (TextView) root.findViewById(R.id.errorTextView);
        successTextView = (TextView) root.findViewById(R.id.successTextView);

        Button b = (Button) root.findViewById(R.id.getPasswordButton);
        b.setOnClickListener(new ClickListener() {
            @Override
            public void clickEvent(View view) {
                // Each click starts a new task, with this fragment as the callback for every
                // stage.
                new BackgroundTask(ForgotPasswordFragment.this, TASK).start();
            }
        });

        b = (Button) root.findViewById(R.id.backToLoginButton);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    protected void dismissLoadingDialog() {
        // Dismisses only when attached and on screen; the field is cleared only in that case, so a
        // dialog that is not showing stays referenced until replaced.
        if (!isDetached() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onStarted(int taskType) {
        // Closes a dialog left from an earlier click before creating a new one, so repeated taps
        // do not stack dialogs.
        dismissLoadingDialog();

        loadingDialog = new ProgressDialog2(getActivity());
        loadingDialog.showProgress(getString(R.string.ui7_please_wait), getString(R.string.kLoading));
        // Cleared first so an unknown task type leaves an empty name rather than one from a
        // previous run.
        userName = "";

        switch (taskType) {
            case TASK:
                userName = userNameEditText.getText().toString();
                errorTextView.setVisibility(View.GONE);
                successTextView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public Object computeResult(int taskType) {
        Object result = null;
        switch (taskType) {
            case TASK:
                // No request is made here: the result is a bare non-null marker when NameValidator
                // accepts the name, and stays null otherwise.
                if (NameValidator.isValid(userName)) {
                    result = new Object();
                }
                break;

            default:
                break;
        }
        return result;
    }

    @Override
    public void onResult(int taskType, Object result) {
        dismissLoadingDialog();

        switch (taskType) {
            case TASK:
                // A null result, from a rejected name, shows the error text; any non-null value
                // shows the success text.
                if (result == null) {
                    errorTextView.setVisibility(View.VISIBLE);
                } else {
                    successTextView.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }
}
