/*
 * Abstract binding for a Smart Start row, holding delete and info icons plus texts for a device
 * name and DSK info, and declaring setViewModel for a MoreDevicesContentItem.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.more.MoreDevicesItem.MoreDevicesContentItem;

public abstract class SmartStartMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView dskInfoText;
    @NonNull
    public final ImageView infoIcon;

    /**
     * Row item left for subclasses; this class neither reads nor writes it.
     */
    protected MoreDevicesContentItem viewModel;

    protected SmartStartMoreBinding(Object component, View view, int localFieldCount, ImageView deleteIcon, TextView deviceNameText, TextView dskInfoText, ImageView infoIcon) {
        super(component, view, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.deviceNameText = deviceNameText;
        this.dskInfoText = dskInfoText;
        this.infoIcon = infoIcon;
    }

    /**
     * Subclasses implement this to accept the row item.
     */
    public abstract void setViewModel(MoreDevicesContentItem moreDevicesContentItem);
}
