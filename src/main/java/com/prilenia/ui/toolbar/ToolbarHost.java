package com.prilenia.ui.toolbar;

/**
 * Should be implemented by Fragments that host a toolbar.
 */
public interface ToolbarHost extends BackPressHandler {

    /**
     * Toolbar state (associated view holding the toolbar & toolbar delegate)
     * @return ToolbarState
     */
    ToolbarState getToolbarState();

    /**
     * @return whether the status bar should be visible
     */
    Boolean getStatusVisible();
}
