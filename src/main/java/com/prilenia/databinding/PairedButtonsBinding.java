/*
 * Holds the icon, title, subtitle and two buttons of a paired-button layout, handed in by a
 * generated subclass through the constructor, plus a protected ProgressDialogModel field for that
 * subclass to bind.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.dialog.ProgressDialogModel;

public abstract class PairedButtonsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitle;
    protected ProgressDialogModel mViewModel;

    /**
     * Each view is expected non-null, as its annotation states; the base class receives only the
     * component, root and local field count.
     */
    protected PairedButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title, Button primaryButton, Button secondaryButton,
        TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
    }
}
