package com.prilenia.ui8.services.billing.payment.cards;

/**
 * Clicks of the cards list (layout cards_list_fragment) that are not on a card.
 */
public interface CardsHandler {

    /**
     * The footer below the cards: add a card.
     */
    void onFooterClicked();
}
