package com.prilenia.devices.activities.blindsSettings.limit;

import androidx.annotation.StringRes;

import com.prilenia.presenter.MainView;

/**
 * View side of the upper or lower limit learning screen; the presenter drives every text on it.
 */
public interface LimitView extends MainView {
    /**
     * Posts set info text to view.
     */
    void setNoteText(@StringRes int text);

    /**
     * Posts timer text to view.
     */
    void setTimerText(int text);

    /**
     * Finishes view.
     */
    void goBack();

    /**
     * Displays timer expired dialog on demand.
     */
    void showTimeExpired(@StringRes int text);

    /**
     * Shows view title appropriately.
     */
    void showLowerLimitTitle();

    /***
     * Posts description text to view.
     */
    void setDescriptionText(@StringRes int text);

    /**
     * Shows view title appropriately.
     */
    void showUpperLimitTitle();
}
