/*
 * Binds the add-controller screen's view model to cancel and confirm buttons, a status text and an
 * included back title bar. LiveData changes and setViewModel set bits in mDirtyFlags and request a
 * rebind, and executeBindings reads and clears the bits and updates only the affected views. One
 * progress flag drives three views at once: while loading, the cancel button is disabled, the
 * confirm button is passed false for visibility and the status text is passed true. Button clicks
 * go through ClickBinding ids to onViewClicked, and the view model is also handed to the included
 * title bar.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class LearningModeAddControllerBinding extends ActivityLearningModeAddControllerBinding
        implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    public LearningModeAddControllerBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                       sViewsWithIds));
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 includes the back title bar layout; its binding fills slot 7 of the
        // eight-slot array and becomes content.
        sIncludes.setIncludes(0,
                new String[]{"layout_back_title_bar"},
                new int[]{7},
                new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
    }

    private final LinearLayout rootLayout;
    private final LinearLayout footerLayout;
    private final RootViewBinding leftButtonBar;
    private final RootViewBinding rightButtonBar;
    private final Button cancelButton;
    private final Button confirmButton;
    private final TextView statusText;

    private final View.OnClickListener mDropDownClickListener;
    private final View.OnClickListener mSubmitClickListener;

    /**
     * Dirty bits are 1 for error message, 2 for title bar, 4 for progress, 8 for a replaced view
     * model and 16 for a full refresh. The initial all-ones value is narrowed to 16 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside every mask in executeBindings, so a full refresh updates every
            // view and re-registers both LiveData sources.
            mDirtyFlags = 16L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar keeps this binding reported as pending.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 31 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((AddControllerViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Keeps the included title bar on the same lifecycle owner as this layout.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 match the LiveData registrations in executeBindings, for the error message
        // and progress. Slot 1 is typed as the included title bar binding.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeTitleBar((LayoutBackTitleBarBinding) object, fieldId);
            case 2:
                return onChangeEnabledFlag((MutableLiveData<Boolean>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeStatus(MutableLiveData<String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutBackTitleBarBinding titleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(MutableLiveData<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddControllerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits = 0;
        String status = null;
        boolean cancelEnabled = false;
        boolean loading = false;
        synchronized (this) {
            dirtyBits = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddControllerViewModel viewModel = this.viewModel;

        // The mask 0x1d excludes bit 2. A change flagged only as a title bar change therefore
        // re-reads no LiveData and updates none of this layout's views; only executeBindingsOn
        // runs.
        if ((dirtyBits & 0x1d) != 0) {
            if ((dirtyBits & 0x19) != 0) {
                // With no view model, the registration is cleared and status stays null.
                LiveData<String> field = viewModel != null ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(0, field);
                if (field != null) {
                    status = field.getValue();
                }
            }
            if ((dirtyBits & 0x1c) != 0) {
                LiveData<Boolean> field =
                        viewModel != null ? viewModel.getProgressVisible() : null;
                updateLiveDataRegistration(2, field);
                if (field != null) {
                    loading = safeUnbox(field.getValue());
                }
                // Example: progress true gives loading true and cancelEnabled false, so cancel is
                // disabled, confirm is passed false and the status text is passed true for
                // visibility. With no view model, loading is false and the opposite holds.
                cancelEnabled = !loading;
            }
        }

        if ((dirtyBits & 0x1c) != 0) {

            // These three writes share the progress mask 0x1c because they all derive from the one
            // loading value.
            this.cancelButton.setEnabled(cancelEnabled);

            ViewBindingAdapters.setVisibleIf(this.confirmButton, cancelEnabled);

            ViewBindingAdapters.setVisibleIf(this.statusText, loading);
        }
        // Listeners are attached only on a full refresh, since they do not depend on view model
        // values.
        if ((dirtyBits & 0x10) != 0) {

            // Cancel clicks use id 1, which onViewClicked maps to requestFinish, and confirm
            // clicks use id 2, which maps to loadDevices.
            ViewBindingAdapters.setOnThrottledClick(this.cancelButton, this.mDropDownClickListener);

            ViewBindingAdapters.setOnThrottledClick(this.confirmButton, this.mSubmitClickListener);
        }
        if ((dirtyBits & 0x19) != 0) {

            TextViewBindingAdapter.setText(this.statusText, status);
        }

        // On a new view model or a full refresh, the same model is passed on to the included title
        // bar so both layouts bind the same instance.
        if ((dirtyBits & 0x18) != 0) {

            this.content.setViewModel(viewModel);
        }
        // Runs the included title bar's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(this.content);
    }

    @Override
    public final void onViewClicked(int callbackId, View view) {
        // A click does nothing when no view model is set, and other callback ids are ignored.
        AddControllerViewModel model = viewModel;
        boolean viewModelNonNull = model != null;
        switch (callbackId) {
            case 1:
                if (viewModelNonNull) {
                    model.requestFinish();
                }
                break;
            case 2:
                if (viewModelNonNull) {
                    model.loadDevices();
                }
                break;
        }
    }

    private LearningModeAddControllerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only the included title bar from slot 7 goes to the superclass, which exposes it as
        // content. The 3 is the number of local observable slots.
        super(bindingComponent, root, 3,
                (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Slots 5 and 6 get their own RootViewBinding objects only when mapBindings filled them;
        // otherwise the fields stay null.
        this.leftButtonBar = bindings[5] != null
                ? com.prilenia.databinding.RootViewBinding.bind((View) bindings[5])
                : null;
        this.rightButtonBar = bindings[6] != null
                ? com.prilenia.databinding.RootViewBinding.bind((View) bindings[6])
                : null;
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        // Registers content as a child binding of this layout.
        setContainedBinding(this.content);
        setRootTag(root);
        mDropDownClickListener = new ClickBinding(this, 1);
        mSubmitClickListener = new ClickBinding(this, 2);
        // Starts with a full refresh so the first pass wires the listeners and reads every value.
        invalidateAll();
    }

}
