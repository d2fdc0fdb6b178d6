/*
 * Keeps one title TextView and a slot for the view model. A subclass passes the view in through
 * the constructor and implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui.register.account.notifications.model.CountryItemViewModel;

/**
 * Base binding for one country row of the country code picker.
 */
public abstract class NotificationsBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Protected, so subclasses can write and read it directly.
     */
    protected CountryItemViewModel viewModel;

    protected NotificationsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(CountryItemViewModel viewModel);
}
