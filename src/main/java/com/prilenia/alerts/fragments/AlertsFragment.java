/*
 * Shows a controller's alerts in a list with filters by event type and date range, lets the user
 * select and delete them, and opens an alert's full content or its camera recording. loadAlerts is
 * the central path: it turns the chosen range into seconds shifted by the user's GMT offset, asks
 * for the alert count, requests that many alerts, and zips the result with the unit's current
 * time. onAlertsReceived then sorts the alerts newest first into the AlertRecordAdapter. The
 * selectedAlerts set is shared with the adapter and pruned on each reload. initViews depends on
 * onCreate having set the calendars and date format, and it must build the adapters before it
 * fills the spinners and loads.
 */
package com.prilenia.alerts.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.alerts.adapter.AlertRecordAdapter;
import com.prilenia.listeners.AlertListener;
import com.prilenia.types.DateRange;
import com.prilenia.types.AlertEventType;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.cameras.activities.CameraRecordsPlayActivity;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.core.AppUtils;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.localization.LocaleUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.DateFormats;
import com.prilenia.util.DayNames;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubData;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.service.mios.models.controller.alerts.AlertContact;
import com.lordemex.data.service.mios.models.controller.alerts.AlertCountResponse;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.usecase.alert.AlertContentUseCase;
import com.lordemex.domain.usecase.alert.AlertCountUseCase;
import com.lordemex.domain.usecase.alert.AlertListUseCase;
import com.lordemex.domain.usecase.alert.AlertQuery;
import com.lordemex.domain.usecase.alert.DeleteAlertsUseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.repositories.base.UnitRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class AlertsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, DatePickerDialog.OnDateSetListener, AlertListener {

    private static final String TAG = AlertsFragment.class.getName();
    /**
     * Non-custom ranges are recomputed from the clock on each load; only RANGE_CUSTOM uses
     * startCalendar and endCalendar.
     */
    private DateRange rangeType = DateRange.RANGE_TODAY;
    /**
     * loadAlerts sends no type filter when this type's value is not above zero.
     */
    private AlertEventType alertType = AlertEventType.TYPE_ALL;
    /**
     * Holds the time last returned by unitRepository.getCurrentTime(), set in
     * setCalendarAndGetList and handed to the adapter with each data set.
     */
    private Calendar calendar = Calendar.getInstance();
    private AlertRecordAdapter alertsAdapter;
    private SimpleDateFormat dateFormat;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Spinner typeAlertSpinner;
    private Spinner typeDateSpinner;
    /**
     * Tells onDateSet which calendar the open picker edits; it is set just before the dialog
     * shows.
     */
    private boolean pickingStartDate;
    private TextView noRecordsTextView;
    private View deleteAllItemsView;
    private ListView listView;
    /**
     * Single slot for whichever message or permission dialog is showing; showMessage and
     * showProgressDialog dismiss the previous one before replacing it.
     */
    private AlertMessageDialog progressDialog;
    private Button dateFromButton;
    private Button dateToButton;
    private View filterValuesContentView;
    private View filterDateContentView;
    /**
     * After initializing ends, the first non-custom date selection only sets this flag; later ones
     * trigger a load.
     */
    private boolean spinnersPrimed;
    private View progressView;
    private Button deleteSelectedButton;
    private CheckBox selectAllCheckBox;

    @Inject
    UnitRepository unitRepository;
    /**
     * Scratch list used by populateSpinners, first for the type items and then for the date items;
     * setupAdapters creates it, so it must run before populateSpinners.
     */
    private ArrayList<ChoiceItem> spinnerItems;
    private DropDownAdapter typeSpinnerAdapter;
    private DropDownAdapter dateSpinnerAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Compared case-insensitively with the hub's date and time format settings in
     * onSettingsLoaded.
     */
    private final String dateFormatKey = "mmddyy";
    private final String timeFormatKey = "24";
    /**
     * Shared with the adapter through setData; membership relies on Alert's equals and hashCode.
     */
    private final Collection<Alert> selectedAlerts = new HashSet<>();
    /**
     * Cleared by the first type-spinner selection, or on an Ezlo hub by the first date-spinner
     * selection, so the selections fired while the spinners are first filled don't reload.
     */
    private boolean initializing = true;
    /**
     * The running load; disposed before a new load starts and in onDestroyView, so only the latest
     * result reaches the views.
     */
    private Disposable subscription;

    /**
     * Non-positive input stays 0, which callers treat as no bound. Otherwise it adds the device
     * zone's offset at that instant and subtracts the user's GMT offset from
     * CurrentUserDataLoader. Example: a device offset of 7,200,000 ms and a subtracted offset of
     * 3,600,000 ms move a time T to T + 3,600,000.
     */
    private static long toUtcMillis(long timeMillis, TimeZone tz) {
        if (timeMillis <= 0L) {
            return 0L;
        }
        long gmtoffset = DayNames.hoursToMillis(CurrentUserDataLoader.getGmtOffset());
        return timeMillis + tz.getOffset(timeMillis) - gmtoffset;
    }

    /**
     * Toggles one row in selectedAlerts; rows whose pKEvent is "0" can't be selected. The delete
     * button is enabled only while something is selected.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getAdapter().getItem(position);
            Alert item = (Alert) itemAtPosition;
            if (!item.pKEvent.equals("0")) {
                if (selectedAlerts.contains(item)) {
                    selectedAlerts.remove(item);
                } else {
                    selectedAlerts.add(item);
                }
                deleteSelectedButton.setEnabled(selectedAlerts.size() > 0);
                alertsAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Adds or removes every selectable row now in the adapter; selected alerts that are not in the
     * adapter are left as they are.
     */
    private final CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            for (int i = 0; i < alertsAdapter.getCount(); i++) {
                Alert item = (Alert) alertsAdapter.getItem(i);
                if (!item.pKEvent.equals("0")) {
                    if(b) {
                        selectedAlerts.add(item);
                    } else {
                        selectedAlerts.remove(item);
                    }
                }
            }
            deleteSelectedButton.setEnabled(selectedAlerts.size() > 0);
            alertsAdapter.notifyDataSetChanged();
        }
    };

    public AlertsFragment() {

    }

    @Override
    public void onDestroy() {
        // Dismisses a message or permission dialog still showing, since it was opened on this
        // fragment's activity.
        hideAlertDialog();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills unitRepository; it must come before initViews uses it.
        DependencyProvider.instance.getAppComponent().injectAlerts(this);

        // This also creates dateFormat, which initViews uses to label the date buttons, so the
        // call must come before the view is created.
        initDates(true);

        // A restored state overrides the default today range with the saved dates and range type.
        if (savedInstanceState != null) {
            endCalendar = newCalendar();
            startCalendar = newCalendar();
            startCalendar.setTimeInMillis(savedInstanceState.getLong("startDate"));
            endCalendar.setTimeInMillis(savedInstanceState.getLong("endDate"));
            rangeType = (DateRange) savedInstanceState.getSerializable("rangeType");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a late result from touching the views of a destroyed layout.
        RxJavaUtils.unSubscribe(subscription);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The calendars are not null here because onCreate always calls initDates(true).
        outState.putLong("startDate", startCalendar.getTimeInMillis());
        outState.putLong("endDate", endCalendar.getTimeInMillis());
        outState.putSerializable("rangeType", rangeType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is turned off at once; progressView shows the load instead.
        loadAlerts(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only the date changes, so the start keeps 00:00:00.000 and the end keeps 23:59:59.999 from
     * initDates. The month is zero-based as DatePickerDialog passes it, matching Calendar.MONTH.
     */
    private void setCalendarDate(Calendar c, int year, int month, int day) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (pickingStartDate) {
            setCalendarDate(startCalendar, year, month, day);
            dateFromButton.setText(dateFormat.format(startCalendar.getTime()));
        } else {
            setCalendarDate(endCalendar, year, month, day);
            dateToButton.setText(dateFormat.format(endCalendar.getTime()));
        }
        // Picking a date doesn't reload; the filter button runs loadAlerts with the new range.
        rangeType = DateRange.RANGE_CUSTOM;
    }

    /**
     * Used as the zip function in loadAlerts: stores the unit's current time in calendar and
     * passes the alert list through unchanged.
     */
    public List setCalendarAndGetList(List list, Calendar c) {
        try {
            return list;
        } finally {
            calendar = c;
        }
    }

    /**
     * Offset 0 and a limit equal to the count from AlertCountUseCase fetch every alert in the
     * range in one page. A null start or end means no bound, and a non-positive type sends no
     * type. retry(n) resubscribes up to n times on error; loadAlerts passes 0.
     */
    private rx.Observable buildAlertsRequest(String pk, long startTime, long endTime, int n, AlertCountResponse response) {
        AlertQuery alertQuery = new AlertQuery.Builder()
                .setControllerId(pk)
                .setType(alertType.getValue() > 0 ? String.valueOf(alertType.getValue()) : null)
                .setStartTime(startTime > 0 ? startTime : null)
                .setEndTime(endTime > 0 ? endTime : null)
                .setOffset(0)
                .setLimit(response.count)
                .setCategoryFilter("Desc")
                .build();

        AlertListUseCase alertListUseCase = new AlertListUseCase(alertQuery);
        return alertListUseCase.execute()
                .retry(n);
    }

    /**
     * silent hides progressView instead of showing it; every caller here passes false.
     */
    private void loadAlerts(boolean silent) {

        noRecordsTextView.setVisibility(View.GONE);

        progressView.setVisibility(silent ? View.GONE : View.VISIBLE);

        long[] millis = new long[2];

        // Custom ranges use the picked calendars; others come from getRangeMillis, where TODAY has
        // an end of 0, meaning no upper bound.
        if (rangeType == DateRange.RANGE_CUSTOM) {
            millis[0] = startCalendar.getTimeInMillis();
            millis[1] = endCalendar.getTimeInMillis();
        } else {
            millis = getRangeMillis(rangeType);
        }

        if (alertType == null) {
            alertType = AlertEventType.TYPE_ALL;
        }

        TimeZone tz = defaultTimeZone();

        millis[0] = toUtcMillis(millis[0], tz);
        millis[1] = toUtcMillis(millis[1], tz);

        if (Injection.provideController() != null) {
            String controllerId = Injection.provideController().getControllerKey();

            // The services take seconds: 1,700,000,000,000 ms becomes 1,700,000,000. A zero bound
            // is sent as null.
            final long startTime = millis[0] / 1000L;
            final long endTime = millis[1] / 1000L;

            AlertCountUseCase alertCountUseCase = new AlertCountUseCase(controllerId, null,
                    startTime > 0L ? Long.valueOf(startTime) : null,
                    endTime > 0L ? Long.valueOf(endTime) : null);

            // The count request's RxJava 1 observable is bridged to RxJava 2; first() yields an
            // empty list if nothing is emitted.
            Single<List<Alert>> alertRecordsObservable = RxJavaInterop.toV2Observable(alertCountUseCase.execute()
                    .flatMap(alertCountResponse -> buildAlertsRequest(controllerId, startTime, endTime, 0, alertCountResponse)))
                    .first(new ArrayList<>());

            Single<Calendar> calendarObservable = unitRepository.getCurrentTime();

            // Disposing the previous load first means a slower earlier request can't overwrite a
            // newer list.
            RxJavaUtils.unSubscribe(subscription);
            subscription = Single.zip(alertRecordsObservable, calendarObservable, this::setCalendarAndGetList)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onAlertsReceived, this::onAlertsError);
        }
    }

    private void onFullContentError(Throwable throwable) {
        timber.log.Timber.e(throwable, "GetFullAlertContentsUseCase error: %s", throwable.getMessage());
        progressView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the alert adapter with the hub's month-first and 24-hour settings, keeping the
     * current rows, selection and unit time.
     */
    private void onSettingsLoaded(EzloHubData data) throws Exception {
        boolean useMonthFirst = data.getSettings().getDateFormat().getValue().equalsIgnoreCase(dateFormatKey);
        boolean use24HourClock = data.getSettings().getTimeFormat().getValue().equalsIgnoreCase(timeFormatKey);
        // The new adapter takes over the alerts already shown, so a list loaded before the
        // settings arrived stays on screen.
        List<Alert> shownAlerts = new ArrayList<>();
        // The rows must be read before setupAdapters replaces alertsAdapter with an empty one.
        for (int i = 0; i < alertsAdapter.getCount(); i++) {
            shownAlerts.add((Alert) alertsAdapter.getItem(i));
        }
        setupAdapters(useMonthFirst, use24HourClock);
        alertsAdapter.setData(shownAlerts, selectedAlerts, calendar);
        alertsAdapter.notifyDataSetChanged();
    }

    /**
     * The reload through onRefresh removes the deleted alerts from the list and, through
     * onAlertsReceived, from selectedAlerts.
     */
    private void onDeleteSuccess(Boolean aBoolean) {
        progressView.setVisibility(View.GONE);
        onRefresh();
    }

    private void onAlertsReceived(List<Alert> alerts) {
        // Selections no longer in the new list are dropped, so the delete button can't target
        // alerts that are gone.
        Collection<Alert> toBeDeleted = new ArrayList<>();
        for (Alert alert: selectedAlerts) {
            if (!alerts.contains(alert)) {
                toBeDeleted.add(alert);
            }
        }
        selectedAlerts.removeAll(toBeDeleted);

        if (alerts.size() > 0) {
            noRecordsTextView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            deleteAllItemsView.setVisibility(View.VISIBLE);
            // If the box was checked, this fires selectAllListener with false while the adapter
            // still holds the old list, which removes those alerts from the selection; if it was
            // already unchecked, no callback runs.
            selectAllCheckBox.setChecked(false);
            // Sorts the received list in place, newest first.
            Collections.sort(alerts, new CreatedTimeComparator());
            alertsAdapter.setData(alerts, selectedAlerts, calendar);
            alertsAdapter.notifyDataSetChanged();

        } else {
            // An empty result hides the list and the select-all row and shows the no-records text.
            noRecordsTextView.setVisibility(View.VISIBLE);
            deleteAllItemsView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }

        deleteSelectedButton.setEnabled(selectedAlerts.size() > 0);
        progressView.setVisibility(View.GONE);
    }

    private void onAlertsError(Throwable throwable) throws Exception {
        progressView.setVisibility(View.GONE);
        timber.log.Timber.e(throwable, "GetAlertsUseCase error: %s", throwable.getMessage());
    }

    /**
     * Orders alerts newest first by creation time in milliseconds.
     */
    private static class CreatedTimeComparator implements Comparator<Alert> {

        /**
         * find() accepts a run shaped like yyyy-mm-dd hh:mm:ss anywhere in the text, not only as
         * the whole string.
         */
        private static boolean matchesDateTime(String dateText) {
            Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}:\\d{2}");

            return pattern.matcher(dateText).find();
        }

        /**
         * Falls back from getCreatedTime to parsing localDate with DateFormats.englishDateTime. An
         * alert with neither, or whose parse fails, gets the current time and so sorts as newest.
         */
        private static long getCreatedMillis(Alert o) {
            Long createdTime = o.getCreatedTime();
            if (createdTime != null) {
                return createdTime;
            }
            else if (!TextUtils.isEmpty(o.localDate) && matchesDateTime(o.localDate)) {
                try {
                    return DateFormats.englishDateTime.parse(o.localDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return new Date().getTime();
        }

        /**
         * Descending: lhs at 1,000 and rhs at 2,000 gives 1, so rhs comes first.
         */
        @Override
        public int compare(Alert lhs, Alert rhs) {
            long lhsTime = getCreatedMillis(lhs);
            long rhsTime = getCreatedMillis(rhs);

            if (rhsTime > lhsTime) {
                return 1;
            } else if (lhsTime > rhsTime) {
                return -1;
            } else {
                return 0;
            }
        }
    }


    /**
     * Only the yes choice deletes; the no choice closes the dialog and does nothing else.
     */
    private void showDeleteConfirmation(List<String> itemIds, String message) {
        ChooseDialog dialog = new ChooseDialog(getActivity());
        dialog.show();
        dialog.setupValues(new ChoiceCallback() {
            @Override
            public void chooseYes(int position) {
                deleteAlerts(itemIds);
            }

            @Override
            public void chooseNo(int position) {

            }
        }, 0, getString(R.string.ui7_ConfirmationRequired), message);
    }

    private void onDeleteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "DeleteAlertsUseCase error: %s", throwable.getMessage());
        progressView.setVisibility(View.GONE);
    }

    /**
     * The ids are sent as one comma-joined string, and progressView stays visible until
     * onDeleteSuccess or onDeleteError hides it.
     */
    private void deleteAlerts(List<String> itemIds) {
        progressView.setVisibility(View.VISIBLE);
        new DeleteAlertsUseCase(strJoin(itemIds))
                .execute()
                .subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    /**
     * Example: ["12", "15"] becomes "12,15"; a single id gets no comma; an empty list gives "".
     */
    private static String strJoin(List<String> in) {
        StringBuilder sb = new StringBuilder();
        int len = in.size();
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(in.get(i));
        }
        return sb.toString();
    }

    private static Calendar newCalendar() {
        return Calendar.getInstance(defaultTimeZone());
    }

    /**
     * Returns {start, end} in device-zone milliseconds. RANGE_CUSTOM and any other range not
     * listed keep both at 0, which means unbounded; loadAlerts never passes RANGE_CUSTOM here.
     */
    private static long[] getRangeMillis(DateRange range) {

        final long[] millis = new long[2];

        Calendar scCalendar = newCalendar();
        scCalendar.setTime(new Date());

        switch (range) {
            case RANGE_TODAY: {
                setStartOfDay(scCalendar);
                millis[0] = scCalendar.getTimeInMillis();
                // An end of 0 leaves the range open, so alerts up to now are included.
                millis[1] = 0L;
            } break;
            case RANGE_YESTERDAY: {
                scCalendar.add(Calendar.DAY_OF_YEAR, -1);
                setStartOfDay(scCalendar);
                millis[0] = scCalendar.getTimeInMillis();
                setEndOfDay(scCalendar);
                millis[1] = scCalendar.getTimeInMillis();
            } break;
            case RANGE_WEEK: {
                // Moves back to the first day of the locale's week: with Sunday first and today a
                // Wednesday, the range runs from Sunday 00:00:00.000 to Wednesday 23:59:59.999.
                scCalendar.set(Calendar.DAY_OF_WEEK, scCalendar.getFirstDayOfWeek());
                setStartOfDay(scCalendar);
                millis[0] = scCalendar.getTimeInMillis();
                // Returns to today's weekday, taken from a fresh calendar, before setting the end
                // of day.
                scCalendar.set(Calendar.DAY_OF_WEEK, newCalendar().get(Calendar.DAY_OF_WEEK));
                setEndOfDay(scCalendar);
                millis[1] = scCalendar.getTimeInMillis();
            } break;
        }

        return millis;
    }

    private static void setStartOfDay(Calendar cal) {
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
    }

    private static void setEndOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    private static TimeZone defaultTimeZone() {
        return TimeZone.getDefault();
    }

    /**
     * Does nothing once the fragment is detached.
     */
    private void hideAlertDialog() {
        if (!this.isDetached()) {
            // Dismiss the last dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Dismisses a dialog still showing in progressDialog, then shows a new AlertMessageDialog in
     * its place.
     */
    public void showMessage(String title, String message) {
        if (!this.isDetached()) {
            // Dismiss the last dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        progressDialog = new AlertMessageDialog(getActivity());
        progressDialog.show();
        progressDialog.setTitleAndMessage(title, message);
    }

    @Override
    public void onAlertAdded(Alert notification) {
        if (!this.isDetached()) {
            // A non-numeric eventType parses as 0; a value with no matching AlertEventType takes
            // the full-content path.
            AlertEventType eventType = AlertEventType.fromValue(NumberUtils.parseInt(notification.eventType, 0));
            if (eventType != null) {
                switch (eventType) {
                    // Image and video alerts open the recording player with the alert converted to
                    // the camera model and with the device key.
                    case TYPE_IMAGE:
                    case TYPE_VIDEO:
                        Intent intent = new Intent(getActivity(), CameraRecordsPlayActivity.class);
                        intent.putExtra("selected_record", toCameraAlert(notification));
                        intent.putExtra("selected_camera", notification.pKDevice);
                        startActivity(intent);
                        break;
                    default:
                        fetchFullAlert(notification);
                }
            } else {
                fetchFullAlert(notification);
            }
        }
    }

    @Override
    public void onAlertRemoved(Alert alertInfo) {
        if (!this.isDetached()) {
            // Without basic permissions, showProgressDialog shows the permission-denied dialog and
            // nothing is deleted.
            if (!PermissionChecker.hasAllBasicPermissions()) {
                showProgressDialog();
            } else {
                confirmDeleteAlert(alertInfo.pKEvent);
            }
        }
    }

    private void confirmDeleteAlert(String pKEvent) {
        showDeleteConfirmation(Collections.singletonList(pKEvent),
                getString(R.string.ui7_account_confirm_delete_event));
    }

    /**
     * Requests the full alert by pKEvent and key with the saved language's id; progressView stays
     * visible until showFullAlertContent or onFullContentError hides it.
     */
    private void fetchFullAlert(Alert notification) {
        progressView.setVisibility(View.VISIBLE);
        int language = LocaleUtils.getSavedLanguage(Injection.provideContext()).getId();
        new AlertContentUseCase(notification.pKEvent, notification.key, language)
                .execute()
                .subscribe((full) -> showFullAlertContent(notification, full), this::onFullContentError);
    }

    private void showFullAlertContent(Alert thumb, Alert full) {
        progressView.setVisibility(View.GONE);
        String text = getAlertText(full);
        // Empty text hides the progress without showing a dialog.
        if (text.length() > 0) {
            showMessage(getString(AppUtils.getAlertStringRes(thumb)), text);
        }
    }

    /**
     * With contacts, the first contact of type "6" supplies the text, otherwise the description;
     * without contacts it returns contents, or pKEvent when contents is null.
     */
    private static String getAlertText(Alert alert) {

        if (!CollectionUtils.isNullOrEmpty(alert.alertContacts)) {
            for (AlertContact contact: alert.alertContacts) {
                if ("6".equalsIgnoreCase(contact.type)) {
                    return contact.contents;
                }
            }

            return alert.description;
        }

        return alert.contents == null ? alert.pKEvent : alert.contents;
    }

    private com.prilenia.cameras.models.Alert toCameraAlert(Alert alert) {
        // A null pk_Store stays null instead of becoming the string "null".
        String pkStore = alert.pk_Store != null ? String.valueOf(alert.pk_Store) : null;
        // eventType goes through String.valueOf and then Integer.parseInt, so a non-numeric value
        // throws NumberFormatException.
        return new com.prilenia.cameras.models.Alert()
                .setAlertType(Integer.parseInt(String.valueOf(alert.eventType)))
                .setStorageServer(alert.server_Storage)
                .setPkStore(pkStore)
                .setPublicKey(alert.key)
                .setStorageKey(alert.storage_key)
                .setStorageUUID(alert.storage_uuid);
    }


    @SuppressLint("CheckResult")
    protected void initViews(View parent) {
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            KeyboardUtils.lockDrawer(parent);
        }

        progressView = parent.findViewById(R.id.progressLayout);
        listView = parent.findViewById(R.id.listView);
        swipeRefreshLayout = parent.findViewById(R.id.swipeRefreshLayout);
        deleteAllItemsView = parent.findViewById(R.id.deleteAllItemsView);
        noRecordsTextView = parent.findViewById(R.id.noRecordsTextView);

        typeAlertSpinner = parent.findViewById(R.id.typeAlertSpinner);
        typeDateSpinner = parent.findViewById(R.id.typeDateSpinner);

        filterDateContentView = parent.findViewById(R.id.filterDateContentView);
        filterValuesContentView = parent.findViewById(R.id.filterValuesContentView);
        selectAllCheckBox = parent.findViewById(R.id.selectAllCheckBox);

        dateFromButton = parent.findViewById(R.id.dateFromButton);
        dateToButton = parent.findViewById(R.id.dateToButton);
        Button filterButton = parent.findViewById(R.id.alertFilterButton);
        ImageButton backImageButton = parent.findViewById(R.id.backImageButton);
        deleteSelectedButton = parent.findViewById(R.id.deleteSelectedButton);

        // On an Ezlo hub the type filter is hidden, so there only the date spinner ends
        // initializing.
        if (ControllerUtils.isEzloHub()) {
            FrameLayout typeSpinnerContainer = parent.findViewById(R.id.typeAlertSpinnerContainer);
            typeSpinnerContainer.setVisibility(View.GONE);
        }

        deleteAllItemsView.setVisibility(View.GONE);

        backImageButton.setOnClickListener(this);
        dateFromButton.setOnClickListener(this);
        dateToButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        deleteSelectedButton.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        filterValuesContentView.setVisibility(View.VISIBLE);
        filterDateContentView.setVisibility(View.GONE);

        listView.setOnItemClickListener(itemClickListener);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

        // startCalendar, endCalendar and dateFormat were set in onCreate.
        dateFromButton.setText(dateFormat.format(startCalendar.getTime()));
        dateToButton.setText(dateFormat.format(endCalendar.getTime()));

        // Selecting CUSTOM shows the date pickers and empties the list until the filter button
        // loads; other ranges load at once, except the first one after initializing.
        typeDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                if (!initializing) {
                    // initDates(false) keeps existing calendars and only creates missing ones.
                    initDates(false);
                    if (position == DateRange.RANGE_CUSTOM.getValue()) {
                        rangeType = DateRange.RANGE_CUSTOM;
                        filterValuesContentView.setVisibility(View.GONE);
                        filterDateContentView.setVisibility(View.VISIBLE);

                        // Clear the list
                        alertsAdapter.setData(new ArrayList<>(0), selectedAlerts, calendar);
                        alertsAdapter.notifyDataSetChanged();

                    } else {
                        rangeType = DateRange.fromValue(position);
                        if (spinnersPrimed) {
                            loadAlerts(false);
                        } else {
                            spinnersPrimed = true;
                        }
                    }
                } else if (ControllerUtils.isEzloHub()) {
                    initializing = false;
                    spinnersPrimed = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        typeAlertSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection after the adapter is set only ends initializing.
                if (initializing) {
                    initializing = false;
                } else {
                    initDates(false);

                    // The chosen item's key is the type's value; the index alone shifts when the SMS
                    // type is left out of the list.
                    alertType = AlertEventType.fromValue(Integer.parseInt(((ChoiceItem) parent.getItemAtPosition(position)).getKey()));
                    loadAlerts(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // On an Ezlo hub, the hub settings later rebuild the adapter in onSettingsLoaded; errors
        // only print a stack trace.
        if (ControllerUtils.isEzloHub()) {
            unitRepository.getHubData()
                    .subscribe(this::onSettingsLoaded, e -> e.printStackTrace());
        }

        // Starts with month-first and 24-hour formats. This creates the adapters and spinnerItems
        // that populateSpinners and loadAlerts use, so it must come first.
        setupAdapters(true, true);
        populateSpinners();
        loadAlerts(false);
    }

    /**
     * force resets both calendars to today in the device zone, the start at 00:00:00.000 and the
     * end at 23:59:59.999; without force only missing calendars are made. dateFormat is created
     * once, from the localized pattern.
     */
    private void initDates(boolean force) {
        if (force || startCalendar == null || endCalendar == null) {
            startCalendar = newCalendar();
            setStartOfDay(startCalendar);
            endCalendar = newCalendar();
            setEndOfDay(endCalendar);
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(getString(R.string.ui7_simple_date_format), Locale.getDefault());
            dateFormat.setTimeZone(defaultTimeZone());
        }
    }

    /**
     * The start can't be set after the end; the end can't be set before the start or after now.
     */
    private void showDatePicker(boolean showStartDate) {
        Calendar initialCal = showStartDate ? startCalendar : endCalendar;
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
                initialCal.get(Calendar.YEAR), initialCal.get(Calendar.MONTH),
                initialCal.get(Calendar.DAY_OF_MONTH));

        DatePicker picker = dialog.getDatePicker();
        if (showStartDate) {
            picker.setMaxDate(endCalendar.getTimeInMillis());
        } else {
            picker.setMinDate(startCalendar.getTimeInMillis());
            picker.setMaxDate(System.currentTimeMillis());
        }

        pickingStartDate = showStartDate;

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backImageButton: {
                initDates(true);
                filterValuesContentView.setVisibility(View.VISIBLE);
                filterDateContentView.setVisibility(View.GONE);
                dateFromButton.setText(dateFormat.format(startCalendar.getTime()));
                dateToButton.setText(dateFormat.format(endCalendar.getTime()));
                // Back returns to the preset ranges with the dates reset and selects the first
                // date range.
                typeDateSpinner.setSelection(0);
            } break;

            case R.id.dateFromButton: {
                showDatePicker(true);
            } break;
            case R.id.dateToButton: {
                showDatePicker(false);
            } break;
            case R.id.alertFilterButton: {
                loadAlerts(false);
            } break;
            case R.id.deleteSelectedButton: {
                if (!PermissionChecker.hasAllBasicPermissions()) {
                    showProgressDialog();
                } else {
                    // Collects the pKEvent ids of the selection; the source is an in-memory set,
                    // so blocking returns at once, and the order follows the HashSet.
                    List<String> selectedList = rx.Observable.from(selectedAlerts)
                            .map(alert -> alert.pKEvent)
                            .toList()
                            .toBlocking()
                            .firstOrDefault(Collections.emptyList());

                    if (selectedList.size() > 0) {
                        showDeleteConfirmation(selectedList,
                                getString(R.string.ui7_deleteSelectedAlertsConfirm));
                    } else {
                        showMessage(getString(R.string.ui7_error), getString(R.string.ui7_selectRecordError));
                    }
                }
            } break;
        }
    }

    private void populateSpinners() {

        for (AlertEventType type : AlertEventType.values()) {
            // The SMS validation type is skipped when the sms_button_enabled flag is off. Each
            // item's key holds the type's value, which the type spinner listener parses back.
            if (!getResources().getBoolean(R.bool.sms_button_enabled) && type.getValue() == AlertEventType.TYPE_SMS_VALIDATION.getValue()) {
                continue;
            }
            ChoiceItem item = new ChoiceItem();
            item.setKey(String.valueOf(type.getValue()));
            item.setLabel(getString(type.getResourceId()));
            spinnerItems.add(item);
        }

        typeSpinnerAdapter.setItems(spinnerItems);
        typeAlertSpinner.setAdapter(typeSpinnerAdapter);

        // A new list, so the type adapter keeps its own items.
        spinnerItems = new ArrayList<>(0);
        for (DateRange type : DateRange.values()) {
            ChoiceItem item = new ChoiceItem();
            item.setKey(String.valueOf(type.getValue()));
            item.setLabel(getString(type.getResourceId()));
            spinnerItems.add(item);
        }

        dateSpinnerAdapter.setItems(spinnerItems);
        typeDateSpinner.setAdapter(dateSpinnerAdapter);
    }

    /**
     * Does nothing without a context. Each call creates new adapters and an empty alert list bound
     * to listView; selectedAlerts and calendar carry over.
     */
    protected void setupAdapters(Boolean monthFirst, Boolean use24HourClock) {
        if (getContext() != null) {
            spinnerItems = new ArrayList<>(0);
            typeSpinnerAdapter = new DropDownAdapter(getContext());
            dateSpinnerAdapter = new DropDownAdapter(getContext());

            alertsAdapter = new AlertRecordAdapter(getLayoutInflater(), this, monthFirst, use24HourClock);
            alertsAdapter.setData(Collections.emptyList(), selectedAlerts, calendar);
            listView.setAdapter(alertsAdapter);
        }
    }

    /**
     * Replaces any showing dialog with the permission-denied dialog from AppUtils, if a context is
     * available.
     */
    private void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (getContext() != null) {
            progressDialog = AppUtils.showPermissionDeniedDialog(getContext());
        }
    }

}
