package com.prilenia.dialog;

/**
 * Views implementing this interface allow to show messages and
 * progress bars.
 */

public interface MessageAndProgressView
{
    /**
     * Takes a string resource id; the ManualDismiss variant stays visible until the user closes
     * it.
     */
    void showMessage(final int messageResId);

    void showMessageManualDismiss(final int messageResId);

    void showProgressBar(final boolean show);

    void showProgressBar(final boolean show, final boolean showProgress);

    /**
     * messageIdFinished is a string resource id, presumably shown when the progress ends.
     */
    void showProgressBar(final boolean show, final int messageIdFinished);

    void showProgressBar(final boolean show, final int messageIdFinished,
                         final boolean showProgress);
}
