/*
 * Lays out one device entry in a list and routes taps on its edit button. After inflation, each
 * child view is looked up once and exposed through getters, and the basic-permission result is
 * cached in detailsEnabled. setupValues takes the DeviceTypeComponent from a ListComponent, starts
 * a fresh DeviceTypeItemPresenter for this layout, and decides from the host activity and device
 * type whether the edit button shows. An edit tap either shows a dialog, navigates inside the
 * scene editor, or starts a device activity carrying the device id and name. The presenter is
 * released when the view detaches.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.devicegroups.DeviceActivityResolver;
import com.prilenia.devicegroups.DeviceTypeItemPresenter;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.scenes.activities.ActionsActivity;
import com.prilenia.scenes.views.VoiDeviceLayout;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.core.AppUtils;
import com.prilenia.uipro.scenes.editor.SceneEditorActivity;
import com.prilenia.uipro.scenes.editor.action.device.SceneDeviceActionFragmentDirections;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypeItemLayout extends FrameLayout {

    /**
     * Notified only after a device activity has been started from onDeviceSelected; it may stay
     * null.
     */
    private DetailsStartCallback startDetailsCallback;

    public interface DetailsStartCallback {

        void onDetailsRequested();
    }

    /**
     * Set by setupValues or by subclasses. When details are enabled, onDeviceSelected and
     * passDeviceExtras dereference it, so an edit tap then needs it non-null.
     */
    protected DeviceTypeComponent deviceTypeComponent;
    protected ImageButton editButton;

    private FrameLayout thermostatIcon;
    private ImageView repeaterImageView;
    private TextView largeVariableTextView;

    private DeviceBatteryRegularTextView batteryTextView;
    private DeviceSwitchControl switchButton;
    private DeviceImageControl imageControl;
    private ImageButton favoriteButton;
    private TextView deviceNameTextView;
    private View loadingView;

    private DeviceStatusLayout statusLayout;
    private DeviceSliderHorizontalControl sliderHorizontalControl;
    private DeviceCameraControl cameraControl;
    private DeviceThermostatControl thermostatControl;
    private DeviceAlarmPartitionControl alarmPartitionControl;
    private TextView thermostatTextView;
    private TextView variableTextView;
    private DeviceWindowCovControl windowCovControl;
    private LinearLayout dynamicLayout;
    private DeviceSliderNumericControl sliderNumericControl;
    /**
     * Cached once in onFinishInflate and not re-read here, so a permission change affects only
     * newly inflated layouts.
     */
    private boolean detailsEnabled;

    /**
     * Current presenter, replaced on each loadDeviceControls call and released on detach.
     */
    private DeviceTypeItemPresenter controlsLoader;

    private DeviceSamsungAirConditionerControl samsungAirConditionerControl;
    private DeviceSamsungOvenControl samsungOvenControl;
    private DeviceSamsungPurifierControl samsungPurifierControl;
    private DeviceSamsungRefrigeratorControl samsungRefrigeratorControl;
    private DeviceSamsungDryWasherControl samsungDryWasherControl;
    private DeviceSamsungCleanerControl samsungCleanerControl;
    private DeviceQubinoControl qubinoControl;
    private DeviceHousePluginControl housePluginControl;
    private DeviceDomeSirenControl domeSirenControl;
    private DeviceElectricMeterControl electricMeterControl;
    private DeviceRelayControl relayControl;
    private DeviceColorPickerButtonControl colorPickerButtonControl;
    private DeviceSelectControl selectControl;
    private DeviceFortrezzSirenControl sirenFortrezzControl;
    private DeviceButtonControl buttonControl;
    private DeviceMasterSwitchControl masterSwitchControl;
    private DeviceSonosControl sonosControl;
    private DeviceVirtualControl virtualControl;
    private VoiDeviceLayout voiDeviceLayout;

    private List<DeviceControlComponent> controlComponents = new ArrayList<>();

    private AlertMessageDialog loadingDialog;

    public DeviceTypeItemLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    /**
     * Dismisses this layout's dialog if it is still showing from an earlier tap, then opens the
     * permission-denied dialog from AppUtils. Repeated taps therefore leave at most one such
     * dialog from this layout on screen.
     */
    private void showLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = AppUtils.showPermissionDeniedDialog(getContext());

    }

    /**
     * The clicked view is ignored; every tap on the edit button goes to onDeviceSelected.
     */
    private final OnClickListener onClickListener = view -> handleEditClick(view);

    private void handleEditClick(View view) {
        onDeviceSelected();
    }

    /**
     * Without basic permissions, only the dialog appears. In a SceneEditorActivity it navigates to
     * code selection for this device, and in an ActionsActivity it does nothing. In any other host
     * it resolves an intent for the device, and only when one is found does it start it through
     * passDeviceExtras and then notify the callback.
     */
    protected void onDeviceSelected() {

        if (!detailsEnabled) {
            showLoadingDialog();
        } else {

            if ((getContext() instanceof ActionsActivity || getContext() instanceof SceneEditorActivity)) {
                if (getContext() instanceof SceneEditorActivity) {
                    ((SceneEditorActivity) getContext()).navHostFragment.getNavController()
                            .navigate(SceneDeviceActionFragmentDirections.actionToDevicesToSelectCode(deviceTypeComponent));
                }
            } else {
                // Requires deviceTypeComponent and its static data to be set. A null intent skips
                // both the activity start and the callback.
                Intent intent = DeviceActivityResolver.INSTANCE.resolveIntent(getContext(), deviceTypeComponent.getDeviceWithStaticData().getDevice());

                if (intent != null) {

                    passDeviceExtras(intent);

                    if (startDetailsCallback != null) {
                        startDetailsCallback.onDetailsRequested();
                    }
                }
            }

        }

    }

    /**
     * Each call releases the earlier presenter and creates a new one in its place.
     */
    protected void loadDeviceControls() {
        if (controlsLoader != null) {
            controlsLoader.release();
        }
        // The presenter is constructed with this layout and refreshed at once; both setupValues
        // and the RGB bulb subclass assign deviceTypeComponent before reaching here.
        controlsLoader = new DeviceTypeItemPresenter(this);
        controlsLoader.refresh();
    }

    /**
     * findViewById returns null when the inflated layout lacks an id, which is why the edit
     * listener is guarded. Subclasses that override this must call super to have these fields set.
     */
    protected void bindViews() {

        deviceNameTextView = findViewById(R.id.deviceNameTextView);

        favoriteButton = findViewById(R.id.favoriteButton);
        switchButton = findViewById(R.id.switchButton);
        imageControl = findViewById(R.id.deviceImageView);
        thermostatIcon = findViewById(R.id.thermostatIcon);
        batteryTextView = findViewById(R.id.batteryTextView);
        repeaterImageView = findViewById(R.id.repeaterImageView);

        loadingView = findViewById(R.id.progressItemLayout);
        statusLayout = findViewById(R.id.status_layout);

        // Set up the input controls
        sliderHorizontalControl = findViewById(R.id.sliderControl);
        cameraControl = findViewById(R.id.cameraControl);
        thermostatControl = findViewById(R.id.thermostatControl);
        alarmPartitionControl = findViewById(R.id.alarmPartition);
        thermostatTextView = findViewById(R.id.thermostatTextView);
        variableTextView = findViewById(R.id.deviceVariableTextView);
        largeVariableTextView = findViewById(R.id.deviceLargeVariableTextView);
        windowCovControl = findViewById(R.id.windowCovControl);
        dynamicLayout = findViewById(R.id.dynamicLayout);
        sliderNumericControl = findViewById(R.id.numericSlider);
        editButton = findViewById(R.id.editImageButton);
        samsungAirConditionerControl = findViewById(R.id.samsungRacControl);
        samsungOvenControl = findViewById(R.id.samsungOvenControl);
        samsungPurifierControl = findViewById(R.id.samsungPurifierControl);
        samsungRefrigeratorControl = findViewById(R.id.samsungRefrigeratorControl);
        samsungDryWasherControl = findViewById(R.id.samsungDryWasherControl);
        samsungCleanerControl = findViewById(R.id.samsungCleanerControl);
        qubinoControl = findViewById(R.id.controlQuibino);
        housePluginControl = findViewById(R.id.deviceHousePluginControl);
        domeSirenControl = findViewById(R.id.domeSirenControl);
        relayControl = findViewById(R.id.relayControl);
        sirenFortrezzControl = findViewById(R.id.deviceSirenFortrezzControl);
        electricMeterControl = findViewById(R.id.plugControl);
        colorPickerButtonControl = findViewById(R.id.colorPickerControlButton);
        selectControl = findViewById(R.id.selectControl);
        buttonControl = findViewById(R.id.buttonControl);
        masterSwitchControl = findViewById(R.id.deviceMasterSwitchControl);
        sonosControl = findViewById(R.id.deviceSonosControl);
        virtualControl = findViewById(R.id.deviceVirtualControl);
        voiDeviceLayout = findViewById(R.id.voiDeviceLayout);

        if (editButton != null)
            editButton.setOnClickListener(onClickListener);

    }

    /**
     * Extras must be added before startActivity, which this method also calls, so an override
     * takes over starting the activity.
     */
    protected void passDeviceExtras(Intent intent) {
        intent.putExtra("DeviceIdParam", deviceTypeComponent.getDeviceWithStaticData().getDevice().idPK);
        intent.putExtra("DeviceNameParam", deviceTypeComponent.getDeviceWithStaticData().getDevice().name);
        getContext().startActivity(intent);
    }

    /**
     * Each getter below returns the child view found in bindViews, or null if the layout has no
     * view with that id.
     */
    public DeviceAlarmPartitionControl getAlarmPartitionControl() {
        return alarmPartitionControl;
    }

    public DeviceBatteryRegularTextView getBatteryTextView() {
        return batteryTextView;
    }

    public DeviceCameraControl getCameraControl() {
        return cameraControl;
    }

    public DeviceButtonControl getDeviceButtonControl() {
        return buttonControl;
    }

    public DeviceColorPickerButtonControl getDeviceColorPickerButtonControl() {
        return colorPickerButtonControl;
    }

    public DeviceDomeSirenControl getDeviceDomeSirenControl() {
        return domeSirenControl;
    }

    public DeviceElectricMeterControl getDeviceElectricMeterControl() {
        return electricMeterControl;
    }

    public DeviceImageControl getDeviceImageView() {
        return imageControl;
    }

    public DeviceMasterSwitchControl getDeviceMasterSwitchControl() {
        return masterSwitchControl;
    }

    public TextView getDeviceNameTextView() {
        return deviceNameTextView;
    }

    public DeviceQubinoControl getDeviceQuibinoThermostatControl() {
        return qubinoControl;
    }

    public DeviceRelayControl getDeviceRelayControl() {
        return relayControl;
    }

    public DeviceSamsungAirConditionerControl getDeviceSamsungAirConditionerControl() {
        return samsungAirConditionerControl;
    }

    public DeviceSamsungCleanerControl getDeviceSamsungCleanerControl() {
        return samsungCleanerControl;
    }

    public DeviceSamsungDryWasherControl getDeviceSamsungDryWasherControl() {
        return samsungDryWasherControl;
    }

    public DeviceSamsungOvenControl getDeviceSamsungOvenControl() {
        return samsungOvenControl;
    }

    public DeviceSamsungPurifierControl getDeviceSamsungPurifierControl() {
        return samsungPurifierControl;
    }

    public DeviceSamsungRefrigeratorControl getDeviceSamsungRefrigeratorControl() {
        return samsungRefrigeratorControl;
    }

    public DeviceSelectControl getDeviceSelectControl() {
        return selectControl;
    }

    public DeviceFortrezzSirenControl getDeviceSirenFortrezzControl() {
        return sirenFortrezzControl;
    }

    public DeviceSonosControl getDeviceSonosControl() {
        return sonosControl;
    }

    public DeviceTypeComponent getDeviceTypeComponent() {
        return deviceTypeComponent;
    }

    public DeviceVirtualControl getDeviceVirtualControl() {
        return virtualControl;
    }

    public LinearLayout getDynamicLayout() {
        return dynamicLayout;
    }

    public ImageButton getFavoriteButton() {
        return favoriteButton;
    }

    public DeviceHousePluginControl getHousePluginControl() {
        return housePluginControl;
    }

    public TextView getLargeVariableTextView() {
        return largeVariableTextView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public ImageView getRepeaterImageView() {
        return repeaterImageView;
    }

    public DeviceSliderHorizontalControl getSliderHorizontalControl() {
        return sliderHorizontalControl;
    }

    public DeviceSliderNumericControl getSliderNumericControl() {
        return sliderNumericControl;
    }

    public DeviceStatusLayout getStatusLayout() {
        return statusLayout;
    }

    public DeviceSwitchControl getSwitchButton() {
        return switchButton;
    }

    public DeviceThermostatControl getThermostatControl() {
        return thermostatControl;
    }

    public FrameLayout getThermostatIcon() {
        return thermostatIcon;
    }

    public TextView getThermostatTextView() {
        return thermostatTextView;
    }

    public TextView getVariableTextView() {
        return variableTextView;
    }

    public VoiDeviceLayout getVoiDeviceLayout() {
        return voiDeviceLayout;
    }

    public DeviceWindowCovControl getWindowCovControl() {
        return windowCovControl;
    }

    /**
     * Releasing and clearing the presenter here means a later loadDeviceControls starts a new one
     * without releasing this one a second time.
     */
    @Override
    protected void onDetachedFromWindow() {

        if (controlsLoader != null) {
            controlsLoader.release();
            controlsLoader = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        bindViews();

        // Read after the views are bound and never refreshed within this class.
        detailsEnabled = PermissionChecker.hasAllBasicPermissions();
    }

    public void setStartDetailsCallback(DetailsStartCallback callback) {
        startDetailsCallback = callback;
    }

    /**
     * component must be non-null. The stored component is cleared first, so a value that is not a
     * DeviceTypeComponent leaves it null, and the presenter is reloaded in either case.
     */
    public void setupValues(ListComponent component) {

        deviceTypeComponent = null;

        if (component.getValue() != null && component.getValue() instanceof DeviceTypeComponent) {
            deviceTypeComponent = (DeviceTypeComponent) component.getValue();
        }

        loadDeviceControls();

        if (deviceTypeComponent != null) {

            // The edit button starts hidden here. This line needs editButton in the layout, unlike
            // bindViews, which tolerates its absence.
            editButton.setVisibility(GONE);

            // deviceType must be non-null because equalsIgnoreCase is called on it.
            String deviceType = deviceTypeComponent.getDeviceWithStaticData().getDevice().deviceType;

            // For example, an IR transmitter in SceneEditorActivity fails the first test and gets
            // a visible edit button, while any other type in ActionsActivity keeps it hidden.
            // Outside those two hosts the button is always shown.
            if (!deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:IrTransmitter:1") &&
                    (getContext() instanceof ActionsActivity || getContext() instanceof SceneEditorActivity)) {

                if (deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:DigitalSecurityCamera:1") || deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:DigitalSecurityCamera:2") ||
                        deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:SercommCamera:1") ||
                        deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:EzvizCamera:1")
                ) {
                    (cameraControl.findViewById(R.id.cameraPlayButton)).setVisibility(GONE);
                    // In a scene context these camera types lose both their play button and
                    // firmware-upgrade label, so cameraControl must be present in the layout.
                    cameraControl.firmwareUpgradeLabel.setVisibility(GONE);
                }

            } else {
                editButton.setVisibility(VISIBLE);
            }

        }
    }
}
