/*
 * Binds a layout made of an included toolbar, a RecyclerView and an empty-state TextView to a
 * NetworkInterfaceDetailsViewModel. Setters and observer callbacks record pending work as bits in
 * mDirtyFlags, and executeBindings later applies only the work those bits select. The view model's
 * loading LiveData is observed, and its value drives the empty text's visibility. Taps on that
 * text go through ClickBinding to onViewClicked, which calls refresh on the view model. The
 * included toolbar binding shares this binding's invalidation, lifecycle owner and execution pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkInterfaceDetailsViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class InterfaceDetailsBinding extends NetworkDetailsBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar_layout include under root index 0 fills binding slot 2, and the RecyclerView
        // id below maps to slot 3, so the constructor can cast each slot.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.network_settings_RV, 3);
    }

    // Bits: 1 toolbar, 2 loading, 4 viewModel, 8 initial bind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;

    public InterfaceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 4-slot array: 0 the root LinearLayout, 1 the empty text, 2 the
        // toolbar binding and 3 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InterfaceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching ids 0 (toolbar) and 1 (loading) in
        // onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (TextView) bindings[1], (ScheduleBackTitleBarBinding) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // The id 1 given here comes back as viewId in onViewClicked.
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone covers a full bind: 8 & 14 = 8, so executeBindings both reads loading
            // and attaches the click listener.
            mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NetworkInterfaceDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NetworkInterfaceDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 re-reads loading (4 & 14 = 4) but skips reattaching the listener (4 & 8 = 0).
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ScheduleBackTitleBarBinding) object, fieldId);
            case 1:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ScheduleBackTitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests bit 1; the toolbar is rebound by
                // executeBindingsOn on every pass.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means flags set while bindings run are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkInterfaceDetailsViewModel viewModel = this.viewModel;
        boolean loadingJavaLangBooleanValue = false;
        LiveData<Boolean> loadingLiveData = null;

        if ((dirtyFlags & 14L) != 0) {
            if (viewModel != null) {
                loadingLiveData = viewModel.getLoading();
            }
            // Registering under local id 1 makes later changes to this LiveData call
            // onChangeLoading.
            updateLiveDataRegistration(1, loadingLiveData);

            // safeUnbox gives false when there is no view model, no LiveData or no value yet.
            loadingJavaLangBooleanValue = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 8L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.emptyText, this.clickListener);
        }
        if ((dirtyFlags & 14L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.emptyText, loadingJavaLangBooleanValue);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        NetworkInterfaceDetailsViewModel vm = this.viewModel;
        // With no view model set, a click does nothing.
        if ((vm != null) != false) {
            vm.refresh();
        }
    }

}
