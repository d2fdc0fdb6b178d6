/*
 * The header row that switches the current house mode between default and custom preset settings.
 * setupValues shows the mode title in large text and draws the switch as custom or default from
 * the GeneralHouseModeSetting in the component. A tap shows the spinner, calls setPresetEnabled
 * for the fragment's mode with the current customSettings flag, and on the main scheduler
 * refreshes the fragment data and hides the spinner.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeFacade;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.util.AppRxSchedulers;

import javax.inject.Inject;

public class PresetModeTabSwitchTextLayout extends PresetModeSwitchTextLayout {

    @Inject
    public HouseModeFacade modeManager;

    @Inject
    public AppRxSchedulers repository;

    protected GeneralHouseModeSetting settings;

    {
        // Runs right after the superclass constructor, so the facade and schedulers are set before
        // any tap.
        DependencyProvider.instance.getAppComponent().injectPresetTabSwitch(this);
    }

    public PresetModeTabSwitchTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on completion. It reloads the fragment data and hides the spinner; when the fragment is
     * null it does nothing.
     */
    private void refreshModes() throws Exception {
        if (fragment != null) {
            fragment.refreshDataSource();
            fragment.hideLoading();
        }
    }

    private HouseMode.ModeType getCurrentModeType() {
        return fragment.getModeType();
    }

    @Override
    protected void onToggle() {
        super.onToggle();
        
        if(fragment == null) {
            return;
        }

        // The flag sent is customSettings as it stands before the tap, and false when no settings
        // are bound.
        final boolean enable = settings != null && settings.customSettings;
        fragment.showLoading();

        // The error handler returns true, so a failure is logged and completed, and refreshModes
        // runs after the request finishes either way, hiding the loading spinner.
        RxSubscriptionsKt.subscribeCompletableLogged(
                modeManager.setPresetEnabled(fragment.getModeType(), enable)
                        .onErrorComplete((e) -> {
                            e.printStackTrace();
                            return true;
                        })
                        .observeOn(repository.getMain())
                        .doOnComplete(this::refreshModes)
        );
    }

    @Override
    public void setupValues(ListComponent listComponent) {
        super.setupValues(listComponent);

        // Rows without a GeneralHouseModeSetting value, or with no fragment to read the mode from,
        // are hidden.
        if (listComponent == null || listComponent.getValue() == null
                || !(listComponent.getValue() instanceof GeneralHouseModeSetting)
                || fragment == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        settings = (GeneralHouseModeSetting) listComponent.getValue();
        // The title comes from the fragment's current mode, not from the component.
        nameTextView.setText(ControlItemsBuilder.getModeTitle(fragment.getModeType()));
        // A pixel value is passed as a text size, with the unit given as pixels.
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_xl_size));
        nameTextView.setTextColor(getResources().getColor(R.color.preset_mode_selected_color));

        // Custom settings show the on background, the right toggle image and the custom label;
        // otherwise the off look and the default label are shown.
        if (settings != null && settings.customSettings) {
            switchBackground.setImageResource(R.drawable.switch_on_background);
            switchText.setTextColor(getResources().getColor(R.color.switch_on_text_color));
            leftToggleImage.setVisibility(GONE);
            rightToggleImage.setVisibility(VISIBLE);

            switchText.setText(R.string.ui7_custom);
        } else {
            switchBackground.setImageResource(R.drawable.switch_off_background);
            switchText.setTextColor(getResources().getColor(R.color.text_dark_color));
            leftToggleImage.setVisibility(VISIBLE);
            rightToggleImage.setVisibility(GONE);

            switchText.setText(R.string.ui7_default);
        }
    }

}
