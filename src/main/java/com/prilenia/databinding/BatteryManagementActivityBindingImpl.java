/*
 * Binds a drawer-rooted screen whose only data work is done by an included menu title bar binding.
 * Construction maps four view slots, marks the nested binding as contained and invalidates
 * everything. After that, invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each forward to the nested binding, so it rebinds and observes the same lifecycle as this one.
 * No variables or observable fields are tracked here, so the dirty flag only records that a rebind
 * was requested.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class BatteryManagementActivityBindingImpl extends RootDrawerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the drawer root, 1 is the LinearLayout hosting the include, 2 is a view
        // that may be absent, and 3 is the included menu title bar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"menu_title_bar"}, new int[] {3}, new int[] {R.layout.menu_title_bar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.prilenia.databinding.MenuTitleBarBinding menuTitleBar;
    private final SettingsBackTitleBarBinding toolbarBinding;
    /**
     * Starts with every bit set, so a binding stays pending until the first executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;

    public BatteryManagementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatteryManagementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        this.drawerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.menuTitleBar = (com.prilenia.databinding.MenuTitleBarBinding) bindings[3];
        setContainedBinding(menuTitleBar);
        // Slot 2 is null when the layout lacks that view, and then toolbarBinding stays null.
        this.toolbarBinding = bindings[2] != null ? SettingsBackTitleBarBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (menuTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        menuTitleBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(menuTitleBar);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuTitleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
         return true;
    }
}
