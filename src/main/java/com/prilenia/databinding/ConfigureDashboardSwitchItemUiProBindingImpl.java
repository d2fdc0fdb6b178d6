/*
 * Binds one switch row of the dashboard configuration list to a SwitchViewModel. The row shows a
 * title, sets an image resource on checkIcon from getIconRes, and sets the visibility of
 * dashboardIcon and sceneIcon from getOnState and getOffState. Replacing the model, or a change in
 * any of the three observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask matches. A tap on
 * clickFrame comes back through ClickBinding to onViewClicked, which toggles the model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.configuredashboard.model.SwitchViewModel;

/**
 * Implements ClickBinding.ClickCallback so that the single ClickBinding created in the constructor
 * can route taps back to onViewClicked.
 */
public class ConfigureDashboardSwitchItemUiProBindingImpl extends ConfigureDashboardSwitchItemUiProBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout iconFrame;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final FrameLayout clickFrame;
    // listeners
    private final View.OnClickListener clickListener;

    public ConfigureDashboardSwitchItemUiProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds six views under root. No included layouts and no id-only views are
        // declared for this row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConfigureDashboardSwitchItemUiProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local field slots match the three registrations made in executeBindings: 0 is
        // the icon resource, 1 the on state and 2 the off state. The ImageViews in binding slots
        // 5, 4 and 3 go to the base constructor in that order.
        super(bindingComponent, root, 3
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
        );
        // The tags that mapBindings used to find each view are cleared once the view is held in a
        // field, for all six views.
        this.dashboardIcon.setTag(null);
        this.iconFrame = (FrameLayout) bindings[0];
        this.iconFrame.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.clickFrame = (FrameLayout) bindings[2];
        this.clickFrame.setTag(null);
        this.sceneIcon.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        // Sets only the invalidateAll bit. Every mask in executeBindings includes that bit, so the
        // first pass reads the whole model and attaches the click listener. It also replaces the
        // all-ones initial flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, because bit 0x10 alone already selects
            // every branch in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from an observable change that has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false. A value of another type
        // fails the SwitchViewModel cast with a ClassCastException.
        if (30 == variableId) {
            setConfigureViewModel((SwitchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfigureViewModel(@Nullable SwitchViewModel ConfigureViewModel) {
        this.configureViewModel = ConfigureViewModel;
        synchronized (this) {
            // Bit 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c. A new model therefore re-reads the
            // title, icon and both states, and moves the registrations to the new model's
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the icon ObservableInt, 1 the
        // on-state ObservableBoolean and 2 the off-state ObservableBoolean. Any other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Same pattern as the icon handler, with bit 0x2 driving dashboardIcon visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000002L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Same pattern again, with bit 0x4 driving sceneIcon visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000004L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while the views
            // are updating then sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean ViewModelEnabled = null;
        ObservableInt ViewModelCount = null;
        ObservableBoolean ViewModelVisible = null;
        java.lang.String ViewModelTitle = null;
        SwitchViewModel ViewModel = configureViewModel;
        boolean ViewModelEnabledGet = false;
        int ViewModelCountGet = 0;
        boolean ViewModelVisibleGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 covers bits 0, 3 and 4: the icon observable changed, the model was
            // replaced, or everything was invalidated. Example: setting the ObservableInt gives
            // flags 0x1. Since 0x1 & 0x19 is nonzero, the icon is read again; 0x1 & 0x1a and 0x1 &
            // 0x1c are zero, so the visibility views are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.count
                    ViewModelCount = ViewModel.getIconRes();
                }
                // Registration runs even when the observable is null, so removing the model stops
                // watching the old model's field in slot 0. The image value then stays 0.
                updateRegistration(0, ViewModelCount);

                if (ViewModelCount != null) {
                    // read viewModel.count.get()
                    ViewModelCountGet = ViewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.enabled
                    ViewModelEnabled = ViewModel.getOnState();
                }
                // Slot 1 watches the on state; with no model its value stays false.
                updateRegistration(1, ViewModelEnabled);

                if (ViewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    ViewModelEnabledGet = ViewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.visible
                    ViewModelVisible = ViewModel.getOffState();
                }
                // Slot 2 watches the off state; with no model sceneIcon gets false.
                updateRegistration(2, ViewModelVisible);

                if (ViewModelVisible != null) {
                    // read viewModel.visible.get()
                    ViewModelVisibleGet = ViewModelVisible.get();
                }
            }
            // The title comes from a plain getter with no observable. It refreshes only for bits 3
            // or 4 (mask 0x18) and never for a field change alone.
            if ((dirtyFlags & 0x18L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ViewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Receives 0 when no model or no icon observable is bound.
            ViewBindingAdapters.setImageResIfNotNull(this.checkIcon, ViewModelCountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only bit 0x10 reaches this step, so the listener is attached once per full
            // invalidation, not on every model change.
            this.clickFrame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // dashboardIcon follows the on state and sceneIcon the off state; both get false when
            // no model is bound.
            ViewBindingAdapters.setVisibleIf(this.dashboardIcon, ViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setVisibleIf(this.sceneIcon, ViewModelVisibleGet);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SwitchViewModel viewModel = configureViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because this row creates only one ClickBinding, with id 1. If no
        // model is bound, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggle();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
