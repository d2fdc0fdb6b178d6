/*
 * Binds a search-results overlay, a FrameLayout root and a RecyclerView, to a
 * SearchResultsViewModel (locationItem) and a SearchLocationPresenter (mAdapterItem). Three
 * observables from the view model are registered as local fields 0 to 2. Their change callbacks,
 * the two setters and invalidateAll each OR a bit into dirtyFlags and request a rebind.
 * executeBindings copies and clears the bits, reads only the observables whose own bit, the model
 * bit or the full-rebind bit is set, then toggles visibility and resets the RecyclerView adapter.
 * A ClickBinding built around this class as its ClickCallback is attached to the root, and
 * onViewClicked tells the presenter the search is finished.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.register.account.location.setup.search.PredictionItemViewModel;
import com.prilenia.ui8.register.account.location.setup.search.SearchLocationPresenter;
import com.prilenia.ui8.register.account.location.setup.search.SearchResultsViewModel;
import com.prilenia.ui8.utils.search.SearchCallbacks;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchLocationLayoutUi8BindingImpl extends SearchLocationLayoutUi8Binding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final View.OnClickListener clickListener;
    // 0x1 search results shown, 0x2 has text, 0x4 items, 0x8 presenter, 0x10 location item, 0x20 rebind all
    private long dirtyFlags = -1L;

    public SearchLocationLayoutUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: 0 is the FrameLayout root, 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchLocationLayoutUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the registrations made in executeBindings at indexes 0, 1
        // and 2.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the full-rebind pass (0x20) has a listener to attach.
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask in executeBindings includes it and so
                // every view is refreshed.
                dirtyFlags = 0x20L;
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

    /**
     * Local field 0 is the isShowingResults registration, 1 is hasText and 2 is items, matching
     * the updateRegistration indexes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onItemsChanged((ObservableList<PredictionItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind is requested; other property ids are
     * ignored.
     */
    private boolean onLoadingChanged(ObservableBoolean IsLoadingVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the bit for hasText.
     */
    private boolean onVisibleChanged(ObservableBoolean IsVisible2VM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, the bit for the items list.
     */
    private boolean onItemsChanged(ObservableList<PredictionItemViewModel> ItemsVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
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
        ObservableList<PredictionItemViewModel> ItemsVM = null;
        boolean isShowingSearchResultsGet = false;
        // The model is read once into a local so the whole pass sees a single instance.
        SearchResultsViewModel locationVM = locationItem;
        ItemBinding<PredictionItemViewModel> itemBinding = null;
        ObservableBoolean isShowingSearchResults = null;
        boolean hasTextGet = false;
        ObservableBoolean hasText = null;

        // 0x34 covers items, location item and full rebind. For example, after setLocationItem the
        // flags are 0x10, and 0x10 & 0x34 is nonzero, so items and itemBinding are re-read. With a
        // null model both stay null and the registration at index 2 is dropped.
        if ((dirtyFlags & 0x34L) != 0) {
            if (locationVM != null) {
                ItemsVM = locationVM.items;
                itemBinding = locationVM.itemBinding;
            }
            updateRegistration(2, ItemsVM);
        }
        // 0x31 re-reads isShowingResults when it fired, when the model changed or on a full
        // rebind; a missing model leaves the value false.
        if ((dirtyFlags & 0x31L) != 0) {
            if (locationVM != null) {
                isShowingSearchResults = locationVM.isShowingResults;
            }
            updateRegistration(0, isShowingSearchResults);

            if (isShowingSearchResults != null) {
                isShowingSearchResultsGet = isShowingSearchResults.get();
            }
        }
        // 0x32 does the same for hasText.
        if ((dirtyFlags & 0x32L) != 0) {
            if (locationVM != null) {
                hasText = locationVM.hasText;
            }
            updateRegistration(1, hasText);

            if (hasText != null) {
                hasTextGet = hasText.get();
            }
        }
        // The root click listener is set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Root visibility follows isShowingResults, while the RecyclerView below follows hasText.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.rootLayout, isShowingSearchResultsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.recyclerView, hasTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Items and itemBinding come from the same model read, so the adapter always gets a
            // list and its item mapping together.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, ItemsVM, null, null, null, null);
        }
    }
    /**
     * The presenter is read at click time, which is why 0x8 appears in no mask of executeBindings:
     * replacing it needs no view update. sourceId is not checked because this class creates only
     * one listener.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        final SearchCallbacks searchLocationPresenter = mAdapterItem;
        if((searchLocationPresenter != null)){
            searchLocationPresenter.onSearchFinished();
        }
    }

    /**
     * Variable id 14 is matched as a literal, BR.viewModel maps to locationItem, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setAdapterItem((SearchLocationPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setLocationItem((SearchResultsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAdapterItem(SearchLocationPresenter adapterItem) {
        // Sets 0x8 and notifies id 14; the new presenter is used only by onViewClicked.
        this.mAdapterItem = adapterItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLocationItem(SearchResultsViewModel locationItem) {
        // Sets 0x10, which falls in every observable mask, so all three observables are re-read
        // and re-registered on the new model.
        this.locationItem = locationItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
