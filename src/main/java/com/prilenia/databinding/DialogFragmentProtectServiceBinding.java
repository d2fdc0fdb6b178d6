/*
 * Abstract data binding for a protect-service dialog layout. It exposes the icon and the button,
 * status and footer rows as public final views, and keeps a bindable ProtectViewModel that a
 * subclass assigns through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.protect.ProtectViewModel;

public abstract class DialogFragmentProtectServiceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonsRow;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final LinearLayout statusRow;

    @NonNull
    public final ImageView sectionIcon;

    @Bindable
    protected ProtectViewModel mViewModel;

    /**
     * The parameter order (icon, buttons, status, footer) differs from the field order, so a
     * subclass must pass the views in exactly this order. The component, root and observed-field
     * count go straight to ViewDataBinding.
     */
    protected DialogFragmentProtectServiceBinding(final Object _bindingComponent, final View _root,
                                       final int _localFieldCount, final ImageView sectionIcon,
                                       final LinearLayout buttonsRow, final LinearLayout statusRow,
                                       final LinearLayout footerRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsRow = buttonsRow;
        this.footerRow = footerRow;
        this.statusRow = statusRow;
        this.sectionIcon = sectionIcon;
    }

    public abstract void setViewModel(@Nullable final ProtectViewModel viewModel);

}
