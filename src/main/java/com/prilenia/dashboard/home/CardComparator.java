package com.prilenia.dashboard.home;

import com.prilenia.dashboard.components.CardInfoComponent;

import java.util.Comparator;

/**
 * Dashboard card order: ascending card type code, so the firmware update card comes first.
 */
final class CardComparator implements Comparator<CardInfoComponent> {
    static final CardComparator INSTANCE = new CardComparator();

    private CardComparator() {
    }

    @Override
    public int compare(CardInfoComponent first, CardInfoComponent second) {
        return Integer.compare(first.getCardType().getCode(), second.getCardType().getCode());
    }
}
