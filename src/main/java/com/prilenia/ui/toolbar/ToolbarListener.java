package com.prilenia.ui.toolbar;

/**
 * Callbacks invoked by a ToolbarFragment on the listener it finds when being attached.
 */
public interface ToolbarListener {
    /**
     * Invoked when the toolbar state changed
     */
    void onToolbarChanged();

    /**
     * Invoked when fragment goes into STARTED state
     *
     * @param fragment the started fragment
     */
    void onHostStart(ToolbarHost fragment);

    /**
     * Invoked when fragment goes into STOPPED state
     *
     * @param fragment the stopped fragment
     */
    void onHostStop(ToolbarHost fragment);
}
