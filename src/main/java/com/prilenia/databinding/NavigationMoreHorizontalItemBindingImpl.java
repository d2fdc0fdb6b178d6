/*
 * Binds one horizontal more-menu item, showing the item's image resource in the icon and its name
 * in the title. setItem stores the MoreHorizontalItemView, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2, which also installs the click listener on the root. A click goes
 * through the ClickBinding with source id 1 to onViewClicked, which calls the item's performClick.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;

public class NavigationMoreHorizontalItemBindingImpl extends MoreMenuItemBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views; all 3 slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    // bit 0x1: item changed, bit 0x2: initial binding pending
    private long dirtyFlags = -1L;

    public NavigationMoreHorizontalItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NavigationMoreHorizontalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.iconImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        setRootTag(root);
        clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an item set during this pass triggers another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final com.prilenia.uipro.moremenu.MoreHorizontalItemView uiProViewModel = item;
        int uiProViewModelImageRes = 0;
        String uiProViewModelItemName = null;

        // Either bit refreshes the content. With a null item, an image resource of 0 and a null
        // name are passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (uiProViewModel != null) {
                // read uiProViewModel.imageRes
                uiProViewModelImageRes = uiProViewModel.getImageRes();
                // read uiProViewModel.itemName
                uiProViewModelItemName = uiProViewModel.getItemName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setImageResIfNotNull(this.iconImage, uiProViewModelImageRes);
            TextViewBindingAdapter.setText(this.titleView, uiProViewModelItemName);
        }
        // The listener is installed only on a full invalidation, not on each new item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final com.prilenia.uipro.moremenu.MoreHorizontalItemView uiProViewModel = item;
        // uiProViewModel != null
        boolean uiProViewModelJavaLangObjectNull = false;


        uiProViewModelJavaLangObjectNull = (uiProViewModel) != (null);
        if (uiProViewModelJavaLangObjectNull) {


            uiProViewModel.performClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setItem((com.prilenia.uipro.moremenu.MoreHorizontalItemView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.prilenia.uipro.moremenu.MoreHorizontalItemView Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
