/*
 * A per-user switch that chooses whether a user is included in a house mode preset. setupValues
 * reads the user and the mode's GeneralHouseModeSetting, works out whether the user is on, and
 * draws the switch with the user's name and icon. A tap flips the local flag and saves it with
 * savePresetDevices for the fragment's mode, user id and current user list. Errors count as a
 * failed save, which shows an error message, and the spinner is hidden in every case.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeFacade;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;

import java.util.List;

import javax.inject.Inject;

public class PresetModeUserSwitchLayout extends PresetModeSwitchTextLayout {

    @Inject
    public HouseModeFacade userRepository;

    protected User user;

    protected GeneralHouseModeSetting setting;

    protected boolean enabled;

    /**
     * The setting's user list as bound in setupValues. It is passed unchanged to each save
     * together with the new flag.
     */
    private List<Integer> userIds;

    {
        DependencyProvider.instance.getAppComponent().injectPresetUserSwitch(this);
    }

    public PresetModeUserSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gets false from either a failed save or an error mapped by onErrorReturnItem. Both show the
     * same message, and the spinner is hidden either way.
     */
    private void onSaveResult(Boolean isSuccess) throws Exception {
        if(!isSuccess) {
            Logger.INSTANCE.show(R.string.ui7_dataSavedError);
        }
        fragment.hideLoading();
    }

    @Override
    protected void onToggle() {

        if(fragment == null || user == null) {
            return;
        }

        // The flag is flipped before the request, so the save sends the new state. Nothing here
        // redraws the switch after a tap.
        enabled = !enabled;
        fragment.showLoading();

        userRepository
                .savePresetDevices(fragment.modeType, user.id, userIds, enabled)
                .onErrorReturnItem(false)
                .subscribe(this::onSaveResult);
    }

    @Override
    public void setupValues(ListComponent listComponent) {
        super.setupValues(listComponent);

        if (fragment == null || listComponent == null || listComponent.getValue() == null
                || !(listComponent.getValue() instanceof User) || !(listComponent.getDisplay() instanceof GeneralHouseModeSetting)) {

            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        user = (User) listComponent.getValue();
        setting = (GeneralHouseModeSetting) listComponent.getDisplay();

        nameTextView.setText(user.name);

        nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.man_user,
                0,
                0,
                0
        );

        nameTextView.setGravity(Gravity.CENTER_VERTICAL);

        userIds = setting.usersList;
        // The user is on when the setting notifies all users or when the list holds the user's id.
        // For example, usersList [3, 7] with user id 7 gives enabled.
        enabled = setting.notifyAllUsers || (userIds != null && userIds.contains(user.id));

        if (enabled) {
            switchBackground.setImageResource(R.drawable.switch_on_background);
            switchText.setTextColor(getResources().getColor(R.color.switch_on_text_color));
            leftToggleImage.setVisibility(GONE);
            rightToggleImage.setVisibility(VISIBLE);

            switchText.setText(R.string.ui7_yes);
        } else {
            switchBackground.setImageResource(R.drawable.switch_off_background);
            switchText.setTextColor(getResources().getColor(R.color.text_dark_color));
            leftToggleImage.setVisibility(VISIBLE);
            rightToggleImage.setVisibility(GONE);

            switchText.setText(R.string.ui7_no);
        }

    }

}
