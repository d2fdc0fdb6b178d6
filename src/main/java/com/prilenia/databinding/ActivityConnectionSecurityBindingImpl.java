/*
 * Binds the connection-security screen, with two radio buttons, a switch and an action button, to
 * a view model of LiveData values. executeBindings reads the loading flag, button label and
 * auth-required flag from the model. It then shows the loading container, sets the label, checks
 * the switch and passes the option group the inverse of the auth flag. Clicks go through three
 * ClickBinding ids into onViewClicked, which calls enableAuth, disableAuth or submitWizard, and
 * toggling the switch writes its state back into the auth-required LiveData. An included
 * back-title-bar binding receives the same model and follows this binding's invalidate, pending,
 * lifecycle and execute steps.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityViewModel;

public class ActivityConnectionSecurityBindingImpl extends ConnectionSecurityBinding implements ClickBinding.ClickCallback {
    /**
     * Dirty bits are 0x1 loading, 0x2 button label, 0x4 back title bar, 0x8 auth required, 0x10
     * view model and 0x20 full invalidate.
     */
    private long mDirtyFlags;

    /**
     * Sixteen slots, matching the mapBindings call. The root at slot 0 includes the back title bar
     * layout, which is bound into slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{7},
                new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 15 are views found by id. The constructor's super call casts each of these
        // indices to its view type, so the two lists must agree.
        sViewsWithIds.put(com.lordemex.android.R.id.selectConnectionTV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.connectionDescriptionTV, 9);
        sViewsWithIds.put(org.videolan.R.id.line1, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.encryptedTV, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.recommendedTV, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.line2, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.qrDescriptionTv, 14);
        sViewsWithIds.put(com.lordemex.android.R.id.guideline5, 15);
    }
    // Writes the switch's checked state back into the view model
    private androidx.databinding.InverseBindingListener encryptionSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch state and stores it when a model with an auth-required LiveData
            // exists. That LiveData is observed in slot 3, so while it is observed the write comes
            // back as bit 0x8 and re-runs the switch and option-group bindings.
            boolean isChecked = enableSwitch.isChecked();
            ConnectionSecurityViewModel viewModel2 = ActivityConnectionSecurityBindingImpl.this.viewModel;
            if (viewModel2 != null) {
                androidx.lifecycle.MutableLiveData<Boolean> encryptionState = viewModel2.getAuthRequired();
                if (encryptionState != null) {
                    encryptionState.setValue(isChecked);
                }
            }
        }
    };
    private final LinearLayout container;
    private final FrameLayout loadingContainer;
    /**
     * The three click listeners share onViewClicked and differ only by id: 1 is the encrypted
     * radio, 2 the unencrypted radio and 3 the action button.
     */
    private final View.OnClickListener unencryptedClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener encryptedClickListener;

    public ActivityConnectionSecurityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private ActivityConnectionSecurityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 4, (TextView) bindings[9], (RadioButton) bindings[4], (TextView) bindings[11],
                (Guideline) bindings[15], (View) bindings[10], (View) bindings[13], (Button) bindings[6],
                (TextView) bindings[14], (RadioGroup) bindings[3], (TextView) bindings[12],
                (TextView) bindings[8], (Switch) bindings[2], (LayoutBackTitleBarBinding) bindings[7],
                (RadioButton) bindings[5]);
        // All bits start set until invalidateAll below narrows them to 0x20.
        this.mDirtyFlags = -1L;
        this.securityRadio.setTag((Object)null);
        (this.container = (LinearLayout) bindings[0]).setTag((Object)null);
        (this.loadingContainer = (FrameLayout) bindings[1]).setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.optionGroup.setTag((Object)null);
        this.enableSwitch.setTag((Object)null);
        // Registers the included title bar as a child binding of this one.
        this.setContainedBinding((ViewDataBinding)super.backTitleBar);
        this.secondaryRadio.setTag((Object)null);
        this.setRootTag(root);
        this.unencryptedClickListener = new ClickBinding((ClickBinding.ClickCallback)this, 2);
        this.actionClickListener = new ClickBinding((ClickBinding.ClickCallback)this, 3);
        this.encryptedClickListener = new ClickBinding((ClickBinding.ClickCallback)this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConnectionSecurityViewModel viewModel = this.viewModel;
        boolean isLoading = false;
        boolean isNotVisible = false;
        boolean isVisible2 = false;
        String actionButtonTitle = null;
        // 0x3b covers the loading, label and auth bits plus the model bit 0x10 and invalidate bit
        // 0x20. Each inner mask pairs one LiveData bit with 0x10 and 0x20. Example: a loading
        // change sets only 0x1, so 0x31 matches and only the loading container is updated.
        if ((dirtyFlags & 0x3bL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Boolean> isLoadingViewStateData = null;
                if (viewModel != null) {
                    isLoadingViewStateData = viewModel.isLoading();
                }
                // Observed at slot 0. Passing null drops the old observer when the model or
                // LiveData is missing.
                this.updateLiveDataRegistration(0, (LiveData)isLoadingViewStateData);
                // safeUnbox turns a null value into false, so a missing model passes false to
                // setVisibleIf.
                isLoading = ViewDataBinding.safeUnbox((isLoadingViewStateData != null) ? isLoadingViewStateData.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> actionTitleMsgData = null;
                if (viewModel != null) {
                    actionTitleMsgData = viewModel.getButtonLabel();
                }
                this.updateLiveDataRegistration(1, (LiveData)actionTitleMsgData);
                if (actionTitleMsgData != null) {
                    actionButtonTitle = actionTitleMsgData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<Boolean> showButtonsData = null;
                if (viewModel != null) {
                    showButtonsData = viewModel.getAuthRequired();
                }
                this.updateLiveDataRegistration(3, (LiveData)showButtonsData);
                // Example: auth required true gives isVisible2 true and isNotVisible false, so the
                // switch is checked and the option group gets false. A null value gives the
                // reverse.
                isVisible2 = ViewDataBinding.safeUnbox((showButtonsData != null) ? showButtonsData.getValue() : null);
                isNotVisible = ViewDataBinding.safeUnbox(!isVisible2);
            }
        }
        // Bit 0x20 comes only from invalidateAll. Click listeners, the switch's inverse listener
        // and both radio labels are therefore set on the first pass and after each full
        // invalidate.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.securityRadio.setOnClickListener(this.encryptedClickListener);
            TextViewBindingAdapter.setText(this.securityRadio, this.securityRadio.getResources().getString(com.lordemex.android.R.string.ui8_encrypted));
            this.actionButton.setOnClickListener(this.actionClickListener);
            Switch enableSwitch = this.enableSwitch;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(enableSwitch, null, this.encryptionSwitchListener);
            this.secondaryRadio.setOnClickListener(this.unencryptedClickListener);
            TextViewBindingAdapter.setText(this.secondaryRadio, secondaryRadio.getResources().getString(com.lordemex.android.R.string.ui8_unencrypted));
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.loadingContainer, isLoading);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonTitle);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.optionGroup, isNotVisible);
            // The library's setChecked changes the switch only when its state differs, so writing
            // back the value the listener just stored does not toggle it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, isVisible2);
        }
        // The title bar receives a new model only when the model itself changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x30L) != 0L) {
            super.backTitleBar.setViewModel(viewModel);
        }
        // Runs the title bar's pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(super.backTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (super.backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which is part of every mask in executeBindings, so the
            // next pass rebuilds everything.
            this.mDirtyFlags = 32L;
        }
        super.backTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots follow the registration calls in executeBindings: 0 is loading, 1 the label and 3
        // auth required, while slot 2 is the back title bar. Each handler accepts only fieldId 0.
        switch (localFieldId) {
            case 0: {
                return this.onLoadingChanged((LiveData<Boolean>)observable, fieldId);
            }
            case 1: {
                return this.onTitleChanged((androidx.lifecycle.MutableLiveData<String>)observable, fieldId);
            }
            case 2: {
                return this.onBackTitleBarChanged((LayoutBackTitleBarBinding)observable, fieldId);
            }
            case 3: {
                return this.onEncryptionStateChanged((androidx.lifecycle.MutableLiveData<Boolean>)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onViewClicked(int id, View callback) {
        // The ids come from the ClickBinding instances built in the constructor. A click with no
        // model is ignored.
        switch (id) {
            case 3: {
                ConnectionSecurityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitWizard();
                }
                break;
            }
            case 2: {
                ConnectionSecurityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.disableAuth();
                }
                break;
            }
            case 1: {
                ConnectionSecurityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.enableAuth();
                }
                break;
            }
        }
    }

    private boolean onEncryptionStateChanged(androidx.lifecycle.MutableLiveData<Boolean> s, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onBackTitleBarChanged(LayoutBackTitleBarBinding backTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> actionTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        super.backTitleBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.setViewModel((ConnectionSecurityViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ConnectionSecurityViewModel vm) {
        // Bit 0x10 is in each LiveData mask and in 0x30. A new model therefore re-registers all
        // three LiveData values and is passed on to the title bar.
        super.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
