/*
 * Binds a SceneDeviceSelectionViewModel to a device-selection screen with a progress bar, a device
 * list, an empty-state message, a done button and an included toolbar. executeBindings reads four
 * LiveData values from the view model and registers each under its own local field id. A change to
 * one of them therefore sets only its own dirty bit and later refreshes only the views that depend
 * on it. setViewModel and invalidateAll set broader bits that make every value be read again. A
 * click on the done button calls resetSelection on the current view model, and the lifecycle owner
 * and invalidation are passed on to the included toolbar.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.common.views.DeviceFilterView;
import com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DeviceFilterBinding extends SceneDeviceSelectionFragmentBinding implements ClickBinding.ClickCallback {

    /**
     * The included toolbar layout goes in slot 5 of the 7-slot bindings array, under the root view
     * at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * filterView carries an id but no binding tag, so it is looked up by id into slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 loading, 0x2 empty-message text, 0x4 done-button visibility, 0x8 empty state, 0x10
     * toolbar, 0x20 view model set, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_layout"},
                new int[]{5},
                new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterView, 6);
    }

    public DeviceFilterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 7-slot array; the private constructor takes the root view from slot
        // 0 and unpacks slots 1 to 6 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DeviceFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local fields: ids 0 to 3 for the LiveData values observed in
        // executeBindings and id 4 for the included toolbar.
        super(bindingComponent, root, 5
                , (ContentLoadingProgressBar) bindings[4]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (DeviceFilterView) bindings[6]
                , (Button) bindings[3]
                , (ScheduleBackTitleBarBinding) bindings[5]
        );
        this.progressBar.setTag(null);
        this.deviceList.setTag(null);
        this.emptyMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.doneButton.setTag(null);
        setContainedBinding(this.included);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinding(this, 1);
        // Leaves only bit 0x40 set. Every mask in executeBindings includes that bit, so the first
        // pass reads all values and attaches the click listener.
        invalidateAll();
    }

    /**
     * Local field 1 holds the LiveData behind the empty message's text; as in the other handlers,
     * only fieldId 0 counts, and it sets bit 0x2.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is the included toolbar; a change to it sets bit 0x10.
     */
    private boolean onChangeIncludedToolbar(com.prilenia.databinding.ScheduleBackTitleBarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 holds the empty-state LiveData; a change sets bit 0x8.
     */
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 holds the loading LiveData; a change sets bit 0x1.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 holds the LiveData behind the done button's visibility; a change sets bit 0x4.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one synchronized step lets a change made during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        SceneDeviceSelectionViewModel viewModel = mViewModel;
        // When a section is skipped, its locals default to false or null. Each view update below
        // tests the same mask as the read that fills its value, so a default never reaches a view.
        java.lang.String viewModelTitleValue;
        boolean viewModelObjectsValueBoolean;
        boolean viewModelObjectsValueInverted;
        boolean viewModelLoadingValueBoolean;
        boolean viewModelEnabledValueBoolean;

        // 0x6f is the union of the four read masks below (0x61, 0x62, 0x64, 0x68); if none of them
        // match, no LiveData is read at all.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Re-read when loading changed, when a view model was set, or on a full refresh. For
            // example, with dirty 0x1, 0x1 & 0x61 = 0x1, so only this section and the progress-bar
            // update run.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }

                // Observes the current LiveData under field 0, so its later changes come back
                // through onFieldChange; a null view model passes null here, which drops the
                // earlier observation. safeUnbox then turns a null LiveData or a null value into
                // false.
                updateLiveDataRegistration(0, viewModelLoading);

                // read safeUnbox(viewModel.isLoading().getValue())
                viewModelLoadingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingValueBoolean = false;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getEmptyMessage();
                }

                // Field 1 observes getEmptyMessage; if that LiveData is null, the text stays null.
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getSelectAll();
                }

                // Field 2 observes getSelectAll, and its unboxed value decides whether the done
                // button is shown.
                updateLiveDataRegistration(2, viewModelEnabled);

                // read safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            } else {
                viewModelEnabledValueBoolean = false;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelObjects = null;

                if (viewModel != null) {
                    // read viewModel.objects
                    viewModelObjects = viewModel.getEmptyState();
                }

                // Field 3 observes getEmptyState. The list is given the inverse of that value and
                // the empty message the value itself, so a null or false value passes true for the
                // list and false for the message.
                updateLiveDataRegistration(3, viewModelObjects);

                // read safeUnbox(viewModel.objects.getValue())
                viewModelObjectsValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelObjects != null ? viewModelObjects.getValue() : null);
                // read safeUnbox(!safeUnbox(viewModel.objects.getValue()))
                viewModelObjectsValueInverted = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelObjectsValueBoolean);
            } else {
                viewModelObjectsValueBoolean = false;
                viewModelObjectsValueInverted = false;
            }
        } else {
            viewModelObjectsValueBoolean = false;
            viewModelEnabledValueBoolean = false;
            viewModelTitleValue = null;
            viewModelLoadingValueBoolean = false;
            viewModelObjectsValueInverted = false;
        }
        // Each view update tests the same mask as the read that produced its value.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelLoadingValueBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.deviceList, viewModelObjectsValueInverted);
            ViewBindingAdapters.setVisibleIf(this.emptyMessage, viewModelObjectsValueBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.emptyMessage, viewModelTitleValue);
        }
        // The click listener is attached only on a full refresh. onViewClicked reads mViewModel
        // when the click happens, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.doneButton, mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.doneButton, viewModelEnabledValueBoolean);
        }
        // The included toolbar's pending bindings run on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(included);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; 0x40 alone is enough because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id used at registration: 0 loading, 1 empty message, 2 done
        // visibility, 3 empty state, 4 toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeIncludedToolbar((com.prilenia.databinding.ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int fieldId, View view) {
            // localize variables for thread safety
            // viewModel
            SceneDeviceSelectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With a null view model the click does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.resetSelection();
            }
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so it observes on the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SceneDeviceSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SceneDeviceSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in all four read masks, so the next pass reads and registers every
            // LiveData from the new view model again, which replaces the observations of the old
            // one.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.objects
        flag 4 (0x10L): included
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
