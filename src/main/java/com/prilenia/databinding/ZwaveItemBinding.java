/*
 * Exposes the views of one Zwave parameter row, a display text plus edit and delete icons. It also
 * holds a bindable ZwaveParameterItemViewData, which is supplied through the abstract
 * setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.ZwaveParameterItemViewData;

public abstract class ZwaveItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView displayText;

    @NonNull
    public final ImageView deleteIcon;

    @Bindable
    protected ZwaveParameterItemViewData viewModel;

    /**
     * editIcon and deleteIcon are both ImageViews, so the compiler cannot catch a swap of these
     * two arguments.
     */
    protected ZwaveItemBinding(final Object _bindingComponent, final View _root,
                               final int _localFieldCount, final ImageView editIcon, final ImageView deleteIcon,
                               final TextView displayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.displayText = displayText;
    }

    public abstract void setViewModel(@Nullable final ZwaveParameterItemViewData viewModel);

}
