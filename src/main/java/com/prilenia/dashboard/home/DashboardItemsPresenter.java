/*
 * Builds the ordered ListComponent rows of the dashboard in the items list that
 * DeviceItemListBuilder provides. buildItems clears that list and refills it in a fixed order:
 * optional system alert rows under a section header placed at index 0, a house-modes section, the
 * modes row, shortcut rows on old firmware, favourites, optional categories and an add-favourite
 * row. The nagging flags and account users come in through setters and fields, and take effect
 * only on the next buildItems. The repositories are filled by the dependency call in the
 * constructor through DashboardItemsPresenterInjector.
 */
package com.prilenia.dashboard.home;

import com.prilenia.core.DataCoreManager;
import com.prilenia.core.DeviceItemListBuilder;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.status.v1.DoorsLockedCountQuery;
import com.lordemex.domain.status.v1.LightsCountQuery;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DashboardItemsPresenter extends DeviceItemListBuilder {

    /**
     * Placeholder in localized strings that getLocalizedString replaces with the controller's
     * name.
     */
    private static final Pattern SEARCH_PATTERN = Pattern.compile("_UNIT_NAME_");

    /**
     * Filled during the constructor's injection call.
     */
    DeviceRepository dataCore;

    /**
     * Read by noSceneAssigned to check whether any HTTP scenes exist.
     */
    SceneRepository scenesRepository;

    private DashboardActivity activity;

    private List<AccountUsersListItem> accountUsers;

    /**
     * These public flags are read by addGeneralSystemAlerts, so changes appear on the next
     * buildItems.
     */
    public boolean liveTestMode = false;
    public boolean permitInfoNagging = false;

    private boolean configureServiceNagging = false;
    private boolean noServiceNagging = false;
    /**
     * When false, addGeneralSetting adds no alert rows, but the section header is still added
     * whenever any alert applies.
     */
    private boolean generalAlertsExpanded;

    public DashboardItemsPresenter(DashboardActivity activity, DeviceListPresenter presenter) {
        super(activity, presenter);
        DependencyProvider.instance.getAppComponent().injectDeviceRequests(this);

        this.activity = activity;
        // Starts expanded only when there is an activity and its resources do not mark the alerts
        // as collapsed.
        this.generalAlertsExpanded = (this.activity != null) && !this.activity.getResources().getBoolean(R.bool.areGeneralAlertsCollapsed);
    }

    /**
     * A null list means the users are not loaded yet and returns false. Zero or one user returns
     * true.
     */
    private boolean hasNoChildUsers() {
        return accountUsers != null && accountUsers.size() <= 1;
    }

    /**
     * Row id 5; its value is this presenter.
     */
    private void addFavoriteItem(boolean show) {
        ListComponent item = new ListComponent();
        item.setType(ListItemType.ITEM_ADD_FAVORITE);
        item.setValue(this);
        item.setId(5);
        items.add(item);
    }

    // Inserts the section header at the given list position.
    private void addExpandableSection(String value, int id, int index){
        ListComponent item = new ListComponent();
        item.setType(ListItemType.ITEM_EXPANDABLE_SECTION);
        item.setValue(value);
        item.setId(id);
        // Uses an index instead of appending, so the header can be put in front of alert rows that
        // are already in the list.
        items.add(index, item);
    }

    /**
     * Alert rows are appended first, then the header goes in at index 0 above them. With live test
     * mode and no scenes while expanded, the list begins [section 23, alert 30, alert 27]; while
     * collapsed it begins with section 23 alone. Each alert has a fixed id from 25 to 31.
     */
    private void addGeneralSystemAlerts(){
        boolean hasAnItem = false;

        if (UserRoleChecker.isPowerUserOrEndUser()) {
            if (liveTestMode) {
                addGeneralSetting(30, getLocalizedString(R.string.ui8_live_test_mode_nagging_notification));
                hasAnItem = true;
            }

            if (noDeviceAssigned()) {
                addGeneralSetting(25, getLocalizedString(R.string.ui8_no_device_assigned));
                hasAnItem = true;
            }

            if (noSceneAssigned()) {
                addGeneralSetting(27, getLocalizedString(R.string.ui8_no_scene_assigned));
                hasAnItem = true;
            }

            if (noServiceNagging) {
                addGeneralSetting(28, getLocalizedString(R.string.ui8_no_service_activated));
                hasAnItem = true;
            }

            if (configureServiceNagging) {
                addGeneralSetting(29, getLocalizedString(R.string.ui8_configure_service));
                hasAnItem = true;
            }

            if (permitInfoNagging) {
                addGeneralSetting(31, getLocalizedString(R.string.ui8_permit_info_nagging_notification));
                hasAnItem = true;
            }

        }

        // This check is independent of the power-user block, so an end user can get this alert
        // together with the ones above.
        if (UserRoleChecker.isEndUser() && hasNoChildUsers()) {
            addGeneralSetting(26, getLocalizedString(R.string.ui8_no_child_users));
            hasAnItem = true;
        }

        if (hasAnItem)
            addExpandableSection(getLocalizedString(R.string.ui7_general_system_alerts), 23, 0);
    }

    private synchronized void addMyFavorites() {
        ListComponent item = new ListComponent();
        item.setType(ListItemType.ITEM_MY_FAVORITES);
        item.setValue(this);
        item.setId(0);
        items.add(item);
    }

    /**
     * The visual state is stored as the row id; buildItems passes 2.
     */
    private void addMyModes(int visualState) {
        ListComponent listComponent = new ListComponent();
        listComponent.setType(ListItemType.ITEM_MY_MODES);
        listComponent.setValue(null);
        listComponent.setId(visualState);
        items.add(listComponent);
    }

    private void addGeneralSetting(int id, String value) {
        if (generalAlertsExpanded) {
            ListComponent item = new ListComponent();
            item.setType(ListItemType.ITEM_GENERAL_SETTINGS);
            item.setId(id);
            item.setValue(value);
            items.add(item);
        }
    }

    private void addSelectableSection(String title, int sectionId){
        ListComponent item = new ListComponent();
        item.setType(ListItemType.ITEM_SELECTABLE_SECTION);
        item.setValue(title);
        item.setId(sectionId);
        items.add(item);
    }

    /**
     * Every occurrence of the placeholder becomes the controller name. quoteReplacement makes '$'
     * and '\' in the name literal. When no controller is provided, the resource string is returned
     * as it is.
     */
    private String getLocalizedString(int id) {
        String localizedString = activity.getString(id);
        Controller controllerVO = Injection.provideController();
        if (controllerVO != null) {
            String name = controllerVO.getController().name;
            localizedString = SEARCH_PATTERN.matcher(localizedString).replaceAll(name == null ? null : Matcher.quoteReplacement(name));
        }
        return localizedString;
    }

    /**
     * Counts visible devices, leaving out the siren and house-modes device types, which only set
     * their found flags.
     */
    private boolean noDeviceAssigned() {

        boolean houseModesFound = false;
        boolean sirensFound = false;
                int nonHiddenDevices = 0;
        for (DeviceWithStaticData deviceVO : DataCoreManager.devicesArrayList) {
            if (deviceVO.getDevice().invisible)
                continue;
            if(deviceVO.getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:G550Siren:1")) {
                sirensFound = true;
                continue;
            }
            if(deviceVO.getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:HouseModes:1")) {
                houseModesFound = true;
                continue;
            }
            nonHiddenDevices++;
        }

        // With the filter, a controller lacking house modes or a siren also counts as having no devices.
        if (context.getResources().getBoolean(R.bool.useFilterForCountingDevices) && !ControllerUtils.isOnNewFirmware()) {
            // Example with the filter on and old firmware: a house-modes device and three lights
            // but no siren gives true. Without the filter, the same devices give false, because
            // the count is 3.
            return !houseModesFound || !sirensFound || nonHiddenDevices <= 0;
        }
        return nonHiddenDevices == 0;
    }

    /**
     * A null scene list counts the same as an empty one.
     */
    private boolean noSceneAssigned() {
        List<HttpScene> httpScenes = scenesRepository.getHttpScenes();
        return (httpScenes == null || httpScenes.isEmpty());
    }

    /**
     * Returns the expanded flag; true means alert rows are added to the list.
     */
    public boolean isGeneralAlertsCollapsed() {
        return generalAlertsExpanded;
    }

    DashboardActivity getActivity() {
        return this.activity;
    }

    /**
     * The header is added only if there is at least one light or lock. The light shortcut has id 3
     * and the lock shortcut id 4, and the shortcuts are then grouped into rows of columnCount
     * cells.
     */
    protected void addShortcuts() {
        LightsCountQuery.LightsCount lightsCount = LightsCountQuery.getLightsCount();
        DoorsLockedCountQuery.DoorsLockedCount doorsLockedCount = DoorsLockedCountQuery.getDoorsLockedCount();
        if(lightsCount.lightsOn > 0 || lightsCount.lightsOff > 0 || doorsLockedCount.doorsLocked > 0 || doorsLockedCount.doorsUnlocked > 0)
            addSectionHeader(getLocalizedString(R.string.ui7_myShortcuts), null, 0);
        List<ListComponent> resultList = new ArrayList(0);

        if (lightsCount.lightsOn > 0 || lightsCount.lightsOff > 0) {
            ListComponent curItem = new ListComponent();
            curItem.setType(ListItemType.ITEM_SHORTCUT);
            curItem.setValue(null);
            curItem.setId(3);
            resultList.add(curItem);
        }

        if(doorsLockedCount.doorsLocked > 0 || doorsLockedCount.doorsUnlocked > 0) {
            ListComponent curItem = new ListComponent();
            curItem.setType(ListItemType.ITEM_SHORTCUT);
            curItem.setValue(null);
            curItem.setId(4);
            resultList.add(curItem);
        }

        if (resultList.size() > 0) {
            // Ceiling division. Two shortcuts with columnCount 3 give one row holding both; with
            // columnCount 1 they give two rows of one each.
            int rows = resultList.size() / columnCount;
            if ((resultList.size() % columnCount) > 0) {
                rows += 1;
            }

            // This index runs across all rows, so each row continues where the previous one
            // stopped; the last row may be shorter.
            int resultArrayIndex = -1;
            for (int i = 0; i < rows; i++) {
                ListComponent curComp = new ListComponent();
                curComp.setType(ListItemType.ITEM_SHORTCUT_SECTION);
                curComp.setId(0);
                List<ListComponent> value = new ArrayList(0);

                for (int j = 0; j < columnCount; j++) {
                    resultArrayIndex += 1;
                    if (resultArrayIndex < resultList.size()) {
                        ListComponent curItem = resultList.get(resultArrayIndex);
                        value.add(curItem);
                    } else
                        break;
                }

                curComp.setValue(value);
                items.add(curComp);
            }
        }
    }

    /**
     * computeColumnCount has to run before addShortcuts, which splits shortcuts by columnCount.
     * items.clear() comes first so that addExpandableSection's index 0 lands at the top of the
     * list.
     */
    public void buildItems(boolean showCategories) {
        items.clear();
        computeColumnCount();
        if (context.getResources().getBoolean(R.bool.hasGeneralSystemAlerts))
            addGeneralSystemAlerts();
        addSelectableSection(getLocalizedString(R.string.ui7_dashboard_house_modes), 1);
        addMyModes(2);
        if (!ControllerUtils.isOnNewFirmware())
            addShortcuts();

        addMyFavorites();
        if (showCategories)
            addAllCategories();

        addFavoriteItem(showCategories);
    }

    /**
     * The argument is stored unchanged in the expanded flag, matching the value
     * isGeneralAlertsCollapsed returns.
     */
    public void setGeneralAlertsCollapsed(boolean collapsed) {
        this.generalAlertsExpanded = collapsed;
    }

    /**
     * Read by hasNoChildUsers on the next buildItems.
     */
    public void setAccountUsers(List<AccountUsersListItem> accountUsers) {
        this.accountUsers = accountUsers;
    }

    public void setNoServiceNagging(boolean noServiceNagging) {
        this.noServiceNagging = noServiceNagging;
    }

    public void setConfigureServiceNagging(boolean configureServiceNagging) {
        this.configureServiceNagging = configureServiceNagging;
    }
}
