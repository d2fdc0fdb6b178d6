/*
 * Declares the base binding for a payment cards layout. It keeps the RecyclerView found in the
 * layout and leaves setting the cards handler and view model to subclasses, which store them in
 * the protected fields.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.services.billing.payment.cards.CardsHandler;
import com.prilenia.ui8.services.billing.payment.cards.CardsViewModel;

public abstract class PaymentCardsBinding extends ViewDataBinding {

    protected CardsHandler mCardsHandler;

    protected CardsViewModel mCardsViewModel;

    /**
     * localFieldCount tells the data binding base how many observable slots a subclass will
     * register.
     */
    protected PaymentCardsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView cardsList) {
        super(bindingComponent, root, localFieldCount);
        this.cardsList = cardsList;
    }

    @NonNull
    public final RecyclerView cardsList;

    public abstract void setCardsHandler(@Nullable CardsHandler cardsHandler);

    public abstract void setCardsViewModel(@Nullable CardsViewModel cardsViewModel);

}
