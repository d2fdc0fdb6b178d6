/*
 * Binds a warning dialog layout to a view model. The constructor maps the inflated view tree into
 * an array, hands the views to the superclass and creates three numbered click callbacks.
 * invalidateAll and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings
 * later clears the flags and, when the invalidate-all bit is set, attaches the callbacks as
 * throttled click handlers. Clicks come back through onViewClicked, which dispatches on the
 * callback number to the current view model and does nothing while it is null.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class CameraWarningBinding extends DisableSavingModeDialogFragmentBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with the slot of the bindings array that the constructor reads for
        // that view.
        sViewsWithIds.put(R.id.topIV, 4);
        sViewsWithIds.put(R.id.warningIV, 5);
        sViewsWithIds.put(R.id.disableTV, 6);
        sViewsWithIds.put(R.id.warningTV, 7);
        sViewsWithIds.put(R.id.space, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public CameraWarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root at 0, the three clickable views at 1 to 3, and the five
        // id views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CameraWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Space) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are reset to null once the views have been taken from the bindings array.
        this.icon.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 3);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        // Sets the invalidate-all flag so that the first executeBindings wires up the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending viewModel bit (0x1) is dropped;
                // 0x2 alone is enough for executeBindings to attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.disablesaving.DisableSavingModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.disablesaving.DisableSavingModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit alone changes no views; clicks read
            // mViewModel when they happen, so a new model takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags set while binding runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone dirtyFlags is 0x1 and this block is skipped; after
        // invalidateAll it is 0x2 and all three listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.icon, mCallback1);
            ViewBindingAdapters.setOnThrottledClick(this.primaryButton, mCallback3);
            ViewBindingAdapters.setOnThrottledClick(this.secondaryButton, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prilenia.disablesaving.DisableSavingModeViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // The null check and the call both use the local copy of mViewModel, so a
                // setViewModel call in between cannot change which object is called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.turnOff();
                }
                break;
            }
        }
    }
    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
