package com.prilenia.devices.activities.sceneControllerActions;

import com.prilenia.presenter.MainView;

import java.util.List;

/**
 * View contract for listing controller buttons and refreshing a single button.
 */
public interface SceneControllerActionsView extends MainView {

	void setControllerName(String name);

	void showButtons(List<ShortcutGroup> actionsList);

	void updateButton(ShortcutGroup buttonItem);

	/**
	 * Maps an option label back to its position in the view's option list.
	 */
	int getOptionIndex(String optionLabel);
}
