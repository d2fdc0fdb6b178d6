/*
 * Declares the application-wide injection contract as one interface holding no state. Most methods
 * take a single object (a presenter, fragment, activity, custom view, view-model factory or
 * helper) and return nothing. Five accessors hand out shared objects, and three methods produce
 * narrower injector interfaces, two of them from a module argument. The nested AppComponentBuilder
 * is the one method in these files that returns an AppComponent, built from the Application, a
 * Context and Resources.
 */
package com.prilenia.ui8.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.prilenia.actionbuilder.DeviceLookup;
import com.prilenia.actionbuilder.DeviceSectionBuilder;
import com.prilenia.actions.builder.SceneSectionBuilder;
import com.prilenia.alerts.fragments.AlertsFragment;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.blehubdetails.BleHubDetailsViewModelFactory;
import com.prilenia.cameras.components.CameraMapImages;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveManager;
import com.prilenia.cameras.fragments.CameraLiveFragment;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.prilenia.cameras.fragments.CamerasFragment;
import com.prilenia.cameras.utils.CameraLiveDataManager;
import com.prilenia.cameras.utils.twowayaudio.FoscamAudioStreamManager;
import com.prilenia.cameras.utils.twowayaudio.HikvisionAudioStreamManager;
import com.prilenia.dashboard.fragments.DashboardContentFragment;
import com.prilenia.dashboard.fragments.PanicCardFragment;
import com.prilenia.dashboard.views.MyModesItemLayout;
import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenterImpl;
import com.prilenia.devices.activities.blindsSettings.favoritePosition.FavoritePositionPresenter;
import com.prilenia.devices.activities.blindsSettings.limit.LimitPresenterImpl;
import com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsPresenter;
import com.prilenia.devices.activities.storageCameraSettings.StorageCameraPresenter;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceLabelComponent;
import com.prilenia.devices.plugins.DevicePluginsPresenter;
import com.prilenia.devices.views.DeviceBlindsControl;
import com.prilenia.devices.views.DeviceRoomItemLayout;
import com.prilenia.devices.views.PluginDetailsItem;
import com.prilenia.dashboard.home.DashboardItemsPresenter;
import com.prilenia.dashboard.home.ServicesStatusPresenter;
import com.prilenia.home.status.SystemStatusPresenter;
import com.prilenia.localization.SideMenuPresenter;
import com.prilenia.menu.fragments.MenuFragment;
import com.prilenia.preferences.general.GeneralPreferencesPresenter;
import com.prilenia.preferences.notifications.NotificationPreferencesPresenter;
import com.prilenia.preferences.security.SecurityPreferencesPresenter;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.prilenia.presetmodes.views.PresetModeCmsSwitchLayout;
import com.prilenia.presetmodes.views.PresetModeDelayLayout;
import com.prilenia.presetmodes.views.PresetModeSensorSwitchLayout;
import com.prilenia.presetmodes.views.PresetModeTabSwitchTextLayout;
import com.prilenia.presetmodes.views.PresetModeUserSwitchLayout;
import com.prilenia.rooms.fragments.RoomFragment;
import com.prilenia.rules.conditions.devices.DeviceConditionPresenter;
import com.prilenia.rules.editor.ActionDataLoader;
import com.prilenia.rules.editor.RulesEditorPresenter;
import com.prilenia.rules.editor.RulesEditorQueryPresenter;
import com.prilenia.rules.editor.SceneDataLoader;
import com.prilenia.scenes.fragments.ActionsFragment;
import com.prilenia.scenes.fragments.EventsFragment;
import com.prilenia.scenes.fragments.SceneStepFragment;
import com.prilenia.scenes.fragments.SelectDeviceFragment;
import com.prilenia.devicegroups.DeviceTypeItemPresenter;
import com.prilenia.devicegroups.DeviceRefreshTracker;
import com.prilenia.devicegroups.DeviceTypeGroupManager;
import com.prilenia.splash.activities.SplashActivity;
import com.prilenia.techsupport.TechSupportPresenter;
import com.prilenia.ui8.account.users.details.UserDetailsPresenter;
import com.prilenia.ui8.account.users.list.UsersListPresenter;
import com.prilenia.ui8.addcontroller.eula.EulaPresenterImpl;
import com.prilenia.ui8.adddevice.categories.CategoriesPresenterImpl;
import com.prilenia.ui8.adddevice.details.DeviceDetailsPresenter;
import com.prilenia.ui8.adddevice.authorization.AuthorizationPresenter;
import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraPresenter;
import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3Presenter;
import com.prilenia.ui8.controllers.select.SelectControllerPresenter;
import com.prilenia.ui8.dagger.modules.AddControllerModule;
import com.prilenia.ui8.dagger.modules.WizardModule;
import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.prilenia.ui8.devices.pinCodes.PinCodesPresenter;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeDialogPresenter;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionDialogPresenter;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodePresenter;
import com.prilenia.ui8.devices.scenes.ScenesPresenter;
import com.prilenia.ui8.login.fragment.LoginPresenter;
import com.prilenia.ui8.rooms.select.SelectRoomPresenter;
import com.prilenia.ui8.scenes.list.ScenesListPresenter;
import com.prilenia.ui8.services.details.additional.ServiceDetailsPresenter;
import com.prilenia.ui8.services.list.LocationWeatherLoader;
import com.prilenia.ui8.services.list.ServicesListPresenter;
import com.prilenia.ui8.unitsettings.UnitSettingsPresenterImpl;
import com.prilenia.voiceassistants.VoiceAssistantsPresenter;
import com.prilenia.ui8.voiceassistants.details.NmaViewModelFactory;
import com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenterImpl;
import com.prilenia.ui8.welcome.WelcomePresenterImpl;
import com.prilenia.ui8.adddevice.wizard.AddDevicePresenter;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.uipro.dashboard.DashboardViewModelFactory;
import com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardViewModelFactory;
import com.prilenia.uipro.dashboard.sections.protect.ProtectViewModelFactory;
import com.prilenia.uipro.luascripts.LuaScriptsListFragment;
import com.prilenia.uipro.scenes.details.room.RoomSelectViewModelFactory;
import com.prilenia.uipro.selectserviceprompt.SelectServiceDialogFragment;
import com.prilenia.uipro.selectserviceprompt.SelectServicePromptViewModelFactory;
import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModelFactory;
import com.prilenia.uipro.selectserviceprompt.NavigationMoreViewModelFactory;
import com.prilenia.uipro.selectserviceprompt.ThermostatEnergyManagementViewModelFactory;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity;
import com.lordemex.domain.repositories.base.DeviceRepository;

/**
 * Every method is implicitly public and abstract. An implementation must therefore supply all of
 * them, including each inject overload, or itself be abstract.
 */
public interface AppComponent {

    void injectSystem(SystemStatusPresenter systemStatusPresenter);

    /**
     * A parameter typed as a concrete class, as here, accepts only that class or its subclasses at
     * compile time. A caller that holds only a supertype reference must cast first.
     */
    void injectWelcome(WelcomePresenterImpl welcomePresenterImpl);

    void injectNewVirtualDevice(NewVirtualDeviceActivity newVirtualDeviceActivity);

    void injectDeviceSection(DeviceSectionBuilder deviceSectionBuilder);

    void injectFoscamAudioStream(FoscamAudioStreamManager foscamAudioStreamManager);

    void injectEulaScreen(EulaPresenterImpl eulaPresenter);

    /**
     * Despite the method name, the argument is an AuthorizationPresenter. The parameter type
     * decides which objects can be passed.
     */
    void injectDeviceSetup(AuthorizationPresenter presenter);

    void injectGeneralPreferences(GeneralPreferencesPresenter presenter);

    void injectCameraLive(CameraLiveFragment cameraLiveFragment);

    void injectPresetUserSwitch(PresetModeUserSwitchLayout presetModeUserSwitchLayout);

    void injectRulesEditor(RulesEditorPresenter presenter);

    void injectVoiceAssistant(VoiceAssistantsPresenter presenter);

    void injectAlerts(AlertsFragment alertsFragment);

    void injectMyModesItem(MyModesItemLayout myModesItemLayout);

    void injectBlindsControl(DeviceBlindsControl deviceBlindsControl);

    void injectDoorbellLive(DoorbellLiveManager doorbellLiveManager);

    /**
     * Takes the NmaViewModelFactory imported from the voiceassistants.details package. The
     * ecobeeunlink class with the same simple name is written fully qualified at
     * injectEcobeeUnlink and at the last inject overload, so the two are different types.
     */
    void injectVoiceNetworkScreen(NmaViewModelFactory viewModelFactory);

    /**
     * Here, and in the other methods taking a ViewModelFactory class, the argument is the factory
     * object, not a view model it creates.
     */
    void injectDashboardConfig(ConfigureDashboardViewModelFactory configureDashboardViewModelFactory);

    void injectRules(RulesEditorQueryPresenter presenter);

    /**
     * Declared with the DeviceRepository type, so callers see only the members of that type
     * whatever object an implementation returns.
     */
    DeviceRepository getRepositoryProvider();

    /**
     * This method and controllerStateCache declare the same fully qualified ControllerCache return
     * type, so callers can tell them apart only by method name. The interface does not say whether
     * they yield one object or two.
     */
    com.prilenia.ui8.repository.ControllerCache controllerCache();

    com.prilenia.ui8.repository.ControllerCache controllerStateCache();

    void injectDeviceCategory(CategoriesPresenterImpl presenter);

    void injectPanicLayout(PanicCardFragment panicCardFragment);

    /**
     * As in several methods here, the name and the parameter type differ: this one takes a
     * DashboardItemsPresenter. Renaming the method does not change which objects it accepts.
     */
    void injectDeviceRequests(DashboardItemsPresenter presenter);

    void injectDeviceLabel(DeviceLabelComponent deviceLabelComponent);

    void injectSceneStep(SceneStepFragment fragment);

    void injectEvents(EventsFragment fragment);

    void injectSideMenu(SideMenuPresenter sideMenuPresenter);

    void injectSelectService(SelectServiceViewModelFactory viewModelFactory);

    void injectNavigationMore(NavigationMoreViewModelFactory viewModelFactory);

    void injectThermostatEnergyManagement(ThermostatEnergyManagementViewModelFactory viewModelFactory);

    void injectRoom(RoomFragment roomFragment);

    void injectPresetCmsSwitch(PresetModeCmsSwitchLayout presetModeCmsSwitchLayout);

    /**
     * The three blinds-settings methods each take a different presenter class:
     * RollDirectionPresenterImpl here, LimitPresenterImpl and FavoritePositionPresenter further
     * down. Each of these presenters therefore needs its own method.
     */
    void injectBlindsSettingsDetail(RollDirectionPresenterImpl blindsSettingsPresenter);

    void injectHubCommunication(DeviceRefreshTracker deviceRefreshTracker);

    void injectSceneSelect(ActionsFragment fragment);

    void injectServicePromptDialog(SelectServiceDialogFragment fragment);

    void injectPresetDelay(PresetModeDelayLayout presetModeDelayLayout);

    void injectSceneDevices(ScenesPresenter scenesPresenter);

    void injectDeviceLookup(DeviceLookup deviceLookup);

    /**
     * ScreenInjector is neither imported nor qualified, so it resolves to a type in this same
     * com.prilenia.ui8.di.component package. The WizardModule is the method's only argument.
     */
    ScreenInjector createWizardComponent(WizardModule module);

    void injectAddDeviceDetails(DeviceDetailsPresenter presenter);

    void injectSceneRepository(ActionDataLoader actionDataLoader);

    void injectSplash(SplashActivity activity);

    void injectSelectDevice(SelectDeviceFragment selectDeviceFragment);

    void injectSceneInteractor(SceneSectionBuilder sceneSectionBuilder);

    void injectSecurityPreferences(SecurityPreferencesPresenter presenter);

    /**
     * Unlike the other two injector factories, it takes no module argument. The returned
     * SetupLocationInjector has a single method, for SetupLocationPresenter.
     */
    SetupLocationInjector getSetupLocationInjector();

    void injectSelectServicePrompt(SelectServicePromptViewModelFactory viewModelFactory);

    void injectAddDeviceStep(AddDevicePresenter presenter);

    void injectHikvisionAudio(HikvisionAudioStreamManager hikvisionAudioStreamManager);

    void injectAddRestrictionDialog(AddRestrictionDialogPresenter addRestrictionDialogPresenter);

    /**
     * Takes the same ecobeeunlink NmaViewModelFactory type as the inject overload near the end, so
     * callers can reach that type through either name.
     */
    void injectEcobeeUnlink(com.prilenia.ui8.ecobeeunlink.NmaViewModelFactory viewModelFactory);

    void injectDeviceControl(DeviceControlComponent deviceControlComponent);

    void injectDeviceRoomItem(DeviceRoomItemLayout deviceRoomItemLayout);

    void injectCameraMap(CameraMapImages cameraMapImages);

    void injectRestrictionsPinCode(RestrictionsPinCodePresenter restrictionsPinCodePresenter);

    void injectNotificationPreferences(NotificationPreferencesPresenter presenter);

    void injectLoginFragment(LoginPresenter presenter);

    void injectDeviceTypeItem(DeviceTypeItemPresenter presenter);

    void injectAddPinCodeDialog(AddPinCodeDialogPresenter addPinCodeDialogPresenter);

    void injectTechSupport(TechSupportPresenter presenter);

    void injectCameraRecords(CameraRecordsFragment cameraRecordsFragment);

    void injectBlindsSettingsController(LimitPresenterImpl blindsSettingsPresenterImpl);

    /**
     * The AddControllerModule passed in is the only argument. The returned AddControllerInjector
     * declares six methods, one per add_controller presenter or view model type.
     */
    AddControllerInjector createAddControllerComponent(AddControllerModule module);

    void injectCamerasExtraSettings(CameraExtraSettingsPresenter cameraExtraSettingsPresenter);

    void injectPinCodes(PinCodesPresenter pinCodesPresenter);

    /**
     * Needs the HomeAutomationApplication type, while AppComponentBuilder.build accepts any
     * Application. A caller holding only the Application given to build must cast to use this
     * method.
     */
    void injectApplication(HomeAutomationApplication application);

    void injectVoiceEnrollment(EnrollmentPresenterImpl enrollmentPresenter);

    void injectSelectRoom(SelectRoomPresenter presenter);

    void injectBlindsSettingsPresenter(FavoritePositionPresenter blindsSettingsFavoritePositionPresenter);

    void injectServiceDetails(ServiceDetailsPresenter presenter);

    /**
     * Declares HouseModeRepositoryImpl itself as the return type, unlike the DeviceRepository and
     * SceneRepository accessors. Changing it to a supertype would break callers that use members
     * declared only on that class.
     */
    HouseModeRepositoryImpl getDatabaseProvider();

    void injectServicesList(ServicesListPresenter presenter);

    void injectCameras(CamerasFragment camerasFragment);

    void injectDashboardSection(ProtectViewModelFactory viewModelFactory);

    void injectCameraLiveData(CameraLiveDataManager cameraLiveDataManager);

    void injectSceneData(SceneDataLoader sceneDataLoader);

    void injectUserDetails(UserDetailsPresenter userDetailsPresenter);

    void injectDashboard(DashboardContentFragment dashboardContentFragment);

    void injectRoomSelect(RoomSelectViewModelFactory viewModelFactory);

    SceneRepository getSceneProvider();

    void injectMenu(MenuFragment fragment);

    void injectDashboardHost(DashboardViewModelFactory dashboardViewModelFactory);

    void injectZwaveSettings(ZwaveViewModelFactory viewModelFactory);

    void injectTestCamera(TestCameraPresenter presenter);

    void injectServices(ServicesStatusPresenter presenter);

    void injectPresetModes(PresetModesFragment presetModesFragment);

    void injectBleHubDetails(BleHubDetailsViewModelFactory viewModelFactory);

    void injectScenes(ScenesListPresenter presenter);

    void injectDeviceCondition(DeviceConditionPresenter presenter);

    void injectStorageCameraSettings(StorageCameraPresenter storageCameraPresenter);

    void injectLuaScripts(LuaScriptsListFragment luaScriptsListFragment);

    void injectTemplate3(Template3Presenter presenter);

    void injectUsersList(UsersListPresenter usersListPresenter);

    void injectPlugins(PluginDetailsItem pluginDetailsItem);

    void injectPresetSensorSwitch(PresetModeSensorSwitchLayout presetModeSensorSwitchLayout);

    void injectPresetTabSwitch(PresetModeTabSwitchTextLayout presetModeTabSwitchTextLayout);

    void injectUnitSettings(UnitSettingsPresenterImpl unitSettingsPresenter);

    void injectDevicePlugins(DevicePluginsPresenter devicePluginsPresenter);

    void injectSelectController(SelectControllerPresenter presenter);

    /**
     * The methods named inject differ only by parameter type, and Java chooses among them by the
     * compile-time type of the argument. An argument whose static type is a subtype of two
     * unrelated parameter types fails to compile as ambiguous. Adding an overload with a more
     * specific type changes which one existing call sites resolve to.
     */
    void inject(DeviceTypeGroupManager deviceTypeGroupManager);

    void inject(com.prilenia.actionbuilder.TriggerGroupLoader triggerGroupLoader);

    /**
     * Takes BaseContractActivity. An argument whose static type is a subclass goes to a more
     * specific inject overload if one matches, and otherwise comes here.
     */
    void inject(com.prilenia.appcompat.BaseContractActivity activity);

    void inject(com.prilenia.common.status.ControllerStatusPresenter presenter);

    void inject(com.prilenia.dashboard.home.CardsManager cardsManager);

    void inject(com.prilenia.presetmodes.fragment.PresetModesViewModelFactory viewModelFactory);

    void injectAccountRestrictionDialog(com.prilenia.restrictions.dialogs.AccountRestrictionDialogFragment fragment);

    void inject(com.prilenia.cameras.activities.CameraStreamingActivity activity);

    void inject(com.prilenia.devices.activities.PhilipsHueActivity activity);

    void inject(com.prilenia.devices.activities.PhilipsHueLampActivity activity);

    void inject(com.prilenia.devices.activities.PluginsActivity activity);

    void inject(com.prilenia.devicegroups.DeviceListItemPresenter presenter);

    void inject(com.prilenia.ui.edithome.EditHomeViewModelFactory viewModelFactory);

    void inject(com.prilenia.disablesaving.DisableSavingModeViewModelFactory viewModelFactory);

    /**
     * A second entry point for the ecobeeunlink factory, alongside injectEcobeeUnlink.
     */
    void inject(com.prilenia.ui8.ecobeeunlink.NmaViewModelFactory viewModelFactory);

    void injectLocationWeather(LocationWeatherLoader locationWeatherLoader);

    /**
     * Nested in an interface, so it is implicitly public and static. build takes the Application
     * plus a separate Context and Resources. The signature does not require the three to come from
     * the same Application.
     */
    interface AppComponentBuilder {
        AppComponent build(Application application, Context context, Resources resources);
    }

}
