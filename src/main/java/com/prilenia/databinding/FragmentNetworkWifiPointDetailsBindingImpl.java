/*
 * Binds a Wi-Fi point details screen: a root LinearLayout with an included toolbar, a done button
 * and a RecyclerView located by id. The NetworkWifiPointDetailsViewModel variable supplies a
 * LiveData whose value decides whether the done button is visible. Clicks on the button go through
 * a ClickBinding back to onViewClicked, which calls the view model. Setter calls, LiveData changes
 * and toolbar changes set bits in dirtyFlags. executeBindings snapshots and clears them, rebinds
 * only the parts whose bits are set, and runs the toolbar's pending bindings last.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settings.network.details.wifiPointDetails.NetworkWifiPointDetailsViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentNetworkWifiPointDetailsBindingImpl extends WifiPointDetailsBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The bits are 1 for a LiveData value change, 2 for a toolbar change, 4 when viewModel is set
     * and 8 for a full invalidation. The -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final android.view.View.OnClickListener onClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by its id and mapped to index
        // 3.
        sViewsWithIds.put(R.id.network_settings_RV, 3);
    }

    public FragmentNetworkWifiPointDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNetworkWifiPointDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped indexes are 0 for the root layout, 1 for the done button, 2 for the toolbar
        // include and 3 for the RecyclerView. The local field count of 2 gives slots to the
        // LiveData (0) and the toolbar (1).
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (Button) bindings[1], (ScheduleBackTitleBarBinding) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        doneButton.setTag((Object) null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // A single listener with callback id 1 serves the done button and forwards its clicks to
        // onViewClicked.
        onClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    private boolean onChangeToolbar(ScheduleBackTitleBarBinding toolbinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWifiStatus(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyValues;
        boolean viewModelIsWifiConnectEnabled;
        synchronized (this) {
            dirtyValues = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NetworkWifiPointDetailsViewModel viewModel = this.viewModel;

        viewModelIsWifiConnectEnabled = false;
        // 13 is 1|4|8, so the LiveData is looked up again when its value changed, when the view
        // model was replaced or when everything was invalidated.
        if ((dirtyValues & 13L) != 0L) {

            LiveData<Boolean> liveData = null;

            if (viewModel != null) {
                liveData = viewModel.isLoading();
            }

            // Re-registers local field 0 on the current LiveData and drops the observer on any
            // previous one, so later value changes set bit 1.
            updateLiveDataRegistration(0, liveData);

            // safeUnbox turns a null LiveData or a null value into false, so the button stays
            // hidden until the value is true.
            viewModelIsWifiConnectEnabled = safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        if ((dirtyValues & 8L) != 0L) {
            // The click listener object never changes, so it is attached only on a full
            // invalidation.
            ViewBindingAdapters.setOnThrottledClick(doneButton, onClickListener);
        }
        if ((dirtyValues & 13L) != 0L) {
            ViewBindingAdapters.setVisibleIf(doneButton, viewModelIsWifiConnectEnabled);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observableInstance, int fieldId) {
        if (localFieldId == 0) {
            return this.onChangeWifiStatus((androidx.lifecycle.MutableLiveData<Boolean>) observableInstance, fieldId);
        }
        if (localFieldId == 1) {
            return this.onChangeToolbar((ScheduleBackTitleBarBinding) observableInstance, fieldId);
        }
        return false;
    }

    /**
     * The callback id is not checked because only one listener exists. The view model is read at
     * click time, so one set later is used without waiting for a rebind.
     */
    @Override
    public final void onViewClicked(int callbackId, View view) {
        NetworkWifiPointDetailsViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.updateConnectMessage();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean bl = true;
        if (BR.viewModel == variableId) {
            setViewModel((NetworkWifiPointDetailsViewModel) object);
            return bl;
        }
        bl = false;
        return bl;
    }

    @Override
    public void setViewModel(NetworkWifiPointDetailsViewModel wifiPointDetailsViewModel) {
        viewModel = wifiPointDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
