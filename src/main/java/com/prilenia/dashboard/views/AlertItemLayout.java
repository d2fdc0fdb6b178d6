/*
 * Row view for one alert. It fills an icon, a title, a details text and a relative creation time
 * from an Alert, after onFinishInflate has bound the inflated children. The alert's eventType
 * string is parsed to a number and mapped to an AlertEventType, which chooses between a user icon
 * and a warning icon.
 */
package com.prilenia.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.AppUtils;
import com.prilenia.core.RelativeTimeFormatter;
import com.prilenia.types.AlertEventType;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;

public class AlertItemLayout extends LinearLayout {


    private ImageView imageView;
    private TextView titleView;
    private TextView detailsView;
    private TextView timeView;

    public AlertItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The lookups need the inflated children, so this runs from onFinishInflate; calling
     * setupValues before then would hit null fields.
     */
    private void bindViews() {
        imageView = (ImageView) findViewById(R.id.alertImageView);
        titleView = (TextView) findViewById(R.id.alertTitleTextview);
        detailsView = (TextView) findViewById(R.id.alertDetailsTextView);
        timeView = (TextView) findViewById(R.id.timeTextView);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setupValues(Alert alert) {

        // 0 is passed to NumberUtils.parseInt as the fallback value. fromValue may return null,
        // and the null check below then keeps the warning icon.
        AlertEventType type = AlertEventType.fromValue(NumberUtils.parseInt(alert.eventType, 0));


        int iconResourceId = R.drawable.alert_warning;
        if(type != null) {
            // The ten listed types get the user icon; any other type goes to default and keeps the
            // warning icon.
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
        detailsView.setText(AppUtils.getAlertStringRes(alert));
        RelativeTimeFormatter formatter = RelativeTimeFormatter.getInstance(getContext());
        Long createdTime = alert.getCreatedTime();

        // The created time is multiplied by 1000 before formatting, e.g. 1500 becomes 1500000; a
        // null time is formatted as 0.
        timeView.setText(formatter.format((createdTime == null ? 0 : createdTime)*1000L));

    }
}
