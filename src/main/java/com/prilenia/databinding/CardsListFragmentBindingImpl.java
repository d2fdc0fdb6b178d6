/*
 * Binds a CardsViewModel's observable card list to a RecyclerView and forwards taps on a footer
 * layout to a CardsHandler. Setting either variable, a change of the list, or invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then re-registers the list and hands
 * it, with its item binding, to the RecyclerView adapter. The handler is read only when the footer
 * is clicked, so setting it changes no views.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

public class CardsListFragmentBindingImpl extends PaymentCardsBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public CardsListFragmentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root layout, the RecyclerView given to the superclass, and the footer
        // layout that gets the click listener.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.cardsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 selects the handler and BR.viewModel the view model; any other id returns
        // false.
        if (14 == variableId) {
            setCardsHandler((com.prilenia.ui8.services.billing.payment.cards.CardsHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setCardsViewModel((com.prilenia.ui8.services.billing.payment.cards.CardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.services.billing.model.CardItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other ids are ignored and return false.
     */
    private boolean onItemsChanged(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.services.billing.model.CardItem> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.services.billing.payment.cards.CardsViewModel cardsViewModel = this.mCardsViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prilenia.ui8.services.billing.model.CardItem> cardsViewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.services.billing.model.CardItem> cardsViewModelItems = null;

        // Mask 0xd combines bits 0x1, 0x4 and 0x8 and leaves out 0x2, because the handler does not
        // affect the list. Example: setCardsHandler alone leaves flags at 0x2, so this pass
        // changes no view.
        if ((dirtyFlags & 0xdL) != 0) {


            if (cardsViewModel != null) {

                    // read cardsViewModel.items
                    cardsViewModelItems = cardsViewModel.items;

                    // read cardsViewModel.itemBinding
                    cardsViewModelItemBinding = cardsViewModel.itemBinding;
            }
            // Registering on every pass moves the observation to the current list; with no view
            // model, both the list and the item binding passed on are null.
            updateRegistration(0, cardsViewModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.cardsList, cardsViewModelItemBinding, cardsViewModelItems, null, null, null, null);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        com.prilenia.ui8.services.billing.payment.cards.CardsHandler cardsHandler = this.mCardsHandler;
        // localize variables for thread safety
        boolean cardsHandlerNotNull_ = false;



        // cardsHandler != null
        cardsHandlerNotNull_ = (cardsHandler) != (null);
        // cardsHandler != null
        if (cardsHandlerNotNull_) {


            cardsHandler.onFooterClicked();
        }
    }
    @Override
    public void setCardsHandler(@androidx.annotation.Nullable com.prilenia.ui8.services.billing.payment.cards.CardsHandler CardsHandler) {
        this.mCardsHandler = CardsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x4 triggers both the registration and adapter steps, whereas the handler setter above
     * sets 0x2, which no binding step uses.
     */
    public void setCardsViewModel(@androidx.annotation.Nullable com.prilenia.ui8.services.billing.payment.cards.CardsViewModel CardsViewModel) {
        this.mCardsViewModel = CardsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardsViewModel.items
        flag 1 (0x2L): cardsHandler
        flag 2 (0x4L): cardsViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
