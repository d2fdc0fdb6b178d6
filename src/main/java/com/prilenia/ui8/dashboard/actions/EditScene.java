/*
 * Singleton analytics event with the fixed name Edit_Scene and no parameters.
 */
package com.prilenia.ui8.dashboard.actions;

public final class EditScene extends AnalyticsEvent {
    public static final EditScene INSTANCE = new EditScene();

    private EditScene() {
        super("Edit_Scene");
    }
}
