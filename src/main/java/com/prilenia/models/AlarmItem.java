/*
 * Three alarm kinds, each with a title string, an icon drawable, a background color resource, an
 * alarm id and a priority; DeviceDisplayInfo reads the title, the icon and the resolved color for
 * the alarm popup.
 */
package com.prilenia.models;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lordemex.android.R;

public enum AlarmItem {

    FIRE(R.string.ui7_cms_fire, R.drawable.alarm_fire_static, R.color.cms_alarm_fire_bkg, 26, 1),
    MEDICAL(R.string.ui7_cms_medical, R.drawable.alarm_medical_static, R.color.cms_alarm_medical_bkg, 27, 2),
    POLICE(R.string.ui7_cms_police, R.drawable.alarm_police_static, R.color.cms_alarm_police_bkg, 28, 3);

    public final int alarmId;

    @ColorRes
    public final int colorRes;

    @DrawableRes
    public final int iconRes;

    @StringRes
    public final int titleRes;

    /**
     * Set to 1, 2 and 3 for FIRE, MEDICAL and POLICE, in declaration order.
     */
    public final int priority;

    AlarmItem(@StringRes int titleRes, @DrawableRes int iconRes, @ColorRes int colorRes, int alarmId, int prio) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.alarmId = alarmId;
        this.priority = prio;
    }
}
