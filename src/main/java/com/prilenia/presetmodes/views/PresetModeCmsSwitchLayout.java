/*
 * Shows a yes/no switch for central station monitoring in the selected preset mode and sends
 * changes to the controller in one of two ways. On new firmware the bound value is an array of hub
 * house modes whose protect flag drives the switch, and a toggle goes to fragment.changeHouseMode.
 * Otherwise the display is a semicolon-separated mode list string; an entry holding the mode's
 * value stands for that mode, and a "C" in it means monitoring is on. Toggles edit that entry and
 * send the whole joined list through requestVeraProtect. While the service is pending activation,
 * the row is dimmed and a notice shown instead.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.management.HouseModeFacade;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.HubHouseMode;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import java.util.ArrayList;
import java.util.Arrays;

public class PresetModeCmsSwitchLayout extends PresetModeSwitchTextLayout implements View.OnClickListener {
    private View switchControlView;
	public HouseModeFacade houseModeManager;
    private boolean cmsEnabled;
    /**
     * Set by a legacy toggle, which has already redrawn the switch; the next string-based update
     * skips one redraw and clears it.
     */
    private boolean pendingChange;
    private String separator = ";";
	private TextView disableActionView;
	private View helpView;
	private ImageButton helpButton;
	/**
	 * The last mode list string bound on legacy firmware; a legacy toggle does nothing until it is
	 * set.
	 */
	private String savedModeList;

    public PresetModeCmsSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

	    DependencyProvider.instance.getAppComponent().injectPresetCmsSwitch(this);
    }

    // An entry containing "C" has central station monitoring switched on for its mode
    private void applyStoredSettings(String modelsList) {
        // "1C;2;3" splits into "1C", "2" and "3"; an entry matches when it contains the mode
        // type's value as text.
        ArrayList<String> arr = new ArrayList<String>(Arrays.asList(modelsList.split(this.separator)));
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).contains(String.valueOf(fragment.modeType.value))) {
                HouseModeSettings settings = fragment.getHouseModeSettings();
                if (settings != null) {
                    // With settings loaded, the string is read only for modes with custom
                    // settings; otherwise cmsEnabled keeps its previous value.
                    if (settings.houseModeSetting.get(i) != null && settings.houseModeSetting.get(i).customSettings) {
                        cmsEnabled = arr.get(i).contains("C");
                    }
                } else if (fragment.modeType.value == HouseMode.ModeType.HOME.value) {
                    updateModeEntry(arr,i,false);
                    cmsEnabled = false;
                } else {
                    updateModeEntry(arr,i,true);
                    cmsEnabled = true;
                }
            }
        }
        if (!pendingChange) {
            updateSwitchView();
        } else {
            pendingChange = false;
        }
    }

	/**
	 * Declares Exception so it can run inside the completion action in onToggle.
	 */
	private void saveModes(ArrayList<String> modes) throws Exception{
		String modeString = TextUtils.join(separator, modes);
		fragment.requestVeraProtect(modeString);
	}

    private void applyCmsState(String state) {
        // Pending activation leaves the switch as it is and shows the disabled notice instead.
        if (fragment.getServiceState() == ServicesStatusRequest.AdditionalServiceState.PendingActivation.value) {
	        nameTextView.setAlpha(0.6f);
	        switchControlView.setAlpha(0.6f);
			disableActionView.setVisibility(View.VISIBLE);
        } else {
            applyStoredSettings(state);
        }
    }

    /**
     * Matches the entry by the mode type's position, not its value. Enabling appends D then C, so
     * "2" becomes "2DC"; disabling removes every C, so "2DC" becomes "2D". Only a changed entry
     * has any "*" stripped and the whole list sent, and an unchanged entry sends nothing.
     */
    private void updateModeEntry(ArrayList<String> arr, int index, boolean enabled) {
        if (arr.get(index).contains(String.valueOf(fragment.modeType.getPosition()))) {
            Boolean changed = false;
            String newState = arr.get(index);
            if (enabled) {
                if (!newState.contains("C")) {
                    newState = newState + "D";
                    newState = newState + "C";
                    changed = true;
                }
            } else if (newState.contains("C")) {
                newState = newState.replace("C", "");
                changed = true;
            }
            if (changed) {
                if (newState.contains("*")) {
                    newState = newState.replace("*", "");
                }
                arr.remove(index);
                arr.add(index, newState);
                fragment.requestVeraProtect(TextUtils.join(this.separator, arr));
            }
        }
    }

    private HouseMode.ModeType getSelectedModeId() {
        return fragment.getModeType();
    }

	private void updateSwitchView() {
        if (cmsEnabled) {
            switchBackground.setImageResource(R.drawable.switch_on_background);
            switchText.setTextColor(getResources().getColor(R.color.switch_on_text_color));
            leftToggleImage.setVisibility(View.GONE);
            rightToggleImage.setVisibility(View.VISIBLE);
            switchText.setText(R.string.ui7_yes);
        } else {
            switchBackground.setImageResource(R.drawable.switch_off_background);
            switchText.setTextColor(getResources().getColor(R.color.text_dark_color));
            leftToggleImage.setVisibility(View.VISIBLE);
            rightToggleImage.setVisibility(View.GONE);
            switchText.setText(R.string.ui7_no);
        }
    }

    private void applyHubModes(HubHouseMode[] modes) {
        if (fragment.getServiceState() == ServicesStatusRequest.AdditionalServiceState.PendingActivation.value) {
	        nameTextView.setAlpha(0.6f);
	        switchControlView.setAlpha(0.6f);
            disableActionView.setVisibility(View.VISIBLE);
        } else {

            // Hub data drives the switch here, so any pending legacy flag is dropped.
            pendingChange = false;

            HouseMode.ModeType modeType = fragment.modeType;

            for (HubHouseMode mode : modes) {
                // Modes with no protect flag leave the switch unchanged.
                if (modeType == HouseMode.ModeType.fromValue(mode.get_id()) && mode.getProtect() != null) {
                    cmsEnabled = mode.getProtect();
                    updateSwitchView();
                }
            }
        }
    }



	@Override
	protected void bindViews(){
    	super.bindViews();
		disableActionView = findViewById(R.id.disableCmsActionTextView);
    	switchControlView = findViewById(R.id.switchCmsControlView);
		helpView = findViewById(R.id.cmsPresetHelpView);
		helpButton = findViewById(R.id.helpCmsButton);
		ImageButton closeHelpButton = findViewById(R.id.closeHelpCmsButton);
		helpButton.setOnClickListener(this);
		closeHelpButton.setOnClickListener(this);

	}
    
	/**
	 * Flips cmsEnabled first. On new firmware the change is sent without a redraw here. On legacy
	 * firmware the switch is redrawn at once and the saved list is edited. An entry with C loses C
	 * and D ("2DC" becomes "2"), one without gains C and loses D ("2D" becomes "2C"), and any "*"
	 * is removed.
	 */
	@Override
	protected void onToggle() {
		if (fragment != null) {
			cmsEnabled = !cmsEnabled;
			if (ControllerUtils.isOnNewFirmware()) {
				fragment.changeHouseMode(fragment.getModeType(), cmsEnabled);
			}else if(savedModeList!=null){
				pendingChange = true;
				updateSwitchView();
				boolean syncHouseMode = false;
				HouseModeSettings settings = fragment.getHouseModeSettings();

				if (settings != null) {
					GeneralHouseModeSetting currentMode = settings.houseModeSetting.get(fragment.getModeType());
					// When the current mode has no custom settings, setPresetEnabled is called
					// first and the list is saved only after it completes.
					if (!currentMode.customSettings) {
						syncHouseMode = true;
					}
				}

				fragment.refreshDataSource();
				ArrayList<String> arr = new ArrayList<String>(Arrays.asList(savedModeList.split(this.separator)));
				for (int i = 0; i < arr.size(); i++) {
					if (arr.get(i).contains(String.valueOf(fragment.modeType.value))) {
						String modeString = arr.get(i);
						if (modeString.contains("C")) {
							modeString = modeString.replace("C", "").replace("D", "");
						} else {
							modeString = modeString + "C";
							modeString = modeString.replace("D", "");
						}
						if (modeString.contains("*")) {
							modeString = modeString.replace("*", "");
						}
						arr.remove(i);
						arr.add(i, modeString);
					}
				}

				if (syncHouseMode) {
					RxSubscriptionsKt.subscribeCompletableLogged(houseModeManager.setPresetEnabled(getSelectedModeId(), true).doOnComplete(() -> saveModes(arr)));
				} else {
					fragment.requestVeraProtect(TextUtils.join(separator, arr));
				}
			}
		}

	}

	@Override
	public void onClick(View view) {
		// The help button swaps in the help panel, and the close button swaps them back.
		switch (view.getId()) {
			case R.id.helpCmsButton:
				helpView.setVisibility(View.VISIBLE);
				helpButton.setVisibility(View.INVISIBLE);
				break;
			case R.id.closeHelpCmsButton:
				helpButton.setVisibility(View.VISIBLE);
				helpView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setupValues(ListComponent component) {
		super.setupValues(component);

        if (fragment != null && component != null && component.getValue() != null) {
            setVisibility(View.VISIBLE);
            nameTextView.setText(this.getResources().getString(R.string.ui7_usc_central_station_monitoring));
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cms_icon, 0, 0, 0);
            nameTextView.setGravity(Gravity.CENTER_VERTICAL);
			// New firmware expects a HubHouseMode array as the value; legacy firmware expects the
			// mode list string as the display, which is stored after being applied.
			if(ControllerUtils.isOnNewFirmware()){
				applyHubModes((HubHouseMode[]) component.getValue());
			}else {
				applyCmsState((String)component.getDisplay());
				savedModeList = (String)component.getDisplay();
			}
        } else {
            setVisibility(View.GONE);
        }
    }
}
