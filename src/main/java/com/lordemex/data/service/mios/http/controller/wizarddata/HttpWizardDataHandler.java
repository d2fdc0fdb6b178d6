/*
 * Provides the wizard catalog and per-kit-device wizard steps. Both are fetched as JSON through
 * ControllerRequests, decoded, filtered and cached in memory. The two caches are tied to the last
 * firmware version seen, and validateFirmwareVersion empties both when a different version
 * arrives. getWizardData asks the controller for its version, then serves the cached catalog or
 * downloads it and keeps only the kit devices whose protocol the phone supports. getWizardSteps
 * serves cached steps per kit device or fetches them, falling back to kit device "1", and reduces
 * the result to the "mobile" wizard.
 */
package com.lordemex.data.service.mios.http.controller.wizarddata;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.WizardDataProvider;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitTextContent;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Step;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Wizard;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.WizardArrayItem;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitList;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class HttpWizardDataHandler implements WizardDataProvider {
    private final static String WIZARD_EMPTY = "Wizard is empty";
    public static final String EZVIZ_CAMERA = "VISTA_CAM_702";
    public static final String EZLO_VIDEO_BOX_PK_KITDEVICE = "1045";

    /**
     * The filtered catalog. It is null until the first successful download and after clearCache.
     */
    private HttpWizardData httpWizardData;
    /**
     * Steps cache keyed by pkKitDevice. It holds the filtered result and is emptied on a firmware
     * change.
     */
    private final HashMap<String, HttpWizardSteps> wizardSteps;
    /**
     * Starts as "", so the first real version counts as a change and gets recorded.
     */
    private String firmwareVersion;
    private final DataDecoder<HttpWizardData> dataDecoder;
    private final DataDecoder<HttpWizardSteps> stepsDecoder;
    private final ControllerRequests controllerRequests;

    public HttpWizardDataHandler(ControllerRequests controllerRequests, DataDecoder<HttpWizardData> dataDecoder, DataDecoder<HttpWizardSteps> stepsDecoder) {
        wizardSteps = new HashMap<>();
        firmwareVersion = "";
        this.dataDecoder = dataDecoder;
        this.stepsDecoder = stepsDecoder;
        this.controllerRequests = controllerRequests;
    }

    @Override
    public Observable<HttpWizardData> getWizardData(String firmwareVersion, String language, List<String> phoneProtocols) {
        // The firmwareVersion argument is not used. The version reported by the controller drives
        // cache validation instead.
        return Injection.provideController().getControllerConnectionService()
                .executeControllerRequest(ControllerRequests::getFirmwareVersion)
                .flatMap(version -> getHttpWizardData(version, language, phoneProtocols));
    }

    @Override
    public Observable<HttpWizardData> getWizardCachedData() {
        return httpWizardData != null ? Observable.just(httpWizardData) :
                Observable.error(new RuntimeException(WIZARD_EMPTY));
    }

    @Override
    public Observable<HttpWizardSteps> getWizardSteps(String language, String widget, String pkKitDevice, String pkOem) {
        // The field itself is passed here, so this call compares the stored version with itself
        // and does not clear the caches.
        validateFirmwareVersion(firmwareVersion);
        // The cache is checked when this method is called, not on subscription. If the request for
        // pkKitDevice fails, the request for kit device "1" is used instead. Its result is still
        // cached under the requested pkKitDevice.
        return wizardSteps.containsKey(pkKitDevice) ? Observable.just(wizardSteps.get(pkKitDevice)) : (
                controllerRequests.getWizardSteps(widget, pkKitDevice)
                        .onErrorResumeNext(controllerRequests.getWizardSteps(widget, "1"))
                        .map(wizardJson -> new Decoder<>(stepsDecoder).decode(wizardJson))
                        .map(wizardSteps -> {
                            // filterSteps changes the decoded object in place. The stored copy is
                            // also the one emitted, so later cache hits return the same instance.
                            this.wizardSteps.put(pkKitDevice, filterSteps(wizardSteps, pkKitDevice));
                            return this.wizardSteps.get(pkKitDevice);
                        })
                        .doOnError(Timber::d)
        );
    }

    @Override
    public Observable<HttpWizardSteps> getWizardStepsCachedData(String widget) {
        // Uses the widget value as the key into the steps cache. It emits an error when nothing is
        // stored under it.
        return wizardSteps.containsKey(widget) ? Observable.just(wizardSteps.get(widget)) :
                Observable.error(new RuntimeException(WIZARD_EMPTY));
    }

    //region Utitlity Methods

    @Override
    public Observable<StarterKitList> getOemStarterKits(String controllerId) {
        // This provider has no OEM starter kits, so the call fails every time with the
        // empty-wizard error.
        return Observable.error(new RuntimeException(WIZARD_EMPTY));
    }

    private void changeStepToDetectCameraEzviz(final String pkKitDevice, final WizardArrayItem wizardArrayItem) {
        // Only kit device "1046" is changed. The first step with template 7 gets stepCount 4 and
        // an extra text entry with a waiting message. The break stops after that one step. Because
        // the filtered steps are cached, this runs once per fetch.
        if (pkKitDevice.equalsIgnoreCase("1046")) {
            for (final Step step : wizardArrayItem.wizard.steps) {
                if (step.template == 7) {
                    step.stepCount = 4;
                    step.textContent.add(
                            new KitTextContent(0,
                                    EZVIZ_CAMERA,
                                    EZVIZ_CAMERA,
                                    Collections.singletonList(
                                            new Text("ui8_ezviz_camera_waiting_message",
                                                    "The camera is in pairing status. Please wait a few minutes until the camera is successfully paired with the controller.")
                                    )
                            )
                    );

                    break;
                }
            }
        }
    }

    private Observable<HttpWizardData> getHttpWizardData(String fw_version, String language, List<String> phoneProtocols) {
        // Validating first means a new version clears a stale catalog before the cache is checked.
        validateFirmwareVersion(fw_version);
        return httpWizardData != null ? Observable.just(httpWizardData) : getDataFromServer(language, phoneProtocols);
    }

    private Observable<HttpWizardData> getDataFromServer(String language, List<String> phoneProtocols) {
        return controllerRequests.getWizardData(language)
                .map(wizardJson -> cacheWizardData(wizardJson, phoneProtocols));
    }

    private boolean isKitDeviceValid(List<String> phoneProtocols, KitDevice kitDevice) {
        // The kit device with this key is always dropped. Any other is kept only if its protocol
        // is in phoneProtocols: with ["A"], a kit using "A" stays and one using "B" goes.
        if (EZLO_VIDEO_BOX_PK_KITDEVICE.equals(kitDevice.pkKitDevice)) {
            return false;
        }
        return phoneProtocols.contains(kitDevice.protocol);
    }

    private HttpWizardSteps filterSteps(HttpWizardSteps httpWizardSteps, String pkKitDevice) {
        final List<WizardArrayItem> items = httpWizardSteps.wizards;
        // The first item whose type is exactly "mobile" becomes the single wizard, and the wizards
        // list is set to null. If there is no such item, the object is returned unchanged with its
        // list intact.
        if (items != null && !items.isEmpty()) {
            for (final WizardArrayItem wizardList : httpWizardSteps.wizards) {
                if (wizardList.type != null && wizardList.type.contentEquals("mobile")) {
                    changeStepToDetectCameraEzviz(pkKitDevice, wizardList);

                    httpWizardSteps.wizard = new Wizard(
                            wizardList.wizard.name,
                            wizardList.wizard.countableSteps,
                            wizardList.wizard.deleteStep,
                            wizardList.wizard.steps
                    );
                    httpWizardSteps.wizards = null;
                    break;
                }
            }
        }
        return httpWizardSteps;
    }

    private HttpWizardData filterWizardData(final List<String> phoneProtocols, final HttpWizardData httpWizardData) {
        // Runs synchronously over the in-memory list and returns a new HttpWizardData with the
        // original categories. A null decode result fails inside the map, and the exception is
        // rethrown to the caller's map in getDataFromServer.
        return Observable.just(httpWizardData)
                .map(wizardData -> {
                    final List<KitDevice> kitDevices = Observable.from(wizardData.kitDevices)
                            .filter(kitDevice -> isKitDeviceValid(phoneProtocols, kitDevice))
                            .toList()
                            .toBlocking()
                            .first();

                    return new HttpWizardData(wizardData.categories, kitDevices);
                })
                .toBlocking()
                .first();
    }

    private HttpWizardData cacheWizardData(String jsData, List<String> phoneProtocols) {
        // The cache is assigned only after decoding and filtering succeed.
        this.httpWizardData = filterWizardData(
                phoneProtocols,
                new Decoder<>(dataDecoder).decode(jsData)
        );
        return this.httpWizardData;
    }

    private void validateFirmwareVersion(final String firmwareVersion) {
        // TextUtils.equals treats two nulls as equal. For example, stored "1.7" and incoming "1.8"
        // clear both caches, then "1.8" is stored.
        if (!TextUtils.equals(firmwareVersion, this.firmwareVersion)) {
            clearCache();

            this.firmwareVersion = firmwareVersion;
        }
    }

    private void clearCache() {
        this.httpWizardData = null;
        this.wizardSteps.clear();
    }
    //endregion

    private static class Decoder<T> {

        private final DataDecoder<T> dataDecoder;

        Decoder(DataDecoder<T> dataDecoder) {

            this.dataDecoder = dataDecoder;
        }

        /**
         * Parses the text into an ObjectNode and hands it to the wrapped decoder. A parse
         * IOException is printed and yields null, which callers pass on unchecked.
         */
        public T decode(String jsonData) {
            try {
                final ObjectNode objectNode = Json.get().fromJson(jsonData, ObjectNode.class);
                return this.dataDecoder.decode(objectNode);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
