/*
 * Base class that holds the seven views of a dialog layout as public final fields and a protected
 * CloseViewModel, which subclasses fill in through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.prilenia.uipro.virtualdevices.closing.CloseViewModel;

/**
 * Base binding for the delete virtual device dialog.
 */
public abstract class VirtualDeviceBinding extends ViewDataBinding {

    public final ImageView bottomIV;
    public final ImageView secondaryIcon;
    public final Button secondaryAction;
    public final ImageView deleteIV;
    public final TextView deleteTV;
    public final TextView descriptionTV;
    public final ImageView topIV;

    /**
     * Left for the implementing subclass to assign in setViewModel; this class never reads it.
     */
    protected CloseViewModel viewModel;

    protected VirtualDeviceBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView bottomIV,
            ImageView secondaryIcon,
            Button secondaryAction,
            ImageView deleteIV,
            TextView deleteTV,
            TextView descriptionTV,
            ImageView topIV) {
        // The view references arrive already resolved, so this constructor only stores them and
        // passes localFieldCount on to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bottomIV = bottomIV;
        this.secondaryIcon = secondaryIcon;
        this.secondaryAction = secondaryAction;
        this.deleteIV = deleteIV;
        this.deleteTV = deleteTV;
        this.descriptionTV = descriptionTV;
        this.topIV = topIV;
    }

    public abstract void setViewModel(CloseViewModel viewModel);
}
