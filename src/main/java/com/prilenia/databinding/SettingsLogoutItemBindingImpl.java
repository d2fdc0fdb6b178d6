/*
 * Binds one settings row that shows a SettingsButtonItem's name and reports a tap on the whole row
 * to that item. setViewModel sets bit 0x1 and requests a rebind, and executeBindings then writes
 * the item's name into titleView. On a full rebind (0x2), executeBindings also attaches a
 * throttled click handler. That handler's callback, onViewClicked, calls performItemClick on
 * whatever item is current.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;

public class SettingsLogoutItemBindingImpl extends SettingsLogoutItemBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    // bit 0x1: view model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, in slot 2; slots 0 and 1 are the tagged root and
        // title views.
        sViewsWithIds.put(com.lordemex.android.R.id.guideline, 2);
    }

    public SettingsLogoutItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsLogoutItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count is 0: nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline)bindings[2], (android.widget.TextView)bindings[1]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Id 1 is the only click source, so onViewClicked does not check sourceId.
        this.clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String itemNameR = null;
        final com.prilenia.uipro.settingsmenu.SettingsButtonItem item = viewModel;
        // Either bit refreshes the title, and with no item the text is set to null. Example: after
        // setViewModel the flags are 0x1, so 0x1 & 0x3 is nonzero and the name is written, while
        // the 0x2 test fails and the click handler stays as it was.
        final long dirtyFlagVars = dirtyFlags & 0x3L;
        if (dirtyFlagVars != 0L && item != null) {
            itemNameR = item.getItemName();
        }
        if (dirtyFlagVars != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemNameR);
        }
        // The click handler reads the item when the click happens, so it only needs attaching once
        // per full rebind.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewBindingAdapters.setOnThrottledClick(this.rootLayout, this.clickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2; because 0x3 includes that bit, the title is refreshed as well.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and any other id returns false.
        if (30 == variableId) {
            this.setViewModel((com.prilenia.uipro.settingsmenu.SettingsButtonItem) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final com.prilenia.uipro.settingsmenu.SettingsButtonItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // The item is read at click time, so a click before any item is set does nothing.
        final com.prilenia.uipro.settingsmenu.SettingsButtonItem item = viewModel;
        if (item != null) {
            item.performItemClick();
        }
    }
}
