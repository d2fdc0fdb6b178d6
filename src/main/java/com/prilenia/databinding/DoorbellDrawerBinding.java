/*
 * Binds a drawer screen whose root linear layout includes a title bar layout, and whose two
 * fragment containers are found by view id. The constructor maps six view slots and passes the
 * drawer, the containers and the included title binding to the superclass. It then registers
 * menuContainer as a contained binding and calls invalidateAll. The binding makes no view updates
 * of its own: executeBindings clears its dirty flags and runs the contained binding, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to that same binding.
 * mDirtyFlags is only touched while synchronized on this instance.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.android.R;

public class DoorbellDrawerBinding extends ActivityEzloDoorbellsBinding {
    /**
     * Slot 1 (the root linear layout) includes the title bar layout, and that layout's binding
     * lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views found by id rather than by binding tag; slots 4 and 5 feed the two
     * FragmentContainerView arguments.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * Bit 0x1 marks a change reported by local field 0, and 0x2 marks a full invalidation; zero
     * means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"doorbell_title_bar"}, new int[] {3}, new int[] {R.layout.doorbell_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ezloDoorbellFragment, 4);
        VIEW_IDS.put(R.id.menuFragment, 5);
    }
    private final LinearLayout rootLayout;
    private final SettingsBackTitleBarBinding includedToolbar;

    public DoorbellDrawerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private DoorbellDrawerBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 1
                , (DrawerLayout) objects[0]
                , (FragmentContainerView) objects[4]
                , (FragmentContainerView) objects[5]
                , (ActivityTitleBinding) objects[3]
        );
        this.mDirtyFlags = -1;
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.drawerLayout.setTag(null);
        this.rootLayout = (LinearLayout) (objects[1]);
        this.rootLayout.setTag(null);
        // Slot 2 gets a binding only when it holds a view; otherwise includedToolbar stays null.
        this.includedToolbar = (objects[2] != null) ? com.prilenia.databinding.SettingsBackTitleBarBinding.bind((View) objects[2]) : null;
        this.setContainedBinding(menuContainer);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNavState((ActivityTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks this binding dirty and returns true, which asks for a rebind; any other
     * id returns false.
     */
    private boolean onChangeNavState(ActivityTitleBinding activityTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.menuContainer);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        this.menuContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.menuContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as set and nothing is stored, because this binding reads
        // no variables.
        return true;
    }
}
