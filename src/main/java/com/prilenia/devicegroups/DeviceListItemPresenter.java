/*
 * Fills one device list row from the DeviceItemComponent held by its layout. bind hides the row
 * when the layout has no component. Otherwise it refreshes, in order: status, the favorite button,
 * battery or repeater marker, the icon or thermostat reading, and then the name and loading view.
 * Tapping the favorite button sends the opposite dashboard flag through the injected repository.
 * The component is read once in the constructor, while bind checks the layout's current one.
 */
package com.prilenia.devicegroups;

import android.view.View;

import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.core.GlobalVariables;
import com.prilenia.devices.components.DeviceItemComponent;
import com.prilenia.devices.views.DeviceListItemLayout;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui.extensions.DeviceTooltipKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceListItemPresenter {

	protected DeviceListItemLayout layout;
	protected DeviceItemComponent deviceItemComponent;

	/**
	 * Filled by the injection in the constructor, so it is set before any favorite toggle.
	 */
	DeviceRepository repository;
	public DeviceListItemPresenter(DeviceListItemLayout layout) {
		this.layout = layout;
		this.deviceItemComponent = layout.getDeviceItemComponent();
		// Injection runs last so the layout and component are already stored when the repository
		// arrives.
		DependencyProvider.instance.getAppComponent().inject(this);
	}

	/**
	 * Changes the button only when all basic permissions are present. Category 6 devices without
	 * permission 582 are dimmed to 0.4 alpha and disabled. Without basic permissions, alpha and
	 * enabled keep their previous values.
	 */
	private void updateFavoriteButton() {
		if (PermissionChecker.hasAllBasicPermissions()
				&& deviceItemComponent.getDeviceWithStaticData().getDevice().categoryNum == 6
				&& !PermissionChecker.hasPermission582()) {
			layout.getFavoriteButton().setAlpha(0.4f);
			layout.getFavoriteButton().setEnabled(false);
		} else if (PermissionChecker.hasAllBasicPermissions()) {
			layout.getFavoriteButton().setAlpha(1f);
			layout.getFavoriteButton().setEnabled(true);
		}
	}

	private void updateNameAndLoading() {
		layout.getDeviceNameTextView().setText(deviceItemComponent.getDeviceWithStaticData().getDevice().name);
		layout.getLoadingView().setVisibility(View.GONE);
	}

	/**
	 * Both image views start hidden. When device data is null they stay hidden.
	 */
	private void updateImages() {
		layout.getDeviceImageView().setVisibility(View.GONE);
		layout.getThermostatIcon().setVisibility(View.GONE);

		DeviceWithStaticData deviceWithStaticData = deviceItemComponent.getDeviceWithStaticData();

		if (deviceWithStaticData != null) {

			// Thermostats show a text reading with an icon instead of the device image.
			if (KeyboardUtils.isThermostat(deviceWithStaticData)) {
			KeyboardUtils.setThermostatText(deviceWithStaticData,
					layout.getThermostatTextView(),
					deviceItemComponent.getThermostatCurrentTemperature(),
					deviceItemComponent.getIconRes(), layout.getThermostatIcon());
		} else {
				KeyboardUtils.loadDeviceIcon(deviceWithStaticData, deviceItemComponent.getTuples(),
						layout.getDeviceImageView(),
						deviceItemComponent.getIconRes());
			}
		}
	}

	private void updateStatus() {
		updateRepeaterAndBattery();
		// Visible only when the resource flag, the component's display flag and basic permissions
		// all hold. The selected state mirrors onDashboard.
		if (Injection.provideContext().getResources().getBoolean(R.bool.hasFavoriteOptionOnDevices)
				&& deviceItemComponent.isDisplayFavorite() && PermissionChecker.hasAllBasicPermissions()) {
			layout.getFavoriteButton().setVisibility(View.VISIBLE);
			layout.getFavoriteButton().setSelected(deviceItemComponent.getDeviceWithStaticData().getDevice().onDashboard);
		} else {
			layout.getFavoriteButton().setVisibility(View.GONE);
		}

		DeviceWithStaticData deviceWithStaticData = deviceItemComponent.getDeviceWithStaticData();

		layout.getStatusLayout().setMessage(deviceWithStaticData.getDevice().name,
			deviceWithStaticData.getDevice().status, DeviceTooltipKt.getDeviceTooltip(deviceWithStaticData.getDevice(), layout.getContext()));

		// The click listener is attached only when permission 582 is present.
		if (PermissionChecker.hasPermission582()) {
			layout.getFavoriteButton().setOnClickListener(new ClickListener() {
				@Override
				protected void clickEvent(View v) {
					toggleFavorite();
				}
			});
		}
		// Runs after visibility is set so its alpha and enabled values apply last.
		updateFavoriteButton();
	}

	private void updateViews() {
		updateStatus();
		updateImages();
	}

	/**
	 * Sends the inverse of the current dashboard flag; on failure it shows an error and completes
	 * the chain.
	 */
	protected void toggleFavorite() {
		// Sends the inverse flag, so onDashboard true sends false. onErrorComplete turns any error
		// into completion after the message, so subscribe receives no error.
		repository.setDeviceState(deviceItemComponent.deviceWithStaticData.getDevice().idPK,
			deviceItemComponent.deviceWithStaticData.getDevice().onDashboard ? false : true)
				.onErrorComplete(e -> {
					Logger.INSTANCE.showMessage(R.string.ui7_deviceCpanelCommandError);
					e.printStackTrace();
					return true;
				}).subscribe();
	}

	/**
	 * Repeater types show the repeater image and hide the battery text. All other types hide the
	 * repeater image and show the battery level.
	 */
	protected void updateRepeaterAndBattery() {
		final int batteryLevel = deviceItemComponent.getBatteryLevel();

		if (GlobalVariables.DEVICE_REPEATER_TYPES.contains(deviceItemComponent.getDeviceWithStaticData().getDevice().deviceType)) {
			layout.getRepeaterImageView().setVisibility(View.VISIBLE);
			layout.getBatteryTextView().setVisibility(View.GONE);
		} else {
			layout.getRepeaterImageView().setVisibility(View.GONE);
			KeyboardUtils.INSTANCE.showBatteryLevel(layout.getBatteryTextView(), batteryLevel);
		}
	}

	/**
	 * The name and loading view are updated after the status and images.
	 */
	public void bind() {
		if (layout.getDeviceItemComponent() == null) {
			layout.setVisibility(View.INVISIBLE);
		} else {
			layout.setVisibility(View.VISIBLE);
			updateViews();
			updateNameAndLoading();
		}
	}
}
