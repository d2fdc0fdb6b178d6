/*
 * User actions the restriction dialog forwards to its presenter: choosing a schedule type, picking
 * dates, times and hours, toggling week days, tracking field focus, closing the dialog and saving
 * a restriction model. It also carries the presenter lifecycle contract.
 */
package com.prilenia.ui8.devices.pinCodes.addRestrictions;

import androidx.databinding.ObservableField;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;

public interface AddRestrictionActions extends PresenterLifecycle {

    void onWeeklySelected();

    void onOneTimeSelected();

    void onCloseRequested();

    void onSaveRequested(PinCodeRestrictionModel pinCodeRestrictionModel);

    void onTimePickRequested();

    void onDailySelected();

    void onDatePickRequested();

    void onWeekDayToggled(WEEK_DAYS day);

    void onHourChanged(int unitHour);

    void onFocusChanged(ObservableField<String> observableEntry, boolean isFocused);
}
