/*
 * Binds a layout whose root LinearLayout includes a back-title-bar layout and holds a
 * RecyclerView, and hands a HubTypesViewModel to the included title bar. mapBindings locates the
 * views once. After that, setData records the model and sets a bit in dirtyFlags, and
 * executeBindings, run on a later rebind, reads and clears those bits under the lock and forwards
 * the model. The included binding is registered as a child, so invalidation, pending checks,
 * lifecycle owner and execution are passed on to it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.register.freemium.connecthub.HubTypesViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class HubTypeBinding extends ConnectHubListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private final LinearLayout containerLayout;

    static {
        // Slot 0 is the root, which includes layout_back_title_bar into slot 1. The RecyclerView
        // with id hubTypeRV fills slot 2, which gives the three slots passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{1}, new int[]{R.layout.layout_back_title_bar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.hubTypeRV, 2);
    }


    /**
     * Bit 0x1 means the title-bar binding reported a change, 0x2 means the view model was set, and
     * 0x4 means a full invalidation. The field starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public HubTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private HubTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the title-bar binding, which is observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (LayoutBackTitleBarBinding) bindings[1]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HubTypesViewModel viewModel = this.viewModel;
        // Mask 0x6 covers both a new model and a full invalidation. After setData (0x2) or
        // invalidateAll (0x4) the model is pushed, but a title-bar change alone (0x1) does not
        // push it.
        if ((dirtyFlag & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // This runs on every pass, so the title bar's own pending bindings execute whichever bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDeviceItem((LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so the caller can tell it was
        // not handled.
        if (BR.viewModel == variableId) {
            setData((HubTypesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(HubTypesViewModel data) {
        this.viewModel = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeDeviceItem(LayoutBackTitleBarBinding field, int fieldId) {
        // Field id 0 means the whole observed binding changed. Changes to individual properties
        // are not tracked here and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }


}
