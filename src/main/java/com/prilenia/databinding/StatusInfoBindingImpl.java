/*
 * Binds a status-info screen whose view model is handed to an included back title bar. The
 * constructor passes three text views and the included binding to the base class, marks the
 * include as contained and invalidates all. setViewModel or invalidateAll then lead to
 * executeBindings, which pushes the current view model into the title bar when its bits ask for it
 * and always runs that nested binding's pending work. hasPendingBindings, invalidateAll and
 * setLifecycleOwner also forward to the title bar binding.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class StatusInfoBindingImpl extends StatusInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 is the included layout_back_title_bar binding,
        // and 2 to 4 are the synchronized, pending and sync text views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_back_title_bar"}, new int[] {1}, new int[] {R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.synchronizedTV, 2);
        sViewsWithIds.put(R.id.pendingTV, 3);
        sViewsWithIds.put(R.id.syncTV, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bits: 0x1 marks a title bar change on local field 0, 0x2 a replaced view model, and 0x4 a
     * full invalidation; -1 keeps work pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public StatusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so slots 3, 4 and 2 are
        // passed in that sequence.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbarLayout);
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackTitleBar((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackTitleBar(com.prilenia.databinding.LayoutBackTitleBarBinding BackTitleBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids are reported as unhandled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoViewModel viewModel = this.viewModel;

        // Mask 0x6 reacts only to the view model and invalidation bits. Flags of 0x1 give 0x1 &
        // 0x6 = 0, so the view model is not pushed again, while 0x4 after invalidateAll does push
        // it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // This sits outside the mask check, so the title bar's own pending bindings are flushed on
        // every pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public void setViewModel(StatusInfoViewModel ViewModel) {

        // The field is stored before the bit is set, so the rebind reads the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
