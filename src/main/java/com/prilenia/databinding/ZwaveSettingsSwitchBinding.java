/*
 * Binds a switch and its label to a ToggleParameterViewModel: the checked state and the label text
 * come from MutableLiveData, and the label colour comes from an ObservableField of Integer. Bits
 * 0x1, 0x2 and 0x4 track those three sources, 0x8 a new view model and 0x10 a full invalidation.
 * executeBindings rereads only the sources whose own bit, the model bit or the invalidate bit is
 * set, re-registers them, and then updates the views. Changes to the LiveData sources are observed
 * only once a lifecycle owner has been set on the binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui8.zwavesettings.toggleparameter.ToggleParameterViewModel;

public class ZwaveSettingsSwitchBinding extends ParameterBooleanViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit until the constructor's invalidateAll sets the mask to 0x10.
     */
    private long dirtyFlags = -1L;

    public ZwaveSettingsSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root layout, 1 switch, 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZwaveSettingsSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: id 0 is the colour observable, 1 the text LiveData and 2 the switch
        // LiveData.
        super(bindingComponent, root, 3
            , (Switch) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.booleanSwitch.setTag(null);
        this.booleanLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToggleParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ToggleParameterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every source mask (0x19, 0x1a, 0x1c), so a new model rereads all three
            // sources and moves their registrations to the new model's objects.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on each local id being registered only with the type shown, as
                // executeBindings does.
                return onColorStateObservable((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onTextState((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onSwitchState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onColorStateObservable(ObservableField<Integer> ColorStateObservable, int fieldId) {
        // Only fieldId 0 counts as a change; the other two handlers follow the same pattern with
        // 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextState(androidx.lifecycle.MutableLiveData<String> TextState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchState(androidx.lifecycle.MutableLiveData<Boolean> SwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer colorStateObservableInt = null;
        java.lang.Boolean switchStateBoolean = null;
        androidx.lifecycle.MutableLiveData<Boolean> switchState = null;
        boolean switchChecked = false;
        ToggleParameterViewModel viewModel = this.viewModel;
        java.lang.String textStateGetValue = null;
        androidx.lifecycle.MutableLiveData<String> textState = null;
        ObservableField<Integer> colorStateObservable = null;

        // 0x1f covers all five bits, so nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: 0x19 is the colour bit 0x1 plus the model bit 0x8 plus the invalidate bit
            // 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorStateObservable
                    colorStateObservable = viewModel.getColorState();
                }
                // Runs even when the observable is null, so slot 0 always follows the current
                // model.
                updateRegistration(0, colorStateObservable);


                if (colorStateObservable != null) {
                    // read viewModel.colorStateObservable.get()
                    colorStateObservableInt = colorStateObservable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.textState
                    textState = viewModel.getTextState();
                }
                // LiveData goes through updateLiveDataRegistration rather than updateRegistration,
                // so its updates are delivered through the lifecycle owner.
                updateLiveDataRegistration(1, textState);


                if (textState != null) {
                    // read viewModel.textState.getValue()
                    textStateGetValue = textState.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.switchState
                    switchState = viewModel.getSwitchState();
                }
                updateLiveDataRegistration(2, switchState);


                if (switchState != null) {
                    // read viewModel.switchState.getValue()
                    switchStateBoolean = switchState.getValue();
                }


                // safeUnbox turns a null Boolean (no model, no LiveData, or no value yet) into
                // false, so the switch shows unchecked instead of failing on unboxing.
                switchChecked = ViewDataBinding.safeUnbox(switchStateBoolean);
            }
        }
        // Each view write uses the same mask as its read, so a view is only touched when its value
        // was reread in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.booleanSwitch, switchChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.booleanLabel, textStateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The colour may be null when the model or the observable is missing; the helper
                // receives the boxed Integer as it is.
                OldBaseTextBindingMethods.setTextColorOrKeep(this.booleanLabel, colorStateObservableInt);
        }
    }
}
