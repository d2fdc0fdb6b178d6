/*
 * Holds the observable values that the add-restriction layout binds to, plus the restriction model
 * that the dialog edits directly.
 */
package com.prilenia.ui8.devices.pinCodes.addRestrictions;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;

public class AddRestrictionState {

    public ObservableBoolean showWeekDays = new ObservableBoolean(false);

    /**
     * Mode flags; the state starts in one-time mode, and the dialog's mode methods keep exactly
     * one of the three true.
     */
    public ObservableBoolean oneTime = new ObservableBoolean(true);
    public ObservableBoolean daily  = new ObservableBoolean(false);
    public ObservableBoolean weekly  = new ObservableBoolean(false);

    /**
     * Date text in MM/dd/yyyy form, which the dialog parses back to position the date picker.
     */
    public ObservableField<String> startDate = new ObservableField<>();
    public ObservableField<String> endDate = new ObservableField<>();

    /**
     * Time text in hh:mm aa form, written from the time picker result.
     */
    public ObservableField<String> startTime = new ObservableField<>();
    public ObservableField<String> endTime = new ObservableField<>();

    public ObservableBoolean showRepeatOptions = new ObservableBoolean(false);
    public ObservableBoolean showDurationOptions = new ObservableBoolean(false);
    public ObservableBoolean showDayChooser = new ObservableBoolean(false);
    public ObservableBoolean showTimeRange = new ObservableBoolean(false);

    public ObservableBoolean repeatEnabled = new ObservableBoolean(false);
    public ObservableBoolean durationEnabled = new ObservableBoolean(false);
    public ObservableBoolean dayChooserEnabled = new ObservableBoolean(false);
    public ObservableBoolean allDay = new ObservableBoolean(false);

    public ObservableField<String> userCode = new ObservableField<>("");
    public ObservableField<String> deviceNumber = new ObservableField<>("");

    /**
     * Receives the start and end millis, the week days and the type text as the dialog's controls
     * change.
     */
    public PinCodeRestrictionModel restriction = new PinCodeRestrictionModel();

}
