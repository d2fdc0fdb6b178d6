/*
 * Implements the activity-level message view with Snackbars, a ProgressDialog and a
 * StickyAlertBar, building the first two through MessageDisplay.MessageBuilder. It holds one
 * Snackbar and one ProgressDialog reference. Each new Snackbar first dismisses the shown one, and
 * a progress request is ignored while a dialog is already showing. Snackbars anchor to a view
 * resolved lazily from the activity: a coordinator layout if present, otherwise the content root.
 * The navigation, machine-state and network callbacks other than login do nothing here.
 */
package com.prilenia.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.prilenia.dialog.LoginNavigator;
import com.prilenia.dialog.MessageDisplay;
import com.lordemex.android.R;

public class SnackbarMessagePresenter implements AnchoredMessageView {

    private final Activity activity;
    private View anchorView;
    private Snackbar snackbar;
    private ProgressDialog progressDialog;
    private final StickyAlertBar stickyController;
    private int stickyOffset = 40;

    public SnackbarMessagePresenter(Activity screen) {
        this.activity = screen;
        stickyController = new StickyAlertBar(screen);
    }

    /**
     * Clears the field only when the Snackbar is still shown; one that has timed out stays
     * referenced until it is replaced.
     */
    private void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Resolved once and cached; setAnchorView replaces the cache.
     */
    private View getAnchorView() {
        if (anchorView == null) {
            anchorView = resolveAnchorView(null);
        }
        return anchorView;
    }

    /**
     * Only a CoordinatorLayout argument is kept as is. Anything else, including null, is swapped
     * for the activity's view with id coordinator, or android.R.id.content if there is none.
     * Example: setAnchorView(someButton) ends up anchoring to the coordinator, not the button.
     */
    private View resolveAnchorView(View candidateView) {
        if (!(candidateView instanceof CoordinatorLayout)) {
            candidateView = this.activity.findViewById(R.id.coordinator);

            if (candidateView == null) {
                candidateView = this.activity.findViewById(android.R.id.content);
            }
        }

        return candidateView;
    }

    @Override
    public void setAnchorView(View anchorView) {
        this.anchorView = resolveAnchorView(anchorView);
    }

    @Override
    public void hideStickyMessage() {
        this.stickyController.hide();
    }

    synchronized void showIndefiniteMessage(String message) {
        dismissSnackbar();
        // Same Snackbar as showMessageText but INDEFINITE, so it stays until the Dismiss action or
        // the next message. The empty listener is needed because buildSnackbar adds the Dismiss
        // action only when a listener is set, and tapping the action closes the Snackbar. With a
        // null anchor, show() returns null and the field becomes null.
        this.snackbar = ((Snackbar) new MessageDisplay.MessageBuilder(getAnchorView())
                .setMessage(message)
                .setStyle(MessageDisplay.MessageStyle.SNACK_BAR)
                .setDuration(MessageDisplay.Duration.INDEFINITE)
                .setTextColor(com.lordemex.android.R.color.white)
                .setBackgroundColorRes(com.lordemex.android.R.color.black)
                .setPositiveRes(com.lordemex.android.R.string.dismiss)
                .setResultListener((MessageDisplay.ButtonType buttonType) -> {
                })
                .setCancelable(false)
                .show());
    }

    public synchronized void showMessageRes(int resId) {
        showMessageText(activity.getString(resId));
    }

    @Override
    public void openLoginScreen() {
        // Navigates only when LoginNavigator reports the activity is not already the login screen.
        if (!LoginNavigator.isOnLoginScreen(this.activity)) {
            LoginNavigator.navigateToLogin(this.activity);
        }
    }
    @Override
    public void setTitle(CharSequence title) {
        activity.setTitle(title);
    }

    @Override
    public void showMessage(int msgId) {
        showMessageRes(msgId);
    }

    @Override
    public void showMessageManualDismiss(int messageResId) {
        showIndefiniteMessageRes(messageResId);
    }

    @Override
    public void showProgressBar(boolean displayIndicator) {
        // The default text is the loading string; cancelable stays false through the builder
        // default.
        showProgressBar(displayIndicator, com.lordemex.android.R.string.ui7_loading_please_wait);
    }

    @Override
    public void showStickyMessage(int msgId) {
        stickyController.show(msgId);
    }

    synchronized void showIndefiniteMessageRes(int resId) {
        showIndefiniteMessage(this.activity.getString(resId));
    }

    @Override
    public synchronized void showMessageText(String message) {
        dismissSnackbar();
        // LONG duration, white text on black, with a Dismiss action; showMessage and
        // showMessageRes end here too.
        snackbar = ((Snackbar) new MessageDisplay.MessageBuilder(getAnchorView())
                .setMessage(message)
                .setStyle(MessageDisplay.MessageStyle.SNACK_BAR)
                .setDuration(MessageDisplay.Duration.LONG)
                .setTextColor(com.lordemex.android.R.color.white)
                .setBackgroundColorRes(com.lordemex.android.R.color.black)
                .setPositiveRes(com.lordemex.android.R.string.dismiss)
                .setResultListener((MessageDisplay.ButtonType buttonType) -> {
                })
                .setCancelable(false)
                .show());
    }
    @Override
    public void setTitle(int titleResId) {
        this.activity.setTitle(titleResId);
    }

    @Override
    public void showProgressBar(boolean displayIndicator, int messageResId) {
        if (displayIndicator) {
            // A request while a dialog is showing keeps that dialog, message included; hiding
            // dismisses it and drops the reference, so the next show builds a fresh one. Example:
            // show(true, A) then show(true, B) still shows A.
            if (this.progressDialog == null || !progressDialog.isShowing()) {
                // A messageResId of 0 or less makes setMessageRes throw IllegalStateException.
                this.progressDialog = (ProgressDialog) new MessageDisplay.MessageBuilder(getAnchorView())
                        .setMessageRes(messageResId)
                        .setStyle(MessageDisplay.MessageStyle.PROGRESS_DIALOG)
                        .show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * These three callbacks do nothing in this implementation.
     */
    @Override
    public void displayMachineState() {
    }

    @Override
    public void onControllerNetworkChanged(boolean isOnline) {
    }

    @Override
    public void openControllersScreen() {
    }

    @Override
    public void showProgressBar(boolean displayIndicator, boolean dismissEnabled) {
        // dismissEnabled becomes the dialog's cancelable flag.
        showProgressBar(displayIndicator, com.lordemex.android.R.string.ui7_loading_please_wait, dismissEnabled);
    }

    @Override
    public void showProgressBar(boolean displayIndicator, int messageResId, boolean dismissEnabled) {
        if (displayIndicator) {
            // Same flow as the two-argument overload plus cancelable; the flag of a dialog that is
            // already showing is not updated.
            if (this.progressDialog == null || !progressDialog.isShowing()) {
                this.progressDialog = (ProgressDialog) new MessageDisplay.MessageBuilder(getAnchorView())
                        .setMessageRes(messageResId)
                        .setStyle(MessageDisplay.MessageStyle.PROGRESS_DIALOG)
                        .setCancelable(dismissEnabled)
                        .show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }
}
