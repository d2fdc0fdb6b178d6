/*
 * Connects the authentication form's views to a SceneHttpRequestAuthenticationViewModel. Both
 * EditTexts mirror the view model's username and password MutableLiveData strings in both
 * directions, and the done button calls markDone through onViewClicked. setAuthentication, the
 * LiveData change handlers and invalidateAll record changes as bits in mDirtyFlags, and each leads
 * to a rebind. executeBindings then takes and clears the bits under the object's lock and
 * refreshes only the views whose masks match. Typed text returns through the two
 * InverseBindingListener fields into the same LiveData. The included backTitleBar is invalidated,
 * given the lifecycle owner and executed alongside this binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationViewModel;

/**
 * Binds the HTTP request authentication screen: two two-way text fields, a login button and an
 * included backTitleBar.
 */
public class AuthenticationBindingImpl extends HttpRequestAuthenticationFragmentBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the backTitleBar include sits on root 0 in slot 4 and id-only views take 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_layout"}
            , new int[] {4}
            , new int[] {com.lordemex.android.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.descriptionTV, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.usernameTV, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.passwordTV, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and returns an 8-slot array indexed as in the static tables; the
     * private constructor below casts each slot to its field.
     */
    public AuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 and 2 for the two LiveData text sources, 1 for the included
        // backTitleBar binding.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (ScheduleBackTitleBarBinding) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0, the root LinearLayout, has no superclass field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found through their layout tags have those tags cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.usernameInput.setTag(null);
        this.doneButton.setTag(null);
        // Registers the backTitleBar as a child binding so its lifecycle and pending work follow this
        // one.
        setContainedBinding(this.backTitleBar);
        this.passwordInput.setTag(null);
        // setRootTag tags the root with this binding. The ClickBinding built next carries source
        // id 1; onViewClicked does not check the id, since this is the only listener.
        setRootTag(root);
        // listeners
            mCallback1 = new ClickBinding(this, 1);
        // The dirty field starts with every bit set, but this call replaces it with 0x10, so the
        // first executeBindings does the one-time wiring and fills both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask in executeBindings contains 0x10, so
                // earlier bits are covered. Example: flags 0x1 become 0x10; 0x10 & 0x19 and 0x10 &
                // 0x1c are both nonzero, so both texts are reloaded.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        backTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the backTitleBar counts as pending here too, since executeBindings runs it.
        if (backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SceneHttpRequestAuthenticationViewModel viewModel = mViewModel;


        // A click does nothing while no view model is set, or after null has been set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.markDone();
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The backTitleBar must receive the same owner or its LiveData observers would not follow the
        // screen's lifecycle.
        this.backTitleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id leaves state untouched and returns false
            // to show it was not handled.
            if (BR.viewModel == variableId) {
                setAuthentication((SceneHttpRequestAuthenticationViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAuthentication(@Nullable SceneHttpRequestAuthenticationViewModel Authentication) {
        // The field is written before the dirty bit so the next executeBindings reads the new view
        // model. Bit 0x8 is in both text masks (0x19 and 0x1c) but not in the 0x10 wiring block,
        // so a new view model reloads both fields without rewiring listeners.
        this.mViewModel = Authentication;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls and the constructor's backTitleBar slot.
        switch (localFieldId) {
            case 0 :
                return onChangeUsernameAuthenticationData(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeToolbar(((ScheduleBackTitleBarBinding) object), fieldId);
            case 2 :
                return onChangePasswordAuthenticationData(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeUsernameAuthenticationData(androidx.lifecycle.MutableLiveData<java.lang.String> UsernameAuthenticationData, int fieldId) {
        // Only fieldId 0 marks the username text dirty; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ScheduleBackTitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit is recorded but no mask below tests 0x2; the backTitleBar rebinds
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordAuthenticationData(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordAuthenticationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only in masks 0x1c and 0x1d, so a password change leaves the
                    // username field untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a change arriving while views
            // are updated sets a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsernameAuthenticationData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordAuthenticationData = null;
        java.lang.String viewModelUsernameAuthenticationDataGet = null;
        java.lang.String viewModelPasswordAuthenticationDataGet = null;
        SceneHttpRequestAuthenticationViewModel viewModel = mViewModel;

        // Mask 0x1d is the union of both per-field masks, so this block is skipped when only the
        // backTitleBar changed.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: a username LiveData update gives flags 0x1. 0x1 & 0x19 is nonzero, so the
            // username is re-read, while 0x1 & 0x1c is 0 and the password block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelUsernameAuthenticationData = viewModel.getUsername();
                    }
                // Registration runs even when the LiveData is null, which clears any observer left
                // in slot 0 from a previous view model.
                updateLiveDataRegistration(0, viewModelUsernameAuthenticationData);


                    // With no view model or no LiveData the text stays null, and the field is
                    // shown empty.
                    if (viewModelUsernameAuthenticationData != null) {
                        viewModelUsernameAuthenticationDataGet = viewModelUsernameAuthenticationData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelPasswordAuthenticationData = viewModel.getPassword();
                    }
                // Slot 2 holds the password LiveData, so onFieldChange routes its changes to
                // onChangePasswordAuthenticationData.
                updateLiveDataRegistration(2, viewModelPasswordAuthenticationData);


                    if (viewModelPasswordAuthenticationData != null) {
                        viewModelPasswordAuthenticationDataGet = viewModelPasswordAuthenticationData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter skips text equal to what the field already shows, so a value just stored
            // by the inverse listener does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameAuthenticationDataGet);
        }
        // Bit 0x10 is set only by invalidateAll. Clear icons, text watchers and the throttled
        // click are therefore attached on the first pass and after a full invalidation, not on
        // every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.bindClearIcon(this.usernameInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.usernameInput.getContext(), com.lordemex.android.R.drawable.mios_close_icon));
            // Only the text-changed InverseBindingListener is passed; the before, on and after
            // watchers are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameEditTextandroidTextAttrChanged);
            ViewBindingAdapters.setOnThrottledClick(this.doneButton, mCallback1);
            ViewBindingAdapters.bindClearIcon(this.passwordInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.passwordInput.getContext(), com.lordemex.android.R.drawable.mios_close_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordAuthenticationDataGet);
        }
        // Runs the backTitleBar's own pending bindings after this layout's.
        executeBindingsOn(this.backTitleBar);
    }
    // two-way binding: edited text is written back into the view model
    private androidx.databinding.InverseBindingListener usernameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits usernameInput. The current text is read as a String and
            // written into the view model's username LiveData, which in turn marks bit 0x1 and
            // rebinds with the same text.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsernameAuthenticationData = null;
            // viewModel
            SceneHttpRequestAuthenticationViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model or a username LiveData, the typed text is dropped and not
            // stored.
            if (viewModelJavaLangObjectNull) {

                viewModelUsernameAuthenticationData = viewModel.getUsername();
                if (viewModelUsernameAuthenticationData != null) {
                    viewModelUsernameAuthenticationData.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the username listener for passwordInput, writing into the password LiveData,
            // whose change marks bit 0x4.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            SceneHttpRequestAuthenticationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordAuthenticationData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordAuthenticationData = viewModel.getPassword();
                if (viewModelPasswordAuthenticationData != null) {
                    viewModelPasswordAuthenticationData.setValue(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text of usernameInput
        flag 1 (0x2L): backTitleBar
        flag 2 (0x4L): text of passwordInput
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
