/*
 * Presents the add-device list and reacts to a chosen device. On resume it shows the constructor's
 * kit devices, or catalog devices when the permission filter is on and permission 1800 is missing;
 * both pass through filterAndShowDevices. That method also replaces the stored kitDevices, which
 * openWizardForDevice later searches by id. A tap loads wizard steps, then opens either the full
 * wizard or a dialog depending on hasWizards.
 */
package com.prilenia.ui8.adddevice.ui;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.kit.AdditionalDevices;
import com.prilenia.ui8.adddevice.wizard.AddDevicePresenter;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.setup.PreloadedStepsSource;
import com.lordemex.domain.setup.WizardStepsSource;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class DevicePresenter extends BasePresenter<AddDeviceNavigator> implements AddDeviceListener {

    private final List<VideoUrlResponse> videoTutorials;
    private final List<KitDevice> kitDevices;
    private final boolean permissionFilter;
    private final boolean isDefaultLocale;
    private final String firmwareLanguage;
    private final String oemName;
    private final String environment;
    private final int wizardVersion;

    protected DevicePresenter(
            final AddDeviceNavigator presenterView,
            final List<VideoUrlResponse> videoTutorials,
            final List<KitDevice> kitDevices,
            final boolean permissionFilter,
            final String firmwareLanguage,
            final String oemName,
            final String environment,
            final int wizardVersion) {
        super(presenterView);
        this.videoTutorials = videoTutorials;
        this.kitDevices = kitDevices;
        this.permissionFilter = permissionFilter;
        // Taken from the controller's new-firmware check and passed on to WizardStepsSource.
        this.isDefaultLocale = ControllerUtils.INSTANCE.isOnNewFirmware();
        this.firmwareLanguage = firmwareLanguage;
        this.oemName = oemName;
        this.environment = environment;
        this.wizardVersion = wizardVersion;
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (permissionFilter) {
            if (PermissionChecker.hasPermission(1800)) {
                filterAndShowDevices(kitDevices);
            } else {
                loadCatalogDevices();
            }
        } else {
            filterAndShowDevices(kitDevices);
        }
    }

    @Override
    public void handle(DeviceItem deviceItem) {
        String deviceType = deviceItem.id;
        UseCase<HttpWizardSteps> wizardStepsUseCase;
        // Additional devices use locally loaded steps. Every other device type fetches its steps
        // using the item's protocol and the locale and version settings.
        if (AdditionalDevices.containsDevice(AdditionalDevices.loadAdditionalDevices(), deviceType)) {
            wizardStepsUseCase = new PreloadedStepsSource(AdditionalDevices.loadWizardSteps(deviceType));
        } else {
            wizardStepsUseCase = new WizardStepsSource(
                    deviceType,
                    oemName,
                    firmwareLanguage,
                    environment,
                    wizardVersion,
                    deviceItem.protocol,
                    isDefaultLocale);
        }
        // hasWizards turns the loaded steps into the choice between the full wizard and the
        // dialog. Failures show the generic bad-data message.
        addSubscription(executeUseCaseWithLoading(wizardStepsUseCase, true)
                .map(AddDevicePresenter::hasWizards)
                .subscribe(advanced -> openWizardForDevice(deviceType, advanced), this::showLoadError));
    }

    private void loadCatalogDevices() {
        // Takes the first catalog result (its sources never complete), flattens it, then copies
        // each entry into a KitDevice.
        DeviceCatalog.getAvailableDevices().first().flatMap(Observable::from).map(
                d -> new KitDevice(d.pkKitDevice, d.manufacturer, d.model, d.name, d.pkDeviceWizardCategory, d.protocol, d.plugin, d.deviceFile)
        ).toList().compose(RxUtils.applySchedulers()).subscribe(this::onKitDevicesLoaded, this::onLoadError);
    }

    private void onKitDevicesLoaded(List<KitDevice> kitDevices) {
        filterAndShowDevices(kitDevices);
        showProgressBar(false);
    }

    private void onLoadError(Throwable error) {
        showLoadError(error);
        showProgressBar(false);
    }

    private void openWizardForDevice(String deviceType, boolean advanced) {
        // If the view has stopped, the result is dropped.
        if (!isStarted()) return;

        WizardParameters parameters = null;
        // Looks up the tapped id in the stored list, and the first match wins. A protocol string
        // such as "2" becomes DeviceProtocol.fromOrdinal(2), while a non-numeric one becomes
        // ordinal 0. Tutorials are matched by the numeric device id or by model.
        for (KitDevice kit : kitDevices) {
            if (kit.pkKitDevice.equals(deviceType)) {
                parameters = new WizardParameters(
                        deviceType,
                        kit.model,
                        DeviceProtocol.fromOrdinal(ParseUtils.safeParseInteger(kit.protocol, 0)),
                        VideoLinkUtils.filterByDeviceOrModel(videoTutorials, ParseUtils.safeParseInteger(deviceType, 0), kit.model),
                        kit.plugin,
                        kit.deviceFile, null);
                break;
            }
        }
        // An id missing from the stored list shows the load error instead of opening anything.
        if (parameters == null) {
            showLoadError(new RuntimeException("The wizard parameters can't be null"));
        } else if (advanced) {
            presenterView.navigateToWizard(parameters);
        } else {
            presenterView.showWizardDialog(parameters);
        }
    }

    private void showLoadError(Throwable e) {
        showMessage(R.string.bad_data_packet);
        Timber.i(e);
    }

    // Keeps only devices that have a wizard category and do not use protocol "5".
    private void filterAndShowDevices(List<KitDevice> kitDevices) {
        if (isStarted()) {
            // Example: a device with protocol "5", or one with a null wizard category, is dropped.
            // toList emits a list even for empty input.
            List<KitDevice> filteredDevices = (List) Observable.just(kitDevices).flatMap(Observable::from)
                    .filter(d -> d.pkDeviceWizardCategory != null)
                    .filter(d -> !"5".equals(d.protocol))
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
            // Stores the shown list so later taps resolve against exactly these devices, including
            // devices loaded from the catalog.
            this.kitDevices.clear();
            this.kitDevices.addAll(filteredDevices);
            presenterView.showKitDevices(filteredDevices);
        }
    }
}
