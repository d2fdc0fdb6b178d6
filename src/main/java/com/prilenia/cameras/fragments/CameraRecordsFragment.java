/*
 * Lists a camera's image and video recordings and lets the user select and delete them.
 * refreshRecords loads the list from one of two backends, chosen by
 * ControllerUtils.isOnNewFirmware: the hub recordings call or the alert query. Both results are
 * mapped to the app's Alert model, each with a thumbnail URL, before onAlertsReceived gives them
 * to the CameraRecordsAdapter. The selection lives in selectedAlerts, which row clicks, the
 * select-all box and the adapter all share, while alertsIdsToDelete holds the ids that a
 * confirmation dialog will act on. Deletion uses the same firmware switch and reloads the list on
 * success.
 */
package com.prilenia.cameras.fragments;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.cameras.adapters.CameraRecordsAdapter;
import com.prilenia.cameras.constants.CamerasConstants;
import com.prilenia.cameras.models.Alert;
import com.prilenia.types.AlertEventType;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordings;
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordingsRequest;
import com.lordemex.data.service.mios.models.controller.alerts.EzloAlertDeleteRequest;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.usecase.alert.AlertListUseCase;
import com.lordemex.domain.usecase.alert.AlertQuery;
import com.lordemex.domain.usecase.alert.CameraRecordingsCall;
import com.lordemex.domain.usecase.alert.DeleteAlertsCall;
import com.lordemex.domain.usecase.alert.DeleteAlertsUseCase;
import com.lordemex.domain.repositories.base.UnitRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class CameraRecordsFragment extends Fragment implements ConfirmListener, SwipeRefreshLayout.OnRefreshListener, ChoiceCallback {

    private static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";

    /**
     * Call codes passed to ChooseDialog and returned to chooseYes. Both codes lead to the same
     * deletion, because the ids are staged before the dialog opens.
     */
    private static final int DELETE_ALERT = 1;
    private static final int DELETE_MULTIPLE_ALERTS_DIALOG = 2;

    private ListView cameraListView;
    private View progressLayout;
    @Inject
    UnitRepository unitRepository;

    private View deleteAllItemsView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private String deviceId;
    /**
     * Controller id, used only by the alert query on the older firmware path. It is an empty
     * string when Injection.provideController() returns null.
     */
    private String unitPkDevice;

    /**
     * Holds the load in flight for either backend. refreshRecords checks it before starting
     * another load, and each callback unsubscribes it when done.
     */
    private Subscription loadAlertsSubscription;

    /**
     * Filled by confirmDeleteAlert or onDeleteSelectedClicked, then read by executeDeleteAlert
     * once the user confirms.
     */
    private final List<String> alertsIdsToDelete = new ArrayList<>();
    /**
     * Shared with the adapter through setRecordsList, so toggles made here show on the next
     * notify.
     */
    private final Collection<Alert> selectedAlerts = new HashSet<>();

    private CameraRecordsAdapter adapter;
    private AlertMessageDialog alertDialog;
    private CheckBox selectAllCheckBox;

    /**
     * Clears any staged ids first, so deleting one record never carries along an earlier
     * multi-selection.
     */
    public void confirmDeleteAlert(String idAlert) {
        this.alertsIdsToDelete.clear();
        this.alertsIdsToDelete.add(idAlert);

        this.showDeleteAlertDialog(DELETE_ALERT, getString(R.string.ui7_camera_confirmation_remove_video));
    }

    public void disableCamera() {
        this.showDialog(getString(R.string.ui7_warning),
                String.format("%s %s",
                        getString(R.string.ui7_general_ucase_camera),
                        getString(R.string.ui7_disabled)),
                true);
    }

    /**
     * Order matters here. The adapter is set before refreshRecords so onAlertsReceived always has
     * one to fill, and the delete bar starts hidden until alerts arrive.
     */
    protected void initViews(final View fragmentView) {
        cameraListView = (ListView) fragmentView.findViewById(R.id.cameraListView);
        progressLayout = fragmentView.findViewById(R.id.progressLayout);
        cameraListView.setEmptyView(fragmentView.findViewById(R.id.noRecordsTextView));
        selectAllCheckBox = (CheckBox) fragmentView.findViewById(R.id.selectAllCheckBox);
        Button deleteSelectedButton = (Button) fragmentView.findViewById(R.id.deleteSelectedButton);
        deleteAllItemsView = fragmentView.findViewById(R.id.deleteAllItemsView);
        deleteAllItemsView.setVisibility(View.GONE);
        deleteSelectedButton.setOnClickListener(deleteOnClickListener);

        selectAllCheckBox.setOnCheckedChangeListener(selectAllClickListener);

        if (Injection.provideController() != null) {
            unitPkDevice = Injection.provideController().getController().pKDevice;
        } else {
            unitPkDevice = "";
        }

        swipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        setAdapter();

        progressLayout.setVisibility(View.GONE);
        cameraListView.setVisibility(View.VISIBLE);
        cameraListView.setOnItemClickListener(recordClickListener);
        refreshRecords();
    }

    public static CameraRecordsFragment newInstance(String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ID_KEY, deviceId);

        CameraRecordsFragment fragment = new CameraRecordsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void onAlertsReceived(final List<Alert> alerts) {
        // A null list, which the load error paths send, leaves the current rows and the bar
        // unchanged. An empty list hides the delete bar. A non-empty list shows the bar and
        // unchecks select-all; if the box was checked, this fires selectAllClickListener, which
        // removes the rows still in the adapter from the selection.
        if (alerts != null) {
            if (alerts.size() == 0) {
                deleteAllItemsView.setVisibility(View.GONE);
            } else {
                deleteAllItemsView.setVisibility(View.VISIBLE);
                selectAllCheckBox.setChecked(false);
            }

            // The adapter gets its own copy of the list, together with selectedAlerts so each row
            // can show whether it is checked.
            final List<Alert> listUniqueElements = new ArrayList<>(alerts);
            adapter.setRecordsList(listUniqueElements, selectedAlerts);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hub recordings carry no store id, so they always get the download-server preview URL built
     * from the recording's uuid and key.
     */
    private static void setupThumbnailUrls(CameraRecordings cameraRecording, Alert cameraAlert) {
                cameraAlert.thumbnail = String.format("https://%s/?uuid=%s&key=%s&storage_related=preview",
                        CamerasConstants.CLOUD_DOWNLOAD_SERVER,
                        cameraRecording.getUuid(),
                        cameraRecording.getKey());
    }

    private static void setupThumbnailUrls(com.lordemex.data.service.mios.models.controller.alerts.Alert alert, Alert cameraAlert) {
        // Alerts with a pk_Store use their own storage server's thumbnail endpoint. All other
        // alerts fall back to the same download-server preview URL used for hub recordings.
        if (alert.pk_Store != null) {
            cameraAlert.thumbnail = String.format("https://%s/storage/storage/store/%s/thumbnail?Key=%s",
                    alert.server_Storage,
                    alert.pk_Store,
                    alert.key);
        } else {
            cameraAlert.thumbnail = String.format("https://%s/?uuid=%s&key=%s&storage_related=preview",
                    CamerasConstants.CLOUD_DOWNLOAD_SERVER,
                    alert.storage_uuid,
                    alert.storage_key);
        }
    }

    private static List<Alert> convertEzloAlertToCameraAlert(List<CameraRecordings> ezloAlerts) {
        List<Alert> cameraAlerts = new ArrayList<>(ezloAlerts.size());
        for (int i = 0; i < ezloAlerts.size(); i++) {
            CameraRecordings alert = ezloAlerts.get(i);
            // The format "jpg" maps to type 1 and any other format maps to 2.
            int alertType = alert.getFileFormat().equals("jpg") ? 1 : 2;
            // The uuid serves as both the event id and the storage id. When there is no timestamp,
            // the file name is shown in place of the date.
            Alert cameraAlert = new Alert()
                    .setAlertType(alertType)
                    .setPkEvent(alert.getUuid())
                    .setStorageUUID(alert.getUuid())
                    .setStorageKey(alert.getKey())
                    .setLocaldate(alert.getTimestamp() != null ? getDate(alert.getTimestamp()) : alert.getFileName());
            setupThumbnailUrls(alert, cameraAlert);
            cameraAlerts.add(cameraAlert);
        }
        return cameraAlerts;
    }

    private static String getDate(String milliSeconds)
    {
        // Formats an epoch timestamp in milliseconds as a date-time string.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Long.parseLong throws NumberFormatException on any text that isn't a plain integer. The
        // result uses the device's default time zone.
        calendar.setTimeInMillis(Long.parseLong(milliSeconds));
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString();
    }

    /**
     * Maps each alert field by field. An eventType that fails to parse becomes 0, and a missing
     * pk_Store becomes null instead of the text "null" that String.valueOf would give.
     */
    private static List<Alert> convertToCameraAlert(List<com.lordemex.data.service.mios.models.controller.alerts.Alert> oldAlerts) {
        List<Alert> cameraAlerts = new ArrayList<>(oldAlerts.size());
        for (int i = 0; i < oldAlerts.size(); i++) {
            com.lordemex.data.service.mios.models.controller.alerts.Alert alert = oldAlerts.get(i);
            Long pkStore = alert.pk_Store;
            final Alert cameraAlert = new Alert()
                    .setAlertType(ParseUtils.safeParseInteger(alert.eventType, 0))
                    .setPkEvent(alert.pKEvent)
                    .setPkDevice(alert.pKDevice)
                    .setStorageServer(alert.server_Storage)
                    .setPkStore(pkStore != null ? String.valueOf(pkStore) : null)
                    .setPublicKey(alert.key)
                    .setStorageUUID(alert.storage_uuid)
                    .setStorageKey(alert.storage_key)
                    .setLocaldate(alert.localDate);
            setupThumbnailUrls(alert, cameraAlert);
            cameraAlerts.add(cameraAlert);
        }
        return cameraAlerts;
    }

    /**
     * Skipped unless RxJavaUtils.isUnSubscribed passes for the current subscription, which keeps
     * calls from initViews, onResume and onRefresh from stacking loads.
     */
    public void refreshRecords() {
        if (RxJavaUtils.isUnSubscribed(loadAlertsSubscription)) {
            progressLayout.setVisibility(View.VISIBLE);

            if (ControllerUtils.isOnNewFirmware()) {
                // Hub info is fetched first and the recordings only after it. The hub info value
                // is not used, but if that lookup fails the error callback runs instead.
                Observable<List<CameraRecordings>> recordings = unitRepository.getHubInfo(false)
                        .flatMapObservable(hubInfo ->
                                new CameraRecordingsCall(new CameraRecordingsRequest(CameraRecordingsCall.defaultFilters(deviceId))).fetchRecordings());
                // toV1Subscription wraps the RxJava 2 subscription so that both backends store
                // into the same RxJava 1 field.
                loadAlertsSubscription = RxJavaInterop.toV1Subscription(recordings.subscribe(
                        alerts -> {
                            progressLayout.setVisibility(View.GONE);
                            // Unsubscribing on completion lets the guard in refreshRecords pass on
                            // the next call.
                            loadAlertsSubscription.unsubscribe();
                            onAlertsReceived(convertEzloAlertToCameraAlert(alerts));
                        },
                        e -> {
                            e.printStackTrace();
                            progressLayout.setVisibility(View.GONE);
                            onAlertsReceived(null);
                            loadAlertsSubscription.unsubscribe();
                        }));
            } else {
                // The query asks for up to 1000 alerts from offset 0 and filters by type with the
                // image and video values joined by a comma. The device id is also passed as the
                // user id.
                AlertQuery.Builder alertQueryBuilder = new AlertQuery.Builder()
                        .setControllerId(unitPkDevice)
                        .setDeviceId(deviceId)
                        .setUserId(deviceId)
                        .setType(CameraRecordsFragment.strJoin(Arrays.asList(String.valueOf(AlertEventType.TYPE_IMAGE.getValue()),
                                String.valueOf(AlertEventType.TYPE_VIDEO.getValue()))))
                        .setOffset(0)
                        .setLimit(1000)
                        .setCategoryFilter("Desc");

                loadAlertsSubscription = new AlertListUseCase(alertQueryBuilder.build()).execute().subscribe(alerts -> {
                    progressLayout.setVisibility(View.GONE);
                    loadAlertsSubscription.unsubscribe();
                    onAlertsReceived(convertToCameraAlert(alerts));
                }, e -> {
                    progressLayout.setVisibility(View.GONE);
                    onAlertsReceived(null);
                    loadAlertsSubscription.unsubscribe();
                });
            }
        }
    }

    /**
     * Starts the adapter with an empty list and the shared selection set, so the view is valid
     * before the first load returns.
     */
    protected void setAdapter() {
        adapter = new CameraRecordsAdapter(getLayoutInflater(), deviceId, getActivity(), this);
        adapter.setRecordsList(new ArrayList<Alert>(), selectedAlerts);
        cameraListView.setAdapter(adapter);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Joins the items with commas and no trailing separator; for example [a, b, c] gives "a,b,c".
     */
    private static String strJoin(List<String> aArr) {
        StringBuilder sbStr = new StringBuilder();
        int n = aArr.size();
        for (int i = 0; i < n; i++) {
            if ((i > 0)) {
                sbStr.append(",");
            }
            sbStr.append(aArr.get(i));
        }
        return sbStr.toString();
    }

    private final AdapterView.OnItemClickListener recordClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a row adds it to selectedAlerts or removes it, and the redraw lets the
            // adapter show the new state.
            final Alert alert = (Alert) parent.getAdapter().getItem(position);
            if (selectedAlerts.contains(alert)) {
                selectedAlerts.remove(alert);
            } else {
                selectedAlerts.add(alert);
            }

            adapter.notifyDataSetChanged();
        }
    };

    private final CompoundButton.OnCheckedChangeListener selectAllClickListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only rows the adapter holds now are added or removed, and invalidating forces every
            // row to redraw.
            for (int i = 0; i < adapter.getCount(); i++) {
                final Alert alert = (Alert) adapter.getItem(i);
                if (isChecked) {
                    selectedAlerts.add(alert);
                } else {
                    selectedAlerts.remove(alert);
                }
            }

            adapter.notifyDataSetInvalidated();
        }
    };

    private final View.OnClickListener deleteOnClickListener = this::onDeleteSelectedClicked;

    /**
     * Collects the pkEvent of every selected alert as text. With nothing selected it shows an
     * error dialog that has no confirm listener, so closing that dialog does not close the screen.
     */
    private void onDeleteSelectedClicked(View view) {

        alertsIdsToDelete.clear();

        for (final Alert alert : selectedAlerts) {
            alertsIdsToDelete.add(String.valueOf(alert.pkEvent));
        }

        if (alertsIdsToDelete.size() > 0) {
            showDeleteAlertDialog(DELETE_MULTIPLE_ALERTS_DIALOG, getString(R.string.ui7_deleteSelectedAlertsConfirm));
        } else {
            this.showDialog(getActivity().getString(R.string.ui7_error),
                    getActivity().getString(R.string.ui7_selectRecordError),
                    false);
        }
    }

    /**
     * Sends the staged ids to the backend the firmware picks: the hub call takes the list, and the
     * older path takes a comma-joined string. On success it reloads through onRefresh; on failure
     * it only logs and hides progress, leaving the list as it was.
     */
    private void executeDeleteAlert() {
        progressLayout.setVisibility(View.VISIBLE);
        if (ControllerUtils.isOnNewFirmware()) {
            new DeleteAlertsCall(new EzloAlertDeleteRequest(alertsIdsToDelete)).deleteAlerts().subscribe(
                    it -> {
                        progressLayout.setVisibility(View.GONE);
                        onRefresh();
                        Timber.d(it.toString());
                    },
                    e -> {
                        progressLayout.setVisibility(View.GONE);
                        Timber.e(e, "DeleteAlertsUseCase error: %s", e.getMessage());
                    });
        } else {
            String sAlerts = strJoin(alertsIdsToDelete);
            new DeleteAlertsUseCase(sAlerts).execute()
                    .subscribe(result -> {
                        progressLayout.setVisibility(View.GONE);
                        onRefresh();
                    }, e -> {
                        Timber.e(e, "DeleteAlertsUseCase error: %s", e.getMessage());
                        progressLayout.setVisibility(View.GONE);
                   });

        }
    }

    /**
     * The dialog returns callCode to chooseYes or chooseNo, which tells chooseYes what was being
     * confirmed.
     */
    protected void showDeleteAlertDialog(int callCode, String message) {
        ChooseDialog alertDialog = new ChooseDialog(getActivity());
        alertDialog.show();
        alertDialog.setupValues(this, callCode, getString(R.string.ui7_ConfirmationRequired), message);
    }

    @Override
    public void chooseYes(int callCode) {
        switch (callCode) {
            case DELETE_MULTIPLE_ALERTS_DIALOG:
            case DELETE_ALERT:
                executeDeleteAlert();
                break;
            default:
                break;
        }
    }

    /**
     * Declining does nothing. The staged ids stay until the next delete path clears them.
     */
    @Override
    public void chooseNo(int callCode) {

    }

    /**
     * Closes the host activity. Only dialogs built with okCancel true, such as the one from
     * disableCamera, reach here.
     */
    @Override
    public void confirmAction() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Replaces a dialog that is still showing instead of stacking a second one. Only okCancel
     * dialogs get this fragment as their confirm listener.
     */
    private void showDialog(String title, String message, boolean okCancel) {
        if (!this.isDetached()) {
            if (this.alertDialog != null && this.alertDialog.isShowing()) {
                this.alertDialog.dismiss();
                this.alertDialog = null;
            }
        }

        this.alertDialog = new AlertMessageDialog(getActivity());
        this.alertDialog.setCancelable(false);

        if (okCancel) {
            this.alertDialog.setConfirmListener(this);
        }

        this.alertDialog.show();
        this.alertDialog.setTitleAndMessage(title, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onCreateView, because the first refreshRecords reads
        // unitRepository on the hub firmware path.
        DependencyProvider.instance.getAppComponent().injectCameraRecords(this);

        // Assumes the arguments were set through newInstance; without them getArguments() returns
        // null and this line throws.
        deviceId = getArguments().getString(DEVICE_ID_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_records, container, false);
        initViews(view);

        return view;
    }

    /**
     * Progress moves to progressLayout, so the swipe spinner stops at once.
     */
    @Override
    public void onRefresh() {
        refreshRecords();
        progressLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads on every resume; the guard in refreshRecords skips the call while a load is still
     * subscribed.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshRecords();
    }
}
