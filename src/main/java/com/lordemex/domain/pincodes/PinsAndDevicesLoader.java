/*
 * Merges the controller's HTTP device list with the PIN management plugin data into one model.
 * execute() combines a fresh device list with the PinManagementLoader result, which fetches
 * devices again on its own. populateModel links each plugin device entry to its HTTP device by id
 * and sets its online flag. It also builds a display name that carries a red "Device Offline"
 * suffix when the device is offline, drops entries without a match, and marks one-time PINs.
 */
package com.lordemex.domain.pincodes;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinsAndDevicesManagementModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.devices.HttpDevicesUseCase;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PinsAndDevicesLoader  implements UseCase<PinsAndDevicesManagementModel>
{
	/**
	 * A device is offline only if it has HaDevice1 state with a CommFailure value other than "0",
	 * ignoring case; for example, "1" gives false. A missing service or variable counts as online.
	 */
	private boolean isDeviceOnline(HttpDevice d)
	{
		if (d.states.containsKey("urn:micasaverde-com:serviceId:HaDevice1"))
		{
			Map<String,HttpDeviceState> deviceState = d.states.get("urn:micasaverde-com:serviceId:HaDevice1");
			if (deviceState.containsKey("CommFailure")) {
				return deviceState.get("CommFailure").value.equalsIgnoreCase("0");
			}
		}
		return true;
	}

	/**
	 * Mutates and returns the same pinModel. If any device step throws, onErrorReturn ends that
	 * stream with a null, which the filter then discards. The list then holds only the devices
	 * handled before the error.
	 */
	private PinsAndDevicesManagementModel populateModel(List<HttpDevice> devices, PinsAndDevicesManagementModel pinModel)
	{
		//Register the device online information; devices without a match are dropped.
		pinModel.devices = Observable.from(pinModel.devices)
				.map(this::initPinCodes)
				.map(deviceModel -> matchDeviceInList(devices, deviceModel))
				.onErrorReturn(IgnoreErrorFunction.instance)
				.filter(deviceModel -> deviceModel != null)
				.toList()
				.toBlocking()
				.first();

		//Register the device one time restriction.
		pinModel.pinCodes = Observable.from(pinModel.pinCodes)
				.map(this::applyOneTimeRestriction)
				.toList()
				.toBlocking()
				.first();

		return pinModel;
	}

	/**
	 * Collects every HTTP device whose string id equals the model's numeric deviceId, ignoring
	 * case; for example, deviceId 12 matches id "12". The matches are then handed to
	 * setDeviceInfo. Blocking returns at once because the source is an in-memory list.
	 */
	private DevicePinManagementModel matchDeviceToModel(Iterable<HttpDevice> devices, DevicePinManagementModel deviceModel)
	{
		return Observable.from(devices)
				.filter(device -> device.id.equalsIgnoreCase(String.valueOf(deviceModel.deviceId)))
				.toList()
				.map(devicesList-> setDeviceInfo(deviceModel, devicesList))
				.toBlocking()
				.first();
	}

	/**
	 * Returns the plain name when the device is online. Otherwise it appends " - " and a red
	 * "Device Offline", as in "Front Door - Device Offline".
	 */
	private CharSequence buildDeviceName(String deviceName, boolean isDeviceOline)
	{
		SpannableStringBuilder strBuilder = new SpannableStringBuilder();
		strBuilder.append(deviceName);
		if (!isDeviceOline)
		{
			strBuilder.append(" - ");
			SpannableString redSpannable = new SpannableString("Device Offline");
			redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, redSpannable.length(), 0);
			strBuilder.append(redSpannable);
		}

		return strBuilder;
	}

	private DevicePinManagementModel matchDeviceInList(List<HttpDevice> devices, DevicePinManagementModel deviceModel)
	{
		return matchDeviceToModel(devices, deviceModel);
	}

	private DevicePinManagementModel setDeviceInfo(DevicePinManagementModel deviceModel, List<HttpDevice> devicesList)
	{
		// Only the first match is used. With no match, null is returned so that populateModel's
		// filter removes the entry.
		if (devicesList.size() > 0)
		{
			deviceModel.isOnlineDevice = isDeviceOnline(devicesList.get(0));
			deviceModel.name = buildDeviceName(devicesList.get(0).name, deviceModel.isOnlineDevice);
			return deviceModel;
		}

		return null;
	}

	/**
	 * Each PIN gets the owning device's id as a string and has its restrictions initialized. A
	 * null pinCodes list is left as is.
	 */
	private DevicePinManagementModel initPinCodes(DevicePinManagementModel deviceModel)
	{
		if (deviceModel.pinCodes != null)
		{
			for (PinCode pin : deviceModel.pinCodes)
			{
				pin.deviceId = String.valueOf(deviceModel.deviceId);
				pin.initializeRestrictions();
			}
		}
		return deviceModel;
	}

	/**
	 * This is the same marking as PinManagementLoader applies, so PINs from that loader are marked
	 * twice with identical results.
	 */
	private PinCode applyOneTimeRestriction(PinCode pinCode)
	{
		if (pinCode.once)
		{
			for (PinCodeRestrictionModel p : pinCode.pinCodeRestriction)
			{
				p.typeRestriction = "One Time";
			}

			pinCode.restrictionType = "One Time";
		}
		return pinCode;
	}

	@Override
	public Observable<PinsAndDevicesManagementModel> execute()
	{
		// combineLatest calls populateModel only after both sources have emitted, and again on
		// each later emission, each time with the latest pair.
		return Observable.combineLatest(new HttpDevicesUseCase().execute()
						.subscribeOn(rx.schedulers.Schedulers.io())
						.compose(RxUtils.applySchedulers()),
				new PinManagementLoader().execute(),
				this::populateModel)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.compose(RxUtils.applySchedulers());
	}
}
