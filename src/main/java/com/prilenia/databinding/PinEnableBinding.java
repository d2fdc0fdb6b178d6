/*
 * Binds a PIN code settings row and an included toolbar layout to one view model, with a two-way
 * binding on the switch. The view model's enabled LiveData and text colour LiveData are observed
 * in local field slots 0 and 1, and the toolbar binding changes arrive as slot 2. Each change only
 * sets a bit in mDirtyFlags. executeBindings consumes the bits, updates just the affected views
 * and then runs the toolbar's own bindings. Input flows back two ways: toggling the switch calls
 * requestPinCodeDialog and its inverse listener writes the enabled LiveData, while a tap on the
 * container calls emitNetworkInterface.
 */
package com.prilenia.databinding;

import com.prilenia.uipro.common.views.ControlSwitch;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.SwitchBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.common.views.ControlSwitchBindingKt;
import com.prilenia.uipro.settings.network.ap.pin.enable.NetworkAccessPointPinCodeViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class PinEnableBinding extends NetworkAccessPointPinCodeBinding implements SwitchBinding.SwitchCallback, ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickListener;
    private final ControlSwitch.OnCheckedChangeListener mSwitchListener;
    // Writes the switch state back into the view model's LiveData
    private InverseBindingListener mPinEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = ControlSwitchBindingKt.isChecked(PinEnableBinding.this.controlSwitch);
            NetworkAccessPointPinCodeViewModel viewModel = PinEnableBinding.this.viewModel;
            // With no view model or a null LiveData, the switch state is not stored.
            if (viewModel != null) {
                MutableLiveData<Boolean> hasPinCode = viewModel.getHasPinCode();
                if (hasPinCode != null) {
                    hasPinCode.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Bits: 1 means the enabled LiveData changed, 2 the text colour LiveData changed, 4 the
     * toolbar binding changed, 8 the view model was set, and 16 a full rebind was requested.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The root layout at index 0 includes the toolbar layout, whose binding goes into slot 4
        // and becomes the toolbar field.
        includedLayouts.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The views found only by id take slots 5 to 7. They are passed to the base class but get
        // no bindings here.
        sparseIntArray.put(R.id.sim_pin_TV, 5);
        sparseIntArray.put(R.id.separator, 6);
        sparseIntArray.put(R.id.redirectIv, 7);
    }

    public PinEnableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PinEnableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local field slots: the two LiveData values and the toolbar binding.
        super(bindingComponent, root, 3, (LinearLayout) bindings[2], (TextView) bindings[3], (ControlSwitch) bindings[1],
                (ImageView) bindings[7], (View) bindings[6], (TextView) bindings[5], (ScheduleBackTitleBarBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.title.setTag(null);
        this.controlSwitch.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Source ids 1 and 2 belong to the two listeners. Each callback below ignores the id,
        // because it serves only one view.
        this.mSwitchListener = new SwitchBinding(this, 1);
        this.mClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes every mask that executeBindings tests (31, 25, 26 and 16), so
            // all views are rebound and the listeners are attached.
            this.mDirtyFlags = 16;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        // hasPendingBindings also checks it after this binding's bits.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledLiveData(MutableLiveData<Boolean> hasPinCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAttemptsLiveData(MutableLiveData<Integer> buttonTextColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSimPinText(ScheduleBackTitleBarBinding viewBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAttemptsLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSimPinText((ScheduleBackTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle as this
        // binding's observers.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((NetworkAccessPointPinCodeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(NetworkAccessPointPinCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so a new view model re-reads both LiveData values and
            // re-registers their observers.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        LiveData<Integer> textColorData;
        LiveData<Boolean> hasPinCodeData;
        Integer textColor;
        boolean hasPinCode;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NetworkAccessPointPinCodeViewModel viewModel = this.viewModel;
        // Mask 31 covers every bit. Example: a toolbar change alone gives j = 4. That passes here
        // but fails 25, 26 and 16, so hasPinCode and textColor keep their defaults, neither setter
        // below runs, and only the toolbar rebinds.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                if (viewModel != null) {
                    hasPinCodeData = viewModel.getHasPinCode();
                } else {
                    hasPinCodeData = null;
                }
                updateLiveDataRegistration(0, hasPinCodeData);
                // safeUnbox turns a missing LiveData or a null value into false, so the switch
                // then shows unchecked.
                hasPinCode = ViewDataBinding.safeUnbox(hasPinCodeData != null ? hasPinCodeData.getValue() : null);
            } else {
                hasPinCode = false;
            }
            if ((j & 26) != 0) {
                if (viewModel != null) {
                    textColorData = viewModel.getButtonTextColor();
                } else {
                    textColorData = null;
                }
                // Registering null when there is no view model drops the observer on the earlier
                // view model's LiveData.
                updateLiveDataRegistration(1, textColorData);
                if (textColorData != null) {
                    textColor = textColorData.getValue();
                } else {
                    textColor = null;
                }
            } else {
                textColor = null;
            }
            if ((16 & j) != 0) {
                ViewBindingAdapters.setOnThrottledClick(this.container, this.mClickListener);
                // Both listeners are given to the switch together: mSwitchListener is built around
                // onSwitched, and mPinEnabledListener writes the checked state into the enabled
                // LiveData.
                ControlSwitchBindingKt.bindOnCheckedChangeListener(this.controlSwitch, this.mSwitchListener, this.mPinEnabledListener);
            }
        } else {
            textColor = null;
            hasPinCode = false;
        }
        // This uses the same mask that loaded textColor, so the null default is not applied when
        // only the enabled value changed (j = 1 gives 26 & 1 = 0).
        if ((26 & j) != 0) {
            OldBaseTextBindingMethods.setTextColorOrKeep(this.title, textColor);
        }
        if ((j & 25) != 0) {
            // While the enabled LiveData is observed, a write from the inverse listener sets bit
            // 1, so the switch is set again here to the value it already shows.
            ControlSwitchBindingKt.setChecked(this.controlSwitch, hasPinCode);
        }
        // Runs after this binding's own views, so the included toolbar applies its pending
        // bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public final void onSwitched(int sourceId, boolean isChecked) {
        // controlSwitch
        NetworkAccessPointPinCodeViewModel viewModel = this.viewModel;
        // With a null view model the toggle is not reported.
        if (viewModel != null) {
            viewModel.requestPinCodeDialog(isChecked);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // UI component that clicked = container
        NetworkAccessPointPinCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.emitNetworkInterface();
        }
    }
}
