/*
 * Holds fixed references to a list layout's views plus a categories view model. A subclass passes
 * the views in through the constructor and implements setViewModel to decide how the model reaches
 * the views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilenia.ui8.adddevice.categories.viewmodel.AddDeviceCategoriesViewModel;

/**
 * Base binding for the device categories list with its header and loading frame.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {

    public final RelativeLayout root;
    public final TextView errorDescriptionTV;
    public final ImageView errorIV;
    public final TextView errorTV;
    public final RecyclerView list;
    public final FrameLayout searchLayout;

    /**
     * Left for the subclass to assign; nothing here sets or reads it.
     */
    protected AddDeviceCategoriesViewModel viewModel;

    protected FragmentCategoriesBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout,
            TextView errorDescriptionTV,
            ImageView errorIV,
            TextView errorTV,
            RecyclerView list,
            FrameLayout searchLayout) {
        // localFieldCount tells the base class how many observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        // The View parameter named root shadows this field, so this.root gets the RelativeLayout
        // passed as rootLayout, not the view handed to super.
        this.root = rootLayout;
        this.errorDescriptionTV = errorDescriptionTV;
        this.errorIV = errorIV;
        this.errorTV = errorTV;
        this.list = list;
        this.searchLayout = searchLayout;
    }

    public abstract void setViewModel(AddDeviceCategoriesViewModel addDeviceCategoriesViewModel);
}
