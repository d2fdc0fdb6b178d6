/*
 * Drives the camera pairing step. When resumed without a known device, it watches the controller's
 * user data and its status id list, starts a timeout, and begins camera detection chosen by
 * firmware and device model. A device matched by serial number, or an id beyond the recorded
 * baseline, is either looked up in user data to open the add dialog, or polled for a snapshot
 * whose URL is shown. Once a URL arrives, deviceId and imageUrl are kept and round-trip through
 * SavedState, so later resumes only show the image. On new firmware, device-added broadcasts also
 * open the dialog for top-level devices.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.kit.WizardStepTimeouts;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.util.DeviceConstants;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.setup.CameraDetectionSource;
import com.lordemex.domain.setup.CameraSnapshotStatusSource;
import com.lordemex.domain.setup.CameraSnapshotUrlSource;
import com.lordemex.domain.setup.LuStatusListSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class Template7Presenter extends BaseStepPresenter<Template7View> implements Template7Contract, StateHolder<Template7Presenter.SavedState> {
    private final String initialValue = "0";
    /**
     * Set together with imageUrl in onImageLoaded or from restored state; non-null switches
     * onViewResumed from searching to showing the stored image.
     */
    private String deviceId;
    /**
     * Ids already present when the step started; they are the baseline handed to
     * LuStatusListSource and are saved and restored with the state.
     */
    private List<String> pairedDeviceIds = new ArrayList();
    private Subscription lookupSubscription;
    /**
     * Target step of the go-to-step action sent when the restart countdown finishes.
     */
    private final String stepNumber = "7";
    protected CountDownTimer countdownTimer;
    private Subscription userDataSubscription;
    /**
     * Set once handleDeviceIds acts on a new id; from then on startCameraCheck does nothing. It is
     * not part of the saved state.
     */
    private boolean lookupStarted;
    /**
     * True while the next id list should only fill pairedDeviceIds instead of being treated as new
     * devices.
     */
    private boolean baselinePending;
    private String imageUrl;
    /**
     * Set by Template7PresenterMembersInjector; onViewResumed uses it to register the device-added
     * listener.
     */
    WizardManager cameraStatusSource;


    /**
     * Called by Template7DeviceAddedHandler for each broadcast; null is returned as the Kotlin
     * Unit result.
     */
    public kotlin.Unit onDeviceAdded(DeviceAdded model) {
        addAddedDevice(model);
        return null;
    }

    /**
     * Public entry for Template7RetryFunction; it throws instead of returning once retrying must
     * stop.
     */
    public Integer onRetryAttempt(Throwable e, Integer attempt) {
        return shouldRetry(e, attempt);
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state leaves the current fields untouched; lookupStarted and baselinePending are
        // never restored.
        if (state != null) {
            deviceId = state.deviceId;
            imageUrl = state.imageUrl;
            pairedDeviceIds = state.deviceIds;
        }
    }

    /**
     * Parcel form of deviceId, imageUrl and the baseline ids; the write order and the read order
     * in the Parcel constructor must stay the same.
     */
    static class SavedState implements Parcelable {
        private final String deviceId;
        private final List<String> deviceIds;
        private final String imageUrl;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceId);
            dest.writeString(imageUrl);
            dest.writeStringList(deviceIds);
        }

        public SavedState(String deviceId, String imageUrl, List<String> deviceIds) {
            this.deviceId = deviceId;
            this.imageUrl = imageUrl;
            this.deviceIds = deviceIds;
        }

        protected SavedState(Parcel in) {
            deviceId = in.readString();
            imageUrl = in.readString();
            deviceIds = in.createStringArrayList();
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    Template7Presenter(Template7View presenterView, WizardCallbackHub rxHub, BaseStepItem stepItem) {
        super(presenterView, rxHub, stepItem);
    }

    @SuppressLint("CheckResult")
    private void startCameraCheck() {
        if (!lookupStarted) {
            // Firmware decides the path: new firmware asks the hub to search, old firmware polls
            // detection by serial number.
            if (ControllerUtils.isOnNewFirmware()) {
                if (DeviceConstants.HIGH_ID_CODES.contains(stepItem.pkDevice)) {
                    // Special devices search for any new camera, with a 10 s timeout and 10 s
                    // delays between retries and repeats, so the search runs while the step is
                    // subscribed.
                    // stopDeviceSync is the hub's camera discovery (Foscam).
                    addDisposable(repository.stopDeviceSync()
                            .observeOn(AndroidSchedulers.mainThread())
                            .timeout(10000, TimeUnit.MILLISECONDS)
                            .retryWhen(error -> error.flatMap(e -> io.reactivex.Flowable.timer(10000L, TimeUnit.MILLISECONDS)))
                            .repeatWhen(error -> error.delay(10000L, TimeUnit.MILLISECONDS))
                            .subscribe(() -> {
                            }, Throwable::printStackTrace));
                } else {
                    String deviceType = null;
                    // Only these three codes give a model name; any other code leaves deviceType
                    // null.
                    switch (stepItem.pkDevice) {
                        case "1048":
                            deviceType = "VistaCam1200";
                            break;
                        case  "1050":
                            deviceType = "VistaCam1102";
                            break;
                        case  "1046":
                            deviceType = "VistaCam702";
                            break;
                    }
                    // Same repeating search as above, but keyed to one model with a 3 s timeout
                    // and 3 s delays.
                    // removeDevice(model) is the hub's camera discovery by model (Ezviz UDP).
                    addDisposable(repository.removeDevice(deviceType)
                            .observeOn(AndroidSchedulers.mainThread())
                            .timeout(3000, TimeUnit.MILLISECONDS)
                            .retryWhen(error -> error.flatMap(e -> io.reactivex.Flowable.timer(3000L, TimeUnit.MILLISECONDS)))
                            .repeatWhen(error -> error.delay(3000L, TimeUnit.MILLISECONDS))
                            .subscribe(() -> {
                            }, Throwable::printStackTrace));
                }
            } else {
                // A false result is turned into an error so retryWhen retries it; once
                // retryWithDelay stops retrying, the error reaches showUnexpectedError.
                addSubscription(new CameraDetectionSource(getMac()).execute()
                        .map(isExist -> {
                            if(!isExist) {
                                throw new RuntimeException("Can't detected");
                            }
                            return Boolean.TRUE;
                        })
                        .retryWhen(flow -> retryWithDelay(flow))
                        .subscribe(__ -> {
                        }, error -> showUnexpectedError(error)));
            }
        }
    }

    // Retries up to 50 times, waiting 200 ms between attempts
    private Observable retryWithDelay(Observable flow) {
        // Each error is paired with the next number from 1 to 50 and checked by
        // Template7RetryFunction; a pair that passes becomes a 200 ms timer whose emission
        // resubscribes the source. Attempt 50 or a stopped step makes the check throw, which ends
        // the retries with that error.
        return flow
                .zipWith(Observable.range(1, 50), new Template7RetryFunction(this))
                .flatMap(i -> Observable.timer(200L, TimeUnit.MILLISECONDS));
    }

    private Integer shouldRetry(Throwable error, Integer currentRetry) {
        // Example: attempt 3 while started returns 3 and retrying goes on; attempt 50, or any
        // attempt after the step has stopped, rethrows the original error through
        // Exceptions.propagate.
        if (currentRetry < 50 && isStarted())
            return currentRetry;
        throw rx.exceptions.Exceptions.propagate(error);
    }

    private void showUnexpectedError(Throwable throwable) {
        // The throwable itself is not shown; the user sees only the generic message.
        showMessage(R.string.kUnexpectedErrorHappend);
    }

    private void fetchDeviceById(String deviceId) {
        // Loads the user data, scans its devices for the one with this id and hands each distinct
        // match to addDevice; a load error goes to showLoadError.
        addSubscription(new CurrentUserDataLoader().execute().map(HttpUserData::getDevices)
                .flatMap(Observable::from)
                .filter(o -> o.id.equals(String.valueOf(deviceId)))
                .cast(HttpDevice.class)
                .distinctUntilChanged()
                .subscribe(this::addDevice, this::showLoadError));
    }

    private void handleDeviceList(HttpUserData data) {
        Set<Map.Entry<String, HttpDevice>> set = data.devices.entrySet();
        for (Map.Entry v : set) {
            HttpDevice httpDevice = (HttpDevice) v.getValue();
            // Only devices whose mac equals the step's serial number, ignoring case, are handled;
            // with no serial number nothing matches.
            if (getMac() != null && getMac().equalsIgnoreCase(httpDevice.mac)) {
                // A CommFailure value of "0" under HaDevice1 leads to a lookup and the add dialog;
                // a missing entry or any other value leads to snapshot polling instead.
                if (httpDevice.states.containsKey("urn:micasaverde-com:serviceId:HaDevice1") && httpDevice.states.get("urn:micasaverde-com:serviceId:HaDevice1").containsKey("CommFailure")
                        && "0".equals(httpDevice.states.get("urn:micasaverde-com:serviceId:HaDevice1").get("CommFailure").value)) {
                    fetchDeviceById(((HttpDevice) v.getValue()).id);
                } else {
                    fetchDeviceStatus(httpDevice.id);
                }
            }
        }
    }

    private void fetchDeviceStatus(String deviceId) {
        // Status errors are retried up to 10 times, each result is delayed 5 s, and only status
        // code 200 leads to a snapshot URL request. Any other status passes an empty URL on, so
        // onImageLoaded still runs and the countdown is cancelled.
        addSubscription(new CameraSnapshotStatusSource(deviceId)
                .execute()
                .retry(10L)
                .delay(5L, TimeUnit.SECONDS)
                .map(o -> o.statusCode == 200)
                .flatMap(data -> {
                    if (data) {
                        return new CameraSnapshotUrlSource(deviceId).execute();
                    } else {
                        return Observable.just("");
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(url -> onImageLoaded(deviceId, url), error -> onFetchError(error)));
    }

    private void onImageLoaded(String deviceId, String image) {
        // deviceId is set here, so a later onViewResumed shows the stored image instead of starting
        // detection again.
        this.imageUrl = image;
        this.deviceId = deviceId;
        // The view is touched only while started, yet the countdown is cancelled in both cases.
        if (isStarted()) {
            presenterView.showCameraImage(image);
        }
        cancelCountdown();

    }

    private void onFetchError(Throwable e) {
        showLoadError(e);
    }

    private void addDevice(HttpDevice device) {
        // A parent id other than null, empty or "0" marks a child, so the lookup repeats for the
        // parent; e.g. parentId "5" fetches device 5, and if that one has parentId "0" its dialog
        // opens.
        if (device.parentId != null && !device.parentId.isEmpty() && !device.parentId.equals("0")) {
            fetchDeviceById(device.parentId);
        } else {
            // The security argument is null here, unlike the broadcast path in addAddedDevice.
            wizardActions.onDialog(device.id, device.name, device.categoryNum, device.subcategoryNum, null, false);
        }
    }

    private void handleDeviceIds(List<String> devices) {
        // The first emission after a start without known ids only records the ids that already
        // exist (none on a controller without devices), so they serve as the baseline; later
        // emissions are treated as new devices.
        if (baselinePending) {
            baselinePending = false;
            pairedDeviceIds.addAll(devices);
        } else {
            if (devices != null && !devices.isEmpty()) {
                // Only the first id of a non-empty list is handled; further ids in the same
                // emission are ignored.
                String zwId = devices.get(0);
                if (zwId != null) {
                    lookupStarted = true;
                    // The three listed model codes go through user data lookup and the add dialog;
                    // any other case goes to snapshot polling.
                    if (stepItem != null && (stepItem.pkDevice.equalsIgnoreCase("1046") || stepItem.pkDevice.equalsIgnoreCase("1048") || stepItem.pkDevice.equalsIgnoreCase("1050"))) {
                        fetchDeviceById(zwId);
                    } else {
                        fetchDeviceStatus(zwId);
                    }
                }
            }
        }
    }

    private kotlin.Unit addAddedDevice(DeviceAdded model) {
        // Only a null or empty parent id opens the dialog; broadcasts for child devices are
        // dropped.
        if (model.getParentDeviceId() == null || model.getParentDeviceId().isEmpty()) {
            wizardActions.onDialog(model.get_id(), model.getName(), model.categoryId(), model.subCategoryId(), model.getSecurity(), false);
        }
        return null;
    }

    void subscribeUserData() {
        // The subscription is kept in userDataSubscription so repeated resumes do not start a
        // second user data stream while one is active.
        if (!RxJavaUtils.isSubscribed(userDataSubscription)) {
            addSubscription(userDataSubscription = new CurrentUserDataLoader()
                    .execute()
                    .subscribe(this::handleDeviceList, this::showLoadError));
        }
    }

    // Sends the wizard back to step 7 when the timer runs out
    protected void startStepRestartCountdown(int seconds) {
        // Cancelling the old timer keeps only one restart countdown alive, so each resume restarts
        // the full period.
        if (countdownTimer != null) countdownTimer.cancel();
        // Seconds become milliseconds with 1 s ticks, e.g. 60 gives 60000 ms; ticks do nothing and
        // only onFinish acts.
        countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // A finish while the step is stopped sends nothing.
                if (isStarted()) {
                    wizardActions.onAction(new VeraWizardCommandAction(false, VeraWizardCommandAction.WizardCommandActionType.ACTION_GO_TO_STEP.name(), stepNumber));
                }
            }
        }.start();
    }

    public String getMac () {
        // The step's serial number is used as the MAC; null when stepItem or its serial number is
        // missing or empty, which makes handleDeviceList match nothing.
        return stepItem != null && stepItem.serialNumber != null && !stepItem.serialNumber.isEmpty() ? stepItem.serialNumber : null;
    }


    @Override
    public void refreshDevice() {
        // Uses the deviceId stored by onImageLoaded or restoreState.
        fetchDeviceById(deviceId);
    }

    @Override
    public SavedState saveState() {
        // pairedDeviceIds is passed as is, not copied.
        return new Template7Presenter.SavedState(deviceId, imageUrl, pairedDeviceIds);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Injection runs on every resume, before the listener registration below that needs
        // cameraStatusSource.
        DependencyProvider.instance.getInjector().inject(this);
        // No device found yet: start both watchers and the general timeout; otherwise only the
        // stored image is shown.
        if (deviceId == null) {
            subscribeUserData();
            subscribePairedIds();
            // The listed models and special ids skip the general timeout; minutes are turned into
            // seconds, so 2 minutes become 120.
            if (countDownTimer == null && !stepItem.pkDevice.equals("1048") && !stepItem.pkDevice.equals("1046")
                    && !stepItem.pkDevice.equals("1050") && !stepItem.pkDevice.equals("99999") && !stepItem.pkDevice.equals("99998")
                    && !stepItem.pkDevice.equals("99997")) {
                startCountdown(WizardStepTimeouts.getProtocolCode(DeviceProtocol.IP) * 60);
            }
        } else {
            presenterView.showCameraImage(imageUrl);
        }
        // Ids in HIGH_ID_CODES also get a 60 s restart countdown.
        if (DeviceConstants.HIGH_ID_CODES.contains(stepItem.pkDevice)) {
            startStepRestartCountdown(60);
        }

        // Detection starts on each resume unless a new id has already been handled.
        startCameraCheck();
        if (ControllerUtils.isOnNewFirmware()) {
            // Each broadcast is routed through Template7DeviceAddedHandler to onDeviceAdded.
            addDisposable(
                    cameraStatusSource.registerDeviceAddedListener(new Template7DeviceAddedHandler(this))
            );
        }
    }

    protected void subscribePairedIds() {
        if (!RxJavaUtils.isSubscribed(lookupSubscription)) {
            // Baseline mode is on only when no ids are known, as on a first start; restored ids
            // serve as the baseline directly, so the first emission is already checked for new
            // devices.
            baselinePending = pairedDeviceIds.isEmpty();
            addSubscription(lookupSubscription = new LuStatusListSource(pairedDeviceIds)
                    .execute()
                    .subscribe(this::handleDeviceIds, this::showLoadError));
        }
    }
}
