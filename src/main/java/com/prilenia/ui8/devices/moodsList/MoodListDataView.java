/*
 * View side that receives the mood row view models to display.
 */
package com.prilenia.ui8.devices.moodsList;

import com.prilenia.presenter.MainView;

import java.util.List;

public interface MoodListDataView extends MainView {
    void showMoods(List<MoodItemViewModel> moods);
}
