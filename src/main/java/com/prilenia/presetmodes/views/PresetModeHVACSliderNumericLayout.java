/*
 * A list row for one heating or thermostat device inside a preset house mode, with a mode spinner
 * and a numeric target temperature that the user changes by up/down clicks, press-and-hold repeat,
 * or a number picker dialog. setupValues fills the row from a ListComponent holding an HttpDevice
 * and HVACHouseModeSetting, then loads static data asynchronously to set the temperature bounds. A
 * spinner pick goes through applyMode to HvacModeSetter, while temperature changes go through
 * sendTargetValue to a SetHouseModeTask whose onModeChanged callback hides the progress overlay.
 * Views are bound in onFinishInflate, which must run before setupValues, and the attach and detach
 * hooks register and drop this row as the running task's listener.
 */
package com.prilenia.presetmodes.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilenia.base.views.NumberPickerDialog;
import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.core.DataCoreManager;
import com.prilenia.devicegroups.SetPointTemperatures;
import com.prilenia.model.SimpleThermostatMode;
import com.prilenia.housemode.settings.HvacModeItemFactory;
import com.prilenia.housemode.SetHouseModeTask;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.domain.controller.StaticDataLookup;
import com.lordemex.domain.housemode.device.HvacModeSetter;
import com.lordemex.domain.devices.DeviceByIdUseCase;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@SuppressLint("ClickableViewAccessibility")
public class PresetModeHVACSliderNumericLayout extends LinearLayout implements View.OnClickListener, ChoiceCallback, SetHouseModeTask.HouseModeListener {
	/**
	 * Set before a programmatic spinner selection so the next onItemSelected skips applyMode;
	 * cleared by that callback, or directly when the position is already selected and no callback
	 * will come.
	 */
	protected boolean ignoreSelection;
	/**
	 * Mode and temperature string currently shown; applyMode replaces it but keeps the previous
	 * temperature string.
	 */
	protected HVACHouseModeSetting modeSetting;
	protected HttpDevice device;
	protected PresetModesFragment presetModesFragment;
	private NumberPickerDialog pickerDialog;
	protected TextView targetTempText;
	protected TextView unitTextView;
	private ImageButton downButton;
	private ImageButton upButton;
	private View progressLayout;
	private View sliderView;
	protected TextView nameTextView;
	protected Spinner modeSpinner;
	protected DropDownAdapter modeAdapter;
	/**
	 * One list instance shared with modeAdapter; it is cleared and refilled in place so the
	 * adapter sees every change.
	 */
	protected ArrayList<ChoiceItem> modeItems;
	/**
	 * True once the hold loop has stepped the value; the release handler then sends the final
	 * value once.
	 */
	private boolean repeating;
	private boolean upHeld;
	private boolean downHeld;
	/**
	 * Unit-dependent defaults, overwritten by the heater_setpoint bounds from static data in
	 * setMinMaxValue.
	 */
	protected int minValue = DataCoreManager.IS_FAHRENHEIT ? 68 : 10;
	private int maxValue = DataCoreManager.IS_FAHRENHEIT ? 104 : 40;
	/**
	 * Task for this device and mode type that is still in progress; cleared on completion and on
	 * detach.
	 */
	private SetHouseModeTask stateSubscription;

	public PresetModeHVACSliderNumericLayout(final Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning true consumes the long click, so releasing the button does not also fire onClick
	 * and step once more.
	 */
	private boolean onUpLongClick(View v) {
		upHeld = true;
		startRepeat();
		return true;
	}


	/**
	 * The success flag is ignored; failures reach here as false, so the fragment's loading state
	 * is always cleared.
	 */
	private void refreshFragment(Boolean success) {
		presetModesFragment.hideLoading();
	}

	/**
	 * Bounds are set first so a zero temperature falls back to the updated minValue, e.g. with
	 * static data min "5" a 0.0 setting shows "5.0".
	 */
	private void applyStaticData(final double minTemp, final DeviceWithStaticData staticData) {
		setMinMaxValue(staticData);
		double value = NumberUtils.parseDouble(modeSetting == null ? null : modeSetting.temperature, minTemp);
		if (value == 0.0) {
			value = minValue;
		}
		showTargetValue(value);
	}

	/**
	 * Shows the overlay and replaces stateSubscription with the new task; this row is the
	 * listener, and onModeChanged hides the overlay again.
	 */
	private void sendTargetValue(int value) {
		setupLoadingView(true);
		stateSubscription = SetHouseModeTask.start(getDeviceId(), presetModesFragment.getModeType(), this, value);
	}


	/**
	 * An empty id is used when no device is set yet, so start and find always get a non-null
	 * string.
	 */
	private String getDeviceId() {
		return device == null ? "" : device.id;
	}

	/**
	 * The displayed text is the working value, so "21.5" rounds to 22 and the fallback gives 0.
	 */
	private int getTargetValue() {
		return (int) Math.round(NumberUtils.parseDouble(targetTempText.getText().toString(), 0.0));
	}

	/**
	 * Spinner position 0 leaves the temperature locked; otherwise each click shows and sends the
	 * new value right away, and a step below minValue is dropped.
	 */
	private void decrementTarget() {
		if (modeSpinner.getSelectedItemPosition() > 0) {
			int value = getTargetValue();
			value--;
			if (value >= minValue) {
				showTargetValue(value);
				sendTargetValue(value);
			}
		}
	}

	// Steps the target value every 500 ms on the main thread while a button is held.
	private void startRepeat() {
		// The background thread only posts the first run; every later step reads and writes the
		// views on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Runnable repeat = new Runnable() {
					@Override
					public void run() {
						// Steps only change the text; the value is sent once, when the touch
						// handler sees the release.
						if (modeSpinner.getSelectedItemPosition() > 0) {
							if (upHeld && getTargetValue() < maxValue) {
								showTargetValue(getTargetValue() + 1);
								repeating = true;
							} else if (downHeld && getTargetValue() > minValue) {
								showTargetValue(getTargetValue() - 1);
								repeating = true;
							}
							// Reposts while repeating is true, so at a bound the loop keeps
							// polling until release; if the very first run cannot step, it stops
							// at once and nothing is sent on release.
							if (repeating) {
								new Handler(Looper.getMainLooper()).postDelayed(this, 500);
							}
						}
					}
				};
				new Handler(Looper.getMainLooper()).post(repeat);
			}
		}).start();
	}

	/**
	 * Always one decimal, so 22 shows as "22.0".
	 */
	private void showTargetValue(double value) {
		DecimalFormat decimalFormat = new DecimalFormat("0.0");
		targetTempText.setText(decimalFormat.format(value));
	}

	/**
	 * Static data is found by the device's JSON file name; null when the item, its tab or the
	 * control list is missing.
	 */
	private static List<DeviceControl> getControls(HttpDevice device) {
		StaticDataItem staticDataItem = StaticDataLookup.getStaticDataItem(device.deviceJsonFilename);
		StaticDataTab tab = staticDataItem == null ? null : staticDataItem.tab;
		return tab != null ? tab.control : null;

	}

	/**
	 * Matches control types case-insensitively; null controls or types are skipped.
	 */
	private static boolean hasSliderControl(HttpDevice device) {
		List<DeviceControl> controls = getControls(device);
		if (controls != null) {
			for (DeviceControl control : controls) {
				if (control != null && control.controlType != null && (control.controlType.equalsIgnoreCase("slider") || control.controlType.equalsIgnoreCase("spinner_horizontal"))) {
					return true;
				}
			}
		}
		return false;
	}

	private void incrementTarget() {
		if (modeSpinner.getSelectedItemPosition() > 0) {
			int value = getTargetValue();
			value++;
			if (value <= maxValue) {
				showTargetValue(value);
				sendTargetValue(value);
			}
		}
	}

	/**
	 * Only the heater_setpoint state sets bounds, e.g. min "5" and max "30" give 5..30; a value
	 * that cannot be parsed uses the unit fallback, and without that state the current bounds
	 * stay.
	 */
	private void setMinMaxValue(DeviceWithStaticData staticData) {
		int fallbackMinimum = DataCoreManager.IS_FAHRENHEIT ? 68 : 10;
		int fallbackMaximum = DataCoreManager.IS_FAHRENHEIT ? 104 : 40;
		if (staticData.getStaticDataItem() != null &&
				staticData.getStaticDataItem().tab != null &&
				staticData.getStaticDataItem().tab.control != null) {
			for (DeviceControl control : staticData.getStaticDataItem().tab.control) {
				if (control.controlType.equalsIgnoreCase("slider") ||
						control.controlType.equalsIgnoreCase("spinner_horizontal")) {
					for (DeviceControlState state : control.states) {
						if (state.controlCode.equals("heater_setpoint")) {
							minValue = NumberUtils.parseInt(state.display.minValue, fallbackMinimum);
							maxValue = NumberUtils.parseInt(state.display.maxValue, fallbackMaximum);
							return;
						}
					}
					// Only the first slider control is considered.
					return;
				}
			}
		}
	}

	/**
	 * Used for off and eco modes so the temperature cannot be edited there.
	 */
	private void setNumericSliderEnabledState(boolean enabled) {
		downButton.setEnabled(enabled);
		upButton.setEnabled(enabled);
		targetTempText.setEnabled(enabled);
	}

	private void setupLoadingView(boolean loading) {
		progressLayout.setVisibility(loading ? VISIBLE : GONE);
	}

	/**
	 * Only a release ends the hold; a cancel counts only when this button was held. Returning
	 * false lets the button still run its own click and long-click handling.
	 */
	private boolean onDownTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || (event.getAction() == MotionEvent.ACTION_CANCEL && downHeld)) {
			downHeld = false;
			if (repeating) {
				repeating = false;
				sendTargetValue(getTargetValue());
			}
		}
		return false;
	}

	private boolean onDownLongClick(View v) {
		downHeld = true;
		startRepeat();
		return true;
	}

	/**
	 * Same release handling as the down button, for the up direction.
	 */
	private boolean onUpTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || (event.getAction() == MotionEvent.ACTION_CANCEL && upHeld)) {
			upHeld = false;
			if (repeating) {
				repeating = false;
				sendTargetValue(getTargetValue());
			}
		}
		return false;
	}

	/**
	 * A new mode is sent when there was no setting, or when it differs and both fragment and
	 * device are set; slider visibility is then recomputed from the new mode, and errors become
	 * false so refreshFragment always runs.
	 */
	protected void applyMode(HVACMode mode) {
		sliderView.setClickable(modeSpinner.getSelectedItemPosition() > 0);
		if (modeSetting == null || ((modeSetting.mode != mode) && presetModesFragment != null && device != null)) {

			presetModesFragment.getModeType();
			String temperature = this.modeSetting == null ? "" : this.modeSetting.temperature;
			modeSetting = new HVACHouseModeSetting(mode, temperature);

			sliderView.setVisibility(hasSliderControl(device) && isModeOn() ? View.VISIBLE : View.GONE);

			HouseMode.ModeType modeType = presetModesFragment.getModeType();
			presetModesFragment.showLoading();
			String deviceId = device.id;
			new HvacModeSetter(mode, deviceId, modeType).execute().onErrorReturn(error -> {
				error.printStackTrace();
				return false;
			}).subscribe(success -> refreshFragment(success));

		}
	}

	/**
	 * Keys are the SimpleThermostatMode enum names, so getSelectedModePosition can match them
	 * against HVACMode names.
	 */
	protected void populateModes() {

		modeItems.clear();
		for (SimpleThermostatMode thermostatMode : SimpleThermostatMode.values()) {
			ChoiceItem item = new ChoiceItem();
			item.setKey(thermostatMode.name());
			item.setLabel(getContext().getString(thermostatMode.getLabelResId()));
			modeItems.add(item);
		}
		modeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onModeChanged(String deviceId, HouseMode.ModeType modeType) {
		stateSubscription = null;
		setupLoadingView(false);
	}

	@Override
	public void chooseYes(int which) {
		int value = pickerDialog.getValue();
		showTargetValue(value);
		sendTargetValue(value);

	}

	@Override
	public void chooseNo(int which) {

	}

	/**
	 * Returns the first item whose key equals the mode name ignoring case; returns 0 when there is
	 * no setting or no match.
	 */
	protected int getSelectedModePosition() {
		if (modeSetting != null) {
			HVACMode mode = modeSetting.mode;
			int pos = -1;
			for (ChoiceItem item : modeItems) {
				pos++;
				if (item.getKey().equalsIgnoreCase(mode.name())) {
					return pos;
				}
			}
		}
		return 0;
	}


	/**
	 * Bounds and the current rounded value seed the dialog; chooseYes reads the picked value back
	 * from pickerDialog.
	 */
	public void showNumericPicker() {
		pickerDialog = new NumberPickerDialog(getContext());
		pickerDialog.show();
		pickerDialog.setupValues(PresetModeHVACSliderNumericLayout.this, 0, minValue, maxValue, getTargetValue());
	}

	/**
	 * Rejoins a task still running for this device and mode type, so its completion still hides
	 * the overlay; presetModesFragment must be set.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (stateSubscription == null) {
			stateSubscription = SetHouseModeTask.find(getDeviceId(), presetModesFragment.getModeType());
			if (stateSubscription != null) {
				stateSubscription.addListener(this);
			}
		}
	}

	/**
	 * Views are told apart by id; a tap on the temperature opens the picker only when the spinner
	 * is past position 0.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == upButton.getId()) {
			incrementTarget();
		} else if (v.getId() == downButton.getId()) {
			decrementTarget();
		} else if (v.getId() == targetTempText.getId()) {

			if (modeSpinner.getSelectedItemPosition() > 0) {
				showNumericPicker();
			}
		}
	}

	/**
	 * Only stops callbacks to this row; onAttachedToWindow can find the task again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (stateSubscription != null) {
			stateSubscription.removeListener(this);
			stateSubscription = null;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}


	/**
	 * Devices of the heater device type get the generic thermostat modes, other devices get
	 * factory items; with no device the list stays empty.
	 */
	protected void refreshModes() {
		modeItems.clear();
		if (device != null) {
			if (device.deviceType.equals("urn:schemas-upnp-org:device:Heater:1")) {
				populateModes();
			} else {
				modeItems.addAll(HvacModeItemFactory.createModeItems(device, getContext()));
			}
		}
		modeAdapter.notifyDataSetChanged();
	}

	/**
	 * The adapter holds the same modeItems instance that later calls clear and refill.
	 */
	protected void setupSpinner() {
		modeSpinner = (Spinner) findViewById(R.id.spinner);
		modeItems = new ArrayList<>(0);
		modeAdapter = new DropDownAdapter(getContext());
		modeItems.clear();
		modeAdapter.setItems(modeItems);
		if (modeSpinner != null) {
			modeSpinner.setAdapter(modeAdapter);

			modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
					ChoiceItem item = modeItems.get(position);
					HVACMode mode = HVACMode.getHVACModeForString(item.getKey());

					// Controls are enabled or disabled even for programmatic selections; only
					// sending the mode depends on ignoreSelection.
					if (mode == HVACMode.MODE_OFF || mode == HVACMode.MODE_ECO) {
						setNumericSliderEnabledState(false);
					} else {
						setNumericSliderEnabledState(true);
					}
					if (ignoreSelection) {
						ignoreSelection = false;
					} else {
						applyMode(mode);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}
	}

	/**
	 * presetModesFragment stays null unless the context is a PresetModesActivity.
	 */
	protected void bindViews() {
		targetTempText = (TextView) findViewById(R.id.targetTempText);
		unitTextView = (TextView) findViewById(R.id.unitTextView);
		downButton = (ImageButton) findViewById(R.id.downImageButton);
		upButton = (ImageButton) findViewById(R.id.upImageButton);
		progressLayout = findViewById(R.id.progressLayout);
		sliderView = findViewById(R.id.slideNumericView);
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		modeSpinner = (Spinner) findViewById(R.id.spinner);

		setupSpinner();
		if (getContext() instanceof PresetModesActivity) {
			presetModesFragment = ((PresetModesActivity) getContext()).getPresetModesFragment();
		}

		downButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		targetTempText.setOnClickListener(this);

		// The touch listeners only watch for release and return false, so the click and long-click
		// listeners still fire.
		downButton.setOnTouchListener((View v, MotionEvent event) -> {
			return onDownTouch(v, event);

		});
		downButton.setOnLongClickListener(v -> {
			return onDownLongClick(v);

		});
		upButton.setOnTouchListener((View v, MotionEvent event) -> {
			return onUpTouch(v, event);

		});
		upButton.setOnLongClickListener(v -> {
			return onUpLongClick(v);

		});


	}

	/**
	 * ignoreSelection is raised first so the selection made at the end does not resend the mode.
	 * The static data callback may later change the bounds and the shown value.
	 */
	public void setupValues(ListComponent component) {
		ignoreSelection = true;
		if (component != null && component.getValue() instanceof HttpDevice && component.getDisplay() instanceof HVACHouseModeSetting) {
			setVisibility(View.VISIBLE);
			HttpDevice httpDevice = (HttpDevice) component.getValue();
			modeSetting = (HVACHouseModeSetting) component.getDisplay();

			device = httpDevice;
			refreshModes();
			sliderView.setVisibility(hasSliderControl(device) && isModeOn() ? View.VISIBLE : View.GONE);

			nameTextView.setText(httpDevice.name);
			double minSetPointTemp = SetPointTemperatures.getSetPointMinimum(httpDevice.states);
			String unitStringRes = getContext().getString(DataCoreManager.IS_FAHRENHEIT ? R.string.fahrenheit : R.string.celsius);
			unitTextView.setText(String.format("%s%s", getContext().getString(R.string.degree), unitStringRes));
			double value = NumberUtils.parseDouble(modeSetting == null ? null : modeSetting.temperature, minSetPointTemp);
			// A parsed zero shows minValue instead, e.g. "10.0" in Celsius before static data
			// arrives.
			if (value == 0.0) {
				value = minValue;
			}
			showTargetValue(value);
			final double finalValue = minSetPointTemp;
			new DeviceByIdUseCase(httpDevice.id).execute()
					.subscribe(data -> {
						applyStaticData(finalValue, data);
					}, error -> {
						Timber.e("error in GetHttpDeviceWithStaticDataUseCase %s", error.getMessage());
					});


			// setSelection on the current position fires no selection callback, so the flag is
			// cleared here to keep the next user pick from being ignored.
			int position = getSelectedModePosition();
			if (modeSpinner.getSelectedItemPosition() == position) {
				ignoreSelection = false;
			}
			modeSpinner.setSelection(position);

		} else {
			setVisibility(View.GONE);
		}
	}

	/**
	 * Off and unchanged count as not on; a missing setting is also not on.
	 */
	protected boolean isModeOn() {

		return modeSetting != null && modeSetting.mode != HVACMode.MODE_OFF && modeSetting.mode != HVACMode.MODE_UNCHANGED;
	}



}
