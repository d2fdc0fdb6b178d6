/*
 * Binds a ColorViewModel's colour value, held in LiveData, to a label text view above a gradient
 * view. setState or a LiveData change sets a dirty bit and requests a rebind. executeBindings then
 * re-registers the LiveData and writes its current value into the label. The gradient view is
 * located here but handed to the base class, which this binding does not update.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.devices.views.GradientView;
import com.prilenia.ui8.zwavesettings.color.ColorViewModel;

public class GradientItemBinding  extends ParameterRgbViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the gradient view is found by id, at index 2 of the mapped views. The label and root
     * are at indices 1 and 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.rgbGradientView, 2);
    }

    private final LinearLayout rootLayout;
    private final TextView labelText;
    /**
     * Bit layout: 0x1 label LiveData changed, 0x2 new state, 0x4 full invalidate. -1 holds every
     * bit until invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public GradientItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GradientItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One observable slot, slot 0, which holds the LiveData from getColorValue.
        super(bindingComponent, root, 1, (GradientView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private boolean onChangeLabelLiveData(MutableLiveData<String> labelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String labelLiveDataValue = null;
        LiveData<String> labelLiveData = null;

        ColorViewModel tempState;
        long dirtyFlagsCopy;

        synchronized(this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        tempState = this.state;

        // All three bits share the mask 0x7, so any change re-reads the LiveData and re-registers
        // it.
        if( ( dirtyFlagsCopy & 0x7L ) != 0L) {

            labelLiveData = tempState != null ? tempState.getColorValue() : null;
            // LiveData changes reach onFieldChange only after a lifecycle owner has been set on
            // this binding. Passing null unregisters slot 0.
            this.updateLiveDataRegistration(0, labelLiveData);

            if(labelLiveData != null)
                labelLiveDataValue = labelLiveData.getValue();
        }
        if( ( dirtyFlagsCopy & 0x7L ) != 0L ) {
            // With no state or no value, labelLiveDataValue stays null and the label is cleared.
            TextViewBindingAdapter.setText(this.labelText, labelLiveDataValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches mask 0x7, so one invalidate is enough to rebind the label.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldValue, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLabelLiveData((MutableLiveData)localFieldValue, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            this.setState((ColorViewModel)value);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setState(ColorViewModel state) {
        this.state = state;
        synchronized(this) {
            // 0x2 is within 0x7, so a new state re-reads its colour LiveData and moves the
            // registration to it.
            this.dirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
