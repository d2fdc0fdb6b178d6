/*
 * Binds one row of a scene controller's action list. Two text views show the title and summary
 * ObservableFields of a SceneControllerActionsViewModel, and a click on the row passes the model's
 * value to its listener. setActionModel stores the model and marks it dirty, and ObservableField
 * callbacks arrive in onFieldChange and set per-field bits. executeBindings later reads only the
 * dirty parts, re-registers the observed fields and writes the texts. All bits live in
 * mDirtyFlags, guarded by synchronizing on the binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import com.prilenia.dialog.ActionListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.devices.activities.sceneControllerActions.SceneControllerActionsViewModel;

public class SceneControllerActionBinding extends SceneControllerActionLayoutBinding  implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * There are no include or id maps, so mapBindings finds all four slots only by their binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Binding for the included layout whose root view sits in slot 3; it is null when that slot
     * held no view.
     */
    @Nullable
    private final RootViewBinding mIncludedInner;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public SceneControllerActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SceneControllerActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches onFieldChange: slot 0 observes the title field and
        // slot 1 the summary field.
        super(bindingComponent, root, 2
        
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.primaryText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The included root in slot 3 is bound here rather than passed to the parent constructor.
        this.mIncludedInner = (bindings[3] != null) ? RootViewBinding.bind((View) bindings[3]) : null;
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        // The click listener already exists at this point, so the first pass, the only one that
        // installs it, has it to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in both masks 0xd and 0xe, so it refreshes both texts and is the only bit
            // that installs the click listener.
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
        // Only BR.viewModel is accepted, and any other id returns false. An object of the wrong
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setActionModel((SceneControllerActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionModel(@Nullable SceneControllerActionsViewModel ActionModel) {
        this.actionModel = ActionModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model has both fields re-read and re-registered.
            // The click listener is not reinstalled; it reads this.actionModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSummary((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> actionModelTitle, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports from set. Other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
     private boolean onChangeSummary(ObservableField<java.lang.String> actionModelSummary, int fieldId) {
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
            // Takes and clears the flags under the lock, so changes during this pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String actionModelTitle = null;
        ObservableField<java.lang.String> actionModelTitleObservable = null;
            java.lang.String actionModelSummary = null;
        ObservableField<java.lang.String> actionModelSummaryObservable = null;
        SceneControllerActionsViewModel actionModel = this.actionModel;

        // The mask 0xd is 0x8 plus 0x4 plus 0x1: a full refresh, a new model, or a title change.
        // With a null model the registration is cleared and the text becomes null.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (actionModel != null) {
                        // read actionModel.title
                        actionModelTitleObservable = actionModel.getTitle();
                    }
                    // Registering null drops the observer on the previously held title field, so
                    // an old model no longer triggers rebinds.
                    updateRegistration(0, actionModelTitleObservable);

                    if (actionModelTitleObservable != null) {
                        // read actionModel.title.get()
                        actionModelTitle = actionModelTitleObservable.get();
                    }
        }
        // The mask 0xe is 0x8 plus 0x4 plus 0x2 and does the same for the summary, which comes
        // from getAction.
        if ((dirtyFlags & 0xeL) != 0) {

                    if (actionModel != null) {
                        // read actionModel.summary
                        actionModelSummaryObservable = actionModel.getAction();
                    }
                    updateRegistration(1, actionModelSummaryObservable);

                    if (actionModelSummaryObservable != null) {
                        // read actionModel.summary.get()
                        actionModelSummary = actionModelSummaryObservable.get();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // primaryText shows the summary, while secondaryText below shows the title.
            TextViewBindingAdapter.setText(this.primaryText, actionModelSummary);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on the 0x8 pass.
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, actionModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int callbackId, View callbackArg) {
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;
        // actionModel
        SceneControllerActionsViewModel actionModel = this.actionModel;
        // actionModel.getListener()
        SceneControllerActionsViewModel.ActionClickListener actionModelListener = null;
        // actionModel.getListener() != null
        boolean actionModelListenerJavaLangObjectNull = false;

        // The click is dropped when there is no model or the model has no listener; otherwise the
        // model's current value is passed to onActionClick.
        actionModelJavaLangObjectNull = (actionModel) != (null);
        if (actionModelJavaLangObjectNull) {

            actionModelListener = actionModel.getListener();

            actionModelListenerJavaLangObjectNull = (actionModelListener) != (null);
            if (actionModelListenerJavaLangObjectNull) {

                actionModelListener.onActionClick(actionModel.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionModel.title
        flag 1 (0x2L): actionModel.summary
        flag 2 (0x4L): actionModel
        flag 3 (0x8L): null
    flag mapping end*/
}
