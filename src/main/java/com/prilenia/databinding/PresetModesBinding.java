/*
 * Binds a layout made of a FrameLayout (slot 0), a LinearLayout (slot 1) that holds an included
 * title bar, and a ListView, and observes no fields of its own. The constructor maps the view tree
 * once into a five-slot array, takes each piece out by index and hands the ListView to the base
 * class. Invalidation, pending-binding checks, the lifecycle owner and binding execution are all
 * forwarded to the included backTitleBar, so this binding mostly keeps that child in step with
 * itself.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PresetModesBinding extends PresetModesBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, indices 0 to 4: slot 1 (the LinearLayout) includes the back_title_bar
        // layout, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"back_title_bar"},
            new int[] {3},
            new int[] {com.lordemex.android.R.layout.back_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The ListView is found by id rather than by tag and placed in slot 4, which the
        // constructor then passes to the base class.
        sViewsWithIds.put(com.lordemex.android.R.id.presetModesListView, 4);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ItemRowBinding backTitleBar;
    @Nullable
    private final BoldTextBinding toolbar;

    public PresetModesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PresetModesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[4]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.backTitleBar = (com.prilenia.databinding.ItemRowBinding) bindings[3];
        // Registers the include as a child binding so that its bindings run as part of this one.
        setContainedBinding(this.backTitleBar);
        // Slot 2 may be empty, and then toolbar stays null.
        this.toolbar = bindings[2] != null ? com.prilenia.databinding.BoldTextBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // invalidate target[s]
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value just means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        backTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(backTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
