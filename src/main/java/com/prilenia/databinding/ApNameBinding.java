/*
 * Binds an access-point name form: the submit button's enabled state follows the view model's
 * name-validity LiveData, and a throttled click on the button calls submitName. A new view model,
 * the LiveData observer and the contained toolbar binding each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then re-applies only the views whose
 * masks match. The constructor caches the mapped views and ends with invalidateAll, so the first
 * frame binds everything.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import com.prilenia.listeners.ClickBinding;

public class ApNameBinding extends AccessPointNameBinding implements ClickBinding.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the five binding slots, and toolbar_layout sits at slot 2
        // under the root at slot 0. This is why the constructor casts bindings[2] to the toolbar
        // binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_layout"}
            , new int[] {2}
            , new int[] {com.lordemex.android.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.ap_name_TI, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.ap_name_ET, 4);
    }

    private final android.widget.LinearLayout contentLayout;
    private final android.view.View.OnClickListener mClickListener;

    public ApNameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isNameValid
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNameValid = null;
        // viewModel
        com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModel viewModel = mViewModel;
        // boolean viewModelIsNameValid
        boolean viewModelIsNameValid_ = false;

        // Mask 0xe covers isNameValid (0x2), the view model (0x4) and full invalidate (0x8). For
        // example, setViewModel sets 0x4, so the LiveData is fetched again and its observer moves
        // to the new instance.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelIsNameValid = viewModel.getNameValid();
            }
            // Registering under local field 1 sends later value changes to onFieldChange case 1;
            // passing null drops the old observer.
            updateLiveDataRegistration(1, viewModelIsNameValid);
            // read viewModel != null ? (viewModel.isNameValid != null ? viewModel.isNameValid.getValue() : null) : null
            viewModelIsNameValid_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNameValid != null ? viewModelIsNameValid.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(viewModelIsNameValid_);
        }
        // Only invalidateAll sets 0x8, so the throttled listener is installed once and not on
        // every view-model change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.submitButton, mClickListener
            );
        }
        executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so flushing this binding also flushes
        // the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x8 alone passes both masks in
                // executeBindings. It also replaces the all-ones initial value of the field.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered by setContainedBinding, and local field 1 is the
        // isNameValid LiveData.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.prilenia.databinding.ScheduleBackTitleBarBinding) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.prilenia.databinding.ScheduleBackTitleBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNameValid, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;


        // sourceId is not checked because only one listener, with id 1, exists. mViewModel is read
        // at click time, so a click made before a view model is set does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.submitName();
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isNameValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, leaving the variable unset.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ApNameBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          android.view.View view,
                          Object[] bindings
    ) {
        // The 2 is the number of observed local fields: the toolbar binding and the isNameValid
        // LiveData.
        super(bindingComponent, view, 2
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.Button) bindings[1]
                , (com.prilenia.databinding.ScheduleBackTitleBarBinding) bindings[2]
        );

        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.toolbar);
        // ClickBinding id 1 routes clicks to onViewClicked. The closing invalidateAll sets 0x8, so
        // the first pass sets both the enabled state and the listener.
        setRootTag(view);
        // listeners
        mClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        // Bind to view.
        invalidateAll();
    }
}
