/*
 * Presenter contract for the scene controller actions screen; by extending the row click listener,
 * the presenter itself receives action clicks from row view models, alongside loading, saving,
 * labels and choice lists.
 */
package com.prilenia.devices.activities.sceneControllerActions;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.callbacks.OnStringSelectedListener;
import com.prilenia.common.roomitems.ChoiceItem;

import java.util.ArrayList;

public interface SceneControllerContract extends PresenterLifecycle, SceneControllerActionsViewModel.ActionClickListener {

	void onLoad();

	void saveActions();

	OnStringSelectedListener getOptionSelectedListener();

	String getActionLabel(SceneControllerAction action);

	ArrayList<ChoiceItem> getSceneChoices();

	ArrayList<ChoiceItem> getDeviceChoices();
}
