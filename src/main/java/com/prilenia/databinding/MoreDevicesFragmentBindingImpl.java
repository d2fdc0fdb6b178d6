/*
 * Concrete binding for a fragment layout that holds a RecyclerView, a save button, an included
 * title layout and an included loading layout. The presenter, a SmartStartMoreViewModel, arrives
 * through setVariable or setPresenter. Its loading and remove-enabled LiveData are registered
 * under local field ids 0 and 2, and id 1 is handled for the title binding. Each change ORs a bit
 * into mDirtyFlags. executeBindings takes a snapshot of these bits and clears them, rereads only
 * the values whose bits are set, updates the button and the loading view, then runs both child
 * bindings. A click on the save button passes through ClickBinding to onViewClicked, which calls
 * postDevicesReady.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.smartstart.more.SmartStartMoreViewModel;

public class MoreDevicesFragmentBindingImpl extends MoreDevicesFragmentBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    private final PlainViewBinding loadingBinding;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 loading LiveData, 0x2 title binding, 0x4 remove-enabled LiveData, 0x8 new
     * presenter, 0x10 full invalidate. -1L starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both included layouts sit inside the root (index 0) and land in slots 2 and 3, in the
        // order of the names given.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes
                .setIncludes(0, new String[]{"title_layout", "loading_layout"}, new int[]{2, 3},
                        new int[]{com.lordemex.android.R.layout.title_layout, com.lordemex.android.R.layout.loading_layout});

        sViewsWithIds = new SparseIntArray();
        // contentRV is the only view found by id. The root and the save button in slot 1 are
        // reached without an entry here.
        sViewsWithIds.put(com.lordemex.android.R.id.contentRV, 4);
    }

    public MoreDevicesFragmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: 0 root, 1 save button, 2 and 3 the included bindings, 4 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MoreDevicesFragmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings
    ) {
        // 3 is the number of local field ids that onFieldChange handles, 0 to 2.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.Button) bindings[1]
                , (com.prilenia.databinding.ImageGuidelinesBinding) bindings[2]
        );
        this.saveButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (com.prilenia.databinding.PlainViewBinding) bindings[3];
        // Marks this binding as the container of each child, so that a rebind requested by a child
        // goes through this binding.
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        // listeners
        mCallback = new ClickBinding(this, 1);
        // Invalidate all binding expressions when components are rebound
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked too, because their work is flushed only at the end of this
        // binding's executeBindings.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x10 is in every mask that executeBindings tests, so it alone
            // forces both LiveData reads and reattaches the click listener.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their own bindings also rerun on the next pass.
        includedLayout.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(SmartStartMoreViewModel presenter) {
        mPresenter = presenter;
        synchronized (this) {
            // 0x8 is in masks 0x19 and 0x1c, so a new presenter rereads and re-registers both
            // LiveData values but does not reattach the click listener, which reads mPresenter at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        // Notifies under the viewModel id, the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so that LiveData observed inside the children follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a SmartStartMoreViewModel throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setPresenter((com.prilenia.uipro.smartstart.more.SmartStartMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings: 0 for isLoading and 2 for
        // getRemoveEnabled, with 1 for the title binding. Returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitleLayout((ImageGuidelinesBinding) object, fieldId);
            case 2:
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ImageGuidelinesBinding includedLayout, int fieldId) {
        // Only field id 0, the whole-object change, sets a bit; changes to single properties are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<Boolean> viewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View receiver) {
        // viewModel callback
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        com.prilenia.uipro.smartstart.more.SmartStartMoreViewModel viewModel = mPresenter;

        // Reading mPresenter once into a local keeps the null check and the call on the same
        // object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // With no presenter set, a click does nothing.
            viewModel.postDevicesReady();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the work below set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean oldValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRemoveEnabled = null;
        boolean viewModelLoadingBoolean = false;
        boolean canRemoveOldValue = false;
        java.lang.Boolean canRemove = null;


        com.prilenia.uipro.smartstart.more.SmartStartMoreViewModel viewModel = mPresenter;
        // 0x1d is the union of the two masks below, so all reads are skipped when only 0x2, a
        // title change, is set.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: full invalidate, new presenter, or loading change. For
            // example, dirtyFlags 0x1 passes this test but fails the 0x1c test.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Called even when the value is null, so the observer on an earlier presenter's
                // LiveData is dropped.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    oldValue = viewModelIsLoading.getValue();
                }
                // safeUnbox maps null to false, so a missing presenter or a LiveData with no value
                // counts as not loading.
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(oldValue);
            }
            // 0x1c = 0x10 | 0x8 | 0x4: full invalidate, new presenter, or remove-enabled change.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRemoveEnabled()
                    viewModelRemoveEnabled = viewModel.getRemoveEnabled();
                }
                updateLiveDataRegistration(2, viewModelRemoveEnabled);


                if (viewModelRemoveEnabled != null) {
                    // read viewModel.getRemoveEnabled().getValue()
                    canRemove = viewModelRemoveEnabled.getValue();
                }
                // Null maps to false, so the button stays disabled until a true value is present.
                canRemoveOldValue = androidx.databinding.ViewDataBinding.safeUnbox(canRemove);
            }
        }
        // The view updates reuse the same masks, so each view is touched only when one of its
        // inputs may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.saveButton.setEnabled(canRemoveOldValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only on a full invalidate: mCallback is final, so attaching it again is needed only
            // after invalidateAll.
            ViewBindingAdapters.setOnThrottledClick(this.saveButton, mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.loadingBinding.getRoot(), viewModelLoadingBoolean);
        }
        // The children run last, after this binding's own views have been updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingBinding);
    }
}
