package com.prilenia.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.prilenia.base.views.AlertManager;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

/**
 * Class that can be extended to provide {@link View.OnClickListener} events.
 */
public class ClickListener implements View.OnClickListener {

    /**
     * The no-internet alert does not cancel the click. clickEvent still runs afterwards, so
     * subclasses must handle the offline case themselves.
     */
    @Override
    public void onClick(final View view) {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            showNoInternetAlert(view);
        }

        clickEvent(view);
    }

    /**
     * Override to set own onClick event.
     *
     * @param view on which the click was detected
     */
    protected void clickEvent(final View view) {
        // Override this to receive click events.
    }

    /**
     * The alert needs an Activity. If the view's context is anything else, no alert is shown.
     */
    private void showNoInternetAlert(final View view) {
        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity) view.getContext();
            AlertManager.showShortAlert(activity, R.string.no_internet_connection, true);
        }
    }
}
