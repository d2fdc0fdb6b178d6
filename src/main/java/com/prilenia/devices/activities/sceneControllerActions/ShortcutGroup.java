/*
 * Groups the action slots that belong to one controller button, identified by buttonId.
 */
package com.prilenia.devices.activities.sceneControllerActions;

import java.util.List;
import java.util.Objects;

public final class ShortcutGroup {

	private int buttonId;

	private List<SceneControllerAction> actionsList;

	public List<SceneControllerAction> getActionsList() {
		return actionsList;
	}

	public int getButtonId() {
		return buttonId;
	}

	public ShortcutGroup(int buttonId, List<SceneControllerAction> actionsList) {
		this.buttonId = buttonId;
		this.actionsList = actionsList;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShortcutGroup)) return false;

		ShortcutGroup that = (ShortcutGroup) other;

		if (buttonId != that.buttonId) return false;
		// List equality compares elements in order through SceneControllerAction.equals, so two
		// groups match when the button id and the sequence of action indexes match, whatever the
		// names or values.
		if (!Objects.equals(actionsList, that.actionsList)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = buttonId;
		// With buttonId 2 the result is 62 plus the list's hash.
		result = 31 * result + actionsList.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "ButtonItem(buttonId=" + buttonId + ", actionsList=" + actionsList + ')';
	}
}
