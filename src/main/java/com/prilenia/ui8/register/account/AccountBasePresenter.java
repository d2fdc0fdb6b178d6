package com.prilenia.ui8.register.account;

import com.prilenia.presenter.BasePresenter;

/**
 * Base presenter for setup account screens.
 */
public abstract class AccountBasePresenter<T extends SetupAccountStepPresenter> extends BasePresenter<T>
        implements SetupAccountStepView {

    private boolean pendingRefresh;

    protected AccountBasePresenter(T presenterView) {
        super(presenterView);
        // Data starts inactive. setLoading switches it afterwards.
        setDataActive(false);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (pendingRefresh) {
            pendingRefresh = false;
            presenterView.onStepForward();
        }
    }

    /**
     * A step-forward request made while stopped is deferred to onViewResumed, so the view is only
     * driven when started. Several deferred requests collapse into one.
     */
    protected void refreshView() {
        if (isStarted()) {
            presenterView.onStepForward();
        } else {
            // Add pending refresh to relaunch when started
            pendingRefresh = true;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        setDataActive(loading);
    }
}
