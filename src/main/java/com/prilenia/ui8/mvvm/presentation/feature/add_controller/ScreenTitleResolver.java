/*
 * Maps a destination of the add-controller flow to its screen title through one shared INSTANCE.
 * Most destinations map to fixed string resources, several of them grouped by case fall-through
 * onto the Wi-Fi title. The selection screen prefers a non-empty destinationLabel and otherwise
 * chooses a title by isRegisterFlow, while the cable start and congrats destinations get an empty
 * string. Any id not listed is reported to CrashReporter and still gets the Wi-Fi title.
 * destination must not be null, since its id is read first.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import android.content.Context;

import androidx.navigation.NavDestination;

import com.prilenia.ui8.dashboard.actions.CrashReporter;
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.InvalidDestanationExceptions;
import com.lordemex.android.R;

public final class ScreenTitleResolver {
    public static final ScreenTitleResolver INSTANCE = new ScreenTitleResolver();

    private ScreenTitleResolver() {
    }

    public final String resolveTitle(Context context, NavDestination destination, boolean isRegisterFlow, String destinationLabel) {
        String title = "";
        // Null and "" both count as empty, so neither can override the selection screen's title.
        boolean isEmpty = destinationLabel == null || destinationLabel.length() == 0;
        switch (destination.getId()) {
            case R.id.fragment_controller_setup_type:
                title = context.getString(R.string.ui7_connect_controller_setup_type_title_screen);
                return title;

            case R.id.wifi_points_of_atom_frag:

            case R.id.bleControllerSetupTypeFragment:

            case R.id.plug_in_atom_frag:

            case R.id.fragment_cable_setup:

            case R.id.addAtomBleContainerFrag:
                title = context.getString(R.string.ui7_connect_controller_wifi_title_screen);
                return title;

            case R.id.plug_in_atom_container_frag:
                title = context.getString(R.string.ui7_connect_controller_wifi_title_screen);
                return title;

            case R.id.select_connection_type_frag:
                // Example: a label of "Pick type" is returned as is; with a null label and
                // isRegisterFlow true, the register title string is used.
                if (!isEmpty) return destinationLabel;
                if (isRegisterFlow) {
                    title = context.getString(R.string.ui7_connect_controller_screen_title_register);
                    return title;
                } else {
                    title = context.getString(R.string.ui7_connect_controller_screen_title_add_unit);
                return title;
                }
            case R.id.cable_register_flow_start_frag:

            case R.id.cable_flow_start_frag:

            case R.id.wireless_onboarding_congrats_activity:
                return title;
            case R.id.connection_done_frag:
                title = context.getString(R.string.ui7_connect_controller_wifi_title_final_screen);
                return title;
            default:
                CrashReporter.INSTANCE.logErrorDefault(new InvalidDestanationExceptions(), null);
                title = context.getString(R.string.ui7_connect_controller_wifi_title_screen);
                return title;
        }
    }
}
