/*
 * Binds a list-style template step layout to a Template3ViewModel. The constructor takes five
 * views from the mapped array. executeBindings then fills the title, shows or hides the subtitle,
 * and feeds two RecyclerViews from the model's item and button lists. Observables in the model are
 * registered in five slots whose changes set bits in mDirtyFlags, and each pass snapshots and
 * clears those bits and updates only the matching views. setViewModel forces every value to be
 * re-read through bit 0x20, while setItem only stores the presenter.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3PresenterContract;
import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3ViewModel;

public class AddDeviceStepTemplate3ListBinding extends Template3StepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView itemsList;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;
    /**
     * Bits: 0x1 chimeIndex, 0x2 nameText, 0x4 visible, 0x8 items, 0x10 buttons, 0x20 a new view
     * model, 0x80 a full rebind. It starts with all bits set until the constructor's invalidateAll
     * replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceStepTemplate3ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddDeviceStepTemplate3ListBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // objects[4] goes to the superclass as recyclerView, which shows the button list;
        // itemsList at objects[3] shows the item list.
        super(bindingComponent, root, 5
                , (RecyclerView) objects[4]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objects[2];
        this.subtitleText.setTag(null);
        this.itemsList = (RecyclerView) objects[3];
        this.itemsList.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 1, nameText; fieldId 0 sets bit 0x2, which refreshes the title text. Returning
     * true makes the framework schedule a pass.
     */
    private boolean onSubtitleChanged(
            ObservableField<String> subtitle,
            int fieldId
    ) {
        boolean onChange = fieldId == 0;
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 0, chimeIndex; fieldId 0 sets bit 0x1, which refreshes the title colour.
     */
    private boolean onTitleResChanged(
            ObservableField<Integer> titleRes,
            int fieldId
    ) {
        boolean onChange = (fieldId == 0);
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 4, the buttons list; fieldId 0 sets bit 0x10, which resets recyclerView's
     * adapter and visibility.
     */
    private boolean onItemsChanged(ObservableList<ButtonItemViewModel> items, int fieldId) {
        boolean onChange = fieldId == 0;
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 2, visible; fieldId 0 sets bit 0x4, which refreshes the subtitle visibility.
     */
    private boolean onEmptyChanged(ObservableField<Boolean> empty, int fieldId) {
        boolean onChange = (fieldId == 0);
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 3, the items list; fieldId 0 sets bit 0x8, which resets itemsList's adapter and
     * visibility.
     */
    private boolean onAdapterItemsChanged(ObservableList<ItemViewModel> adapterItems, int fieldId) {
        boolean onChange = (fieldId == 0);
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
        }
        return onChange;
    }

    @Override
    protected void executeBindings() {
        long startDirtyFlags = 0;
        // Snapshot and zero the flags together, so bits set during the pass lead to another pass.
        synchronized (this) {
            startDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer chimeIndex0 = null;
        String nameText1 = null;
        boolean visible0 = false;

        boolean empty0 = false;
        boolean buttonsNotEmpty = false;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ButtonItemViewModel> buttonBinding1 = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ItemViewModel> adapterBinding1 = null;

        ObservableField<Integer> chimeIndex = null;
        ObservableField<String> nameText = null;
        ObservableField<Boolean> visible = null;
        ObservableList<ButtonItemViewModel> buttonItems0 = null;
        ObservableList<ItemViewModel> adapterItems0 = null;
        Template3ViewModel viewModel = this.viewModel;
        // 0xbf covers every bit this class sets. Each inner mask also holds 0x20 and 0x80, so a
        // new model or a full rebind re-reads all values; for example 0x20 & 0xa1 is nonzero.
        if ((startDirtyFlags & 0xbfL) != 0) {

            if ((startDirtyFlags & 0xa1L) != 0) {
                chimeIndex = viewModel != null ? viewModel.chimeIndex : null;
                updateRegistration(0, chimeIndex);
                // Kept as a boxed Integer, so null reaches setTextColorOrKeep unchanged.
                chimeIndex0 = chimeIndex != null ? chimeIndex.get() : null;
            }
            if ((startDirtyFlags & 0xa2L) != 0) {
                nameText = viewModel != null ? viewModel.nameText : null;
                updateRegistration(1, nameText);
                nameText1 = nameText != null ? nameText.get() : null;
            }
            if ((startDirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    adapterBinding1 = viewModel.itemBinding;
                    adapterItems0 = viewModel.items;
                }
                updateRegistration(3, adapterItems0);
                // True when the list has entries and also when there is no list: with a null view
                // model, adapterItems0 is null, the inner test gives false, and the negation makes
                // empty0 true, so itemsList is shown.
                empty0 = !(adapterItems0 != null ? adapterItems0.isEmpty() : false);
            }
            if ((startDirtyFlags & 0xa4L) != 0) {
                visible = viewModel != null ? viewModel.visible : null;
                updateRegistration(2, visible);
                // A null value unboxes to false, which hides the subtitle.
                visible0 = safeUnbox(visible != null ? visible.get() : null);
            }
            if ((startDirtyFlags & 0xb0L) != 0) {
                if (viewModel != null) {
                    buttonBinding1 = viewModel.buttonBinding;
                    buttonItems0 = viewModel.buttons;
                }
                updateRegistration(4, buttonItems0);
                // Same rule as for items: a non-empty list or a null list gives true, and only an
                // empty list gives false.
                buttonsNotEmpty = !(buttonItems0 != null ? buttonItems0.isEmpty() : false);
            }
        }
        if ((startDirtyFlags & 0xb0L) != 0) {
            ViewBindingAdapters.setVisibleIf(recyclerView, buttonsNotEmpty);
            // toItemBinding wraps the class-keyed item binding so that each item class can bind
            // its own layout.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(buttonBinding1), buttonItems0, null, null, null, null);
        }
        if ((startDirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(titleText, nameText1);
        }
        if ((startDirtyFlags & 0xa1L) != 0) {
            OldBaseTextBindingMethods.setTextColorOrKeep(titleText, chimeIndex0);
        }
        if ((startDirtyFlags & 0xa4L) != 0) {
            ViewBindingAdapters.setVisibleIf(subtitleText, visible0);
        }
        if ((startDirtyFlags & 0xa8L) != 0) {
            ViewBindingAdapters.setVisibleIf(itemsList, empty0);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(itemsList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(adapterBinding1), adapterItems0, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask of executeBindings, so this single bit re-reads and reapplies
            // everything.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 chimeIndex, 1 nameText, 2 visible, 3
        // items, 4 buttons; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return this.onTitleResChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return this.onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return this.onEmptyChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return this.onAdapterItemsChanged((ObservableList<ItemViewModel>) object, fieldId);
            case 4:
                return this.onItemsChanged((ObservableList<ButtonItemViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean success = true;
        // 17 selects the view model and 20 the presenter; any other id returns false and stores
        // nothing.
        if (17 == id) {
            this.setViewModel((Template3ViewModel) variable);
        } else if (20 == id) {
            setItem((Template3PresenterContract) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void setViewModel(@Nullable Template3ViewModel vm) {
        // Stored before bit 0x20 is set, so the requested pass reads the new model.
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Template3PresenterContract arg) {
        // Only stores the presenter: no bit is set, no pass is requested, and executeBindings does
        // not read it.
        this.presenter = arg;
    }
}
