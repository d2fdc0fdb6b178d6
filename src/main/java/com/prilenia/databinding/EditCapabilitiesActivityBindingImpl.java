/*
 * Binds an EditCapabilitiesViewModel to a capabilities editing screen whose layout includes a back
 * title bar. Seven LiveData values from the view model are each registered under a local field id
 * from 0 to 6, and a change to one sets the dirty bit 1 shifted left by that id. Bit 0x80 marks a
 * new view model and 0x100 the initial bind. executeBindings reads only the values whose bits are
 * set and pushes them into the radio buttons, check boxes, the action button and view visibility.
 * Radio check changes flow back into the view model, and three clicks are routed by ClickBinding
 * id to view model actions.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.virtualdevices.editcapabilities.EditCapabilitiesViewModel;

public class EditCapabilitiesActivityBindingImpl extends EditCapabilitiesBinding implements ClickBinding.ClickCallback {

    /**
     * Sized for 23 slots, the same count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Maps layout ids to slots 9 to 22. Slots 1 to 7 come from tagged views and slot 8 from the
     * include.
     */
    private static final SparseIntArray sViewsWithIds;

    // writes the checked state of the dimmers radio button back to the view model
    private final InverseBindingListener switchCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes mRadioOne's state into dimmerType, the same LiveData that executeBindings
            // reads to check mRadioOne, which closes the two-way loop. A null view model or
            // LiveData drops the change, and setValue runs on the main thread, where check
            // callbacks arrive.
            boolean checked = mRadioOne.isChecked();
            EditCapabilitiesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> dimmerType = viewModel.getDimmerType();
                if (dimmerType != null) {
                    dimmerType.setValue(checked);
                }
            }
        }
    };
    // writes the checked state of the switch radio button back to the view model
    private final InverseBindingListener dimmersCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same loop for mRadioTwo and switchType; the rebind that follows the setValue writes
            // the same checked state back.
            boolean checked = mRadioTwo.isChecked();
            EditCapabilitiesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> switchType = viewModel.getSwitchType();
                if (switchType != null) {
                    switchType.setValue(checked);
                }
            }
        }
    };
    /**
     * Starts all ones until the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * Included title bar binding. This class forwards invalidation, pending checks, the lifecycle
     * owner and execution to it.
     */
    private final ItemRowBinding backTitleBar;
    private final LinearLayout rootLayout;
    /**
     * Each ClickBinding carries its id into onViewClicked: this listener is id 2, the next is id 3
     * and callbackListener is id 1.
     */
    private final View.OnClickListener switchActionListener;
    private final View.OnClickListener dimmersActionListener;
    private final View.OnClickListener callbackListener;

    static {
        // Under the root (include index 0), the back_title_bar layout is placed in slot 8.
        sIncludes.setIncludes(0, new String[]{"back_title_bar"}, new int[]{8}, new int[]{com.lordemex.android.R.layout.back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.categoryTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.switchCL, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.switchTV, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.switchActionTV, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.dimmersCL, 14);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine2, 15);
        sViewsWithIds.put(com.lordemex.android.R.id.dimmersTV, 16);
        sViewsWithIds.put(com.lordemex.android.R.id.dimmersActionTV, 17);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine3, 18);
        sViewsWithIds.put(com.lordemex.android.R.id.supportTV, 19);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine4, 20);
        sViewsWithIds.put(com.lordemex.android.R.id.turnOnOffTV, 21);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine5, 22);
    }

    public EditCapabilitiesActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots: 0 is the root, 8 is the included binding, and the rest are views found by tag
        // or by the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private EditCapabilitiesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, one for each LiveData registered in executeBindings. The
        // slot order must match the base constructor's parameter order.
        super(bindingComponent, root, 7
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (RadioButton) bindings[2]
            , (TextView) bindings[16]
            , (Button) bindings[7]
            , (View) bindings[11]
            , (View) bindings[15]
            , (View) bindings[18]
            , (View) bindings[20]
            , (View) bindings[22]
            , (View) bindings[6]
            , (CheckBox) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (RadioButton) bindings[1]
            , (TextView) bindings[12]
            , (CheckBox) bindings[3]
            , (TextView) bindings[21]
            );
        this.mRadioOne.setTag(null);
        this.mActionButton.setTag(null);
        this.backTitleBar = (ItemRowBinding) bindings[8];
        // Makes this binding the include's container, so rebind requests from the include go
        // through this binding.
        setContainedBinding(this.backTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mDivider.setTag(null);
        this.mCheckBoxOne.setTag(null);
        this.mUnitText.setTag(null);
        this.mRadioTwo.setTag(null);
        this.mCheckBoxTwo.setTag(null);
        setRootTag(root);
        // listeners
        this.switchActionListener = new ClickBinding(this, 2);
        this.dimmersActionListener = new ClickBinding(this, 3);
        this.callbackListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 alone gives a full refresh, because every mask in
                // executeBindings contains it. For example, 0x181 & 0x100 is nonzero, so all
                // values are read and all listeners attached. The include is invalidated too.
                mDirtyFlags = 0x100L;
        }
        backTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; the included bar can still have pending work
        // when they are clear.
        if (backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((EditCapabilitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EditCapabilitiesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in all seven LiveData masks, so the next bind re-reads each value and
            // moves each registration to the new model's LiveData. The listeners are not
            // reattached because 0x100 stays clear, and they read mViewModel at event time anyway.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe through the lifecycle owner, so the include receives the
        // same owner for its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        backTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations in executeBindings: 0 switchType, 1 doneLabel, 2
        // dimmerCapability, 3 capabilitiesEditable, 4 saveEnabled, 5 dimmerType and 6
        // powerCapability. Each handler sets 1 shifted left by its id (id 4 gives 0x10). Returning
        // true makes the framework request a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDimmersChecked((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSwitchActionVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDimmersVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDimmersAction((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchChecked(MutableLiveData<Boolean> ViewModelSwitchChecked, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other field id leaves the flags
        // alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimmersChecked(MutableLiveData<Boolean> ViewModelDimmersChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchActionVisible(MutableLiveData<Boolean> ViewModelSwitchActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimmersVisible(MutableLiveData<Boolean> ViewModelDimmersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimmersAction(MutableLiveData<Boolean> ViewModelDimmersAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a LiveData change during binding sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditCapabilitiesViewModel viewModel = mViewModel;
        boolean switchTypeValue;
        String doneLabelValue;
        boolean capabilitiesEditableValue;
        boolean saveEnabledValue;
        boolean powerCapabilityValue;
        boolean dimmerCapabilityValue;
        boolean dimmerTypeValue;

        // 0x1ff covers every bit; when none is set, the else branch leaves all values at their
        // defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each LiveData is read only under its own bit plus 0x80 and 0x100, and its value is
            // applied below under the same mask. A default false or null is therefore never
            // written to a view whose source did not change. Example: a saveEnabled change sets
            // 0x10, only 0x190 matches, and only mActionButton's enabled state is updated.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> switchType;
                if (viewModel != null) {
                    switchType = viewModel.getSwitchType();
                } else {
                    switchType = null;
                }
                // Re-registering with the current LiveData, or with null when there is no view
                // model, moves the observer, so later changes reach onFieldChange under id 0.
                updateLiveDataRegistration(0, switchType);
                // safeUnbox turns a null LiveData or a null value into false.
                switchTypeValue = safeUnbox(switchType != null ? switchType.getValue() : null);
            } else {
                switchTypeValue = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> doneLabel;
                if (viewModel != null) {
                    doneLabel = viewModel.getDoneLabel();
                } else {
                    doneLabel = null;
                }
                updateLiveDataRegistration(1, doneLabel);
                // A missing LiveData or value leaves null text on the action button.
                if (doneLabel != null) {
                    doneLabelValue = doneLabel.getValue();
                } else {
                    doneLabelValue = null;
                }
            } else {
                doneLabelValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> dimmerCapability;
                if (viewModel != null) {
                    dimmerCapability = viewModel.getDimmerCapability();
                } else {
                    dimmerCapability = null;
                }
                updateLiveDataRegistration(2, dimmerCapability);
                dimmerCapabilityValue = safeUnbox(dimmerCapability != null ? dimmerCapability.getValue() : null);
            } else {
                dimmerCapabilityValue = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> capabilitiesEditable;
                if (viewModel != null) {
                    capabilitiesEditable = viewModel.getCapabilitiesEditable();
                } else {
                    capabilitiesEditable = null;
                }
                updateLiveDataRegistration(3, capabilitiesEditable);
                capabilitiesEditableValue = safeUnbox(capabilitiesEditable != null ? capabilitiesEditable.getValue() : null);
            } else {
                capabilitiesEditableValue = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> saveEnabled;
                if (viewModel != null) {
                    saveEnabled = viewModel.getSaveEnabled();
                } else {
                    saveEnabled = null;
                }
                updateLiveDataRegistration(4, saveEnabled);
                saveEnabledValue = safeUnbox(saveEnabled != null ? saveEnabled.getValue() : null);
            } else {
                saveEnabledValue = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> dimmerType;
                if (viewModel != null) {
                    dimmerType = viewModel.getDimmerType();
                } else {
                    dimmerType = null;
                }
                // Id 5, bit 0x20: this value checks mRadioOne, and switchCheckListener writes the
                // radio's state back into this LiveData.
                updateLiveDataRegistration(5, dimmerType);
                dimmerTypeValue = safeUnbox(dimmerType != null ? dimmerType.getValue() : null);
            } else {
                dimmerTypeValue = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> powerCapability;
                if (viewModel != null) {
                    powerCapability = viewModel.getPowerCapability();
                } else {
                    powerCapability = null;
                }
                updateLiveDataRegistration(6, powerCapability);
                powerCapabilityValue = safeUnbox(powerCapability != null ? powerCapability.getValue() : null);
            } else {
                powerCapabilityValue = false;
            }
        } else {
            doneLabelValue = null;
            dimmerCapabilityValue = false;
            switchTypeValue = false;
            dimmerTypeValue = false;
            saveEnabledValue = false;
            powerCapabilityValue = false;
            capabilitiesEditableValue = false;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mRadioOne, dimmerTypeValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on the initial bind (0x100), since the listener objects
            // never change.
            this.mRadioOne.setOnClickListener(switchActionListener);
            // A null check listener with an inverse listener installs a handler that only calls
            // the inverse listener, so user check changes reach the view model.
            CompoundButtonBindingAdapter.setListeners(this.mRadioOne, null, switchCheckListener);
            this.mActionButton.setOnClickListener(dimmersActionListener);
            this.mRadioTwo.setOnClickListener(callbackListener);
            CompoundButtonBindingAdapter.setListeners(this.mRadioTwo, null, dimmersCheckListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The enabled state follows saveEnabled and the label follows doneLabel; each is
            // updated by its own bit.
            this.mActionButton.setEnabled(saveEnabledValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mActionButton, doneLabelValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // All three views follow capabilitiesEditable together.
            ViewBindingAdapters.setVisibleIf(this.mDivider, capabilitiesEditableValue);
            ViewBindingAdapters.setVisibleIf(this.mCheckBoxOne, capabilitiesEditableValue);
            ViewBindingAdapters.setVisibleIf(this.mUnitText, capabilitiesEditableValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // dimmerCapability checks mCheckBoxOne, switchType checks mRadioTwo and
            // powerCapability checks mCheckBoxTwo, each under its own mask.
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxOne, dimmerCapabilityValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mRadioTwo, switchTypeValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxTwo, powerCapabilityValue);
        }
        // Runs the included bar's pending bindings after this binding's views are updated.
        executeBindingsOn(backTitleBar);
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a null model makes every click a no-op, and ids
        // other than 1 to 3 are ignored.
        EditCapabilitiesViewModel viewModel = mViewModel;
        switch(sourceId) {
            // Id 3 comes from mActionButton, 2 from mRadioOne and 1 from mRadioTwo, as attached in
            // executeBindings.
            case 3: {
                if (viewModel != null) {
                    viewModel.sendCommand();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.selectDimmersMode();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.selectSwitchMode();
                }
                break;
            }
        }
    }

    // flag mapping
        // flag 0 (0x1L): viewModel.getSwitchType()
        // flag 1 (0x2L): viewModel.getDoneLabel()
        // flag 2 (0x4L): viewModel.getDimmerCapability()
        // flag 3 (0x8L): viewModel.getCapabilitiesEditable()
        // flag 4 (0x10L): viewModel.getSaveEnabled()
        // flag 5 (0x20L): viewModel.getDimmerType()
        // flag 6 (0x40L): viewModel.getPowerCapability()
        // flag 7 (0x80L): viewModel
        // flag 8 (0x100L): initial binding
}
