/*
 * Binds a radio button row to a ControlViewModel. Its title, enabled and checked LiveData feed the
 * button's text, enabled state and checked state, and clicks reach the model through a reusable
 * ClickHandler. setModel and the LiveData callbacks set bits in mDirtyFlags. executeBindings takes
 * a snapshot of those bits and clears them, re-reads only the values they cover, moves the
 * LiveData observers to the current model's objects and then updates the button.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prilenia.ui8.control.model.ControlViewModel;

public class ItemDeviceButtonControlBindingImpl extends WifiRadioItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ClickHandler mModelOnClickModelChangeAAndroidViewViewOnClickListener;
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceButtonControlBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: the root LinearLayout at index 0 and the RadioButton at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
                sIncludes, sViewsWithIds));
    }
    private ItemDeviceButtonControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots used: 0 title, 1 enabled and 2 checked.
        super(bindingComponent, root, 3
                , (RadioButton) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.radioButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeModelEnabled(androidx.lifecycle.MutableLiveData<Boolean> Enabled, int fieldId) {
        // Only fieldId 0 marks the bit. Bit values do not follow slot order: title is 0x1, enabled
        // 0x2, checked 0x4, a new model 0x8 and a full invalidate 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.lifecycle.MutableLiveData<Boolean> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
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
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so changes that arrive while binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ControlViewModel model = this.model;
        String modelTitleValue = null;
        boolean modelEnabledValue = false;
        View.OnClickListener modelOnClickModelChangeAAndroidViewViewOnClickListener = null;
        boolean modelCheckedValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Each group mask joins its own bit with 0x8 and 0x10. For example, a title change
            // alone gives 0x1, which passes 0x19 but not 0x1a, 0x1c or 0x18, so only the text is
            // set again.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData modelTitle = null;
                if (model != null) {
                    modelTitle = model.getTitle();
                }
                // Points slot 0 at the current model's title LiveData, or drops the observation
                // when there is none.
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelTitleValue = (String) modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData modelEnabled = null;
                if (model != null) {
                    modelEnabled = model.isEnabled();
                }
                updateLiveDataRegistration(1, modelEnabled);
                // safeUnbox turns a null LiveData or a null value into false, and the button is
                // then disabled. The checked value below is handled the same way.
                modelEnabledValue = ViewDataBinding.safeUnbox(modelEnabled != null ? (Boolean) modelEnabled.getValue() : null);
            }
            // The listener depends only on the model object, so it is rebuilt only for a new model
            // or a full invalidate. With a null model it stays null, and setOnClickListener then
            // clears any earlier listener.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // the click handler is created once and reused for every model
                    modelOnClickModelChangeAAndroidViewViewOnClickListener = ((mModelOnClickModelChangeAAndroidViewViewOnClickListener) == null ? (mModelOnClickModelChangeAAndroidViewViewOnClickListener = new ItemDeviceButtonControlBindingImpl.ClickHandler()) : mModelOnClickModelChangeAAndroidViewViewOnClickListener).setValue(model);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData modelChecked = null;
                if (model != null) {
                    modelChecked = model.getChecked();
                }
                updateLiveDataRegistration(2, modelChecked);
                modelCheckedValue = ViewDataBinding.safeUnbox(modelChecked != null ? (Boolean) modelChecked.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.radioButton.setEnabled(modelEnabledValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The checked value goes to the checked state here, not to setEnabled; keep the mapping
            // in mind when changing either one.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, modelCheckedValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.radioButton.setOnClickListener(modelOnClickModelChangeAAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, modelTitleValue);
        }
    }
    /**
     * setValue returns null for a null model, so no listener is installed. onClick calls the held
     * model without a null check and is reached only when setValue returned this.
     */
    public static class ClickHandler implements View.OnClickListener{
        private ControlViewModel value;
        public ClickHandler setValue(ControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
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
                // 0x10 is part of every group mask, so it forces all values to be re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id handled, and any other id returns false.
        if (32 == variableId) {
            setModel((ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ControlViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x8 is in all four group masks, so a new model re-reads the title, enabled,
            // checked and click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

}
