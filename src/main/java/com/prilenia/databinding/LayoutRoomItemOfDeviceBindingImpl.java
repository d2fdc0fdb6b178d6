/*
 * Binds a spinner row to a PagedScreen. The view model's items LiveData fills the spinner entries,
 * its position LiveData selects an index, and a SpinnerSelectionListener passes user selections to
 * setPosition. Each LiveData change or view model swap sets a bit in dirtyFlags and requests a
 * rebind, and executeBindings calls only the affected spinner adapters from the binding component.
 * An optional included layout at index 3 is wrapped in an IncludedLayoutHolder when present.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.dropdown.ListStyle;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.viewmodel.PagedScreen;
import com.lordemex.android.R;

import java.util.List;

import kotlin.Pair;

public class LayoutRoomItemOfDeviceBindingImpl extends SpinnerBinding {

@Nullable
    private static final IncludedLayouts sIncludes;
@Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 in the bindings array is the separator, a plain view mapped by id, not a
        // LoadingBinding; the spinner header stays null.
        sViewsWithIds.put(R.id.separatorView, 2);
    }

@NonNull
private final LinearLayout rootLayout;

@Nullable
private final IncludedLayoutHolder includedBinding;

/**
 * Created on the first bind with a non-null view model and reused afterwards; only its view model
 * is swapped.
 */
@Nullable
private SpinnerSelectionListener selectionListener;

    /**
     * Bridges the spinner's index callback to the view model: each selected index goes to
     * PagedScreen.setPosition.
     */
    public static class SpinnerSelectionListener implements ViewBindingAdapters.IndexCallback {

        private PagedScreen viewModel;
        @Override
        public void onIndexSelected(int index) {
            // Requires bindViewModel to have been given a non-null view model; the binding only
            // passes this listener on in that case.
            this.viewModel.setPosition(index);
        }
        public SpinnerSelectionListener bindViewModel(PagedScreen viewModel) {
        this.viewModel = viewModel;
        // Null in gives null out, so the spinner gets no callback when there is no view model.
        return (viewModel == null ? null : this);
        }
    }

/**
 * Pending-update bits: 0x1 items, 0x2 position, 0x4 view model replaced, 0x8 full rebind.
 */
private long dirtyFlags = -1;

public LayoutRoomItemOfDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0, the spinner at 1, the separator at 2 and the
        // included layout at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRoomItemOfDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.prilenia.ui8.mvvm.presentation.uiCustom.SpinnerWithDuplicateSelection) bindings[1]
            , null
            );
        // The spinner adapters are reached through the binding component, so construction fails
        // early if no component is supplied.
        ensureBindingComponentIsNotNull(com.prilenia.ui8.databinding.adapters.SpinnerBinding.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Wrapped only if the inflated layout contains that view.
        this.includedBinding = (bindings[3] != null) ? com.prilenia.databinding.IncludedLayoutHolder.bind((View) bindings[3]) : null;
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, and it is the only bit that triggers setAdapterType.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the viewModel variable id; other ids return false.
        if (32 == variableId) {
            setViewModel((PagedScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PagedScreen ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xd, 0xc and 0xe, so entries, selection listener and index are
            // rebound. The adapter type, gated on 0x8 only, is left alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots match the updateLiveDataRegistration calls: 0 items, 1 position.
                return updateStatusList((MutableLiveData<List<Pair<String, String>>>) object, fieldId);
            case 1 :
                return updateCountLive((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean updateStatusList(MutableLiveData<List<Pair<String, String>>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateCountLive(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<Pair<String, String>>> statusList = null;
        List<Pair<String, String>> statusListGetValue = null;
        LiveData<Integer> countLive = null;
        PagedScreen viewModel = mViewModel;
        SpinnerSelectionListener viewModelBindingSpinnerSelectionAttrChangedboolean0 = null;
        Integer countLiveGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getItems()
                        statusList = viewModel.getItems();
                    }
                    // Slot 0 follows the current view model's items LiveData.
                    updateLiveDataRegistration(0, statusList);


                    if (statusList != null) {
                        // read viewModel.getItems().getValue()
                        statusListGetValue = statusList.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // Reuses the stored listener so repeated binds do not create new
                        // instances.
                        viewModelBindingSpinnerSelectionAttrChangedboolean0 = selectionListener;
                        if (viewModelBindingSpinnerSelectionAttrChangedboolean0 == null) {
                            viewModelBindingSpinnerSelectionAttrChangedboolean0 = selectionListener = new SpinnerSelectionListener();
                        }
                        viewModelBindingSpinnerSelectionAttrChangedboolean0 = viewModelBindingSpinnerSelectionAttrChangedboolean0.bindViewModel(viewModel);
                    }

            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPosition()
                        countLive = viewModel.getPosition();
                    }
                    // Slot 1 follows the current view model's position LiveData.
                    updateLiveDataRegistration(1, countLive);


                    if (countLive != null) {
                        // read viewModel.getPosition().getValue()
                        countLiveGetValue = countLive.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null list (no view model, no LiveData or no value) is passed to setEntries as
            // null.
            mBindingComponent.getSpinnerBindings().setEntries(this.spinner, statusListGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The adapter style is set only on a full rebind, always to ListStyle.BASE.
            mBindingComponent.getSpinnerBindings().setAdapterType(this.spinner, ListStyle.BASE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs after setEntries in the same pass, so when items and position change together
            // the index is applied after the new entries. A null Integer is passed on as is.
            mBindingComponent.getSpinnerBindings().setSelectedIndex(this.spinner, countLiveGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model, the callback argument is null.
            ViewBindingAdapters.bindSpinner(this.spinner, 0, viewModelBindingSpinnerSelectionAttrChangedboolean0, null);
        }
    }
}
