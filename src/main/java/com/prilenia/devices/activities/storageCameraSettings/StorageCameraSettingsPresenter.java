/*
 * Drives the camera storage screen from the device's SD card state. Status and capacity strings
 * read from the camera service's state map are cached in two fields, and updateSdCardUi maps the
 * status to one of four screen layouts; show calls made before the view starts are dropped, and
 * onViewResumed redraws from the cache. The constructor seeds the cache from the passed device,
 * then a device list load and a repository refresh update it again. formatSdCard picks a format
 * command from static data or builds one, and reports the send result as a message.
 */
package com.prilenia.devices.activities.storageCameraSettings;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.devices.HttpDevicesUseCase;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.text.StringsKt;
import timber.log.Timber;

public final class StorageCameraSettingsPresenter extends BasePresenter<StorageCameraView> implements
	StorageCameraPresenter {
	@Inject
	public DeviceRepository deviceRepository;

	private final DeviceWithStaticData deviceWithStaticData;

	private CompositeDisposable disposables;
	/**
	 * Both start empty; an empty or unknown status renders as not present, and an unparsable
	 * capacity shows no size.
	 */
	private String sdCardStatus;
	private String sdCardCapacity;

	public StorageCameraSettingsPresenter(StorageCameraView view, DeviceWithStaticData deviceWithStaticData) {
		super(view);

		this.deviceWithStaticData = deviceWithStaticData;
		disposables = new CompositeDisposable();
		sdCardStatus = "";
		sdCardCapacity = "";

		// Injection must come before refreshDevice below, which reads the injected repository
		// field.
		DependencyProvider.instance.getAppComponent().injectStorageCameraSettings(this);

		loadDevices();
		Map<String, Map<String, HttpDeviceState>> states = this.deviceWithStaticData.getDevice().states;
		// Seeds the cache from the states already on the passed device, whose state map must not
		// be null; any redraw here is dropped if the presenter is not yet started, and
		// onViewResumed repeats it.
		updateStates(states);
		updateSdCardUi();

		refreshDevice();
	}

	private void refreshDevice() {
		CompositeDisposable compositeDisposable = disposables;
		DeviceRepository repository = getDeviceRepository();
		String idPK = deviceWithStaticData.getDevice().idPK;
		// Looks the device up by its idPK and, on the main thread, updates only the cached status,
		// leaving the capacity as it was; a null at any step along the path skips the update, and
		// errors are only logged.
		compositeDisposable.add(repository.getDeviceByName(idPK)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(data -> {
			if (data != null && data.getDevice() != null) {
				HttpDevice device = data.getDevice();
				if (device.states != null) {
					Map<String, Map<String, HttpDeviceState>> states = device.states;
					Map<String, HttpDeviceState> state = states.get("urn:micasaverde-com:serviceId:Camera1");
					if (state != null) {
						HttpDeviceState sdCardStatus = state.get("SDCardStatus");
						if (sdCardStatus != null) {
							setSdCardStatus(sdCardStatus.value);
							updateSdCardUi();
						}
					}
				}
			}
		}, e -> Timber.e(e, "Failed to refresh devices")));
	}

	private void loadDevices() {
		// Scans the device list for the entry whose id equals this device's idPK and applies its
		// states; when none matches, the subscriber throws NoSuchElementException, and a load
		// error shows the connecting-to-server message.
		addSubscription(executeUseCase(new HttpDevicesUseCase())
			.subscribe(devices -> {
			for (HttpDevice device : devices) {
				if (Objects.equals(device.id, getDeviceWithStaticData().getDevice().idPK)) {
					Map<String, Map<String, HttpDeviceState>> states = device.states;
					updateStates(states);
					return;
				}
			}
			throw new NoSuchElementException("Collection contains no element matching the predicate.");
		}, error -> {
			showMessage(R.string.error_message_connecting_to_server);
		}));
	}

	private void updateSdCardUi() {
		// Status values are matched case-sensitively; for example "OK" or "" falls to the default
		// and renders as not present.
		switch (sdCardStatus) {
		case "ok":
			showOkState(sdCardCapacity);
			break;
		case "formatting":
			showFormattingState();
			break;
		case "unformatted":
			showUnformattedState();
			break;
		case "not present":
			showNotPresentState();
			break;
		default:
			showNotPresentState();
		}
	}

	/**
	 * Every show*State method does nothing until the presenter is started; onViewResumed redraws the
	 * screen.
	 */
	private void showOkState(String capacity) {
		if (!isStarted()) {
			return;
		}
		String validCapacity = "";
		if (!TextUtils.isEmpty(capacity) && capacity != null) {
			Float parsedCapacity = StringsKt.toFloatOrNull(capacity);
			if (parsedCapacity != null) {
				float capacityMB = parsedCapacity.floatValue();
				String s;
				// capacity is reported in MB
				if (capacityMB > 1024.0F) {
					s = String.format("%.2f GB",
						Arrays.copyOf(new Object[]{Float.valueOf(capacityMB / 1024.0F)}, 1));
				} else {
					s = capacityMB + " MB";
				}
				validCapacity += s;
			}
		}
		presenterView.setFormatSectionVisible(true);
		presenterView.setMessageVisible(false);
		presenterView.setProgressVisible(false);
		presenterView.setFormatButtonVisible(true);
		presenterView.setFormatButtonText(R.string.ui7_camera_card_reformat);
		presenterView.setStatus(R.string.ui7_controls_ok, validCapacity);
	}

	private void showFormattingState() {
		if (!isStarted()) {
			return;
		}
		// While formatting, progress shows and the format button hides; the message text and
		// button text are set but stay hidden.
		presenterView.setFormatSectionVisible(true);
		presenterView.setProgressVisible(true);
		presenterView.setFormatButtonVisible(false);
		presenterView.setMessageVisible(false);
		presenterView.setStatus(R.string.ui7_formatting, null);
		presenterView.setMessage(R.string.ui7_camera_card_unformatted_message);
		presenterView.setFormatButtonText(R.string.ui7_camera_card_format);
	}

	private void showNotPresentState() {
		if (!isStarted()) {
			return;
		}
		// With no card the whole format section and its button hide and only the explanatory
		// message shows; the button text is left as it was.
		presenterView.setFormatSectionVisible(false);
		presenterView.setMessageVisible(true);
		presenterView.setProgressVisible(false);
		presenterView.setFormatButtonVisible(false);
		presenterView.setStatus(R.string.ui7_not_present, null);
		presenterView.setMessage(R.string.ui7_camera_card_not_present_message);
	}

	private void showUnformattedState() {
		if (!isStarted()) {
			return;
		}
		// Unformatted shows the format button with the format label plus the message, without
		// progress.
		presenterView.setFormatSectionVisible(true);
		presenterView.setProgressVisible(false);
		presenterView.setFormatButtonVisible(true);
		presenterView.setMessageVisible(true);
		presenterView.setStatus(R.string.ui7_unformatted, null);
		presenterView.setMessage(R.string.ui7_camera_card_unformatted_message);
		presenterView.setFormatButtonText(R.string.ui7_camera_card_format);
	}

	public final DeviceRepository getDeviceRepository() {
		return this.deviceRepository;
	}

	public final DeviceWithStaticData getDeviceWithStaticData() {
		return this.deviceWithStaticData;
	}

	@Override
	public void onFormatClicked() {
		// Only asks the view to confirm; the format command itself is sent by formatSdCard.
		presenterView.showFormatConfirmation();
	}

	public final void setSdCardCapacity(String sdCardCapacity) {
		this.sdCardCapacity = sdCardCapacity;
	}

	public final void setSdCardStatus(String sdCardStatus) {
		this.sdCardStatus = sdCardStatus;
	}

	public final void updateStates(Map<String, Map<String, HttpDeviceState>> states) {
		// Keys missing from the camera service map keep the cached value, so a partial update
		// changes only what it carries; the outer map itself must not be null.
		Map<String, HttpDeviceState> state = states.get("urn:micasaverde-com:serviceId:Camera1");
		if (state != null) {
			HttpDeviceState sdCardStatus = state.get("SDCardStatus");
			if (sdCardStatus != null) {
				setSdCardStatus(sdCardStatus.value);
			}
		}
		Map<String, HttpDeviceState> cameraStates = states.get("urn:micasaverde-com:serviceId:Camera1");
		if (cameraStates != null) {
			HttpDeviceState sdCardCapacity = cameraStates.get("SDCardCapacity");
			if (sdCardCapacity != null) {
				setSdCardCapacity(sdCardCapacity.value);
			}
		}
		// Redraws after both fields are updated, so capacity and status show together.
		updateSdCardUi();
	}

	@Override
	public void formatSdCard() {
		// This empty command is what gets sent when new-firmware static data holds no format
		// action.
		ControlStateCommand command = new ControlStateCommand.Builder().build();

		if (ControllerUtils.isOnNewFirmware()) {
			StaticDataItem staticDataItem = deviceWithStaticData.getStaticDataItem();
			if (staticDataItem != null) {
				StaticDataTab tab = staticDataItem.tab;
				if (tab != null) {
					List<DeviceControl> controls = tab.control;
					if (controls != null) {
						// The outer loop does not stop at a match, so when several controls carry
						// a format state the last one wins.
						for (DeviceControl control : controls) {
							List<DeviceControlState> deviceControlStates = control.states;

							DeviceControlState format = null;
							for (DeviceControlState deviceControlState : deviceControlStates) {
								if (Objects.equals(deviceControlState.controlStateCommand.action,
									"FormatSDCard")) {
									format = deviceControlState;
									break;
								}
							}
							if (format != null && format.controlStateCommand != null) {
								command = format.controlStateCommand;
							}
						}
					}
				}
			}
		} else {
			// Older firmware gets a command built directly: the camera service, the FormatSDCard
			// action and a DeviceNum parameter set to this device's idPK.
			command = new ControlStateCommand.Builder()
				.setService("urn:micasaverde-com:serviceId:Camera1")
				.setAction("FormatSDCard")
				.setParameters(new ArrayList<>(Arrays.asList(new ControlStateCommandParametersItem("DeviceNum",
						deviceWithStaticData.getDevice().idPK)
				)))
				.build();
		}
		// Results come back on the main thread; both success and failure hide the progress bar and
		// show a message, and failures are also logged.
		addDisposable(getDeviceRepository().sendControlCommand(deviceWithStaticData.getDevice(), command)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(() -> {
				showMessage(R.string.ui7_command_sent);
				showProgressBar(false);
			}, e -> {
				Timber.e("error sending command: " + e.getMessage());
				showProgressBar(false);
				showMessage(R.string.ui7_commnad_failed_to_deliver);
			}));
	}

	@Override
	public void onViewResumed() {
		super.onViewResumed();
		// Redraws from the cached fields, since show calls made while the presenter was not
		// started were dropped.
		updateSdCardUi();
	}
}
