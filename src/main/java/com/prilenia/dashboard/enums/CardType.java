/*
 * Gives each dashboard card kind a fixed int value, read through getValue, that is separate from
 * its ordinal position.
 */
package com.prilenia.dashboard.enums;

public enum CardType {
    CARD_FIRMWARE_UPDATE(1),
    CARD_SECURITY_TYPE(2),
    CARD_CMS_TYPE(3),
    CARD_STATUS_TYPE(4),
    CARD_STATUS_BATTERY(5),
    CARD_STATUS_STORAGE(6),
    CARD_STATUS_CELLULAR(7),
    CARD_AML_TYPE(8),
    CARD_ENERGY_TYPE(8);

    private final int value;

    CardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
