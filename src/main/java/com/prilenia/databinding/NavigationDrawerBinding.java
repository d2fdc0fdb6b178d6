/*
 * Binds a drawer layout that contains an included menu title bar, and passes rebinding,
 * pending-work checks, invalidation and the lifecycle owner through to that included binding. The
 * public constructor maps the root into four slots, and the private one unpacks them into fields.
 * This binding has no variables of its own, and setVariable returns true for any id.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

public class NavigationDrawerBinding extends DrawerBinding  {

    /**
     * Four slots: 0 is the drawer root, 1 the LinearLayout, 2 an optional view, and 3 the included
     * title bar binding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The include sits inside the view at index 1, and its binding is stored in slot 3 of the
        // mapped array.
        INCLUDES.setIncludes(1, 
            new String[] {"menu_title_bar"},
            new int[] {3},
            new int[] {com.lordemex.android.R.layout.menu_title_bar});
        VIEWS_WITH_IDS = null;
    }
    /**
     * Starting at -1 sets every bit, so the binding reports pending work before the first pass.
     */
    private long dirtyFlags = -1;
    // views
    private final LinearLayout mboundView1;
    private final MenuTitleBarBinding menuTitleBar;
    private final SettingsBackTitleBarBinding optionalBarBinding;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so the only remaining work is rebinding
            // the include.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(menuTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (menuTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The include is invalidated separately, and requestRebind schedules
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        menuTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            );
        this.drawer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menuTitleBar = (MenuTitleBarBinding) bindings[3];
        // Registering the include ties its rebinds and lifecycle to this binding.
        setContainedBinding(this.menuTitleBar);
        // Slot 2 is null when the layout lacks that view, and optionalBarBinding then stays null.
        this.optionalBarBinding = bindings[2] != null ? SettingsBackTitleBarBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Ends construction with everything dirty, so the first pass binds the include.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }
}
