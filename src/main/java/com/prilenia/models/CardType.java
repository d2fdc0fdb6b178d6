/*
 * Dashboard card kinds with numeric codes; CardsManager.compareCards sorts by these codes, so a
 * firmware update card (1) comes first and an energy card (9) last.
 */
package com.prilenia.models;

public enum CardType {

    CARD_FIRMWARE_UPDATE(1),
    CARD_SECURITY_TYPE(2),
    CARD_CMS_TYPE(3),
    CARD_STATUS_TYPE(4),
    CARD_STATUS_BATTERY(5),
    CARD_STATUS_STORAGE(6),
    CARD_STATUS_CELLULAR(7),
    CARD_AML_TYPE(8),
    CARD_ENERGY_TYPE(9);

    private final int code;

    CardType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
