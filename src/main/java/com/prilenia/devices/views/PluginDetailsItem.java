/*
 * Shows one device's header in the plugins screen (icon or thermostat reading, name, battery,
 * video link, delete button) and runs the delete and unpair flows behind the delete button.
 * onFinishInflate binds the child views, and setupValues then fills them from a
 * PluginDetailsComponent. A delete click checks permissions and, on new firmware, loads gateways
 * to decide whether the Ecobee unlink dialog takes the place of deletion; deleteDevice then picks
 * a voice-assistant, controller or confirm dialog, the last worded from the scenes that use the
 * device. In the confirm dialog, Delete sends pluginRepository.updateDevice and finishes the host
 * activity, while Unpair zips wizard parameters and wizard steps and opens the add-device wizard
 * at its delete step. Subscriptions live in disposables or pendingRequest and are released when
 * the view detaches.
 */
package com.prilenia.devices.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.fragments.RefreshCallback;
import com.prilenia.core.AppUtils;
import com.prilenia.core.DeviceImageHelper;
import com.prilenia.devices.activities.PluginsActivity;
import com.prilenia.devices.components.DeviceThermostatComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.devicegroups.DeviceDeleteMessages;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.kit.AdditionalDevices;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.ecobeeunlink.EcobeeUnlinkDialog;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsDialog;
import com.prilenia.uipro.learningmode.LearningModeActivity;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateway;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateways;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.StateIcon;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.setup.PreloadedStepsSource;
import com.lordemex.domain.setup.WizardDataSource;
import com.lordemex.domain.setup.WizardStepsSource;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import timber.log.Timber;

/**
 * As a RefreshCallback, this view answers refresh by finishing the host activity rather than
 * reloading its own data.
 */
public class PluginDetailsItem extends LinearLayout implements RefreshCallback {
    /**
     * These four repositories are filled by field injection in the constructor, so they are null
     * only while field initializers run.
     */
    DeviceRepository pluginRepository;
    SceneRepository deviceRepository;
    UnitRepository unitRepository;
    EzloHubRepository gatewayRepository;

    private ImageView deviceImageView;

    private View thermostatIconView;

    private TextView thermostatTextView;

    private TextView deviceNameTextView;

    private TextView batteryTextView;

    private ImageView repeaterImageView;

    private View linkToVideoView;

    private View deleteDeviceView;

    private AlertMessageDialog currentDialog;

    /**
     * Holds only the most recent delete request; onDetachedFromWindow disposes it separately from
     * disposables.
     */
    private Disposable pendingRequest;
    /**
     * Field initializers run before the constructor body, so the view's context must itself be a
     * PluginsActivity; any other context throws ClassCastException while the view is being
     * constructed.
     */
    private final PluginsFragment pluginsFragment =
            ((PluginsActivity) getContext()).getPluginsFragment();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once at construction and passed to both wizard sources, whereas onDeleteClicked checks
     * the firmware again on every click.
     */
    private final boolean isNewPlugin = ControllerUtils.isOnNewFirmware();
    private VoiceAssistantDetailsDialog voiceAssistantDialog = null;
    private EcobeeUnlinkDialog ecobeeUnlinkDialog = null;
    private final String voiceAssistantTag = "VOICE_ASSISTANT_DIALOG";
    private final String unlinkEcobeeTag = "UNLINK_ECOBEE_DIALOG";
    public PluginDetailsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection has to happen here so the repositories exist before any click handler or
        // setupValues call can use them.
        DependencyProvider.instance.getAppComponent().injectPlugins(this);
    }

    /**
     * Caches the warning text from the first successful scene lookup; showDeviceDialog reuses it,
     * so later delete prompts skip the fetch. It is set only on success, so a failed lookup is
     * retried next time.
     */
    private String lastErrorMessage = null;

    /**
     * Error sink for the wizard zip; hiding the progress bar here undoes the showProgressBar(true)
     * from onUnpairConfirmed.
     */
    private void handleError(Throwable err) {
        pluginsFragment.showProgressBar(false);
        Timber.e(err);
    }

    /**
     * Keeps the plugin id of the last gateway whose id matches the Ecobee protocol's plugin id,
     * ignoring case. If the device's gatewayId equals that id, the Ecobee unlink dialog is shown
     * instead of the normal delete dialogs; otherwise deletion continues through deleteDevice.
     */
    private void onGatewaysLoaded(DeviceWithStaticData deviceWithStaticData, Gateways gateways) throws Exception {
        String pluginId="";
        for(Gateway gateway : gateways.getGateways())
        {
            if(gateway.getPluginId().equalsIgnoreCase(DeviceProtocol.ECOBEE.getPluginId()))
                pluginId = gateway.getPluginId();
        }
        if(pluginId.equals(deviceWithStaticData.getDevice().gatewayId))
        {
            showEcobeeUnlinkDialog();
        } else {
            deleteDevice(deviceWithStaticData);
        }
    }

    private void onDeleteClicked(DeviceWithStaticData deviceWithStaticData, View v) {
        // Without the basic permissions, the permission-denied dialog from showLoadingDialog is
        // shown and nothing is deleted.
        if(!PermissionChecker.hasAllBasicPermissions()) {
            showLoadingDialog();
            return;
        }
        // On new firmware the gateway list is needed to recognise an Ecobee-linked device. Results
        // are observed on the main thread because onGatewaysLoaded opens dialogs, and a failed
        // lookup is only logged, so no dialog appears.
        if(ControllerUtils.isOnNewFirmware()) {
            Disposable disposable = gatewayRepository
                    .getGateways()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(gatewaysResponse -> onGatewaysLoaded(deviceWithStaticData, gatewaysResponse),throwable -> Timber.e("error delete device: " + throwable.getMessage()));
            // Adding the subscription to disposables lets onDetachedFromWindow cancel a lookup
            // that is still running.
            RxSubscriptionsKt.addTo(disposable, disposables);
        } else {
            deleteDevice(deviceWithStaticData);
        }
    }

    private void onVideoLinkClicked(PluginDetailsComponent pluginDetailsComponent, View v) {
        openVideoTutorial(pluginDetailsComponent);
    }
    /**
     * Bound to the Delete button of the controller dialog, so confirming there opens learning mode
     * instead of deleting anything.
     */
    private void onLearningModeClicked(DialogInterface dialog, int which) {
        if(pluginsFragment != null) {
            pluginsFragment.startActivity(
                    LearningModeActivity.newIntent(pluginsFragment.getContext())
            );
        }
    }

    /**
     * Builds the pnp id for the wizard. It starts from the static device's pnp; if that is empty
     * and a device exists, resolveProtocolId derives "1" or "2" from the device's states; with no
     * static device it stays empty. The progress bar stays on until openAddDeviceWizard or
     * handleError hides it.
     */
    private void onUnpairConfirmed(DialogInterface dialog, int which) {
        if(pluginsFragment != null) {
            pluginsFragment.showProgressBar(true);
            String pnp = "";
            HttpDevice httpDevice = null;
            if (pluginsFragment.getStaticDevice() != null) {
                httpDevice = pluginsFragment.getStaticDevice().getDevice();
            }
            if(httpDevice != null) {
                pnp = httpDevice.pnp;
            }
            if(TextUtils.isEmpty(pnp) && httpDevice != null) {
                pnp = resolveProtocolId(httpDevice);
            }
            dialog.dismiss();
            startWizardFlow(pnp, pluginsFragment.getStaticDevice(),
                    pluginsFragment.getPluginDetailsComponent());
        }
    }

    /**
     * Shows progress and sends the delete request through startUnpair; success finishes the
     * activity, and failure hides the progress bar again.
     */
    private void onDeleteConfirmed(String deviceId,DialogInterface dialog, int which) {
        if(pluginsFragment != null) {
            pluginsFragment.showProgressBar(true);
        }
        startUnpair(deviceId);
    }

    /**
     * Receives the scenes that fetchAndShowInfo kept, which are those using this device, and turns
     * them into the dialog text.
     */
    private String buildWarningText(String deviceId,int categoryNum,List scenes) throws Exception{
        return DeviceDeleteMessages.buildDeleteWarning(getContext(), scenes, deviceId, categoryNum);
    }

    /**
     * Runs on the main thread; the warning is cached before the dialog opens so that the next
     * delete prompt can skip the scene fetch.
     */
    private void onDeviceInfoLoaded(String deviceId,int categoryNum,String warning) throws Exception{
        lastErrorMessage = warning;
        pluginsFragment.showProgressBar(false);
        showConfirmDialog(deviceId, categoryNum, warning);
    }

    /**
     * On a failed scene lookup, falls back to the generic delete message for the category so the
     * user can still delete or unpair.
     */
    private void onDeviceInfoError(String deviceId,int categoryNum,Throwable err) throws Exception{
        pluginsFragment.showProgressBar(false);
        err.printStackTrace();
        showConfirmDialog(deviceId, categoryNum, DeviceDeleteMessages.getDeleteMessage(getContext(),
                categoryNum));
    }
    /**
     * Does nothing if the fragment has no activity or VideoLinkUtils returns no intent for the
     * component's URLs.
     */
    private void openVideoTutorial(PluginDetailsComponent pluginDetailsComponent) {
        Context currentActivity = pluginsFragment.getActivity();
        if(currentActivity != null) {
            Intent videoIntent = VideoLinkUtils.createLaunchIntent(currentActivity, pluginDetailsComponent.getVideoTutorialUrls());
            if (videoIntent != null) {
                currentActivity.startActivity(videoIntent);
            }
        }
    }

    /**
     * Only the deleteStep of the loaded wizard is passed on, so the add-device screen opens
     * straight at the removal flow.
     */
    private void openAddDeviceWizard(WizardParameters wizardParameters, HttpWizardSteps wizardSteps) {
        if(pluginsFragment != null) {
            pluginsFragment.showProgressBar(false);
            AddDeviceActivity.startWithWizard((Activity) getContext(), wizardParameters, wizardSteps.wizard.deleteStep);
        }
    }

    /**
     * With no matching kit device, model, plugin and deviceFile are null and the protocol is
     * UNKNOWN; video URLs become an empty list rather than null. kitDevice.protocol is parsed as
     * an integer, so "2" becomes DeviceProtocol.fromOrdinal(2), and a non-numeric value raises
     * NumberFormatException inside the stream.
     */
    private WizardParameters buildWizardParameters(DeviceWithStaticData deviceWithStaticData,
                                                   PluginDetailsComponent pluginDetailsComponent,
                                                   KitDevice kitDevice,
                                                   String defaultUnregisterPairingIdKitDevice) {
        WizardParameters params;
        params = new WizardParameters(defaultUnregisterPairingIdKitDevice,
                kitDevice == null ? null : kitDevice.model,
                kitDevice == null ? DeviceProtocol.UNKNOWN : DeviceProtocol.fromOrdinal(Integer.valueOf(kitDevice.protocol)),
                pluginDetailsComponent.getVideoTutorialUrls() == null ? new ArrayList<>() : pluginDetailsComponent.getVideoTutorialUrls(),
                kitDevice == null ? null : kitDevice.plugin,
                kitDevice == null ? null : kitDevice.deviceFile,
                deviceWithStaticData.getDevice().idPK);
        return params;
    }

    /**
     * Reads the OEM name, firmware language, environment and wizard version from resources, then
     * builds the parameter and steps sources with the same kit id. PluginDetailsWizardCallback
     * combines one item from each, and an error in either source reaches handleError.
     */
    private void startWizardFlow(String defaultUnregisterPairingIdKitDevice, DeviceWithStaticData deviceWithStaticData,
                                 PluginDetailsComponent pluginDetailsComponent) {
        String kitDeviceOemName = Injection.provideContext().getString(R.string.kitDeviceOemName);
        String Language = getContext().getString(R.string.firmware_language);
        String environment = Injection.provideContext().getString(R.string.environment);
        int wizardVersion = Injection.provideContext().getResources().getInteger(R.integer.wizardVersion);
        Observable<WizardParameters> wizardParamsS = createWizardSource(defaultUnregisterPairingIdKitDevice,
                deviceWithStaticData,
                pluginDetailsComponent,
                kitDeviceOemName,
                Language,
                environment,
                wizardVersion);
        Observable<HttpWizardSteps> wizardStepsS = createWizardSteps(defaultUnregisterPairingIdKitDevice,
                kitDeviceOemName,
                Language,
                environment,
                deviceWithStaticData.getDevice().pnp,
                wizardVersion);
        // Both sources are limited to one item by take(1), so the wizard opens at most once per
        // call.
        Observable.zip(
                wizardParamsS,
                wizardStepsS,
                new PluginDetailsWizardCallback(this))
                .subscribe(
                        t -> {},
                        this::handleError);
    }

    /**
     * The camera flag is true only when the static device's deviceType equals the EZVIZ camera
     * URN, ignoring case. The protocol id is the device's pnp, or empty when there is no device or
     * no pnp. The result is observed on the main thread because both handlers touch the UI.
     */
    private void startUnpair(String deviceId) {
        boolean isEzvizCamera = pluginsFragment.getStaticDevice() != null
                && pluginsFragment.getStaticDevice().getDevice().deviceType != null
                && pluginsFragment.getStaticDevice().getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:EzvizCamera:1");
        String unpairingProtocolId = (pluginsFragment.getStaticDevice() != null && pluginsFragment.getStaticDevice().getDevice().pnp != null) ?
                pluginsFragment.getStaticDevice().getDevice().pnp : "";
        pendingRequest = pluginRepository
                .updateDevice(deviceId, isEzvizCamera, unpairingProtocolId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeviceDeleted, this::onDeleteError);
    }

    /**
     * Confirming this dialog opens learning mode through onLearningModeClicked instead of issuing
     * a delete request.
     */
    private void showDeleteControllerDialog(String deviceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setMessage(R.string.ui8_delete_primary_controller);
        builder.setCancelable(true)
                .setTitle(R.string.ui8_delete_controller)
                .setNegativeButton(R.string.ui7_general_ucase_delete,
                        (dialog, which) -> onLearningModeClicked(dialog, which))
                .setNeutralButton(R.string.ui7_general_ucase_cancel,
                        (dialog, which) -> dialog.dismiss()).show();
    }

    // Z-Wave is "1", Zigbee is "2"; devices without either service fall back to Z-Wave
    private String resolveProtocolId(HttpDevice httpDevice) {
        if (httpDevice.states.containsKey("urn:micasaverde-com:serviceId:ZWaveDevice1")) {
            return "1";
        } else if (httpDevice.states.containsKey("urn:micasaverde-com:serviceId:ZigbeeDevice1")) {
            return "2";
        }
        return "1";
    }

    /**
     * The order of checks matters. A deviceType containing "voi" (case-sensitive) opens the
     * voice-assistant dialog first; otherwise a type equal to "controller", ignoring case, gets
     * the controller dialog, and any other type gets the scene-aware confirm dialog. deviceType
     * must be non-null here.
     */
    private void deleteDevice(DeviceWithStaticData deviceWithStaticData) {
        if(deviceWithStaticData.getDevice().deviceType.contains("voi")) {
            showVoiceAssistantDialog(deviceWithStaticData.getDevice());
        }
        else if(deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("controller")) {
            showDeleteControllerDialog(deviceWithStaticData.getDevice().idPK);
        } else {
            showDeviceDialog(deviceWithStaticData.getDevice().idPK, deviceWithStaticData.getDevice().categoryNum);
        }
    }

    /**
     * Uses the flag-taking Html.fromHtml on API 24 and later and the single-argument form before
     * that; both parse in legacy mode.
     */
    private Spanned toSpanned(String text){
        Spanned result=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result=Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result=Html.fromHtml(text);
        }
        return result;
    }

    /**
     * The message is parsed as HTML. When category is 6 the Unpair button is left out, so only
     * Delete and Cancel remain.
     */
    private void showConfirmDialog(final String idPK, int category, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        if(category != 6)
            builder.setPositiveButton(R.string.ui7_general_ucase_unpair,
                    (dialog, which) -> onUnpairConfirmed(dialog, which));
        builder.setMessage(toSpanned(message));
        builder.setCancelable(true)
                .setTitle(R.string.ui7_popup_header_message)
                .setNegativeButton(R.string.ui7_general_ucase_delete,
                        (dialog, which) -> onDeleteConfirmed(idPK, dialog, which))
                .setNeutralButton(R.string.ui7_general_ucase_cancel,
                        (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Takes the first emission of the scene list, flattens it, keeps the scenes whose data uses
     * deviceId, and builds the warning on the io scheduler before delivering it to the main
     * thread. For example, with three scenes of which one uses the device, buildDeleteWarning
     * receives a one-item list; with none it receives an empty list.
     */
    private void fetchAndShowInfo(String deviceId,int categoryNum) {
        pluginsFragment.showProgressBar(true);

        Disposable disposable = deviceRepository
                .getSceneDataList()
                .take(1L)
                .flatMap(io.reactivex.Observable::fromIterable)
                .filter(sceneData -> DeviceDeleteMessages.usesDevice(sceneData,deviceId))
                .toList()
                .map(scenes -> buildWarningText(deviceId,categoryNum,scenes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(warning -> onDeviceInfoLoaded(deviceId,categoryNum,warning),err -> onDeviceInfoError(deviceId,categoryNum,err));
        RxSubscriptionsKt.addTo(disposable, disposables);
    }

    /**
     * The protocols come from an RxJava 2 source and are converted to a v1 Observable with LATEST
     * backpressure so they can join the v1 zip. take(1) ends the stream after the first set of
     * wizard parameters.
     */
    private Observable<WizardParameters> createWizardSource(String defaultUnregisterPairingIdKitDevice,
                                                     DeviceWithStaticData deviceWithStaticData,
                                                     PluginDetailsComponent pluginDetailsComponent,
                                                     String kitDeviceOemName,
                                                     String Language,
                                                     String environment,
                                                     int wizardVersion) {
        Observable<List<DeviceProtocol>> deviceProtocolsS = RxJavaInterop.toV1Observable(unitRepository
                .getDeviceProtocols().toObservable(), BackpressureStrategy.LATEST);
        return deviceProtocolsS.flatMap(protocols -> createWizardStepsSource(kitDeviceOemName, Language, environment, wizardVersion, defaultUnregisterPairingIdKitDevice, deviceWithStaticData, pluginDetailsComponent, protocols))
                .take(1)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Any earlier voice-assistant dialog is dismissed first so repeated clicks don't stack
     * dialogs; dismissAllowingStateLoss still works after the fragment state is saved. Without a
     * fragment, the new dialog is created but not shown.
     */
    private void showVoiceAssistantDialog(HttpDevice device) {
        if (voiceAssistantDialog != null) {
            voiceAssistantDialog.dismissAllowingStateLoss();
        }
        voiceAssistantDialog = VoiceAssistantDetailsDialog.newInstance(device.idPK, device.name);
        if (pluginsFragment != null) {
            voiceAssistantDialog.show(pluginsFragment.getChildFragmentManager(), voiceAssistantTag);
        }
    }

    /**
     * Uses the bundled wizard steps when the kit id appears in AdditionalDevices, and otherwise
     * requests them through WizardStepsSource with the pnp and firmware flag. Only the first
     * result is used, and errors are logged before they reach the zip.
     */
    private Observable<HttpWizardSteps> createWizardSteps(String defaultUnregisterPairingIdKitDevice,
                                                   String kitDeviceOemName,
                                                   String Language,
                                                   String environment,
                                                   String pnp,
                                                   int wizardVersion) {
        boolean isPreloadedFile = AdditionalDevices.containsDevice(AdditionalDevices.loadAdditionalDevices(), defaultUnregisterPairingIdKitDevice);
        return (isPreloadedFile ?
                new PreloadedStepsSource(AdditionalDevices.loadWizardSteps(defaultUnregisterPairingIdKitDevice)) :
                new WizardStepsSource(defaultUnregisterPairingIdKitDevice, kitDeviceOemName, Language, environment, wizardVersion, pnp, isNewPlugin))
                .execute()
                .take(1)
                .doOnError(Timber::e)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Replaces any permission dialog that is still showing so only one is open at a time.
     */
    private void showLoadingDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = AppUtils.showPermissionDeniedDialog(getContext());
    }

    /**
     * Follows the same dismiss-then-recreate pattern as the voice-assistant dialog, so at most one
     * unlink dialog is open from this view.
     */
    private void showEcobeeUnlinkDialog() {
        if (ecobeeUnlinkDialog != null) {
            ecobeeUnlinkDialog.dismissAllowingStateLoss();
        }
        ecobeeUnlinkDialog = new EcobeeUnlinkDialog();
        if (pluginsFragment != null) {
            ecobeeUnlinkDialog.show(pluginsFragment.getChildFragmentManager(), unlinkEcobeeTag);
        }
    }

    /**
     * thermostatIconView, linkToVideoView and deleteDeviceView are null-checked by later code, so
     * a layout may leave those three out.
     */
    private void bindViews() {
        deviceImageView= (ImageView) findViewById(R.id.deviceImageView);
        thermostatIconView = findViewById(R.id.deviceThermostatIcon);
        thermostatTextView= (TextView) findViewById(R.id.thermostatTextView);
        deviceNameTextView= (TextView) findViewById(R.id.deviceNameTextView);
        batteryTextView= (TextView) findViewById(R.id.batteryTextView);
        repeaterImageView= (ImageView) findViewById(R.id.repeaterImageView);
        linkToVideoView = findViewById(R.id.linkToVideoImageView);
        deleteDeviceView = findViewById(R.id.deleteDeviceImageView);
    }

    /**
     * Returns RESULT_OK to the caller before finishing, so the previous screen can tell that a
     * device was removed.
     */
    private void onDeviceDeleted() throws Exception {
        if (pluginsFragment != null) {
            pluginsFragment.showProgressBar(false);
            if (pluginsFragment.getActivity() != null) {
                Intent returnIntent = new Intent();
                pluginsFragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
                pluginsFragment.getActivity().finish();
            }
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if(pluginsFragment != null) {
            pluginsFragment.showProgressBar(false);
        }
        Timber.e("error delete device: %s", throwable.getMessage());
    }

    private WizardParameters createKitParameters(DeviceWithStaticData deviceWithStaticData,
                                                 PluginDetailsComponent pluginDetailsComponent,
                                                 String defaultUnregisterPairingIdKitDevice,
                                                 KitDevice kitDevice) {
        return buildWizardParameters(deviceWithStaticData, pluginDetailsComponent, kitDevice, defaultUnregisterPairingIdKitDevice);
    }

    /**
     * Picks the first kit device whose pkKitDevice equals the kit id, or null if none matches; a
     * null result still yields parameters, with UNKNOWN protocol.
     */
    private Observable mapKitDevices(String defaultUnregisterPairingIdKitDevice,
                              DeviceWithStaticData deviceWithStaticData,
                              PluginDetailsComponent pluginDetailsComponent,
                              HttpWizardData wizardData) {
        return Observable.from(wizardData.kitDevices)
                .firstOrDefault(null, kitDevice -> kitDevice.pkKitDevice.equals(defaultUnregisterPairingIdKitDevice))
                .map(kitDevice -> createKitParameters(deviceWithStaticData, pluginDetailsComponent, defaultUnregisterPairingIdKitDevice, kitDevice))
                .doOnError(Timber::e);
    }

    /**
     * Turns each protocol into its ordinal string, for example ordinals 1 and 2 become ["1", "2"].
     * The list is already in memory, so toBlocking returns at once. switchMap drops the kit
     * mapping for older wizard data when newer data arrives.
     */
    private Observable createWizardStepsSource(String kitDeviceOemName,
                                        String Language,
                                        String environment,
                                        int wizardVersion,
                                        String defaultUnregisterPairingIdKitDevice,
                                        DeviceWithStaticData deviceWithStaticData,
                                        PluginDetailsComponent pluginDetailsComponent,
                                        List<DeviceProtocol> protocols) {
        List<String> protocolIds = Observable.from(protocols)
                .map(protocol -> String.valueOf(protocol.getProtocolOrdinal())).toList().toBlocking().first();

        return new WizardDataSource(kitDeviceOemName, Language, environment, wizardVersion, protocolIds, isNewPlugin, false)
                .execute()
                .switchMap(wizardData -> mapKitDevices(defaultUnregisterPairingIdKitDevice, deviceWithStaticData, pluginDetailsComponent, wizardData));
    }

    /**
     * Returns null because it only serves as the result of the zip combiner; startWizard is the
     * public entry that forwards here.
     */
    private Object handleWizard(WizardParameters wizardParameters, HttpWizardSteps wizardSteps) {
        openAddDeviceWizard(wizardParameters, wizardSteps);
        return null;
    }

    @Override
    public void refresh() {
        if (pluginsFragment.getActivity() != null) {
            pluginsFragment.getActivity().finish();
        }
    }

    /**
     * The cached warning is not tied to a device id, so once set it is shown for whichever device
     * this view deletes next.
     */
    protected void showDeviceDialog(String idPK, int category) {
        if(lastErrorMessage != null) {
            showConfirmDialog(idPK, category, lastErrorMessage);
        } else {
            fetchAndShowInfo(idPK, category);
        }
    }

    /**
     * Caps the level at 100 and appends the percent_symbol string; 120 is shown as 100 and 45 as
     * 45.
     */
    protected String formatBatteryLevel(PluginDetailsComponent pluginDetailsComponent) {
        return String.format("%s%s",
                pluginDetailsComponent.getBatteryLevel() < 100 ? pluginDetailsComponent.getBatteryLevel() : 100,
                getContext().getString(R.string.percent_symbol));
    }

    protected int batteryDrawableRes(PluginDetailsComponent pluginDetailsComponent) {
        return DeviceImageHelper.batteryIconFor(pluginDetailsComponent.getBatteryLevel());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();

        if(pendingRequest != null) {
            pendingRequest.dispose();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * A null component hides the whole item; otherwise every section is refreshed, because the
     * icon and battery setups reset visibility themselves.
     */
    public void setupValues(final PluginDetailsComponent pluginDetailsComponent) {
        if(pluginDetailsComponent != null) {
            setVisibility(VISIBLE);
            setupIcons(pluginDetailsComponent);
            setupDeviceName(pluginDetailsComponent.getDeviceName());
            setupBatteryLevel(pluginDetailsComponent);
            setupDeleteDeviceIcon(pluginDetailsComponent.getDeviceWithStaticData());
            setupVideoLink(pluginDetailsComponent);
        } else {
            setVisibility(GONE);
        }
    }

    public Object startWizard(WizardParameters wizardParameters, HttpWizardSteps wizardSteps) {
        return handleWizard(wizardParameters,wizardSteps);
    }

    /**
     * The repeater icon is always hidden here. A negative level means no battery and hides the
     * text; when hasBatteryTextDisplayed is false, the text is blanked but the battery icon still
     * shows.
     */
    private void setupBatteryLevel(PluginDetailsComponent pluginDetailsComponent) {
        repeaterImageView.setVisibility(View.GONE);
        if(pluginDetailsComponent.getBatteryLevel() >= 0) {
            batteryTextView.setVisibility(VISIBLE);
            String batteryLevel = formatBatteryLevel(pluginDetailsComponent);
            batteryTextView.setText(batteryLevel);
            if (!Injection.provideContext().getResources().getBoolean(R.bool.hasBatteryTextDisplayed)) {
                batteryTextView.setText("");
            }
            batteryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    batteryDrawableRes(pluginDetailsComponent), 0);
        } else {
            batteryTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The delete button is hidden when the feature flag is off, there is no device, the device is
     * a plughub by type or type id, or it is persistent. The listener captures this
     * deviceWithStaticData, so a click acts on the device from the latest setupValues call.
     */
    @SuppressLint("CheckResult")
    private void setupDeleteDeviceIcon(DeviceWithStaticData deviceWithStaticData) {
        if (deleteDeviceView != null) {
            if(!Injection.provideContext().getResources().getBoolean(R.bool.hasDeleteDeviceOption) ||
                    deviceWithStaticData == null
                    || deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("plughub")
                    || ("plughub".equalsIgnoreCase(deviceWithStaticData.getDevice().deviceTypeId))
                    || deviceWithStaticData.getDevice().persistent) {
                deleteDeviceView.setVisibility(View.GONE);
            } else {
                deleteDeviceView.setVisibility(VISIBLE);
                deleteDeviceView.setOnClickListener(v -> onDeleteClicked(deviceWithStaticData, v));
            }
        }
    }

    private void setupDeviceName(CharSequence deviceName) {
        deviceNameTextView.setText(deviceName);
    }

    /**
     * Both icons are hidden first so a reused view doesn't keep the previous device's icon.
     * Thermostats get their temperature text from DeviceThermostatComponent; other devices load
     * the primary icon image, or an empty URL with the component's resource id as placeholder when
     * there is no primary icon.
     */
    private void setupIcons(PluginDetailsComponent pluginDetailsComponent) {
        deviceImageView.setVisibility(View.GONE);
        if (thermostatIconView != null) thermostatIconView.setVisibility(View.GONE);
        DeviceWithStaticData deviceWithStaticData = pluginDetailsComponent.getDeviceWithStaticData();
        if (deviceWithStaticData != null) {
            if (KeyboardUtils.isThermostat(deviceWithStaticData)) {
                DeviceThermostatComponent thermostatComponent = new DeviceThermostatComponent(deviceWithStaticData, null);
                KeyboardUtils.setThermostatText(deviceWithStaticData,
                        thermostatTextView,
                        Double.toString(thermostatComponent.getCurrentTemperature()),
                        pluginDetailsComponent.getResId(), thermostatIconView);
            } else {
                StateIcon stateIcon = pluginDetailsComponent.getDeviceWithStaticData().getDeviceStaticData().primaryIcon;
                String imageUrl = stateIcon != null ? stateIcon.image : "";

                deviceImageView.setVisibility(View.VISIBLE);
                DeviceImageHelper.loadImageUrlWithPlaceholder(
                        imageUrl,
                        pluginDetailsComponent.getResId(),
                        deviceImageView);
            }
        }
    }

    /**
     * The video link is shown and clickable only when the component has at least one tutorial URL.
     */
    private void setupVideoLink(PluginDetailsComponent pluginDetailsComponent) {
        if (linkToVideoView != null) {
            if (!CollectionUtils.isNullOrEmpty(pluginDetailsComponent.getVideoTutorialUrls())) {
                linkToVideoView.setVisibility(View.VISIBLE);
                linkToVideoView.setOnClickListener((v) -> onVideoLinkClicked(pluginDetailsComponent, v));
            } else {
                linkToVideoView.setVisibility(View.GONE);
            }
        }
    }

}
