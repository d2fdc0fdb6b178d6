/*
 * Binds a dashboard card to one DashboardElementContent. setElement stores the element and marks
 * bit 0x1, and invalidateAll marks 0x2. On either bit, executeBindings hides the icon, clears its
 * image and the card color with null values, and passes the element to the content layout's bind
 * function. The element is not observed, so changes inside it reach the views only when setElement
 * or invalidateAll is called again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.customdashboard.home.views.DashboardElementContentLayout;

public class DashboardElementBinding extends com.prilenia.databinding.DashboardElementContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final CardView mboundView0;

    public DashboardElementBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Three slots and no id table: slot 0 is the card root, 1 the icon and 2 the content
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private DashboardElementBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (DashboardElementContentLayout) bindings[2]
                );
        this.icon.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 is also the id that setElement announces; any other id returns false.
        if (30 == variableId) {
            setElement((com.prilenia.uipro.customdashboard.home.data.DashboardElementContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setElement(com.prilenia.uipro.customdashboard.home.data.DashboardElementContent Element) {
        this.element = Element;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this has no cases and always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.uipro.customdashboard.home.data.DashboardElementContent element = this.element;

        if ((dirtyFlags & 0x3L) != 0) {

            // Icon visibility, image and card color use fixed values, so every rebind resets them
            // whatever the element holds.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.icon, false);
            com.prilenia.ui.binding.ViewBindingAdapters.loadImage(this.icon, null, null);
            com.prilenia.uipro.customdashboard.home.views.DashboardElementContentBindingsKt.bind(this.content, element);
            com.prilenia.ui.binding.ViewBindingAdapters.setCardColor(this.mboundView0, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): element
        flag 1 (0x2L): null
    flag mapping end*/
}
