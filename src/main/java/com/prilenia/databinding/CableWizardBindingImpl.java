/*
 * Binds a cable setup screen: one button passes its click to a CableSetupViewModel, and there are
 * no observable fields to track. Setting the view model records a dirty bit and requests a rebind,
 * but only the full-invalidation bit makes executeBindings attach the button listener. The handler
 * is read at click time, so it can be set or replaced after binding without another pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;
import com.lordemex.android.BR;

public class CableWizardBindingImpl extends CableSetupBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 hold the pager and the tab dots; both go to the parent constructor, and
        // neither gets a binding expression here.
        sViewsWithIds.put(R.id.instructions_vp, 2);
        sViewsWithIds.put(R.id.dots, 3);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Reports source id 1, but onViewClicked ignores the id because this is the only callback.
     */
    private final View.OnClickListener mCallback7;
    /**
     * Bit 0x1 records a new setup handler and 0x2 a full invalidation; -1 sets all bits until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CableWizardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size: slot 0 is the root, 1 the next button, 2 and 3 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CableWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing here is observed; that is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.nextButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback7 = new com.prilenia.listeners.ClickBinding(this, 1);
        // Must run after mCallback7 is assigned, since the first pass attaches it to nextButton.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, the only bit executeBindings reacts to.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting only the handler (0x1) skips this block, so the listener is attached once and
        // then kept.
        if ((dirtyFlags & 0x2L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.nextButton, mCallback7);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModel handler = msetupHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler != null);
        if (handlerJavaLangObjectNull) {
            handler.finishSetup();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel, which stores a CableSetupViewModel through setSetupHandler;
        // any other id returns false.
        if (BR.viewModel == variableId) {
            setSetupHandler((com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetupHandler(com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModel SetupHandler) {
        // The new handler takes effect on the next click with no view update, because bit 0x1 is
        // not tested in executeBindings.
        this.msetupHandler = SetupHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
