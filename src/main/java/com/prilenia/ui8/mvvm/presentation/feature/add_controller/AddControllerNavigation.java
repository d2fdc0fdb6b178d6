/*
 * Navigation commands for the add-controller flow: each execute() finds the NavController of
 * R.id.nav_host_fragment in the host activity and navigates only when the current destination is
 * the one the action expects, doing nothing from any other destination or with a null host.
 * Actions carrying a return class put it into a Bundle under the "returnClass" key for the target
 * screen. The private constructor lets only the nested classes extend this type.
 * OpenActivityAction is the one command that starts an activity instead of using the
 * NavController.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.prilenia.ui8.navigation.NavCommand;
import com.lordemex.android.R;

public abstract class AddControllerNavigation implements NavCommand {

    private AddControllerNavigation() {

    }

    protected final NavController findNavController(AppCompatActivity host, @IdRes int navHostId) {
        // A null host gives null instead of a call into Navigation, and every execute() checks for
        // null before navigating; for a non-null host, Navigation.findNavController throws if the
        // id has no NavController.
        return host == null ? null : Navigation.findNavController(host, navHostId);
    }

    @Override
    public Application getAppContext() {
        return NavCommand.NavCommandDefaults.getAppContext(this);
    }

    /**
     * Moves to a plug-in screen from either the connection-type selection screen or the controller
     * setup type screen.
     */
    public static final class PlugInAtomAction extends AddControllerNavigation {

        public PlugInAtomAction() {
            super();
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            NavController navController = findNavController(hostActivity, R.id.nav_host_fragment);

            if (navController != null) {
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean isSelectConnectionType = false;
                if (currentDestination != null)
                    isSelectConnectionType = currentDestination.getId() == R.id.select_connection_type_frag;

                if (isSelectConnectionType) {
                    navController.navigate(R.id.action_SelectConnectionType_to_PlugInAtomFrag);
                }

                // navigate() changes the current destination, so it is read again here instead of
                // reusing currentDestination.
                NavDestination setupTypeDestination = navController.getCurrentDestination();
                boolean isControllerSetupType = false;
                if (setupTypeDestination != null)
                    isControllerSetupType = setupTypeDestination.getId() == R.id.fragment_controller_setup_type;
                
                if (isControllerSetupType) {
                    navController.navigate(R.id.action_fragment_controller_setup_type_to_plug_in_atom_container_frag);
                }
            }
        }
    }

    /**
     * Valid only from R.id.select_connection_type_frag, from which it opens the BLE controller
     * setup type screen.
     */
    public static final class BleSetupTypeAction extends AddControllerNavigation {

        public BleSetupTypeAction() {
            super();
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            NavController navController = findNavController(hostActivity, R.id.nav_host_fragment);

            if (navController != null) {
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean isSelectConnectionType = false;
                if (currentDestination != null)
                    isSelectConnectionType = currentDestination.getId() == R.id.select_connection_type_frag;

                if (isSelectConnectionType) {
                    navController.navigate(R.id.action_select_connection_type_frag_to_bleControllerSetupTypeFragment);
                }
            }
        }
    }

    /**
     * Goes from the controller setup type screen to cable setup, passing the return class when one
     * is set.
     */
    public static final class CableSetupAction extends AddControllerNavigation {
        @Nullable
        private final Class<?> returnClass;

        public CableSetupAction(@Nullable Class<?> returnClass) {
            super();
            this.returnClass = returnClass;
        }

        public final Class<?> getReturnClass() {
            return this.returnClass;
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            NavController navController = findNavController(hostActivity, R.id.nav_host_fragment);

            if (navController != null) {
                // The bundle is passed even when empty, so the target always receives arguments,
                // possibly without "returnClass".
                Bundle bundle = new Bundle();
                Class returnClass = this.getReturnClass();

                if (returnClass != null) {
                    bundle.putSerializable("returnClass", returnClass);
                }
                 NavDestination currentDestination = navController.getCurrentDestination();
                 boolean isfragmentControllerSetupType = false;
                if (currentDestination != null)
                    isfragmentControllerSetupType = currentDestination.getId() == R.id.fragment_controller_setup_type;

                if(isfragmentControllerSetupType)
                    navController.navigate(R.id.action_fragment_controller_setup_type_to_cable_setup_frag, bundle);

            }
        }
    }

    /**
     * Leaves the cable setup screen for one of two start screens, chosen by whether a return class
     * is set.
     */
    public static final class CableSetupFlowAction extends AddControllerNavigation {

        public CableSetupFlowAction(@Nullable Class<?> returnClass) {
            super();
            this.returnClass = returnClass;
        }

        @Nullable
        public final Class<?> getReturnClass() {
            return this.returnClass;
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            NavController navController = findNavController(hostActivity, R.id.nav_host_fragment);

            if (navController != null) {
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean isFragmentCableSetup = false;
                if (currentDestination != null)
                    isFragmentCableSetup = currentDestination.getId() == R.id.fragment_cable_setup;

                if (isFragmentCableSetup) {
                    // Example: with a return class the cable_flow_start screen opens with it in
                    // the bundle; with null, cable_register_flow_start opens with no arguments.
                    if (this.getReturnClass() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("returnClass", this.getReturnClass());
                        navController.navigate(R.id.action_fragment_cable_setup_to_cable_flow_start_frag, bundle);
                    } else {
                        navController.navigate(R.id.action_fragment_cable_setup_to_cable_register_flow_start_frag);
                    }
                }
            }
        }

        @Nullable
        private final Class<?> returnClass;
    }

    /**
     * Goes from the connection-type selection screen straight to a cable start screen, picked by
     * whether a return class is set.
     */
    public static final class CableFlowStartAction extends AddControllerNavigation {
        @Nullable
        private final Class<?> returnClass;

        public CableFlowStartAction(@Nullable Class<?> returnClass) {
            super();
            this.returnClass = returnClass;
        }

        public final Class<?> getReturnClass() {
            return this.returnClass;
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            NavController navController = findNavController(hostActivity, R.id.nav_host_fragment);

            if (navController != null) {
                Bundle bundle = new Bundle();
                if (this.getReturnClass() != null) {
                    bundle.putSerializable("returnClass", this.getReturnClass());
                }
                NavDestination nodeId = navController.getCurrentDestination();
                boolean hasReturnClass = false;
                // hasReturnClass is true when the current destination is
                // R.id.select_connection_type_frag.
                if (nodeId != null)
                    hasReturnClass = nodeId.getId() == R.id.select_connection_type_frag;

                if (hasReturnClass) {
                    // An empty bundle means no return class was added, so the register start
                    // screen is chosen; otherwise the cable flow start screen gets the bundle.
                    if (bundle.isEmpty())
                        navController.navigate(R.id.action_SelectConnectionType_to_cableRegisterFlowStart);
                    else
                        navController.navigate(R.id.action_SelectConnectionType_to_cableFlowStart, bundle);
                }
            }
        }
    }

    /**
     * Brings the user to the controller setup type screen, either forward from the connection-type
     * selection screen or by popping back to it from the atom Wi-Fi points screen.
     */
    public static final class SetupTypeAction extends AddControllerNavigation {
        @Nullable
        private final Class<?> returnClass;

        public SetupTypeAction(@Nullable Class<?> returnClass) {
            super();
            this.returnClass = returnClass;
        }

        public final Class<?> getReturnClass() {
            return this.returnClass;
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            NavController navController = findNavController(hostActivity, R.id.nav_host_fragment);

            if (navController != null) {

                 NavDestination currentDestination = navController.getCurrentDestination();
                 boolean isSelectConnectionDestination = false;
                if (currentDestination != null)
                    isSelectConnectionDestination = currentDestination.getId() == R.id.select_connection_type_frag;

                if (isSelectConnectionDestination) {
                    Bundle bundle = new Bundle();
                    Class returnClass = this.getReturnClass();

                    if (returnClass != null) {
                        bundle.putSerializable("returnClass", returnClass);
                    }
                    // As in CableSetupAction, the bundle goes along even when it holds no return
                    // class.
                    navController.navigate(R.id.action_select_connection_type_frag_to_fragment_controller_setup_type, bundle);
                }

                // Read again after the navigate call above, because that call may have changed the
                // current destination.
                NavDestination newDestination = navController.getCurrentDestination();
                boolean isWifiPointsOfAtomDestination = false;
                if (newDestination != null)
                    isWifiPointsOfAtomDestination = newDestination.getId() == R.id.wifi_points_of_atom_frag;

                if (isWifiPointsOfAtomDestination) {
                    // inclusive is false, so entries above fragment_controller_setup_type are
                    // removed and that screen stays and becomes current; if it is not on the back
                    // stack, nothing is popped.
                    navController.popBackStack(R.id.fragment_controller_setup_type, false);
                }
            }
        }
    }

    /**
     * Opens the given activity from the host; without a class, or without a host, nothing happens.
     */
    public static final class OpenActivityAction extends AddControllerNavigation {
        @Nullable
        private final Class<?> activityClass;

        public OpenActivityAction(@Nullable Class<?> activityClass) {
            super();
            this.activityClass = activityClass;
        }

        @Override
        public void execute(AppCompatActivity hostActivity) {
            if (hostActivity != null && activityClass != null) {
                // Starts activityClass with an explicit intent on top of the host, without the
                // NavController.
                hostActivity.startActivity(new Intent(hostActivity, activityClass));
            }
        }
    }
}
