/*
 * Holds an alarm item's icon, title and color for data binding, turning the color resource into a
 * color value through ContextCompat.getColor when it is built.
 */
package com.prilenia.dashboard.home;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilenia.models.AlarmItem;

public class DeviceDisplayInfo {
    public final int iconRes;
    public final int titleRes;
    public final int colorValue;

    public DeviceDisplayInfo(AlarmItem alarmItem, Context context) {
        iconRes = alarmItem.iconRes;
        titleRes = alarmItem.titleRes;
        colorValue = ContextCompat.getColor(context, alarmItem.colorRes);
    }
}
