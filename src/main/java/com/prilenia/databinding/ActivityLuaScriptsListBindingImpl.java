/*
 * Binds the Lua scripts list screen, which has no variables or expressions of its own and forwards
 * its work to the included menu title bar binding. Invalidation, pending checks, the lifecycle
 * owner and execution all pass through to contentLayout. Its own dirty bits only record an
 * invalidation or a change of the include.
 */
package com.prilenia.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

@SuppressLint("WrongConstant")
public class ActivityLuaScriptsListBindingImpl extends ActivityLuaScriptsListBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are three slots: 0 is the root drawer, 1 is the LinearLayout hosting the include,
        // and 2 is the menu_title_bar binding inflated into it.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(1, new String[] {"menu_title_bar"}, new int[] {2},
                new int[] {com.lordemex.android.R.layout.menu_title_bar});
        VIEWS_WITH_IDS = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLuaScriptsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActivityLuaScriptsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.prilenia.databinding.MenuTitleBarBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include must be invalidated too, because executeBindings only runs its pending
        // bindings and never sets its views directly.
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
        // Pending work in the include counts as pending here, because this binding's
        // executeBindings is where the include's bindings are run.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((com.prilenia.databinding.MenuTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItem(com.prilenia.databinding.MenuTitleBarBinding MenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this screen's lifecycle owner.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no own expressions, so clearing the bits is all the local work. Bits 0x1
            // and 0x2 serve only to bring about this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
