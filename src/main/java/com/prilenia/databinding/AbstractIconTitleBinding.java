/*
 * Declares the view references and view-model slot for a layout with an icon, a title, a subtitle
 * and an included footer layout. A concrete subclass passes in the views found in the inflated
 * layout through the constructor and implements setViewModel to feed a CsaCodeViewModel into them.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.security.csa.CsaCodeViewModel;

public abstract class AbstractIconTitleBinding extends ViewDataBinding {

    protected CsaCodeViewModel viewModel;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Binding of the included layout, so the footer's own views are reached through it rather than
     * directly.
     */
    public final IncludedLayoutBinding footer;

    protected AbstractIconTitleBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView icon,
                                       TextView titleText,
                                       TextView subtitleText,
                                       IncludedLayoutBinding footer) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    public abstract void setViewModel(CsaCodeViewModel csaCodeViewModel);
}
