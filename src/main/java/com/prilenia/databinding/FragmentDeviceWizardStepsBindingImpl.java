/*
 * Binds a wizard parent view model to a layout with a title TextView, a progress container, a
 * count TextView and a RecyclerView, plus an image and a fragment container handed to the
 * superclass. Six observables of the view model are registered as local fields 0–5, and each
 * change callback sets one dirty bit. setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings snapshots and clears the bits under the lock, then re-reads and re-registers
 * only the observables whose mask meets the snapshot before pushing each value to its view. Every
 * mask includes 0xC0, so a new view model or a full rebind refreshes everything.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.wizard.parent.ToggleItemState;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentDeviceWizardStepsBindingImpl extends AddDeviceWizardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field (0x01..0x20), the view model variable (0x40) and a full rebind (0x80).
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView countText;
    @NonNull
    private final RecyclerView itemList;

    public FragmentDeviceWizardStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a seven-slot array: root 0, title 1, progress container 2, count 3, list 4, image
        // 5 and fragment container 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Reached for local field 4, which holds busy. Its bit 16 lies only in mask 0xD0, so only busy
     * is re-read and only the container's visibility changes.
     */
    private boolean onChangeShowProgress(ObservableBoolean observableBoolean, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 1, which executeBindings registers with showMessage. Bit 2 lies in
     * mask 0xC2, which toggles the title's visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 5, which holds canProceed. Bit 32 lies in mask 0xE0, which sets the
     * item list's visibility.
     */
    private boolean onChangeVisible(ObservableBoolean observableBoolean, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 3, which holds messageText. Bit 8 lies in mask 0xC8, which rewrites
     * the title text.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 0, which holds headingResId. Bit 1 lies in mask 0xC1, which updates
     * the count text.
     */
    private boolean onChangeIndex(ObservableInt observableInt, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 2, which holds items. Bit 4 lies in mask 0xC4, which rebinds the
     * list adapter.
     */
    private boolean onChangeItems(ObservableList<ToggleItemState> observableList, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing while still holding the lock lets a change that lands during the view
            // updates set new bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int index = 0;
        boolean enabled = false;
        boolean showProgress = false;
        String title = null;
        // When the view model is null, each running branch registers null, unhooking the old
        // observable, and keeps the default 0, false or null.
        WizardParentViewModel it = viewModel;
        boolean visible = false;
        ObservableList items = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ToggleItemState> itemBinding = null;
        // Every mask below falls within 0xFF, so this outer test only skips the work when nothing
        // is dirty.
        if ((0xFFL & dirtyFlags) != 0) {
            ObservableInt indexObservable = null;
            ObservableBoolean visibleObservable = null;
            ObservableField<String> titleObservable = null;
            ObservableBoolean showProgressObservable = null;
            ObservableBoolean enabledObservable = null;
            // Example: only the list changed, so dirtyFlags is 4. 0xC4 & 4 is nonzero and this
            // branch runs, while 0xC1, 0xC2, 0xC8, 0xD0 and 0xE0 each give zero, so those
            // observables keep their current registration.
            if ((0xC4L & dirtyFlags) != 0) {
                ObservableList observableItems = it == null ? (ObservableList) null : it.items;
                // Re-registering moves the listener to whichever list the current view model
                // holds, so later list changes reach onChangeItems.
                this.updateRegistration( 2, observableItems);
                itemBinding = it == null ? null : it.itemBinding;
                items = observableItems;
            }
            if ((0xC1L & dirtyFlags) != 0) {
                indexObservable = it == null ? (ObservableInt) null : it.headingResId;
                this.updateRegistration( 0, indexObservable);
                if (indexObservable != null) {
                    index = indexObservable.get();
                }
            }
            if ((0xC2L & dirtyFlags) != 0) {
                visibleObservable = it == null ? (ObservableBoolean) null : it.showMessage;
                this.updateRegistration( 1, visibleObservable);
                if (visibleObservable != null) {
                    visible = visibleObservable.get();
                }
            }
            if ((0xC8L & dirtyFlags) != 0) {
                titleObservable = it == null ? null : it.messageText;
                this.updateRegistration( 3, titleObservable);
                if (titleObservable != null) {
                    title = titleObservable.get();
                }
            }
            if ((0xD0L & dirtyFlags) != 0) {
                showProgressObservable = it == null ? (ObservableBoolean) null : it.busy;
                this.updateRegistration(4, showProgressObservable);
                if (showProgressObservable != null) {
                    showProgress = showProgressObservable.get();
                }
            }
            if ((0xE0L & dirtyFlags) != 0) {
                enabledObservable = it == null ? (ObservableBoolean) null : it.canProceed;
                this.updateRegistration( 5, enabledObservable);
                if (enabledObservable != null) {
                    enabled = enabledObservable.get();
                }
            }
        }
        if ((0xC8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((0xC2L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibleIf(this.titleText, visible);
        }
        if ((0xD0L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibleIf(this.containerLayout, showProgress);
        }
        if ((0xC1L & dirtyFlags) != 0) {
            // The int goes to the setText(int) overload, so it is read as a string resource id
            // rather than shown as a number.
            this.countText.setText(index);
        }
        if ((0xE0L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibleIf(this.itemList, enabled);
        }
        if ((0xC4L & dirtyFlags) != 0) {
            // The same list object registered above is passed in, and ItemBinding.of wraps the
            // view model's item binding for the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.itemList,  ItemBinding.of(itemBinding), items,  null,  null,  null,  null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 128 lies in every mask in executeBindings and
            // so forces a complete refresh.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each case number matches the slot used by updateRegistration for that observable;
        // unknown ids return false.
        switch(localFieldId) {
            case 0:
                return this.onChangeIndex(((ObservableInt) observable), fieldId);
            case 1:
                return this.onChangeEnabled(((ObservableBoolean) observable), fieldId);
            case 2:
                return this.onChangeItems(((ObservableList) observable), fieldId);
            case 3:
                return this.onChangeTitle(((ObservableField) observable), fieldId);
            case 4:
                return this.onChangeShowProgress(((ObservableBoolean) observable), fieldId);
            case 5:
                return this.onChangeVisible(((ObservableBoolean) observable), fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // the value was not applied.
        if (BR.viewModel == variableId) {
            this.setViewModel(((WizardParentViewModel) variable));

        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(@Nullable WizardParentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 64 lies in every mask, so every observable is re-read and re-registered against
            // the new view model.
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detectedDeviceImage, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    private FragmentDeviceWizardStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // The 6 is the count of observed local fields, matching the six slots used in
        // executeBindings.
        super(bindingComponent, root, 6, (ImageView) views[5], (FrameLayout) views[6]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag( null);
        this.titleText = (TextView) views[1];
        this.titleText.setTag(null);
        this.containerLayout = (LinearLayout) views[2];
        this.containerLayout.setTag(null);
        this.countText = (TextView) views[3];
        this.countText.setTag(null);
        this.itemList = (RecyclerView) views[4];
        this.itemList.setTag( null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with 128, so the first executeBindings runs every
        // branch.
        this.invalidateAll();
    }
}
