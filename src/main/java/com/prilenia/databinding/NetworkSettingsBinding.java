/*
 * Binds a network settings layout to a NetworkSettingsViewModel through three LiveData values: a
 * loading flag, an active-interface flag and a subtitle string. Each LiveData is registered in its
 * own observer slot. When one changes, its onFieldChange handler sets one dirty bit, and
 * executeBindings re-reads and re-applies only that value. A full invalidation or a new view model
 * refreshes all three. The first pass also attaches a throttled click listener to the status icon.
 * Clicking the icon calls requestWifiSettings on the view model, if one is set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.settings.network.networks.NetworkSettingsViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class NetworkSettingsBinding extends NetworkSettingsFragmentBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the views with these ids at slots 6, 7 and 8 of the bindings array, which the private
     * constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_connection_tv, 6);
        sViewsWithIds.put(R.id.network_setting_TV, 7);
        sViewsWithIds.put(R.id.settingsRV, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout5;
    // include
    @Nullable
    private final ConnectionHeaderBinding includedBinding;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final FrameLayout frameContainer;
    // OnClickListeners
    @NonNull
    private final View.OnClickListener retryClickListener;

    /**
     * Dirty bits: 1 loading, 2 active interface, 4 subtitle, 8 view model set, 16 full
     * invalidation; -1 keeps every bit set until the constructor's invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;

    public NetworkSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, for indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NetworkSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the number of observer slots, matching local ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3,
                (LinearLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (RecyclerView) bindings[8]);

        this.emptyText.setTag(null);

        // views
        this.includedBinding = (bindings[5] != null) ? ConnectionHeaderBinding.bind((View) bindings[5]) : null;
        this.rootLayout5 = (LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.frameContainer = (FrameLayout) bindings[4];
        this.frameContainer.setTag(null);

        // initialize
        setRootTag(root);
        // setup OnClickListeners
        this.retryClickListener = new ClickBinding(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock keeps a change flagged mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean android = false;
        String subtitleText = null;
        boolean visible = false;
        LiveData<Boolean> loading = null;
        LiveData<Boolean> hasActiveInterface = null;
        LiveData<String> subtitle = null;

        NetworkSettingsViewModel viewModel = this.viewModel;
        // Mask 31 is any bit at all. Each inner mask is one value's own bit plus 8 and 16.
        // Example: a new subtitle sets 4; 4 & 25 and 4 & 26 are 0, 4 & 28 is 4, so only the
        // subtitle is re-read and only the status text is set.
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                // read viewModel.isLoading
                loading = (viewModel != null) ? viewModel.isLoading() : null;
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a null LiveData value into false, so a missing view model or
                // unset value hides the container.
                android = ViewDataBinding.safeUnbox((loading != null) ? loading.getValue() : null);
            }

            if ((dirtyFlags & 26L) != 0) {
                // read viewModel.hasActiveInterface
                hasActiveInterface = (viewModel != null) ? viewModel.getHasActiveInterface() : null;
                updateLiveDataRegistration(1, hasActiveInterface);
                visible = ViewDataBinding.safeUnbox((hasActiveInterface != null) ? hasActiveInterface.getValue() : null);
            }

            if ((dirtyFlags & 28L) != 0) {
                // read viewModel.subtitle
                subtitle = (viewModel != null) ? viewModel.getSubtitle() : null;
                // Re-registering moves the observer in slot 2 to the current view model's
                // LiveData, or drops it when there is none.
                updateLiveDataRegistration(2, subtitle);
                subtitleText = (subtitle != null) ? subtitle.getValue() : null;
            }

        }

        // The empty-state text is shown only while hasActiveInterface is true.
        if ((dirtyFlags & 26L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.emptyText, visible);
        }

        if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, subtitleText);
        }

        // Bit 16 comes only from invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 16L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.statusIcon, this.retryClickListener);
        }

        if ((dirtyFlags & 25L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.frameContainer, android);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots passed to updateLiveDataRegistration: 0 loading, 1 active
        // interface, 2 subtitle.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData) object, fieldId);
            case 1:
                return onSettingsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onStatusTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSettingsChanged(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onStatusTextChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // viewModel
        boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.requestWifiSettings();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false to show that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((NetworkSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NetworkSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
