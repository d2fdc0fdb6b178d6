/*
 * Binds one country row: it takes the row's views from the inflated layout, watches three
 * observable fields of a CountryItemViewModel, and copies their values into a title text, a flag
 * image and a check image. setViewModel and observable changes set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits and updates only the views whose
 * bits are set. A tap on the row container goes through a ClickBinding with id 1 to onViewClicked,
 * which passes the model's countryCode to its valueHandler.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui.register.account.notifications.model.CountryItemViewModel;
import com.lordemex.data.service.mios.models.info.CountryCode;

public class CountryItemBinding extends NotificationsBinding implements ClickBinding.ClickCallback {

    /**
     * Both null: the row has no included layouts and no views mapped by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView icon;
    private final OnClickListener mCallback;
    private final ImageView checkIcon;
    /**
     * Bits of pending work: 1 label, 2 flagResId, 4 selected, 8 view model replaced, 16 full
     * rebind; always read and written under synchronized(this).
     */
    private long mDirtyFlags;

    public CountryItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills a 4-slot array: 0 container, 1 icon, 2 title text, 3 check icon,
        // matching the casts in the private constructor.
        this(component, root, ViewDataBinding
                .mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can register, the local ids 0 to 2
        // handled in onFieldChange; the title TextView from slot 2 is held by the superclass.
        super(component, root, 3, (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 16.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.checkIcon = (ImageView) bindings[3];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Only one clickable view exists, so onViewClicked does not look at the id 1 passed here.
        this.mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any other pending bits, but 16 on its own still enters every
            // branch of executeBindings because it is part of the masks 25, 26, 28 and 31.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false, so the caller knows the value was
        // not taken.
        if (BR.viewModel == variableId) {
            setViewModel((CountryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CountryItemViewModel viewModel) {
        // The field is stored before the dirty bit is set so the next executeBindings reads the
        // new model. Bit 8 is in masks 25, 26 and 28, so all three fields are re-read and
        // re-registered against it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 label, 1
        // flagResId, 2 selected.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChecked(ObservableBoolean viewModelChecked, int fieldId) {
        // Only fieldId 0 (the whole observable changed) marks the row dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean checked = false;
        String name = null;
        int count = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CountryItemViewModel viewModel = this.viewModel;
        // 31 = 1|2|4|8|16, so any pending bit means at least one model field must be read.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16|8|1: the label is re-read on a full rebind, a new model or a label change.
            // If only selected changed (4), 4 & 25 = 0 and the label is skipped.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> viewModelNameGet = null;
                if (viewModel != null) {
                    viewModelNameGet = viewModel.label;
                }
                // Replaces whatever slot 0 watched before, so a previous model's label no longer
                // marks this row dirty; with no model, null is registered.
                updateRegistration(0, viewModelNameGet);
                if (viewModelNameGet != null) {
                    name = viewModelNameGet.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableInt viewModelCountGet = null;
                if (viewModel != null) {
                    // The flagResId value is later passed to setImageResIfNotNull as the icon's
                    // image resource.
                    viewModelCountGet = viewModel.flagResId;
                }
                updateRegistration(1, viewModelCountGet);
                if (viewModelCountGet != null) {
                    count = viewModelCountGet.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.selected;
                }
                updateRegistration(2, viewModelChecked);
                if (viewModelChecked != null) {
                    checked = viewModelChecked.get();
                }
            }
        }
        // name is still null when the model or its label is missing, and that null is passed to
        // setText.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        // The click listener is attached only on a full rebind (bit 16), since mCallback is
        // created once and never changes.
        if ((16 & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.icon, count);
        }
        if ((dirtyFlags & 28) != 0) {
            ViewBindingAdapters.setSelectedState(this.checkIcon, checked);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        CountryItemViewModel countryItemViewModel = this.viewModel;
        // These ternaries are plain null checks; nothing happens when there is no model or no
        // valueHandler.
        if ((countryItemViewModel != null ? 1 : 0) != 0) {
            ValueHandler<CountryCode> listener = countryItemViewModel.valueHandler;
            if ((listener != null ? 1 : 0) != 0) {
                listener.handle(countryItemViewModel.countryCode);
            }
        }
    }
}
