/*
 * Shows the account-restriction dialog, whose cancelable flag travels in its arguments. When
 * cancelable, the dismiss button is labelled Cancel and simply closes the dialog; otherwise it is
 * labelled Logout and starts a unit disconnect. The disconnect shows a progress dialog on
 * subscribe and hides it when it finishes, and a failure clears the session data.
 */
package com.prilenia.restrictions.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.prilenia.async.BackgroundCallback;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.core.AppUtils;
import com.prilenia.restrictionsfreeversion.views.AccountRestrictionLayout;
import com.prilenia.restrictionsfreeversion.views.UpdatePaidAccountLayout;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.DisconnectUnitUseCase;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AccountRestrictionDialogFragment extends DialogFragment implements UpdatePaidAccountLayout.PaidAccountListener, BackgroundCallback {
    private static final String TAG = AccountRestrictionDialogFragment.class.getName();
    private ProgressDialog2 progressDialog;
    @Inject
    DisconnectUnitUseCase presenter;

    /**
     * The flag is read back from arguments, so it survives recreation of the fragment.
     */
    public static AccountRestrictionDialogFragment newInstance(boolean isCancelable) {
        AccountRestrictionDialogFragment fragment = new AccountRestrictionDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_DIALOG_CANCELABLE", isCancelable);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isCancelableByArguments() {
        // Missing arguments count as not cancelable.
        return getArguments() != null && getArguments().getBoolean("IS_DIALOG_CANCELABLE", false);
    }

    /**
     * Runs when the disconnect is subscribed, not when it completes, and only opens the progress
     * dialog.
     */
    private void onLogoutRequestCompleted(Disposable disposable) throws Exception {
        onStarted(0);
    }

    @Override
    public CharSequence getDismissButtonLabel() {
        // Falls back to the context from Injection when the fragment has no context.
        Context context = getContext() == null ? Injection.provideContext() : getContext();
        return context.getText(isCancelableByArguments() ? R.string.ui7_controls_cancel : R.string.ui7_controls_logout);
    }

    /**
     * Clears session data as the background work and returns no result.
     */
    @Override
    public Object computeResult(int i) {
        AppUtils.clearSessionData();
        return null;
    }

    /**
     * Any dialog still showing is dismissed first, so repeated starts leave a single dialog; the
     * argument is ignored.
     */
    @Override
    public void onStarted(int i) {
        ProgressDialog2 progressDialog2 = this.progressDialog;
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        this.progressDialog = new ProgressDialog2(getContext());
        this.progressDialog.showProgress(getContext().getString(R.string.ui7_please_wait), getContext().getString(R.string.kLoading));
    }

    /**
     * Only dismisses the progress dialog; the id and result are ignored.
     */
    @Override
    public void onResult(int i, Object obj) {
        ProgressDialog2 progressDialog2 = this.progressDialog;
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyProvider.instance.getAppComponent().injectAccountRestrictionDialog(this);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.Dialog95);
        // Back press and outside taps follow the same flag as the dismiss button.
        setCancelable(isCancelableByArguments());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_account_restriction, container, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        // Button callbacks are wired only when the layout's root is an AccountRestrictionLayout.
        if (view instanceof AccountRestrictionLayout) {
            ((AccountRestrictionLayout) view).setButtonListener(this);
        }
    }

    @Override
    public void onDismiss() {
        if (isCancelableByArguments()) {
            dismiss();
        } else {
            // disconnectUnit clears the session once the unit is disconnected; a failed
            // disconnect still logs out.
            this.presenter.disconnectUnit().doOnSubscribe(disposable -> onLogoutRequestCompleted(disposable))
                    .doFinally(() -> onResult(0, null))
                    .subscribe(() -> { }, throwable -> AppUtils.clearSessionData());
        }
    }
}
