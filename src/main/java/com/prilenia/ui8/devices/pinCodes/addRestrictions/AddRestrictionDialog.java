/*
 * Shows a dialog that the user cannot cancel, where one pin code restriction is edited: the user
 * picks one-time, daily or weekly mode, toggles week days, and sets start and end dates and times.
 * A presenter built from the fragment arguments drives the dialog through the view methods, and
 * the pickers report back through onDateSet and onTimeSet. A single Calendar field is shared
 * scratch space: each picker entry point loads it, the callbacks adjust it, and applySelectedTime
 * copies it into the restriction. editingStart chooses the side being edited and target holds the
 * text field to refresh.
 */
package com.prilenia.ui8.devices.pinCodes.addRestrictions;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AddRestrictionsBinding;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A dialog that shows a user interface for setting restrictions for a pin code of a device
 */
public class AddRestrictionDialog extends BaseScreenFragment<AddRestrictionActions> implements AddRestrictionView, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener{
    /**
     * Argument keys written by newInstance and read back in createViewModel; both places must use
     * these same constants.
     */
    private static final String EXTRA_DEVICE_NUMBER = "EXTRA_DEVICE_NUMBER";
    private static final String EXTRA_USER_CODE = "EXTRA_USER_CODE";
    private static final String EXTRA_PIN_CODE = "EXTRA_PIN_CODE";
    private static final String EXTRA_TIME_ZONE = "EXTRA_TIME_ZONE";

    private AddRestrictionsBinding binding;
    private final int oneHourMillis = 3600000;

    private DatePickerDialog datePicker;
    private TimePickerDialog timePicker;

    private AddRestrictionState state = new AddRestrictionState();

    /**
     * True while the start side is edited; it decides whether startTime or endTime is saved and
     * which minimum-date rule showDatePicker applies.
     */
    private boolean editingStart;
    /**
     * Scratch calendar shared by every picker method; showCalendar replaces it, so its time zone
     * comes from the presenter once that call has run.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Text patterns written into the state fields; parseDate expects date text in this same
     * month/day/year order.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");

    public AddRestrictionDialog() {
        // Required empty public constructor
    }

    /**
     * Puts the inputs in the arguments bundle, which the fragment framework keeps across
     * recreation, instead of passing them as constructor parameters.
     */
    public static AddRestrictionDialog newInstance(String deviceNumber, String userCodeId, PinCode selectedUser, TimeZone timeZone) {
        Bundle args = new Bundle();
        AddRestrictionDialog fragment = new AddRestrictionDialog();

        args.putString(EXTRA_DEVICE_NUMBER, deviceNumber);
        args.putString(EXTRA_USER_CODE, userCodeId);
        args.putParcelable(EXTRA_PIN_CODE, selectedUser);
        args.putSerializable(EXTRA_TIME_ZONE, timeZone);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns month/day/year text into millis on the shared calendar, keeping the current time of
     * day because the calendar is reset to now first. Each part is passed with the current month,
     * day or year as the second argument of NumberUtils.parseInt. The month is lowered by one
     * because Calendar months start at zero, so "03" becomes index 2. Text with fewer than three
     * slash-separated parts fails on the array index.
     */
    private long parseDate(String comma) {
        String [] parts = comma.split("/");
        calendar.setTime(new Date());
        int month = NumberUtils.parseInt(parts[0], calendar.get(Calendar.MONTH) + 1) - 1;
        int day = NumberUtils.parseInt(parts[1], calendar.get(Calendar.DAY_OF_MONTH));
        int year = NumberUtils.parseInt(parts[2], calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH,  month);
        calendar.set(Calendar.DAY_OF_MONTH,  day);
        calendar.set(Calendar.YEAR,  year);


        return calendar.getTimeInMillis();
    }

    /**
     * Fills the restriction and the four text fields with a start two minutes ahead and an end one
     * hour later; with the clock at 10:00, start is 10:02 and end is 11:02, in the calendar's time
     * zone.
     */
    private void setDefaultTimes(){
        // start two minutes from now
        calendar.setTime(new Date(System.currentTimeMillis() + 120000L));

        state.restriction.startTime = calendar.getTimeInMillis();
        state.restriction.endTime = state.restriction.startTime + oneHourMillis;

        state.startDate.set(dateFormat.format(state.restriction.startTime));
        state.endDate.set(dateFormat.format(state.restriction.startTime));

        state.startTime.set(timeFormat.format(calendar.getTime()));
        // Moves the calendar itself one hour ahead, so the end text is formatted from the same
        // instant as endTime.
        calendar.add(Calendar.HOUR,1);
        state.endTime.set(timeFormat.format(calendar.getTime()));

    }

    /**
     * Opens the date picker for the given text field, seeded from that field's text. For the end
     * date, the earliest selectable day is the later of now and the start date; for the start
     * date, any day from the epoch on is allowed.
     */
    private void showDatePicker(ObservableField<String> date) {
        target = date;
        calendar.setTimeInMillis(parseDate(date.get()));
        if (!editingStart) {
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - -1141367296L);
            long min;
            if (System.currentTimeMillis() < parseDate(state.startDate.get())) {
                min = parseDate(state.startDate.get());
            } else {
                min = System.currentTimeMillis();
            }
            datePicker.getDatePicker().setMinDate(min);
        } else {
            datePicker.getDatePicker().setMinDate(new Date(0).getTime());
        }

        datePicker.getDatePicker().updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * Text field that the next onDateSet or onTimeSet writes its formatted result into; set by
     * showDatePicker and bindFocusable.
     */
    private ObservableField<String> target;

    private void applySelectedTime() {
        if (editingStart) {
            state.restriction.startTime = calendar.getTimeInMillis();
        } else {
            state.restriction.endTime = calendar.getTimeInMillis();
        }
    }

    @Override
    protected AddRestrictionActions createViewModel() {
        // Defaults used when no arguments were set: device number "0" and null for everything
        // else.
        String deviceNumber = "0";
        String userCodeId = null;
        PinCode pinCode = null;
        TimeZone timeZome = null;
        if (getArguments() !=null && getArguments().containsKey(EXTRA_DEVICE_NUMBER)) {
            deviceNumber = getArguments().getString(EXTRA_DEVICE_NUMBER);
            userCodeId = getArguments().getString(EXTRA_USER_CODE);
            pinCode = getArguments().getParcelable(EXTRA_PIN_CODE);
            timeZome = (TimeZone) getArguments().getSerializable(EXTRA_TIME_ZONE);
        }

        return new AddRestrictionDialogPresenter(this, deviceNumber, userCodeId, pinCode, timeZome);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = DialogFragment.STYLE_NORMAL, theme = R.style.Dialog95;
        setStyle(style, theme);
        // Back presses and taps outside do not close the dialog; it closes only through the
        // dismiss calls below.
        setCancelable(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_restriction_pin_code_ui8, container, false);
        binding.setPinCodeViewModel(state);
        binding.setRestrictionsViewModel(getPresenter());

        timePicker = new TimePickerDialog(getContext(), this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        datePicker = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        state.restriction.typeRestriction = "One Time";

        return binding.getRoot();
    }


    /**
     * Only dismisses the dialog; no picker is opened here.
     */
    @Override
    public void showTimePicker() {
        dismiss();
    }

    @Override
    public void showAmSelected() {
        binding.scheduleGroup.clearCheck();
    }

    /**
     * Loads the start or end instant into the calendar and opens a new 12-hour time picker at that
     * hour and minute, so onTimeSet changes only the time on that day.
     */
    @Override
    public void bindFocusable(ObservableField<String> source, boolean isStart) {
        editingStart = isStart;
        target = source;

        if (isStart) {
            calendar.setTimeInMillis(state.restriction.startTime);
        } else {
            calendar.setTimeInMillis(state.restriction.endTime);
        }

        timePicker = new TimePickerDialog(getContext(), this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePicker.show();
    }


    @Override
    public void setTimeFieldsEnabled(boolean enabled) {
        state.allDay.set(enabled);
    }

    /**
     * Each mode method sets exactly one of oneTime, daily and weekly to true and writes the
     * matching typeRestriction text; this one selects weekly.
     */
    @Override
    public void showScheduleFields() {
        state.oneTime.set(false);
        state.daily.set(false);
        state.weekly.set(true);
        state.restriction.typeRestriction = "Weekly";
    }

    /**
     * Opens the end date picker rather than closing. editingStart is cleared first, so the
     * minimum-date rule and onDateSet act on the end side.
     */
    @Override
    public void closeDialog() {
        editingStart = false;
        showDatePicker(state.endDate);
    }

    @Override
    public void onRestrictionAdded() {
        showMessage(R.string.ui7_pcm_pin_code_edited);
        dismiss();
    }

    @Override
    public void showDatePicker() {
        editingStart = true;
        showDatePicker(state.startDate);
    }

    @Override
    public void showRestrictionSummary(PinCodeRestrictionModel restriction) {
        // Looks for a RestrictionAddedListener among the dialog's parents or context; if none is
        // found, only the dismiss happens.
        RestrictionAddedListener parent = FragmentUtils.findParentOrContext(this, RestrictionAddedListener.class, false);
        if (parent != null) {
            parent.deleteRestriction(restriction);
        }

        dismiss();
    }

    /**
     * Adopts the presenter's calendar and sets both formats to its time zone before the defaults
     * are formatted, so the shown text matches that zone.
     */
    @Override
    public void showCalendar(Calendar now) {
        calendar = now;
        dateFormat.setTimeZone(calendar.getTimeZone());
        timeFormat.setTimeZone(calendar.getTimeZone());

        setDefaultTimes();
    }

    @Override
    public void showWeeklyDays() {
        state.oneTime.set(false);
        state.daily.set(true);
        state.weekly.set(false);
        state.restriction.typeRestriction = "Daily";

    }

    @Override
    public void showPmSelected() {
        binding.accessGroup.clearCheck();
    }

    @Override
    public void hideScheduleFields() {
        state.showWeekDays.set(true);
    }

    @Override
    public void showPinInfo(String user, String deviceName) {
        state.userCode.set(user);
        state.deviceNumber.set(deviceName);
    }

    @Override
    public void showOneTimeFields() {
        state.oneTime.set(true);
        state.daily.set(false);
        state.weekly.set(false);
        state.restriction.typeRestriction = "One Time";
    }

    /**
     * Toggles membership, so calling this twice with the same day leaves the set of days as it
     * was.
     */
    @Override
    public void toggleWeekDay(WEEK_DAYS day) {
        if (!state.restriction.weekDays.contains(day)) {
            state.restriction.weekDays.add(day);
        } else {
            state.restriction.weekDays.remove(day);
        }
    }

    /**
     * Starts from the stored start or end millis and replaces only the year, month and day,
     * keeping that side's time of day; monthOfYear is zero-based, as Calendar's months are.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (editingStart) {
            calendar.setTimeInMillis(state.restriction.startTime);
        } else {
            calendar.setTimeInMillis(state.restriction.endTime);
        }
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        applySelectedTime();
        if (target != null) {
            target.set(dateFormat.format(calendar.getTime()));
        }
    }

    /**
     * Relies on the calendar still holding the instant loaded by bindFocusable, so only the hour
     * and minute change on that day.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        if (target != null) {
            target.set(timeFormat.format(calendar.getTime()));
        }

        applySelectedTime();
    }
    /**
     * Implemented by a parent of the dialog to receive the restriction passed to
     * showRestrictionSummary.
     */
    public interface RestrictionAddedListener {
        void deleteRestriction(PinCodeRestrictionModel restriction);
    }
}
