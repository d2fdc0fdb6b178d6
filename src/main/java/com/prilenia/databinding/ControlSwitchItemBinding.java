/*
 * Binds a user-selection row to a SelectUserViewData: executeBindings writes the user name and
 * type into two text views and the selected state into a ControlSwitch. Setting the view model
 * marks bit 0x2, a change to the registered selectedState field marks bit 0x1 through
 * onFieldChange, and invalidateAll marks 0x4. executeBindings takes and clears these bits under
 * the lock and then refreshes only the views whose bits are present.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.common.views.ControlSwitchBindingKt;
import com.prilenia.uipro.scenes.editor.users.SelectUserViewData;

public class ControlSwitchItemBinding extends SceneSelectUserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 selectedState changed, 0x2 view model replaced, 0x4 full invalidation. The initial
     * all-ones value is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ControlSwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a change to the whole observable value, marks the row dirty; other field ids
     * return false, so no rebind is requested for them.
     */
    private boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelselected,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        java.lang.String viewModelUserName = null;
        int viewModelUserType = 0;
        SelectUserViewData viewModel = mViewModel;
        ObservableField<Boolean> viewModelSelectedState = null;
        java.lang.Boolean viewModelSelectedStateGetValue = null;

        // Mask 0x7 covers all three bits, so the selection state is read again after any kind of
        // change.
        if ((dirtyFlags & 0x7L) != 0) {


            // Name and type are read only when the view model was set or everything was
            // invalidated (0x6). With only 0x1 set, for example after the selection toggles, this
            // read is skipped and the text block below does not run.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
                // read viewModel.userType
                viewModelUserType = viewModel.getUserType();
            }

            if (viewModel != null) {
                // read viewModel.selectedState
                viewModelSelectedState = viewModel.getSelectedState();
            }
            // Registering slot 0 on each pass moves the listener to the current view model's
            // selectedState, or drops it when the view model or the field is null, so
            // onFieldChange case 0 tracks the model now bound.
            updateRegistration(0, viewModelSelectedState);


            if (viewModelSelectedState != null) {
                // read viewModel.selectedState.value
                viewModelSelectedStateGetValue = viewModelSelectedState.get();
            }


            // read safeUnbox(viewModel.selectedState.value)
            viewModelSelected = ViewDataBinding.safeUnbox(viewModelSelectedStateGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ControlSwitchBindingKt.setChecked(this.selectionSwitch, viewModelSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.userName, viewModelUserName);
            // userType is an int passed to TextView.setText(int), so it is used as a string
            // resource id and not printed as a number.
            this.userType.setText(viewModelUserType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false so the caller can treat it
        // as unknown.
        if (30 == variableId) {
            setViewModel((SelectUserViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectUserViewData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 30, the same id that setVariable accepts, before requesting the
        // rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    private ControlSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable slot registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (ControlSwitch) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.selectionSwitch.setTag(null);
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        this.userType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
