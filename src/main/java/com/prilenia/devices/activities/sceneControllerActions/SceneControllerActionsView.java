package com.prilenia.devices.activities.sceneControllerActions;

import com.prilenia.presenter.MainView;

import java.util.List;

/**
 * View contract for listing controller buttons and refreshing a single button.
 */
public interface SceneControllerActionsView extends MainView {

	void showSceneShortcutDialog(String sceneShortcut);

	void addButtons(List<ShortcutGroup> buttonsList);

	void submitButtonActions(ShortcutGroup button);

	/**
	 * Looks up a string resource id by its resource name; 0 when there is none.
	 */
	int getStringResourceId(String string);
}
