/*
 * Binds a single button to a ButtonItemViewModel: label and layoutId set its text and text-color
 * resource, progress sets its background resource, and enabled sets its click listener and
 * clickability. setDetails and the two registered observables only set bits in mDirtyFlags and
 * request a rebind; executeBindings takes those bits under the lock and updates only the matching
 * properties. A click hands viewModel.button to viewModel.itemBinding.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

public class DetectedDeviceItemBinding extends AddDeviceBinding  implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 enabled (local id 0), 0x2 progress (local id 1), 0x4 new view model, 0x8 full
     * invalidate. The constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final Button actionButton;
    private final View.OnClickListener mCallback79;

    public DetectedDeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetectedDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable ids: 0 for enabled and 1 for progress. The button
        // itself is the root view, in slot 0.
        super(bindingComponent, root, 2
                 );
        this.actionButton = (Button) bindings[0];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new ClickBinding(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean VmEnabled, int fieldId) {
        // Only the whole-value notification (fieldId 0) marks a bit; any other property id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableField<Integer> VmIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonItemViewModel viewModel = mViewModel;
        int viewModelLayoutId = 0;
        int viewModelProgressGet;
        boolean viewModelEnabledGet;
        String viewModelLabel;

        if ((dirtyFlags & 0xfL) != 0) {
            // label and layoutId are plain fields, read only on a new view model or an invalidate.
            // With a null view model they fall back to null and 0.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.layoutId
                viewModelLayoutId = viewModel.layoutId;
                // read viewModel.label
                viewModelLabel = viewModel.label;
            } else {
                viewModelLayoutId = 0;
                viewModelLabel = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.enabled
                ObservableBoolean viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                } else {
                    viewModelEnabled = null;
                }
                updateRegistration(0, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                } else {
                    viewModelEnabledGet = false;
                }
            } else {
                viewModelEnabledGet = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.progress
                ObservableField<Integer> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(1, viewModelProgress);
                // safeUnbox turns a null value or a missing observable into 0. Example: progress
                // holding null gives setBackgroundResource(0), which removes the button's
                // background.
                viewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            } else {
                viewModelProgressGet = 0;
            }
        } else {
            viewModelProgressGet = 0;
            viewModelEnabledGet = false;
            viewModelLabel = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelLabel);
            // The layoutId value is passed as the text color resource.
            ViewBindingAdapters.setTextColorRes(this.actionButton, viewModelLayoutId);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            actionButton.setBackgroundResource(viewModelProgressGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Attaches mCallback79 and sets clickable from enabled; enabled false, a null
            // observable or a null view model leaves the button not clickable.
            ViewBindingAdapter.setClickListener(this.actionButton, mCallback79, viewModelEnabledGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int index, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ButtonItemViewModel viewModel = mViewModel;
        // viewModel.button
        KitButton viewModelButton = null;
        // viewModel.itemBinding
        ValueHandler<KitButton> viewModelItemBinding = null;

        // The index is not inspected because this binding has a single listener. The click hands
        // viewModel.button, which may be null, to itemBinding.handle, and does nothing when the
        // view model or itemBinding is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelButton = viewModel.button;
            viewModelItemBinding = viewModel.itemBinding;

            if ((viewModelItemBinding) != (null)) {

                viewModelItemBinding.handle(viewModelButton);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks (0xc, 0xd, 0xe), so the next pass rewrites text,
                // color, background and listener.
                mDirtyFlags = 0x8L;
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
        // Variable id 17 is the only one accepted; it stores the ButtonItemViewModel through
        // setDetails, and any other id returns false.
        if (17 == variableId) {
            setDetails((ButtonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable ButtonItemViewModel Details) {
        this.mViewModel = Details;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model causes every value to be re-read
            // and moves the enabled and progress registrations onto its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
