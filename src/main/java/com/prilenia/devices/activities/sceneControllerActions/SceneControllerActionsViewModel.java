/*
 * Wraps one action row's data for binding: title and action are observable strings set by the
 * constructor, value is a plain string, and the click listener is kept for the row to call.
 */
package com.prilenia.devices.activities.sceneControllerActions;

import androidx.databinding.ObservableField;

public final class SceneControllerActionsViewModel {

	public interface ActionClickListener {
		void onActionClick(String action);
	}

	private final ActionClickListener listener;

	private final ObservableField<String> action = new ObservableField<>("");

	/**
	 * Not observable, so a binding reading it would not refresh; it is only assigned by the
	 * constructor.
	 */
	private String value = "";

	private final ObservableField<String> title = new ObservableField<>("");

	public ActionClickListener getListener() {
		return listener;
	}

	public ObservableField<String> getAction() {
		return action;
	}

	public String getValue() {
		return value;
	}

	public ObservableField<String> getTitle() {
		return title;
	}

	public SceneControllerActionsViewModel(String titleText, String actionText, String value, ActionClickListener actionClickListener) {
		this.title.set(titleText);
		this.action.set(actionText);
		this.value = value;
		this.listener = actionClickListener;
	}
}
