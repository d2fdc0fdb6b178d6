/*
 * Binds the add-virtual-device screen to an AddVirtualDeviceViewModel: the view model's loading
 * LiveData disables the action button and shows the loading overlay, and a throttled click on the
 * button calls the view model's checkDevices. setViewModel, LiveData change callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * and clears those bits under the same lock to decide which views to update. The included title
 * bar binding is a child whose invalidation, pending state, lifecycle owner and execution are
 * forwarded alongside this one's.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceViewModel;

public class AddVirtualDeviceActivityBindingImpl extends AddVirtualDeviceBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eight binding slots (0–7); the title bar layout included in the view at slot 1 gets its
        // binding stored in slot 4.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[] {"back_title_bar"}, new int[] {4},
                new int[] {com.lordemex.android.R.layout.back_title_bar});
        // Views that carry only an id and no expression, mapped to slots 5–7 so the constructor
        // can hand them to the superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.devicesIV, 5);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.createTV, 6);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.descriptionTV, 7);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final com.prilenia.databinding.ItemRowBinding includedTitleBar;
    @NonNull
    private final FrameLayout loadingOverlay;
    // listeners
    private final View.OnClickListener actionClickListener;

    public AddVirtualDeviceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private AddVirtualDeviceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the loading LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.actionButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.includedTitleBar = (com.prilenia.databinding.ItemRowBinding) bindings[4];
        // Registers the title bar as a child so it is rebound together with this binding.
        setContainedBinding(this.includedTitleBar);
        this.loadingOverlay = (FrameLayout) bindings[3];
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new ClickBinding(this, 1);
        // Ensures the first executeBindings pass sets every view, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x7 test and the 0x4 test in executeBindings, so a
                // full pass follows.
                mDirtyFlags = 0x4L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included title bar still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False tells the caller the id is not a variable of this layout.
        boolean variableSet = true;
        // 31 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((AddVirtualDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddVirtualDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings fetch isLoading again from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData; returning true makes the library schedule
                // a rebind.
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in both bindings is observed only while a lifecycle owner is set, so the child
        // gets the same one.
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        boolean notViewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValue = false;
        LiveData<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                    // Re-subscribes slot 0 to the current LiveData, or drops the subscription when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelLoading);


                // read safeUnbox(ViewModel.loading.getValue())
                viewModelLoadingGetValue = safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
                // read !safeUnbox(ViewModel.loading.getValue())
                notViewModelLoadingGetValue = safeUnbox(!viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With loading true the button is disabled and the overlay becomes visible; with false
            // the reverse.
            this.actionButton.setEnabled(notViewModelLoadingGetValue);
            ViewBindingAdapters.setVisibleIf(this.loadingOverlay, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only set on a full invalidation, not on each loading change.
            ViewBindingAdapters.setOnThrottledClick(this.actionButton, actionClickListener);
        }
        executeBindingsOn(includedTitleBar);
    }
    // Listeners
    @Override
    public final void onViewClicked(int mInternalId, View view) {
        // localize variables for thread safety
        // ViewModel
        AddVirtualDeviceViewModel viewModel = mViewModel;

        if (viewModel != null) {

            // Clicks made before a view model is set do nothing.
            viewModel.checkDevices();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.loading
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
