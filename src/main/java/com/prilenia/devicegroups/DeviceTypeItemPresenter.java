/*
 * Binds one device entry, held by a DeviceTypeItemLayout, into that layout's views: name, icon or
 * thermostat reading, favorite button, battery or repeater marker, value text, status line, and
 * the control widgets that fit the entry's control components. refresh() is the entry point. It
 * sizes the row, fills the fixed views through bindDeviceName, hides every optional control,
 * reopens only those the components need, and then links the switch with the horizontal slider.
 * The constructor subscribes to DeviceRefreshStatus events on the main thread, and a matching
 * event re-runs updateStatus alone. All methods reach the layout through one weak reference, and
 * release() drops both that reference and the event subscription.
 */
package com.prilenia.devicegroups;

import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prilenia.core.viewmodel.HtmlUtils;
import com.prilenia.core.DataCoreManager;
import com.prilenia.core.GlobalVariables;
import com.prilenia.devices.components.DeviceAlarmPartitionComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.devices.components.DeviceColorPickerComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceDomeSirenComponent;
import com.prilenia.devices.components.DeviceElectricMeterComponent;
import com.prilenia.devices.components.DeviceLabelComponent;
import com.prilenia.devices.components.DeviceMasterSwitchComponent;
import com.prilenia.devices.components.DeviceQubinoComponent;
import com.prilenia.devices.components.DeviceRefreshStatus;
import com.prilenia.devices.components.DeviceRelayComponent;
import com.prilenia.devices.components.DeviceSamsungAirConditionerComponent;
import com.prilenia.devices.components.DeviceSamsungApplianceComponent;
import com.prilenia.devices.components.DeviceSamsungCleanerComponent;
import com.prilenia.devices.components.DeviceSamsungDryWasherComponent;
import com.prilenia.devices.components.DeviceSamsungOvenComponent;
import com.prilenia.devices.components.DeviceSamsungPurifierComponent;
import com.prilenia.devices.components.DeviceSamsungRefrigeratorComponent;
import com.prilenia.devices.components.DeviceSelectComponent;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.devices.components.DeviceSonosComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devices.components.DeviceThermostatComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceVariableComponent;
import com.prilenia.devices.components.DeviceVirtualComponent;
import com.prilenia.devices.components.DeviceWindowCovComponent;
import com.prilenia.devices.components.NestHomeAwayComponent;
import com.prilenia.devices.views.DeviceImageControl;
import com.prilenia.devices.views.DeviceSliderHorizontalControl;
import com.prilenia.devices.views.DeviceSwitchControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.prilenia.ui.extensions.DeviceTooltipKt;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui.list.items.ActionType;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Views are reached only through layoutRef, so the presenter does not keep the layout alive. The
 * private view helpers and refresh past its first check assume the layout is still reachable when
 * they run.
 */
public class DeviceTypeItemPresenter {

    /**
     * Filled by the injectDeviceTypeItem call in the constructor and used by toggleFavorite to
     * send the dashboard flag. It is null until that call has run.
     */
    @Inject
    DeviceRepository deviceRepository;
    /**
     * Also injected in the constructor. The constructor reads it right after injection, so
     * injection has to come before the subscription.
     */
    @Inject
    BroadcastManager eventBus;

    /**
     * Holds the refresh-event subscription made in the constructor. release() clears it, and the
     * favorite request in toggleFavorite is not added to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Read once from a boolean resource. When false, shouldShowSwitch hides the switch for
     * category 4 devices. release() resets it to false.
     */
    private boolean securityDevicesToggleDisplayed;
    /**
     * Weak, so get() returns null once the layout has been collected or once release() has cleared
     * it.
     */
    protected WeakReference<DeviceTypeItemLayout> layoutRef;

    /**
     * The layout must be non-null here, because its context is read straight away for the resource
     * flag. The steps run in a fixed order: read the flag, inject the fields, then subscribe with
     * the injected eventBus.
     */
    public DeviceTypeItemPresenter(DeviceTypeItemLayout layout) {
        layoutRef = new WeakReference<>(layout);
        securityDevicesToggleDisplayed = layoutRef.get().getContext().getResources().getBoolean(R.bool.isSecurityDevicesToggleDisplayed);
        DependencyProvider.instance.getAppComponent().injectDeviceTypeItem(this);

        // Events are delivered on the Android main thread because onDeviceRefresh goes on to
        // change views.
        RxSubscriptionsKt.addTo(eventBus.observeEvent(DeviceRefreshStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeviceRefresh), disposables);
    }

    /**
     * Builds the RGB value text from the label's default text and the "Color" state of the RGB
     * controller service, using the rgb_plugin_text_formatter string. It returns "" when the label
     * is null, the device has no states, or the service or Color entry is missing.
     * updateVariableText reads "" as "show nothing".
     */
    private String formatRgbText(DeviceWithStaticData deviceWithStaticData, DeviceLabelComponent labelComponent) {
        Map<String, Map<String, HttpDeviceState>> states = deviceWithStaticData.getDevice().states;

        if (labelComponent != null && states != null && states.containsKey("urn:upnp-org:serviceId:RGBController1")) {
            Map<String, HttpDeviceState> stateMap = states.get("urn:upnp-org:serviceId:RGBController1");

            if (stateMap != null && stateMap.containsKey("Color")) {
                String color = stateMap.get("Color").value;
                return layoutRef.get().getContext().getString(R.string.rgb_plugin_text_formatter, labelComponent.getDefaultText(), color);
            }
        }
        return "";
    }

    /**
     * Returns the first item whose name contains the temperature item name. The match is a
     * substring test, so list order decides which item wins when several match. It returns null
     * when none match, and the list itself must not be null.
     */
    private Item findTemperatureItem(List<Item> itemList) {
        for (Item item : itemList) {
            if (item.getName().contains(ItemsNames.TEMPERATURE_ITEM_NAME.getItemName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sets every optional control to GONE so that setupControls can turn back on only the ones the
     * current component needs. Without this, a control shown for an earlier entry would stay on
     * screen. Each control is null-checked because a layout need not contain every control.
     */
    private void hideOptionalControls() {
        if (layoutRef.get().getSwitchButton() != null) {
            layoutRef.get().getSwitchButton().setVisibility(View.GONE);
        }
        if (layoutRef.get().getSliderHorizontalControl() != null) {
            layoutRef.get().getSliderHorizontalControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getCameraControl() != null) {
            layoutRef.get().getCameraControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getThermostatControl() != null) {
            layoutRef.get().getThermostatControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getAlarmPartitionControl() != null) {
            layoutRef.get().getAlarmPartitionControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getWindowCovControl() != null) {
            layoutRef.get().getWindowCovControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDynamicLayout() != null) {
            layoutRef.get().getDynamicLayout().setVisibility(View.GONE);
        }
        if (layoutRef.get().getSliderNumericControl() != null) {
            layoutRef.get().getSliderNumericControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceQuibinoThermostatControl() != null) {
            layoutRef.get().getDeviceQuibinoThermostatControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceElectricMeterControl() != null) {
            layoutRef.get().getDeviceElectricMeterControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getVoiDeviceLayout() != null) {
            layoutRef.get().getVoiDeviceLayout().setVisibility(View.GONE);
        }
        if (layoutRef.get().getHousePluginControl() != null) {
            layoutRef.get().getHousePluginControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceDomeSirenControl() != null) {
            layoutRef.get().getDeviceDomeSirenControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceRelayControl() != null) {
            layoutRef.get().getDeviceRelayControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceColorPickerButtonControl() != null) {
            layoutRef.get().getDeviceColorPickerButtonControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSelectControl() != null) {
            layoutRef.get().getDeviceSelectControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceButtonControl() != null) {
            layoutRef.get().getDeviceButtonControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSirenFortrezzControl() != null) {
            layoutRef.get().getDeviceSirenFortrezzControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceMasterSwitchControl() != null) {
            layoutRef.get().getDeviceMasterSwitchControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceColorPickerButtonControl() != null) {
            layoutRef.get().getDeviceColorPickerButtonControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSonosControl() != null) {
            layoutRef.get().getDeviceSonosControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceVirtualControl() != null) {
            layoutRef.get().getDeviceVirtualControl().setVisibility(View.GONE);
        }
        // The six appliance-specific controls are hidden by a separate helper, called as the last
        // step here.
        hideSamsungControls();
    }

    /**
     * Same GONE reset as hideOptionalControls, for the appliance controls that the appliance
     * branch of setupControls fills in.
     */
    private void hideSamsungControls() {
        if (layoutRef.get().getDeviceSamsungAirConditionerControl() != null) {
            layoutRef.get().getDeviceSamsungAirConditionerControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSamsungOvenControl() != null) {
            layoutRef.get().getDeviceSamsungOvenControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSamsungPurifierControl() != null) {
            layoutRef.get().getDeviceSamsungPurifierControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSamsungRefrigeratorControl() != null) {
            layoutRef.get().getDeviceSamsungRefrigeratorControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSamsungDryWasherControl() != null) {
            layoutRef.get().getDeviceSamsungDryWasherControl().setVisibility(View.GONE);
        }
        if (layoutRef.get().getDeviceSamsungCleanerControl() != null) {
            layoutRef.get().getDeviceSamsungCleanerControl().setVisibility(View.GONE);
        }
    }

    /**
     * An exact, case-sensitive match on the device type string, so the device's deviceType must be
     * non-null.
     */
    private static boolean isRgbController(DeviceWithStaticData deviceWithStaticData) {
        return deviceWithStaticData.getDevice().deviceType.equals("urn:schemas-upnp-org:device:RGBController:1");
    }

    /**
     * The switch is hidden only when the device is category 4 and the resource flag is false. For
     * example, category 4 with the flag false gives false, while category 3 gives true whatever
     * the flag is.
     */
    private boolean shouldShowSwitch(DeviceControlComponent controlComponent) {
        return controlComponent.getDeviceWithStaticData().getDevice().categoryNum != 4 ||
                securityDevicesToggleDisplayed;
    }

    /**
     * Runs on the main thread. It ignores events when the layout is gone, when the layout has no
     * component, or when the event's device id does not equal the bound device's idPK. Only the
     * status line is refreshed, not the whole row.
     */
    private void onDeviceRefresh(DeviceRefreshStatus deviceRefreshStatus) throws Exception {
        if (layoutRef.get() != null && layoutRef.get().getDeviceTypeComponent() != null
                && deviceRefreshStatus.getDeviceId().equals(layoutRef.get().getDeviceTypeComponent().deviceWithStaticData.getDevice().idPK)) {
            updateStatus();
        }
    }

    /**
     * Shows the variable value followed by a unit suffix in the single-line view. After layout, it
     * moves the value into the large view if the device name's last line is ellipsized.
     */
    private void setVariableText(final TextView genericVariableTextView, final TextView largeErrorTextView,
                                 DeviceVariableComponent variableComponent, DeviceTypeComponent deviceTypeComponent) {
        // A null or empty value hides both views and stops here, so neither view is left showing
        // stale text.
        if (TextUtils.isEmpty(variableComponent.getValue())) {
            genericVariableTextView.setVisibility(View.GONE);
            largeErrorTextView.setVisibility(View.GONE);
            return;
        }

        /* process the variable text */
        String deviceDegree = null;
        if (deviceTypeComponent.getLabelComponent() != null) {
            /* fetch degrees symbol */
            final DeviceLabelComponent labelComponent = deviceTypeComponent.getLabelComponent();

            final String degreeDefaultText = labelComponent.getDefaultText();
            // A positive text resource id takes precedence over the label's default text. A null
            // or zero id falls back to the default text.
            final String degreeText = labelComponent.getTextResId() != null && labelComponent.getTextResId() > 0 ? layoutRef.get().getContext().getString(labelComponent.getTextResId()) : degreeDefaultText;
            // The label may hold HTML, so it is parsed and flattened to plain text before being
            // compared with the degree string.
            deviceDegree = HtmlUtils.fromHtml(degreeText).toString();

            // Only a label equal to the degree string, ignoring case, gets a temperature scale
            // appended. Any other label is used as the suffix unchanged.
            if (deviceDegree.equalsIgnoreCase(layoutRef.get().getContext().getString(R.string.degree))) {
                //if controller is on new firmware, display degree sign according to Scale
                if (ControllerUtils.isOnNewFirmware()) {
                    // Starts as Fahrenheit. A missing temperature item or an empty scale keeps
                    // Fahrenheit, and any other scale turns it to Celsius unless it equals
                    // "fahrenheit" exactly. For example, "celsius" gives Celsius, and "Fahrenheit"
                    // with a capital F also gives Celsius, because equals is case-sensitive.
                    boolean fahrenheit = true;
                    Item temperatureItem = findTemperatureItem(deviceTypeComponent.getDeviceWithStaticData().getItems());
                    if (temperatureItem != null) {
                        String scale = temperatureItem.getScale();
                        if (!TextUtils.isEmpty(scale)) {
                            fahrenheit = scale.equals("fahrenheit");
                        }
                    }
                    deviceDegree += fahrenheit ? layoutRef.get().getContext().getString(R.string.fahrenheit)
                            : layoutRef.get().getContext().getString(R.string.celsius);

                } else {
                    // Without the newer firmware, the scale comes from the global
                    // DataCoreManager.IS_FAHRENHEIT flag instead of the device's items.
                    deviceDegree += DataCoreManager.IS_FAHRENHEIT ? layoutRef.get().getContext().getString(R.string.fahrenheit)
                            : layoutRef.get().getContext().getString(R.string.celsius);
                }
            }
            // For the humidity sensor type, the percent symbol replaces the whole suffix,
            // including any degree text built above. This check runs only when a label component
            // exists.
            if (deviceTypeComponent.getDeviceWithStaticData().getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:HumiditySensor:1")) {
                deviceDegree = layoutRef.get().getContext().getString(R.string.percent_symbol);
            }
        } else {
            // With no label component, the value is shown bare.
            deviceDegree = "";
        }

        // add formatted text to the text view
        if (variableComponent.getValue() != null) {
            // Value and suffix are parsed together as HTML, so markup in either one is rendered
            // rather than shown as text.
            final String variableText = variableComponent.getValue() + deviceDegree;
            final Spanned values = HtmlUtils.fromHtml(variableText);

            /* text is displayed on a single line */
            genericVariableTextView.setVisibility(View.VISIBLE);
            largeErrorTextView.setVisibility(View.GONE);
            genericVariableTextView.setText(values);

            // then hook a pre draw, to check if we are giving it enough space
            // which is linked to the device name lines
            genericVariableTextView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener is removed as soon as it fires, so each setVariableText
                            // call checks at most once and listeners do not pile up across
                            // refreshes.
                            genericVariableTextView.getViewTreeObserver().removeOnPreDrawListener(this);

                            if (layoutRef.get() != null) {
                                Layout layout = layoutRef.get().getDeviceNameTextView().getLayout();
                                if (layout != null) {
                                    int lines = layout.getLineCount();
                                    if (lines > 0) {
                                        /* check the ellipsis count */
                                        int ellipsisCount = layout.getEllipsisCount(lines - 1);

                                        /* the variable value is displayed on multiple lines */
                                        if (ellipsisCount > 0) {
                                            // The value moves to the large view. Returning false
                                            // cancels the current frame, so the swapped views are
                                            // drawn on the next pass rather than briefly in the
                                            // old state.
                                            genericVariableTextView.setVisibility(View.GONE);
                                            largeErrorTextView.setVisibility(View.VISIBLE);

                                            largeErrorTextView.setText(values);
                                            return false;
                                        }
                                        genericVariableTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        genericVariableTextView.setVisibility(View.VISIBLE);
                                        largeErrorTextView.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Lets drawing go on. This is also reached when the layout is gone or
                            // the name has no Layout yet, and in those cases the single-line view
                            // stays as set.
                            return true;
                        }
                    });
        }
    }

    /**
     * Both views are needed, and the method does nothing if either is missing. Only on older
     * firmware does a repeater-type device show the repeater icon in place of the battery. Every
     * other case shows the component's battery level.
     */
    private void updateRepeaterAndBattery() {
        if (layoutRef.get().getRepeaterImageView() == null || layoutRef.get().getBatteryTextView() == null) {
            return;
        }

        if (!ControllerUtils.isOnNewFirmware() && GlobalVariables.DEVICE_REPEATER_TYPES.contains(getDeviceTypeComponent().getDeviceWithStaticData().getDevice().deviceType)) {
            layoutRef.get().getRepeaterImageView().setVisibility(View.VISIBLE);
            layoutRef.get().getBatteryTextView().setVisibility(View.GONE);
        } else {
            layoutRef.get().getRepeaterImageView().setVisibility(View.GONE);
            KeyboardUtils.INSTANCE.showBatteryLevel(layoutRef.get().getBatteryTextView(), getDeviceTypeComponent().getBatteryLevel());
        }
    }


    /**
     * Changes nothing unless all basic permissions are held, since setupFavoriteButton has already
     * hidden the button otherwise. A category 6 device without the 582 permission gets a dimmed
     * (0.4 alpha), disabled button. Every other case gets full alpha and is enabled. The button is
     * not null-checked here because setupFavoriteButton, its only caller, returns early when the
     * button is null.
     */
    private void updateFavoriteButton() {
        if (PermissionChecker.hasAllBasicPermissions() &&
                getDeviceTypeComponent().getDeviceWithStaticData().getDevice().categoryNum == 6 &&
                !PermissionChecker.hasPermission582()) {
            // Disabled for missing 582 permission
            this.layoutRef.get().getFavoriteButton().setAlpha(0.4f);
            this.layoutRef.get().getFavoriteButton().setEnabled(false);
        } else if (PermissionChecker.hasAllBasicPermissions()) {
            this.layoutRef.get().getFavoriteButton().setAlpha(1.0f);
            this.layoutRef.get().getFavoriteButton().setEnabled(true);
        }
    }

    /**
     * The name is set first because the pre-draw check in setVariableText measures the name's
     * Layout. Status is updated last.
     */
    private void bindDeviceName() {
        layoutRef.get().getDeviceNameTextView().setText(getDeviceTypeComponent().getDeviceWithStaticData().getDevice().name);
        setupFavoriteButton();
        updateRepeaterAndBattery();
        updateVariableText();
        updateStatus();
    }

    /**
     * Shows the voice layout when the component is a voice-assistant one with non-null actions.
     * Each control component is then sent to its widget, and the first matching branch wins, so
     * branch order matters for components that could match more than one branch.
     */
    private void setupControls() {
        if (layoutRef.get().getDeviceTypeComponent().isVoiceAssistants() && layoutRef.get().getDeviceTypeComponent().getActions() != null && layoutRef.get().getVoiDeviceLayout() != null) {
            layoutRef.get().getVoiDeviceLayout().setVisibility(View.VISIBLE);
            layoutRef.get().getVoiDeviceLayout().setupValues(layoutRef.get().getDeviceTypeComponent());
        }

        for (DeviceControlComponent controlComponent : layoutRef.get().getDeviceTypeComponent().getControlsArrayList()) {
            final DeviceWithStaticData deviceWithStaticData = controlComponent.getDeviceWithStaticData();

            // A switch component on the refrigerator appliance type, or one with no device data,
            // skips the switch branch. It can then fall through to the later branches, including
            // the appliance branch for the refrigerator type.
            final boolean isNotSamsungAppliance = deviceWithStaticData != null && !deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_REF:1");

            if (controlComponent instanceof DeviceSwitchComponent && isNotSamsungAppliance) {
                DeviceSwitchComponent deviceSwitchComponent = (DeviceSwitchComponent) controlComponent;
                setupSwitch(deviceSwitchComponent);
            } else if (controlComponent instanceof DeviceSliderComponent) {
                //there are some devices which have inherent thermostat layout but they use horizontal slider component, exception is made for them here
                DeviceSliderComponent sliderComponent = (DeviceSliderComponent) controlComponent;
                // A numeric slider on a category 5 device is shown inside the thermostat container
                // as a numeric control. Every other slider uses the horizontal slider.
                if (sliderComponent.isNumeric() && controlComponent.getDeviceWithStaticData().getDevice().categoryNum == 5) {
                    layoutRef.get().getThermostatControl().setVisibility(View.VISIBLE);
                    layoutRef.get().getSliderNumericControl().setVisibility(View.VISIBLE);

                    layoutRef.get().getSliderNumericControl().setupValues(sliderComponent);
                } else {
                    layoutRef.get().getSliderHorizontalControl().setVisibility(View.VISIBLE);
                    layoutRef.get().getSliderHorizontalControl().setSliderComponent(sliderComponent);
                    layoutRef.get().getSliderHorizontalControl().setVisibility(View.VISIBLE);
                    // The component is attached before applyComponent, which draws from it.
                    layoutRef.get().getSliderHorizontalControl().applyComponent();
                }
            } else if (controlComponent instanceof DeviceCameraComponent) {
                DeviceCameraComponent cameraComponent = (DeviceCameraComponent) controlComponent;
                layoutRef.get().getCameraControl().setupValues(cameraComponent);
            } else if (controlComponent instanceof DeviceThermostatComponent) {
                DeviceThermostatComponent thermostatComponent = (DeviceThermostatComponent) controlComponent;
                // setupSwitch is handed in as a callback so the thermostat control can configure
                // the shared switch button through this presenter.
                layoutRef.get().getThermostatControl().setupValues(thermostatComponent, this::setupSwitch);
            } else if (controlComponent instanceof DeviceWindowCovComponent) {
                DeviceWindowCovComponent windowCovComponent = (DeviceWindowCovComponent) controlComponent;
                layoutRef.get().getWindowCovControl().setupValues(windowCovComponent);
            } else if (controlComponent instanceof DeviceAlarmPartitionComponent) {
                DeviceAlarmPartitionComponent alarmPartitionComponent = (DeviceAlarmPartitionComponent) controlComponent;
                layoutRef.get().getAlarmPartitionControl().setupValues(alarmPartitionComponent);
            } else if (controlComponent instanceof DeviceQubinoComponent) {
                DeviceQubinoComponent qubinoComponent = (DeviceQubinoComponent) controlComponent;
                layoutRef.get().getDeviceQuibinoThermostatControl().setupValues(qubinoComponent);
            } else if (controlComponent instanceof NestHomeAwayComponent) {
                NestHomeAwayComponent nestHomeAwayComponent = (NestHomeAwayComponent) controlComponent;
                layoutRef.get().getHousePluginControl().setupValues(nestHomeAwayComponent);
            } else if (controlComponent instanceof DeviceSamsungApplianceComponent) {
                DeviceSamsungApplianceComponent applianceComponent = (DeviceSamsungApplianceComponent) controlComponent;
                // The switch reads the top-level component's device type, not this control's own
                // type. Each case casts to the matching component subtype, and paired types share
                // one widget. Types not listed set up nothing.
                switch (getDeviceTypeComponent().getDeviceWithStaticData().getDevice().deviceType) {
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_AIP:1":
                        DeviceSamsungPurifierComponent purifierComponent = (DeviceSamsungPurifierComponent) applianceComponent;
                        layoutRef.get().getDeviceSamsungPurifierControl().setupValues(purifierComponent);
                        break;
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_RAC:1":
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_FAC:1":
                        DeviceSamsungAirConditionerComponent airConditionerComponent = (DeviceSamsungAirConditionerComponent) applianceComponent;
                        layoutRef.get().getDeviceSamsungAirConditionerControl().setupValues(airConditionerComponent);
                        break;
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_OVN:1":
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_RNG:1":
                        DeviceSamsungOvenComponent samsungOvenComponent = (DeviceSamsungOvenComponent) applianceComponent;
                        layoutRef.get().getDeviceSamsungOvenControl().setupValues(samsungOvenComponent);
                        break;
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_REF:1":
                        DeviceSamsungRefrigeratorComponent refrigeratorComponent = (DeviceSamsungRefrigeratorComponent) applianceComponent;
                        layoutRef.get().getDeviceSamsungRefrigeratorControl().setupValues(refrigeratorComponent);
                        break;
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_WAS:1":
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_DRY:1":
                        DeviceSamsungDryWasherComponent dryWasherComponent = (DeviceSamsungDryWasherComponent) applianceComponent;
                        layoutRef.get().getDeviceSamsungDryWasherControl().setupValues(dryWasherComponent);
                        break;
                    case "urn:schemas-micasaverde-com:device:SamsungAppliances_RVC:1":
                        DeviceSamsungCleanerComponent cleanerComponent = (DeviceSamsungCleanerComponent) applianceComponent;
                        layoutRef.get().getDeviceSamsungCleanerControl().setupValues(cleanerComponent);
                        break;
                }
            } else if (controlComponent instanceof DeviceDomeSirenComponent) {
                DeviceDomeSirenComponent sirenComponent = (DeviceDomeSirenComponent) controlComponent;
                layoutRef.get().getDeviceDomeSirenControl().setupValues(sirenComponent);
            } else if (controlComponent instanceof DeviceRelayComponent) {
                DeviceRelayComponent relayComponent = (DeviceRelayComponent) controlComponent;
                layoutRef.get().getDeviceRelayControl().setupRelayValues(relayComponent);
            } else if ("D_SirenStrobe_Fortrezz1.json".equalsIgnoreCase(controlComponent.getDeviceWithStaticData().getDevice().deviceJsonFilename)) {
                layoutRef.get().getDeviceSirenFortrezzControl().setupValues(layoutRef.get().getDeviceTypeComponent());
            } else if (controlComponent instanceof DeviceElectricMeterComponent) {
                DeviceElectricMeterComponent electricMeterComponent = (DeviceElectricMeterComponent) controlComponent;
                // The only widget in this chain that is null-checked before use.
                if (layoutRef.get().getDeviceElectricMeterControl() != null) {
                    layoutRef.get().getDeviceElectricMeterControl().setupValues(electricMeterComponent);
                }
            } else if (controlComponent instanceof DeviceColorPickerComponent) {
                DeviceColorPickerComponent colorPickerComponent = (DeviceColorPickerComponent) controlComponent;
                // The branches that set VISIBLE here undo the GONE from hideOptionalControls. The
                // remaining branches do not change visibility in this method.
                layoutRef.get().getDeviceColorPickerButtonControl().setVisibility(View.VISIBLE);
                layoutRef.get().getDeviceColorPickerButtonControl().setupValues(colorPickerComponent);
            } else if (controlComponent instanceof DeviceMasterSwitchComponent) {
                DeviceMasterSwitchComponent masterSwitchComponent = (DeviceMasterSwitchComponent) controlComponent;
                layoutRef.get().getDeviceMasterSwitchControl().setupValues(masterSwitchComponent);
            } else if (controlComponent instanceof DeviceSonosComponent) {
                DeviceSonosComponent sonosComponent = (DeviceSonosComponent) controlComponent;
                layoutRef.get().getDeviceSonosControl().setupValues(sonosComponent);
            } else if (controlComponent instanceof DeviceSelectComponent) {
                DeviceSelectComponent deviceSelectComponent = (DeviceSelectComponent) controlComponent;
                layoutRef.get().getDeviceSelectControl().setVisibility(View.VISIBLE);
                layoutRef.get().getDeviceSelectControl().setupValues(deviceSelectComponent);
            } else if (controlComponent instanceof DeviceButtonComponent) {
                DeviceButtonComponent deviceButtonComponent = (DeviceButtonComponent) controlComponent;
                layoutRef.get().getDeviceButtonControl().setVisibility(View.VISIBLE);
                layoutRef.get().getDeviceButtonControl().setupValues(deviceButtonComponent);
            } else if (controlComponent instanceof DeviceVirtualComponent) {
                DeviceVirtualComponent deviceVirtualComponent = (DeviceVirtualComponent) controlComponent;
                layoutRef.get().getDeviceVirtualControl().setVisibility(View.VISIBLE);
                layoutRef.get().getDeviceVirtualControl().setupValues(deviceVirtualComponent);
            }

        }
    }

    /**
     * Update the displayed device image
     */
    private void updateDeviceImage() {
        // Both image views are hidden first, so a null device record leaves neither visible. A
        // thermostat gets its temperature text and icon, and any other device gets its icon loaded
        // from its tuples and icon resource.
        layoutRef.get().getDeviceImageView().setVisibility(View.GONE);
        layoutRef.get().getThermostatIcon().setVisibility(View.GONE);

        DeviceWithStaticData deviceWithStaticData = getDeviceTypeComponent().getDeviceWithStaticData();
        if (deviceWithStaticData != null) {
            if (KeyboardUtils.isThermostat(deviceWithStaticData)) {
                KeyboardUtils.setThermostatText(deviceWithStaticData,
                        layoutRef.get().getThermostatTextView(),
                        getDeviceTypeComponent().getThermostatCurrentTemperature(),
                        getDeviceTypeComponent().getIconRes(),
                        layoutRef.get().getThermostatIcon());
            } else {
                KeyboardUtils.loadDeviceIcon(deviceWithStaticData, getDeviceTypeComponent().getTuples(),
                        layoutRef.get().getDeviceImageView(), getDeviceTypeComponent().getIconRes());
            }
        }
    }

    /**
     * Hidden when the favorite-option resource is off, when the component does not ask to show a
     * favorite, or when basic permissions are missing. When shown, its selected state follows the
     * device's onDashboard flag and a click calls toggleFavorite. updateFavoriteButton then sets
     * its alpha and enabled state.
     */
    private void setupFavoriteButton() {
        ImageButton favButton = layoutRef.get().getFavoriteButton();
        if (favButton == null) {
            return;
        }
        if (!Injection.provideContext().getResources().getBoolean(R.bool.hasFavoriteOptionOnDevices) || !getDeviceTypeComponent().isDisplayFavorite() || !PermissionChecker.hasAllBasicPermissions()) {
            favButton.setVisibility(View.GONE);
        } else {
            favButton.setVisibility(View.VISIBLE);
            favButton.setSelected(getDeviceTypeComponent().getDeviceWithStaticData().getDevice().onDashboard);
            favButton.setOnClickListener(new ClickListener() {
                @Override
                protected void clickEvent(View v) {
                    toggleFavorite();
                }
            });
        }

        updateFavoriteButton();
    }

    /**
     * Both value views are hidden before anything is shown, so a device without a displayable
     * variable shows neither.
     */
    private void updateVariableText() {
        layoutRef.get().getVariableTextView().setVisibility(View.GONE);
        layoutRef.get().getLargeVariableTextView().setVisibility(View.GONE);

        DeviceWithStaticData deviceWithStaticData = getDeviceTypeComponent().getDeviceWithStaticData();
        DeviceVariableComponent variableComponent = getDeviceTypeComponent().getVariableComponent();
        if (shouldDisplayVariable() && variableComponent != null) {
            // RGB controllers skip the unit and overflow logic. Their color text goes straight
            // into the large view, and only when formatRgbText returned non-empty text.
            if (isRgbController(deviceWithStaticData)) {
                String rgbText = formatRgbText(deviceWithStaticData, getDeviceTypeComponent().getLabelComponent());
                if (!rgbText.equals("")) {
                    layoutRef.get().getLargeVariableTextView().setVisibility(View.VISIBLE);
                    layoutRef.get().getLargeVariableTextView().setText(rgbText);
                }
            } else {
                setVariableText(layoutRef.get().getVariableTextView(),
                        layoutRef.get().getLargeVariableTextView(),
                        variableComponent, getDeviceTypeComponent());
            }
        }
    }

    /**
     * The variable is hidden for device types in the no-variable set and for category 27. Every
     * other device shows it.
     */
    private boolean shouldDisplayVariable() {
        return !(GlobalVariables.DEVICES_WITH_NO_VARIABLE_DISPLAYED_SET.contains(getDeviceTypeComponent().getDeviceWithStaticData().getDevice().deviceType)
                || getDeviceTypeComponent().getDeviceWithStaticData().getDevice().categoryNum == 27);
    }

    /**
     * clear() disposes the refresh subscription while leaving the container reusable. Clearing the
     * weak reference makes later get() calls return null, so the view methods are not to be used
     * after this.
     */
    public void release() {
        disposables.clear();
        securityDevicesToggleDisplayed = false;
        layoutRef.clear();
    }


    // region == Actions

    protected void toggleFavorite() {
        // The request's subscription is not stored in disposables, so release() does not cancel
        // it. In this class the button's selected state is set only from onDashboard in
        // setupFavoriteButton, so the toggle is reflected on screen at the next refresh.
        if (layoutRef != null && layoutRef.get() != null && layoutRef.get().getDeviceTypeComponent() != null) {
            // The request sends the opposite of the current onDashboard value. On error, a toast
            // is shown and true is returned so the stream completes, so the failure does not
            // propagate.
            deviceRepository.setDeviceState(getDeviceTypeComponent().deviceWithStaticData.getDevice()
                    .idPK, !getDeviceTypeComponent().deviceWithStaticData.getDevice().onDashboard)
                    .onErrorComplete(throwable -> {
                        Logger.toaster.show(R.string.ui7_deviceCpanelCommandError);
                        throwable.printStackTrace();
                        return true;
                    })
                    .subscribe();
        }
    }

    // region == Properties


    public DeviceTypeComponent getDeviceTypeComponent() {
        // Read fresh from the layout on every call, so it always reflects whatever component the
        // layout holds at that moment.
        return layoutRef.get().getDeviceTypeComponent();
    }

    protected void updateStatus() {
        // The status line gets the device name, its status and a tooltip built from the device.
        HttpDevice device = layoutRef.get().getDeviceTypeComponent().getDeviceWithStaticData().getDevice();
        String tooltip = DeviceTooltipKt.getDeviceTooltip(device, layoutRef.get().getContext());
        layoutRef.get().getStatusLayout().setMessage(device.name, device.status, tooltip);

        // The loading view shows only while the refresh manager reports this device as refreshing
        // and the component has no actions. It stays hidden for window-covering devices and
        // category 6 devices. For example, a category 6 device that is refreshing still has its
        // loading view hidden.
        boolean hasActions = getDeviceTypeComponent().getActions() != null && !getDeviceTypeComponent().getActions().isEmpty();
        if (DataCoreManager.deviceRefreshManager.isRefreshing(device.idPK) && !hasActions
                && !device.deviceType.equals("urn:schemas-micasaverde-com:device:WindowCovering:1") && device.categoryNum != 6) {
            layoutRef.get().getLoadingView().setVisibility(View.VISIBLE);
        } else {
            layoutRef.get().getLoadingView().setVisibility(View.GONE);
        }
    }

    /**
     * Configure the switch
     */
    public void setupSwitch(DeviceSwitchComponent davSwitch) {
        // Public so the thermostat control can call it through the callback passed in
        // setupControls.
        final DeviceSwitchControl switchButton = layoutRef.get().getSwitchButton();
        if (shouldShowSwitch(davSwitch)) {
            // The component is attached before refreshControl and before the control state is
            // applied, since both work on the attached component.
            switchButton.setControlComponent(davSwitch);
            switchButton.setVisibility(View.VISIBLE);
            switchButton.refreshControl();
            switchButton.setDeviceControlState(davSwitch.getDeviceControlState());

            ControlStateCommand otherCommand = davSwitch.getOtherCommand();
            // A siren switch whose other command is "SetTarget" also binds the device image to the
            // same component, so the image follows the switch's control state.
            if (otherCommand != null && davSwitch.getSwitchType() == ActionType.SIREN && TextUtils.equals(otherCommand.action, "SetTarget")) {
                DeviceImageControl deviceImageView = layoutRef.get().getDeviceImageView();
                deviceImageView.setControlComponent(davSwitch);
                deviceImageView.setDevJsonFileName(davSwitch.getDeviceWithStaticData().getDevice().deviceJsonFilename);
                deviceImageView.refreshImage();
                deviceImageView.setDeviceControlState(davSwitch.getDeviceControlState());
            }
        } else {
            switchButton.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for binding. A layout with no component collapses to zero height and becomes
     * INVISIBLE, so an empty entry takes no space.
     */
    public void refresh() {
        if (layoutRef.get() != null && layoutRef.get().getDeviceTypeComponent() == null) {
            ViewGroup.LayoutParams lp = layoutRef.get().getLayoutParams();
            lp.height = 0;
            layoutRef.get().setLayoutParams(lp);
            layoutRef.get().setVisibility(View.INVISIBLE);
            return;
        }
        ViewGroup.LayoutParams lp = layoutRef.get().getLayoutParams();
        // Restores WRAP_CONTENT, which undoes an earlier collapse when the layout is later reused
        // for a real component.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutRef.get().setLayoutParams(lp);
        layoutRef.get().setVisibility(View.VISIBLE);

        updateDeviceImage();

        bindDeviceName();
        // Must run after bindDeviceName and before setupControls, so that only controls for the
        // current component end up visible.
        hideOptionalControls();
        // Controls are set up only for defined components. An undefined one keeps all optional
        // controls hidden.
        if (getDeviceTypeComponent().isDefined()) {
            setupControls();
        }

        final DeviceSwitchControl switchButton = layoutRef.get().getSwitchButton();
        final DeviceSliderHorizontalControl sliderHorizontalControl = layoutRef.get().getSliderHorizontalControl();
        if (switchButton != null && sliderHorizontalControl != null) {
            DeviceSliderComponent sliderComponent = sliderHorizontalControl.getSliderComponent();
            if (sliderComponent != null && sliderComponent.getAction() != null) {
                // Only a slider that has an action gets linked to the switch. Switching on sends
                // half the slider's maximum and switching off sends 0. For example, a maximum of
                // 100 sends 50 when the switch is turned on.
                switchButton.setOptionalOnSwitchToggledListener(on -> sliderComponent.sendCommand(on ? (sliderComponent.getMaxValue() / 2) : 0));

                // Keeps the switch in step with the slider. Any progress above 0 turns the switch
                // on and 0 turns it off. Each toggle is sent only when the switch's current state
                // differs, so no redundant command goes out.
                sliderHorizontalControl.setOptionalSliderListener(newProgress -> {
                    if (newProgress > 0) {
                        if (!switchButton.isOn()) {
                            switchButton.sendToggleCommand();
                        }
                    } else {
                        if (switchButton.isOn()) {
                            switchButton.sendToggleCommand();
                        }
                    }
                });

                // The slider's enabled colors are set once from its current progress: a progress
                // of 0 gives the disabled look and anything above 0 the enabled one.
                sliderHorizontalControl.setSliderEnabledColors(sliderHorizontalControl.getActionSliderProgress() > 0);
            }
        }
    }
    // endregion
}
