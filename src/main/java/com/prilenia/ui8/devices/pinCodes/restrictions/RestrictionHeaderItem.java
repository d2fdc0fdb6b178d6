/*
 * List row view model holding a single observable title, shown as a group header above restriction
 * rows.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import androidx.databinding.ObservableField;

import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;

public class RestrictionHeaderItem extends ItemViewModel {

    public ObservableField<String> title = new ObservableField<>("");

    public RestrictionHeaderItem(String title) {
        this.title.set(title);
    }
}
