/*
 * Binds a device control row, a Switch inside a LinearLayout, to a ProgressViewModel. Setting the
 * view model, or a change in one of its three observed LiveData values (subtitle, isVisible,
 * progress), sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits and updates only the affected switch properties. The checked state is two-way:
 * isVisible drives it, and checkedListener writes user toggles back into the same LiveData. Clicks
 * go through one reusable SwitchClickListener that forwards to the view model.
 */
package com.prilenia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.control.model.ProgressViewModel;

public class ItemDeviceSwitchControlBindingImpl extends SwitchBinding {

    // region Variables
    // Other
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Inverse half of the two-way checked binding: reads the switch's current checked state and
     * pushes it into viewModel.isVisible(), doing nothing while there is no view model or no
     * LiveData. It is attached only by the full-rebind branch of executeBindings.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ItemDeviceSwitchControlBindingImpl.this.toggle.isChecked();
            boolean has = ItemDeviceSwitchControlBindingImpl.this.viewModel != null;
            if (has) {
                MutableLiveData<Boolean> vis = ItemDeviceSwitchControlBindingImpl.this.viewModel.isVisible();
                boolean isNotNull = vis != null;
                if (isNotNull) vis.setValue(checked);
            }
        }
    };
    /**
     * Pending-update bits: 0x1 subtitle, 0x2 isVisible, 0x4 progress, 0x8 view model replaced,
     * 0x10 full rebind. Read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; only its
     * presenter is swapped.
     */
    private ItemDeviceSwitchControlBindingImpl.SwitchClickListener clickListener;
    // endregion



    // region Constructors
    public ItemDeviceSwitchControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDeviceSwitchControlBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
            (Switch) bindings[1],
            (LinearLayout) bindings[0]);
        this.toggle.setTag(null);
        this.toggleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because every mask in executeBindings (0x19, 0x1a, 0x18,
            // 0x1c) contains 0x10, so this bit alone refreshes all views and attaches the inverse
            // listener.
            this.mDirtyFlags = 0x10;
        }
        requestRebind();
    }
    // endregion



    // region Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0
        // subtitle, 1 isVisible, 2 progress. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onStringChanged((MutableLiveData) object, fieldId);
            case 1:
                return onBooleanChanged((MutableLiveData) object, fieldId);
            case 2:
                return onIntegerChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onIntegerChanged(MutableLiveData<Integer> progress, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and changes nothing.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }
    private boolean onBooleanChanged(MutableLiveData<Boolean> visible, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    private boolean onStringChanged(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolean0 = true;
        // 32 is the viewModel variable id; any other id returns false to show that the variable
        // does not belong to this layout.
        if (32 == variableId) {
            this.setViewModel((ProgressViewModel) variable);
        } else {
            boolean0 = false;
        }
        return boolean0;
    }

    public void setViewModel(@Nullable ProgressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every update mask, so a new view model rereads all three LiveData values
            // and rebinds the click listener.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        LiveData<Integer> progress = null;
        LiveData<Boolean> visible = null;
        boolean boolValue = false;
        Drawable drawable = null;
        String subtitleText = null;
        LiveData<String> subtitle = null;
        ProgressViewModel vm = this.viewModel;
        SwitchClickListener switchClickListener = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set by changes arriving during
            // this pass are kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((j & 0x1f) != 0) {
            if ((j & 0x19) != 0) {
                if (vm != null) {
                    subtitle = vm.getSubtitle();
                }
                // Re-registering on each pass moves observer slot 0 to whatever subtitle LiveData
                // the current view model returns.
                updateLiveDataRegistration(0, subtitle);
                if (subtitle != null) {
                    subtitleText = subtitle.getValue();
                }
            }
            if ((j & 0x1a) != 0) {
                if (vm != null) {
                    visible = vm.isVisible();
                }
                updateLiveDataRegistration(1, visible);
                // A null view model, LiveData or value unboxes to false. For example, isVisible
                // holding null leads to setChecked(toggle, false).
                boolValue = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            }
            if ((j & 0x18) != 0) {
                if (vm != null) {
                    if (this.clickListener == null) {
                        this.clickListener = new SwitchClickListener();
                    }
                    // withPresenter returns null only for a null view model, and this branch only
                    // runs with a non-null one, so the shared listener comes back.
                    SwitchClickListener sc = this.clickListener.withPresenter(vm);
                    switchClickListener = sc == null ? null : sc;
                }
            }
            if ((j & 0x1c) != 0) {
                if (vm != null) {
                    progress = vm.getProgress();
                }
                updateLiveDataRegistration(2, progress);
                // The progress value is used as a drawable resource id. A null value unboxes to 0,
                // which does not name a drawable resource, so no drawable is loaded for it.
                int iconRes = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
                drawable = iconRes == 0 ? null : ContextCompat.getDrawable(getRoot().getContext(), iconRes);
            } else {
                drawable = null;
            }
        }
        if ((j & 0x1a) != 0) {
            // Reached only for bits 0x2, 0x8 or 0x10, so a subtitle-only change (0x1) leaves the
            // checked state alone.
            CompoundButtonBindingAdapter.setChecked(this.toggle, boolValue);
        }
        if ((j & 0x18) != 0) {
            // With no view model, switchClickListener stays null and the switch gets a null click
            // listener.
            this.toggle.setOnClickListener(switchClickListener);
        }
        if ((j & 0x19) != 0) {
            // The subtitle is written as the Switch's own label text.
            TextViewBindingAdapter.setText(this.toggle, subtitleText);
        }
        // Applied only when the build SDK is 16 or higher. The drawable is null when progress is
        // missing or 0.
        if ((j & 0x1c) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.toggle.setTrackDrawable(drawable);
        }
        if ((j & 0x10) != 0) {
            // Runs only on a full rebind (0x10), so a view model swap keeps the same inverse
            // listener; no plain OnCheckedChangeListener is set.
            CompoundButtonBindingAdapter.setListeners(this.toggle, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
        }
    }
    // endregion



    // region Classes
    public static class SwitchClickListener implements View.OnClickListener {

        /**
         * Replaced by withPresenter on each bind; onClick forwards to it.
         */
        private ProgressViewModel presenter;

        /**
         * Returns null for a null value, so the caller ends up with no listener instead of one
         * without a presenter.
         */
        public SwitchClickListener withPresenter(ProgressViewModel value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on withPresenter having set a non-null presenter before this listener was
            // attached.
            this.presenter.onClick(view);
        }
    }
    // endregion
}
