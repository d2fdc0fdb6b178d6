/*
 * Binds a single TextView to a ToggleItemState: the text shows resId as a number and the selected
 * state follows the enabled ObservableBoolean. setViewModel and changes to enabled set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the flags and updates only what
 * those bits cover.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.wizard.parent.ToggleItemState;

public class WizardItemBinding extends WizardItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView textView;

    public WizardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which holds the root TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WizardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is used for the enabled observable.
        super(bindingComponent, root, 1
            );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate target[s]
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit: 0x1 tracks enabled, 0x2 tracks the view model, and
                // every mask in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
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
            setViewModel((ToggleItemState) variable);
        }
        else {
            // Any other id is declined with false and leaves mViewModel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToggleItemState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActive(androidx.databinding.ObservableBoolean ViewModelActive, int fieldId) {
        // fieldId 0 means the ObservableBoolean's value was set, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitleJavaLangString = null;
        boolean viewModelActiveGet = false;
        ToggleItemState viewModel = mViewModel;
        ObservableBoolean viewModelActive = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is recomputed only for a new view model or a full invalidation, not when
            // enabled toggles. Example: a null view model yields the string "0".
            if ((dirtyFlags & 0x6L) != 0) {

                    // read String.valueOf(viewModel.resId)
                    viewModelTitleJavaLangString = java.lang.String.valueOf(viewModel != null ? viewModel.resId : 0);
            }

                // The enabled lookup and registration run for any bit in 0x7, so a toggle of
                // enabled (0x1) re-reads it from the current view model.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelActive = viewModel.enabled;
                }
                // Passing null drops the listener on a previous view model's observable.
                updateRegistration(0, viewModelActive);


                if (viewModelActive != null) {
                    // read viewModel.enabled.get()
                    viewModelActiveGet = viewModelActive.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTitleJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null observable selects false.
            ViewBindingAdapters.setSelectedState(this.textView, viewModelActiveGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
