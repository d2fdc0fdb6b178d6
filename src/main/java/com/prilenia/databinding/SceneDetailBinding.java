/*
 * Binds one relation-type choice: the label text and the radio button follow a RelationTypeItem's
 * title resource and selected state. Bit 0x1 marks a new model and 0x2 a full invalidate, both set
 * under a lock. The next requested rebind runs executeBindings, which clears the bits and applies
 * the values. Nothing is observed, so changes inside an item appear only after it is set again or
 * the binding is invalidated.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.prilenia.uipro.scenes.details.relation.RelationTypeItem;

public class SceneDetailBinding extends SelectRelationTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all three array slots are filled from bound views.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public SceneDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 3 slots: index 0 is the root, 1 the label and 2 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SceneDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable field is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RadioButton) bindings[2]
            );
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because the 0x3 mask in executeBindings covers bit
                // 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The literal 30 is the only variable id accepted, and setViewModel passes the same number
        // to notifyPropertyChanged. Any other id returns false.
        if (30 == variableId) {
            setViewModel((RelationTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RelationTypeItem ViewModel) {
        // Stores the item in the inherited mViewModel field that executeBindings reads.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during binding set new bits and cause another
            // pass.
            mDirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        int viewModelTitle = 0;
        RelationTypeItem viewModel = mViewModel;

        // Example: setViewModel leaves 0x1, which passes this test, so both views take the model's
        // values. With a null model they get 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is an int, so this calls TextView's setText(int) overload, which treats
            // the value as a string resource id.
            this.labelText.setText(viewModelTitle);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
