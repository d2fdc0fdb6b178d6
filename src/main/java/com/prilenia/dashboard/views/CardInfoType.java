/*
 * A fixed table of the three status cards, each carrying its index and the drawable and string
 * resources a card view needs for its icon, title, labels and unit.
 */
package com.prilenia.dashboard.views;

import com.lordemex.android.R;

public enum CardInfoType {

    STORAGEINFO(0, R.drawable.ic_card_storage, R.string.storage, R.string.total_capacity, R.string.storage_used, R.string.used, R.string.mb_unit),
    CELULLARINFO(1, R.drawable.ic_card_cellular, R.string.cellular, R.string.data_plan, R.string.data_used, R.string.used, R.string.mb_unit),
    BATTERYINFO(2, R.drawable.ic_card_battery, R.string.battery, R.string.total_time, R.string.remaining, R.string.remaining, R.string.min_unit);

    /**
     * Set explicitly for each constant, here 0 to 2 in declaration order.
     */
    public final int index;
    public final int iconRes;
    public final int titleRes;
    public final int totalLabelRes;
    public final int currentLabelRes;
    public final int progressLabelRes;
    public final int unitRes;

    CardInfoType(int index, int iconRes, int titleRes, int totalLabelRes, int currentLabelRes, int progressLabelRes, int unitRes) {
        this.index = index;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.totalLabelRes = totalLabelRes;
        this.currentLabelRes = currentLabelRes;
        this.progressLabelRes = progressLabelRes;
        this.unitRes = unitRes;
    }

    /**
     * Maps a case-sensitive key to a constant, and unknown keys fall back to STORAGEINFO:
     * "BatteryInfo" yields BATTERYINFO, but "batteryinfo" yields STORAGEINFO. A null key throws
     * NullPointerException from the String switch.
     */
    public static CardInfoType fromKey(String key) {
        switch (key) {
            case "StorageInfo":
                return STORAGEINFO;
            case "BatteryInfo":
                return BATTERYINFO;
            case "CelullarInfo":
                return CELULLARINFO;
        }
        return STORAGEINFO;
    }
}
