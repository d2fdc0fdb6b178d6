/*
 * Display operations the restriction presenter drives: switching between one-time, daily and
 * weekly field layouts, opening date and time pickers, showing the unit's calendar and the PIN
 * details, marking AM or PM, toggling days, binding focus, and reporting a saved restriction or
 * its summary.
 */
package com.prilenia.ui8.devices.pinCodes.addRestrictions;

import androidx.databinding.ObservableField;

import com.prilenia.presenter.MainView;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;

import java.util.Calendar;

public interface AddRestrictionView extends MainView {
    void showTimePicker();

    void showAmSelected();

    void bindFocusable(ObservableField<String> observableEntry, boolean isFocused);

    void setTimeFieldsEnabled(boolean isEnabled);

    void showScheduleFields();

    void closeDialog();

    void onRestrictionAdded();

    void showDatePicker();

    /**
     * Receives the submitted model with its slot filled from the reply, when one was found.
     */
    void showRestrictionSummary(PinCodeRestrictionModel response);

    void showCalendar(Calendar calendar);

    void showWeeklyDays();

    void showPinInfo(String comment, String code);

    void showOneTimeFields();

    void showPmSelected();

    void hideScheduleFields();

    void toggleWeekDay(WEEK_DAYS day);
}
