/*
 * Binds an AccessPointsStepViewModel to a screen holding a scanning indicator container and three
 * RecyclerViews. Each list is fed from one of the view model's observable lists with its item
 * binding. Setting the presenter or a change to any of four observables sets a dirty bit.
 * executeBindings then re-registers those observables and, per bit, toggles visibility and sets
 * each list's adapter. The swipe-refresh layout and fragment container are only located here and
 * passed to the base class.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.accesspoint.AccessPointItem;
import com.prilenia.ui8.adddevice.accesspoint.AccessPointsStepViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class SwipeRefreshListBinding extends AddDeviceSwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 5 and 6 are found by id. Indices 0 to 4 are tagged views that are mapped in
        // order.
        sViewsWithIds.put(com.lordemex.android.R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.fragment_containerWIfI, 6);
    }

    private final FrameLayout frameContainer;
    private final LinearLayout listContainer;
    private final RecyclerView firstRecyclerView;
    private final RecyclerView secondRecyclerView;
    /**
     * Bit layout: 0x1 scanning flag, 0x2 section list, 0x4 button list, 0x8 access point list,
     * 0x10 new presenter, 0x20 full invalidate. -1 sets every bit until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Four observable slots: 0 scanning, 1 section items, 2 buttons and 3 access points.
        // bindings[4] becomes the inherited recyclerView, which shows the buttons.
        super(bindingComponent,
                root,
                4,
                (RecyclerView) bindings[4],
                (FrameLayout) bindings[6],
                (SwipeRefreshLayout) bindings[5]);

        // The inherited recyclerView came from bindings[4], a tagged view, so its tag is cleared
        // like the others here.
        this.recyclerView.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        this.firstRecyclerView = (RecyclerView) bindings[2];
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView = (RecyclerView) bindings[3];
        this.secondRecyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Slot 2, the button list. Bit 0x4 matches only mask 0x34, which resets the inherited
     * recyclerView's adapter.
     */
    private boolean onChangeItemList(ObservableList<ButtonItemViewModel> itemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0, the scanning flag. Bit 0x1 matches only mask 0x31, the visibility of listContainer.
     */
    private boolean onChangeLoadingObservable(ObservableBoolean loadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1, the section list. Bit 0x2 matches mask 0x32, the first RecyclerView's visibility and
     * adapter.
     */
    private boolean onChangeSectionList(ObservableList<ItemViewModel> itemClassList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, the access point list. Bit 0x8 matches mask 0x38, the second RecyclerView's
     * visibility and adapter.
     */
    private boolean onChangeItemBinding(DiffObservableList<AccessPointItem> itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0X8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        OnItemBindClass<ItemViewModel> sectionBinding = null;
        ObservableList<ButtonItemViewModel> buttonItems = null;
        ObservableList<ItemViewModel> sectionItems = null;
        DiffObservableList<AccessPointItem> accessPointItems = null;
        OnItemBindClass<ButtonItemViewModel> buttonBinding = null;
        OnItemBindClass<AccessPointItem> accessPointBinding = null;
        boolean isSearching = false;
        boolean sectionDataEmpty = false;
        boolean buttonDataEmpty = false;

        // The snapshot is taken and cleared under the lock, so bits set during this pass trigger a
        // later rebind.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccessPointsStepViewModel viewModel = this.presenter;

        // 0x3f covers every bit. A new presenter (0x10) or an invalidate (0x20) enters all four
        // branches, while a single list change enters one.
        if ((flags & 0X3FL) != 0) {

            if ((flags & 0X31L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.getScanning();
                }
                // Registration moves to the current presenter's observable, and null unregisters
                // slot 0.
                updateRegistration(0, loading);
                if (loading != null) {
                    isSearching = loading.get();
                }
            }
            if ((flags & 0X32L) != 0) {
                if (viewModel != null) {
                    sectionBinding = viewModel.getItemBinding();
                    sectionItems = viewModel.getItems();
                }
                updateRegistration(1, sectionItems);
                // The value is true unless the list exists and is empty. For example, a null list
                // gives true, an empty list gives false and a list of three gives true. It is then
                // passed to setVisibleIf for the first list.
                sectionDataEmpty = !(sectionItems != null ? sectionItems.isEmpty() : false);
            }
            if ((flags & 0X38L) != 0) {
                if (viewModel != null) {
                    accessPointBinding = viewModel.getAccessPointBinding();
                    accessPointItems = viewModel.getAccessPointsAdapter();
                }
                updateRegistration(3, accessPointItems);
                // The same rule applies to the access point list. It is false only for a present,
                // empty list.
                buttonDataEmpty = !(accessPointItems != null ? accessPointItems.isEmpty() : false);
            }
            if ((flags & 0X34L) != 0) {
                if (viewModel != null) {
                    buttonBinding = viewModel.getButtonBinding();
                    buttonItems = viewModel.getButtons();
                }
                // The button list gets no visibility flag. Only its adapter is reset below.
                updateRegistration(2, buttonItems);
            }
        }

        if ((flags & 0X34L) != 0) {
            // The button items go into the inherited recyclerView.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(buttonBinding), buttonItems, null, null, null, null);

        }
        if ((flags & 0X31L) != 0) {
            // listContainer gets the scanning value. It is false when there is no presenter or no
            // scanning observable.
            ViewBindingAdapters.setVisibleIf(this.listContainer, isSearching);

        }
        if ((flags & 0X32L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.firstRecyclerView, sectionDataEmpty);
            BindingRecyclerViewAdapters.setAdapter(this.firstRecyclerView, ItemBinding.of(sectionBinding), sectionItems, null, null, null, null);
        }
        if ((flags & 0X38L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.secondRecyclerView, buttonDataEmpty);
            BindingRecyclerViewAdapters.setAdapter(this.secondRecyclerView, ItemBinding.of(accessPointBinding), accessPointItems, null, null, null, null);
        }
    }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                boolean hasPending = this.dirtyFlags != 0L;
                return hasPending;
            }
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                // 0x20 alone matches every mask, so a full invalidate rebinds all views.
                this.dirtyFlags = 32L;
            }
            this.requestRebind();
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Cases must match the slot numbers used in executeBindings' updateRegistration calls.
            switch(localFieldId) {
                case 0:
                    return this.onChangeLoadingObservable((ObservableBoolean)object, fieldId);
                case 1:
                    return this.onChangeSectionList((ObservableList<ItemViewModel>)object, fieldId);
                case 2:
                    return this.onChangeItemList((ObservableList<ButtonItemViewModel>)object, fieldId);
                case 3:
                    return this.onChangeItemBinding((DiffObservableList<AccessPointItem>)object, fieldId);
                default:
                    return false;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            boolean result = true;
            // 17 is a raw variable id, and the same number is passed to notifyPropertyChanged in
            // setPresenter.
            if (17 == variableId) {
                this.setPresenter((AccessPointsStepViewModel)value);
            } else {
                result = false;
            }
            return result;
    }

        @Override
        public void setPresenter(AccessPointsStepViewModel viewModel) {
            this.presenter = viewModel;
            synchronized(this) {
                // 0x10 is in every mask, so a new presenter re-registers all four observables and
                // rebinds every list.
                this.dirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(17);
            super.requestRebind();

    }



}
