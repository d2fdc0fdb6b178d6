/*
 * Answers yes/no questions about the build as stateless static methods. Most return a fixed value,
 * while the bottom navigation, tech support and language switches read boolean resources, and the
 * layout switches read the screen configuration. Nothing is cached: every resource-backed call
 * goes back to the application's resources, so its answer follows whichever resource variant and
 * configuration are current. Several methods only forward to another. For example,
 * isBottomNavigationLayout returns isBottomNavigationEnabled, and isPhoneLayout negates
 * isTabletLayout.
 */
package com.prilenia.util;

import android.content.res.Resources;

import com.lordemex.android.R;
import com.prilenia.application.HomeAutomationApplication;

/**
 * Build-time feature switches of the app. This is the plain (main, primary) build of brand
 * {@link Brand#MIOS}: optional flavours, trials and experiments are off; switches that the
 * resources already describe (bottom navigation, tech support, screen size) are read from them.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /** The brand this build is made for. */
    public static Brand current() {
        return Brand.MIOS;
    }

    /**
     * Reads the resources through the application's static instance on each call, so every
     * resource-backed switch needs that instance set before it is asked.
     */
    private static Resources resources() {
        return HomeAutomationApplication.instance.getResources();
    }

    // App variants

    public static boolean isMainApp() {
        // Main and primary are both true, while every other variant check in this group returns
        // false, so code that branches on the app variant takes the main path.
        return true;
    }

    public static boolean isPrimaryApp() {
        return true;
    }

    public static boolean isSecondaryApp() {
        return false;
    }

    public static boolean isPartnerApp() {
        return false;
    }

    public static boolean isResellerApp() {
        return false;
    }

    public static boolean isWhiteLabelApp() {
        return false;
    }

    public static boolean isInstallerApp() {
        return false;
    }

    public static boolean isRoundIconFlavor() {
        return false;
    }

    public static boolean isRegistrationFlavor() {
        return false;
    }

    /**
     * isUi8 and isUi8Enabled both return true.
     */
    public static boolean isUi8() {
        return true;
    }

    public static boolean isUi8Enabled() {
        return true;
    }

    /** Cloud-only mode: the app runs against the cloud without a controller. Off in this build. */
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Consistent with cloud-only mode being off, a controller is needed.
     */
    public static boolean canWorkWithoutController() {
        return false;
    }

    public static boolean isFlagEnabled() {
        return false;
    }

    public static boolean isProEnabled() {
        return false;
    }

    // Layout

    public static boolean isBottomNavigationEnabled() {
        // The value comes from the hasBottomNavigation resource that matches the current
        // configuration, so it can differ between resource variants, for example by screen size.
        return resources().getBoolean(R.bool.hasBottomNavigation);
    }

    public static boolean isBottomNavigationLayout() {
        return isBottomNavigationEnabled();
    }

    public static boolean isTabletLayout() {
        // The smallest width in dp does not change with rotation, so a device keeps one answer in
        // both orientations. For example, 600 dp counts as a tablet and 599 dp as a phone.
        return resources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPhoneLayout() {
        // This is the exact complement of isTabletLayout, so exactly one of the two layout checks
        // is true.
        return !isTabletLayout();
    }

    public static boolean isNewLayoutEnabled() {
        return false;
    }

    public static boolean isNewDesignEnabled() {
        return false;
    }

    public static boolean isNewSwitchIconsEnabled() {
        return false;
    }

    public static boolean isOutletIconEnabled() {
        return false;
    }

    public static boolean useDefaultSetupIcon() {
        return false;
    }

    // Dashboard

    public static boolean isDashboardModeEnabled() {
        return false;
    }

    public static boolean isAlwaysOnDefault() {
        return false;
    }

    public static boolean isLegacyDisabled() {
        return false;
    }

    /**
     * Adding elements, editing the dashboard, favourites and the favourites hint all return true,
     * while dashboard mode and the more screen stay off.
     */
    public static boolean isAddElementsEnabled() {
        return true;
    }

    public static boolean isEditDashboardEnabled() {
        return true;
    }

    public static boolean isFavoritesEnabled() {
        return true;
    }

    public static boolean isAddFavoritesHintEnabled() {
        return true;
    }

    public static boolean isPanicButtonsEnabled() {
        return false;
    }

    public static boolean isMoreScreenEnabled() {
        return false;
    }

    public static boolean isDetailedAlertsEnabled() {
        return true;
    }

    // Cameras

    public static boolean isLiveStreamingEnabled() {
        // Live streaming, live view and both doorbell switches return true, but isLiveViewDefault
        // returns false, so live view is available without being the default.
        return true;
    }

    public static boolean isLiveViewEnabled() {
        return true;
    }

    public static boolean isLiveViewDefault() {
        return false;
    }

    public static boolean isDoorbellLiveEnabled() {
        return true;
    }

    public static boolean isDoorbellStreamingEnabled() {
        return true;
    }

    public static boolean isAltCameraMode() {
        return false;
    }

    /**
     * Remote and local mode both return false, so neither camera mode is forced.
     */
    public static boolean isRemoteMode() {
        return false;
    }

    public static boolean isLocalMode() {
        return false;
    }

    // Devices

    public static boolean isEnergySavingModeEnabled() {
        return true;
    }

    public static boolean isThermostatEnergyEnabled() {
        return true;
    }

    // Controllers and services

    public static boolean isServiceSelectionEnabled() {
        return false;
    }

    /**
     * The hub types flow and the connection choice are on, while service selection and its
     * back-navigation variant are off.
     */
    public static boolean isHubTypesFlowEnabled() {
        return true;
    }

    public static boolean isConnectionChoiceEnabled() {
        return true;
    }

    public static boolean shouldDisconnectOnResume() {
        return false;
    }

    public static boolean shouldOpenServiceSelectionOnBack() {
        return false;
    }

    public static boolean isRtosPermissionDisabled() {
        return false;
    }

    public static boolean isLocationDisabled() {
        return false;
    }

    public static boolean isWifiDisabled() {
        return false;
    }

    public static boolean isTechSupportAvailable() {
        // Read from the has_tech_support boolean resource, so the answer depends on the resources
        // rather than on this class.
        return resources().getBoolean(R.bool.has_tech_support);
    }

    // Account and registration

    /** The EULA is not taken as accepted: the user agrees to it in the setup flow. */
    public static boolean isEulaAccepted() {
        return false;
    }

    public static boolean isAccountFirst() {
        return false;
    }

    public static boolean isInviteFeatureEnabled() {
        return false;
    }

    public static boolean isUsernameHidden() {
        return false;
    }

    /** No free trial of the security service in this build. */
    public static boolean isSentinelTrialEnabled() {
        return false;
    }

    public static boolean isSentinelTrialAvailable() {
        return false;
    }

    // Language

    public static boolean isLanguageChangeAllowed() {
        // Read from the hasLanguageSupport resource. The refresh and restart switches below return
        // false whatever this resource says.
        return resources().getBoolean(R.bool.hasLanguageSupport);
    }

    public static boolean isLanguageRefreshEnabled() {
        return false;
    }

    public static boolean isLocaleRestartEnabled() {
        return false;
    }
}
