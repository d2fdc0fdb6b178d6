package com.prilenia.ui8.adddevice.item;

import android.view.View;

import androidx.databinding.k_2;

import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;

/**
 * Row data for one device in the add-device list; name, type and status are observable so bound
 * views update when they change.
 */
public class DeviceItemViewData extends ItemViewModel {

    public k_2<String> name;
    public k_2<String> type;
    public k_2<String> status;

    public View.OnClickListener onClickListener;

}
