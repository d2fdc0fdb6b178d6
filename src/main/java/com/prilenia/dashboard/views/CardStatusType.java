/*
 * Describes the three status cards: storage, cellular and battery. Each constant holds an id plus
 * the icon, title, total label, usage label, usage verb and unit resources needed to lay out the
 * card. fromId and indexFromName turn a stored id or a name string back into a constant or an
 * index. Any unrecognized input resolves to the storage card (0).
 */
package com.prilenia.dashboard.views;

import com.lordemex.android.R;

import java.io.Serializable;

public enum CardStatusType implements Serializable {
    /**
     * Constructor arguments are id, icon, title, total label, usage label, usage verb and unit, in
     * that order; the id must match the index used by fromId and indexFromName.
     */
    STORAGEINFO(0, R.drawable.ic_card_storage, R.string.storage, R.string.total_capacity, R.string.storage_used, R.string.used, R.string.mb_unit),
    CELULLARINFO(1, R.drawable.ic_card_cellular, R.string.cellular, R.string.data_plan, R.string.data_used, R.string.used, R.string.mb_unit),
    BATTERYINFO(2, R.drawable.ic_card_battery, R.string.battery, R.string.total_time, R.string.remaining, R.string.remaining, R.string.min_unit);

    int id;
    int iconResId;
    int titleResId;
    int totalLabelResId;
    int usageLabelResId;
    int usageVerbResId;
    int unitResId;


    CardStatusType(int id, int iconResId, int titleResId, int totalLabelResId, int usageLabelResId, int usageVerbResId, int unitResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.totalLabelResId = totalLabelResId;
        this.usageLabelResId = usageLabelResId;
        this.usageVerbResId = usageVerbResId;
        this.unitResId = unitResId;
    }

    public int getId() {
        return id;
    }

    /**
     * Starts from STORAGEINFO so an id outside 0 to 2 still returns a constant; for example,
     * fromId(7) matches no case and yields STORAGEINFO.
     */
    public static CardStatusType fromId(int id) {
        CardStatusType cardStatusType = STORAGEINFO;
        switch (id) {
            case 0:
                cardStatusType = STORAGEINFO;
                break;
            case 1:
                cardStatusType = CELULLARINFO;
                break;
            case 2:
                cardStatusType = BATTERYINFO;
                break;
        }
        return cardStatusType;
    }


    /**
     * Matching is exact and case-sensitive, so "CelullarInfo" must keep that spelling; any other
     * string returns 0, the same as "StorageInfo", and a null name throws NullPointerException
     * because the switch is on a String.
     */
    public static int indexFromName(String name) {
        int type = 0;
        switch (name) {
            case "StorageInfo":
                type = 0;
                break;
            case "CelullarInfo":
                type = 1;
                break;
            case "BatteryInfo":
                type = 2;
                break;
        }
        return type;

    }
}
