/*
 * Binds a password screen to NetworkAccessPointPasswordViewModel; the screen has a toolbar
 * include, a password field and a submit button. Setting the view model, or a change in its
 * passwordValid LiveData, sets bits in dirtyFlags and requests a rebind. executeBindings then
 * takes the bits, zeroes them under the lock and refreshes only the views those bits affect. The
 * submit button is enabled from passwordValid, and its clicks go through a ClickBinding to
 * onViewClicked, which calls submitPassword. The included toolbar binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settings.network.ap.password.NetworkAccessPointPasswordViewModel;

public class ApPasswordBinding extends NetworkAccessPointPasswordBinding implements ClickBinding.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Five bound views: the toolbar include is mapped at index 2 inside the view at index 0,
        // the text field views come from ids at 3 and 4, and the button at index 1 is found by its
        // binding tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {2}, new int[] {com.lordemex.android.R.layout.toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.lordemex.android.R.id.ap_password_TI, 3);
        VIEW_IDS.put(com.lordemex.android.R.id.ap_password_ET, 4);
    }
    private final android.widget.LinearLayout container;
    private final android.view.View.OnClickListener onClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    public ApPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: setting only flag 0x8 is enough because every refresh mask
            // in executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private ApPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives registration slots 0 and 1; onFieldChange treats slot 0 as the
        // toolbar and slot 1 as the passwordValid LiveData registered in executeBindings.
        super(bindingComponent, root, 2
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.Button) bindings[1]
                , (com.prilenia.databinding.ScheduleBackTitleBarBinding) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        onClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so it keeps this binding reported as
        // dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this layout does not declare
        // it.
        if (BR.viewModel == variableId) {
            setViewModel((NetworkAccessPointPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NetworkAccessPointPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding learn of the new view model, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included toolbar is observed with the same
        // lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.prilenia.databinding.ScheduleBackTitleBarBinding) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.prilenia.databinding.ScheduleBackTitleBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0, a whole-object change, sets the toolbar bit; other property
                    // ids are ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive while views update set new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declaration
        boolean viewModelPasswordValidUnboxed = false;
        NetworkAccessPointPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordValidJavaLangObjectNull = null;
        java.lang.Boolean viewModelPasswordValid = null;

        // 0xe covers passwordValid (0x2), viewModel (0x4) and full invalidation (0x8). Example:
        // after only setViewModel, dirtyFlags is 0x4, so passwordValid is re-read and
        // re-registered, but the click listener under 0x8 is not reattached.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.passwordValid
                        viewModelPasswordValidJavaLangObjectNull = viewModel.getPasswordValid();
                    }
                // Re-registering slot 1 drops the observer on a previous view model's LiveData and
                // observes the current one; passing null just unregisters.
                updateLiveDataRegistration(1, viewModelPasswordValidJavaLangObjectNull);


                if (viewModelPasswordValidJavaLangObjectNull != null) {
                    // read ViewModel.passwordValid.getValue()
                    viewModelPasswordValid = viewModelPasswordValidJavaLangObjectNull.getValue();
                }


                // read safeUnbox(ViewModel.passwordValid.getValue())
                viewModelPasswordValidUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordValid);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setEnabled(viewModelPasswordValidUnboxed);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.setOnThrottledClick(this.submitButton, this.onClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, even when only this binding's bits
        // were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public final void onViewClicked(int index, View view) {
        NetworkAccessPointPasswordViewModel viewModel = mViewModel;

        // A click before a view model is set does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitPassword();
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.passwordValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
