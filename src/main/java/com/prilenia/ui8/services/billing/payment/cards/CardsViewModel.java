/*
 * Holds the cards shown in the cards list and keeps the selection consistent. setCards rebuilds
 * the items from payment method ids, and the diff callback matches items by id and compares only
 * the selected flag. Each card has this view model as its listener, and handle goes through
 * onItemClick, which reselects the card and reports it to onCardPicked.
 */
package com.prilenia.ui8.services.billing.payment.cards;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lordemex.android.BR;
import com.lordemex.android.R;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.services.billing.model.CardItem;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentMethodItem;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * The cards of the list, at most one selected. A tap or a long press on a card selects it and
 * tells onCardPicked its payment method id.
 */
public class CardsViewModel implements PaymentMethodItem.PaymentMethodItemListener {

    /**
     * areContentsTheSame ignores label and icon, so a card whose id and selection are unchanged is
     * not redrawn.
     */
    public final DiffObservableList<CardItem> items = new DiffObservableList<>(new DiffUtil.ItemCallback<CardItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull CardItem oldItem, @NonNull CardItem newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CardItem oldItem, @NonNull CardItem newItem) {
            return oldItem.selected.get() == newItem.selected.get();
        }
    });
    public final ItemBinding<CardItem> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stripe_card_list_item);

    private final Drawable selectedIcon;
    private final ValueHandler<String> onCardPicked;

    public CardsViewModel(Drawable selectedIcon, ValueHandler<String> onCardPicked) {
        this.selectedIcon = selectedIcon;
        this.onCardPicked = onCardPicked;
    }

    /**
     * Shows the cards with these payment method ids; the one equal to selectedId (may be null) is
     * selected.
     */
    public void setCards(List<String> paymentMethodIds, String selectedId) {
        List<CardItem> cards = new ArrayList<>();
        for (String id : paymentMethodIds) {
            CardItem card = new CardItem(id, selectedIcon, this);
            // A null selectedId selects nothing, because equals returns false for null. The ids
            // themselves must not be null.
            card.selected.set(id.equals(selectedId));
            cards.add(card);
        }
        items.update(cards);
    }

    @Override
    public void handle(String id) {
        onItemClick(id);
    }

    @Override
    public boolean onItemClick(String id) {
        boolean found = false;
        // Every card is updated, so the old selection is cleared and one card ends up selected.
        // Duplicate ids would select every match.
        for (CardItem card : items) {
            card.selected.set(card.id.equals(id));
            found |= card.selected.get();
        }
        // An unknown id clears all selections, skips onCardPicked and returns false.
        if (found) {
            onCardPicked.handle(id);
        }
        return found;
    }
}
