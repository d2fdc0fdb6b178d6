/*
 * Builds the side navigation menu from the side_menu resource and reacts to taps on it.
 * buildMenuItems inflates the resource and keeps the entries that isMenuItemVisible allows. It
 * turns resource ids into ITEM_ indices through mapMenuIdToIndex and nests children under their
 * group headers. The constructor, setAdvancedMode and setOfflineMode each rebuild menuItems and
 * then recompute selectedIndex and selectedChildIndex from the view's current selection.
 * onMenuItemSelected maps a tapped index to a screen and launches it, or opens the logout or
 * language dialogs. Logout runs the injected use case after confirmation, and a language change is
 * saved and the activity restarted through a BackgroundTask.
 */
package com.prilenia.localization;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.SparseArray;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.cameras.activities.CamerasActivity;
import com.prilenia.cameras.ezlodoorbell.EzloDoorbellActivity;
import com.prilenia.core.DeviceChecks;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.geofencing.activities.GeofenceSettingsActivity;
import com.prilenia.navigation.model.MenuGroup;
import com.prilenia.navigation.model.SideMenuItem;
import com.prilenia.rooms.activities.RoomActivity;
import com.prilenia.security.SecurityActivity;
import com.prilenia.support.activities.SupportActivity;
import com.prilenia.async.BackgroundCallback;
import com.prilenia.async.BackgroundTask;
import com.prilenia.techsupport.TechSupportActivity;
import com.prilenia.ui8.account.details.MyAccountActivity;
import com.prilenia.ui8.account.users.list.UsersListActivity;
import com.prilenia.ui8.alternativeservices.info.bgehomeservices.BGEHomeServicesActivity;
import com.prilenia.ui8.alternativeservices.info.energyservices.EnergyServicesActivity;
import com.prilenia.ui8.alternativeservices.info.homeservices.HomeServicesActivity;
import com.prilenia.ui8.controllers.SelectControllerActivity;
import com.prilenia.ui8.management.DisconnectUnitUseCase;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.pincodemanagement.PinCodeManagementActivity;
import com.prilenia.ui8.scenes.list.ScenesActivity;
import com.prilenia.ui8.services.list.AdditionalServicesActivity;
import com.prilenia.ui8.unitsettings.UnitSettingsActivity;
import com.prilenia.voiceassistants.VoiceAssistantsActivity;
import com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsActivity;
import com.prilenia.uipro.batterymanagement.BatteryManagementActivity;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.uipro.energymonitoring.EnergyMonitoringActivity;
import com.prilenia.uipro.learningmode.LearningModeActivity;
import com.prilenia.uipro.luascripts.LuaScriptsListActivity;
import com.prilenia.uipro.notificationssettings.NotificationsActivity;
import com.prilenia.uipro.settings.network.NetworkSettingsActivity;
import com.prilenia.uipro.smartstart.list.SmartStartListActivity;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.restrictions.FreeVersionUtils;
import com.prilenia.restrictions.RestrictionsDisplayable;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.language.Language;
import com.prilenia.language.LanguageDialog;
import com.prilenia.language.LanguageSelectionListener;
import com.prilenia.support.fragments.FeedbackDialogFragment;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves as callback for three sources: ChooseDialog answers (chooseYes, chooseNo), background
 * work and its progress (onStarted, computeResult, onResult), and LanguageDialog picks
 * (onLanguageSelected).
 */
public class SideMenuPresenter implements BackgroundCallback, ChoiceCallback, LanguageSelectionListener {

    /**
     * Returned by the lookup helpers when nothing matches, and passed as childItemIndex when a
     * top-level entry rather than a child was tapped.
     */
    private static final int ITEM_UNKNOWN = -1;

    /**
     * These are the indices stored as SideMenuItem ids and switched on in onMenuItemSelected; they
     * are not resource ids, and mapMenuIdToIndex translates between the two. Values must stay
     * distinct, because the switch would not compile with two equal case labels and selection
     * matching compares these ids.
     */
    private static final int ITEM_DASHBOARD = 0;
    private static final int ITEM_DEVICES = 1;
    private static final int ITEM_CAMERAS = 2;
    private static final int ITEM_DOORBELL = 3;
    private static final int ITEM_SCENES = 4;
    /**
     * Group header ids such as this one have no case in onMenuItemSelected, so tapping a header
     * itself opens nothing.
     */
    private static final int ITEM_SETTINGS_GROUP = 5;
    private static final int ITEM_ACCOUNT = 6;
    private static final int ITEM_LOGOUT = 7;

    private static final int ITEM_LOCATIONS = 8;
    private static final int ITEM_ROOMS = 9;
    private static final int ITEM_LANGUAGES = 10;
    private static final int ITEM_ALERTS = 11;
    private static final int ITEM_GEOFENCES = 14;
    private static final int ITEM_SHARE_LOG_FILE = 15;
    private static final int ITEM_FEEDBACK = 16;
    private static final int ITEM_SERVICES = 17;
    private static final int ITEM_SERVICES_GROUP = 28;
    private static final int ITEM_SECURITY = 18;
    private static final int ITEM_USERS_LIST = 19;
    private static final int ITEM_TECH_SUPPORT = 20;
    private static final int ITEM_ALTERNATIVE_SERVICES_GROUP = 21;
    private static final int ITEM_ENERGY_SERVICES = 22;
    private static final int ITEM_HOME_SERVICES = 23;
    private static final int ITEM_ACCOUNT_DETAILS = 24;
    private static final int ITEM_BGE_HOME_SERVICES = 25;
    private static final int ITEM_PIN_CODE_MANAGEMENT = 26;
    private static final int ITEM_UNIT_SETTINGS = 27;
    private static final int ITEM_VOICE_ASSISTANTS = 29;
    private static final int ITEM_DASHBOARD_SETTINGS = 30;
    private static final int ITEM_SMART_START_LIST = 31;
    private static final int ITEM_LEARNING_MODE = 32;
    private static final int ITEM_Z_WAVE_SETTINGS = 33;
    private static final int ITEM_BATTERY_MANAGEMENT = 34;
    private static final int ITEM_ENERGY_MONITORING = 35;
    private static final int ITEM_NOTIFICATIONS_SETTINGS = 36;
    private static final int ITEM_NETWORK_SETTINGS = 37;
    private static final int ITEM_LUA_SCRIPTS = 38;

    /**
     * Final and only ever cleared and refilled, so the list returned by getMenuItems stays the
     * same object and sees every rebuild.
     */
    protected final ArrayList<MenuGroup> menuItems = new ArrayList<>();
    protected FragmentActivity activity;
    private final Context context;
    private final Resources resources;

    /**
     * Together with selectedChildIndex this names the entry of the current screen. For a child,
     * selectedIndex is its parent's id; for a top-level entry, selectedChildIndex is ITEM_UNKNOWN.
     * openMenuTarget compares taps against this pair.
     */
    protected int selectedIndex;
    protected int selectedChildIndex;

    private final MenuController menuView;
    /**
     * At most one loading dialog is referenced, because onStarted dismisses the old one before
     * showing a new one.
     */
    private ProgressDialog2 loadingDialog;
    private ChooseDialog exitDialog;
    /**
     * Kept so that a repeated tap on the languages entry replaces an open picker instead of
     * stacking a second one.
     */
    private LanguageDialog pairingDialog;
    /**
     * Set in onLanguageSelected before the background task starts, and read by computeResult when
     * saving.
     */
    private Language selectedLanguage;
    /**
     * Seeded from UserRoleChecker.isEndUser(); only setAdvancedMode reads it, to decide whether a
     * rebuild is needed.
     */
    private boolean isNewUiEnabled;

    /**
     * When true, the entries listed in isOfflineRestricted are built inactive, but only if there
     * is also no internet connection.
     */
    private boolean offlineMode;

    /**
     * Package-visible so SideMenuPresenter_MembersInjector can assign it. Nothing in this class
     * assigns it, so chooseYes needs it injected first.
     */
    DisconnectUnitUseCase logoutUseCase;

    /**
     * Order matters: resources and activity must be set before buildMenuItems reads them, and
     * menuItems must be filled before setSelectedMenuIndex searches it.
     */
    public SideMenuPresenter(MenuController menuView, FragmentActivity activity) {
        this.activity = activity;
        context = activity;
        resources = activity.getResources();
        this.menuView = menuView;
        isNewUiEnabled = UserRoleChecker.isEndUser();

        menuItems.addAll(buildMenuItems(R.menu.side_menu));
        setSelectedMenuIndex(menuView.getSelectedMenuIndex());
        // Injection comes last, so logoutUseCase is still unset while the menu is being built.
        DependencyProvider.instance.getAppComponent().injectSideMenu(this);
    }

    /**
     * Only the logout dialog, with id 1, uses this callback here, so the id is not checked.
     * Subscribing starts the disconnect. doOnSubscribe shows the loading dialog first, completion
     * does nothing further here, and an error is only logged.
     */
    @Override
    public void chooseYes(int id) {
        logoutUseCase.disconnectUnit()
                .doOnSubscribe(this::onLogoutStarted)
                .subscribe(
                        () -> {},
                        throwable -> timber.log.Timber.e(throwable, "Log out exception"));
    }

    @Override
    public void chooseNo(int id) { //empty
    }

    /**
     * Returns the live list, not a copy; later rebuilds change its contents in place.
     */
    public ArrayList<MenuGroup> getMenuItems() {
        return menuItems;
    }

    public int getSelectedChildIndex() {
        return selectedChildIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only callback id 2, the language change started in onLanguageSelected, does any work. The
     * language is saved first, and then the activity recreates itself by finishing and starting
     * its own launch intent. Any other id returns null with no effect.
     */
    @Override
    public Object computeResult(int callBackId) {
        if (callBackId == 2) {
            LocaleUtils.saveLanguage(activity, selectedLanguage);
            Intent restartActivity = activity.getIntent();
            activity.finish();
            activity.startActivity(restartActivity);
        }
        return null;
    }

    /**
     * The reference is cleared only when the dialog was showing. A dialog that was already hidden
     * stays referenced until onStarted replaces it.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Called from onLogoutStarted with id 0 and, as a BackgroundCallback, for background work; the
     * id is ignored. Any old dialog is dismissed first, so only one spinner is shown.
     */
    @Override
    public void onStarted(int id) {
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog2(context);
        loadingDialog.showProgress(activity.getString(R.string.ui7_please_wait), context.getString(R.string.kLoading));
    }

    /**
     * Same teardown as dismissLoadingDialog; the returned data is ignored.
     */
    @Override
    public void onResult(int id, Object returnData) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onCancelled() { //empty
    }

    /**
     * A child index, when present, wins over its group. A tap on child 9 in group 5 switches on 9,
     * while a top-level tap arrives as (0, ITEM_UNKNOWN) and switches on 0. Most cases go through
     * openMenuTarget; logout, languages and feedback show dialogs instead, and ids with no case
     * fall to default and do nothing.
     */
    public void onMenuItemSelected(int groupItemIndex, int childItemIndex) {
        int itemId = childItemIndex == ITEM_UNKNOWN ? groupItemIndex : childItemIndex;

        switch (itemId) {
            case ITEM_DASHBOARD:
                openMenuTarget(groupItemIndex, childItemIndex, DashboardUtils.getDashboardActivityClass(context));
                break;

            case ITEM_DEVICES:
                openMenuTarget(groupItemIndex, childItemIndex, DevicesActivity.class);
                break;

            case ITEM_CAMERAS:
                // Without this permission the tap is ignored and the menu stays open.
                if (PermissionChecker.allowAlwaysB()) {
                    openMenuTarget(groupItemIndex, childItemIndex, CamerasActivity.class);
                }
                break;

            case ITEM_DOORBELL:
                openMenuTarget(groupItemIndex, childItemIndex, EzloDoorbellActivity.class);
                break;

            case ITEM_SCENES:
                openMenuTarget(groupItemIndex, childItemIndex, ScenesActivity.class);
                break;

            case ITEM_LOGOUT:
                //code for log out

                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                    exitDialog = null;
                }
                exitDialog = new ChooseDialog(activity);
                exitDialog.show();
                // Registers this presenter as the answer callback with id 1, so a yes answer leads
                // to chooseYes and the disconnect.
                exitDialog.setupValues(this, 1, activity.getString(R.string.ui7_exitDeviceInstalation), activity.getString(R.string.ui7_logout));
                break;

            case ITEM_LOCATIONS:
                openMenuTarget(groupItemIndex, childItemIndex, SelectControllerActivity.class);
                break;

            case ITEM_ROOMS:
                openMenuTarget(groupItemIndex, childItemIndex, RoomActivity.class);
                break;

            case ITEM_LANGUAGES:
                if (pairingDialog != null && pairingDialog.isShowing()) {
                    pairingDialog.dismiss();
                    pairingDialog = null;
                }
                pairingDialog = new LanguageDialog(activity);
                pairingDialog.show();
                // The saved language is preselected, and a pick comes back through
                // onLanguageSelected.
                pairingDialog.showWithSelection(this, LocaleUtils.getSavedLanguage(activity));
                break;

            case ITEM_ALERTS:
                // The alerts screen opens only when isFreeVersionLocked returns true. Otherwise
                // the host activity shows its restrictions if it implements
                // RestrictionsDisplayable, and nothing happens if it does not.
                if (FreeVersionUtils.isFreeVersionLocked(context)) {
                    openMenuTarget(groupItemIndex, childItemIndex, AlertsActivity.class);
                } else if (activity instanceof RestrictionsDisplayable) {
                    ((RestrictionsDisplayable) activity).displayApplicationRestrictions();
                }
                break;

            case ITEM_GEOFENCES:
                openMenuTarget(groupItemIndex, childItemIndex, GeofenceSettingsActivity.class);
                break;

            case ITEM_SHARE_LOG_FILE:
                openMenuTarget(groupItemIndex, childItemIndex, SupportActivity.class);
                break;

            case ITEM_FEEDBACK:
                // Feedback is a dialog over the current screen, so the menu is closed instead of
                // the activity being finished.
                menuView.closeMenu();
                FeedbackDialogFragment feedbackFragment = new FeedbackDialogFragment();
                feedbackFragment.show(activity.getSupportFragmentManager(), "FeedbackSupport");
                break;

            case ITEM_SERVICES:
                openMenuTarget(groupItemIndex, childItemIndex, AdditionalServicesActivity.class);
                break;

            case ITEM_ENERGY_SERVICES:
                openMenuTarget(groupItemIndex, childItemIndex, EnergyServicesActivity.class);
                break;

            case ITEM_HOME_SERVICES:
                openMenuTarget(groupItemIndex, childItemIndex, HomeServicesActivity.class);
                break;

            case ITEM_ACCOUNT_DETAILS:
                openMenuTarget(groupItemIndex, childItemIndex, MyAccountActivity.class);
                break;

            case ITEM_SECURITY:
                openMenuTarget(groupItemIndex, childItemIndex, SecurityActivity.class);
                break;

            case ITEM_USERS_LIST:
                openMenuTarget(groupItemIndex, childItemIndex, UsersListActivity.class);
                break;

            case ITEM_TECH_SUPPORT:
                openMenuTarget(groupItemIndex, childItemIndex, TechSupportActivity.class);
                break;

            case ITEM_BGE_HOME_SERVICES:
                openMenuTarget(groupItemIndex, childItemIndex, BGEHomeServicesActivity.class);
                break;

            case ITEM_PIN_CODE_MANAGEMENT:
                openMenuTarget(groupItemIndex, childItemIndex, PinCodeManagementActivity.class);
                break;

            case ITEM_UNIT_SETTINGS:
                openMenuTarget(groupItemIndex, childItemIndex, UnitSettingsActivity.class);
                break;

            case ITEM_VOICE_ASSISTANTS:
                openMenuTarget(groupItemIndex, childItemIndex, VoiceAssistantsActivity.class);
                break;
            case ITEM_DASHBOARD_SETTINGS:
                openMenuTarget(groupItemIndex, childItemIndex, SelectDashboardActivity.class);
                break;

            case ITEM_SMART_START_LIST:
                openMenuTarget(groupItemIndex, childItemIndex, SmartStartListActivity.class);
                break;

            case ITEM_LEARNING_MODE:
                openMenuTarget(groupItemIndex, childItemIndex, LearningModeActivity.class);
                break;
            case ITEM_Z_WAVE_SETTINGS:
                openMenuTarget(groupItemIndex, childItemIndex, ZwaveNetworkSettingsActivity.class);
                break;
            case ITEM_BATTERY_MANAGEMENT:
                openMenuTarget(groupItemIndex, childItemIndex, BatteryManagementActivity.class);
                break;
            case ITEM_ENERGY_MONITORING:
                openMenuTarget(groupItemIndex, childItemIndex, EnergyMonitoringActivity.class);
                break;
            case ITEM_NOTIFICATIONS_SETTINGS:
                openMenuTarget(groupItemIndex, childItemIndex, NotificationsActivity.class);
                break;
            case ITEM_NETWORK_SETTINGS:
                openMenuTarget(groupItemIndex, childItemIndex, NetworkSettingsActivity.class);
                break;
            case ITEM_LUA_SCRIPTS:
                openMenuTarget(groupItemIndex, childItemIndex, LuaScriptsListActivity.class);
                break;
            default:
        }
    }

    /**
     * Compares the stored SettingsLanguage text, ignoring case, with the localized name of the
     * pick, and restarts only on a real change. For example, a stored "English" with English
     * picked does nothing. When no value is stored or the names differ, the pick is kept and task
     * id 2 starts, which computeResult handles.
     */
    @Override
    public void onLanguageSelected(Language selectedLanguage) {
        SharedPreferences preferences = activity.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String savedLanguage = preferences.getString("SettingsLanguage", null);

        if (savedLanguage == null || !savedLanguage.equalsIgnoreCase(activity.getString(selectedLanguage.getNameRes()))) {
            this.selectedLanguage = selectedLanguage;
            new BackgroundTask(this, 2).start();
        }
    }

    /**
     * Rebuilds the menu and its selection only when the flag changes, and returns whether it did.
     * Two calls with the same value rebuild once.
     */
    public boolean setAdvancedMode(boolean isAdvanced) {
        if (this.isNewUiEnabled != isAdvanced) {
            this.isNewUiEnabled = isAdvanced;
            menuItems.clear();
            menuItems.addAll(buildMenuItems(R.menu.side_menu));
            setSelectedMenuIndex(menuView.getSelectedMenuIndex());
            return true;
        }
        return false;
    }

    /**
     * Takes resource ids, not ITEM_ indices. Most entries need a resource flag and hasDevices. Ids
     * with no case, such as nav_item_services and nav_group_services, fall to default and are
     * never shown.
     */
    private boolean isMenuItemVisible(int itemId) {
        // Evaluated once for every id, even for cases that ignore it.
        boolean hasDevices = HubState.hasDevice(itemId);
        switch (itemId) {
            case R.id.nav_item_dashboard:
                return resources.getBoolean(R.bool.isDashboardAvailable) && hasDevices;
            case R.id.nav_item_dashboard_settings:
                return resources.getBoolean(R.bool.isNewDashboardAvailable);
            case R.id.nav_item_devices:
                return hasDevices;
            case R.id.nav_item_cameras:
            case R.id.nav_item_doorbell:
                // The firmware check comes first, so on new firmware 2G does not matter. On older
                // firmware over 2G the entry shows whenever canAccessUnitOn2G is false, regardless
                // of hasDevices. Otherwise it needs devices and a non-RTOS controller.
                if (ControllerUtils.isOnNewFirmware()) {
                    return hasDevices && !ControllerUtils.isRtosController();
                } else if(DeviceChecks.isUsing2G()){
                    return !resources.getBoolean(R.bool.canAccessUnitOn2G);
                } else {
                    return hasDevices && !ControllerUtils.isRtosController();
                }
            case R.id.nav_item_scenes:
                return hasDevices;
            case R.id.nav_item_logout:
                return true;
            case R.id.nav_item_rooms:
                return resources.getBoolean(R.bool.has_menu_room_support) && hasDevices;
            case R.id.nav_item_languages:
                return resources.getBoolean(R.bool.hasLanguageSupport) && hasDevices;
            case R.id.nav_item_alerts:
                return resources.getBoolean(R.bool.has_menu_alert_support) && hasDevices;
            case R.id.nav_item_geofences:
                return resources.getBoolean(R.bool.isGeofenceAvailable) && hasDevices;
            case R.id.nav_item_locations:
                return resources.getBoolean(R.bool.has_menu_unit_support) && hasDevices;
            case R.id.nav_item_share_log_file:
                return resources.getBoolean(R.bool.isLogFileAvailable) && hasDevices;
            case R.id.nav_item_feedback:
                return resources.getBoolean(R.bool.isFeedBackAvailable) && hasDevices;
            case R.id.nav_item_home_services:
                return resources.getBoolean(R.bool.areAlternativeServicesAvailable);
            case R.id.nav_item_energy_services:
                return resources.getBoolean(R.bool.areAlternativeServicesAvailable);
            case R.id.nav_item_bge_home_services:
                return resources.getBoolean(R.bool.areAlternativeServicesAvailable);
            // The settings and account headers always pass here, but buildMenuItems still drops a
            // header that ends up with no visible children.
            case R.id.nav_group_settings:
                return true;
            case R.id.nav_group_account:
                return true;
            case R.id.nav_group_alternative_services:
                return resources.getBoolean(R.bool.areAlternativeServicesAvailable);
            case R.id.nav_item_security:
                return resources.getBoolean(R.bool.isSecureControllerAvailable) && hasDevices && UserRoleChecker.isEndUser();
            case R.id.nav_item_my_account:
            case R.id.nav_item_users:
                return true;
            case R.id.nav_item_customer_care:
                return resources.getBoolean(R.bool.has_tech_support) && hasDevices;
            case R.id.nav_item_pin_code_manager:
                return resources.getBoolean(R.bool.hasPinCodeManagement) && hasDevices;
            case R.id.nav_item_unit_settings:
                return hasDevices;
            case R.id.nav_item_voice_assistants:
                return resources.getBoolean(R.bool.hasVoiceAssistants) && hasDevices;
            case R.id.nav_item_smart_start_list:
                return resources.getBoolean(R.bool.hasSmartStart) && hasDevices;
            case R.id.nav_item_learning_mode:
                return resources.getBoolean(R.bool.hasLearningMode) && hasDevices;
            case R.id.nav_item_zwave_settings:
                return resources.getBoolean(R.bool.hasZwaveSettings) && hasDevices;
            case R.id.nav_item_battery_management:
                // All three conditions must hold; the persisted flag is read only when the first
                // two pass.
                return hasDevices && resources.getBoolean(R.bool.hasBatteryManagement) && isBatteryManagementEnabled();
            case R.id.nav_item_energy_monitoring:
                return resources.getBoolean(R.bool.hasEnergyMonitoring) && hasDevices;
            case R.id.nav_item_notifications:
                return resources.getBoolean(R.bool.has_notifications_settings) && hasDevices;
            case R.id.nav_item_network_settings:
                return resources.getBoolean(R.bool.hasNetworkSettings) && hasDevices;
            case R.id.nav_item_lua_scripts:
                return !ControllerUtils.isRtosController() && hasDevices;
            default:
                return false;
        }
    }

    /**
     * Boolean.valueOf(String) gives true only for "true" in any letter case; a missing value
     * (null) or any other text gives false.
     */
    private Boolean isBatteryManagementEnabled() {
        return Boolean.valueOf(Injection.providePersister().get(Persister.Keys.HasBatteryManagement));
    }

    /**
     * The inflated menu is read as a flat list. An item with no group becomes a top-level entry
     * with no children. An item whose group id equals its own id is a header, registered by group
     * id, and any other item is a child added to the header with its group id. A header must come
     * before its children and be visible itself, or those children are dropped. Each entry's
     * active flag is the inverse of isOfflineRestricted.
     */
    private Collection<MenuGroup> buildMenuItems(int menuRes) {
        Collection<MenuGroup> menuItems = new ArrayList<>();
        SparseArray<MenuGroup> groups = new SparseArray<>();
        android.view.Menu menu = inflateMenu(menuRes);

        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem menuItem = menu.getItem(i);
            if (isMenuItemVisible(menuItem.getItemId())) {
                if (menuItem.getGroupId() == android.view.Menu.NONE) {
                    SideMenuItem item = createMenuItem(
                            mapMenuIdToIndex(menuItem.getItemId()),
                            menuItem.getTitle(),
                            !isOfflineRestricted(menuItem.getItemId())
                    );
                    MenuGroup group = createMenuGroup(
                            item,
                            new ArrayList<SideMenuItem>(),
                            !isOfflineRestricted(menuItem.getItemId())
                    );
                    menuItems.add(group);
                } else if (menuItem.getGroupId() == menuItem.getItemId()) {
                    MenuGroup group = createMenuGroup(
                            createMenuItem(
                                    mapMenuIdToIndex(menuItem.getItemId()),
                                    menuItem.getTitle(),
                                    !isOfflineRestricted(menuItem.getItemId())
                            ),
                            new ArrayList<SideMenuItem>(),
                            !isOfflineRestricted(menuItem.getItemId())
                    );
                    menuItems.add(group);
                    groups.put(menuItem.getGroupId(), group);
                } else {
                    SideMenuItem item = createMenuItem(
                            mapMenuIdToIndex(menuItem.getItemId()),
                            menuItem.getTitle(),
                            !isOfflineRestricted(menuItem.getItemId())
                    );
                    // Null when the header was hidden or has not appeared yet, in which case the
                    // child is skipped.
                    MenuGroup group = groups.get(menuItem.getGroupId());
                    if (group != null) {
                        group.getChildren().add(item);
                    }
                }
            }
        }

        // groups left without visible children are not shown
        for (int i = 0; i < groups.size(); i++) {
            // Only headers are in the SparseArray, so top-level entries without children are never
            // removed here. ArrayList.remove(Object) drops the first element equal to the header.
            if (groups.valueAt(i).getChildren().size() == 0) {
                menuItems.remove(groups.valueAt(i));
            }
        }

        return menuItems;
    }

    private android.view.Menu inflateMenu(int menuRes) {
        // The PopupMenu is only a source of an empty Menu object to inflate into and is never
        // shown here.
        android.view.Menu menu = new PopupMenu(activity, null).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);

        return menu;
    }

    private static MenuGroup createMenuGroup(SideMenuItem item, List<SideMenuItem> children,
                                             boolean isEnabled) {
        MenuGroup group = new MenuGroup();
        group.setItem(item);
        group.setChildren(children);
        group.setActive(isEnabled);

        return group;
    }

    /**
     * The enabled flag is stored through setSelected. String.valueOf turns the title into plain
     * text, so any styling in the CharSequence is dropped and a null title becomes "null".
     */
    private static SideMenuItem createMenuItem(int index, CharSequence title, boolean isEnabled) {
        SideMenuItem item = new SideMenuItem();
        item.setId(index);
        item.setTitle(String.valueOf(title));
        item.setSelected(isEnabled);

        return item;
    }

    /**
     * Finds the group a matching entry sits in. A match on a top-level entry returns the passed
     * groupId (ITEM_UNKNOWN from setSelectedMenuIndex), a match on a child returns its parent's
     * id, and no match returns ITEM_UNKNOWN. For example, with group 5 holding child 9, itemId 9
     * gives 5, while a top-level itemId 0 gives ITEM_UNKNOWN.
     */
    private static int indexOfGroup(int itemId, List<MenuGroup> groups,
                                    int groupId) {
        int index = ITEM_UNKNOWN;

        for (MenuGroup item : groups) {
            if (item.getItem().getId() == itemId) {
                return groupId;
            }

            if (item.getChildren().size() > 0) {
                if (indexOfChild(itemId, item.getChildren(), item.getItem().getId()) != ITEM_UNKNOWN) {
                    return item.getItem().getId();
                }
            }
        }

        return index;
    }

    /**
     * Returns the given groupId when any child has itemId, and ITEM_UNKNOWN otherwise. A parent id
     * equal to ITEM_UNKNOWN would therefore look the same as no match.
     */
    private static int indexOfChild(int itemId, Iterable<SideMenuItem> children,
                                    int groupId) {
        int index = ITEM_UNKNOWN;

        for (SideMenuItem item : children) {
            if (item.getId() == itemId) {
                return groupId;
            }
        }

        return index;
    }

    /**
     * There are three outcomes, checked in order. With no controller and the flag not allowing
     * that, the controller picker opens instead of the target. A tap on the entry already shown
     * only closes the menu, and anything else opens the target. For example, on Devices the
     * selection is (1, ITEM_UNKNOWN), so tapping Devices again only closes the menu.
     */
    private void openMenuTarget(int groupItemIndex, int childItemIndex, Class<?> cls) {
        if (Injection.provideController() == null && !FeatureFlags.canWorkWithoutController()) {
            startActivityAndFinish(SelectControllerActivity.class);
        } else if (selectedIndex == groupItemIndex && selectedChildIndex == childItemIndex) {
            menuView.closeMenu();
        } else {
            startActivityAndFinish(cls);
        }
    }

    /**
     * The current activity finishes after starting the next one, so menu navigation replaces the
     * screen instead of stacking it.
     */
    private void startActivityAndFinish(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Converts a resource id to an ITEM_ index; every entry built in buildMenuItems gets its id
     * here. Unlisted ids get ITEM_UNKNOWN, which no case in onMenuItemSelected handles. A new
     * entry needs a case both here and in isMenuItemVisible to appear and work.
     */
    protected int mapMenuIdToIndex(int menuId) {
        switch (menuId) {
            case R.id.nav_item_dashboard:
                return ITEM_DASHBOARD;
            case R.id.nav_item_devices:
                return ITEM_DEVICES;
            case R.id.nav_item_cameras:
                return ITEM_CAMERAS;
            case R.id.nav_item_doorbell:
                return ITEM_DOORBELL;
            case R.id.nav_item_scenes:
                return ITEM_SCENES;
            case R.id.nav_group_settings:
                return ITEM_SETTINGS_GROUP;
            case R.id.nav_group_account:
                return ITEM_ACCOUNT;
            case R.id.nav_item_logout:
                return ITEM_LOGOUT;
            case R.id.nav_item_rooms:
                return ITEM_ROOMS;
            case R.id.nav_item_languages:
                return ITEM_LANGUAGES;
            case R.id.nav_item_alerts:
                return ITEM_ALERTS;
            case R.id.nav_item_geofences:
                return ITEM_GEOFENCES;
            case R.id.nav_item_locations:
                return ITEM_LOCATIONS;
            case R.id.nav_item_share_log_file:
                return ITEM_SHARE_LOG_FILE;
            case R.id.nav_item_feedback:
                return ITEM_FEEDBACK;
            case R.id.nav_item_services:
                return ITEM_SERVICES;
            case R.id.nav_group_services:
                return ITEM_SERVICES_GROUP;
            case R.id.nav_group_alternative_services:
                return ITEM_ALTERNATIVE_SERVICES_GROUP;
            case R.id.nav_item_energy_services:
                return ITEM_ENERGY_SERVICES;
            case R.id.nav_item_home_services:
                return ITEM_HOME_SERVICES;
            case R.id.nav_item_my_account:
                return ITEM_ACCOUNT_DETAILS;
            case R.id.nav_item_bge_home_services:
                return ITEM_BGE_HOME_SERVICES;
            case R.id.nav_item_security:
                return ITEM_SECURITY;
            case R.id.nav_item_users:
                return ITEM_USERS_LIST;
            case R.id.nav_item_customer_care:
                return ITEM_TECH_SUPPORT;
            case R.id.nav_item_pin_code_manager:
                return ITEM_PIN_CODE_MANAGEMENT;
            case R.id.nav_item_unit_settings:
                return ITEM_UNIT_SETTINGS;
            case R.id.nav_item_voice_assistants:
                return ITEM_VOICE_ASSISTANTS;
            case R.id.nav_item_dashboard_settings:
                return ITEM_DASHBOARD_SETTINGS;
            case R.id.nav_item_smart_start_list:
                return ITEM_SMART_START_LIST;
            case R.id.nav_item_learning_mode:
                return ITEM_LEARNING_MODE;
            case R.id.nav_item_zwave_settings:
                return ITEM_Z_WAVE_SETTINGS;
            case R.id.nav_item_battery_management:
                return ITEM_BATTERY_MANAGEMENT;
            case R.id.nav_item_energy_monitoring:
                return ITEM_ENERGY_MONITORING;
            case R.id.nav_item_notifications:
                return ITEM_NOTIFICATIONS_SETTINGS;
            case R.id.nav_item_network_settings:
                return ITEM_NETWORK_SETTINGS;
            case R.id.nav_item_lua_scripts:
                return ITEM_LUA_SCRIPTS;
            default:
        }

        return ITEM_UNKNOWN;
    }

    /**
     * menuId is an ITEM_ index from the view. For example, child 9 under group 5 sets (5, 9), and
     * top-level 0 sets (0, ITEM_UNKNOWN). An id found nowhere is kept as the parent with no child.
     */
    private void setSelectedMenuIndex(int menuId) {
        // set selected parent and child
        int index = indexOfGroup(menuId, menuItems, ITEM_UNKNOWN);
        if (index == ITEM_UNKNOWN) { // the parent is selected
            this.selectedIndex = menuId;
            this.selectedChildIndex = ITEM_UNKNOWN;
        } else { // the child is selected
            this.selectedIndex = index;
            this.selectedChildIndex = menuId;
        }
    }

    /**
     * Always rebuilds, even when the value is unchanged, and then reselects from the view's index.
     * Connectivity is read during the rebuild, so the active flags reflect the moment of this
     * call.
     */
    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        menuItems.clear();
        menuItems.addAll(buildMenuItems(R.menu.side_menu));
        setSelectedMenuIndex(menuView.getSelectedMenuIndex());
    }

    /**
     * Five ids can be restricted, and only when offline mode is on and there is no internet. Every
     * other id, and every id while online, stays active. Connectivity is queried on each call,
     * before the switch, even for unlisted ids.
     */
    private boolean isOfflineRestricted(int itemId) {
        boolean isInternetConnected = Injection.provideInternetConnectionUpdates().isConnectedToInternet();
        switch (itemId) {
            case R.id.nav_item_alerts:
            case R.id.nav_group_account:
            case R.id.nav_item_voice_assistants:
            case R.id.nav_group_services:
            case R.id.nav_item_unit_settings:
                return offlineMode && !isInternetConnected;
            default:
                break;
        }
        return false;
    }

    /**
     * Adapter for doOnSubscribe that shows the loading dialog with id 0 as the disconnect
     * subscription starts; the Disposable is not kept.
     */
    private void onLogoutStarted(io.reactivex.disposables.Disposable d) throws Exception {
        onStarted(0);
    }
}
