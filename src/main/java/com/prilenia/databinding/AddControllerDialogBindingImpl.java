/*
 * Connects a dialog card layout to an add-controller view model. Setting the view model, or a
 * change in its observable message, marks bits in mDirtyFlags, and executeBindings later reads
 * those bits to refresh the message TextView and the two button listeners. The view model is the
 * only variable, and its message ObservableField is the only observed field, registered under
 * local id 0. Each click listener object is created once per binding and then re-pointed at
 * whichever view model is current.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the dialog: the message field feeds the message text and the two buttons forward clicks to
 * the view model.
 */
public class AddControllerDialogBindingImpl extends DialogCancelWifiControllerSetupBinding {

    /**
     * The header is found by its id and lands in slot 4 of the bindings array, which the
     * constructor passes on as the fourth view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.tv_dialog_header, 4);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    private PrimaryClickListener mViewModelFOnClickAndroidViewView;
    private SecondaryClickListener mViewModelHOnClickAndroidViewView;

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Five slots, 0 to 4, hold the root card, the two buttons and the two text views found by
     * mapBindings.
     */
    public AddControllerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddControllerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; the message ObservableField takes local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // view model is ever set. With a null view model the message is cleared and both buttons
        // get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR, because the full-refresh bit already covers any
        // narrower bits that are still pending.
        synchronized(this) {
            // Bit 0x4 is "all"; 0x2 is the view model and 0x1 the message field.
            mDirtyFlags = 0x4L;
        }
        // Only schedules the rebind; executeBindings runs later, so several changes made before
        // then merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a change to the message alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the view model, so the caller can tell the variable
        // is unknown to this layout.
        boolean variableSet = true;
        // variable id 31 holds the bound view model
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel viewModel) {
        // The field is written before the dirty bit is set, so the pass triggered here reads the
        // new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells any observers of this binding that the view model variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, by updateRegistration in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel viewModelH = null;
        com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel viewModelF = null;
        com.prilenia.databinding.AddControllerDialogBindingImpl.PrimaryClickListener viewModelFOnClickAndroidViewViewJavaLangObjectNullViewModelFOnClickAndroidViewViewAndroidViewViewOnClickViewModelFOnClickAndroidViewViewViewModelFOnClickAndroidViewViewAndroidViewViewOnClick = null;
        com.prilenia.databinding.AddControllerDialogBindingImpl.SecondaryClickListener viewModelHOnClickAndroidViewViewJavaLangObjectNullViewModelHOnClickAndroidViewViewAndroidViewViewOnClickViewModelHOnClickAndroidViewViewViewModelHOnClickAndroidViewViewAndroidViewViewOnClick = null;

        // 0x7 covers message, view model and all, so the message is read again whenever the view
        // model is replaced.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.messageText
                viewModelTitle = viewModel != null ? viewModel.getMessageText() : null;
                // Moves the message observer to the new ObservableField, or drops it when the view
                // model is null.
                updateRegistration(0, viewModelTitle);
            // Click listeners depend only on the view model (0x2) or all (0x4), not on message
            // changes.
            if((dirtyFlags & 0x6L) != 0) {
                // Both locals point at the same view model; a null view model leaves both listener
                // locals null.
                if(viewModel != null) {
                    // read viewModel::onCancelClick
                    viewModelF = viewModel;
                    // read viewModel::onConfirmClick
                    viewModelH = viewModel;
                }


                // The listener object is created on first use and reused afterwards. setValue
                // returns null when given null, but that case is already excluded here.
                if (viewModelF != null) {
                    // read (viewModel::onCancelClick).onClick(android.view.View)
                    viewModelFOnClickAndroidViewViewJavaLangObjectNullViewModelFOnClickAndroidViewViewAndroidViewViewOnClickViewModelFOnClickAndroidViewViewViewModelFOnClickAndroidViewViewAndroidViewViewOnClick = (((mViewModelFOnClickAndroidViewView == null) ? (mViewModelFOnClickAndroidViewView = new PrimaryClickListener()) : mViewModelFOnClickAndroidViewView).setValue(viewModelF));
                }
                if (viewModelH != null) {
                    // read (viewModel::onConfirmClick).onClick(android.view.View)
                    viewModelHOnClickAndroidViewViewJavaLangObjectNullViewModelHOnClickAndroidViewViewAndroidViewViewOnClickViewModelHOnClickAndroidViewViewViewModelHOnClickAndroidViewViewAndroidViewViewOnClick = (((mViewModelHOnClickAndroidViewView == null) ? (mViewModelHOnClickAndroidViewView = new SecondaryClickListener()) : mViewModelHOnClickAndroidViewView).setValue(viewModelH));
                }
            }

                // read ViewModelTitle.get()
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;


        }
        // Example: a message update alone sets 0x1, and 0x1 & 0x6 is 0, so the listeners stay as
        // they are and only setText runs. A new view model sets 0x2, which passes both the 0x7 and
        // the 0x6 test.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancelButton.setOnClickListener((android.view.View.OnClickListener)viewModelFOnClickAndroidViewViewJavaLangObjectNullViewModelFOnClickAndroidViewViewAndroidViewViewOnClickViewModelFOnClickAndroidViewViewViewModelFOnClickAndroidViewViewAndroidViewViewOnClick);
            this.confirmButton.setOnClickListener((android.view.View.OnClickListener)viewModelHOnClickAndroidViewViewJavaLangObjectNullViewModelHOnClickAndroidViewViewAndroidViewViewOnClickViewModelHOnClickAndroidViewViewViewModelHOnClickAndroidViewViewAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null message field gives null here, and that is handed to
            // setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; it is replaced each time the
         * listeners are rebound.
         */
        private com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel value;
        public SecondaryClickListener setValue(com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener at all,
            // rather than one with nothing to call.
            return value == null  ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the positive handler; this listener is the one attached to
            // confirmButton.
            this.value.onPositiveClick(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel value;
        public PrimaryClickListener setValue(com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel value) {
            this.value = value;
            return value == null  ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the negative handler; this listener is the one attached to cancelButton.
            this.value.onNegativeClick(arg0);
        }
    }
}
