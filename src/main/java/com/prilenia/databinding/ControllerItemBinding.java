/*
 * Binds one controller row: an icon, a title, a subtitle, a divider, and a check icon whose
 * selected state follows the row's selected observable. A click on the action area hands the row's
 * controller to its selection listener. Setting a row marks bit 0x2, a change of the selected
 * observable marks 0x1, and invalidateAll marks 0x4. executeBindings clears the bits and updates
 * only the views those bits cover. The click listener is attached on a full invalidation and reads
 * the current row each time it fires.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordemex.data.service.mios.models.configuration.Controller;

/**
 * Implements the click callback that the ClickBinding built in the constructor is given this
 * object for, with onViewClicked as the target.
 */
public class ControllerItemBinding extends ControllersListItemBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Holds bits as listed in the flag mapping at the end. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mContainerLayout; 
    private final LinearLayout mActionLayout;

    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final ImageView mIconView;
    private final ImageView mCheckIcon;
    private final View mDivider;


    private final android.view.View.OnClickListener mCallback;

    public ControllerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, from slot 0 for the container to slot 6 for the divider, with no included
        // layouts and no separate id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ControllerItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One watched observable: local id 0, which executeBindings points at the row's selected
        // field.
        super(bindingComponent, root, 1);
        
        this.mContainerLayout = (LinearLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        
        this.mActionLayout = (LinearLayout) bindings[1];
        this.mActionLayout.setTag(null);

        this.mIconView = (ImageView) bindings[2];
        this.mIconView.setTag(null);

        this.mTitleView = (TextView) bindings[3];
        mTitleView.setTag(null);

        this.mSubtitleView = (TextView) bindings[4];
        mSubtitleView.setTag(null);

        this.mCheckIcon = (ImageView) bindings[5];
        this.mCheckIcon.setTag(null);

        this.mDivider = (View) bindings[6];
        this.mDivider.setTag(null);
        setRootTag(root);
        // Built with this object and index 1, then attached to the action layout during a full
        // bind.
        this.mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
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
            // Sets only 0x4. The 0x6 and 0x7 masks both contain that bit, so every view is
            // refreshed and the click listener is attached.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int arg0, View callbackArg_0) {
        // Reads the row once. A click does nothing when there is no row or no selection listener,
        // and the index and view arguments are unused.
        com.prilenia.ui8.account.users.details.controllers.ControllerItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            com.prilenia.dialog.ValueHandler<Controller.Simple> viewModelSelectListener = viewModel.selectionListener;

            boolean viewModelSelectListenerJavaLangObjectNull = false;
            // viewModel.selectListener != null
            viewModelSelectListenerJavaLangObjectNull = (viewModelSelectListener) != (null);
            if (viewModelSelectListenerJavaLangObjectNull) {


                // Passes the row's controller field to the listener as it stands.
                viewModelSelectListener.handle(viewModel.controller);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.account.users.details.controllers.ControllerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.prilenia.ui8.account.users.details.controllers.ControllerItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in both the 0x6 and 0x7 masks, so a new row refreshes the text, icon,
            // divider and check state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change during binding schedules
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        java.lang.CharSequence viewModelSubtitle = null;
        boolean viewModelShowDivider = false;
        com.prilenia.ui8.account.users.details.controllers.ControllerItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        int viewModelIconResource = 0;
        java.lang.CharSequence viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Icon, title, subtitle and divider flag are plain fields, read only when the row
            // changed or everything was invalidated. With no row they stay 0, null, null and
            // false.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIconResource = viewModel.iconResId;
                    viewModelShowDivider = viewModel.indexInRange;

                    viewModelTitle = viewModel.title;
                    viewModelSubtitle = viewModel.subtitle;
                }
            }
                // This part sits only under the 0x7 check, so it also runs for a lone 0x1 from the
                // selected observable.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.selected;
                }
            // Points the watcher for local id 0 at the row's selected observable, or clears it
            // when there is no row.
            updateRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation. Because onViewClicked reads the current row, a
            // later row change needs no new listener.
            this.mActionLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.mIconView, viewModelIconResource);
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.mSubtitleView, viewModelSubtitle);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mDivider, viewModelShowDivider);
        }
        // Example: selected turns true with the same row, so dirtyFlags is 0x1. Masks 0x4 and 0x6
        // miss, and only the check icon is updated, with true.
        if ((dirtyFlags & 0x7L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.mCheckIcon, viewModelEnabledGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
