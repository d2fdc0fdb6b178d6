/*
 * Bindable state for one step item. It holds observable fields that the layout and the code
 * update, such as a busy flag, a manual-entry field and a dropdown, plus layout options and a
 * listener fixed at construction.
 */
package com.prilenia.ui8.adddevice.inclusion.step.item;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.register.manual.FieldState;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StepViewModel extends ItemViewModel {

    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final FieldState manualEntry = new FieldState();
    public final ObservableList<String> dropdownItems = new ObservableArrayList<>();
    public final ItemBinding<String>
            dropdownBinding = ItemBinding.of(12, R.layout.item_add_device_step_template3_dropdown);
    /**
     * Starts at index 0, the first dropdown entry; while the dropdown list is empty it points at
     * no entry.
     */
    public final ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public final int spanCount;
    public final boolean showHeader;
    public final boolean readOnly;
    /**
     * Raw ItemListener type, so the results passed to onResult are not type-checked.
     */
    public final ItemListener listener;


    public StepViewModel(int spanCount,
                         boolean showHeader,
                         boolean readOnly,
                         ItemListener listener) {
        this.spanCount = spanCount;
        this.showHeader = showHeader;
        this.readOnly = readOnly;
        this.listener = listener;
    }
}
