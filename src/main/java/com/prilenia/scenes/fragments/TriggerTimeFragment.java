/*
 * Time-of-day picker for one end of a Trigger, either its start or its stop. It reuses the date
 * and time buttons of OnceFragment but hides the date button. configure must be called before the
 * views are built, because initViews reads the trigger and the start flag. Every label update
 * writes the 24-hour time back into the trigger.
 */
package com.prilenia.scenes.fragments;

import android.view.View;

import com.prilenia.base.views.RangeTimePickerDialog;
import com.prilenia.core.AppUtils;
import com.prilenia.actionbuilder.TriggerText;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.status.v1.StatusUpdateQuery;

import java.util.Calendar;

public class TriggerTimeFragment extends OnceFragment {
    private Trigger trigger;
    private boolean isStartTime;

    /**
     * Each click dismisses a dialog from this listener that is still showing, then opens a
     * RangeTimePickerDialog in 24-hour mode, preset to the calendar's hour and minute, with this
     * fragment passed as its listener.
     */
    protected View.OnClickListener timeClickListener = new View.OnClickListener() {
        private RangeTimePickerDialog timePickerDialog;

        @Override
        public void onClick(View view) {
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTime(AppUtils.addHoursToDate(StatusUpdateQuery.getControllerTimestamp() * 1000L,
                    CurrentUserDataLoader.getGmtOffset()));

            if (!isDetached() && timePickerDialog != null) {
                if (timePickerDialog.isShowing()) {
                    timePickerDialog.dismiss();
                    timePickerDialog = null;
                }
            }

            timePickerDialog = new RangeTimePickerDialog(context == null ? getActivity() : context,
                    TriggerTimeFragment.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

            timePickerDialog.show();
        }
    };

    public void configure(Trigger trigger, boolean isStartTime) {
        this.trigger = trigger;
        this.isStartTime = isStartTime;
    }

    @Override
    protected void initViews(View view) {
        dateButton = view.findViewById(R.id.dateButton);
        timeButton = view.findViewById(R.id.timeButton);
        timeButton.setOnClickListener(timeClickListener);

        dateButton.setVisibility(View.GONE);

        // The start end passes 0:00 and the stop end passes 23:59 to buildTriggerCalendar,
        // together with the trigger's stored time for that end.
        if (isStartTime) {
            calendar = TriggerText.buildTriggerCalendar(0, 0, trigger.getStartTime());
        } else {
            calendar = TriggerText.buildTriggerCalendar(23, 59, trigger.getStopTime());
        }

        updateLabels();
    }

    /**
     * Formats the calendar with time24h, puts the result on the button, and stores the same string
     * as the trigger's start or stop time. When calendar is null, neither the label nor the
     * trigger changes.
     */
    @Override
    protected void updateLabels() {
        if (calendar != null) {
            String time = DateFormats.time24h.format(calendar.getTime());
            timeButton.setText(time);

            if (isStartTime) {
                trigger.setStartTime(time);
            } else {
                trigger.setStopTime(time);
            }
        }
    }
}
