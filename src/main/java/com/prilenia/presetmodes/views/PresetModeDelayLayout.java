/*
 * Shows a delay in seconds for a preset mode and lets the user change it with a number picker from
 * 0 to 300. The component id picks the kind of delay, and a confirmed new value is sent through
 * HouseModeFacade and shown at once. The value is clickable only when all basic permissions are
 * granted, and the facade is injected after the views are bound.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.NumberPickerDialog;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.prilenia.ui8.management.HouseModeFacade;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.domain.util.AppRxSchedulers;

public class PresetModeDelayLayout extends LinearLayout implements ChoiceCallback {

	private TextView valueText;
	private TextView detailsText;

	protected NumberPickerDialog delayDialog;

	protected int delaySeconds;
	private int delayType;
	private PresetModesFragment modesFragment;

	public HouseModeFacade modesService;

	public AppRxSchedulers delayService;

	public PresetModeDelayLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 19: delay before the mode changes, 20: delay before reporting
	private void setDelay(int delay_type, int value) {
		if (delay_type == 19) {
			// setPresetDelay applies to the selected mode, while deletePreset (which sends the
			// breach delay) has no mode argument.
			RxSubscriptionsKt.subscribeCompletableLogged(modesService.setPresetDelay(modesFragment.getModeType(), value));
		} else if (delay_type == 20) {
			RxSubscriptionsKt.subscribeCompletableLogged(modesService.deletePreset(value));
		}
		// The stored and shown value change as soon as the request is started, whatever its
		// result, and even for an id that sends nothing.
		delaySeconds = value;
		this.valueText.setText(String.valueOf(value));
	}

	private void bindViews() {
		// The fragment is found only when the host is PresetModesActivity; a mode-change delay
		// needs it for the mode type.
		if (this.getContext() instanceof PresetModesActivity) {
			this.modesFragment = ((PresetModesActivity) getContext()).getPresetModesFragment();
		}
		valueText = findViewById(R.id.valueText);
		detailsText = findViewById(R.id.detailsText);
		if (valueText != null) {
			if (PermissionChecker.hasAllBasicPermissions()) {
				valueText.setAlpha(1f);
				valueText.setEnabled(true);
				valueText.setOnClickListener(this::onValueClicked);
			} else {
				valueText.setAlpha(.4f);
				valueText.setEnabled(false);
			}
		}
	}

	private void onValueClicked(View view) {
		showDelayPicker();
	}

	public void showDelayPicker() {
		delayDialog = new NumberPickerDialog(getContext());
		delayDialog.show();
		// The picker starts at the current delay, within 0 to 300.
		delayDialog.setupValues(this, 0, 0d, 300d, delaySeconds);
	}

	@Override
	public void chooseYes(int which) {
		int value = delayDialog.getValue();
		// An unchanged value sends nothing.
		if (value != delaySeconds) {
			setDelay(delayType, value);
		}
	}

	@Override
	public void chooseNo(int which) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
		DependencyProvider.instance.getAppComponent().injectPresetDelay(this);
	}

	public void setupValues(ListComponent component) {
		if (component != null) {
			delayType = component.getId();
			// Ids other than 19 and 20 show 0 and leave the details text as it was.
			delaySeconds = 0;
			if (delayType == 19) {
				// For these ids the value must be an Integer, or the cast fails.
				delaySeconds = (Integer) component.getValue();
				detailsText.setText(R.string.ui7_preset_modes_seconds_before_changing);
			} else if (delayType == 20) {
				delaySeconds = (Integer) component.getValue();
				detailsText.setText(R.string.ui7_preset_modes_seconds_before_reporting);
			}
			this.valueText.setText(String.valueOf(delaySeconds));
		}
	}

}
