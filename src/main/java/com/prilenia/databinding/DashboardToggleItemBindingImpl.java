/*
 * Binds a dashboard toggle row to a DashboardToggleItemViewData: its name ObservableField drives
 * nameText and its selected ObservableField drives toggleCheckBox. setViewModel, and changes in
 * either field, set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, re-registers observers on the current fields and updates only the affected views.
 * invalidateAll marks everything dirty for the first pass.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.dashboard.sections.toggleitems.DashboardToggleItemViewData;

public class DashboardToggleItemBindingImpl extends DashboardToggleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding tags, so mapBindings places them in slots 3 to
        // 6.
        sViewsWithIds.put(com.lordemex.android.R.id.icon_container, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.icon_iv, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostat_iv, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostat_tv, 6);
    }

    /**
     * Starts at -1 so all bits are pending; the constructor's invalidateAll then sets 0x8, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout mRootLayout;

    public DashboardToggleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: 0 is the root RelativeLayout, 1 and 2 are the tagged name text and
        // checkbox, and 3 to 6 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DashboardToggleItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slots are passed in the superclass's field order, not index order, so nameText and
        // toggleCheckBox come from slots 1 and 2 after the container and icon.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the views located by tag have their tags cleared after mapping; the id-mapped views
        // were never found by tag.
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.toggleCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the viewModel variable (BR.viewModel), as in the other bindings here.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardToggleItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardToggleItemViewData ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls in both 0xd and 0xe, so a new view model refreshes both the name and the
            // checkbox.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the slot given to updateRegistration: 0 for the name field,
                // 1 for the selected field.
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Only fieldId 0 marks the name dirty; any other id returns false and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableField<Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change that arrives mid-update
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelCheckedGetViewModelCheckedGetJavaLangBooleanFalse = null;
        java.lang.String viewModelName = null;
        DashboardToggleItemViewData viewModel = this.viewModel;
        boolean viewModelCheckedGetViewModelCheckedGetJavaLangBooleanFalse1 = false;
        ObservableField<java.lang.String> viewModelName1 = null;
        ObservableField<java.lang.Boolean> viewModelChecked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a checkbox change alone gives dirtyFlags 0x2; 0x2 & 0xd is 0, so the name
            // is neither re-read nor set, while 0x2 & 0xe updates the checkbox.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNameData()
                        viewModelName1 = viewModel.getNameData();
                    }
                // Registering null when there is no view model drops the observer left on a
                // previous view model's field.
                updateRegistration(0, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.getNameData().get()
                    viewModelName = viewModelName1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedData()
                        viewModelChecked = viewModel.getSelectedData();
                    }
                updateRegistration(1, viewModelChecked);


                // A missing view model, field or value leaves the Boolean null, and safeUnbox
                // turns that into false, so the checkbox is unchecked instead of failing on
                // unboxing.
                if (viewModelChecked != null) {
                    // read viewModel.getSelectedData().get()
                    viewModelCheckedGetViewModelCheckedGetJavaLangBooleanFalse = viewModelChecked.get();
                }


                // read viewModel.getSelectedData().get() ?: false
                viewModelCheckedGetViewModelCheckedGetJavaLangBooleanFalse1 = ViewDataBinding.safeUnbox(viewModelCheckedGetViewModelCheckedGetJavaLangBooleanFalse);

            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelName is still null here when there is no view model, name field or value,
            // and that null is passed on to the adapter.
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleCheckBox, viewModelCheckedGetViewModelCheckedGetJavaLangBooleanFalse1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getNameData()
        flag 1 (0x2L): viewModel.getSelectedData()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
