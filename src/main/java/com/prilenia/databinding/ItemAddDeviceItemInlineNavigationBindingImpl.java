/*
 * Binds an inline navigation item: an InlineNavigationItemViewModel's label and colour are written
 * to a single TextView, and a tap hands the item's navigation value to its itemBinding receiver.
 * The values are plain fields, not observables, so the view only updates through setItem or
 * invalidateAll, which set bits 1 and 2 of mDirtyFlags before a rebind.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueReceiver;
import com.prilenia.ui8.adddevice.viewmodels.InlineNavigationItemViewModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;

public class ItemAddDeviceItemInlineNavigationBindingImpl extends AddDeviceSelectBinding implements ClickBinding.ClickCallback {

    // region Variables
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    @NonNull private final TextView textView;

    // Other
    private long mDirtyFlags = -1L;
    /**
     * Click callback with source id 1, attached to the text view on the initial pass;
     * onViewClicked ignores the id.
     */
    private final View.OnClickListener mCallback;
    // endregion


    // region Constructors
    public ItemAddDeviceItemInlineNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAddDeviceItemInlineNavigationBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }
    // endregion


    // region Methods
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Reads the item at tap time; a null item or a null itemBinding makes the tap do nothing.
        InlineNavigationItemViewModel item = this.viewModel;
        boolean is = item != null;
        if (is) {
            ValueReceiver<KitInlineNavigation> receiver = item.itemBinding;
            boolean is2 = receiver != null;
            if (is2) item.itemBinding.accept(item.navigation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the initial-bind bit, which the mask 3 in executeBindings also
            // covers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolean0 = true;
        // Only variable id 17 is accepted.
        if (17 == variableId) {
            setItem((InlineNavigationItemViewModel) variable);
        } else {
            boolean0 = false;
        }
        return boolean0;
    }

    public void setItem(InlineNavigationItemViewModel item) {
        this.viewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InlineNavigationItemViewModel item = this.viewModel;
        int getColor = 0;
        String label = null;
        long j2 = j & 3L;
        // Mask 3 is set by either setItem or the initial pass; with a null item the label stays
        // null and the colour stays 0.
        if (j2 != 0 && item != null) {
            getColor = item.color;
            label = item.label;
        }
        if ((j & 2L) != 0) {
            // Only the initial pass attaches the click listener.
            this.textView.setOnClickListener(this.mCallback);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
            // The colour is an ARGB int, so with a null item the value 0 makes the text fully
            // transparent.
            this.textView.setTextColor(getColor);
        }
    }
    // endregion
}
