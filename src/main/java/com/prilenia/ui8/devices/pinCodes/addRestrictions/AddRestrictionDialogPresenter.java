/*
 * Edits the time restrictions of one PIN code. The dialog selects a restriction type and passes a
 * PinCodeRestrictionModel to onSaveRequested, which validates the days and times. saveRestriction
 * then either posts a single AddRestrictionModel through the repository when pinCodeId is not "0",
 * or, for "0", builds a PIN with its matching restrictions plus the new one and posts an "edit" to
 * the pin management center. restrictionsType, durationHours, calendar and timeZone are shared
 * state, set by the selection callbacks, the time fetch in onViewResumed and restoreState.
 * updateViewState maps restrictionsType onto the view's layout.
 */
package com.prilenia.ui8.devices.pinCodes.addRestrictions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.TimeRestriction;
import com.lordemex.domain.pincodes.PinManagementCenterPoster;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class AddRestrictionDialogPresenter extends BasePresenter<AddRestrictionView> implements AddRestrictionActions, StateHolder<AddRestrictionDialogPresenter.SavedState> {

    /**
     * Starts from the PIN's own type; the selection handlers set "Daily", "Weekly" or "One Time",
     * and updateViewState also recognises "Restriction".
     */
    private String restrictionsType;
    /**
     * The value "0" selects the whole-PIN edit path in saveRestriction and the editable one-time
     * layout in updateViewState and restoreState.
     */
    private String pinCodeId;
    private String itemId;
    /**
     * Length of a one-time restriction in hours; onHourChanged overwrites it with the picked hour.
     */
    private int durationHours = 1;
    /**
     * Replaced by a non-null constructor argument; onTimeReceived later overwrites its raw offset
     * with the unit's.
     */
    private TimeZone timeZone = TimeZone.getDefault();
    /**
     * The last calendar received from the unit, shown again when state is restored.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The "0" path changes this object: new restrictions are appended to its list, and the
     * one-time branch first resets that list.
     */
    private PinCode pinCode;

    UnitRepository unitRepository;
    public PinCodeRepository restrictionRepository;

    /**
     * Injection runs first, so both repositories are set before any handler runs. pinCode must not
     * be null, because its restriction type is read here.
     */
    protected AddRestrictionDialogPresenter(
            AddRestrictionView view,
            String pinCodeId,
            String itemId,
            PinCode pinCode,
            TimeZone timeZone) {

        super(view);
        DependencyProvider.instance
                .getAppComponent()
                .injectAddRestrictionDialog(this);

        this.pinCodeId = pinCodeId;
        this.itemId = (itemId == null) ? "" : itemId;
        this.pinCode = pinCode;
        this.restrictionsType = pinCode.getRestrictionsType();

        if (timeZone != null) {
            this.timeZone = timeZone;
        }
    }

    private void saveRestriction(final PinCodeRestrictionModel model) {

        // Any id other than "0" (compared ignoring case) posts just this restriction; "0" resends
        // the PIN with a rebuilt restriction list.
        if(!pinCodeId.equalsIgnoreCase("0")) {
            submitRestriction(model);
        } else {
            // A new PIN carrying only the held name, plus the restrictions gathered below, becomes
            // the edit request.
            final PinCode pinCode = new PinCode();
            pinCode.name = this.pinCode.name;

            PinCodeRestrictionModel restrictionModel = new PinCodeRestrictionModel();
            if (model.typeRestriction != null) {
                // The request's type text comes from getRestrictionBuildRequest, while the
                // branches below still compare the model's own typeRestriction.
                restrictionModel.typeRestriction = model.getRestrictionBuildRequest();

                if (model.typeRestriction.equalsIgnoreCase("Weekly")) {

                    // Selected WEEK_DAYS are converted to numbers; with none selected, the model's
                    // existing daysOfWeek are reused.
                    if (!model.weekDays.isEmpty()) {
                        restrictionModel.daysOfWeek = toDayNumbers(model.weekDays);
                    }
                    else {
                        restrictionModel.daysOfWeek = model.daysOfWeek;
                    }

                    // For weekly, the request list starts from the held PIN's
                    // getWeeklyRestrictions result.
                    pinCode.pinCodeRestriction = this.pinCode.getWeeklyRestrictions();
                }
                else if (model.typeRestriction.equalsIgnoreCase("One Time")) {
                    // One-time restrictions start now and last durationHours, replacing any times
                    // in the model: at 14:00 with durationHours 3, the window is 14:00 to 17:00.
                    // The held PIN's list is reset, so it ends up holding only this restriction.
                    this.pinCode.pinCodeRestriction = new ArrayList<>();
                    Calendar startTime = Calendar.getInstance();

                    model.startTime = startTime.getTimeInMillis();
                    startTime.add(Calendar.HOUR, durationHours);

                    model.endTime = startTime.getTimeInMillis();
                }
                else if (model.typeRestriction.equalsIgnoreCase("Daily")) {
                    // For daily, the request list starts from the held PIN's getDailyRestrictions
                    // result.
                    pinCode.pinCodeRestriction = this.pinCode.getDailyRestrictions();
                }

                // Times are converted in timeZone by buildTimeRestriction; weekly entries carry
                // only the hour and minute.
                if(model.startTime != null ) {
                    restrictionModel.start = buildTimeRestriction(model.startTime, model.typeRestriction);
                }

                if (model.endTime != null) {
                    restrictionModel.stop = buildTimeRestriction(model.endTime, model.typeRestriction);
                }
            }

            // The restriction is added to both the request PIN and the held PIN, so the held PIN
            // reflects it on later saves.
            pinCode.pinCodeRestriction.add(restrictionModel);
            this.pinCode.pinCodeRestriction.add(restrictionModel);

            // Sends an "edit" request converted from the request PIN; the returned statuses go to
            // handleStatusList, and errors to handleError.
            executeUseCaseWithLoading(new PinManagementCenterPoster(PinCode.convertToRequestModel("edit", pinCode)), true).subscribe((statuses) -> {

                this.handleStatusList(statuses);

            }, (error) -> {
                handleError(error);
            });
        }
    }

    /**
     * Only the first status is examined. An error shows its first error text, and any other status
     * reports success to the view. An empty list does nothing, and nothing is shown once the view
     * has stopped.
     */
    private void handleStatusList(List<PinManagementStatusModel> statusList) {
        for (PinManagementStatusModel model : statusList) {
            if (!isStarted()) {
                return;
            }

            if(model.status.equalsIgnoreCase("error")) {
                Logger.toaster.showError(model.errors.get(0).error);
            } else {
                presenterView.onRestrictionAdded();
            }

            break;
        }
    }

    /**
     * Progress is hidden before the started check, so it is cleared even when the view has
     * stopped. A reply containing "ERROR" anywhere is shown as a response error; otherwise the
     * success text is shown and the slot id is parsed into the model for the summary.
     */
    private void handleRestrictionResponse(String response, PinCodeRestrictionModel model) {
        showProgressBar(false);
        if (isStarted()) {
            if (response != null && response.contains("ERROR")) {
                Logger.toaster.showResponseError(response);
            } else {
                showMessage(successMessageId(model));
                presenterView.showRestrictionSummary(parseSlotId(response, model));
            }
        }
    }

    /**
     * A request is built only when both the start and end times are set; weekly requests also
     * carry their sorted day values.
     */
    private void submitRestriction(PinCodeRestrictionModel model) {
        AddRestrictionModel restriction = null;
        String sortedDayValues = null;
        if (model.startTime != null && model.endTime != null) {
            if ("Weekly".equalsIgnoreCase(model.typeRestriction)) {
                sortedDayValues = sortedDayString(model.weekDays);
            }

            restriction = new AddRestrictionModel(
                    pinCodeId,
                    itemId,
                    new Date(model.startTime),
                    new Date(model.endTime),
                    sortedDayValues,
                    timeZone);
        }

        // Adding a type other than the PIN's existing one (compared case-sensitively) to a
        // non-empty list is refused unless ControllerUtils reports new firmware. When times are
        // missing, nothing is sent and nothing is shown.
        if (!pinCode.pinCodeRestriction.isEmpty() && !pinCode.getRestrictionsType().equals(model.typeRestriction) && !ControllerUtils.isOnNewFirmware()) {
            Logger.toaster.showMessage(R.string.ui7_cannot_mix_pin_restrictions_types);
        } else if (restriction != null) {
            showProgressBar(true);
            addDisposable(restrictionRepository.addRestriction(restriction)
                    .subscribe((response) -> {
                        onSubmitSuccess(model, response);
                    }, (error) -> {
                        onSubmitError(error);
                    })
            );
        }
    }

    /**
     * Converts each day's valueDay with Character.getNumericValue, keeping the selection order.
     */
    private List<Integer> toDayNumbers(List<WEEK_DAYS> weekDays) {
        final List<Integer> numericDays = new ArrayList<>();
        for (WEEK_DAYS day : weekDays) {
            numericDays.add(Character.getNumericValue(day.valueDay));
        }
        return numericDays;
    }

    /**
     * Only weekly has its own message; every other type, one-time included, uses the daily success
     * text.
     */
    private int successMessageId(PinCodeRestrictionModel model) {
        if ("Weekly".equalsIgnoreCase(model.typeRestriction)) {
            return R.string.ui7_weekly_restriction_add_success;
        }
        return R.string.ui7_daily_restriction_add_success;
    }

    /**
     * Fields are read in timeZone, so one instant yields the hour and date of that zone, and the
     * month is shifted from Calendar's 0-based count. For example, 15 March 09:05 gives hour 9,
     * minute 5, day 15, month 3; weekly restrictions leave day, month and year unset.
     */
    private TimeRestriction buildTimeRestriction(Long millis, String restrictionType) {
        TimeRestriction restriction = new TimeRestriction();

        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeZone(timeZone);
        currentTime.setTimeInMillis(millis);

        restriction.hour = String.valueOf(currentTime.get(Calendar.HOUR_OF_DAY));
        restriction.minute = String.valueOf(currentTime.get(Calendar.MINUTE));

        if(!restrictionType.equalsIgnoreCase("Weekly")) {
            restriction.day = String.valueOf(currentTime.get(Calendar.DAY_OF_MONTH));
            restriction.month = String.valueOf(currentTime.get(Calendar.MONTH) + 1);
            restriction.year = String.valueOf(currentTime.get(Calendar.YEAR));
        }

        return restriction;
    }

    /**
     * Concatenates each day's valueDay and sorts the characters, so values picked in the order 5,
     * 1, 3 become "135" whatever the toggle order.
     */
    private String sortedDayString(List<WEEK_DAYS> weekDays) {
        final StringBuilder daysValue = new StringBuilder();
        for (WEEK_DAYS weekDay : weekDays) {
            daysValue.append(weekDay.valueDay);
        }
        final char[] values = daysValue.toString().toCharArray();
        Arrays.sort(values);
        return new String(values);
    }

    private void handleError(Throwable error) {
        showMessage(R.string.error_message_connecting_to_server);
    }

    private void onSubmitSuccess(PinCodeRestrictionModel model, String response) throws Exception {
        handleRestrictionResponse(response, model);
    }

    /**
     * Progress is hidden first. Two known error messages, compared ignoring case, map to specific
     * texts; any other error, including one with a null message, falls back to the connection
     * message.
     */
    private void onSubmitError(Throwable error) throws Exception {
        showProgressBar(false);
        if ("error_max_restrictions".equalsIgnoreCase(error.getMessage())) {
            showMessage(R.string.ui7_maximum_restriction_reached);
        } else if ("ERROR_RESTRICTION_ITEM_MISSING".equalsIgnoreCase(error.getMessage())) {
            showMessage(R.string.ui7_Command_failed_protect);
        } else {
            showMessage(R.string.error_message_connecting_to_server);
        }
    }

    /**
     * Adopts the unit clock's raw offset into timeZone, which buildTimeRestriction then uses. It
     * also stores the calendar so restoreState can show it again.
     */
    private void onTimeReceived(Calendar calendar) throws Exception {
        timeZone.setRawOffset(calendar.getTimeZone().getRawOffset());
        this.calendar = calendar;
        presenterView.showCalendar(calendar);
        presenterView.showPinInfo(pinCode.name, pinCode.pinCode);
    }

    /**
     * Reads the text of the first slotID element into model.slot; parse failures are printed and
     * leave slot unchanged.
     */
    private static PinCodeRestrictionModel parseSlotId(String response, PinCodeRestrictionModel model) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;

            builder = factory.newDocumentBuilder();

            Document document = builder.parse(new ByteArrayInputStream(response.getBytes()));

            String slotId = document.getElementsByTagName("slotID").item(0).getFirstChild().getNodeValue();
            model.slot = slotId;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * An empty type leaves the view as it is. Daily and Restriction hide the schedule and show day
     * choices, and Weekly shows the schedule. Any other type depends on pinCodeId: "0" gets
     * editable one-time fields, and anything else gets locked time fields with day choices.
     */
    private void updateViewState() {
        if (!restrictionsType.isEmpty()) {
            if (restrictionsType.equalsIgnoreCase("Daily")
                    || restrictionsType.equalsIgnoreCase("Restriction"))
            {
                presenterView.hideScheduleFields();
                presenterView.showWeeklyDays();
            }
            else if (restrictionsType.equalsIgnoreCase("Weekly")) {
                presenterView.showScheduleFields();
            }
            else if (!pinCodeId.equalsIgnoreCase("0")) {

                presenterView.setTimeFieldsEnabled(false);
                presenterView.showWeeklyDays();
            } else {
                presenterView.setTimeFieldsEnabled(true);
                presenterView.showOneTimeFields();
            }
        }
    }

    /**
     * Each selection handler records its type for later saves and layout updates, and switches the
     * layout only while the view is started.
     */
    @Override
    public void onWeeklySelected() {
        restrictionsType = "Weekly";
        if (isStarted()) {
            presenterView.showScheduleFields();
        }
    }

    @Override
    public void onOneTimeSelected() {
        restrictionsType = "One Time";
        if (isStarted()) {
            presenterView.showOneTimeFields();
        }
    }

    @Override
    public void onCloseRequested() {
        presenterView.closeDialog();
    }

    @Override
    public void onSaveRequested(PinCodeRestrictionModel model) {
        // Weekly saves need at least one selected day.
        if ("Weekly".equalsIgnoreCase(model.typeRestriction)) {
            if (model.weekDays.isEmpty()) {
                if (isStarted()) Logger.toaster.showMessage(R.string.ui7_scenes_select_at_least_one_day_of_week);
                return;
            }
        }

        // For daily, or for weekly with exactly one day, start must come before end and end must
        // still be in the future; for example, start 10:00 with end 09:00 is refused. Missing
        // times, or other types, pass on to saveRestriction.
        if ((model.startTime != null && model.endTime != null) && (
                ("Daily".equalsIgnoreCase(model.typeRestriction) ||
                ("Weekly".equalsIgnoreCase(model.typeRestriction) && model.weekDays.size() == 1)) &&
                ((model.startTime >= model.endTime) || (new Date().getTime() >= model.endTime))
            )) {
                if (isStarted()) {
                    Logger.toaster.showMessage(R.string.ui7_pin_codes_error_message_2);
                }
            return;
        }

        saveRestriction(model);
    }

    @Override
    public void onTimePickRequested() {
        if (isStarted()) {
            presenterView.showTimePicker();
        }
    }

    @Override
    public SavedState saveState() {
        // The snapshot holds the identity, type, PIN, zone and hour count; the calendar is not
        // included.
        return new SavedState(pinCodeId, itemId, restrictionsType, pinCode, timeZone, durationHours);
    }

    @Override
    public void onDailySelected() {
        // Daily shares the day-choice layout with the Restriction type in updateViewState.
        restrictionsType = "Daily";
        if (isStarted()) {
            presenterView.showWeeklyDays();
        }
    }

    @Override
    public void onDatePickRequested() {
        presenterView.showDatePicker();
    }

    @Override
    public void onWeekDayToggled(WEEK_DAYS day) {
        if (isStarted()) {
            presenterView.toggleWeekDay(day);
        }
    }

    @Override
    public void onHourChanged(int unitHour) {
        // The same value sets durationHours and the AM/PM mark: 9 shows AM, while 12 and above
        // show PM.
        durationHours = unitHour;
        if (unitHour < 12) {
            presenterView.showAmSelected();
        } else {
            presenterView.showPmSelected();
        }
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state leaves every field and the view untouched.
        if (state != null) {
            pinCodeId = state.pinCodeId;
            itemId = state.itemId;
            restrictionsType = state.restrictionsType;
            pinCode = state.pinCode;
            // The time zone is not written to the parcel
            if (state.timeZone != null) {
                timeZone = state.timeZone;
            }
            durationHours = state.durationHours;

            if (isStarted()) {
                // When the calendar is null, the current time is shown instead.
                presenterView.showCalendar(calendar != null ? calendar : Calendar.getInstance());
                // The PIN info is shown in both branches; only the time-field lock and the layout
                // differ by id.
                if (!pinCodeId.equalsIgnoreCase("0")) {
                    presenterView.showPinInfo(pinCode.name, pinCode.pinCode);
                    presenterView.setTimeFieldsEnabled(false);
                    presenterView.showWeeklyDays();
                } else {
                    presenterView.showPinInfo(pinCode.name, pinCode.pinCode);
                    presenterView.setTimeFieldsEnabled(true);
                    presenterView.showOneTimeFields();
                }

                // Runs last, so a type-based layout overrides the id-based defaults set just
                // above.
                updateViewState();
            }
        }
    }

    @Override
    public void onViewResumed() {
        // Every resume reapplies the layout and fetches the unit's current time on the io
        // scheduler; fetch errors are only printed.
        super.onViewResumed();
        updateViewState();
        addDisposable(unitRepository.getCurrentTime()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((calendar) -> {
                    onTimeReceived(calendar);
                }, Throwable::printStackTrace));
    }

    @Override
    public void onFocusChanged(ObservableField<String> observableEntry, boolean isFocused) {
        presenterView.bindFocusable(observableEntry, isFocused);
    }

    /**
     * The parcel layout is pinCodeId, itemId, restrictionsType, pinCode, then durationHours; the
     * parcel constructor must read in exactly this order.
     */
    static class SavedState implements Parcelable {
        private final String pinCodeId;
        private final String itemId;
        private final String restrictionsType;
        private final PinCode pinCode;
        /**
         * Defaults to 1, matching the presenter's field.
         */
        private int durationHours = 1;
        private TimeZone timeZone;

        public SavedState(String pinCodeId, String itemId, String restrictionsType, PinCode pinCode, TimeZone timeZone, int durationHours) {
            this.pinCodeId = pinCodeId;
            this.itemId = itemId;
            this.restrictionsType = restrictionsType;
            this.pinCode = pinCode;
            this.timeZone = timeZone;
            this.durationHours = durationHours;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pinCodeId);
            dest.writeString(itemId);
            dest.writeString(restrictionsType);
            dest.writeParcelable(pinCode, flags);
            dest.writeInt(durationHours);
        }

        protected SavedState(Parcel in) {
            pinCodeId = in.readString();
            itemId = in.readString();
            restrictionsType = in.readString();
            pinCode = in.readParcelable(PinCode.class.getClassLoader());
            durationHours = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
