/*
 * Supplies the rows of an Android list of alerts, each showing the alert type, a device name or
 * description, a formatted date and time, a selection check mark, a detail button and a delete
 * button. The host calls setData to hand over the alert list, the selected alerts and a Calendar.
 * getView inflates or reuses an alert_record_item view and passes it to bindView, which fills it
 * from one Alert. Taps on the detail and delete buttons go to the AlertListener given at
 * construction. The Calendar is shared by all rows and updated per row, so an alert with no
 * created time shows the time left by the previously bound row.
 */
package com.prilenia.alerts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.listeners.AlertListener;
import com.prilenia.types.AlertEventType;
import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.core.AppUtils;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AlertRecordAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final AlertListener listener;

    private final String pendingMarker = "()";
    private final String unknownMarker = "(-)";

    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private List<Alert> alerts = new ArrayList<>(0);
    /**
     * Row check state is found with contains, so it depends on how Alert defines equals.
     */
    private Collection<Alert> selectedAlerts = new ArrayList<>(0);

    /**
     * Shared scratch calendar whose time zone also decides the zone of the displayed date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Both flags are unboxed when formatting, so they must not be null.
     */
    private final Boolean useMonthFirst, use24HourClock;

    public AlertRecordAdapter(LayoutInflater inflater, AlertListener alertListener, Boolean useMonthFirst, Boolean use24HourClock) {
        this.inflater = inflater;
        this.listener = alertListener;
        this.useMonthFirst = useMonthFirst;
        this.use24HourClock = use24HourClock;
    }

    /**
     * Only the references are stored; the list redraws once notifyDataSetChanged is called on this
     * adapter.
     */
    public void setData(List<Alert> data, Collection<Alert> selected, Calendar calendar) {
        this.alerts = data;
        this.selectedAlerts = selected;
        this.calendar = calendar;
    }

    public void bindView(View v, final Alert model) {
        Context ctx = v.getContext();
        TextView alertTypeTextView = v.findViewById(R.id.alertTypeTextView);
        TextView alertDevice = v.findViewById(R.id.alertDeviceTextView);
        TextView alertDescriptionTextView = v.findViewById(R.id.alertDescriptionTextView);
        TextView alertDate = v.findViewById(R.id.alertDateTextView);

        BoldCheckBox checkMarkBox = v.findViewById(R.id.markRecordItemCheck);

        ImageView detailImageView = v.findViewById(R.id.detailImageView);
        // Compact layout hides the detail button and type label, though the detailed-alerts branch
        // below can make the type label visible again.
        if (ControllerUtils.isCompactLayout()) {
            detailImageView.setVisibility(View.GONE);
            alertTypeTextView.setVisibility(View.GONE);
        }

        ImageView deleteImageView = v.findViewById(R.id.deleteImageView);

        alertTypeTextView.setText(AppUtils.getAlertStringRes(model));

        // With detailed alerts, the description view is shown only when the alert has both a
        // device id and a non-empty description.
        if (FeatureFlags.isDetailedAlertsEnabled()) {
            // device name and description are shown in separate views
            alertDescriptionTextView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(model.deviceID)) {
                alertDevice.setText(ctx.getString(R.string.ui7_na));
            } else {
                DeviceWithStaticData deviceWithStaticData = AppUtils.findDeviceById(model.deviceID);
                alertTypeTextView.setVisibility(View.VISIBLE);

                if (deviceWithStaticData != null) {
                    alertDevice.setText(deviceWithStaticData.getDevice().name);
                } else {
                    alertDevice.setText(ctx.getString(R.string.ui7_device_unknown));
                }

                //description
                if (model.description != null && !TextUtils.isEmpty(model.description)) {
                    alertDescriptionTextView.setVisibility(View.VISIBLE);
                    alertDescriptionTextView.setText(model.description);
                }
            }
        }
        else if (TextUtils.isEmpty(model.description)) {
            if (TextUtils.isEmpty(model.deviceID)) {
                alertDevice.setText(ctx.getString(R.string.ui7_na));
            } else {
                DeviceWithStaticData deviceWithStaticData = AppUtils.findDeviceById(model.deviceID);
                if (deviceWithStaticData != null) {
                    alertDevice.setText(deviceWithStaticData.getDevice().name);
                } else {
                    alertDevice.setText(ctx.getString(R.string.ui7_device_unknown));
                }
            }
        } else {
            alertDevice.setText(model.description);
        }


        // A recycled row gets its check state reset here for the alert now bound.
        checkMarkBox.setChecked(selectedAlerts.contains(model));

        // Created time is in seconds; 1,700 seconds becomes 1,700,000 milliseconds before it is
        // put in the calendar.
        Long time = model.getCreatedTime();
        if (time != null) {
            calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(time));
        }

        // With month first and a 12-hour clock the pattern is "MM-dd hh:mm a", so 7 March at 14:05
        // shows as "03-07 02:05 PM".
        String dateFormat = (useMonthFirst) ? "MM-dd " : "dd-MM ";
        String an = (use24HourClock) ? "HH:mm" : "hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat + an, Locale.getDefault());
        // Formatting in the calendar's zone keeps the text in step with the calendar passed to
        // setData.
        sdf.setTimeZone(calendar.getTimeZone());
        alertDate.setText(sdf.format(calendar.getTime()));

        // The numeric event type picks the detail icon; 0 is passed as the fallback, and a null
        // result falls back to the generic view icon.
        AlertEventType type = AlertEventType.fromValue(NumberUtils.parseInt(model.eventType, 0));

        if (type == null) {
            detailImageView.setImageResource(R.drawable.view_selector);
        } else {
            switch (type) {
                case TYPE_VIDEO:
                    detailImageView.setImageResource(R.drawable.camera_play_button_selector);
                    break;
                case TYPE_IMAGE:
                    detailImageView.setImageResource(R.drawable.camera_snapshot_button_selector);
                    break;
                default:
                    detailImageView.setImageResource(R.drawable.view_selector);
                    break;
            }
        }
        // The click handler keeps the alert bound here, so a recycled row reports the alert it
        // currently shows.
        detailImageView.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View v) {
                listener.onAlertAdded(model);
            }
        });

        deleteImageView.setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View v) {
                listener.onAlertRemoved(model);
            }
        });
        // pKEvent must be non-null because equals is called on it.
        deleteImageView.setEnabled(!model.pKEvent.equals("0"));// an alert with pKEvent "0" cannot be deleted
    }

    @Override
    public int getCount() {
        return alerts.size();
    }

    @Override
    public Object getItem(int position) {
        return alerts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no alerts, getCount is 0 and the recycled view is returned unchanged.
        if (alerts.isEmpty()) {
            return convertView;
        }
        Alert model = alerts.get(position);
        View v;
        // A reused view keeps any visibility set by an earlier bind until bindView overwrites it.
        if (convertView == null) {
            v = inflater.inflate(R.layout.alert_record_item, parent, false);
        } else {
            v = convertView;
        }
        bindView(v, model);
        return v;
    }
}
