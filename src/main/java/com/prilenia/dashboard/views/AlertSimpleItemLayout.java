/*
 * Compact alert row that shows only an icon, a title and a relative creation time, binding its
 * children after inflation. Like AlertItemLayout, it picks a user or warning icon from the alert's
 * parsed eventType.
 */
package com.prilenia.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.RelativeTimeFormatter;
import com.prilenia.types.AlertEventType;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;

public class AlertSimpleItemLayout extends LinearLayout {


    private ImageView imageView;
    private TextView titleView;
    private TextView timeView;

    public AlertSimpleItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from onFinishInflate, so setupValues relies on inflation having finished.
     */
    private void bindViews() {
        imageView = (ImageView) findViewById(R.id.alertImageView);
        titleView = (TextView) findViewById(R.id.alertTitleTextview);
        timeView = (TextView) findViewById(R.id.timeTextView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setupValues(Alert alert) {

        // A null result from fromValue skips the switch below and keeps the warning icon.
        AlertEventType type = AlertEventType.fromValue(NumberUtils.parseInt(alert.eventType, 0));


        int iconResourceId = R.drawable.alert_warning;
        if(type != null) {
            // Any type outside the ten listed cases keeps the warning icon.
            switch (type) {
                case TYPE_EMAIL_VALIDATION:
                case TYPE_TEST_EMAIL:
                case TYPE_IMAGE:
                case TYPE_LOGIN:
                case TYPE_ONLINE:
                case TYPE_SMS_VALIDATION:
                case TYPE_SYS_MESSAGE:
                case TYPE_VIDEO:
                case TYPE_DEVICE_CHANGE_STATE:
                case TYPE_TRIGGER_FIRE:
                    iconResourceId = R.drawable.alert_user;
                    break;
                default:
                    iconResourceId = R.drawable.alert_warning;
                    break;
            }
        }

        imageView.setImageResource(iconResourceId);
        titleView.setText(alert.description);

        RelativeTimeFormatter formatter = RelativeTimeFormatter.getInstance(getContext());
        Long createdTime = alert.getCreatedTime();
        // The time is scaled by 1000 before formatting, e.g. 60 becomes 60000; a missing time
        // formats as 0.
        timeView.setText(formatter.format((createdTime == null ? 0 : createdTime)*1000L));

    }
}
