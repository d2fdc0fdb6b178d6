/*
 * Binds a layout whose root LinearLayout includes a back_title_bar layout and holds a ViewPager
 * and a TabLayout, with no variables of its own. Its only work is keeping the included header
 * binding in step: invalidation, pending checks, lifecycle owner and execution are all passed on
 * to it. dirtyFlags only records that a rebind was asked for.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordemex.android.R;

public class TabsBinding extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private final LinearLayout containerLayout;

    static {
        // There are four slots: the root at 0, the included header at 1, and the ViewPager and
        // TabLayout, found by id, at 2 and 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"back_title_bar"}, new int[]{1}, new int[]{R.layout.back_title_bar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.viewPager, 2);
        VIEW_ID_MAP.put(R.id.tabLayout, 3);
    }


    /**
     * Bit 0x1 marks a header change and 0x2 a full invalidation. No bit is read during binding;
     * the bits are only cleared.
     */
    private long dirtyFlags = -1L;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the header binding, which is watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (TabLayout) bindings[3],
                (ItemRowBinding) bindings[1],
                (ViewPager) bindings[2]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because nothing in this layout depends on them.
        // The header then runs its own bindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header counts as pending here too, even when this binding's
        // own flags are clear.
        if (header.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabsViewModel((ItemRowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private boolean onChangeTabsViewModel(ItemRowBinding field, int fieldId) {
        // Only a whole-object change (field id 0) marks the header dirty; other field ids return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

}
