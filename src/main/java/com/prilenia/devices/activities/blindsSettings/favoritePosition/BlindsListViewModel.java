/*
 * Holds one observable integer position for data binding; it starts as null.
 */
package com.prilenia.devices.activities.blindsSettings.favoritePosition;

import androidx.databinding.ObservableField;

public class BlindsListViewModel {

    public final ObservableField<Integer> position = new ObservableField<>();
}
