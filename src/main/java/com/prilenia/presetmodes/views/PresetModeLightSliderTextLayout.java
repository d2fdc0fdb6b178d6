/*
 * A list row for one light device in a preset house mode, pairing a mode spinner with a dim-level
 * slider. Picking a mode or moving the slider builds a new LightHouseModeSetting and saves it
 * through LightModeSetter, with the fragment showing loading until the save completes. The slider
 * and spinner are kept in step: progress above zero means on and zero means off, and
 * ignoreSelection guards each programmatic spinner change. The fragment, slider, spinner, items,
 * adapter, step and ignoreSelection come from PresetModeSliderTextLayout.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.core.AppUtils;
import com.prilenia.housemode.settings.LightModeItemFactory;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightMode;
import com.lordemex.domain.housemode.device.LightModeSetter;

public class PresetModeLightSliderTextLayout extends PresetModeSliderTextLayout {

	protected LightHouseModeSetting lightSetting;
	protected HttpDevice device;

	public PresetModeLightSliderTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * OFF is reported as STOP for devices that AppUtils.isKnownHttpDevice accepts; returns null
	 * when there is no setting.
	 */
	private LightMode getCurrentLightMode() {
		if (lightSetting == null) {
			return null;
		}
		LightMode mode = lightSetting.mode;
		if (mode == LightMode.MODE_OFF && AppUtils.isKnownHttpDevice(device)) {
			mode = LightMode.MODE_STOP;
		}
		return mode;
	}

	/**
	 * OFF forces 0, and any other mode with no positive level gets 42, e.g. ON with 0 becomes 42,
	 * while 30 stays 30.
	 */
	private static int dimLevelFor(LightMode mode, int dimLevel) {
		if (mode == LightMode.MODE_OFF) {
			dimLevel = 0;
		} else if (dimLevel <= 0) {
			dimLevel = 42;
		}
		return dimLevel;
	}
	private void onModeSaved(Boolean ignored) {
		fragment.hideLoading();

	}
	/**
	 * Dimming is limited to categories 2 and 8, excluding known HTTP devices; a null device gives
	 * false.
	 */
	private static boolean supportsDimming(HttpDevice device) {
		if (device != null) {

			int categoryNum = device.categoryNum;
			return (categoryNum == 2 || categoryNum == 8) && !AppUtils.isKnownHttpDevice(device);
		}
		return false;
	}
	/**
	 * The local setting is replaced before the save, so later reads use the new mode whatever the
	 * result; errors become false, so onModeSaved always hides loading.
	 */
	private void saveLightSetting(int dimLevel, LightMode mode) {
		lightSetting = new LightHouseModeSetting(mode, dimLevel);
		if (fragment != null && device != null) {
			HouseMode.ModeType modeType = fragment.getModeType();
			fragment.showLoading();
			new LightModeSetter(lightSetting, device.id, modeType).execute().
					onErrorReturn(error -> {
						error.printStackTrace();
						return false;
					}).subscribe(success -> onModeSaved(success));
		}
	}


	@Override
	protected void initViews() {
		super.initViews();
	}

	/**
	 * When the slider reaches zero or leaves it, the spinner is moved to OFF or ON, unless a
	 * programmatic change is running or the mode is unchanged; ignoreSelection is raised so that
	 * pick is not saved again.
	 */
	@Override
	protected void updateValueText() {
		super.updateValueText();
		if (device != null) {
			LightMode lightMode = getCurrentLightMode();
			if (!ignoreSelection && lightMode != LightMode.MODE_UNCHANGED) {
				SeekBar seekBar = slider;
				int progress = seekBar == null ? 0 : seekBar.getProgress();
				int setting;
				if (progress > 0) {
					setting = indexOfModeName(LightMode.MODE_ON.name());
				} else {
					setting = indexOfModeName(LightMode.MODE_OFF.name());
				}
				if (setting >= 0 && setting != getDefaultIndex()) {
					ignoreSelection = true;
					spinner.setSelection(setting);
				}
			}
		}
	}

	/**
	 * ON and UNCHANGED put the slider at min(42, max), and UNCHANGED also disables and dims it.
	 * Other matched modes leave the slider as it is but are still saved, with the slider's
	 * progress or, without a slider, dimLevelFor.
	 */
	@Override
	protected void onItemPicked(ChoiceItem item) {
		for (LightMode mode : LightMode.values()) {
			if (mode.name().equalsIgnoreCase(item.getKey())) {
				if (slider != null) {
				 if (item.getKey().equalsIgnoreCase(LightMode.MODE_ON.name())) {
						int progress = Math.min(42, slider.getMax());
						slider.setProgress(progress);
						slider.setEnabled(true);
						slider.setAlpha((float) 1.0);
					} else if (item.getKey().equalsIgnoreCase(LightMode.MODE_OFF.name())) {
						int progress = getMinValue();
						slider.setProgress(progress);
						slider.setEnabled(true);
						slider.setAlpha((float) 1.0);
					} else if (item.getKey().equalsIgnoreCase(LightMode.MODE_UNCHANGED.name())) {
						int progress = Math.min(42, slider.getMax());
						slider.setProgress(progress);
						slider.setEnabled(false);
						slider.setAlpha((float) 0.4);

					}
				}
				int dimLevel = slider == null ? dimLevelFor(mode, lightSetting == null ? 0
						: lightSetting.dimLevel) : slider.getProgress();
				saveLightSetting(dimLevel, mode);
				break;
			}

		}
	}

	/**
	 * Falls back to the base index when no item matches the current mode.
	 */
	@Override
	protected int getDefaultIndex() {
		if (lightSetting != null) {
			LightMode mode = getCurrentLightMode();
			int index = mode == null ? -1 : indexOfModeName(mode.name());
			if (index >= 0) {
				return index;
			}
		}
		return super.getDefaultIndex();
	}

	/**
	 * Returns -1 when no key matches, including for an empty list.
	 */
	protected int indexOfModeName(String name) {
		int index = -1;
		for (ChoiceItem item : items) {
			index++;
			if (item.getKey().equalsIgnoreCase(name)) {
				return index;
			}
		}
		return -1;
	}


	/**
	 * Refills the shared items list in place so the adapter sees the new modes.
	 */
	protected void populateModes(HttpDevice device) {
		items.clear();
		items.addAll(LightModeItemFactory.createModeItems(device,getContext()));
		adapter.notifyDataSetChanged();
	}

	/**
	 * The mode follows the progress, e.g. progress 30 while OFF saves ON at 30, and progress 0
	 * saves OFF.
	 */
	@Override
	protected void setSliderProgress(int progress) {
		ignoreSelection = true;
		super.setSliderProgress(progress);
		LightMode mode = getCurrentLightMode();
		if (progress > 0 && mode != LightMode.MODE_ON) {
			mode = LightMode.MODE_ON;
		} else if (progress <= 0 && mode != LightMode.MODE_OFF) {
			mode = LightMode.MODE_OFF;
		}
		saveLightSetting(progress, mode);

	}


	/**
	 * The base setup runs first. The slider shows dimLevel divided by step, and non-dimmable
	 * devices hide both the slider and the value text.
	 */
	@Override
	public void setupValues(ListComponent component) {
		super.setupValues(component);
		if (component != null && component.getValue() instanceof HttpDevice && component.getDisplay() instanceof LightHouseModeSetting) {
			setVisibility(View.VISIBLE);
			HttpDevice httpDevice = (HttpDevice) component.getValue();
			device = httpDevice;
			lightSetting = (LightHouseModeSetting) component.getDisplay();
			populateModes(httpDevice);
			nameTextView.setText(httpDevice.name);
			if (fragment != null && slider != null) {
				if (supportsDimming(device)) {
					slider.setVisibility(View.VISIBLE);
					slider.setProgress((int) (lightSetting.dimLevel / step));
					if (getCurrentLightMode() == LightMode.MODE_UNCHANGED) {
						slider.setEnabled(false);
						slider.setAlpha((float) 0.4);

					} else {
						slider.setEnabled(true);
						slider.setAlpha((float) 1.0);
					}
				} else {
					slider.setVisibility(View.GONE);
					valueTextView.setVisibility(View.GONE);

				}
				int position = getDefaultIndex();
				// An unchanged position fires no selection callback, so the guard flag is cleared
				// here instead.
				if (spinner.getSelectedItemPosition() == position) {

					ignoreSelection = false;
				} else {
					spinner.setSelection(position);
				}
			}
		} else {
			setVisibility(View.GONE);

		}
	}

}
