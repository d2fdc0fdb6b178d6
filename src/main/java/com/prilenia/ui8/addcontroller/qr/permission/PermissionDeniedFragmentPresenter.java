package com.prilenia.ui8.addcontroller.qr.permission;

import com.prilenia.presenter.BasePresenter;

/**
 * Holds the dialog text and pushes it to the view on each onViewResumed, so the message is set again
 * whenever the screen restarts.
 */
public class PermissionDeniedFragmentPresenter extends BasePresenter<PermissionDeniedView> implements PermissionDeniedPresenter {
    private final String message;

    PermissionDeniedFragmentPresenter(PermissionDeniedView presenterView, String permissionMsgToRequest) {
        super(presenterView);
        this.message = permissionMsgToRequest;
    }

    @Override
    public void onSettingsClicked() {
        presenterView.openSettings();
    }

    @Override
    public void onDismissClicked() {
        presenterView.dismissDialog();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        presenterView.setMessage(message);
    }
}
