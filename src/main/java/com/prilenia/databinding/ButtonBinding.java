/*
 * Binds a LinearLayout that holds one Button to a TextParameterViewModel. The button's label
 * follows the view model's displayed-text LiveData, and a click saves the setting. Setting the
 * view model, a LiveData change or a full invalidation each sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then reads and clears those bits under the lock and updates only the
 * views those bits touch. The LiveData is observed through slot 0 and registered again on every
 * pass, so an old view model's LiveData stops driving the label once it is replaced.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.zwavesettings.textparameter.TextParameterViewModel;

public class ButtonBinding extends ParameterActionViewBinding implements ClickBinding.ClickCallback {

    // region Variables
    // Views
    @NonNull private final LinearLayout rootLayout;
    @NonNull private final Button button;

    // Other
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 for a displayed-text change, 0x2 for a replaced parameterState and 0x4 for a
     * full invalidation. The constructor's invalidateAll call overwrites this starting value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;
    // endregion



    // region Constructors
    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the two tagged views out of the inflated hierarchy, the root layout at index 0 and
        // the button at index 1, before the private constructor casts them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which holds the displayed-text LiveData.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // Built with this binding as the callback and source id 1, so that button clicks reach
        // onViewClicked.
        mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, but every mask in executeBindings includes it, so the next pass
            // refreshes the label, the LiveData registration and the click listener.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // endregion



    // region Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the LiveData registered in executeBindings, is observed, so changes
        // reported for any other slot are ignored.
        if (localFieldId != 0) return false;
        return onTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The click does nothing until a view model has been set.
        TextParameterViewModel viewModel = this.parameterState;
        boolean is = viewModel != null;
        if (is) {
            viewModel.saveSetting();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolean0 = true;
        // Only BR.viewModel is handled, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setParameterState((TextParameterViewModel) variable);
        } else {
            boolean0 = false;
        }
        return boolean0;
    }

    @Override
    public void setParameterState(TextParameterViewModel viewModel) {
        this.parameterState = viewModel;
        synchronized (this) {
            // Bit 0x2 falls within mask 0x7, so the next pass re-reads the label from the new view
            // model and moves slot 0 to its LiveData.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<String> displayedText, int fieldId) {
        // Only fieldId 0 marks the text dirty. Any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        String name = null;
        TextParameterViewModel vm = this.parameterState;
        androidx.lifecycle.LiveData<String> displayedText;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next one and is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((j & 0x7) != 0) {
            if (vm != null) {
                displayedText = vm.getDisplayedText();
            } else {
                displayedText = null;
            }
            // Slot 0 now observes the new LiveData, or nothing at all when displayedText is null.
            updateLiveDataRegistration(0, displayedText);
            if (displayedText != null) {
                name = displayedText.getValue();
            }
        }
        if ((j & 0x7) != 0) {
            // name stays null when the view model or its current value is missing, so the button's
            // text is cleared.
            TextViewBindingAdapter.setText(this.button, name);
        }
        if ((j & 0x4) != 0) {
            // The listener is attached only on a full invalidation, and the same mCallback
            // instance serves for the binding's whole life.
            ViewBindingAdapters.setOnThrottledClick(this.button, mCallback);
        }
    }
    // endregion
}
