/*
 * Holds one scene controller action slot: a fixed index given at construction plus a mutable
 * action code, name, label, value and enabled flag, with identity resting on the index alone.
 */
package com.prilenia.devices.activities.sceneControllerActions;

public final class SceneControllerAction {

	private int action;
	private String name;
	private boolean enabled;

	private String label;
	private int value;
	private int actionIndex;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getActionIndex() {
		return actionIndex;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SceneControllerAction(int actionIndex) {
		this.actionIndex = actionIndex;
		// Name and label start as empty strings rather than null, so callers can read them before
		// any setter runs.
		this.name = "";
		this.label = "";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SceneControllerAction)) return false;

		SceneControllerAction that = (SceneControllerAction) other;

		// Only the index is compared, matching hashCode, and the index has no setter: actions with
		// index 3 but different names or values are equal and share hash 3.
		if (actionIndex != that.actionIndex) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = actionIndex;
		return result;
	}

	@Override
	public String toString() {
		return "SceneControllerAction(actionIndex=" + actionIndex + ')';
	}
}
