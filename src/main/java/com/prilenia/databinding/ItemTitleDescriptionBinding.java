/*
 * Binds a SettingDetail model to a row of two text views: the label goes into valueText and the
 * value goes into valueView. Setting the model or invalidating sets bits in mDirtyFlags. The next
 * executeBindings takes those bits and clears them under the lock, and if bit 0x1 or 0x2 is set it
 * reads both strings and writes them to the views. No observable fields are tracked, so a changed
 * SettingDetail only shows after setModel or invalidateAll is called again.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.zwavenetworksettings.SettingDetail;

public class ItemTitleDescriptionBinding extends ZwaveNetworkSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView valueView;

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public ItemTitleDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: index 0 is the ConstraintLayout, 1 is the label
        // text view and 2 is the value text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // -1 sets every bit, so the first executeBindings writes both views whatever was set
        // before it.
        this.mDirtyFlags = -1;
        this.valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelModelString = null;
        SettingDetail settingDetailModel = this.model;
        String settingDetailModelValue = null;

        // 0x3 joins bit 0x1 (from setModel) and bit 0x2 (from invalidateAll). With a null model
        // both strings stay null and both views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (settingDetailModel != null) {
                // read setting detail.label
                labelModelString = settingDetailModel.getLabel();
                // read setting detail.value
                settingDetailModelValue = settingDetailModel.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, labelModelString);
            TextViewBindingAdapter.setText(this.valueView, settingDetailModelValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 0x2 rather than OR-ing it is enough, because executeBindings treats it
            // the same as a new model.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the variable id of the bound setting detail
        if (BR.viewModel == variableId) {
            // Any other id returns false to report that it is not handled here.
            setModel((SettingDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(SettingDetail model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
