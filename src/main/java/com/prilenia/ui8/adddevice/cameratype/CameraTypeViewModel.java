/*
 * Bindable state for the camera type list: a loading flag and the observable rows, with an item
 * binding that renders each row with the item_camera_type layout.
 */
package com.prilenia.ui8.adddevice.cameratype;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.lordemex.android.BR;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CameraTypeViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Changes to this list notify bound views, so the fragment clears and refills it instead of
     * replacing the field.
     */
    public final ObservableList<CameraTypeItem> items = new ObservableArrayList<>();
    // 31 is the binding variable id of the item
    public final ItemBinding<CameraTypeItem> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_camera_type);
}
