/*
 * Presenter contract for the mood screen: lifecycle callbacks plus receiving a chosen SceneOption.
 */
package com.prilenia.ui8.devices.moodsList;

import com.prilenia.core.ItemSelectionListener;
import com.prilenia.presenter.PresenterLifecycle;

public interface MoodListView extends PresenterLifecycle,ItemSelectionListener<SceneOption>
{

}
