/*
 * Drives the SmartStart scan screen. It turns a scanned code into a device DSK, rejects codes that
 * fail validation or match a device already provisioned on the hub, and publishes either the found
 * device or an error as LiveData. The existing provisioning list is fetched once at construction
 * and cached in provisioningData, and scanCode compares each new DSK against that cache.
 * loadWizardSteps separately fetches setup wizard steps and emits wizard parameters with the first
 * step's id. Loading is reported two ways: setIsLoading from the base class around network calls,
 * and the separate loading LiveData set only through setLoading.
 */
package com.prilenia.uipro.smartstart.scan;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.setup.WizardStepsSource;
import com.lordemex.domain.qrcode.QrCodeParser;
import com.lordemex.domain.smartstart.DskFromCodeUseCase;
import com.lordemex.domain.smartstart.SmartStartProvisioningUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import timber.log.Timber;

public final class ScanViewModel extends BaseViewModel {

    /**
     * Returns a Single whose value scanCode treats as a list of integers, which is the device DSK.
     */
    private final DskFromCodeUseCase scanCodeUseCase;
    private final SmartStartProvisioningUseCase devicesListUseCase;
    /**
     * Screens codes before any network call, checking checksum validity first and then whether the
     * code is of the zero type.
     */
    private final QrCodeParser deviceCodeManager;
    private final AppRxSchedulers rxSchedulers;

    private final SingleLiveEvent<Unit> restartScanEvent;
    private final SingleLiveEvent<SmartStartDataHolder> deviceFoundEvent;
    /**
     * Title and message of the error to show
     */
    private final MutableLiveData<Pair<String, String>> errorMessage;
    private final MutableLiveData<Boolean> loading;
    /** Used to check if device was previously added */
    private final MutableLiveData<SmartStartProvisioning> provisioningData;

    /**
     * These four values are read from resources once in the constructor and passed unchanged to
     * WizardStepsSource on every loadWizardSteps call.
     */
    private final String oemName;
    private final String firmwareLanguage;
    private final String environment;
    private final int wizardVersion;

    /**
     * Carries the wizard parameters together with the id of the first wizard step.
     */
    private final SingleLiveEvent<Pair<WizardParameters, Integer>> wizardParamsEvent;

    public ScanViewModel(final Application application, final DskFromCodeUseCase scanCodeUseCase,
                         final SmartStartProvisioningUseCase devicesListUseCase,
                         final QrCodeParser deviceCodeManager,
                         final AppRxSchedulers rxSchedulers) {
        super(application);
        this.scanCodeUseCase = scanCodeUseCase;
        this.devicesListUseCase = devicesListUseCase;
        this.deviceCodeManager = deviceCodeManager;
        this.rxSchedulers = rxSchedulers;
        this.restartScanEvent = new SingleLiveEvent<>();
        this.deviceFoundEvent = new SingleLiveEvent<>();
        this.errorMessage = new MutableLiveData<>();
        // Starts with no value, so the first setLoading call always posts, whether it passes true
        // or false.
        this.loading = new MutableLiveData<>();
        this.provisioningData = new MutableLiveData<>();
        this.oemName = getString(R.string.kitDeviceOemName);
        this.firmwareLanguage = getString(R.string.firmware_language);
        this.environment = getString(R.string.environment);
        this.wizardVersion
                = getResources().getInteger(R.integer.wizardVersion);
        this.wizardParamsEvent = new SingleLiveEvent<>();
        // Runs last because its callback writes provisioningData, which must already exist. Until
        // its result arrives, scans find no duplicates.
        this.loadProvisioning();
    }

    public static MutableLiveData getProvisioningData(final ScanViewModel viewModel) {
        return viewModel.provisioningData;
    }

    /**
     * Lets the local handler classes in scanCode resolve strings through the view model.
     */
    public static String getStringResource(final ScanViewModel viewModel, final int resId) {
        return viewModel.getString(resId);
    }

    private void loadProvisioning() {
        final class ProvisioningObserver extends Lambda implements Function1 {
            public final void onProvisioning(SmartStartProvisioning it) {
                // postValue lets the cache be filled from whichever thread the use case delivers
                // on, and getValue sees the value only after the main thread applies it.
                ScanViewModel.this.provisioningData.postValue(it);
            }

            @Override
            public Object invoke(Object provisioning) {
                onProvisioning((SmartStartProvisioning) provisioning);
                return Unit.INSTANCE;
            }

            ProvisioningObserver() { super(1); }
        }
        // A failed fetch is only logged and leaves provisioningData empty, so later duplicate
        // checks never match.
        this.safeSubscribe(
                this.devicesListUseCase.execute(),
                new ProvisioningObserver(),
                ScanErrorLogFunction.instance
        );
    }

    /**
     * Paired with stopLoading through doFinally, so loading brackets the DSK lookup whether it
     * succeeds, fails or is disposed.
     */
    private static void startLoading(final ScanViewModel viewModel, final Disposable disposable) {
        viewModel.setIsLoading(true);
    }

    private static void stopLoading(final ScanViewModel viewModel) {
        viewModel.setIsLoading(false);
    }

    public final void restartScan() {
        this.restartScanEvent.setValue(Unit.INSTANCE);
    }

    public final SingleLiveEvent<SmartStartDataHolder> getDeviceFoundEvent() {
        return this.deviceFoundEvent;
    }

    public final SingleLiveEvent<Unit> getRestartScanEvent() {
        return this.restartScanEvent;
    }

    public final MutableLiveData<Pair<String, String>> getErrorMessage() {
        return this.errorMessage;
    }

    public final SingleLiveEvent<Pair<WizardParameters, Integer>> getWizardParams() {
        return this.wizardParamsEvent;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Handles one scanned code along three exclusive paths. A failed checksum posts the "cannot
     * identify device" error. A zero-type code only sets the loading flag, with no lookup. Any
     * other code is turned into a DSK and checked against the cached provisioning list before a
     * device is reported.
     */
    public final void scanCode(final String code) {

        if (!this.deviceCodeManager.isValidChecksum(code)) {

            this.postError(
                    this.getString(R.string.ui8_cannot_identify_device),
                    this.getString(R.string.ui8_cannot_identify_device_description)
            );

        } else if (this.deviceCodeManager.isZeroTypeCode(code)) {

            // No DSK lookup runs on this path, and loading stays true until a caller passes false
            // to setLoading.
            this.setLoading(true);

        } else {

            final ScanViewModel viewModel = this;
            Single dskSingle = this.scanCodeUseCase.execute(code)
                    .doOnSubscribe(disposable -> startLoading(viewModel, disposable))
                    .doFinally(() -> stopLoading(viewModel));

            // Receives the DSK list, posts the "already added" error if any provisioned device has
            // the same DSK, and otherwise reports a new device holding only that DSK.
            final class DuplicateCheckHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object dsk) {
                    invoke((List<Integer>)dsk);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<Integer> list) {

                    boolean duplicateFound = false;
                    // Read at the moment the DSK arrives, so if the provisioning fetch has not
                    // finished or has failed, this is null and the code counts as new.
                    SmartStartProvisioning provisioning = ScanViewModel.this.provisioningData.getValue();

                    if (provisioning != null) {
                        Iterable devices = provisioning.getProvisioning();

                        if (devices != null) {
                            Iterator iterator = devices.iterator();

                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                SmartStartDevice device = (SmartStartDevice)iterator.next();
                                int[] deviceDsk = device.getDsk();
                                // Compares element by element after converting the list to an int
                                // array. For example, a provisioned [1, 2, 3] matches a scanned
                                // [1, 2, 3] but not [1, 2] or [3, 2, 1]. A device with a null DSK
                                // never matches.
                                boolean flag = deviceDsk != null
                                        && Arrays.equals(deviceDsk, CollectionsKt.toIntArray(list));

                                // Stops at the first match, since one match is enough.
                                if (flag) {
                                    duplicateFound = true;
                                    break;
                                }
                            }
                        }
                    }

                    // If device was previously added
                    if (duplicateFound) {

                        ScanViewModel.this.postError(
                                ScanViewModel.getStringResource(ScanViewModel.this, R.string.ui8_device_already_added),
                                ScanViewModel.getStringResource(ScanViewModel.this, R.string.ui8_device_already_added_description)
                        );

                    } else if (ScanViewModel.this.getDeviceFoundEvent().getValue() == null) {

                        // Reached only while deviceFoundEvent holds no value, and the new holder
                        // carries just the DSK, with its other four fields null.
                        ScanViewModel viewModel = ScanViewModel.this;
                        int[] dskValues = CollectionsKt.toIntArray(list);
                        viewModel.postDeviceFound(new SmartStartDataHolder(dskValues, null, null, null, null));
                    }
                }

                DuplicateCheckHandler() { super(1); }
            }
            final class ScanErrorHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object object) {
                    invoke((Throwable)object);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable error) {

                    // Any failure of the DSK lookup, whatever its cause, is reported as a device
                    // without SmartStart support, and the cause goes only to the debug log.
                    Timber.d(Intrinsics.stringPlus("Error code: ", error.getMessage()));

                    ScanViewModel.this.postError(
                            ScanViewModel.getStringResource(ScanViewModel.this, R.string.ui8_device_doesnt_support_smart_start),
                            ScanViewModel.getStringResource(ScanViewModel.this, R.string.ui8_make_sure_you_used_correct_qr_code)
                    );
                }

                ScanErrorHandler() { super(1); }
            }

            this.safeSubscribe(
                    dskSingle,
                    new DuplicateCheckHandler(),
                    new ScanErrorHandler()
            );
        }
    }

    /**
     * Fetches wizard steps and emits parameters for a Z-Wave setup that starts at the first step.
     * Loading turns on before the request and turns off in either handler.
     */
    public final void loadWizardSteps() {
        this.setIsLoading(true);

        rx.Observable<HttpWizardSteps> stepsStream = (new WizardStepsSource(
                "1", this.oemName, this.firmwareLanguage, this.environment,
                this.wizardVersion, "1", ControllerUtils.isOnNewFirmware()
        )).execute();

        // The source yields an RxJava 1 observable, which is converted to RxJava 2. Work then runs
        // on the network scheduler and delivery happens on the main scheduler, which the setValue
        // in onSteps needs.
        Observable wizardSteps = ObservableConvertersKt.toV2Observable2(stepsStream)
                .subscribeOn(this.rxSchedulers.getNetwork())
                .observeOn(this.rxSchedulers.getMain());

        final class WizardStepsHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object steps) {
                onSteps((HttpWizardSteps) steps);
                return Unit.INSTANCE;
            }

            public final void onSteps(HttpWizardSteps it) {
                ScanViewModel.this.setIsLoading(false);

                List<VideoUrlResponse> list = VideoLinkUtils.filterByDeviceOrModel(
                        new ArrayList<>(),
                        ParseUtils.safeParseInteger("1", 0),
                        null
                );

                WizardParameters parameters = new WizardParameters("1",
                        null,
                        DeviceProtocol.Z_Wave,
                        list,
                        null,
                        "",
                        null
                );
                // Expects at least one wizard step, because get(0) on an empty step list throws
                // IndexOutOfBoundsException. Each emission sets the event again, so an observable
                // that emits several times posts several parameter pairs.
                ScanViewModel.this.getWizardParams().setValue(TuplesKt.to(parameters, it.wizard.steps.get(0).id));
            }

            WizardStepsHandler() { super(1); }
        }
        final class WizardErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object error) {
                invoke((Throwable)error);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                // Failures only clear loading, with no error posted and wizardParamsEvent left
                // untouched.
                ScanViewModel.this.setIsLoading(false);
            }

            WizardErrorHandler() { super(1); }
        }
        this.safeSubscribe(wizardSteps, new WizardStepsHandler(), new WizardErrorHandler());
    }

    public final void postDeviceFound(final SmartStartDataHolder dataHolder) {
        // postValue allows calls off the main thread, and if two posts come before delivery, only
        // the later one reaches observers.
        this.deviceFoundEvent.postValue(dataHolder);
    }

    public final void postError(final String title, final String message) {
        // The pair holds the title first and the message second, and postValue lets the scan
        // handlers call this from any thread.
        this.errorMessage.postValue(new Pair<>(title, message));
    }

    public final void setLoading(final boolean value) {
        // Compares against the value already applied, not against one still pending from
        // postValue. For example, with true applied, setLoading(true) does nothing while
        // setLoading(false) posts false.
        if (!Intrinsics.areEqual(this.loading.getValue(), value)) this.loading.postValue(value);
    }
}
