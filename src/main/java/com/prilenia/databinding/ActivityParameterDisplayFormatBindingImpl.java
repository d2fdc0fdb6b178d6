/*
 * Keeps two radio buttons in two-way sync with a ParameterDisplayFormatViewModel and hands the
 * same view model to an included back-title-bar binding. Dirty bits record what changed: 0x1 the
 * visible-state LiveData, 0x2 the title bar, 0x4 the hidden-state LiveData, 0x8 the view model and
 * 0x10 a full invalidation. executeBindings reads both LiveData values, observes them under local
 * ids 0 and 2, sets the buttons' checked state and installs inverse listeners. Those listeners
 * push user changes back into the LiveData, whose observers then mark the matching bit and request
 * another pass. The included binding is invalidated, queried and executed together with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityParameterDisplayFormatBindingImpl extends ParameterFormatBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the root in slot 0 contains the included layout, whose binding lands
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_back_title_bar"}, new int[] {3}, new int[] {R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener firstCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the first option's checked state changes and writes it into visibleState;
            // if the view model or its LiveData is null, the change is dropped.
            boolean checked = firstOption.isChecked();
            // Inverse of viewModel.visibleState.value
            ParameterDisplayFormatViewModel viewModel = ActivityParameterDisplayFormatBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visibleState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> visibleState = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                visibleState = viewModel.getVisibleState();

                viewModelJavaLangObjectNull = (visibleState) != (null);
                if (viewModelJavaLangObjectNull) {
                    visibleState.setValue(((checked)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the first listener: the second option's checked state goes into hiddenState
            // under the same null rules.
            boolean checked = secondOption.isChecked();
            // Inverse of viewModel.hiddenState.value
            ParameterDisplayFormatViewModel viewModel = ActivityParameterDisplayFormatBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.hiddenState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> hiddenState = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                hiddenState = viewModel.getHiddenState();

                viewModelJavaLangObjectNull = (hiddenState) != (null);
                if (viewModelJavaLangObjectNull) {
                    hiddenState.setValue(((checked)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass.
     */
    private long dirtyFlags = -1L;

    public ActivityParameterDisplayFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityParameterDisplayFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[3]
            );
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included title-bar binding to this one as its container.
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
        // Pending work in the title bar counts too, since its bindings are only executed from this
        // binding's pass.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidation replaces any bits already
                // set with the one bit that every mask in executeBindings includes.
                dirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is registered in executeBindings. Only fieldId 0, the whole-object change,
        // marks a bit, and returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBackTitleBar((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeSecondChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FirstChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackTitleBar(com.prilenia.databinding.LayoutBackTitleBarBinding BackTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SecondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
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
        boolean viewModelHiddenStateGetValue = false;
        boolean viewModelVisibleStateGetValue = false;
        com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelVisibleStateValue = null;
        java.lang.Boolean viewModelHiddenStateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHiddenState = null;

        // 0x1d is the union of the two read masks below, so neither LiveData is touched unless its
        // own bit, the view-model bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x1dL) != 0) {



            // 0x19 = visibleState (0x1) | view model (0x8) | all (0x10). For example, a new view
            // model sets 0x8, which passes, so the LiveData is fetched again and observation moves
            // to it.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibleState
                        viewModelVisibleState = viewModel.getVisibleState();
                    }
                    // Replaces whatever was observed under id 0 with the current LiveData, or
                    // drops it when null, so a LiveData from an old view model stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelVisibleState);


                    if (viewModelVisibleState != null) {
                        // read viewModel.visibleState.value
                        viewModelVisibleStateValue = viewModelVisibleState.getValue();
                    }


                    // A null view model, LiveData or value unboxes to false, leaving the first
                    // option unchecked.
                    viewModelVisibleStateGetValue = ViewDataBinding.safeUnbox(viewModelVisibleStateValue);
            }
            // 0x1c = hiddenState (0x4) | view model | all, the same pattern applied to local id 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hiddenState
                        viewModelHiddenState = viewModel.getHiddenState();
                    }
                    updateLiveDataRegistration(2, viewModelHiddenState);


                    if (viewModelHiddenState != null) {
                        // read viewModel.hiddenState.value
                        viewModelHiddenStateValue = viewModelHiddenState.getValue();
                    }


                    viewModelHiddenStateGetValue = ViewDataBinding.safeUnbox(viewModelHiddenStateValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstOption, viewModelVisibleStateGetValue);
        }
        // Listeners are installed only on a full invalidation; they read the view model when they
        // fire, so a later view-model swap needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstOption, null, firstCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondOption, null, secondCheckedListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondOption, viewModelHiddenStateGetValue);
        }
        // 0x18: the title bar gets the view model when it changes or on a full pass, but not when
        // only a LiveData value changes.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the title bar's own pending bindings on every pass, after it may have received a
        // new view model.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public void setViewModel(ParameterDisplayFormatViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the title bar's LiveData observation follows the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
