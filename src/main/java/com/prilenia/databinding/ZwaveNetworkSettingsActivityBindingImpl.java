/*
 * Binds a drawer screen whose root is a DrawerLayout holding a LinearLayout with an included menu
 * title bar. The bar's binding is the one observed local field (id 0). Invalidation, pending
 * checks, execution and the lifecycle owner are all passed on to it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class ZwaveNetworkSettingsActivityBindingImpl extends DrawerWithMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to match the three slots; setIncludes(1, …) places the
        // menu_title_bar include inside the view at slot 1, with its binding stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"menu_title_bar"}, new int[] {2}, new int[] {R.layout.menu_title_bar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ZwaveNetworkSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZwaveNetworkSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of local observed fields, here only the included title bar binding.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.prilenia.databinding.MenuTitleBarBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Links the include to this binding so its changes come back through onFieldChange with
        // local id 0.
        setContainedBinding(menuTitleBar);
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
        // The screen counts as pending while the include still has work, even when this binding's
        // own flags are clear.
        if (menuTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate; bit 0x1 is set only by onChangeMenuTitleBar.
                // The include is invalidated as well.
                dirtyFlags = 0x2L;
        }
        menuTitleBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTitleBar((com.prilenia.databinding.MenuTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuTitleBar(com.prilenia.databinding.MenuTitleBarBinding MenuTitleBar, int fieldId) {
        // Only field id 0 sets the flag and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so after clearing its flags it only runs
            // the include's pending bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(menuTitleBar);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so it observes LiveData with the screen's lifecycle.
        menuTitleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Reports every variable as set and ignores the value, since the layout declares none.
         return true;
    }
}
