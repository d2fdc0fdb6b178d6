/*
 * Loads wizard data, keeps only the named devices in the security camera category, sorts them by
 * name and pushes them to the view. The loaded list is cached in the devices field. On resume, a
 * cached list is shown directly, and a load starts only when the cache is null. Results and errors
 * reach the view only while the presenter is started, but a successful result is cached either way
 * and shown on the next resume.
 */
package com.prilenia.ui8.adddevice.cameratype;

import static com.lordemex.data.utils.RxUtils.applySchedulers;
import static java.util.Collections.emptyList;
import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;
import static rx.Observable.from;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.domain.setup.WizardDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraTypePresenterImpl extends BasePresenter<CameraTypeView> implements CameraTypePresenter {

    /**
     * Null until a load succeeds, and a null value is what makes onViewResumed start a load; a
     * failed load leaves it null, so the next resume tries again.
     */
    private List<KitDevice> devices;
    private final boolean enabled;
    private final String oemName;
    private final String environment;
    private final int wizardVersion;
    private final String firmwareLanguage;

    CameraTypePresenterImpl(final CameraTypeView view, final String oemName, final String firmwareLanguage, final String environment, final int wizardVersion) {
        super(view);
        final ControllerUtils controllerUtils = ControllerUtils.INSTANCE;
        // Read once at construction and passed to every data source this presenter creates.
        this.enabled = controllerUtils.isOnNewFirmware();
        this.oemName = oemName;
        this.environment = environment;
        this.wizardVersion = wizardVersion;
        this.firmwareLanguage = firmwareLanguage;
    }

    // Falls back to category id "80" when no security camera category is present
    private static String findCameraCategoryId(final HttpWizardData data) {
        // Case is ignored when matching the code, and if several categories carry it, the first
        // one wins.
        return from(data.categories)
                .filter(category -> category.categoryCode.equalsIgnoreCase("DEVICE_WIZARD_SECURITY_CAMERAS"))
                .map(category -> category.categoryId)
                .toBlocking()
                .firstOrDefault("80");
    }

    private static boolean hasText(final Text text) {
        return nonNull(text) && nonNull(text.text);
    }

    private static List<KitDevice> filterDevices(final HttpWizardData data) {
        final List<KitDevice> devices;
        if (nonNull(data.kitDevices)) {
            final String categoryId = findCameraCategoryId(data);
            // The hasText check ensures every kept device has non-null name text, which
            // DeviceNameComparator relies on; a device in the camera category with a null name or
            // null text is dropped.
            devices = from(data.kitDevices).filter(device -> categoryId.equals(device.pkDeviceWizardCategory) && hasText(device.name)).toList().toBlocking().firstOrDefault(emptyList());
            // The list is sorted once per load, so the cached list is already in name order when
            // it is re-shown on resume.
            Collections.sort(devices, DeviceNameComparator.INSTANCE);
        } else {
            // A missing kitDevices list yields an empty result, which the view shows as no rows
            // and which still counts as loaded.
            devices = emptyList();
        }
        return devices;
    }

    private void onDevicesLoaded(final HttpWizardData data) {
        // Stored before the started check, so a result that arrives while the view is paused is
        // not lost.
        this.devices = filterDevices(data);
        if (isStarted()) {
            presenterView.showDevices(devices);
            presenterView.setLoading(false);
        }
    }

    private void onLoadError(final Throwable throwable) {
        // The devices field stays as it was, so if no load has succeeded yet, the next resume
        // reloads.
        if (isStarted()) {
            presenterView.showDevices(emptyList());
            presenterView.setLoading(false);
        }
    }

    @Override
    public void handle(final KitDevice device) {
        presenterView.openDevice(device);
    }

    @Override
    public void refresh() {
        // The loading indicator is only set on a started view, but the request runs either way.
        if (isStarted()) {
            presenterView.setLoading(true);
        }
        // A new data source is built for each refresh from the values captured in the constructor,
        // with an empty list and false as fixed arguments.
        final WizardDataSource wizardDataSource = new WizardDataSource(oemName, firmwareLanguage, environment, wizardVersion, new ArrayList<>(), enabled, false);
        // Added to the base presenter's subscriptions; success goes to onDevicesLoaded and failure
        // to onLoadError.
        addSubscription(
            wizardDataSource.execute()
                .compose(applySchedulers())
                .subscribe(this::onDevicesLoaded, this::onLoadError)
        );
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (isNull(devices)) {
            refresh();
        } else {
            // The cached list is sent again on every resume, and loading is cleared in case the
            // view was left showing the loading state.
            presenterView.showDevices(devices);
            presenterView.setLoading(false);
        }
    }
}
