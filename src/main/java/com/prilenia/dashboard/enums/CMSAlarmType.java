/*
 * Lists the three central-monitoring alarm kinds. Each constant bundles a label string, a static
 * icon, a background color resource and a numeric code (26, 27 or 28), so one constant supplies
 * everything needed to show that alarm.
 */
package com.prilenia.dashboard.enums;

import com.lordemex.android.R;

public enum CMSAlarmType {
    POLICE(R.string.ui7_cms_police, R.drawable.alarm_police_static, R.color.cms_alarm_police_bkg, 26),
    FIRE(R.string.ui7_cms_fire, R.drawable.alarm_fire_static, R.color.cms_alarm_fire_bkg, 27),
    MEDICAL(R.string.ui7_cms_medical, R.drawable.alarm_medical_static, R.color.cms_alarm_medical_bkg, 28);

    public final int stringResId;
    public final int iconResId;
    public final int colorResId;
    public final int code;

    CMSAlarmType(int stringResId, int iconResId, int colorResId, int code) {
        this.stringResId = stringResId;
        this.iconResId = iconResId;
        this.colorResId = colorResId;
        this.code = code;
    }
}
