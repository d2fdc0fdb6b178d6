/*
 * Shows a dialog of house-mode rows that marks the current mode and reports a different choice to
 * a PresetModeListener. onCreate inflates the layout binding, hides the vacation row when the
 * hasVacationMode resource is false, and then calls setupViews. setupViews highlights the current
 * mode and wires the click handlers, and both steps read the binding, so they only work after that
 * inflation. Choosing the mode already in force, or pressing close, just dismisses the dialog. The
 * preset-modes button starts PresetModesActivity before dismissing, and the HouseModeConfig given
 * at construction is only read here.
 */
package com.prilenia.uipro.dashboard.sections.presetmode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.ButtonRowsBinding;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.config.HouseModeConfig;

public final class PresetModeDialog extends Dialog {
    /**
     * Assigned in onCreate, so it is null until the dialog is first created.
     */
    private ButtonRowsBinding binding;
    private PresetModeListener listener;
    /**
     * Source of the current house mode and may be null; with null, mode rows do nothing and Home
     * is highlighted.
     */
    private HouseModeConfig modeState;

    public PresetModeDialog(Context context, PresetModeListener presetModeDialogListener, HouseModeConfig modeState) {
        super(context);
        this.listener = presetModeDialogListener;
        this.modeState = modeState;
    }

    private void setupViews() {
        updateSelectedMode();
        bindClickListeners();
    }

    /**
     * Notifies the listener only when the chosen mode differs from the current one, so picking
     * Home while already in Home just closes the dialog. With no config the method returns early,
     * so the dialog stays open and nothing is reported.
     */
    private void selectMode(HouseMode.ModeType mode) {
        if (modeState == null) {
            return;
        }
        if ((modeState == null ? null : modeState.getCurrentHouseMode()) != mode) {
            listener.onModeSelected(mode);
        }
        dismiss();
    }

    private void bindClickListeners() {
        // Captures the dialog so the anonymous listeners can pass it to the static handlers.
        final PresetModeDialog dialog = this;
        // Rows do not map to modes in numeric order: rowTwo selects Home, rowOne selects Away,
        // rowThree selects Night and rowFour selects Vacation.
        binding.rowTwo.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PresetModeDialog.onHomeClicked(dialog, view);
            }
        });

        binding.rowOne.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PresetModeDialog.onAwayClicked(dialog, view);
            }
        });

        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PresetModeDialog.onNightClicked(dialog, view);
            }
        });

        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PresetModeDialog.onVacationClicked(dialog, view);
            }
        });

        // buttonTwo opens the preset modes screen, while buttonOne below only closes the dialog.
        binding.buttonTwo.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PresetModeDialog.onPresetModesClicked(dialog, view);
            }
        });

        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PresetModeDialog.onCloseClicked(dialog, view);
            }
        });
    }

    private static final void onHomeClicked(PresetModeDialog dialog, View it) {
        dialog.selectMode(HouseMode.ModeType.HOME);
    }

    private static final void onAwayClicked(PresetModeDialog dialog, View it) {
        dialog.selectMode(HouseMode.ModeType.AWAY);
    }

    private static final void onNightClicked(PresetModeDialog dialog, View it) {
        dialog.selectMode(HouseMode.ModeType.NIGHT);
    }

    private static final void onVacationClicked(PresetModeDialog dialog, View it) {
        dialog.selectMode(HouseMode.ModeType.VACATION);
    }

    private static final void onPresetModesClicked(PresetModeDialog dialog, View it) {
        // Starts the activity from the dialog's own context and dismisses the dialog afterwards.
        Intent presetModesIntent = new Intent(dialog.getContext(), PresetModesActivity.class);
        dialog.getContext().startActivity(presetModesIntent);
        dialog.dismiss();
    }

    private static final void onCloseClicked(PresetModeDialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * Restyles only the selected row's text and icon, leaving the other rows as the layout defines
     * them. A null current mode falls back to Home.
     */
    private void updateSelectedMode() {
        HouseMode.ModeType currentMode = modeState == null ? null : modeState.getCurrentHouseMode();

        if (currentMode == null) {
            currentMode = HouseMode.ModeType.HOME;
        }

        switch (currentMode) {
            case HOME:
                applySelectedStyle(
                        binding.homeTv, binding.homeIv, R.drawable.ic_mymode_home_selected);
                break;
            case AWAY:
                applySelectedStyle(
                        binding.awayTv, binding.awayIv, R.drawable.ic_mymode_away_selected);
                break;
            case VACATION:
                // Without vacation support the vacation row is hidden in onCreate, so a current
                // Vacation mode is shown on the Home row instead.
                if (getContext().getResources().getBoolean(R.bool.hasVacationMode)) {
                    applySelectedStyle(
                            binding.vacationTv,
                            binding.vacationIv,
                            R.drawable.ic_mymode_vacation_selected);
                } else {
                    applySelectedStyle(
                            binding.homeTv,
                            binding.homeIv,
                            R.drawable.ic_mymode_home_selected);
                }
                break;
            case NIGHT:
                applySelectedStyle(
                        binding.nightTv, binding.nightIv, R.drawable.ic_mymode_night_selected);
                break;
            // Any other mode type also highlights Home.
            default:
                applySelectedStyle(
                        binding.homeTv, binding.homeIv, R.drawable.ic_mymode_home_selected);
                break;
        }
    }

    /**
     * Colors the label status_green and swaps in the given selected icon drawable.
     */
    private void applySelectedStyle(TextView selectedText, ImageView selectedIcon,
                                    int selectedIconResId) {
        selectedText.setTextColor(
                ContextCompat.getColor(getContext(), R.color.status_green));
        selectedIcon.setImageDrawable(
                ContextCompat.getDrawable(getContext(), selectedIconResId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWindow can return null before the dialog has a window, hence the check before
        // replacing the default background with a transparent one.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent_color);
        }

        // Inflated with a null parent and then set as the content view, so the binding root
        // becomes the dialog's whole content.
        binding = (ButtonRowsBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_preset_modes, null,
                        false);
        setContentView(binding.getRoot());

        // Hides the row before setupViews runs, so it is already gone when the current mode is
        // highlighted.
        if (!getContext().getResources().getBoolean(R.bool.hasVacationMode)) {
            binding.rowFour.setVisibility(View.GONE);
        }
        setupViews();
    }

}
