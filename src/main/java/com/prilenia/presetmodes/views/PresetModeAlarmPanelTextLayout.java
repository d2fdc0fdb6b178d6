/*
 * Shows one alarm partition as a spinner of alarm modes and saves the user's pick to the device.
 * setupValues binds the HttpDevice and its current partition setting, and setupSelectedValue moves
 * the spinner to the matching item. A pick is turned into an AlarmPartitionMode by name, replaces
 * the local setting and runs AlarmPartitionModeSetter with the fragment's mode type. When that
 * fails or returns anything but true, the previous setting is put back and a failure toast is
 * shown.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilenia.model.AlarmMode;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.device.AlarmPartitionModeSetter;

public class PresetModeAlarmPanelTextLayout extends PresetModeSliderTextLayout {

    private AlarmPartitionHouseModeSetting partitionSetting;
    private HttpDevice partitionDevice;

    public PresetModeAlarmPanelTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Item keys are AlarmMode names; onItemPicked saves only when a key also matches an
     * AlarmPartitionMode name, ignoring case.
     */
    private void populateModes() {
	    items.clear();
	    items.clear();
        
        for (AlarmMode mode : AlarmMode.values()) {
            ChoiceItem item = new ChoiceItem();
            item.setKey(mode.name());
            item.setLabel(getContext().getString(mode.getLabelResId()));
            items.add(item);
        }

	    adapter.notifyDataSetChanged();
    }

	private void onSaveResult(Boolean result) {
		fragment.hideLoading();
	}

	private void restoreMode(AlarmPartitionHouseModeSetting previousSetting) {
		Logger.toaster.showMessage(R.string.ui7_Command_failed);
		// Set before setupSelectedValue, which clears it again only when the spinner already sits
		// at the target position.
		ignoreSelection = true;
		setupSelectedValue(previousSetting);
	}

	private void saveMode(AlarmPartitionMode mode) {
		// The local setting is replaced before the save. When the save fails, the previous
		// setting is restored and an error is shown.
		AlarmPartitionHouseModeSetting previousSetting = partitionSetting;
		partitionSetting = new AlarmPartitionHouseModeSetting(mode);

		// Without a fragment or a device only the local setting changes, and nothing is sent.
		if (fragment!=null&&partitionDevice!=null) {
			HouseMode.ModeType modeType = fragment.getModeType();

			fragment.showLoading();
			new AlarmPartitionModeSetter(mode, partitionDevice.id, modeType).execute()
					.onErrorReturn(throwable -> {
						throwable.printStackTrace();
						return false;
					})
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(result -> {
						onSaveResult(result);
						if (!Boolean.TRUE.equals(result)) {
							restoreMode(previousSetting);
						}
					});
		}
	}


    private void setupSelectedValue(AlarmPartitionHouseModeSetting setting) {
        partitionSetting = setting;

        int defaultPosition = getDefaultIndex();
        // Spinner.setSelection does not report a selection when the position is unchanged, so
        // ignoreSelection is cleared here instead of waiting for a callback.
        if (spinner.getSelectedItemPosition() == defaultPosition) {
            ignoreSelection = false;
        }
        spinner.setSelection(defaultPosition);
    }
    
    @Override
    protected void initViews() {
        super.initViews();

        populateModes();
    }
    
    @Override
    protected void onItemPicked(ChoiceItem item) {
        super.onItemPicked(item);

        for (AlarmPartitionMode mode : AlarmPartitionMode.values()) {
            if (mode.name().equalsIgnoreCase(item.getKey())) {
                saveMode(mode);
                break;
            }
        }
    }

    @Override
    protected int getDefaultIndex() {
        // Returns the position of the first item whose key equals the setting's mode name,
        // ignoring case; with keys X, Y, Z and mode y the result is 1. With no setting or no match
        // it falls back to the superclass default.
        if (partitionSetting != null) {
            AlarmPartitionMode selectedMode = partitionSetting.mode;
            int index = -1;
            for (ChoiceItem item : items) {
                index++;
                if (item.getKey().equalsIgnoreCase(selectedMode.name())) {
                    return index;
                }
            }
         }
        
         return super.getDefaultIndex();
    }

    @Override
    public void setupValues(ListComponent component) {
        super.setupValues(component);

        // A device value and a partition setting as the display are both needed; otherwise the row
        // is hidden.
        if (component != null && component.getValue() instanceof HttpDevice && component.getDisplay() instanceof AlarmPartitionHouseModeSetting) {
            setVisibility(View.VISIBLE);

            partitionDevice = (HttpDevice) component.getValue();
            nameTextView.setText(partitionDevice.name);

            setupSelectedValue((AlarmPartitionHouseModeSetting) component.getDisplay());
        } else {
            setVisibility(View.GONE);
        }
    }
}
