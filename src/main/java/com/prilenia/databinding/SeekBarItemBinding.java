/*
 * Binds a slider row to a SliderViewModel. Three LiveData strings from the model, the minimum,
 * maximum and current value, are shown in minLabel, maxLabel and valueView. Each LiveData has a
 * local field id (0, 1 or 2) and a dirty bit (0x1, 0x2 or 0x4). A changed LiveData sets its bit
 * through onFieldChange, a new model sets 0x8, and invalidateAll sets 0x10. executeBindings then
 * reads the bits and refreshes only the labels whose inputs changed, re-registering the observed
 * LiveData as it goes.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.ui8.base.views.SeekBarTextView;
import com.prilenia.ui8.zwavesettings.slider.SliderViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SeekBarItemBinding extends ParameterSliderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the seekBar view id to slot 4 of the bindings array so that mapBindings can find the
     * slider even though no expression is bound to it.
     */
    private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.seekBar, 4);
        }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public SeekBarItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root layout, 1 to 3 are the bound text views, and 4 is the seekBar
        // located by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }
    private SeekBarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (SliderSeekBar) bindings[4]
                , (SeekBarTextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers from the bound views once they
        // have been mapped.
        this.mboundView0.setTag(null);
        this.maxLabel.setTag(null);
        this.valueView.setTag(null);
        this.minLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field 0 is registered to the model's getMinValue LiveData. fieldId 0 means the whole
     * observable changed, and returning true asks the base class to schedule a rebind.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MutableLiveData<String> Value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change that arrives while bindings
            // run sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SliderViewModel model = this.viewModel;
        java.lang.String modelTitleF = null;
        java.lang.String modelSubtitleF = null;
        java.lang.String modelValueF = null;

        // 0x1f is the union of all five bits, so the model is only read when at least one of them
        // is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1. A full invalidation, a new model or a change to the
            // minimum LiveData each re-read it. Changing only the current value (0x4) leaves this
            // block skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData modelTitle = null;
                if (model != null) {
                    modelTitle = model.getMinValue();
                }
                // Moves the observer for field 0 onto the LiveData returned now, or drops it when
                // that is null. With a null model the label text becomes null.
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelTitleF = (String) modelTitle.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the triggers for the maximum label.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData modelSubtitle = null;
                if (model != null) {
                    modelSubtitle = model.getMaxValue();
                }
                updateLiveDataRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    modelSubtitleF = (String) modelSubtitle.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the triggers for the current value text.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData modelValue = null;
                if (model != null) {
                    modelValue = model.getCurrentValue();
                }
                updateLiveDataRegistration(2, modelValue);
                if (modelValue != null) {
                    modelValueF = (String) modelValue.getValue();
                }
            }
        }
        // The same masks gate the writes, so a label only updates when the string for it was just
        // read.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.maxLabel, modelSubtitleF);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, modelValueF);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.minLabel, modelTitleF);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unflushed bit, including the initial invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR, because 0x10 already falls within every mask
                // used in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration, which is how a change
        // callback finds its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel so the caller knows the value was
        // not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((SliderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SliderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 forces all three LiveData to be looked up again on the new model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
