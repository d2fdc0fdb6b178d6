/*
 * Bindable state for one mood row: the SceneOption it stands for, plus a name and selected and
 * enabled flags held as observables, so bound views follow changes.
 */
package com.prilenia.ui8.devices.moodsList;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.core.ItemSelectionListener;

public class MoodItemViewModel {
    public final SceneOption mood;

    public final ObservableField<String> name = new ObservableField<>("");

    public final ObservableBoolean selected = new ObservableBoolean(false);

    public final ObservableBoolean enabled = new ObservableBoolean(true);

    public final ItemSelectionListener<SceneOption> callback;

    /**
     * The presenter passes itself as the callback and passes enabled as the inverse of selected.
     */
    public MoodItemViewModel(String name, SceneOption item, ItemSelectionListener<SceneOption> callback, boolean selected, boolean enabled) {
        this.name.set(name);
        this.mood = item;
        this.selected.set(selected);
        this.enabled.set(enabled);
        this.callback = callback;
    }
}
