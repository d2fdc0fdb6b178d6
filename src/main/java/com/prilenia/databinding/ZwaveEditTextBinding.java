/*
 * Two-way binding between the EditText and the text LiveData returned by the view model's
 * getInputValueText. Three dirty flags drive executeBindings: 0x1 when that LiveData's value
 * changes, 0x2 when setViewModel replaces the model, and 0x4 from invalidateAll. When any of them
 * is set, it registers local field 0 on the current LiveData and copies its value into the
 * EditText. Only 0x4 installs the text watcher; that watcher's inverse listener writes each edit
 * back into the LiveData. The LiveData then raises flag 0x1 through onFieldChange, so the EditText
 * is set again from the value just written.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.zwavesettings.valueinput.ValueViewModel;

public class ZwaveEditTextBinding extends ParameterInputBoxViewBinding  {

    /**
     * No included layouts, and no views are found by ID alone; both views come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final EditText editText;
    // listeners
    private InverseBindingListener mTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            String editTextText = TextViewBindingAdapter.getTextString(editText);
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel.text
            MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ValueViewModel viewModel = ZwaveEditTextBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelText = viewModel.getInputValueText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    viewModelText.setValue((java.lang.String) ((java.lang.Object) (editTextText)));
                }
            }
        }
    };

    public ZwaveEditTextBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root container at index 0 and the edit text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ZwaveEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which tracks the text LiveData.
        super(bindingComponent, root, 1
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tags once the views have been mapped.
        this.container.setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it falls within the 0x7 mask, so the first executeBindings
                // both loads the text and installs the watcher.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel is the only accepted variable; any other ID leaves state unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ValueViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass fetch the LiveData from the new model and re-register
            // slot 0 on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the text LiveData registered in executeBindings.
                return onChangeViewModelText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Only field ID 0 raises flag 0x1; any other ID is ignored and reports no change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock, so a change flagged during binding is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // viewModel
        ValueViewModel viewModel = ZwaveEditTextBinding.this.viewModel;
        // viewModel.text.getValue()
        java.lang.String viewModelTextGet = null;
        // viewModel.text
        MutableLiveData<java.lang.String> viewModelText = null;

        // Any of the three flags can mean a different LiveData or value, so all of them lead to a
        // fresh read.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {


                    // read viewModel.text
                    viewModelText = viewModel.getInputValueText();
            }


                    // Moves the observer in slot 0 to the current LiveData, or removes it when
                    // viewModel or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelText);


                    // read viewModel.text.getValue()
                    viewModelTextGet = viewModelText != null ? viewModelText.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or LiveData gives null here, which empties the field.
            TextViewBindingAdapter.setText(this.editText, viewModelTextGet);
        }
        // Installed only on a full invalidation, so setViewModel and value changes never add the
        // watcher a second time.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextChangedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
