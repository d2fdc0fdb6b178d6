/*
 * Drives the country-code picker dialog from two models. The CountryCodeListViewModel supplies the
 * item binding and the observable country list for the RecyclerView, the search fields handed to
 * the included header, and a searchActive flag that swaps the content layout for the search
 * container. The NotificationsPresenter receives the three header clicks and becomes the header's
 * clear callback. Setters and observed changes set bits in mDirtyFlags; executeBindings consumes
 * those bits, updates the affected views, and then runs the header's own pending bindings.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CountryCodePickerDialogUi8BindingImpl extends CountryCodePickerDialogUi8Binding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Eight binding slots. The view in slot 5, the container, includes the search_header_ui8
        // layout, and that layout's binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5, new String[] {"search_header_ui8"},
            new int[] {7},
            new int[] {com.lordemex.android.R.layout.search_header_ui8});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleTextView;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView actionTextView;

    // one bit per binding that still has to be evaluated
    private long mDirtyFlags = -1;

    public CountryCodePickerDialogUi8BindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CountryCodePickerDialogUi8BindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Three local field slots: 0 is searchActive, 1 the country list and 2 the included search
        // header.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[6]
            , (FrameLayout) bindings[5]
            , (com.prilenia.databinding.SearchHeaderBinding) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.backImage = (ImageView) bindings[3];
        this.backImage.setTag(null);
        this.actionTextView = (TextView) bindings[4];
        this.actionTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        // Links the included header binding to this one, so that its changes are routed to this
        // parent.
        setContainedBinding(searchHeader);
        setRootTag(root);
        // listeners
        mCallback8 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback6 = new com.prilenia.listeners.ClickBinding(this, 1);
        mCallback9 = new com.prilenia.listeners.ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask in executeBindings, so a full pass refreshes the list,
                // search state, listeners and clear callback. The header keeps its own flags and
                // is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        searchHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included header also counts, because executeBindings ends by
        // running it.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 sets the presenter and BR.viewModel sets the list model; any other id returns
        // false.
        if (14 == variableId) {
            setItemModel((com.prilenia.ui.register.account.notifications.model.NotificationsPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setListModel((com.prilenia.ui.register.account.notifications.model.CountryCodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.prilenia.ui.register.account.notifications.model.NotificationsPresenter itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x28, so a new presenter just resets the header's clear
            // callback. The click handlers read the field at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setListModel(@Nullable com.prilenia.ui.register.account.notifications.model.CountryCodeListViewModel listModel) {
        this.listModel = listModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30, 0x31 and 0x32. A new list model therefore re-reads the
            // items, search fields and searchActive, and moves both registrations to its
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeSearchHeader((com.prilenia.databinding.SearchHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchHeader(com.prilenia.databinding.SearchHeaderBinding SearchHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(androidx.databinding.ObservableList<com.prilenia.ui.register.account.notifications.model.CountryItemViewModel> items, int fieldId) {
        // A list change reported as fieldId 0 sets bit 0x2, which reruns the adapter step.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included header uses the same lifecycle owner.
        searchHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock; bits set during the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui.register.account.notifications.model.NotificationsPresenter itemModel = this.itemModel;
        com.prilenia.ui.register.account.notifications.model.CountryCodeListViewModel listModel = this.listModel;
        boolean enabledNotEnabled = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding listModelItemBinding;
        androidx.databinding.ObservableList items;
        com.prilenia.ui8.utils.search.SearchFields listModelSearch;
        // These locals have no initializers, so every branch below assigns them to meet Java's
        // definite assignment before the view updates.
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled1;

        // 0x33 joins the masks that read listModel (bits 0, 1, 4 and 5). When none of them is set,
        // the locals get null or false, and only the listeners or the clear callback can change.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if (listModel != null) {
                    listModelItemBinding = listModel.itemBinding;
                    items = listModel.items;
                } else {
                    listModelItemBinding = null;
                    items = null;
                }
                // Registering even a null list releases the previous model's list from slot 1.
                updateRegistration(1, items);
            } else {
                listModelItemBinding = null;
                items = null;
            }
            // The search fields are not observed, so they change only with a new list model or a
            // full invalidation.
            if ((dirtyFlags & 0x30L) != 0 && listModel != null) {
                listModelSearch = listModel.searchFields;
            } else {
                listModelSearch = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean enabled;
                if (listModel != null) {
                    enabled = listModel.searchActive;
                } else {
                    enabled = null;
                }
                // Slot 0 watches searchActive, so turning search on or off rebinds both
                // containers.
                updateRegistration(0, enabled);

                if (enabled != null) {
                    enabledNotEnabled = enabled.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxEnabled1 = enabledNotEnabled;
                // Worked case: if searchActive is true, the container is shown and contentLayout
                // is hidden. With no list model, enabled is null, the read stays false, and the
                // negation shows contentLayout and hides the container.
                enabledNotEnabled = !enabledNotEnabled;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxEnabled1 = false;
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxEnabled1 = false;
            listModelSearch = null;
            listModelItemBinding = null;
            items = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.contentLayout, enabledNotEnabled);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.container, androidxDatabindingViewDataBindingSafeUnboxEnabled1);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleTextView.setOnClickListener(mCallback6);
            this.backImage.setOnClickListener(mCallback8);
            this.actionTextView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Rebinds the adapter with the current item binding and list; both are null when no
            // list model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listModelItemBinding, items, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.searchHeader.setSearchCallback(listModelSearch);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.searchHeader.setClearCallback(itemModel);
        }
        // Runs after the parent has pushed the search and clear callbacks, so the header binds
        // with current values.
        executeBindingsOn(searchHeader);
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;

	@Override
	public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
        com.prilenia.ui.register.account.notifications.model.NotificationsPresenter itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = false;

        // The presenter is copied to a local before the null check, so a concurrent setItemModel
        // cannot null it mid-call. With no presenter, every click is ignored.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {

			// Example: tapping the back image delivers sourceId 2 and calls onSelectionCleared.
			switch(sourceId) {
				case 2: {
					itemModel.onSelectionCleared();
					break;
				}
				case 1: {
					itemModel.onSearchFocused();
					break;
				}
				case 3: {
					itemModel.onSelectionConfirmed();
					break;
				}
			}
        }
	}
}
