/*
 * Holds the observable name, type and status text and a click listener for one device entry; all
 * four fields are public and stay null until a caller assigns them.
 */
package com.prilenia.ui8.adddevice.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;

public class DeviceItemViewData extends ItemViewModel {

    public ObservableField<String> name;
    public ObservableField<String> type;
    public ObservableField<String> status;

    public View.OnClickListener onClickListener;

}
