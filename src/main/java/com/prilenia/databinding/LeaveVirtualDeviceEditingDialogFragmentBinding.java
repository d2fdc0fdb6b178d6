/*
 * Abstract binding base that exposes seven views of its layout as public final fields: four
 * ImageViews, two TextViews and one Button. It also keeps a nullable CloseViewModelTwo and leaves
 * setViewModel to a subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.closing.CloseViewModelTwo;

public abstract class LeaveVirtualDeviceEditingDialogFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconIV;
    @NonNull
    public final android.widget.ImageView checkIV;
    @NonNull
    public final android.widget.ImageView statusIV;
    @NonNull
    public final android.widget.TextView titleTV;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView subtitleTV;
    @NonNull
    public final android.widget.ImageView menuIV;
    // variables
    @Nullable
    protected CloseViewModelTwo mViewModel;
    protected LeaveVirtualDeviceEditingDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconIV
        , android.widget.ImageView checkIV
        , android.widget.ImageView statusIV
        , android.widget.TextView titleTV
        , android.widget.Button actionButton
        , android.widget.TextView subtitleTV
        , android.widget.ImageView menuIV
    ) {
        // The base class receives the binding component, root and local field count first, and the
        // view references are then stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIV = iconIV;
        this.checkIV = checkIV;
        this.statusIV = statusIV;
        this.titleTV = titleTV;
        this.actionButton = actionButton;
        this.subtitleTV = subtitleTV;
        this.menuIV = menuIV;
    }
    /**
     * Abstract, so callers set the view model through the concrete subclass; the annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable CloseViewModelTwo ViewModel);

}
