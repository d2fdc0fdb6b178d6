/*
 * Binds a DrawerLayout whose child LinearLayout includes a menu title bar layout, and has no
 * variables of its own. Its work is to keep the nested title-bar binding in step. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to contentLayout,
 * and onFieldChange treats the nested binding as local field 0.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.android.R;

public class DrawerMenuBinding extends DrawerLayoutBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(3);
        // The include inside view 1 becomes slot 2 of the three-slot bindings array, which the
        // constructor casts to MenuTitleBarBinding.
        includes.setIncludes(1, new String[] {"menu_title_bar"}, new int[] {2}, new int[] {R.layout.menu_title_bar});
        viewsWithIds = null;
    }

    public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private DrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange's single case, field 0, for the
        // included title bar.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (MenuTitleBarBinding) bindings[2]
        );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.drawerLayout.setTag(null);
        // Marks the title bar as contained in this binding, so its rebinds are driven from this
        // binding rather than scheduled on their own.
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation, and bit 0x1 is set when the title bar reports
                // field 0 changed. executeBindings reads neither bit and only clears them, then
                // executes the child.
                mDirtyFlags = 0x2L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar counts as pending for this binding too.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTitleBar((MenuTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuTitleBar(MenuTitleBarBinding MenuTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLayout);
    }
}
