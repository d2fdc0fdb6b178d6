/*
 * Binds a network-setting row (name, description and a ControlSwitch) to a SettingViewData. Two
 * ObservableField<Boolean> values are observed: hasExtraInfo decides whether the description is
 * shown, and switchState drives the switch's checked state. Name and extraInfo are plain reads,
 * refreshed only when the view model is set or everything is invalidated. Each change sets a bit
 * in dirtyFlags and requests a rebind, and executeBindings applies only the masked updates. Clicks
 * on the switch and on the row both reach onViewClicked through ClickBinding listeners and call
 * the view model's click action.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.common.views.ControlSwitchBindingKt;
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;

public class ItemNetworkSwitchBindingImpl extends SwitchItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final ConstraintLayout root;
    private final TextView nameText;
    private final TextView descriptionText;
    /**
     * Throttled click target for the switch; it carries source id 2 in onViewClicked.
     */
    private final android.view.View.OnClickListener onClickListener;
    /**
     * Throttled click target for rootLayout; it carries source id 1 in onViewClicked.
     */
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Pending-update bits: 0x1 hasExtraInfo changed, 0x2 switchState changed, 0x4 view model
     * replaced, 0x8 full rebind. It starts at -1, but the constructor's invalidateAll sets it to
     * 0x8.
     */
    private long dirtyFlags = -1L;

    public ItemNetworkSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the root at index 0, a LinearLayout at 1, the name at 2, the
        // ControlSwitch at 3 and the description at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ItemNetworkSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ControlSwitch) bindings[3], (LinearLayout) bindings[1]
        );
        this.switchControl.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        // Each ClickBinding gets this callback and a source id, and onViewClicked switches on that
        // id.
        secondClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    /**
     * Handles local field 1, which executeBindings registers to switchState. A change sets 0x2, so
     * only mask 0xe, the switch's checked state, is recomputed.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableField<Boolean> observableValue, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, which executeBindings registers to hasExtraInfo. Its 0x1 bit falls
     * only under mask 0xd, which updates the description's visibility.
     */
    private boolean onStateChanged(androidx.databinding.ObservableField<Boolean> observableValue, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SettingViewData viewData = mViewModel;
        boolean viewModelEnabled = false;
        boolean viewModelSwitchStateEnabled = false;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a hasExtraInfo change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<Boolean> viewModelHasExtraInfo = null;

                    if (viewData != null) {
                        // read viewModel.hasExtraInfo
                        viewModelHasExtraInfo = viewData.getHasExtraInfo();
                    }
                    // Slot 0 follows the current view model's hasExtraInfo field and gets null
                    // when there is no view model.
                    updateRegistration(0, viewModelHasExtraInfo);


                // A null view model, field or value all count as false, which hides the
                // description.
                viewModelEnabled = ViewDataBinding.safeUnbox(viewModelHasExtraInfo != null ? viewModelHasExtraInfo.get() : null);
            }
            // Mask 0xc holds neither field bit, so name and extraInfo are not observed; changes to
            // them appear only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewData != null) {
                        // read viewModel.extraInfo
                        viewModelDescription = viewData.getExtraInfo();
                        // read viewModel.name
                        viewModelName = viewData.getName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<Boolean> viewModelSwitchState = null;

                    if (viewData != null) {
                        // read viewModel.switchState
                        viewModelSwitchState = viewData.getSwitchState();
                    }
                    updateRegistration(1, viewModelSwitchState);


                // A null anywhere in the chain gives an unchecked switch.
                viewModelSwitchStateEnabled = ViewDataBinding.safeUnbox(viewModelSwitchState != null ? viewModelSwitchState.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ControlSwitchBindingKt.setChecked(this.switchControl, viewModelSwitchStateEnabled);
        }
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.switchControl, this.onClickListener);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.rootLayout, this.secondClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Description visibility follows hasExtraInfo; for example, false or null hides it.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.descriptionText, viewModelEnabled);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x8 is in every mask, so it alone refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 hasExtraInfo, 1 switchState.
        switch (localFieldId) {
            case 0:
                return onStateChanged((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onEnabledChanged((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg) {
        switch (sourceId) {
            case 1: {
                // Read at click time rather than captured, so the click acts on the current view
                // model; it does nothing when none is set.
                final SettingViewData viewData = this.mViewModel;
                // viewModel != null
                boolean viewModelClickActionEnabled = viewData != null;
                if (viewModelClickActionEnabled) {


                    // viewModel.invokeClickAction()
                    viewData.invokeClickAction();
                }
                break;
            }
            case 2: {
                // Switch clicks take the same path as row clicks.
                final SettingViewData viewData = this.mViewModel;
                // viewModel != null
                boolean viewModelClickActionEnabled = viewData != null;
                if (viewModelClickActionEnabled) {


                    // viewModel.invokeClickAction()
                    viewData.invokeClickAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 is the viewModel variable id; other ids return false.
        if (30 == variableId) {
            setViewModel((SettingViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingViewData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in masks 0xd, 0xc and 0xe, so every bound value is reread from the new view
            // model. The click listeners, gated on 0x8 only, stay in place.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
