/*
 * Drives the manual camera test screen of the add-device wizard. The constructor starts loading
 * the kit's device variables, filtered to parameters.kitId, and the room list. onTestClicked
 * builds a snapshot URL from the entered IP and the kit's Camera1 URL variable, checks it through
 * ImageContentTypeSource and stores the outcome in pairingResult. onSaveClicked and
 * onContinueClicked validate the fields, create the camera in the selected room, then finish the
 * wizard or move to the next step. Entered values are cached in credentials on pause and refilled
 * on resume, and parameters, pairingResult and credentials survive through SavedState.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.prilenia.core.AppUtils;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.inclusion.steps.device.KitDeviceLabels;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDeviceVariable;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.setup.CameraKitDeviceVariablesSource;
import com.lordemex.domain.setup.CameraManualSnapshotSource;
import com.lordemex.domain.setup.CreateCameraSource;
import com.lordemex.domain.setup.ImageContentTypeSource;
import com.lordemex.domain.repositories.base.RoomRepository;

import io.reactivex.disposables.CompositeDisposable;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class TestCameraPresenter extends BasePresenter<TestCameraView> implements TestCameraActions, StateHolder<TestCameraPresenter.SavedState> {

    /**
     * Set by injectTestCamera in the constructor and used by loadRooms and setText.
     */
    RoomRepository roomRepository;

    /**
     * Collects the RxJava 2 room subscriptions; the RxJava 1 chains built on rx.Observable go
     * through addSubscription instead.
     */
    private final CompositeDisposable roomDisposables;

    /**
     * After a load, index 0 holds null for the "No Room" choice and the sorted rooms follow, so
     * these indexes match the ones the view reports to onProgress.
     */
    private final List<Room> rooms;
    /**
     * Starts empty and is filled asynchronously by the constructor's subscription; onTestClicked
     * does nothing while it is empty.
     */
    private final List<KitDeviceVariable> kitDeviceVariables;
    private Room selectedRoom;
    /**
     * Defaults to 0, the "No Room" entry, and is handed back to the view on each showRooms.
     */
    private int selectedRoomIndex;

    // Cached values
    private WizardParameters parameters;
    /**
     * Last values read from the view; onViewResumed writes ip and cameraName back from here.
     */
    private TestCameraCredentials credentials;
    /**
     * Holds the value from the last successful test; a non-empty value makes onViewResumed show
     * the OK status and enable Save.
     */
    private String pairingResult;

    TestCameraPresenter(
            TestCameraView view,
            ControllerReportedIp detectedIp,
            WizardParameters parameters) {
        super(view);

        roomDisposables = new CompositeDisposable();
        rooms = new ArrayList<>();
        kitDeviceVariables = new ArrayList<>();

        this.parameters = parameters;
        // Without parameters no variables are loaded, so both testing and camera creation do
        // nothing.
        if (this.parameters != null) {
            CameraKitDeviceVariablesSource camDeviceVarInteractor = new CameraKitDeviceVariablesSource();
            // The filtering runs synchronously inside map. With variables for kits A and B and
            // parameters.kitId equal to A, only A's rows reach setKitDeviceVariables.
            addSubscription(
                    camDeviceVarInteractor.execute()
                            .map(kitDeviceVariablesList -> Observable.from(kitDeviceVariablesList.kitDeviceVariables)
                                    .filter(kitDeviceVariable -> kitDeviceVariable.pkKitDevice.equals(parameters.kitId))
                                    .toList()
                                    .toBlocking()
                                    .firstOrDefault(new ArrayList<>())
                            )
                            .subscribe(this::setKitDeviceVariables, TestCameraPresenter::logError)
            );

        }


        // Gives the form empty fields when no IP was detected or no kit name is known; username
        // and password always start empty.
        String ip = (detectedIp == null ? "" : detectedIp.ip);
        String cameraName = (this.parameters == null || this.parameters.kitName == null ? "" : this.parameters.kitName);
        this.credentials = new TestCameraCredentials(
                ip,
                "",
                "",
                cameraName
        );

        // Must run before loadRooms, which uses the injected roomRepository.
        DependencyProvider.instance.getAppComponent().injectTestCamera(this);

        loadRooms();
    }

    /**
     * Creates the camera with the entered credentials and runs the given action on success.
     */
    private void addCamera(rx.functions.Action0 onSuccessAction) {
        // Reads the current form values from the view rather than from the cached credentials
        // field.
        TestCameraCredentials cameraCredentials = presenterView.getCredentials();
        if (this.parameters != null) {
            // The room id "0" is sent when selectedRoom is null. That covers choosing the "No
            // Room" entry at index 0 and an out-of-range index.
            CreateCameraSource createCameraSource = new CreateCameraSource(this.parameters.version, this.parameters.oemName, cameraCredentials.ip, kitDeviceVariables, cameraCredentials.username, cameraCredentials.password, cameraCredentials.cameraName, selectedRoom == null ? "0" : selectedRoom.id);
            addSubscription(executeUseCaseWithLoading(createCameraSource, true)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(result -> {
                        // On failure showConnectionError runs and the action is skipped; a null
                        // action just creates the camera.
                        if (onSuccessAction != null) {
                            onSuccessAction.call();
                        }
                    }, this::showConnectionError));

        }
    }

    /**
     * Case-insensitive match that skips the null "No Room" entry, so "kitchen" matches an existing
     * "Kitchen". Each non-null room needs a non-null name.
     */
    private boolean roomNameExists(String name) {
        boolean exists = false;
        for (Room room: rooms) {
            if (room != null && room.name.equalsIgnoreCase(name)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Sorts off the main thread and delivers on it. Any error becomes an empty list, so the view
     * still gets the "No Room" entry on its own.
     */
    private void loadRooms() {
        RxSubscriptionsKt.addTo(roomRepository.getRooms()
                .map(RoomsSortMapper.INSTANCE)
                .onErrorReturn(throwable -> new ArrayList<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRoomsLoaded), roomDisposables);
    }

    /**
     * Returns the first variable that matches isCameraUrlVariable, or null when none matches. An
     * exception thrown in the filter is also turned into null by onErrorReturn.
     */
    private static KitDeviceVariable findCameraUrlVariable(Iterable<KitDeviceVariable> variables) {
        return Observable.from(variables)
                .filter(TestCameraPresenter::isCameraUrlVariable)
                .onErrorReturn(e -> null)
                .toBlocking()
                .firstOrDefault(null);
    }

    private static boolean isCameraUrlVariable(KitDeviceVariable v) {
        // Matches only when both the service id and the variable name "URL" are equal.
        return v.service.equals("urn:micasaverde-com:serviceId:Camera1")
                && v.variable.equals("URL");
    }
    /**
     * Reloads rooms so the new one appears. The progress bar is hidden as soon as the reload
     * starts, not when it completes.
     */
    private void onRoomCreated(Boolean isCreated) throws Exception {
        loadRooms();
        showProgressBar(false);
    }

    private void showConnectionError(Throwable t) {
        logError(t);
        showMessage(R.string.error_message_connecting_to_server);
    }

    /**
     * The null "No Room" entry is added after RoomsSortMapper has sorted, so the comparator never
     * sees it. When the view is not started the list is still updated, and onViewResumed shows it.
     */
    private void onRoomsLoaded(List<Room> roomList) throws Exception {
        rooms.clear();
        rooms.add(null); // Explicitly add option "No Room"
        rooms.addAll(roomList);

        if (isStarted()) {
            presenterView.showRooms(rooms, this.selectedRoomIndex);
        }
    }

    /**
     * Copies into the final list so the same instance stays in use; clearing first keeps a reload
     * from duplicating entries.
     */
    private void setKitDeviceVariables(List<KitDeviceVariable> kitDeviceVariables) {
        this.kitDeviceVariables.clear();
        this.kitDeviceVariables.addAll(kitDeviceVariables);
    }

    private void goNextStep() {
        if(isStarted()){
            presenterView.goToNextStep();
        }
    }

    private void finishWizard() {
        if(isStarted()){
            presenterView.finish();
        }
    }

    /**
     * Takes the URL emitted by the snapshot step and emits a pair whose second value decides
     * success.
     */
    private Observable<Pair<String, Boolean>> fetchCameraInfo(String url) {
        return executeUseCase(new ImageContentTypeSource(url));
    }

    /**
     * A null pair or a false second value counts as failure. On success, first is cached in
     * pairingResult even while the view is stopped, so onViewResumed can restore the OK state.
     */
    private void onCameraTestResult(Pair<String, Boolean> ccd) {
        if (ccd == null || !ccd.second) {
            if (isStarted()) {
                presenterView.setStatus(VisibilityState.VISIBLE_ERROR);
                presenterView.setSaveEnabled(false);
            }
        } else {
            this.pairingResult = ccd.first;
            if (isStarted()) {
                presenterView.setStatus(VisibilityState.VISIBLE_OK);
                presenterView.showPairingResult(ccd.first);
                // Replaces the camera name field with the kit name, or with an empty string when
                // there is none.
                String cameraName = (this.parameters.kitName != null ? this.parameters.kitName : "");
                presenterView.setCameraName(cameraName);
                presenterView.setSaveEnabled(true);
            }
        }
    }

    private void onCameraTestError(Throwable t) {
        if (isStarted()) {
            presenterView.setStatus(VisibilityState.VISIBLE_ERROR);
            presenterView.setSaveEnabled(false);
        }
        logError(t);
    }

    private static void logError(Throwable t) {
        timber.log.Timber.i(t);
        t.printStackTrace();
    }

    /**
     * Joins the location and the Uri.encode-escaped template with no separator. The second
     * argument to Uri.encode lists characters that are left unescaped.
     */
    private static String buildUrl(String location, String urlTemplate) {
        return location + Uri.encode(urlTemplate, "utf-8");
    }

    /**
     * Username and password are optional here. For example, an empty ip and name give [CAMERA_IP,
     * CAMERA_NAME] in that order, and an empty list lets the form proceed.
     */
    private static List<CameraSetupField> missingRequiredFields(TestCameraCredentials input) {
        List<CameraSetupField> fields = new ArrayList<>();
        if (input.ip.isEmpty()) {
            fields.add(CameraSetupField.CAMERA_IP);
        }
        if (input.cameraName.isEmpty()) {
            fields.add(CameraSetupField.CAMERA_NAME);
        }
        return fields;
    }

    /**
     * A connection test needs only the IP.
     */
    private static List<CameraSetupField> missingConnectionFields(TestCameraCredentials input) {
        List<CameraSetupField> fields = new ArrayList<>();
        if (input.ip.isEmpty()) {
            fields.add(CameraSetupField.CAMERA_IP);
        }
        return fields;
    }

    @Override
    public void onDeviceSelected(KitDevice item) {
        // Rebuilds parameters, keeping kitId, protocol and videos and taking model, plugin and
        // deviceFile from the selected device; the last constructor argument is null.
        if (this.parameters != null) {
            this.parameters = new WizardParameters(this.parameters.kitId,
                    item.model,
                    this.parameters.protocol,
                    this.parameters.videos,
                    item.plugin,
                    item.deviceFile,
                    null);
        }

        // The same display name fills both the room name and camera name fields.
        String deviceName = KitDeviceLabels.displayName(item);
        presenterView.setRoomName(deviceName);
        presenterView.setCameraName(deviceName);
    }

    /**
     * Returns an error if the string is invalid.
     * If the string is valid returns an empty string.
     */
    @Override
    public String validate(String input) {
        // Checks run in this order: blank, invalid characters, duplicate name. The first failure's
        // message is returned, and an empty string means valid. For example, "Kitchen" when
        // "kitchen" exists gives the duplicate message.
        return AppUtils.isBlank(input) ? presenterView.getString(R.string.ui7_roomNameEmpty)
                : AppUtils.isInvalidRoomName(input) ? presenterView.getString(R.string.ui7_general_room_name_characters)
                : roomNameExists(input) ? presenterView.getString(R.string.ui7_general_room_name_exists) : "";
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();

        // Captures the view's input so onViewResumed can refill the fields after the view restarts.
        this.credentials = presenterView.getCredentials();
    }

    @Override
    public void onIpSelected(ControllerReportedIp item) {
        // Only the IP changes; the username, password and name typed so far are kept.
        TestCameraCredentials dataHolder = presenterView.getCredentials();
        this.credentials = new TestCameraCredentials(item.ip, dataHolder.username, dataHolder.password, dataHolder.cameraName);
        presenterView.setIp(this.credentials.ip);
    }

    @Override
    public void onCancel() {
        presenterView.hideKeyboard();
    }

    @Override
    public void onSaveClicked() {
        this.credentials = presenterView.getCredentials();
        // The PK_KIT_DEVICE key is cleared before validation, so it is reset even when fields are
        // missing.
        Persister persister = Injection.providePersister();
        persister.set(Persister.Keys.PK_KIT_DEVICE, "");

        List<CameraSetupField> missing = missingRequiredFields(this.credentials);
        if (missing.isEmpty()) {
            // The wizard finishes only after the camera is created.
            addCamera(this::finishWizard);
        } else{
            presenterView.onItemsChanged(missing);
        }
    }

    @Override
    public SavedState saveState() {
        // Takes credentials fresh from the view; the constructor's argument order is parameters,
        // message, credentials.
        return new SavedState(parameters, pairingResult, presenterView.getCredentials());
    }

    @Override
    public void restoreState(SavedState savedState) {
        // A null state leaves the constructor's values in place.
        if (savedState != null) {
            this.parameters = savedState.parameters;
            this.credentials = savedState.credentials;
            this.pairingResult = savedState.message;
        }
    }

    @Override
    public void onBack() {
        loadRooms();
    }

    @Override
    public void onRetryClicked() {
        presenterView.showRetry();
    }

    @Override
    public void onContinueClicked() {
        this.credentials = presenterView.getCredentials();
        List<CameraSetupField> missing = missingRequiredFields(this.credentials);
        if (missing.isEmpty()) {
            // Same flow as onSaveClicked, but it moves to the next step instead of finishing and
            // leaves PK_KIT_DEVICE untouched.
            addCamera(this::goNextStep);
        }else{
            presenterView.onItemsChanged(missing);
        }

    }

    @Override
    public void setText(String text) {
        // Selects the "No Room" entry while the new room is created; selectedRoomIndex keeps its
        // value. rooms must already be loaded, or get(0) throws.
        this.selectedRoom = rooms.get(0);
        showProgressBar(true);
        RxSubscriptionsKt.addTo(roomRepository.createRoom(text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRoomCreated, throwable -> {
                    showProgressBar(false);
                    showConnectionError(throwable);
                }), roomDisposables);
    }

    @Override
    public void onTestClicked() {
        this.credentials = presenterView.getCredentials();
        List<CameraSetupField> missing = missingConnectionFields(this.credentials);
        if (missing.isEmpty()) {
            // Nothing happens, and the status stays as it was, when parameters are missing,
            // variables have not loaded yet or no camera URL variable exists.
            if (parameters != null && !kitDeviceVariables.isEmpty()) {
                KitDeviceVariable cameraUrlVariable = findCameraUrlVariable(kitDeviceVariables);
                if (cameraUrlVariable != null) {
                    presenterView.setStatus(VisibilityState.VISIBLE_LOADING);
                    addSubscription(executeUseCaseWithLoading(new CameraManualSnapshotSource(buildUrl("http://" + credentials.ip, cameraUrlVariable.value), credentials.username, credentials.password), true)
                            .flatMap(this::fetchCameraInfo)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(this::onCameraTestResult, this::onCameraTestError));
                }
            }
        } else {
            presenterView.onItemsChanged(missing);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Refills only the IP and camera name from the cache, with the room name field taken from
        // the kit name; username and password are not written back.
        TestCameraView v = this.presenterView;
        v.setRoomName(this.parameters == null || this.parameters.kitName == null ? "" : this.parameters.kitName);
        v.setIp(this.credentials.ip);
        v.setCameraName(this.credentials.cameraName);
        // An empty pairingResult means no successful test yet, so the status is hidden and Save is
        // disabled.
        if (TextUtils.isEmpty(this.pairingResult)) {
            v.setStatus(VisibilityState.HIDDEN);
            v.setSaveEnabled(false);
        } else {
            v.setStatus(VisibilityState.VISIBLE_OK);
            v.showPairingResult(this.pairingResult);
            v.setSaveEnabled(true);
        }
        v.showRooms(rooms, selectedRoomIndex);
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onProgress(int index) {
        // The index is stored even when out of range. With rooms [null, A, B], index 2 selects B,
        // while index 0 or 5 leaves selectedRoom null and the camera gets room "0".
        this.selectedRoomIndex = index;

        if (index >= 0 && index < rooms.size()) {
            selectedRoom = rooms.get(selectedRoomIndex);
        } else {
            selectedRoom = null;
        }
    }

    @Override
    public void onFinishClicked() {
        // Only shows the loading state; no camera is created here.
        presenterView.showLoading();
    }

    @Override
    public String getText() {
        return null;
    }

    /**
     * Parcelable bundle of parameters, pairing result and credentials that restoreState reads
     * back.
     */
    static class SavedState implements Parcelable {
        private final WizardParameters parameters;
        private final TestCameraCredentials credentials;
        private final String message;

        public SavedState(WizardParameters parameters, String message, TestCameraCredentials credentials) {
            this.parameters = parameters;
            this.message = message;
            this.credentials = credentials;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as message, credentials, parameters; the Parcel constructor reads them in
            // the same order, which differs from the constructor's argument order.
            dest.writeString(this.message);
            dest.writeParcelable(this.credentials, flags);
            dest.writeParcelable(this.parameters, flags);
        }

        protected SavedState(Parcel in) {
            this.message = in.readString();
            this.credentials = in.readParcelable(TestCameraCredentials.class.getClassLoader());
            this.parameters = in.readParcelable(WizardParameters.class.getClassLoader());
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
