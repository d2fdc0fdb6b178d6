/*
 * Chooses and builds the binding object for an inflated layout from two inputs: the layout id and
 * the tag string on the layout's root view. getDataBinder first turns the layout id into a dense
 * local id from 1 to 498 through layoutCodes, where 0 means the layout is not handled here. It
 * then computes (localId - 1) / 50 to pick one of ten createBinding methods, and that method
 * compares the tag with the one or two literals allowed for that id before it constructs a class.
 * getLayoutId works the other way, from a tag string to a layout id, and convertBrIdToString turns
 * a variable id into its name; both use static tables built once. collectDependencies returns
 * three more mappers from libraries.
 */
package com.prilenia;

import com.prilenia.databinding.PinCodesListBinding;
import com.prilenia.databinding.FragmentRestrictionsPinCodeUi8BindingImpl;
import com.prilenia.databinding.ItemTimelineBindingImpl;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.lordemex.android.R;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.databinding.AddCodeBinding;
import com.prilenia.databinding.ActivityAddControllerBindingImpl;
import com.prilenia.databinding.ActivityAddEzloControllerBindingImpl;
import com.prilenia.databinding.ActivityAddLuaScriptBindingImpl;
import com.prilenia.databinding.AuthorizeControlFragmentBinding;
import com.prilenia.databinding.BackTitleBarBinding;
import com.prilenia.databinding.BarcodeScannerBinding;
import com.prilenia.databinding.BillingPlansBinding;
import com.prilenia.databinding.ActivityBillsBindingImpl;
import com.prilenia.databinding.ActivityChangePasswordUi8BindingImpl;
import com.prilenia.databinding.ActivityBillingCompleteBindingImpl;
import com.prilenia.databinding.ActivityConnectionSecurityBindingImpl;
import com.prilenia.databinding.ConsentTextBinding;
import com.prilenia.databinding.AcceptConsentListItemSectionUi8BindingImpl;
import com.prilenia.databinding.ActivityEnrollmentCongratulationBindingImpl;
import com.prilenia.databinding.DataSizeBinding;
import com.prilenia.databinding.DefaultParameterDetailsBinding;
import com.prilenia.databinding.ActivityDeviceDiscoveryProgressBindingImpl;
import com.prilenia.databinding.ActivityRediscoverDeviceBindingImpl;
import com.prilenia.databinding.ActivityDiscoveredDevicesBindingImpl;
import com.prilenia.databinding.DoorbellDrawerBinding;
import com.prilenia.databinding.DoorbellHistoryBinding;
import com.prilenia.databinding.ActivityLuaScriptsListBindingImpl;
import com.prilenia.databinding.ActivityEditCustomParameterBindingImpl;
import com.prilenia.databinding.ActivityBillingPlanEulaUi8BindingImpl;
import com.prilenia.databinding.EzloDoorbellHistoryBinding;
import com.prilenia.databinding.ActivityBillingDescriptionBindingImpl;
import com.prilenia.databinding.ActivityNewAccountDataManagementBindingImpl;
import com.prilenia.databinding.HubTypeBinding;
import com.prilenia.databinding.IncludingControllerBinding;
import com.prilenia.databinding.InfraredCodesListBinding;
import com.prilenia.databinding.LearningModeAddControllerBinding;
import com.prilenia.databinding.LearningModeBinding;
import com.prilenia.databinding.LearningModeLoadingBinding;
import com.prilenia.databinding.ManualLocationFormBinding;
import com.prilenia.databinding.NavigationDrawerBinding;
import com.prilenia.databinding.ActivityNoControllerAddedBindingImpl;
import com.prilenia.databinding.ActivityParameterDisplayFormatBindingImpl;
import com.prilenia.databinding.PageContainerBinding;
import com.prilenia.databinding.PrivacyConsentBinding;
import com.prilenia.databinding.ActivityScanQrCodeBindingImpl;
import com.prilenia.databinding.ActivityControllerTypesBindingImpl;
import com.prilenia.databinding.ActivityCreateAccountBindingImpl;
import com.prilenia.databinding.ScenesEditBinding;
import com.prilenia.databinding.ActivitySecondaryDeviceSetupBindingImpl;
import com.prilenia.databinding.ActivitySelectServiceBindingImpl;
import com.prilenia.databinding.ActivitySelectBillingPlanUi8BindingImpl;
import com.prilenia.databinding.SubscribedPlanBinding;
import com.prilenia.databinding.TabsBinding;
import com.prilenia.databinding.UserDetailsListBinding;
import com.prilenia.databinding.ActivityUserDetailsBindingImpl;
import com.prilenia.databinding.ActivityVoiChatBindingImpl;
import com.prilenia.databinding.ActivityVoiEnrollmentCompleteBindingImpl;
import com.prilenia.databinding.AddDashboardSectionDialogFragmentBindingImpl;
import com.prilenia.databinding.AddVirtualDeviceActivityBindingImpl;
import com.prilenia.databinding.AddVoiceAssistantActivityBindingImpl;
import com.prilenia.databinding.AddVoiceAssistantListItemBindingImpl;
import com.prilenia.databinding.AdditionalServiceDescriptionDetailHorizontalListBindingImpl;
import com.prilenia.databinding.AdditionalServiceDescriptionDetailVerticalListBindingImpl;
import com.prilenia.databinding.AdditionalServiceDescriptionFeatureLineBindingImpl;
import com.prilenia.databinding.AdditionalServiceDetailsHeaderItemBindingImpl;
import com.prilenia.databinding.AdditionalServiceDetailsInfoFragmentBindingImpl;
import com.prilenia.databinding.AdditionalServiceDetailsListItemUi8BindingImpl;
import com.prilenia.databinding.AdditionalServicesDetailsListFragmentBindingImpl;
import com.prilenia.databinding.AdditionalServicesDetailsPackListItemBindingImpl;
import com.prilenia.databinding.AdditionalServicesDetailsSimpleListItemBindingImpl;
import com.prilenia.databinding.AdditionalServicesListFragmentUi8BindingImpl;
import com.prilenia.databinding.AdditionalServicesListItemUi8BindingImpl;
import com.prilenia.databinding.AdvancedBleHubDetailsDialogFragmentBindingImpl;
import com.prilenia.databinding.TitledIconItemBinding;
import com.prilenia.databinding.BackTitleBarBindingImpl;
import com.prilenia.databinding.BatteryManagementActivityBindingImpl;
import com.prilenia.databinding.BatteryManagementFragmentBindingImpl;
import com.prilenia.databinding.BillingPlanItemBindingImpl;
import com.prilenia.databinding.CalendarDayViewBindingImpl;
import com.prilenia.databinding.CalendarDialogFragmentBindingImpl;
import com.prilenia.databinding.CardsListFragmentBindingImpl;
import com.prilenia.databinding.CodeBlocksLayoutBindingImpl;
import com.prilenia.databinding.ConfigureDashboardActivityUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardAddSectionItemUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardButtonItemUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardImageItemUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardInputItemUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardSectionItemUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardSwitchItemUiProBindingImpl;
import com.prilenia.databinding.ConfigureDashboardTitleItemUiProBindingImpl;
import com.prilenia.databinding.ConfirmPasswordErrorViewUi8BindingImpl;
import com.prilenia.databinding.ConfirmationDialogFragmentBindingImpl;
import com.prilenia.databinding.ConnectionSecurityFragmentBindingImpl;
import com.prilenia.databinding.ControlSwitchLayoutBindingImpl;
import com.prilenia.databinding.ControllerTypeItemBindingImpl;
import com.prilenia.databinding.SelectTimezoneBindingImpl;
import com.prilenia.databinding.SetupAccountUi8BindingImpl;
import com.prilenia.databinding.SetupDeviceBindingImpl;
import com.prilenia.databinding.SoundSettingsBindingImpl;
import com.prilenia.databinding.StatusInfoBindingImpl;
import com.prilenia.databinding.TermsOfServiceUi8BindingImpl;
import com.prilenia.databinding.VideoLinksActivityUi8BindingImpl;
import com.prilenia.databinding.VideoTutorialActivityUi8BindingImpl;
import com.prilenia.databinding.ZwaveSettingsBindingImpl;
import com.prilenia.databinding.CountryCodePickerDialogUi8BindingImpl;
import com.prilenia.databinding.ActionCardBinding;
import com.prilenia.databinding.AddControllerDialogBindingImpl;
import com.prilenia.databinding.AddDeviceButtonBinding;
import com.prilenia.databinding.AppSettingsBinding;
import com.prilenia.databinding.ButtonPairBinding;
import com.prilenia.databinding.CameraSetupBinding;
import com.prilenia.databinding.ChangeModeBinding;
import com.prilenia.databinding.CheckmarkItemBinding;
import com.prilenia.databinding.ClickableImageBinding;
import com.prilenia.databinding.CloseableListBinding;
import com.prilenia.databinding.ControllerItemBinding;
import com.prilenia.databinding.CopyrightFooterBinding;
import com.prilenia.databinding.CountryItemBinding;
import com.prilenia.databinding.CustomDashboardBindingImpl;
import com.prilenia.databinding.DashboardCameraBinding;
import com.prilenia.databinding.DashboardElementBinding;
import com.prilenia.databinding.DashboardFragmentUiProBindingImpl;
import com.prilenia.databinding.DashboardRemoveItemBinding;
import com.prilenia.databinding.DashboardSceneCardBinding;
import com.prilenia.databinding.DashboardSceneItemBinding;
import com.prilenia.databinding.DashboardSectionViewUiProBindingImpl;
import com.prilenia.databinding.DashboardSectionItemBinding;
import com.prilenia.databinding.DashboardSettingsBindingImpl;
import com.prilenia.databinding.DashboardSettingsItemBinding;
import com.prilenia.databinding.DashboardToggleItemBindingImpl;
import com.prilenia.databinding.DashboardDeviceControlsDialogFragmentBindingImpl;
import com.prilenia.databinding.DeviceInfoDetailBinding;
import com.prilenia.databinding.DeviceSectionItemBinding;
import com.prilenia.databinding.DeviceToControlActivityBindingImpl;
import com.prilenia.databinding.DialogTitleBinding;
import com.prilenia.databinding.FilterByBinding;
import com.prilenia.databinding.GeneralAlertsItemBinding;
import com.prilenia.databinding.GuidelineBinding;
import com.prilenia.databinding.DialogBatteryInfoPopupBindingImpl;
import com.prilenia.databinding.ManualRegisterFieldBinding;
import com.prilenia.databinding.PinCodeRestrictionsBinding;
import com.prilenia.databinding.RegisterCredentialsBinding;
import com.prilenia.databinding.DialogForgotPasswordUi8BindingImpl;
import com.prilenia.databinding.DashboardSceneControlsDialogFragmentBindingImpl;
import com.prilenia.databinding.DeviceReadyActivityBindingImpl;
import com.prilenia.databinding.ThermostatItemBinding;
import com.prilenia.databinding.TimerSettingsBinding;
import com.prilenia.databinding.TitleBinding;
import com.prilenia.databinding.DeviceHeaderItemBindingImpl;
import com.prilenia.databinding.ToggleItemsSectionBinding;
import com.prilenia.databinding.TrialCardBinding;
import com.prilenia.databinding.VirtualDeviceItemBinding;
import com.prilenia.databinding.VoiceAssistantBindingImpl;
import com.prilenia.databinding.WebViewFrameBinding;
import com.prilenia.databinding.SceneListItemBindingImpl;
import com.prilenia.databinding.GeofencingBinding;
import com.prilenia.databinding.ToolbarBindingImpl;
import com.prilenia.databinding.FilterHeaderBindingImpl;
import com.prilenia.databinding.EventItemBinding;
import com.prilenia.databinding.RecyclerViewBinding;
import com.prilenia.databinding.DashboardSectionBinding;
import com.prilenia.databinding.RecordingItemBinding;
import com.prilenia.databinding.UpdateButtonBinding;
import com.prilenia.databinding.VoiceAssistantBinding;
import com.prilenia.databinding.CalendarHeaderBinding;
import com.prilenia.databinding.FirmwareUpdatePopupBindingImpl;
import com.prilenia.databinding.ManualRegisterBinding;
import com.prilenia.databinding.WifiPointsCardBinding;
import com.prilenia.databinding.FilterTitleBinding;
import com.prilenia.databinding.FragmentAcceptConsentUi8Binding;
import com.prilenia.databinding.EmergencySectionBinding;
import com.prilenia.databinding.WifiPointBinding;
import com.prilenia.databinding.CameraItemBinding;
import com.prilenia.databinding.PrivacyEulaBinding;
import com.prilenia.databinding.ActionItemBinding;
import com.prilenia.databinding.CameraWarningBinding;
import com.prilenia.databinding.DoorbellLiveActivityBindingImpl;
import com.prilenia.databinding.DoorbellLiveViewBinding;
import com.prilenia.databinding.AccountFormBindingImpl;
import com.prilenia.databinding.ErrorCardBinding;
import com.prilenia.databinding.SingleButtonBinding;
import com.prilenia.databinding.MenuBarBinding;
import com.prilenia.databinding.FragmentAcknowledgeNoticeUi8BindingImpl;
import com.prilenia.databinding.HomeModeBindingImpl;
import com.prilenia.databinding.TextBindingImpl;
import com.prilenia.databinding.EditCapabilitiesActivityBindingImpl;
import com.prilenia.databinding.WizardPlugInAtomBinding;
import com.prilenia.databinding.ProgressMessageBinding;
import com.prilenia.databinding.DiscoveredDevicesItemBindingImpl;
import com.prilenia.databinding.EditableListBinding;
import com.prilenia.databinding.BleWizardBinding;
import com.prilenia.databinding.ProgressTextBinding;
import com.prilenia.databinding.SpacerBinding;
import com.prilenia.databinding.SeparatorBinding;
import com.prilenia.databinding.PlugInFieldBinding;
import com.prilenia.databinding.DeleteDialogBinding;
import com.prilenia.databinding.UnknownDeviceBinding;
import com.prilenia.databinding.ContactsListItemBinding;
import com.prilenia.databinding.PincodeFragmentBinding;
import com.prilenia.databinding.ColorPickerBinding;
import com.prilenia.databinding.DoorbellAlertViewBindingImpl;
import com.prilenia.databinding.EmergencyContactListItemLayoutBindingImpl;
import com.prilenia.databinding.FragmentAddPinCodeUi8BindingImpl;
import com.prilenia.databinding.WifiPointsPasswordBinding;
import com.prilenia.databinding.FilterItemBinding;
import com.prilenia.databinding.GuidelineProgressBinding;
import com.prilenia.databinding.CongratulationBindingImpl;
import com.prilenia.databinding.DoorbellListBindingImpl;
import com.prilenia.databinding.PinEnableBinding;
import com.prilenia.databinding.FragmentControllerSetupTypeBindingImpl;
import com.prilenia.databinding.FiltersPanelBinding;
import com.prilenia.databinding.SelectionListBinding;
import com.prilenia.databinding.FragmentCountryAndAgesPrivacyUi8BindingImpl;
import com.prilenia.databinding.FragmentHomeServicesDetailBindingImpl;
import com.prilenia.databinding.PinChangeBinding;
import com.prilenia.databinding.FragmentAtomWifiConnectionDoneBindingImpl;
import com.prilenia.databinding.PairingCodeBinding;
import com.prilenia.databinding.SceneInstructionsBinding;
import com.prilenia.databinding.InterfaceDetailsBinding;
import com.prilenia.databinding.FragmentAtomWifiPointsBinding;
import com.prilenia.databinding.FragmentDeviceWizardDevicesBindingImpl;
import com.prilenia.databinding.FragmentLearningModeBindingImpl;
import com.prilenia.databinding.FragmentNetworkInfoBindingImpl;
import com.prilenia.databinding.FragmentBleControllerSetupTypeBindingImpl;
import com.prilenia.databinding.FragmentDeviceWizardStepsBindingImpl;
import com.prilenia.databinding.FragmentLegacyPlansBindingImpl;
import com.prilenia.databinding.WifiCredentialsBinding;
import com.prilenia.databinding.CableWizardBindingImpl;
import com.prilenia.databinding.FragmentLiveTestModeBindingImpl;
import com.prilenia.databinding.DevicesListBinding;
import com.prilenia.databinding.NetworkSettingsBinding;
import com.prilenia.databinding.CableWizardSetupBinding;
import com.prilenia.databinding.PasswordEntryBinding;
import com.prilenia.databinding.MessageBinding;
import com.prilenia.databinding.FragmentNetworkWifiPointDetailsBindingImpl;
import com.prilenia.databinding.FragmentCameraAdvancedSettingsBindingImpl;
import com.prilenia.databinding.FragmentEmergencyContactDetailsUi8BindingImpl;
import com.prilenia.databinding.FragmentLoginUi8BindingImpl;
import com.prilenia.databinding.WifiNetworksFragmentBinding;
import com.prilenia.databinding.CamerasExtraSettingsBinding;
import com.prilenia.databinding.FragmentEmergencyContactListUi8BindingImpl;
import com.prilenia.databinding.LuaScriptDetailsBinding;
import com.prilenia.databinding.FragmentNewUserCredentialsUi8BindingImpl;
import com.prilenia.databinding.CategoryListBinding;
import com.prilenia.databinding.EnergyWebViewBinding;
import com.prilenia.databinding.FragmentMoodListUi8BindingImpl;
import com.prilenia.databinding.EulaBottomSheetBinding;
import com.prilenia.databinding.FragmentEzloDoorbellHistoryBindingImpl;
import com.prilenia.databinding.ApPasswordBinding;
import com.prilenia.databinding.ApNameBinding;
import com.prilenia.databinding.ConfirmDialogBinding;
import com.prilenia.databinding.EulaFragmentBinding;
import com.prilenia.databinding.CongratulationBinding;
import com.prilenia.databinding.NotificationsSettingsBinding;
import com.prilenia.databinding.AddDeviceQrBindingImpl;
import com.prilenia.databinding.PermitInformationBindingImpl;
import com.prilenia.databinding.ConnectHubItemBinding;
import com.prilenia.databinding.PinCodeListBinding;
import com.prilenia.databinding.FragmentSceneControllerActionsBindingImpl;
import com.prilenia.databinding.LocationSetupSummaryBinding;
import com.prilenia.databinding.LabelBinding;
import com.prilenia.databinding.PinRestrictionsBinding;
import com.prilenia.databinding.FragmentScenesUi8BindingImpl;
import com.prilenia.databinding.RegisterManualBinding;
import com.prilenia.databinding.InfraredCodesListItemBinding;
import com.prilenia.databinding.FragmentPinCodesUi8BindingImpl;
import com.prilenia.databinding.SearchControllerBinding;
import com.prilenia.databinding.FragmentSnMacUi8BindingImpl;
import com.prilenia.databinding.FragmentPinDevicesListUi8BindingImpl;
import com.prilenia.databinding.FragmentSelectCameraIpListBindingImpl;
import com.prilenia.databinding.FragmentSpeechToTextBindingImpl;
import com.prilenia.databinding.ItemAddDeviceCategoryBindingImpl;
import com.prilenia.databinding.PresetModesBinding;
import com.prilenia.databinding.FragmentSelectCameraTypeBindingImpl;
import com.prilenia.databinding.StorageCameraSettingsBinding;
import com.prilenia.databinding.ItemAddDeviceCategoryHeaderBindingImpl;
import com.prilenia.databinding.AccountNotificationsBinding;
import com.prilenia.databinding.FragmentSelectConnectionTypeBindingImpl;
import com.prilenia.databinding.FragmentTechSupportBinding;
import com.prilenia.databinding.ItemAddDeviceItemBinding;
import com.prilenia.databinding.ResetCameraBinding;
import com.prilenia.databinding.ControllersListBinding;
import com.prilenia.databinding.CameraTestFragmentBinding;
import com.prilenia.databinding.DetectedDeviceItemBinding;
import com.prilenia.databinding.FragmentRestrictionsPinCodeUi8Binding;
import com.prilenia.databinding.AddDeviceBindingImpl;
import com.prilenia.databinding.FragmentUnitSettingsBinding;
import com.prilenia.databinding.CheckableTextBinding;
import com.prilenia.databinding.PrivacyRightsBinding;
import com.prilenia.databinding.FragmentSelectRoomUi8BindingImpl;
import com.prilenia.databinding.ValidateEmailBinding;
import com.prilenia.databinding.AddDeviceRadioBinding;
import com.prilenia.databinding.FragmentRollDirectionBindingImpl;
import com.prilenia.databinding.BlindsListBinding;
import com.prilenia.databinding.FragmentVoiceAssistantsBindingImpl;
import com.prilenia.databinding.AddDeviceStepTemplate3Binding;
import com.prilenia.databinding.DigitEntryBinding;
import com.prilenia.databinding.FragmentSetLimitBindingImpl;
import com.prilenia.databinding.FragmentWelcomeEnergyBundleBindingImpl;
import com.prilenia.databinding.AddDeviceTextBinding;
import com.prilenia.databinding.BarcodeScannerBindingImpl;
import com.prilenia.databinding.FragmentSetupAccountInfoUi8BindingImpl;
import com.prilenia.databinding.ProgressImageBinding;
import com.prilenia.databinding.ConnectionTypeBindingImpl;
import com.prilenia.databinding.FragmentSetupCredentialsUi8Binding;
import com.prilenia.databinding.ItemAddDeviceItemInlineNavigationBindingImpl;
import com.prilenia.databinding.ControllerStatusBinding;
import com.prilenia.databinding.SpannedTextBinding;
import com.prilenia.databinding.DeviceListBinding;
import com.prilenia.databinding.TextValueBinding;
import com.prilenia.databinding.LayoutRoomItemOfDeviceBindingImpl;
import com.prilenia.databinding.AddDeviceCategoryItemBinding;
import com.prilenia.databinding.IpSettingsBinding;
import com.prilenia.databinding.NetworkSelectionItemBinding;
import com.prilenia.databinding.SceneStatusBinding;
import com.prilenia.databinding.DeviceItemBinding;
import com.prilenia.databinding.WifiPasswordBinding;
import com.prilenia.databinding.NetworkItemBinding;
import com.prilenia.databinding.LayoutWeekDaysBindingImpl;
import com.prilenia.databinding.AddDeviceCategoryBinding;
import com.prilenia.databinding.WizardTemplateStepBinding;
import com.prilenia.databinding.NetworkSettingsItemBindingImpl;
import com.prilenia.databinding.VirtualDeviceCardBindingImpl;
import com.prilenia.databinding.WizardItemBinding;
import com.prilenia.databinding.ItemAddDeviceStepTemplate9BindingImpl;
import com.prilenia.databinding.NetworkSettingsItemBinding;
import com.prilenia.databinding.ItemAddDeviceStepTemplate1BindingImpl;
import com.prilenia.databinding.ItemAddDeviceStepTemplate9ScannerBindingImpl;
import com.prilenia.databinding.SingleViewBinding;
import com.prilenia.databinding.RedirectItemBinding;
import com.prilenia.databinding.ItemAddDeviceStepTemplate20BindingImpl;
import com.prilenia.databinding.TitleDescriptionBinding;
import com.prilenia.databinding.FrameContainerBinding;
import com.prilenia.databinding.IncludedViewBinding;
import com.prilenia.databinding.SwipeRefreshListBinding;
import com.prilenia.databinding.TitleSubtitleBinding;
import com.prilenia.databinding.IconTitleItemBinding;
import com.prilenia.databinding.ItemNetworkSwitchBindingImpl;
import com.prilenia.databinding.AddDeviceCheckBinding;
import com.prilenia.databinding.KitDeviceItemBinding;
import com.prilenia.databinding.LuaScriptItemBinding;
import com.prilenia.databinding.ItemAddDeviceStepTemplate3DropdownBindingImpl;
import com.prilenia.databinding.AddDeviceStepTemplate3ListBinding;
import com.prilenia.databinding.ItemDeviceButtonControlBindingImpl;
import com.prilenia.databinding.SmartStartManualBinding;
import com.prilenia.databinding.SmartStartItemBinding;
import com.prilenia.databinding.IndicatorBinding;
import com.prilenia.databinding.ValueTextBinding;
import com.prilenia.databinding.WifiNetworkItemBinding;
import com.prilenia.databinding.ItemWifiPointBindingImpl;
import com.prilenia.databinding.ItemAddDeviceStepTemplate40BindingImpl;
import com.prilenia.databinding.ItemDeviceLineBreakControlBindingImpl;
import com.prilenia.databinding.ActionTitleBinding;
import com.prilenia.databinding.RecyclerViewsBinding;
import com.prilenia.databinding.ItemDeviceSwitchControlBindingImpl;
import com.prilenia.databinding.ActivationDeviceBinding;
import com.prilenia.databinding.CardItemBinding;
import com.prilenia.databinding.ZwaveSettingsSwitchBinding;
import com.prilenia.databinding.PinCodeItemBinding;
import com.prilenia.databinding.SceneActivationBinding;
import com.prilenia.databinding.ClickableTextBinding;
import com.prilenia.databinding.ZWaveToggleBinding;
import com.prilenia.databinding.PinDeviceItemBinding;
import com.prilenia.databinding.BroadlinkCodeItemBinding;
import com.prilenia.databinding.SmartStartMoreItemBinding;
import com.prilenia.databinding.ItemsListBinding;
import com.prilenia.databinding.PinManagementDevicePinChildUi8BindingImpl;
import com.prilenia.databinding.SceneControllerActionBinding;
import com.prilenia.databinding.MoreDevicesFragmentBindingImpl;
import com.prilenia.databinding.ParameterDataSizeItemBindingImpl;
import com.prilenia.databinding.PluginDetailsItemBinding;
import com.prilenia.databinding.SceneDetailsItemBindingImpl;
import com.prilenia.databinding.MoreDevicesHeaderItemBindingImpl;
import com.prilenia.databinding.ZwaveEditTextBinding;
import com.prilenia.databinding.PluginDetailsItemDynamicBindingImpl;
import com.prilenia.databinding.SceneRedirectBinding;
import com.prilenia.databinding.MoreOptionsDialogFragmentBindingImpl;
import com.prilenia.databinding.RadioSettingBinding;
import com.prilenia.databinding.ModesDialogBinding;
import com.prilenia.databinding.IconItemBinding;
import com.prilenia.databinding.MyAccountFragmentUi8BindingImpl;
import com.prilenia.databinding.ParameterRadioButtonViewBindingImpl;
import com.prilenia.databinding.SelectableItemBinding;
import com.prilenia.databinding.SceneDetailsFragmentBindingImpl;
import com.prilenia.databinding.NavigationMoreActivityBindingImpl;
import com.prilenia.databinding.GradientItemBinding;
import com.prilenia.databinding.RestrictionsBinding;
import com.prilenia.databinding.DelayActionBinding;
import com.prilenia.databinding.NavigationMoreHorizontalItemBindingImpl;
import com.prilenia.databinding.ParameterScalableViewBindingImpl;
import com.prilenia.databinding.PinCodeRestrictionBinding;
import com.prilenia.databinding.SceneDeviceItemBinding;
import com.prilenia.databinding.NavigationMoreVerticalItemBindingImpl;
import com.prilenia.databinding.SeekBarItemBinding;
import com.prilenia.databinding.SmartStartScanBinding;
import com.prilenia.databinding.NewVirtualDeviceBinding;
import com.prilenia.databinding.PasswordStrengthBindingImpl;
import com.prilenia.databinding.CameraPreviewBinding;
import com.prilenia.databinding.CodeEntryBinding;
import com.prilenia.databinding.ClosableCardBinding;
import com.prilenia.databinding.ScrollTextBinding;
import com.prilenia.databinding.ActivationDeviceEditorBinding;
import com.prilenia.databinding.MenuTitleBarBindingImpl;
import com.prilenia.databinding.ButtonBinding;
import com.prilenia.databinding.CheckBoxBinding;
import com.prilenia.databinding.ConstraintLayoutBinding;
import com.prilenia.databinding.LinearLayoutBinding;
import com.prilenia.databinding.MoodItemBinding;
import com.prilenia.databinding.RoomSelectBinding;
import com.prilenia.databinding.SmartStartDeviceDetailsActivityBindingImpl;
import com.prilenia.databinding.UserTypeListBinding;
import com.prilenia.databinding.ItemTitleDescriptionBinding;
import com.prilenia.databinding.RadioItemBinding;
import com.prilenia.databinding.SmartStartDeviceItemBindingImpl;
import com.prilenia.databinding.UserTypeItemBinding;
import com.prilenia.databinding.ZwaveNetworkSettingsActivityBindingImpl;
import com.prilenia.databinding.RoomSelectRowBinding;
import com.prilenia.databinding.DrawerToolbarBinding;
import com.prilenia.databinding.UserListBinding;
import com.prilenia.databinding.ZwaveResetBinding;
import com.prilenia.databinding.SoundSettingsItemBinding;
import com.prilenia.databinding.SmartStartListBinding;
import com.prilenia.databinding.SelectVoiAccountDialogFragmentBindingImpl;
import com.prilenia.databinding.BillingItemBinding;
import com.prilenia.databinding.DialogContentBinding;
import com.prilenia.databinding.VideoTutorialItemBinding;
import com.prilenia.databinding.CountTextBinding;
import com.prilenia.databinding.TabSelectionRestrictionTypeUi8BindingImpl;
import com.prilenia.databinding.RoomListItemBinding;
import com.prilenia.databinding.SettingsActivityBindingImpl;
import com.prilenia.databinding.ThermostatEnergyManagementActivityBindingImpl;
import com.prilenia.databinding.PasswordFieldBinding;
import com.prilenia.databinding.SettingsButtonBinding;
import com.prilenia.databinding.ClickableLineBinding;
import com.prilenia.databinding.VoiceChatItemBinding;
import com.prilenia.databinding.PasswordInputBinding;
import com.prilenia.databinding.SettingsHeaderItemBindingImpl;
import com.prilenia.databinding.TitleLayoutBindingImpl;
import com.prilenia.databinding.VoiChatOutboxItemBindingImpl;
import com.prilenia.databinding.RecyclerListBindingImpl;
import com.prilenia.databinding.SettingsLogoutItemBindingImpl;
import com.prilenia.databinding.ToolbarLayoutBindingImpl;
import com.prilenia.databinding.VoiceAssistantListItemBindingImpl;
import com.prilenia.databinding.SceneDetailBinding;
import com.prilenia.databinding.SettingsItemBinding;
import com.prilenia.databinding.SingleTextBinding;
import com.prilenia.databinding.BottomButtonBinding;
import com.prilenia.databinding.VolumeControlBindingImpl;
import com.prilenia.databinding.LoadingRecyclerBinding;
import com.prilenia.databinding.DeviceNameSetupBinding;
import com.prilenia.databinding.VirtualDeviceSetupActivityBindingImpl;
import com.prilenia.databinding.UserListItemBinding;
import com.prilenia.databinding.ZwaveSettingsItemBinding;
import android.util.SparseArray;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper that holds a lookup table from each layout resource id to an internal
 * binding index. The table is filled once, in the static block, when the class is initialized, and
 * nothing shown writes to it afterwards. The capacity of 498 passed to the SparseIntArray equals
 * the number of entries, so filling it never grows the backing arrays. If layouts are added or
 * removed, change that capacity along with the entries.
 *
 * Maps layout ids to generated binding classes. Lookups go in two steps: the layout id is first
 * turned into a local id through layoutCodes, then the local id picks the binding class. A local
 * id of 0 always means "not handled here".
 *
 * Maps layout tag strings to layout resource ids and binding variable ids to their names. Both
 * tables are static, so every instance shares them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource id to its internal binding index.
    private static final SparseIntArray layoutCodes = new SparseIntArray(498);

    static {
        // Local ids start at 1 rather than 0. getDataBinder reads layoutCodes.get(layoutId), and
        // SparseIntArray.get returns 0 for a key it does not hold, so a stored value of 0 could
        // not be told apart from a missing layout. Starting at 1 keeps every real entry above the
        // localizedLayoutId > 0 test.
        layoutCodes.put(R.layout.accept_consent_list_item_group_header_ui8, 1);
        // Entries run in character order of the layout name, and the local ids follow that order.
        // Here "accept_consent_list_item_section_ui8" gets 2 and "accept_consent_list_item_ui8"
        // gets 3, because at the first point where the names differ, 's' sorts before 'u'. A new
        // layout placed in this order shifts every later id, so the LAYOUT_ constants and every
        // case number after it must move as well.
        layoutCodes.put(R.layout.accept_consent_list_item_section_ui8, 2);
        layoutCodes.put(R.layout.accept_consent_list_item_ui8, 3);
        layoutCodes.put(R.layout.account_controllers_list_fragment, 4);
        layoutCodes.put(R.layout.account_subscribed_plan_list_item_ui8, 5);
        layoutCodes.put(R.layout.activity_add_controller, 6);
        layoutCodes.put(R.layout.activity_add_ezlo_controller, 7);
        // Local id 8 reaches the first dispatch block: (8 - 1) / 50 = 0, so getDataBinder calls
        // createBinding1To50, and the tag must be "layout/activity_add_infrared_code_0" there.
        layoutCodes.put(R.layout.activity_add_infrared_code, 8);
        layoutCodes.put(R.layout.activity_add_lua_script, 9);
        layoutCodes.put(R.layout.activity_authorize, 10);
        layoutCodes.put(R.layout.activity_billing_complete, 11);
        layoutCodes.put(R.layout.activity_billing_description, 12);
        layoutCodes.put(R.layout.activity_billing_plan_eula_ui8, 13);
        layoutCodes.put(R.layout.activity_billing_plans, 14);
        layoutCodes.put(R.layout.activity_bills, 15);
        layoutCodes.put(R.layout.activity_change_password_ui8, 16);
        layoutCodes.put(R.layout.activity_configure_service_location_ui8, 17);
        layoutCodes.put(R.layout.activity_connection_security, 18);
        layoutCodes.put(R.layout.activity_controller_types, 19);
        layoutCodes.put(R.layout.activity_create_account, 20);
        layoutCodes.put(R.layout.activity_data_size, 21);
        layoutCodes.put(R.layout.activity_default_parameter_details, 22);
        layoutCodes.put(R.layout.activity_details_page, 23);
        // Local id 24 is the activity_device_discovery screen. Its case builds
        // BackTitleBarBinding, while local id 80 (back_title_bar) builds BackTitleBarBindingImpl.
        // The two classes share a stem, so look up the case by its number, not by the class name.
        layoutCodes.put(R.layout.activity_device_discovery, 24);
        layoutCodes.put(R.layout.activity_device_discovery_progress, 25);
        layoutCodes.put(R.layout.activity_discovered_devices, 26);
        layoutCodes.put(R.layout.activity_dsk_code, 27);
        layoutCodes.put(R.layout.activity_edit_custom_parameter, 28);
        layoutCodes.put(R.layout.activity_enrollment_congratulation, 29);
        layoutCodes.put(R.layout.activity_ezlo_doorbell_history, 30);
        layoutCodes.put(R.layout.activity_ezlo_doorbell_history_display, 31);
        layoutCodes.put(R.layout.activity_ezlo_doorbells, 32);
        layoutCodes.put(R.layout.activity_hub_types, 33);
        layoutCodes.put(R.layout.activity_including_controller, 34);
        layoutCodes.put(R.layout.activity_infrared_codes, 35);
        layoutCodes.put(R.layout.activity_learning_mode_add_controller, 36);
        layoutCodes.put(R.layout.activity_learning_mode_loading, 37);
        layoutCodes.put(R.layout.activity_lua_scripts_list, 38);
        layoutCodes.put(R.layout.activity_new_account_data_management, 39);
        layoutCodes.put(R.layout.activity_no_controller_added, 40);
        layoutCodes.put(R.layout.activity_notifications, 41);
        layoutCodes.put(R.layout.activity_parameter_display_format, 42);
        layoutCodes.put(R.layout.activity_qr_scan_ui8, 43);
        layoutCodes.put(R.layout.activity_rediscover_device, 44);
        layoutCodes.put(R.layout.activity_scan_qr_code, 45);
        layoutCodes.put(R.layout.activity_scene_controller_instructions, 46);
        layoutCodes.put(R.layout.activity_scenes_of_device_ui8, 47);
        layoutCodes.put(R.layout.activity_secondary_device_setup, 48);
        layoutCodes.put(R.layout.activity_select_billing_plan_ui8, 49);
        // Local id 50 is the last id in the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer
        // division, so it still goes to createBinding1To50, whose final case is
        // LAYOUT_ACTIVITYSELECTSERVICE.
        layoutCodes.put(R.layout.activity_select_service, 50);
        // Local id 51 starts the second block: (51 - 1) / 50 = 1, so getDataBinder calls
        // createBinding51To100, where this id is case 51 and expects
        // "layout/activity_select_timezone_0".
        layoutCodes.put(R.layout.activity_select_timezone, 51);
        layoutCodes.put(R.layout.activity_setup_account_ui8, 52);
        layoutCodes.put(R.layout.activity_setup_device, 53);
        layoutCodes.put(R.layout.activity_sound_settings, 54);
        layoutCodes.put(R.layout.activity_status_info, 55);
        layoutCodes.put(R.layout.activity_terms_of_service_ui8, 56);
        layoutCodes.put(R.layout.activity_user_details, 57);
        layoutCodes.put(R.layout.activity_video_links_ui8, 58);
        layoutCodes.put(R.layout.activity_video_tutorial_ui8, 59);
        layoutCodes.put(R.layout.activity_voi_chat, 60);
        layoutCodes.put(R.layout.activity_voi_enrollment_complete, 61);
        layoutCodes.put(R.layout.activity_zwave_settings, 62);
        layoutCodes.put(R.layout.add_dashboard_section_dialog_fragment, 63);
        layoutCodes.put(R.layout.add_virtual_device_activity, 64);
        layoutCodes.put(R.layout.add_voice_assistant_activity, 65);
        layoutCodes.put(R.layout.add_voice_assistant_list_item, 66);
        layoutCodes.put(R.layout.additional_service_description_detail_horizontal_list, 67);
        layoutCodes.put(R.layout.additional_service_description_detail_vertical_list, 68);
        layoutCodes.put(R.layout.additional_service_description_feature_line, 69);
        layoutCodes.put(R.layout.additional_service_description_fragment_ui8, 70);
        layoutCodes.put(R.layout.additional_service_description_pack_list_item, 71);
        layoutCodes.put(R.layout.additional_service_description_simple_list_item, 72);
        layoutCodes.put(R.layout.additional_service_details_header_item, 73);
        layoutCodes.put(R.layout.additional_service_details_info_fragment, 74);
        layoutCodes.put(R.layout.additional_service_details_list_item_ui8, 75);
        layoutCodes.put(R.layout.additional_services_list_fragment_ui8, 76);
        layoutCodes.put(R.layout.additional_services_list_item_ui8, 77);
        layoutCodes.put(R.layout.advanced_ble_hub_details_dialog_fragment, 78);
        layoutCodes.put(R.layout.alerter_alert_view, 79);
        layoutCodes.put(R.layout.back_title_bar, 80);
        layoutCodes.put(R.layout.battery_management_activity, 81);
        layoutCodes.put(R.layout.battery_management_fragment, 82);
        layoutCodes.put(R.layout.billing_plan_item, 83);
        layoutCodes.put(R.layout.calendar_day_view, 84);
        layoutCodes.put(R.layout.calendar_dialog_fragment, 85);
        layoutCodes.put(R.layout.cards_list_fragment, 86);
        layoutCodes.put(R.layout.code_blocks_layout, 87);
        layoutCodes.put(R.layout.configure_dashboard_activity_uipro, 88);
        layoutCodes.put(R.layout.configure_dashboard_add_section_item_uipro, 89);
        layoutCodes.put(R.layout.configure_dashboard_button_item_uipro, 90);
        layoutCodes.put(R.layout.configure_dashboard_image_item_uipro, 91);
        layoutCodes.put(R.layout.configure_dashboard_input_item_uipro, 92);
        layoutCodes.put(R.layout.configure_dashboard_section_item_uipro, 93);
        layoutCodes.put(R.layout.configure_dashboard_switch_item_uipro, 94);
        layoutCodes.put(R.layout.configure_dashboard_title_item_uipro, 95);
        layoutCodes.put(R.layout.confirm_password_error_view_ui8, 96);
        layoutCodes.put(R.layout.confirmation_dialog_fragment, 97);
        layoutCodes.put(R.layout.connection_security_fragment, 98);
        layoutCodes.put(R.layout.control_switch_layout, 99);
        // Local id 100 closes the second block: 99 / 50 = 1, so it still uses
        // createBinding51To100, as its case 100 (ControllerTypeItemBindingImpl).
        layoutCodes.put(R.layout.controller_type_item, 100);
        // Local id 101 opens the third block: 100 / 50 = 2, so it goes to createBinding101To150.
        layoutCodes.put(R.layout.controllers_list_item, 101);
        layoutCodes.put(R.layout.copyright_bar, 102);
        layoutCodes.put(R.layout.country_code_picker_dialog_ui8, 103);
        layoutCodes.put(R.layout.country_code_picker_list_item_ui8, 104);
        layoutCodes.put(R.layout.credentials_form_ui8, 105);
        layoutCodes.put(R.layout.custom_action_bar_title_ui8, 106);
        layoutCodes.put(R.layout.custom_dashboard_activity, 107);
        layoutCodes.put(R.layout.custom_dashboard_configurator_activity, 108);
        layoutCodes.put(R.layout.custom_dashboard_item, 109);
        layoutCodes.put(R.layout.dashboard_add_elements_dialog_fragment, 110);
        layoutCodes.put(R.layout.dashboard_add_elements_item, 111);
        layoutCodes.put(R.layout.dashboard_camera_item_layout, 112);
        layoutCodes.put(R.layout.dashboard_camera_item_uipro, 113);
        layoutCodes.put(R.layout.dashboard_device_controls_dialog_fragment, 114);
        // Local id 115 is handled in two places. The single-view getDataBinder reaches case 115 in
        // createBinding101To150, which wraps the one view in a one-element array. The View[]
        // overload matches it through LAYOUT_DASHBOARDDEVICEITEMLAYOUT, which must stay equal to
        // this 115.
        layoutCodes.put(R.layout.dashboard_device_item_layout, 115);
        layoutCodes.put(R.layout.dashboard_device_item_uipro, 116);
        layoutCodes.put(R.layout.dashboard_fragment_uipro, 117);
        layoutCodes.put(R.layout.dashboard_general_alert_item_uipro, 118);
        layoutCodes.put(R.layout.dashboard_scene_controls_dialog_fragment, 119);
        // Local id 120 is the second layout with a multi-view path.
        // LAYOUT_DASHBOARDSCENEITEMLAYOUT holds the same 120 for the View[] overload, and case 120
        // in createBinding101To150 serves the single-view call.
        layoutCodes.put(R.layout.dashboard_scene_item_layout, 120);
        layoutCodes.put(R.layout.dashboard_scene_item_uipro, 121);
        layoutCodes.put(R.layout.dashboard_section_type_item_uipro, 122);
        layoutCodes.put(R.layout.dashboard_section_view_uipro, 123);
        layoutCodes.put(R.layout.dashboard_settings_activity, 124);
        layoutCodes.put(R.layout.dashboard_settings_item, 125);
        layoutCodes.put(R.layout.dashboard_title, 126);
        layoutCodes.put(R.layout.dashboard_toggle_item, 127);
        layoutCodes.put(R.layout.dashboard_toggle_items_dialog_fragment, 128);
        layoutCodes.put(R.layout.delay_picker_layout, 129);
        layoutCodes.put(R.layout.delete_virtual_device_dialog_fragment, 130);
        layoutCodes.put(R.layout.device_filter_layout, 131);
        layoutCodes.put(R.layout.device_header_item, 132);
        layoutCodes.put(R.layout.device_icon_layout, 133);
        layoutCodes.put(R.layout.device_info_fragment, 134);
        layoutCodes.put(R.layout.device_ready_activity, 135);
        layoutCodes.put(R.layout.device_to_control_activity, 136);
        layoutCodes.put(R.layout.dialog_add_camera_data_manually, 137);
        layoutCodes.put(R.layout.dialog_add_restriction_pin_code_ui8, 138);
        layoutCodes.put(R.layout.dialog_alert_camera_access, 139);
        layoutCodes.put(R.layout.dialog_app_settings, 140);
        layoutCodes.put(R.layout.dialog_battery_info_popup, 141);
        layoutCodes.put(R.layout.dialog_cancel_wifi_controller_setup, 142);
        layoutCodes.put(R.layout.dialog_change_name_ui8, 143);
        layoutCodes.put(R.layout.dialog_change_plan, 144);
        layoutCodes.put(R.layout.dialog_conformation, 145);
        layoutCodes.put(R.layout.dialog_controller_belongs_to_another_user, 146);
        layoutCodes.put(R.layout.dialog_detect_url, 147);
        layoutCodes.put(R.layout.dialog_ecobee_unlink, 148);
        layoutCodes.put(R.layout.dialog_ezlo_sentinel_trial_info, 149);
        // Local id 150 ends the third block: 149 / 50 = 2, so it stays in createBinding101To150,
        // which checks for "layout/dialog_forgot_password_ui8_0".
        layoutCodes.put(R.layout.dialog_forgot_password_ui8, 150);
        // Local id 151 begins the fourth block: 150 / 50 = 3, so it goes to createBinding151To200,
        // and LAYOUT_DIALOGFORGOTUSERNAMEUI8 must also hold 151.
        layoutCodes.put(R.layout.dialog_forgot_username_ui8, 151);
        layoutCodes.put(R.layout.dialog_fragment_protect_service, 152);
        layoutCodes.put(R.layout.dialog_info_bind, 153);
        layoutCodes.put(R.layout.dialog_network_error_uipro, 154);
        layoutCodes.put(R.layout.dialog_preset_modes, 155);
        layoutCodes.put(R.layout.dialog_progress, 156);
        layoutCodes.put(R.layout.dialog_progress_ui8, 157);
        layoutCodes.put(R.layout.dialog_scene_details_delete_item, 158);
        layoutCodes.put(R.layout.dialog_set_color, 159);
        layoutCodes.put(R.layout.dialog_set_password_for_wifi, 160);
        layoutCodes.put(R.layout.dialog_title_layout, 161);
        layoutCodes.put(R.layout.dialog_update_firmware, 162);
        layoutCodes.put(R.layout.dialog_voice_assistant_details, 163);
        layoutCodes.put(R.layout.dialog_wifi_connection_failed, 164);
        layoutCodes.put(R.layout.dialog_wifi_disconnect_atom, 165);
        layoutCodes.put(R.layout.disable_saving_mode_dialog_fragment, 166);
        layoutCodes.put(R.layout.discovered_devices_button_item, 167);
        layoutCodes.put(R.layout.discovered_devices_description_item, 168);
        layoutCodes.put(R.layout.discovered_devices_item, 169);
        layoutCodes.put(R.layout.discovered_devices_line_item, 170);
        layoutCodes.put(R.layout.discovered_devices_unknown_item, 171);
        layoutCodes.put(R.layout.doorbell_alert_view, 172);
        layoutCodes.put(R.layout.doorbell_history_filter_item, 173);
        layoutCodes.put(R.layout.doorbell_history_filter_title_item, 174);
        layoutCodes.put(R.layout.doorbell_history_item, 175);
        layoutCodes.put(R.layout.doorbell_history_item_title, 176);
        layoutCodes.put(R.layout.doorbell_history_title_bar, 177);
        layoutCodes.put(R.layout.doorbell_item, 178);
        // This layout has two variants, a default one and a landscape one, yet it gets only this
        // one local id, 179. The two variants are told apart later by their root tags,
        // "layout/..._0" versus "layout-land/..._0", inside case 179 of createBinding151To200.
        layoutCodes.put(R.layout.doorbell_live_activity, 179);
        layoutCodes.put(R.layout.doorbell_title_bar, 180);
        layoutCodes.put(R.layout.edit_capabilities_activity, 181);
        layoutCodes.put(R.layout.edit_home_dialog_fragment, 182);
        layoutCodes.put(R.layout.edit_home_dialog_item, 183);
        layoutCodes.put(R.layout.emergency_contact_list_header_layout, 184);
        layoutCodes.put(R.layout.emergency_contact_list_item_layout, 185);
        layoutCodes.put(R.layout.empty_list_item, 186);
        layoutCodes.put(R.layout.event_type_item_layout, 187);
        layoutCodes.put(R.layout.firmware_update_card_fragment, 188);
        layoutCodes.put(R.layout.firmware_update_popup, 189);
        layoutCodes.put(R.layout.fragment_accept_consent_ui8, 190);
        layoutCodes.put(R.layout.fragment_accept_eula_ui8, 191);
        layoutCodes.put(R.layout.fragment_account_summary_ui8, 192);
        layoutCodes.put(R.layout.fragment_acknowledge_notice_ui8, 193);
        layoutCodes.put(R.layout.fragment_add_atom, 194);
        layoutCodes.put(R.layout.fragment_add_atom_ble, 195);
        layoutCodes.put(R.layout.fragment_add_atom_information, 196);
        layoutCodes.put(R.layout.fragment_add_pin_code_management_center_ui8, 197);
        layoutCodes.put(R.layout.fragment_add_pin_code_ui8, 198);
        layoutCodes.put(R.layout.fragment_allow_location_permission_ui8, 199);
        // Local id 200 is the last value in the fourth block: 199 / 50 = 3. It matches
        // LAYOUT_FRAGMENTALTERNATIVESERVICES.
        layoutCodes.put(R.layout.fragment_alternative_services, 200);
        // Local id 201 moves to the fifth block: 200 / 50 = 4, so createBinding201To250 handles
        // it.
        layoutCodes.put(R.layout.fragment_atom_connection_status, 201);
        layoutCodes.put(R.layout.fragment_atom_wifi_connection_done, 202);
        layoutCodes.put(R.layout.fragment_atom_wifi_points, 203);
        layoutCodes.put(R.layout.fragment_ble_controller_setup_type, 204);
        layoutCodes.put(R.layout.fragment_cable_setup, 205);
        layoutCodes.put(R.layout.fragment_cable_setup_page, 206);
        layoutCodes.put(R.layout.fragment_camera_advanced_settings, 207);
        layoutCodes.put(R.layout.fragment_camera_extra_settings, 208);
        layoutCodes.put(R.layout.fragment_categories, 209);
        layoutCodes.put(R.layout.fragment_congratulation_button_ui8, 210);
        layoutCodes.put(R.layout.fragment_congratulation_device_info_ui8, 211);
        // Local id 212 also covers a landscape variant. One layout id and one local id serve both
        // the "layout-land/" tag and the "layout/" tag, and case 212 builds a different class for
        // each.
        layoutCodes.put(R.layout.fragment_congratulation_ui8, 212);
        layoutCodes.put(R.layout.fragment_controller_setup_type, 213);
        layoutCodes.put(R.layout.fragment_country_and_ages_privacy_ui8, 214);
        layoutCodes.put(R.layout.fragment_csa_code, 215);
        layoutCodes.put(R.layout.fragment_device_wizard_devices, 216);
        layoutCodes.put(R.layout.fragment_device_wizard_steps, 217);
        layoutCodes.put(R.layout.fragment_devices, 218);
        layoutCodes.put(R.layout.fragment_dialog_password_wifi, 219);
        layoutCodes.put(R.layout.fragment_emergency_contact_details_ui8, 220);
        layoutCodes.put(R.layout.fragment_emergency_contact_list_ui8, 221);
        layoutCodes.put(R.layout.fragment_energy_monitoring, 222);
        layoutCodes.put(R.layout.fragment_error_dialog, 223);
        layoutCodes.put(R.layout.fragment_ezlo_doorbell_history, 224);
        layoutCodes.put(R.layout.fragment_ezlo_doorbells, 225);
        layoutCodes.put(R.layout.fragment_filters_bottom_sheet_dialog, 226);
        layoutCodes.put(R.layout.fragment_home_services_detail, 227);
        layoutCodes.put(R.layout.fragment_instructions_template, 228);
        layoutCodes.put(R.layout.fragment_learning_mode, 229);
        layoutCodes.put(R.layout.fragment_legacy_plans, 230);
        layoutCodes.put(R.layout.fragment_live_test_mode, 231);
        layoutCodes.put(R.layout.fragment_loading_dialog, 232);
        layoutCodes.put(R.layout.fragment_login_ui8, 233);
        layoutCodes.put(R.layout.fragment_lua_scripts_list, 234);
        layoutCodes.put(R.layout.fragment_mood_list_ui8, 235);
        layoutCodes.put(R.layout.fragment_network_access_point_name, 236);
        layoutCodes.put(R.layout.fragment_network_access_point_password, 237);
        layoutCodes.put(R.layout.fragment_network_access_point_pin_code, 238);
        layoutCodes.put(R.layout.fragment_network_access_point_selection, 239);
        layoutCodes.put(R.layout.fragment_network_change_pin_code, 240);
        layoutCodes.put(R.layout.fragment_network_details, 241);
        layoutCodes.put(R.layout.fragment_network_info, 242);
        layoutCodes.put(R.layout.fragment_network_manual_join, 243);
        layoutCodes.put(R.layout.fragment_network_settings, 244);
        layoutCodes.put(R.layout.fragment_network_wifi_point_details, 245);
        layoutCodes.put(R.layout.fragment_network_wifi_settings, 246);
        layoutCodes.put(R.layout.fragment_new_user_credentials_ui8, 247);
        layoutCodes.put(R.layout.fragment_notifications, 248);
        layoutCodes.put(R.layout.fragment_permissions_denied, 249);
        // Local id 250 ends the fifth block: 249 / 50 = 4, so it is served by case 250 of
        // createBinding201To250.
        layoutCodes.put(R.layout.fragment_permit_information, 250);
        // Local id 251 starts the sixth block: 250 / 50 = 5, so it goes to createBinding251To300
        // and matches LAYOUT_FRAGMENTPINCODELISTUI8.
        layoutCodes.put(R.layout.fragment_pin_code_list_ui8, 251);
        layoutCodes.put(R.layout.fragment_pin_code_management_ui8, 252);
        layoutCodes.put(R.layout.fragment_pin_codes_ui8, 253);
        layoutCodes.put(R.layout.fragment_pin_devices_list_ui8, 254);
        layoutCodes.put(R.layout.fragment_preset_modes, 255);
        layoutCodes.put(R.layout.fragment_register_notifications_ui8, 256);
        layoutCodes.put(R.layout.fragment_reset_camera_settings, 257);
        layoutCodes.put(R.layout.fragment_restrictions_pin_code_ui8, 258);
        layoutCodes.put(R.layout.fragment_rights_ui8, 259);
        layoutCodes.put(R.layout.fragment_roll_direction, 260);
        layoutCodes.put(R.layout.fragment_s2_enter_code, 261);
        layoutCodes.put(R.layout.fragment_s2_qrscan, 262);
        layoutCodes.put(R.layout.fragment_s2_select_connection, 263);
        layoutCodes.put(R.layout.fragment_scene_controller_actions, 264);
        layoutCodes.put(R.layout.fragment_scenes_ui8, 265);
        layoutCodes.put(R.layout.fragment_search_controller_ui8, 266);
        layoutCodes.put(R.layout.fragment_select_camera_ip_list, 267);
        layoutCodes.put(R.layout.fragment_select_camera_type, 268);
        layoutCodes.put(R.layout.fragment_select_connection_type, 269);
        layoutCodes.put(R.layout.fragment_select_controller_ui8, 270);
        layoutCodes.put(R.layout.fragment_select_device_wizard_ui8, 271);
        layoutCodes.put(R.layout.fragment_select_room_ui8, 272);
        layoutCodes.put(R.layout.fragment_set_favorite_position, 273);
        layoutCodes.put(R.layout.fragment_set_limit, 274);
        layoutCodes.put(R.layout.fragment_setup_account_info_ui8, 275);
        layoutCodes.put(R.layout.fragment_setup_credentials_ui8, 276);
        layoutCodes.put(R.layout.fragment_setup_location_ui8, 277);
        layoutCodes.put(R.layout.fragment_sms_validation_ui8, 278);
        layoutCodes.put(R.layout.fragment_sn_mac_ui8, 279);
        layoutCodes.put(R.layout.fragment_speech_to_text, 280);
        layoutCodes.put(R.layout.fragment_storage_camera_settings, 281);
        layoutCodes.put(R.layout.fragment_tech_support, 282);
        layoutCodes.put(R.layout.fragment_test_camera, 283);
        layoutCodes.put(R.layout.fragment_unit_settings, 284);
        layoutCodes.put(R.layout.fragment_validate_email_ui8, 285);
        layoutCodes.put(R.layout.fragment_voice_assistants, 286);
        layoutCodes.put(R.layout.fragment_welcome_energy_bundle, 287);
        layoutCodes.put(R.layout.hub_type_item, 288);
        layoutCodes.put(R.layout.info_window_layout, 289);
        layoutCodes.put(R.layout.infrared_code_item, 290);
        layoutCodes.put(R.layout.item_add_device_category, 291);
        layoutCodes.put(R.layout.item_add_device_category_header, 292);
        layoutCodes.put(R.layout.item_add_device_item, 293);
        layoutCodes.put(R.layout.item_add_device_item_button, 294);
        layoutCodes.put(R.layout.item_add_device_item_checkbox, 295);
        layoutCodes.put(R.layout.item_add_device_item_chime_type, 296);
        layoutCodes.put(R.layout.item_add_device_item_detected_device_details, 297);
        layoutCodes.put(R.layout.item_add_device_item_headline, 298);
        layoutCodes.put(R.layout.item_add_device_item_image, 299);
        // Local id 300 is the last id of the sixth block: 299 / 50 = 5. It matches
        // LAYOUT_ITEMADDDEVICEITEMINLINENAVIGATION.
        layoutCodes.put(R.layout.item_add_device_item_inline_navigation, 300);
        // Local id 301 begins the seventh block: 300 / 50 = 6, so createBinding301To350 handles
        // it.
        layoutCodes.put(R.layout.item_add_device_item_text, 301);
        layoutCodes.put(R.layout.item_add_device_kit_device, 302);
        layoutCodes.put(R.layout.item_add_device_select_ip, 303);
        layoutCodes.put(R.layout.item_add_device_static_category, 304);
        layoutCodes.put(R.layout.item_add_device_step_number, 305);
        layoutCodes.put(R.layout.item_add_device_step_template1, 306);
        layoutCodes.put(R.layout.item_add_device_step_template20, 307);
        // Entries 308 to 311 show the character ordering: "template3" (308), "template30" (309),
        // "template30_item_wifi" (310), then "template3_dropdown" (311). A digit sorts before an
        // underscore, so every "template30" name comes before "template3_".
        layoutCodes.put(R.layout.item_add_device_step_template3, 308);
        layoutCodes.put(R.layout.item_add_device_step_template30, 309);
        layoutCodes.put(R.layout.item_add_device_step_template30_item_wifi, 310);
        layoutCodes.put(R.layout.item_add_device_step_template3_dropdown, 311);
        layoutCodes.put(R.layout.item_add_device_step_template40, 312);
        layoutCodes.put(R.layout.item_add_device_step_template5, 313);
        layoutCodes.put(R.layout.item_add_device_step_template55, 314);
        layoutCodes.put(R.layout.item_add_device_step_template60, 315);
        layoutCodes.put(R.layout.item_add_device_step_template7, 316);
        layoutCodes.put(R.layout.item_add_device_step_template703, 317);
        layoutCodes.put(R.layout.item_add_device_step_template9, 318);
        layoutCodes.put(R.layout.item_add_device_step_template9_scanner, 319);
        layoutCodes.put(R.layout.item_ble_discovered_controller, 320);
        layoutCodes.put(R.layout.item_camera_ip, 321);
        layoutCodes.put(R.layout.item_camera_type, 322);
        layoutCodes.put(R.layout.item_device_button_control, 323);
        layoutCodes.put(R.layout.item_device_label_control, 324);
        layoutCodes.put(R.layout.item_device_line_break_control, 325);
        layoutCodes.put(R.layout.item_device_switch_control, 326);
        layoutCodes.put(R.layout.item_device_variable_control, 327);
        layoutCodes.put(R.layout.item_network_access_point_selection, 328);
        layoutCodes.put(R.layout.item_network_error, 329);
        layoutCodes.put(R.layout.item_network_header, 330);
        layoutCodes.put(R.layout.item_network_label, 331);
        layoutCodes.put(R.layout.item_network_setting, 332);
        layoutCodes.put(R.layout.item_network_space, 333);
        layoutCodes.put(R.layout.item_network_switch, 334);
        layoutCodes.put(R.layout.item_network_wifi_setting, 335);
        layoutCodes.put(R.layout.item_search_device, 336);
        layoutCodes.put(R.layout.item_timeline, 337);
        layoutCodes.put(R.layout.item_wifi_point, 338);
        layoutCodes.put(R.layout.layout_back_title_bar, 339);
        layoutCodes.put(R.layout.layout_device_status, 340);
        layoutCodes.put(R.layout.layout_room_item_of_device, 341);
        layoutCodes.put(R.layout.layout_scenes_legend, 342);
        layoutCodes.put(R.layout.layout_week_days, 343);
        layoutCodes.put(R.layout.leave_virtual_device_editing_dialog_fragment, 344);
        layoutCodes.put(R.layout.line_item_layout_uipro, 345);
        // Local id 346 is the third layout with a View[] path, kept in LAYOUT_LOADING_LAYOUT. Case
        // 346 of createBinding301To350 wraps a single view into an array for the same constructor.
        layoutCodes.put(R.layout.loading_layout, 346);
        layoutCodes.put(R.layout.local_mode_alert_view, 347);
        layoutCodes.put(R.layout.lua_script_item, 348);
        layoutCodes.put(R.layout.manual_code_fragment, 349);
        // Local id 350 ends the seventh block: 349 / 50 = 6.
        layoutCodes.put(R.layout.manual_code_indicator_item, 350);
        // Local id 351 starts the eighth block: 350 / 50 = 7, so createBinding351To400 handles it.
        layoutCodes.put(R.layout.manual_code_layout, 351);
        layoutCodes.put(R.layout.menu_title_bar, 352);
        layoutCodes.put(R.layout.monitoring_alarm_sent_popup, 353);
        layoutCodes.put(R.layout.more_devices_button_item, 354);
        layoutCodes.put(R.layout.more_devices_content_item, 355);
        layoutCodes.put(R.layout.more_devices_fragment, 356);
        layoutCodes.put(R.layout.more_devices_header_item, 357);
        layoutCodes.put(R.layout.more_options_dialog_fragment, 358);
        layoutCodes.put(R.layout.my_account_fragment_ui8, 359);
        layoutCodes.put(R.layout.navigation_more_activity, 360);
        layoutCodes.put(R.layout.navigation_more_horizontal_item, 361);
        layoutCodes.put(R.layout.navigation_more_vertical_item, 362);
        layoutCodes.put(R.layout.new_virtual_device_activity, 363);
        layoutCodes.put(R.layout.no_voice_assistants_dialog_frament, 364);
        layoutCodes.put(R.layout.parameter_action_view, 365);
        layoutCodes.put(R.layout.parameter_boolean_view, 366);
        layoutCodes.put(R.layout.parameter_check_box_item, 367);
        layoutCodes.put(R.layout.parameter_checkbox_group_view, 368);
        layoutCodes.put(R.layout.parameter_data_size_item, 369);
        layoutCodes.put(R.layout.parameter_input_box_view, 370);
        layoutCodes.put(R.layout.parameter_radio_button_item, 371);
        layoutCodes.put(R.layout.parameter_radio_button_view, 372);
        layoutCodes.put(R.layout.parameter_rgb_view, 373);
        layoutCodes.put(R.layout.parameter_scalable_view, 374);
        layoutCodes.put(R.layout.parameter_slider_view, 375);
        layoutCodes.put(R.layout.password_error_view_ui8, 376);
        layoutCodes.put(R.layout.permission_level_details_fragment, 377);
        layoutCodes.put(R.layout.pin_code_management_center_item_device_check, 378);
        layoutCodes.put(R.layout.pin_codes_item_ui8, 379);
        // This name has a double underscore, and it sorts before the next entry because '_' comes
        // before 'd'. Its tag literal in case 380 keeps both underscores, so the tag must be
        // copied exactly, or the check fails and throws.
        layoutCodes.put(R.layout.pin_management__device_header_ui8, 380);
        layoutCodes.put(R.layout.pin_management_device_pin_child_ui8, 381);
        layoutCodes.put(R.layout.plugin_details_item, 382);
        layoutCodes.put(R.layout.plugin_details_item_dynamic, 383);
        layoutCodes.put(R.layout.preset_modes_dialog_fragment, 384);
        layoutCodes.put(R.layout.preset_modes_dialog_item, 385);
        layoutCodes.put(R.layout.restrictions_header_item_ui8, 386);
        layoutCodes.put(R.layout.restrictions_pin_code_item_ui8, 387);
        layoutCodes.put(R.layout.scan_fragment, 388);
        layoutCodes.put(R.layout.scancode_fragment, 389);
        layoutCodes.put(R.layout.scene_activation_event_item, 390);
        layoutCodes.put(R.layout.scene_activation_fragment, 391);
        layoutCodes.put(R.layout.scene_activation_group_fragment, 392);
        layoutCodes.put(R.layout.scene_broadlink_code_item, 393);
        layoutCodes.put(R.layout.scene_controller_action_layout, 394);
        layoutCodes.put(R.layout.scene_details_action_item, 395);
        layoutCodes.put(R.layout.scene_details_activation_item, 396);
        layoutCodes.put(R.layout.scene_details_delay_item, 397);
        layoutCodes.put(R.layout.scene_details_fragment, 398);
        layoutCodes.put(R.layout.scene_device_action_fragment, 399);
        // Local id 400 ends the eighth block: 399 / 50 = 7.
        layoutCodes.put(R.layout.scene_device_selection_check_item, 400);
        // Local id 401 starts the ninth block: 400 / 50 = 8, so createBinding401To450 handles it.
        layoutCodes.put(R.layout.scene_device_selection_fragment, 401);
        layoutCodes.put(R.layout.scene_device_selection_redirect_item, 402);
        layoutCodes.put(R.layout.scene_drop_down_item, 403);
        layoutCodes.put(R.layout.scene_event_type_selection_fragment, 404);
        layoutCodes.put(R.layout.scene_help_header_ui8, 405);
        layoutCodes.put(R.layout.scene_house_mode_action_fragment, 406);
        layoutCodes.put(R.layout.scene_http_request_action_fragment, 407);
        layoutCodes.put(R.layout.scene_http_request_authentication_fragment, 408);
        layoutCodes.put(R.layout.scene_http_request_header_fragment, 409);
        layoutCodes.put(R.layout.scene_http_request_header_item, 410);
        layoutCodes.put(R.layout.scene_http_request_method_fragment, 411);
        layoutCodes.put(R.layout.scene_list_item_ui8, 412);
        layoutCodes.put(R.layout.scene_loading_icon, 413);
        layoutCodes.put(R.layout.scene_lua_script_action_fragment, 414);
        layoutCodes.put(R.layout.scene_lua_script_action_item, 415);
        layoutCodes.put(R.layout.scene_of_device_list_item_ui8, 416);
        layoutCodes.put(R.layout.scene_select_broadlink_code_fragment, 417);
        layoutCodes.put(R.layout.scene_select_user_fragment, 418);
        layoutCodes.put(R.layout.scene_select_user_item, 419);
        layoutCodes.put(R.layout.scene_selection_dialog_fragment, 420);
        layoutCodes.put(R.layout.scene_voi_device_layout, 421);
        layoutCodes.put(R.layout.scenes_title_list_item_ui8, 422);
        layoutCodes.put(R.layout.schedule_day_time_layout, 423);
        layoutCodes.put(R.layout.schedule_fragment, 424);
        layoutCodes.put(R.layout.schedule_interval_fragment, 425);
        layoutCodes.put(R.layout.schedule_monthly_fragment, 426);
        layoutCodes.put(R.layout.schedule_once_fragment, 427);
        layoutCodes.put(R.layout.schedule_weekly_fragment, 428);
        layoutCodes.put(R.layout.search_controller_list_ui8, 429);
        layoutCodes.put(R.layout.search_controller_list_ui8_header, 430);
        layoutCodes.put(R.layout.search_controller_no_controller_ui8, 431);
        layoutCodes.put(R.layout.search_controller_searching_ui8, 432);
        layoutCodes.put(R.layout.search_device_layout, 433);
        layoutCodes.put(R.layout.search_header_ui8, 434);
        layoutCodes.put(R.layout.search_location_item_ui8, 435);
        layoutCodes.put(R.layout.search_location_layout_ui8, 436);
        layoutCodes.put(R.layout.section_restriction_daily_type_ui8, 437);
        layoutCodes.put(R.layout.section_restriction_weekly_type_ui8, 438);
        layoutCodes.put(R.layout.section_title_add_new_pin_code, 439);
        layoutCodes.put(R.layout.select_billing_plan_footer_ui8, 440);
        layoutCodes.put(R.layout.select_billing_plan_list_item_ui8, 441);
        layoutCodes.put(R.layout.select_controller_item_ui8, 442);
        layoutCodes.put(R.layout.select_controller_list_item_ui8, 443);
        layoutCodes.put(R.layout.select_dashboard_activity, 444);
        layoutCodes.put(R.layout.select_dashboard_fragment, 445);
        layoutCodes.put(R.layout.select_dashboard_item, 446);
        layoutCodes.put(R.layout.select_house_mode_action_item, 447);
        layoutCodes.put(R.layout.select_house_mode_item, 448);
        layoutCodes.put(R.layout.select_house_modes_fragment, 449);
        // Local id 450 ends the ninth block: 449 / 50 = 8.
        layoutCodes.put(R.layout.select_name_fragment, 450);
        // Local id 451 starts the last block: 450 / 50 = 9, so createBinding451To498 handles it.
        layoutCodes.put(R.layout.select_password_fragment, 451);
        layoutCodes.put(R.layout.select_pin_code_fragment, 452);
        layoutCodes.put(R.layout.select_relation_type_fragment, 453);
        layoutCodes.put(R.layout.select_relation_type_item, 454);
        layoutCodes.put(R.layout.select_room_fragment, 455);
        layoutCodes.put(R.layout.select_room_header_list_item_ui8, 456);
        layoutCodes.put(R.layout.select_room_item, 457);
        layoutCodes.put(R.layout.select_room_list_item_ui8, 458);
        layoutCodes.put(R.layout.select_sound_item, 459);
        layoutCodes.put(R.layout.select_voi_account_dialog_fragment, 460);
        layoutCodes.put(R.layout.selection_dialog_fragment, 461);
        layoutCodes.put(R.layout.services_item, 462);
        layoutCodes.put(R.layout.settings_activity, 463);
        layoutCodes.put(R.layout.settings_button_item, 464);
        layoutCodes.put(R.layout.settings_header_item, 465);
        layoutCodes.put(R.layout.settings_logout_item, 466);
        layoutCodes.put(R.layout.settings_row_item, 467);
        layoutCodes.put(R.layout.setup_device_fragment, 468);
        layoutCodes.put(R.layout.smart_start_activity, 469);
        layoutCodes.put(R.layout.smart_start_device_details_activity, 470);
        layoutCodes.put(R.layout.smart_start_device_item, 471);
        layoutCodes.put(R.layout.smart_start_list_activity, 472);
        layoutCodes.put(R.layout.smart_start_list_fragment, 473);
        layoutCodes.put(R.layout.stripe_card_list_item, 474);
        layoutCodes.put(R.layout.tab_selection_restriction_type_ui8, 475);
        layoutCodes.put(R.layout.thermostat_energy_management_activity, 476);
        layoutCodes.put(R.layout.timezone_item, 477);
        layoutCodes.put(R.layout.title_layout, 478);
        layoutCodes.put(R.layout.toolbar_layout, 479);
        layoutCodes.put(R.layout.ui8_register_bottom_button, 480);
        layoutCodes.put(R.layout.unit_guest_invite, 481);
        layoutCodes.put(R.layout.user_types_list_fragment, 482);
        layoutCodes.put(R.layout.user_types_list_item, 483);
        layoutCodes.put(R.layout.users_list_fragment, 484);
        layoutCodes.put(R.layout.users_list_header_view, 485);
        layoutCodes.put(R.layout.users_list_item, 486);
        layoutCodes.put(R.layout.video_link_list_item_ui8, 487);
        layoutCodes.put(R.layout.view_by_bar, 488);
        layoutCodes.put(R.layout.virtual_device_setup_activity, 489);
        layoutCodes.put(R.layout.voi_chat_inbox_item, 490);
        layoutCodes.put(R.layout.voi_chat_outbox_item, 491);
        layoutCodes.put(R.layout.voice_assistant_list_item, 492);
        layoutCodes.put(R.layout.volume_control, 493);
        layoutCodes.put(R.layout.wiz_lighting_mood_item_ui8, 494);
        layoutCodes.put(R.layout.zwave_network_setting_detail_item, 495);
        layoutCodes.put(R.layout.zwave_network_settings_activity, 496);
        layoutCodes.put(R.layout.zwave_network_settings_fragment, 497);
        // This is the last entry, local id 498: 497 / 50 = 9, so it too goes to
        // createBinding451To498. Ids 499 and 500 would also give 9, but layoutCodes holds no such
        // values, so that method covers only 451 to 498. A new layout past this point still lands
        // in block 9 until its id reaches 501.
        layoutCodes.put(R.layout.zwave_parameter_item, 498);
    }

  /*
   * Maps each internal layout id to the binding class built for that layout, checking the root
   * view's tag before it constructs anything. Many binding class names do not follow the layout file
   * names, so this table is the only place that ties a layout to its binding class. For example,
   * activity_add_infrared_code builds an AddCodeBinding.
   */
  /**
   * The LAYOUT_ ids are dense, run from 1 to 50, and are used only as switch keys inside this
   * class. They are not Android resource ids. A new layout needs a unique id here and a matching
   * case in createBinding1To50. If two constants share a value, the switch will not compile.
   */
  private static final int LAYOUT_ACCEPTCONSENTLISTITEMGROUPHEADERUI8 = 1;

  /**
   * Each constant must equal the value the static block stores for the same layout; here 2 pairs
   * with accept_consent_list_item_section_ui8. If the two differ, the local id that arrives either
   * hits another case, whose tag test then throws, or hits no case, and null is returned.
   */
  private static final int LAYOUT_ACCEPTCONSENTLISTITEMSECTIONUI8 = 2;

  private static final int LAYOUT_ACCEPTCONSENTLISTITEMUI8 = 3;

  private static final int LAYOUT_ACCOUNTCONTROLLERSLISTFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTSUBSCRIBEDPLANLISTITEMUI8 = 5;

  private static final int LAYOUT_ACTIVITYADDCONTROLLER = 6;

  private static final int LAYOUT_ACTIVITYADDEZLOCONTROLLER = 7;

  /**
   * LAYOUT_ACTIVITYADDINFRAREDCODE is 8, the same number layoutCodes stores for
   * activity_add_infrared_code, so the switch in createBinding1To50 selects its case.
   */
  private static final int LAYOUT_ACTIVITYADDINFRAREDCODE = 8;

  private static final int LAYOUT_ACTIVITYADDLUASCRIPT = 9;

  private static final int LAYOUT_ACTIVITYAUTHORIZE = 10;

  private static final int LAYOUT_ACTIVITYBILLINGCOMPLETE = 11;

  private static final int LAYOUT_ACTIVITYBILLINGDESCRIPTION = 12;

  private static final int LAYOUT_ACTIVITYBILLINGPLANEULAUI8 = 13;

  private static final int LAYOUT_ACTIVITYBILLINGPLANS = 14;

  private static final int LAYOUT_ACTIVITYBILLS = 15;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORDUI8 = 16;

  private static final int LAYOUT_ACTIVITYCONFIGURESERVICELOCATIONUI8 = 17;

  private static final int LAYOUT_ACTIVITYCONNECTIONSECURITY = 18;

  private static final int LAYOUT_ACTIVITYCONTROLLERTYPES = 19;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 20;

  private static final int LAYOUT_ACTIVITYDATASIZE = 21;

  private static final int LAYOUT_ACTIVITYDEFAULTPARAMETERDETAILS = 22;

  private static final int LAYOUT_ACTIVITYDETAILSPAGE = 23;

  private static final int LAYOUT_ACTIVITYDEVICEDISCOVERY = 24;

  private static final int LAYOUT_ACTIVITYDEVICEDISCOVERYPROGRESS = 25;

  private static final int LAYOUT_ACTIVITYDISCOVEREDDEVICES = 26;

  /**
   * Holds 27, the local id of activity_dsk_code; its case builds LearningModeBinding, not a class
   * named after the layout.
   */
  private static final int LAYOUT_ACTIVITYDSKCODE = 27;

  private static final int LAYOUT_ACTIVITYEDITCUSTOMPARAMETER = 28;

  private static final int LAYOUT_ACTIVITYENROLLMENTCONGRATULATION = 29;

  private static final int LAYOUT_ACTIVITYEZLODOORBELLHISTORY = 30;

  private static final int LAYOUT_ACTIVITYEZLODOORBELLHISTORYDISPLAY = 31;

  private static final int LAYOUT_ACTIVITYEZLODOORBELLS = 32;

  private static final int LAYOUT_ACTIVITYHUBTYPES = 33;

  private static final int LAYOUT_ACTIVITYINCLUDINGCONTROLLER = 34;

  private static final int LAYOUT_ACTIVITYINFRAREDCODES = 35;

  private static final int LAYOUT_ACTIVITYLEARNINGMODEADDCONTROLLER = 36;

  private static final int LAYOUT_ACTIVITYLEARNINGMODELOADING = 37;

  private static final int LAYOUT_ACTIVITYLUASCRIPTSLIST = 38;

  private static final int LAYOUT_ACTIVITYNEWACCOUNTDATAMANAGEMENT = 39;

  private static final int LAYOUT_ACTIVITYNOCONTROLLERADDED = 40;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 41;

  private static final int LAYOUT_ACTIVITYPARAMETERDISPLAYFORMAT = 42;

  /**
   * Holds 43, the first of the two QR layouts. activity_scan_qr_code holds 45, and a single-digit
   * slip between them would pair each tag with the wrong case and throw at inflation.
   */
  private static final int LAYOUT_ACTIVITYQRSCANUI8 = 43;

  private static final int LAYOUT_ACTIVITYREDISCOVERDEVICE = 44;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 45;

  private static final int LAYOUT_ACTIVITYSCENECONTROLLERINSTRUCTIONS = 46;

  private static final int LAYOUT_ACTIVITYSCENESOFDEVICEUI8 = 47;

  private static final int LAYOUT_ACTIVITYSECONDARYDEVICESETUP = 48;

  private static final int LAYOUT_ACTIVITYSELECTBILLINGPLANUI8 = 49;

  /**
   * 50 is the top of this block. An id above 50 here would compile, but getDataBinder would route
   * it by (id - 1) / 50 to another method, which has no case for this name.
   */
  private static final int LAYOUT_ACTIVITYSELECTSERVICE = 50;

  /**
   * Called only from the single-view getDataBinder, and only when (localId - 1) / 50 is 0. The tag
   * is known to be non-null at this point, because the caller has already thrown on a null tag.
   */
  private final ViewDataBinding createBinding1To50(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case either returns a new binding or throws, so no case falls through into the next.
    switch(internalId) {
      case  LAYOUT_ACCEPTCONSENTLISTITEMGROUPHEADERUI8: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares unequal and reaches the throw below rather than a ClassCastException. The "_0"
        // suffix is part of the expected text.
        if ("layout/accept_consent_list_item_group_header_ui8_0".equals(tag)) {
          // The group header item and the section item below use two different binding classes,
          // ConsentTextBinding and AcceptConsentListItemSectionUi8BindingImpl. Keep them separate when editing, because
          // each class matches the views of its own layout only.
          return new ConsentTextBinding(bindingComponent, view);
        }
        // Thrown when the root tag names another layout or variant. The message joins the tag
        // through string concatenation, which calls the tag's toString.
        throw new IllegalArgumentException("The tag for accept_consent_list_item_group_header_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCEPTCONSENTLISTITEMSECTIONUI8: {
        if ("layout/accept_consent_list_item_section_ui8_0".equals(tag)) {
          return new AcceptConsentListItemSectionUi8BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accept_consent_list_item_section_ui8 is invalid. Received: " + tag);
      }
      // accept_consent_list_item_ui8 builds PrivacyConsentBinding. Its tag differs from case 2's
      // only in the missing "section_" part, so the two literals must not be swapped.
      case  LAYOUT_ACCEPTCONSENTLISTITEMUI8: {
        if ("layout/accept_consent_list_item_ui8_0".equals(tag)) {
          return new PrivacyConsentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accept_consent_list_item_ui8 is invalid. Received: " + tag);
      }
      // account_controllers_list_fragment, local id 4, builds UserDetailsListBinding. The class
      // name does not follow the layout name, and this case is the only place that ties them
      // together.
      case  LAYOUT_ACCOUNTCONTROLLERSLISTFRAGMENT: {
        if ("layout/account_controllers_list_fragment_0".equals(tag)) {
          return new UserDetailsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_controllers_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSUBSCRIBEDPLANLISTITEMUI8: {
        if ("layout/account_subscribed_plan_list_item_ui8_0".equals(tag)) {
          return new SubscribedPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_subscribed_plan_list_item_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCONTROLLER: {
        if ("layout/activity_add_controller_0".equals(tag)) {
          return new ActivityAddControllerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEZLOCONTROLLER: {
        if ("layout/activity_add_ezlo_controller_0".equals(tag)) {
          return new ActivityAddEzloControllerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ezlo_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDINFRAREDCODE: {
        if ("layout/activity_add_infrared_code_0".equals(tag)) {
          return new AddCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_infrared_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLUASCRIPT: {
        if ("layout/activity_add_lua_script_0".equals(tag)) {
          return new ActivityAddLuaScriptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lua_script is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIZE: {
        if ("layout/activity_authorize_0".equals(tag)) {
          return new AuthorizeControlFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorize is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGCOMPLETE: {
        if ("layout/activity_billing_complete_0".equals(tag)) {
          return new ActivityBillingCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGDESCRIPTION: {
        if ("layout/activity_billing_description_0".equals(tag)) {
          return new ActivityBillingDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGPLANEULAUI8: {
        if ("layout/activity_billing_plan_eula_ui8_0".equals(tag)) {
          return new ActivityBillingPlanEulaUi8BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_plan_eula_ui8 is invalid. Received: " + tag);
      }
      // activity_billing_plans builds BillingPlansBinding with no Impl suffix, while the
      // neighbouring billing cases 11 to 13 build Impl classes. Each class takes the same two
      // constructor arguments.
      case  LAYOUT_ACTIVITYBILLINGPLANS: {
        if ("layout/activity_billing_plans_0".equals(tag)) {
          return new BillingPlansBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLS: {
        if ("layout/activity_bills_0".equals(tag)) {
          return new ActivityBillsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bills is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORDUI8: {
        if ("layout/activity_change_password_ui8_0".equals(tag)) {
          return new ActivityChangePasswordUi8BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password_ui8 is invalid. Received: " + tag);
      }
      // activity_configure_service_location_ui8, local id 17, builds ManualLocationFormBinding.
      case  LAYOUT_ACTIVITYCONFIGURESERVICELOCATIONUI8: {
        if ("layout/activity_configure_service_location_ui8_0".equals(tag)) {
          return new ManualLocationFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_configure_service_location_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTIONSECURITY: {
        if ("layout/activity_connection_security_0".equals(tag)) {
          return new ActivityConnectionSecurityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_connection_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLERTYPES: {
        if ("layout/activity_controller_types_0".equals(tag)) {
          return new ActivityControllerTypesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_controller_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACCOUNT: {
        if ("layout/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATASIZE: {
        if ("layout/activity_data_size_0".equals(tag)) {
          return new DataSizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEFAULTPARAMETERDETAILS: {
        if ("layout/activity_default_parameter_details_0".equals(tag)) {
          return new DefaultParameterDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_default_parameter_details is invalid. Received: " + tag);
      }
      // activity_details_page, local id 23, builds PageContainerBinding; the tag must be
      // "layout/activity_details_page_0".
      case  LAYOUT_ACTIVITYDETAILSPAGE: {
        if ("layout/activity_details_page_0".equals(tag)) {
          return new PageContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_page is invalid. Received: " + tag);
      }
      // Builds BackTitleBarBinding for activity_device_discovery. Case 80 builds
      // BackTitleBarBindingImpl for back_title_bar, so the two names are not interchangeable.
      case  LAYOUT_ACTIVITYDEVICEDISCOVERY: {
        if ("layout/activity_device_discovery_0".equals(tag)) {
          return new BackTitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDISCOVERYPROGRESS: {
        if ("layout/activity_device_discovery_progress_0".equals(tag)) {
          return new ActivityDeviceDiscoveryProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_discovery_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVEREDDEVICES: {
        if ("layout/activity_discovered_devices_0".equals(tag)) {
          return new ActivityDiscoveredDevicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovered_devices is invalid. Received: " + tag);
      }
      // activity_dsk_code builds LearningModeBinding, while activity_learning_mode_add_controller
      // (36) and activity_learning_mode_loading (37) build their own LearningMode-prefixed
      // classes.
      case  LAYOUT_ACTIVITYDSKCODE: {
        if ("layout/activity_dsk_code_0".equals(tag)) {
          return new LearningModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dsk_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCUSTOMPARAMETER: {
        if ("layout/activity_edit_custom_parameter_0".equals(tag)) {
          return new ActivityEditCustomParameterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_custom_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENROLLMENTCONGRATULATION: {
        if ("layout/activity_enrollment_congratulation_0".equals(tag)) {
          return new ActivityEnrollmentCongratulationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enrollment_congratulation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEZLODOORBELLHISTORY: {
        if ("layout/activity_ezlo_doorbell_history_0".equals(tag)) {
          return new EzloDoorbellHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ezlo_doorbell_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEZLODOORBELLHISTORYDISPLAY: {
        if ("layout/activity_ezlo_doorbell_history_display_0".equals(tag)) {
          return new DoorbellHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ezlo_doorbell_history_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEZLODOORBELLS: {
        if ("layout/activity_ezlo_doorbells_0".equals(tag)) {
          return new DoorbellDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ezlo_doorbells is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUBTYPES: {
        if ("layout/activity_hub_types_0".equals(tag)) {
          return new HubTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hub_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCLUDINGCONTROLLER: {
        if ("layout/activity_including_controller_0".equals(tag)) {
          return new IncludingControllerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_including_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFRAREDCODES: {
        if ("layout/activity_infrared_codes_0".equals(tag)) {
          return new InfraredCodesListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_infrared_codes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNINGMODEADDCONTROLLER: {
        if ("layout/activity_learning_mode_add_controller_0".equals(tag)) {
          return new LearningModeAddControllerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_mode_add_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNINGMODELOADING: {
        if ("layout/activity_learning_mode_loading_0".equals(tag)) {
          return new LearningModeLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_mode_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUASCRIPTSLIST: {
        if ("layout/activity_lua_scripts_list_0".equals(tag)) {
          return new ActivityLuaScriptsListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lua_scripts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWACCOUNTDATAMANAGEMENT: {
        if ("layout/activity_new_account_data_management_0".equals(tag)) {
          return new ActivityNewAccountDataManagementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_account_data_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOCONTROLLERADDED: {
        if ("layout/activity_no_controller_added_0".equals(tag)) {
          return new ActivityNoControllerAddedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_controller_added is invalid. Received: " + tag);
      }
      // activity_notifications, local id 41, builds NavigationDrawerBinding.
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new NavigationDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARAMETERDISPLAYFORMAT: {
        if ("layout/activity_parameter_display_format_0".equals(tag)) {
          return new ActivityParameterDisplayFormatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_parameter_display_format is invalid. Received: " + tag);
      }
      // There are two QR layouts. activity_qr_scan_ui8 builds a BarcodeScannerBinding and
      // activity_scan_qr_code builds an ActivityScanQrCodeBindingImpl. Their tags are not interchangeable.
      case  LAYOUT_ACTIVITYQRSCANUI8: {
        if ("layout/activity_qr_scan_ui8_0".equals(tag)) {
          return new BarcodeScannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scan_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDISCOVERDEVICE: {
        if ("layout/activity_rediscover_device_0".equals(tag)) {
          return new ActivityRediscoverDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rediscover_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQRCODE: {
        if ("layout/activity_scan_qr_code_0".equals(tag)) {
          return new ActivityScanQrCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
      }
      // activity_scene_controller_instructions, local id 46, builds TabsBinding.
      case  LAYOUT_ACTIVITYSCENECONTROLLERINSTRUCTIONS: {
        if ("layout/activity_scene_controller_instructions_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_controller_instructions is invalid. Received: " + tag);
      }
      // activity_scenes_of_device_ui8, local id 47, builds ScenesEditBinding.
      case  LAYOUT_ACTIVITYSCENESOFDEVICEUI8: {
        if ("layout/activity_scenes_of_device_ui8_0".equals(tag)) {
          return new ScenesEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scenes_of_device_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDARYDEVICESETUP: {
        if ("layout/activity_secondary_device_setup_0".equals(tag)) {
          return new ActivitySecondaryDeviceSetupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_secondary_device_setup is invalid. Received: " + tag);
      }
      // The billing plan selection screen builds an ActivitySelectBillingPlanUi8BindingImpl, while
      // activity_select_service, below, builds an ActivitySelectServiceBindingImpl.
      case  LAYOUT_ACTIVITYSELECTBILLINGPLANUI8: {
        if ("layout/activity_select_billing_plan_ui8_0".equals(tag)) {
          return new ActivitySelectBillingPlanUi8BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_billing_plan_ui8 is invalid. Received: " + tag);
      }
      // Last case of this block, local id 50 = LAYOUT_ACTIVITYSELECTSERVICE. A layout inserted
      // before it in name order shifts this value to 51, which then belongs to
      // createBinding51To100.
      case  LAYOUT_ACTIVITYSELECTSERVICE: {
        if ("layout/activity_select_service_0".equals(tag)) {
          return new ActivitySelectServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_service is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id from 1 to 50 has a case above and each
    // case returns or throws. It would be reached only if this method got an id outside 1 to 50.
    return null;
  }

  /*
   * Maps internal layout ids to binding classes. Each id has exactly one accepted root tag and one
   * binding class, so renaming a layout means changing its tag literal and its thrown message
   * together.
   */
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBinding51To100(DataBindingComponent component, View view,
      int internalId, Object object) {
    // Cases here use bare numbers, not named constants. Each number must still equal the
    // layoutCodes value for the layout in its tag literal.
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1 routes here. Expects "layout/activity_select_timezone_0" and
      // builds SelectTimezoneBindingImpl.
      case  51: {
        // The argument is named object here rather than tag. The check works the same way, and a
        // mismatch reaches the throw below.
        if ("layout/activity_select_timezone_0".equals(object)) {
          return new SelectTimezoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_timezone is invalid. Received: " + object);
      }
      // Id 52, activity_setup_account_ui8, builds SetupAccountUi8BindingImpl; case 275 builds a
      // separate class for fragment_setup_account_info_ui8.
      case  52: {
        if ("layout/activity_setup_account_ui8_0".equals(object)) {
          return new SetupAccountUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_account_ui8 is invalid. Received: " + object);
      }
      case  53: {
        if ("layout/activity_setup_device_0".equals(object)) {
          return new SetupDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_device is invalid. Received: " + object);
      }
      case  54: {
        if ("layout/activity_sound_settings_0".equals(object)) {
          return new SoundSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_settings is invalid. Received: " + object);
      }
      case  55: {
        if ("layout/activity_status_info_0".equals(object)) {
          return new StatusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_info is invalid. Received: " + object);
      }
      case  56: {
        if ("layout/activity_terms_of_service_ui8_0".equals(object)) {
          return new TermsOfServiceUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_service_ui8 is invalid. Received: " + object);
      }
      case  57: {
        if ("layout/activity_user_details_0".equals(object)) {
          return new ActivityUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + object);
      }
      case  58: {
        if ("layout/activity_video_links_ui8_0".equals(object)) {
          return new VideoLinksActivityUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_links_ui8 is invalid. Received: " + object);
      }
      case  59: {
        if ("layout/activity_video_tutorial_ui8_0".equals(object)) {
          return new VideoTutorialActivityUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_tutorial_ui8 is invalid. Received: " + object);
      }
      case  60: {
        if ("layout/activity_voi_chat_0".equals(object)) {
          return new ActivityVoiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voi_chat is invalid. Received: " + object);
      }
      case  61: {
        if ("layout/activity_voi_enrollment_complete_0".equals(object)) {
          return new ActivityVoiEnrollmentCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voi_enrollment_complete is invalid. Received: " + object);
      }
      case  62: {
        if ("layout/activity_zwave_settings_0".equals(object)) {
          return new ZwaveSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zwave_settings is invalid. Received: " + object);
      }
      case  63: {
        if ("layout/add_dashboard_section_dialog_fragment_0".equals(object)) {
          return new AddDashboardSectionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_dashboard_section_dialog_fragment is invalid. Received: " + object);
      }
      case  64: {
        if ("layout/add_virtual_device_activity_0".equals(object)) {
          return new AddVirtualDeviceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_virtual_device_activity is invalid. Received: " + object);
      }
      case  65: {
        if ("layout/add_voice_assistant_activity_0".equals(object)) {
          return new AddVoiceAssistantActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_voice_assistant_activity is invalid. Received: " + object);
      }
      case  66: {
        if ("layout/add_voice_assistant_list_item_0".equals(object)) {
          return new AddVoiceAssistantListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_voice_assistant_list_item is invalid. Received: " + object);
      }
      case  67: {
        if ("layout/additional_service_description_detail_horizontal_list_0".equals(object)) {
          return new AdditionalServiceDescriptionDetailHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_detail_horizontal_list is invalid. Received: " + object);
      }
      case  68: {
        if ("layout/additional_service_description_detail_vertical_list_0".equals(object)) {
          return new AdditionalServiceDescriptionDetailVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_detail_vertical_list is invalid. Received: " + object);
      }
      case  69: {
        if ("layout/additional_service_description_feature_line_0".equals(object)) {
          return new AdditionalServiceDescriptionFeatureLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_feature_line is invalid. Received: " + object);
      }
      // additional_service_description_fragment_ui8 builds
      // AdditionalServicesDetailsListFragmentBindingImpl, a class whose stem reads "Services
      // Details" while the layout reads "service description". Match by id 70, not by name.
      case  70: {
        if ("layout/additional_service_description_fragment_ui8_0".equals(object)) {
          return new AdditionalServicesDetailsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_fragment_ui8 is invalid. Received: " + object);
      }
      // Id 71, additional_service_description_pack_list_item, builds
      // AdditionalServicesDetailsPackListItemBindingImpl.
      case  71: {
        if ("layout/additional_service_description_pack_list_item_0".equals(object)) {
          return new AdditionalServicesDetailsPackListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_pack_list_item is invalid. Received: " + object);
      }
      // Id 72, the simple list item, builds AdditionalServicesDetailsSimpleListItemBindingImpl.
      // Its tag differs from case 71 only in "simple" versus "pack".
      case  72: {
        if ("layout/additional_service_description_simple_list_item_0".equals(object)) {
          return new AdditionalServicesDetailsSimpleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_simple_list_item is invalid. Received: " + object);
      }
      case  73: {
        if ("layout/additional_service_details_header_item_0".equals(object)) {
          return new AdditionalServiceDetailsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_details_header_item is invalid. Received: " + object);
      }
      case  74: {
        if ("layout/additional_service_details_info_fragment_0".equals(object)) {
          return new AdditionalServiceDetailsInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_details_info_fragment is invalid. Received: " + object);
      }
      case  75: {
        if ("layout/additional_service_details_list_item_ui8_0".equals(object)) {
          return new AdditionalServiceDetailsListItemUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_details_list_item_ui8 is invalid. Received: " + object);
      }
      case  76: {
        if ("layout/additional_services_list_fragment_ui8_0".equals(object)) {
          return new AdditionalServicesListFragmentUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_services_list_fragment_ui8 is invalid. Received: " + object);
      }
      case  77: {
        if ("layout/additional_services_list_item_ui8_0".equals(object)) {
          return new AdditionalServicesListItemUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_services_list_item_ui8 is invalid. Received: " + object);
      }
      case  78: {
        if ("layout/advanced_ble_hub_details_dialog_fragment_0".equals(object)) {
          return new AdvancedBleHubDetailsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advanced_ble_hub_details_dialog_fragment is invalid. Received: " + object);
      }
      // alerter_alert_view, local id 79, builds TitledIconItemBinding.
      case  79: {
        if ("layout/alerter_alert_view_0".equals(object)) {
          return new TitledIconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alerter_alert_view is invalid. Received: " + object);
      }
      // Id 80, back_title_bar, builds BackTitleBarBindingImpl. Case 24 builds BackTitleBarBinding
      // for a different layout.
      case  80: {
        if ("layout/back_title_bar_0".equals(object)) {
          return new BackTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for back_title_bar is invalid. Received: " + object);
      }
      case  81: {
        if ("layout/battery_management_activity_0".equals(object)) {
          return new BatteryManagementActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for battery_management_activity is invalid. Received: " + object);
      }
      case  82: {
        if ("layout/battery_management_fragment_0".equals(object)) {
          return new BatteryManagementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for battery_management_fragment is invalid. Received: " + object);
      }
      case  83: {
        if ("layout/billing_plan_item_0".equals(object)) {
          return new BillingPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for billing_plan_item is invalid. Received: " + object);
      }
      case  84: {
        if ("layout/calendar_day_view_0".equals(object)) {
          return new CalendarDayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_view is invalid. Received: " + object);
      }
      case  85: {
        if ("layout/calendar_dialog_fragment_0".equals(object)) {
          return new CalendarDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_dialog_fragment is invalid. Received: " + object);
      }
      case  86: {
        if ("layout/cards_list_fragment_0".equals(object)) {
          return new CardsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_list_fragment is invalid. Received: " + object);
      }
      case  87: {
        if ("layout/code_blocks_layout_0".equals(object)) {
          return new CodeBlocksLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for code_blocks_layout is invalid. Received: " + object);
      }
      case  88: {
        if ("layout/configure_dashboard_activity_uipro_0".equals(object)) {
          return new ConfigureDashboardActivityUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_activity_uipro is invalid. Received: " + object);
      }
      case  89: {
        if ("layout/configure_dashboard_add_section_item_uipro_0".equals(object)) {
          return new ConfigureDashboardAddSectionItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_add_section_item_uipro is invalid. Received: " + object);
      }
      case  90: {
        if ("layout/configure_dashboard_button_item_uipro_0".equals(object)) {
          return new ConfigureDashboardButtonItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_button_item_uipro is invalid. Received: " + object);
      }
      case  91: {
        if ("layout/configure_dashboard_image_item_uipro_0".equals(object)) {
          return new ConfigureDashboardImageItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_image_item_uipro is invalid. Received: " + object);
      }
      case  92: {
        if ("layout/configure_dashboard_input_item_uipro_0".equals(object)) {
          return new ConfigureDashboardInputItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_input_item_uipro is invalid. Received: " + object);
      }
      case  93: {
        if ("layout/configure_dashboard_section_item_uipro_0".equals(object)) {
          return new ConfigureDashboardSectionItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_section_item_uipro is invalid. Received: " + object);
      }
      case  94: {
        if ("layout/configure_dashboard_switch_item_uipro_0".equals(object)) {
          return new ConfigureDashboardSwitchItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_switch_item_uipro is invalid. Received: " + object);
      }
      case  95: {
        if ("layout/configure_dashboard_title_item_uipro_0".equals(object)) {
          return new ConfigureDashboardTitleItemUiProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_dashboard_title_item_uipro is invalid. Received: " + object);
      }
      case  96: {
        if ("layout/confirm_password_error_view_ui8_0".equals(object)) {
          return new ConfirmPasswordErrorViewUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_password_error_view_ui8 is invalid. Received: " + object);
      }
      case  97: {
        if ("layout/confirmation_dialog_fragment_0".equals(object)) {
          return new ConfirmationDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_dialog_fragment is invalid. Received: " + object);
      }
      case  98: {
        if ("layout/connection_security_fragment_0".equals(object)) {
          return new ConnectionSecurityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_security_fragment is invalid. Received: " + object);
      }
      case  99: {
        if ("layout/control_switch_layout_0".equals(object)) {
          return new ControlSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for control_switch_layout is invalid. Received: " + object);
      }
      // Id 100, the last id routed here (99 / 50 = 1), builds ControllerTypeItemBindingImpl. Case
      // 442 builds ControllerTypeItemBinding for select_controller_item_ui8.
      case  100: {
        if ("layout/controller_type_item_0".equals(object)) {
          return new ControllerTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for controller_type_item is invalid. Received: " + object);
      }
    }
    // Not reached through getDataBinder, because ids 51 to 100 all have cases above.
    return null;
  }

  /**
   * Handles local ids 101 to 150. Here the switch key is named layoutId, but it holds the local id
   * from layoutCodes, not the layout id from the caller.
   */
  private final ViewDataBinding createBinding101To150(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Two cases in this block, 115 and 120, build their binding from a View array rather than a
    // single View.
    switch(layoutId) {
      // Id 101: (101 - 1) / 50 = 2 routes here; builds ControllerItemBinding for
      // controllers_list_item.
      case 101: {
        if ("layout/controllers_list_item_0".equals(tag)) {
          return new ControllerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for controllers_list_item is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/copyright_bar_0".equals(tag)) {
          return new CopyrightFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for copyright_bar is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/country_code_picker_dialog_ui8_0".equals(tag)) {
          return new CountryCodePickerDialogUi8BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_code_picker_dialog_ui8 is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/country_code_picker_list_item_ui8_0".equals(tag)) {
          return new CountryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_code_picker_list_item_ui8 is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/credentials_form_ui8_0".equals(tag)) {
          return new RegisterCredentialsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for credentials_form_ui8 is invalid. Received: " + tag);
      }
      // custom_action_bar_title_ui8, local id 106, builds TitleBinding.
      case 106: {
        if ("layout/custom_action_bar_title_ui8_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_action_bar_title_ui8 is invalid. Received: " + tag);
      }
      // Id 107, custom_dashboard_activity, builds CustomDashboardBindingImpl. Id 445,
      // select_dashboard_fragment, builds CustomDashboardBinding, the class without the Impl
      // suffix.
      case 107: {
        if ("layout/custom_dashboard_activity_0".equals(tag)) {
          return new CustomDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dashboard_activity is invalid. Received: " + tag);
      }
      // custom_dashboard_configurator_activity, local id 108, builds WebViewFrameBinding.
      case 108: {
        if ("layout/custom_dashboard_configurator_activity_0".equals(tag)) {
          return new WebViewFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dashboard_configurator_activity is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/custom_dashboard_item_0".equals(tag)) {
          return new DashboardElementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dashboard_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dashboard_add_elements_dialog_fragment_0".equals(tag)) {
          return new CloseableListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_add_elements_dialog_fragment is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dashboard_add_elements_item_0".equals(tag)) {
          return new GuidelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_add_elements_item is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dashboard_camera_item_layout_0".equals(tag)) {
          return new DashboardSectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_camera_item_layout is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dashboard_camera_item_uipro_0".equals(tag)) {
          return new DashboardCameraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_camera_item_uipro is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dashboard_device_controls_dialog_fragment_0".equals(tag)) {
          return new DashboardDeviceControlsDialogFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_device_controls_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 115 is one of the three layouts that also have a View[] path in the other getDataBinder
      // overload.
      case 115: {
        if ("layout/dashboard_device_item_layout_0".equals(tag)) {
          // The single view is wrapped in a one-element array, so this call uses the same
          // constructor shape as the View[] overload, which passes the caller's whole array.
          return new DeviceSectionItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dashboard_device_item_layout is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dashboard_device_item_uipro_0".equals(tag)) {
          return new DashboardRemoveItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_device_item_uipro is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dashboard_fragment_uipro_0".equals(tag)) {
          return new DashboardFragmentUiProBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fragment_uipro is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dashboard_general_alert_item_uipro_0".equals(tag)) {
          return new GeneralAlertsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_general_alert_item_uipro is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dashboard_scene_controls_dialog_fragment_0".equals(tag)) {
          return new DashboardSceneControlsDialogFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_scene_controls_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 120, dashboard_scene_item_layout, is the second View[] layout here.
      case 120: {
        if ("layout/dashboard_scene_item_layout_0".equals(tag)) {
          // Same wrapping as case 115: the one view becomes views[0] of a one-element array handed
          // to DashboardSceneItemBinding.
          return new DashboardSceneItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dashboard_scene_item_layout is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dashboard_scene_item_uipro_0".equals(tag)) {
          return new DashboardSceneCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_scene_item_uipro is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dashboard_section_type_item_uipro_0".equals(tag)) {
          return new CheckmarkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_section_type_item_uipro is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dashboard_section_view_uipro_0".equals(tag)) {
          return new DashboardSectionViewUiProBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_section_view_uipro is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dashboard_settings_activity_0".equals(tag)) {
          return new DashboardSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_settings_activity is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dashboard_settings_item_0".equals(tag)) {
          return new DashboardSettingsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_settings_item is invalid. Received: " + tag);
      }
      // dashboard_title, local id 126, builds ChangeModeBinding.
      case 126: {
        if ("layout/dashboard_title_0".equals(tag)) {
          return new ChangeModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_title is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dashboard_toggle_item_0".equals(tag)) {
          return new DashboardToggleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_toggle_item is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dashboard_toggle_items_dialog_fragment_0".equals(tag)) {
          return new ToggleItemsSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_toggle_items_dialog_fragment is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/delay_picker_layout_0".equals(tag)) {
          return new TimerSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delay_picker_layout is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/delete_virtual_device_dialog_fragment_0".equals(tag)) {
          return new VirtualDeviceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delete_virtual_device_dialog_fragment is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/device_filter_layout_0".equals(tag)) {
          return new FilterByBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_filter_layout is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/device_header_item_0".equals(tag)) {
          return new DeviceHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_header_item is invalid. Received: " + tag);
      }
      // device_icon_layout, local id 133, builds ThermostatItemBinding.
      case 133: {
        if ("layout/device_icon_layout_0".equals(tag)) {
          return new ThermostatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_icon_layout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/device_info_fragment_0".equals(tag)) {
          return new DeviceInfoDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_info_fragment is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/device_ready_activity_0".equals(tag)) {
          return new DeviceReadyActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_ready_activity is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/device_to_control_activity_0".equals(tag)) {
          return new DeviceToControlActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_to_control_activity is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_add_camera_data_manually_0".equals(tag)) {
          return new CameraSetupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_camera_data_manually is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_add_restriction_pin_code_ui8_0".equals(tag)) {
          return new PinCodeRestrictionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_restriction_pin_code_ui8 is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_alert_camera_access_0".equals(tag)) {
          return new ClickableImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_camera_access is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_app_settings_0".equals(tag)) {
          return new AppSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_settings is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_battery_info_popup_0".equals(tag)) {
          return new DialogBatteryInfoPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_info_popup is invalid. Received: " + tag);
      }
      // dialog_cancel_wifi_controller_setup, local id 142, builds AddControllerDialogBindingImpl.
      case 142: {
        if ("layout/dialog_cancel_wifi_controller_setup_0".equals(tag)) {
          return new AddControllerDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_wifi_controller_setup is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_change_name_ui8_0".equals(tag)) {
          return new ManualRegisterFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_name_ui8 is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/dialog_change_plan_0".equals(tag)) {
          return new ButtonPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_plan is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/dialog_conformation_0".equals(tag)) {
          return new ActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_conformation is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/dialog_controller_belongs_to_another_user_0".equals(tag)) {
          return new DialogTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_controller_belongs_to_another_user is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/dialog_detect_url_0".equals(tag)) {
          return new AddDeviceButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detect_url is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_ecobee_unlink_0".equals(tag)) {
          return new VoiceAssistantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ecobee_unlink is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/dialog_ezlo_sentinel_trial_info_0".equals(tag)) {
          return new TrialCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ezlo_sentinel_trial_info is invalid. Received: " + tag);
      }
      // Id 150, the last id here (149 / 50 = 2), builds DialogForgotPasswordUi8BindingImpl. Case
      // 151 in the next block handles the forgot-username dialog with ManualRegisterBinding.
      case 150: {
        if ("layout/dialog_forgot_password_ui8_0".equals(tag)) {
          return new DialogForgotPasswordUi8BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password_ui8 is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, since ids 101 to 150 all have cases.
    return null;
  }

  /**
   * The layout ids run contiguously from 151 to 200 with no gaps or repeats, and createBinding151To200
   * switches on exactly this block. A duplicate value would not compile as a switch case. A value
   * moved outside 151 to 200 would still compile, but createBinding151To200 would then return null for it
   * instead of a binding.
   */
  private static final int LAYOUT_DIALOGFORGOTUSERNAMEUI8 = 151;

  private static final int LAYOUT_DIALOGFRAGMENTPROTECTSERVICE = 152;

  private static final int LAYOUT_DIALOGINFOBIND = 153;

  private static final int LAYOUT_DIALOGNETWORKERRORUIPRO = 154;

  private static final int LAYOUT_DIALOGPRESETMODES = 155;

  private static final int LAYOUT_DIALOGPROGRESS = 156;

  private static final int LAYOUT_DIALOGPROGRESSUI8 = 157;

  private static final int LAYOUT_DIALOGSCENEDETAILSDELETEITEM = 158;

  private static final int LAYOUT_DIALOGSETCOLOR = 159;

  private static final int LAYOUT_DIALOGSETPASSWORDFORWIFI = 160;

  private static final int LAYOUT_DIALOGTITLELAYOUT = 161;

  private static final int LAYOUT_DIALOGUPDATEFIRMWARE = 162;

  private static final int LAYOUT_DIALOGVOICEASSISTANTDETAILS = 163;

  private static final int LAYOUT_DIALOGWIFICONNECTIONFAILED = 164;

  private static final int LAYOUT_DIALOGWIFIDISCONNECTATOM = 165;

  private static final int LAYOUT_DISABLESAVINGMODEDIALOGFRAGMENT = 166;

  private static final int LAYOUT_DISCOVEREDDEVICESBUTTONITEM = 167;

  private static final int LAYOUT_DISCOVEREDDEVICESDESCRIPTIONITEM = 168;

  private static final int LAYOUT_DISCOVEREDDEVICESITEM = 169;

  private static final int LAYOUT_DISCOVEREDDEVICESLINEITEM = 170;

  private static final int LAYOUT_DISCOVEREDDEVICESUNKNOWNITEM = 171;

  private static final int LAYOUT_DOORBELLALERTVIEW = 172;

  private static final int LAYOUT_DOORBELLHISTORYFILTERITEM = 173;

  private static final int LAYOUT_DOORBELLHISTORYFILTERTITLEITEM = 174;

  private static final int LAYOUT_DOORBELLHISTORYITEM = 175;

  private static final int LAYOUT_DOORBELLHISTORYITEMTITLE = 176;

  private static final int LAYOUT_DOORBELLHISTORYTITLEBAR = 177;

  private static final int LAYOUT_DOORBELLITEM = 178;

  private static final int LAYOUT_DOORBELLLIVEACTIVITY = 179;

  private static final int LAYOUT_DOORBELLTITLEBAR = 180;

  private static final int LAYOUT_EDITCAPABILITIESACTIVITY = 181;

  private static final int LAYOUT_EDITHOMEDIALOGFRAGMENT = 182;

  private static final int LAYOUT_EDITHOMEDIALOGITEM = 183;

  private static final int LAYOUT_EMERGENCYCONTACTLISTHEADERLAYOUT = 184;

  private static final int LAYOUT_EMERGENCYCONTACTLISTITEMLAYOUT = 185;

  private static final int LAYOUT_EMPTYLISTITEM = 186;

  private static final int LAYOUT_EVENTTYPEITEMLAYOUT = 187;

  private static final int LAYOUT_FIRMWAREUPDATECARDFRAGMENT = 188;

  private static final int LAYOUT_FIRMWAREUPDATEPOPUP = 189;

  private static final int LAYOUT_FRAGMENTACCEPTCONSENTUI8 = 190;

  private static final int LAYOUT_FRAGMENTACCEPTEULAUI8 = 191;

  private static final int LAYOUT_FRAGMENTACCOUNTSUMMARYUI8 = 192;

  private static final int LAYOUT_FRAGMENTACKNOWLEDGENOTICEUI8 = 193;

  private static final int LAYOUT_FRAGMENTADDATOM = 194;

  private static final int LAYOUT_FRAGMENTADDATOMBLE = 195;

  private static final int LAYOUT_FRAGMENTADDATOMINFORMATION = 196;

  private static final int LAYOUT_FRAGMENTADDPINCODEMANAGEMENTCENTERUI8 = 197;

  private static final int LAYOUT_FRAGMENTADDPINCODEUI8 = 198;

  private static final int LAYOUT_FRAGMENTALLOWLOCATIONPERMISSIONUI8 = 199;

  /**
   * 200 is the top of this constant range and the last case of createBinding151To200: (200 - 1) /
   * 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTALTERNATIVESERVICES = 200;

  /**
   * Receives local ids 151 to 200. The cases use the LAYOUT_ constants declared just above instead
   * of bare numbers.
   */
  private final ViewDataBinding createBinding151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case 179 accepts two tags; every other case here accepts exactly one.
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3 routes here. The forgot-username dialog builds
      // ManualRegisterBinding.
      case  LAYOUT_DIALOGFORGOTUSERNAMEUI8: {
        if ("layout/dialog_forgot_username_ui8_0".equals(tag)) {
          return new ManualRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_username_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPROTECTSERVICE: {
        if ("layout/dialog_fragment_protect_service_0".equals(tag)) {
          return new EmergencySectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_protect_service is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFOBIND: {
        if ("layout/dialog_info_bind_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNETWORKERRORUIPRO: {
        if ("layout/dialog_network_error_uipro_0".equals(tag)) {
          return new ErrorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_network_error_uipro is invalid. Received: " + tag);
      }
      // dialog_preset_modes, local id 155, builds HomeModeBindingImpl. Case 255 builds
      // PresetModesBinding for fragment_preset_modes, and case 384 builds ModesDialogBinding for
      // preset_modes_dialog_fragment.
      case  LAYOUT_DIALOGPRESETMODES: {
        if ("layout/dialog_preset_modes_0".equals(tag)) {
          return new HomeModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preset_modes is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new ProgressMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESSUI8: {
        if ("layout/dialog_progress_ui8_0".equals(tag)) {
          return new ProgressTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCENEDETAILSDELETEITEM: {
        if ("layout/dialog_scene_details_delete_item_0".equals(tag)) {
          return new DeleteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scene_details_delete_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETCOLOR: {
        if ("layout/dialog_set_color_0".equals(tag)) {
          return new ColorPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_color is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETPASSWORDFORWIFI: {
        if ("layout/dialog_set_password_for_wifi_0".equals(tag)) {
          return new WifiPointsPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_password_for_wifi is invalid. Received: " + tag);
      }
      // dialog_title_layout, local id 161, builds ToolbarBindingImpl.
      case  LAYOUT_DIALOGTITLELAYOUT: {
        if ("layout/dialog_title_layout_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_title_layout is invalid. Received: " + tag);
      }
      // dialog_update_firmware, local id 162, builds DashboardSectionBinding.
      case  LAYOUT_DIALOGUPDATEFIRMWARE: {
        if ("layout/dialog_update_firmware_0".equals(tag)) {
          return new DashboardSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_firmware is invalid. Received: " + tag);
      }
      // Id 163 builds VoiceAssistantBinding; case 148 builds VoiceAssistantBindingImpl for another
      // dialog. The two classes share a stem but serve different layouts.
      case  LAYOUT_DIALOGVOICEASSISTANTDETAILS: {
        if ("layout/dialog_voice_assistant_details_0".equals(tag)) {
          return new VoiceAssistantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_assistant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFICONNECTIONFAILED: {
        if ("layout/dialog_wifi_connection_failed_0".equals(tag)) {
          return new WifiPointsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_connection_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFIDISCONNECTATOM: {
        if ("layout/dialog_wifi_disconnect_atom_0".equals(tag)) {
          return new WifiPointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_disconnect_atom is invalid. Received: " + tag);
      }
      case  LAYOUT_DISABLESAVINGMODEDIALOGFRAGMENT: {
        if ("layout/disable_saving_mode_dialog_fragment_0".equals(tag)) {
          return new CameraWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for disable_saving_mode_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVEREDDEVICESBUTTONITEM: {
        if ("layout/discovered_devices_button_item_0".equals(tag)) {
          return new SingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discovered_devices_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVEREDDEVICESDESCRIPTIONITEM: {
        if ("layout/discovered_devices_description_item_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discovered_devices_description_item is invalid. Received: " + tag);
      }
      // discovered_devices_item uses DiscoveredDevicesItemBindingImpl. The other discovered_devices_*
      // layouts each map to generic bindings: SingleButtonBinding, TextBindingImpl, SpacerBinding
      // and UnknownDeviceBinding.
      case  LAYOUT_DISCOVEREDDEVICESITEM: {
        if ("layout/discovered_devices_item_0".equals(tag)) {
          return new DiscoveredDevicesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discovered_devices_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVEREDDEVICESLINEITEM: {
        if ("layout/discovered_devices_line_item_0".equals(tag)) {
          return new SpacerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discovered_devices_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVEREDDEVICESUNKNOWNITEM: {
        if ("layout/discovered_devices_unknown_item_0".equals(tag)) {
          return new UnknownDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discovered_devices_unknown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLALERTVIEW: {
        if ("layout/doorbell_alert_view_0".equals(tag)) {
          return new DoorbellAlertViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_alert_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLHISTORYFILTERITEM: {
        if ("layout/doorbell_history_filter_item_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_history_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLHISTORYFILTERTITLEITEM: {
        if ("layout/doorbell_history_filter_title_item_0".equals(tag)) {
          return new FilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_history_filter_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLHISTORYITEM: {
        if ("layout/doorbell_history_item_0".equals(tag)) {
          return new RecordingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLHISTORYITEMTITLE: {
        if ("layout/doorbell_history_item_title_0".equals(tag)) {
          return new CalendarHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_history_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLHISTORYTITLEBAR: {
        if ("layout/doorbell_history_title_bar_0".equals(tag)) {
          return new FilterTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_history_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLITEM: {
        if ("layout/doorbell_item_0".equals(tag)) {
          return new CameraItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_item is invalid. Received: " + tag);
      }
      // Id 179 is the case with two accepted tags. The portrait tag is tested first; the order
      // does not matter, because the literals differ and at most one can be equal.
      case  LAYOUT_DOORBELLLIVEACTIVITY: {
        if ("layout/doorbell_live_activity_0".equals(tag)) {
          // Built when the root carries the default "layout/" tag.
          return new DoorbellLiveActivityBindingImpl(component, view);
        }
        // The landscape variant of this layout is tagged with the "layout-land/" prefix and gets
        // its own binding class. Both tags share one layout id, so the tag alone decides whether
        // DoorbellLiveActivityBindingImpl or DoorbellLiveViewBinding is built. A new configuration qualifier
        // for this layout needs its own branch here, or inflating it throws below.
        if ("layout-land/doorbell_live_activity_0".equals(tag)) {
          return new DoorbellLiveViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_live_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORBELLTITLEBAR: {
        if ("layout/doorbell_title_bar_0".equals(tag)) {
          return new MenuBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for doorbell_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITCAPABILITIESACTIVITY: {
        if ("layout/edit_capabilities_activity_0".equals(tag)) {
          return new EditCapabilitiesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_capabilities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITHOMEDIALOGFRAGMENT: {
        if ("layout/edit_home_dialog_fragment_0".equals(tag)) {
          return new EditableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_home_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITHOMEDIALOGITEM: {
        if ("layout/edit_home_dialog_item_0".equals(tag)) {
          return new SeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_home_dialog_item is invalid. Received: " + tag);
      }
      // The header layout and the item layout below use two distinct classes,
      // ContactsListItemBinding and EmergencyContactListItemLayoutBindingImpl. Swapping them would bind a header
      // view with the item's fields.
      case  LAYOUT_EMERGENCYCONTACTLISTHEADERLAYOUT: {
        if ("layout/emergency_contact_list_header_layout_0".equals(tag)) {
          return new ContactsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emergency_contact_list_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMERGENCYCONTACTLISTITEMLAYOUT: {
        if ("layout/emergency_contact_list_item_layout_0".equals(tag)) {
          return new EmergencyContactListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emergency_contact_list_item_layout is invalid. Received: " + tag);
      }
      // empty_list_item, local id 186, builds SceneListItemBindingImpl. Id 422 builds
      // SceneListItemBinding, the class without the suffix.
      case  LAYOUT_EMPTYLISTITEM: {
        if ("layout/empty_list_item_0".equals(tag)) {
          return new SceneListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTYPEITEMLAYOUT: {
        if ("layout/event_type_item_layout_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_type_item_layout is invalid. Received: " + tag);
      }
      // The card and the popup firmware layouts use separate classes, UpdateButtonBinding and
      // FirmwareUpdatePopupBindingImpl. Keep each tag paired with its own class.
      case  LAYOUT_FIRMWAREUPDATECARDFRAGMENT: {
        if ("layout/firmware_update_card_fragment_0".equals(tag)) {
          return new UpdateButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_update_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPDATEPOPUP: {
        if ("layout/firmware_update_popup_0".equals(tag)) {
          return new FirmwareUpdatePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_update_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCEPTCONSENTUI8: {
        if ("layout/fragment_accept_consent_ui8_0".equals(tag)) {
          return new FragmentAcceptConsentUi8Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_consent_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCEPTEULAUI8: {
        if ("layout/fragment_accept_eula_ui8_0".equals(tag)) {
          return new PrivacyEulaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_eula_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSUMMARYUI8: {
        if ("layout/fragment_account_summary_ui8_0".equals(tag)) {
          return new AccountFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_summary_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACKNOWLEDGENOTICEUI8: {
        if ("layout/fragment_acknowledge_notice_ui8_0".equals(tag)) {
          return new FragmentAcknowledgeNoticeUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acknowledge_notice_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDATOM: {
        if ("layout/fragment_add_atom_0".equals(tag)) {
          return new WizardPlugInAtomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_atom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDATOMBLE: {
        if ("layout/fragment_add_atom_ble_0".equals(tag)) {
          return new BleWizardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_atom_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDATOMINFORMATION: {
        if ("layout/fragment_add_atom_information_0".equals(tag)) {
          return new PlugInFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_atom_information is invalid. Received: " + tag);
      }
      // The management-center and plain add-pin-code layouts are distinct ids and use distinct
      // bindings, PincodeFragmentBinding and FragmentAddPinCodeUi8BindingImpl.
      case  LAYOUT_FRAGMENTADDPINCODEMANAGEMENTCENTERUI8: {
        if ("layout/fragment_add_pin_code_management_center_ui8_0".equals(tag)) {
          return new PincodeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pin_code_management_center_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPINCODEUI8: {
        if ("layout/fragment_add_pin_code_ui8_0".equals(tag)) {
          return new FragmentAddPinCodeUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pin_code_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLOWLOCATIONPERMISSIONUI8: {
        if ("layout/fragment_allow_location_permission_ui8_0".equals(tag)) {
          return new GeofencingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_allow_location_permission_ui8 is invalid. Received: " + tag);
      }
      // Id 200, the last id routed here, builds RecyclerViewBinding for
      // fragment_alternative_services.
      case  LAYOUT_FRAGMENTALTERNATIVESERVICES: {
        if ("layout/fragment_alternative_services_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alternative_services is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id from 151 to 200 has a case.
    return null;
  }

  /*
   * Turns an inflated view and its numeric layout id into the generated ViewDataBinding subclass for
   * that layout. This block covers only ids 201 to 250, and each case demands the matching layout
   * tag before it builds a binding. A new layout in this range needs a case with its id, its tag
   * literal and its binding class, all three kept in step.
   */
  // Maps internal layout ids 201 to 250 to their binding classes, after checking the view's tag.
  private final ViewDataBinding createBinding201To250(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles local ids 201 to 250; case 212 is the only case here with two accepted tags.
    switch(internalId) {
      // Id 201: (201 - 1) / 50 = 4 routes here. Builds GuidelineProgressBinding for
      // fragment_atom_connection_status.
      case  201: {
        if ("layout/fragment_atom_connection_status_0".equals(tag)) {
          return new GuidelineProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_atom_connection_status is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_atom_wifi_connection_done_0".equals(tag)) {
          return new FragmentAtomWifiConnectionDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_atom_wifi_connection_done is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_atom_wifi_points_0".equals(tag)) {
          return new FragmentAtomWifiPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_atom_wifi_points is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_ble_controller_setup_type_0".equals(tag)) {
          return new FragmentBleControllerSetupTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_controller_setup_type is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_cable_setup_0".equals(tag)) {
          return new CableWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cable_setup is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_cable_setup_page_0".equals(tag)) {
          return new CableWizardSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cable_setup_page is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_camera_advanced_settings_0".equals(tag)) {
          return new FragmentCameraAdvancedSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_advanced_settings is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_camera_extra_settings_0".equals(tag)) {
          return new CamerasExtraSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_extra_settings is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      // fragment_congratulation_button_ui8, local id 210, builds EulaFragmentBinding.
      case  210: {
        if ("layout/fragment_congratulation_button_ui8_0".equals(tag)) {
          return new EulaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_button_ui8 is invalid. Received: " + tag);
      }
      // fragment_congratulation_device_info_ui8, local id 211, builds EulaBottomSheetBinding.
      case  211: {
        if ("layout/fragment_congratulation_device_info_ui8_0".equals(tag)) {
          return new EulaBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_device_info_ui8 is invalid. Received: " + tag);
      }
      // Id 212 tests the landscape tag before the portrait one. Both map to one layout id in
      // idsByName, so only the tag prefix tells which class to build.
      case  212: {
        // "layout-land/fragment_congratulation_ui8_0" builds CongratulationBindingImpl, the class
        // with the Impl suffix.
        if ("layout-land/fragment_congratulation_ui8_0".equals(tag)) {
          return new CongratulationBindingImpl(component, view);
        }
        // The default-folder tag builds CongratulationBinding without the suffix. Swapping these
        // two returns would bind each orientation's view tree with the other's class.
        if ("layout/fragment_congratulation_ui8_0".equals(tag)) {
          return new CongratulationBinding(component, view);
        }
        // Reached when the tag is neither the "layout-land/" nor the "layout/" form; the message
        // names the layout but not the two forms that are accepted.
        throw new IllegalArgumentException("The tag for fragment_congratulation_ui8 is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_controller_setup_type_0".equals(tag)) {
          return new FragmentControllerSetupTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_controller_setup_type is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_country_and_ages_privacy_ui8_0".equals(tag)) {
          return new FragmentCountryAndAgesPrivacyUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_and_ages_privacy_ui8 is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_csa_code_0".equals(tag)) {
          return new PairingCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_csa_code is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_device_wizard_devices_0".equals(tag)) {
          return new FragmentDeviceWizardDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_wizard_devices is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_device_wizard_steps_0".equals(tag)) {
          return new FragmentDeviceWizardStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_wizard_steps is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_devices_0".equals(tag)) {
          return new DevicesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_dialog_password_wifi_0".equals(tag)) {
          return new PasswordEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_password_wifi is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_emergency_contact_details_ui8_0".equals(tag)) {
          return new FragmentEmergencyContactDetailsUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_contact_details_ui8 is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_emergency_contact_list_ui8_0".equals(tag)) {
          return new FragmentEmergencyContactListUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_contact_list_ui8 is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_energy_monitoring_0".equals(tag)) {
          return new EnergyWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_energy_monitoring is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_error_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_dialog is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_ezlo_doorbell_history_0".equals(tag)) {
          return new FragmentEzloDoorbellHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ezlo_doorbell_history is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_ezlo_doorbells_0".equals(tag)) {
          return new DoorbellListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ezlo_doorbells is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_filters_bottom_sheet_dialog_0".equals(tag)) {
          return new FiltersPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filters_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_home_services_detail_0".equals(tag)) {
          return new FragmentHomeServicesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_services_detail is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_instructions_template_0".equals(tag)) {
          return new SceneInstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instructions_template is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_learning_mode_0".equals(tag)) {
          return new FragmentLearningModeBindingImpl(component, view);
        }
        // Ids 236 through 246 all cover network screens. Several of them return classes whose
        // names do not follow the layout names, such as id 243 fragment_network_manual_join
        // returning WifiCredentialsBinding. The tag remains the key that selects the class.
        throw new IllegalArgumentException("The tag for fragment_learning_mode is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_legacy_plans_0".equals(tag)) {
          return new FragmentLegacyPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legacy_plans is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/fragment_live_test_mode_0".equals(tag)) {
          return new FragmentLiveTestModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_test_mode is invalid. Received: " + tag);
      }
      // fragment_loading_dialog, local id 232, builds MessageBinding.
      case  232: {
        if ("layout/fragment_loading_dialog_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
      }
      // Id 233: (233 - 1) / 50 = 4 routes here. Builds FragmentLoginUi8BindingImpl.
      case  233: {
        if ("layout/fragment_login_ui8_0".equals(tag)) {
          return new FragmentLoginUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_ui8 is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_lua_scripts_list_0".equals(tag)) {
          return new LuaScriptDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lua_scripts_list is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/fragment_mood_list_ui8_0".equals(tag)) {
          return new FragmentMoodListUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mood_list_ui8 is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/fragment_network_access_point_name_0".equals(tag)) {
          return new ApNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_access_point_name is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/fragment_network_access_point_password_0".equals(tag)) {
          return new ApPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_access_point_password is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/fragment_network_access_point_pin_code_0".equals(tag)) {
          return new PinEnableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_access_point_pin_code is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/fragment_network_access_point_selection_0".equals(tag)) {
          return new SelectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_access_point_selection is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/fragment_network_change_pin_code_0".equals(tag)) {
          return new PinChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_change_pin_code is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/fragment_network_details_0".equals(tag)) {
          return new InterfaceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_details is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/fragment_network_info_0".equals(tag)) {
          return new FragmentNetworkInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_info is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/fragment_network_manual_join_0".equals(tag)) {
          return new WifiCredentialsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_manual_join is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/fragment_network_settings_0".equals(tag)) {
          return new NetworkSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_settings is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/fragment_network_wifi_point_details_0".equals(tag)) {
          return new FragmentNetworkWifiPointDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_wifi_point_details is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/fragment_network_wifi_settings_0".equals(tag)) {
          return new WifiNetworksFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_wifi_settings is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/fragment_new_user_credentials_ui8_0".equals(tag)) {
          return new FragmentNewUserCredentialsUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_user_credentials_ui8 is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new NotificationsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      // fragment_permissions_denied, local id 249, builds AddDeviceQrBindingImpl.
      case  249: {
        if ("layout/fragment_permissions_denied_0".equals(tag)) {
          return new AddDeviceQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permissions_denied is invalid. Received: " + tag);
      }
      // Id 250, the last id routed here (249 / 50 = 4), builds PermitInformationBindingImpl.
      case  250: {
        if ("layout/fragment_permit_information_0".equals(tag)) {
          return new PermitInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permit_information is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because ids 201 to 250 all have cases.
    return null;
  }

  /**
   * Constants 251 to 300 feed createBinding251To300. Each must equal the layoutCodes value for its
   * layout; for example, fragment_pin_code_list_ui8 is stored as 251 in both places.
   */
  private static final int LAYOUT_FRAGMENTPINCODELISTUI8 = 251;

  private static final int LAYOUT_FRAGMENTPINCODEMANAGEMENTUI8 = 252;

  private static final int LAYOUT_FRAGMENTPINCODESUI8 = 253;

  private static final int LAYOUT_FRAGMENTPINDEVICESLISTUI8 = 254;

  private static final int LAYOUT_FRAGMENTPRESETMODES = 255;

  private static final int LAYOUT_FRAGMENTREGISTERNOTIFICATIONSUI8 = 256;

  private static final int LAYOUT_FRAGMENTRESETCAMERASETTINGS = 257;

  private static final int LAYOUT_FRAGMENTRESTRICTIONSPINCODEUI8 = 258;

  private static final int LAYOUT_FRAGMENTRIGHTSUI8 = 259;

  private static final int LAYOUT_FRAGMENTROLLDIRECTION = 260;

  private static final int LAYOUT_FRAGMENTS2ENTERCODE = 261;

  private static final int LAYOUT_FRAGMENTS2QRSCAN = 262;

  private static final int LAYOUT_FRAGMENTS2SELECTCONNECTION = 263;

  private static final int LAYOUT_FRAGMENTSCENECONTROLLERACTIONS = 264;

  private static final int LAYOUT_FRAGMENTSCENESUI8 = 265;

  private static final int LAYOUT_FRAGMENTSEARCHCONTROLLERUI8 = 266;

  private static final int LAYOUT_FRAGMENTSELECTCAMERAIPLIST = 267;

  private static final int LAYOUT_FRAGMENTSELECTCAMERATYPE = 268;

  private static final int LAYOUT_FRAGMENTSELECTCONNECTIONTYPE = 269;

  private static final int LAYOUT_FRAGMENTSELECTCONTROLLERUI8 = 270;

  private static final int LAYOUT_FRAGMENTSELECTDEVICEWIZARDUI8 = 271;

  private static final int LAYOUT_FRAGMENTSELECTROOMUI8 = 272;

  private static final int LAYOUT_FRAGMENTSETFAVORITEPOSITION = 273;

  private static final int LAYOUT_FRAGMENTSETLIMIT = 274;

  /**
   * 275 is fragment_setup_account_info_ui8; activity_setup_account_ui8 is a separate id, 52, in
   * another block.
   */
  private static final int LAYOUT_FRAGMENTSETUPACCOUNTINFOUI8 = 275;

  private static final int LAYOUT_FRAGMENTSETUPCREDENTIALSUI8 = 276;

  private static final int LAYOUT_FRAGMENTSETUPLOCATIONUI8 = 277;

  private static final int LAYOUT_FRAGMENTSMSVALIDATIONUI8 = 278;

  private static final int LAYOUT_FRAGMENTSNMACUI8 = 279;

  private static final int LAYOUT_FRAGMENTSPEECHTOTEXT = 280;

  private static final int LAYOUT_FRAGMENTSTORAGECAMERASETTINGS = 281;

  private static final int LAYOUT_FRAGMENTTECHSUPPORT = 282;

  private static final int LAYOUT_FRAGMENTTESTCAMERA = 283;

  private static final int LAYOUT_FRAGMENTUNITSETTINGS = 284;

  private static final int LAYOUT_FRAGMENTVALIDATEEMAILUI8 = 285;

  private static final int LAYOUT_FRAGMENTVOICEASSISTANTS = 286;

  private static final int LAYOUT_FRAGMENTWELCOMEENERGYBUNDLE = 287;

  private static final int LAYOUT_HUBTYPEITEM = 288;

  private static final int LAYOUT_INFOWINDOWLAYOUT = 289;

  private static final int LAYOUT_INFRAREDCODEITEM = 290;

  private static final int LAYOUT_ITEMADDDEVICECATEGORY = 291;

  private static final int LAYOUT_ITEMADDDEVICECATEGORYHEADER = 292;

  private static final int LAYOUT_ITEMADDDEVICEITEM = 293;

  private static final int LAYOUT_ITEMADDDEVICEITEMBUTTON = 294;

  private static final int LAYOUT_ITEMADDDEVICEITEMCHECKBOX = 295;

  private static final int LAYOUT_ITEMADDDEVICEITEMCHIMETYPE = 296;

  private static final int LAYOUT_ITEMADDDEVICEITEMDETECTEDDEVICEDETAILS = 297;

  private static final int LAYOUT_ITEMADDDEVICEITEMHEADLINE = 298;

  private static final int LAYOUT_ITEMADDDEVICEITEMIMAGE = 299;

  /**
   * 300 is the top of this range: (300 - 1) / 50 = 5 still routes to createBinding251To300.
   */
  private static final int LAYOUT_ITEMADDDEVICEITEMINLINENAVIGATION = 300;

  // Builds the binding for a layout id, checking that the root view's tag matches the layout.
  private final ViewDataBinding createBinding251To300(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Unlike the other blocks, these cases have no braces, but each ends in a return or a throw,
    // so control never runs into the next case label.
    switch (layoutId) {
      // Id 251: (251 - 1) / 50 = 5 routes here.
      case LAYOUT_FRAGMENTPINCODELISTUI8:
      if ("layout/fragment_pin_code_list_ui8_0".equals(tag)) {
        // The binding class names do not follow the layout names. For example,
        // fragment_pin_code_list_ui8 is paired with PinCodesListBinding. When editing a case, keep
        // the layout string and the class constructed together, because nothing here checks that
        // they belong to each other.
        return new PinCodesListBinding(bindingComponent, view);
      }
      // Ends case 251. Because it throws, the following case label is never reached by
      // fall-through.
      throw new IllegalArgumentException("The tag for fragment_pin_code_list_ui8 is invalid. Received: " + tag);
      // Id 252 builds PinRestrictionsBinding; id 258 builds
      // FragmentRestrictionsPinCodeUi8BindingImpl.
      case LAYOUT_FRAGMENTPINCODEMANAGEMENTUI8:
      if ("layout/fragment_pin_code_management_ui8_0".equals(tag)) {
        // This layout is named for pin code management, but it builds PinRestrictionsBinding. Line
        // 200 builds a different class, FragmentRestrictionsPinCodeUi8Binding, for the restrictions layout,
        // so the two must not be swapped.
        return new PinRestrictionsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_pin_code_management_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPINCODESUI8:
      if ("layout/fragment_pin_codes_ui8_0".equals(tag)) {
        return new FragmentPinCodesUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_pin_codes_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPINDEVICESLISTUI8:
      if ("layout/fragment_pin_devices_list_ui8_0".equals(tag)) {
        return new FragmentPinDevicesListUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_pin_devices_list_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPRESETMODES:
      if ("layout/fragment_preset_modes_0".equals(tag)) {
        return new PresetModesBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_preset_modes is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTREGISTERNOTIFICATIONSUI8:
      if ("layout/fragment_register_notifications_ui8_0".equals(tag)) {
        return new AccountNotificationsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_register_notifications_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTRESETCAMERASETTINGS:
      if ("layout/fragment_reset_camera_settings_0".equals(tag)) {
        return new ResetCameraBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_reset_camera_settings is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTRESTRICTIONSPINCODEUI8:
      if ("layout/fragment_restrictions_pin_code_ui8_0".equals(tag)) {
        return new FragmentRestrictionsPinCodeUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_restrictions_pin_code_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTRIGHTSUI8:
      if ("layout/fragment_rights_ui8_0".equals(tag)) {
        return new PrivacyRightsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_rights_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTROLLDIRECTION:
      if ("layout/fragment_roll_direction_0".equals(tag)) {
        return new FragmentRollDirectionBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_roll_direction is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTS2ENTERCODE:
      if ("layout/fragment_s2_enter_code_0".equals(tag)) {
        return new DigitEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_s2_enter_code is invalid. Received: " + tag);
      // fragment_s2_qrscan, id 262, builds BarcodeScannerBindingImpl; activity_qr_scan_ui8 (id 43)
      // builds BarcodeScannerBinding. The two share a stem but are separate classes.
      case LAYOUT_FRAGMENTS2QRSCAN:
      if ("layout/fragment_s2_qrscan_0".equals(tag)) {
        return new BarcodeScannerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_s2_qrscan is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTS2SELECTCONNECTION:
      if ("layout/fragment_s2_select_connection_0".equals(tag)) {
        return new ConnectionTypeBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_s2_select_connection is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCENECONTROLLERACTIONS:
      if ("layout/fragment_scene_controller_actions_0".equals(tag)) {
        return new FragmentSceneControllerActionsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_scene_controller_actions is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCENESUI8:
      if ("layout/fragment_scenes_ui8_0".equals(tag)) {
        return new FragmentScenesUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_scenes_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSEARCHCONTROLLERUI8:
      if ("layout/fragment_search_controller_ui8_0".equals(tag)) {
        return new SearchControllerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_search_controller_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCAMERAIPLIST:
      if ("layout/fragment_select_camera_ip_list_0".equals(tag)) {
        return new FragmentSelectCameraIpListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_camera_ip_list is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCAMERATYPE:
      if ("layout/fragment_select_camera_type_0".equals(tag)) {
        return new FragmentSelectCameraTypeBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_camera_type is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCONNECTIONTYPE:
      if ("layout/fragment_select_connection_type_0".equals(tag)) {
        return new FragmentSelectConnectionTypeBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_connection_type is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCONTROLLERUI8:
      if ("layout/fragment_select_controller_ui8_0".equals(tag)) {
        return new ControllersListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_controller_ui8 is invalid. Received: " + tag);
      // fragment_select_device_wizard_ui8, id 271, builds AddDeviceBindingImpl.
      case LAYOUT_FRAGMENTSELECTDEVICEWIZARDUI8:
      if ("layout/fragment_select_device_wizard_ui8_0".equals(tag)) {
        return new AddDeviceBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_device_wizard_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTROOMUI8:
      if ("layout/fragment_select_room_ui8_0".equals(tag)) {
        return new FragmentSelectRoomUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_room_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETFAVORITEPOSITION:
      if ("layout/fragment_set_favorite_position_0".equals(tag)) {
        return new BlindsListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_set_favorite_position is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETLIMIT:
      if ("layout/fragment_set_limit_0".equals(tag)) {
        return new FragmentSetLimitBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_set_limit is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETUPACCOUNTINFOUI8:
      if ("layout/fragment_setup_account_info_ui8_0".equals(tag)) {
        return new FragmentSetupAccountInfoUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_account_info_ui8 is invalid. Received: " + tag);
      // Id 276 builds FragmentSetupCredentialsUi8Binding, a class without the Impl suffix even
      // though it follows the Fragment…Ui8 naming.
      case LAYOUT_FRAGMENTSETUPCREDENTIALSUI8:
      if ("layout/fragment_setup_credentials_ui8_0".equals(tag)) {
        return new FragmentSetupCredentialsUi8Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_credentials_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETUPLOCATIONUI8:
      if ("layout/fragment_setup_location_ui8_0".equals(tag)) {
        return new LocationSetupSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_location_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSMSVALIDATIONUI8:
      if ("layout/fragment_sms_validation_ui8_0".equals(tag)) {
        return new RegisterManualBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sms_validation_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSNMACUI8:
      if ("layout/fragment_sn_mac_ui8_0".equals(tag)) {
        return new FragmentSnMacUi8BindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sn_mac_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSPEECHTOTEXT:
      if ("layout/fragment_speech_to_text_0".equals(tag)) {
        return new FragmentSpeechToTextBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_speech_to_text is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSTORAGECAMERASETTINGS:
      if ("layout/fragment_storage_camera_settings_0".equals(tag)) {
        return new StorageCameraSettingsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_storage_camera_settings is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTECHSUPPORT:
      if ("layout/fragment_tech_support_0".equals(tag)) {
        return new FragmentTechSupportBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_tech_support is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTESTCAMERA:
      if ("layout/fragment_test_camera_0".equals(tag)) {
        return new CameraTestFragmentBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_test_camera is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTUNITSETTINGS:
      if ("layout/fragment_unit_settings_0".equals(tag)) {
        return new FragmentUnitSettingsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unit_settings is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTVALIDATEEMAILUI8:
      if ("layout/fragment_validate_email_ui8_0".equals(tag)) {
        return new ValidateEmailBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_validate_email_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTVOICEASSISTANTS:
      if ("layout/fragment_voice_assistants_0".equals(tag)) {
        return new FragmentVoiceAssistantsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_voice_assistants is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTWELCOMEENERGYBUNDLE:
      if ("layout/fragment_welcome_energy_bundle_0".equals(tag)) {
        return new FragmentWelcomeEnergyBundleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_welcome_energy_bundle is invalid. Received: " + tag);
      // hub_type_item, id 288, builds ConnectHubItemBinding. activity_hub_types (id 33) builds
      // HubTypeBinding, so the hub-type names point the other way round.
      case LAYOUT_HUBTYPEITEM:
      if ("layout/hub_type_item_0".equals(tag)) {
        return new ConnectHubItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for hub_type_item is invalid. Received: " + tag);
      case LAYOUT_INFOWINDOWLAYOUT:
      if ("layout/info_window_layout_0".equals(tag)) {
        return new LabelBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for info_window_layout is invalid. Received: " + tag);
      case LAYOUT_INFRAREDCODEITEM:
      if ("layout/infrared_code_item_0".equals(tag)) {
        return new InfraredCodesListItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for infrared_code_item is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICECATEGORY:
      if ("layout/item_add_device_category_0".equals(tag)) {
        return new ItemAddDeviceCategoryBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_category is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICECATEGORYHEADER:
      if ("layout/item_add_device_category_header_0".equals(tag)) {
        return new ItemAddDeviceCategoryHeaderBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_category_header is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEM:
      if ("layout/item_add_device_item_0".equals(tag)) {
        return new ItemAddDeviceItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMBUTTON:
      if ("layout/item_add_device_item_button_0".equals(tag)) {
        return new DetectedDeviceItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_button is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMCHECKBOX:
      if ("layout/item_add_device_item_checkbox_0".equals(tag)) {
        return new CheckableTextBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_checkbox is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMCHIMETYPE:
      if ("layout/item_add_device_item_chime_type_0".equals(tag)) {
        return new AddDeviceRadioBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_chime_type is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMDETECTEDDEVICEDETAILS:
      if ("layout/item_add_device_item_detected_device_details_0".equals(tag)) {
        return new AddDeviceStepTemplate3Binding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_detected_device_details is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMHEADLINE:
      if ("layout/item_add_device_item_headline_0".equals(tag)) {
        return new AddDeviceTextBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_headline is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMIMAGE:
      if ("layout/item_add_device_item_image_0".equals(tag)) {
        return new ProgressImageBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_image is invalid. Received: " + tag);
      // Id 300, the last case here, builds ItemAddDeviceItemInlineNavigationBindingImpl.
      case LAYOUT_ITEMADDDEVICEITEMINLINENAVIGATION:
      if ("layout/item_add_device_item_inline_navigation_0".equals(tag)) {
        return new ItemAddDeviceItemInlineNavigationBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_inline_navigation is invalid. Received: " + tag);
    }
    // Not reached through getDataBinder, because every id 251 to 300 has a case label above.
    return null;
  }

  /*
   * Maps data-binding layout ids to generated binding classes. This part covers one block of the id
   * space, and each id is checked against the tag string that the matching layout puts on its root
   * view.
   */
  // Creates the binding for internal layout ids 301..350 after checking the root view's tag.
  private final ViewDataBinding createBinding301To350(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Handles local ids 301 to 350. Case 346 wraps the view into an array, like 115 and 120.
    switch(internalId) {
      // Id 301: (301 - 1) / 50 = 6 routes here. item_add_device_item_text builds
      // SpannedTextBinding.
      case  301: {
        if ("layout/item_add_device_item_text_0".equals(tag)) {
          return new SpannedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_item_text is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_add_device_kit_device_0".equals(tag)) {
          return new AddDeviceCategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_kit_device is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_add_device_select_ip_0".equals(tag)) {
          return new DeviceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_select_ip is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_add_device_static_category_0".equals(tag)) {
          return new AddDeviceCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_static_category is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_add_device_step_number_0".equals(tag)) {
          return new WizardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_number is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_add_device_step_template1_0".equals(tag)) {
          return new ItemAddDeviceStepTemplate1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template1 is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_add_device_step_template20_0".equals(tag)) {
          return new ItemAddDeviceStepTemplate20BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template20 is invalid. Received: " + tag);
      }
      // Id 308, template3, builds AddDeviceStepTemplate3ListBinding, while id 297 (detected device
      // details) builds AddDeviceStepTemplate3Binding.
      case  308: {
        if ("layout/item_add_device_step_template3_0".equals(tag)) {
          return new AddDeviceStepTemplate3ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template3 is invalid. Received: " + tag);
      }
      // Id 309, template30, builds SwipeRefreshListBinding. Its tag must not be confused with case
      // 308's, which lacks the trailing 0 before "_0".
      case  309: {
        if ("layout/item_add_device_step_template30_0".equals(tag)) {
          return new SwipeRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template30 is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_add_device_step_template30_item_wifi_0".equals(tag)) {
          return new AddDeviceCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template30_item_wifi is invalid. Received: " + tag);
      }
      // Id 311, template3_dropdown, comes after the template30 entries because of character order,
      // and builds ItemAddDeviceStepTemplate3DropdownBindingImpl.
      case  311: {
        if ("layout/item_add_device_step_template3_dropdown_0".equals(tag)) {
          return new ItemAddDeviceStepTemplate3DropdownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template3_dropdown is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_add_device_step_template40_0".equals(tag)) {
          return new ItemAddDeviceStepTemplate40BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template40 is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_add_device_step_template5_0".equals(tag)) {
          return new DeviceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template5 is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/item_add_device_step_template55_0".equals(tag)) {
          return new RecyclerViewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template55 is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_add_device_step_template60_0".equals(tag)) {
          return new IpSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template60 is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_add_device_step_template7_0".equals(tag)) {
          return new WizardTemplateStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template7 is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_add_device_step_template703_0".equals(tag)) {
          return new WifiPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template703 is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_add_device_step_template9_0".equals(tag)) {
          return new ItemAddDeviceStepTemplate9BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template9 is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_add_device_step_template9_scanner_0".equals(tag)) {
          return new ItemAddDeviceStepTemplate9ScannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template9_scanner is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_ble_discovered_controller_0".equals(tag)) {
          return new TitleDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_discovered_controller is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_camera_ip_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_ip is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_camera_type_0".equals(tag)) {
          return new KitDeviceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_type is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/item_device_button_control_0".equals(tag)) {
          return new ItemDeviceButtonControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_button_control is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_device_label_control_0".equals(tag)) {
          return new ValueTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_label_control is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_device_line_break_control_0".equals(tag)) {
          return new ItemDeviceLineBreakControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_line_break_control is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_device_switch_control_0".equals(tag)) {
          return new ItemDeviceSwitchControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_switch_control is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_device_variable_control_0".equals(tag)) {
          return new TextValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_variable_control is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_network_access_point_selection_0".equals(tag)) {
          return new NetworkSelectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_access_point_selection is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_network_error_0".equals(tag)) {
          return new NetworkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_error is invalid. Received: " + tag);
      }
      // Id 330 builds NetworkSettingsItemBindingImpl; id 331, next, builds
      // NetworkSettingsItemBinding. Adjacent cases and shared stems make a swap easy to miss.
      case  330: {
        if ("layout/item_network_header_0".equals(tag)) {
          return new NetworkSettingsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_header is invalid. Received: " + tag);
      }
      // item_network_label, id 331, builds the non-Impl NetworkSettingsItemBinding.
      case  331: {
        if ("layout/item_network_label_0".equals(tag)) {
          return new NetworkSettingsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_label is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_network_setting_0".equals(tag)) {
          return new RedirectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_setting is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_network_space_0".equals(tag)) {
          return new IncludedViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_space is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/item_network_switch_0".equals(tag)) {
          return new ItemNetworkSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_switch is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/item_network_wifi_setting_0".equals(tag)) {
          return new WifiNetworkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_wifi_setting is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/item_search_device_0".equals(tag)) {
          return new SmartStartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
      }
      // Id 337: (337 - 1) / 50 = 6 routes here, and item_timeline builds ItemTimelineBindingImpl.
      case  337: {
        if ("layout/item_timeline_0".equals(tag)) {
          return new ItemTimelineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/item_wifi_point_0".equals(tag)) {
          return new ItemWifiPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi_point is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/layout_back_title_bar_0".equals(tag)) {
          return new ActionTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_back_title_bar is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/layout_device_status_0".equals(tag)) {
          return new ControllerStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_status is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/layout_room_item_of_device_0".equals(tag)) {
          return new LayoutRoomItemOfDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_item_of_device is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/layout_scenes_legend_0".equals(tag)) {
          return new SceneStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_scenes_legend is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/layout_week_days_0".equals(tag)) {
          return new LayoutWeekDaysBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_week_days is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/leave_virtual_device_editing_dialog_fragment_0".equals(tag)) {
          return new VirtualDeviceCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for leave_virtual_device_editing_dialog_fragment is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/line_item_layout_uipro_0".equals(tag)) {
          return new SingleViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for line_item_layout_uipro is invalid. Received: " + tag);
      }
      // Id 346 equals LAYOUT_LOADING_LAYOUT, used by the View[] overload.
      case  346: {
        if ("layout/loading_layout_0".equals(tag)) {
          // The single view goes in a one-element array, so FrameContainerBinding is always built
          // from an array, from either overload.
          return new FrameContainerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/local_mode_alert_view_0".equals(tag)) {
          return new IconTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_mode_alert_view is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/lua_script_item_0".equals(tag)) {
          return new LuaScriptItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lua_script_item is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/manual_code_fragment_0".equals(tag)) {
          return new SmartStartManualBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manual_code_fragment is invalid. Received: " + tag);
      }
      // Id 350, the last case here (349 / 50 = 6), builds IndicatorBinding.
      case  350: {
        if ("layout/manual_code_indicator_item_0".equals(tag)) {
          return new IndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manual_code_indicator_item is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because ids 301 to 350 all have cases.
    return null;
  }

  /*
   * This mapper turns a layout id and the tag of an inflated root view into a concrete
   * ViewDataBinding. This method covers one contiguous block of ids; the class name alone does not
   * show the other blocks.
   */
  // Creates the binding for layout ids 351 to 400 after checking the root view's tag.
  private final ViewDataBinding createBinding351To400(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Handles local ids 351 to 400; each case accepts one tag.
    switch (layoutId) {
      // Id 351: (351 - 1) / 50 = 7 routes here. manual_code_layout builds CodeEntryBinding.
      case 351: {
        if ("layout/manual_code_layout_0".equals(tag)) {
          return new CodeEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_code_layout is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/menu_title_bar_0".equals(tag)) {
          // Many binding class names do not follow the layout names. The mapping that matters is
          // the tag string, not the class name, so do not rename a case to "match" without
          // checking the class it builds.
          return new MenuTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_title_bar is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/monitoring_alarm_sent_popup_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for monitoring_alarm_sent_popup is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/more_devices_button_item_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_devices_button_item is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/more_devices_content_item_0".equals(tag)) {
          return new SmartStartMoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_devices_content_item is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/more_devices_fragment_0".equals(tag)) {
          return new MoreDevicesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_devices_fragment is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/more_devices_header_item_0".equals(tag)) {
          return new MoreDevicesHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_devices_header_item is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/more_options_dialog_fragment_0".equals(tag)) {
          return new MoreOptionsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_options_dialog_fragment is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/my_account_fragment_ui8_0".equals(tag)) {
          return new MyAccountFragmentUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_fragment_ui8 is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/navigation_more_activity_0".equals(tag)) {
          return new NavigationMoreActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_more_activity is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/navigation_more_horizontal_item_0".equals(tag)) {
          return new NavigationMoreHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_more_horizontal_item is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/navigation_more_vertical_item_0".equals(tag)) {
          return new NavigationMoreVerticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_more_vertical_item is invalid. Received: " + tag);
      }
      // new_virtual_device_activity, id 363, builds NewVirtualDeviceBinding;
      // add_virtual_device_activity (id 64) builds AddVirtualDeviceActivityBindingImpl.
      case 363: {
        if ("layout/new_virtual_device_activity_0".equals(tag)) {
          return new NewVirtualDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_virtual_device_activity is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/no_voice_assistants_dialog_frament_0".equals(tag)) {
          return new ClosableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_voice_assistants_dialog_frament is invalid. Received: " + tag);
      }
      // parameter_action_view, id 365, builds ButtonBinding.
      case 365: {
        if ("layout/parameter_action_view_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_action_view is invalid. Received: " + tag);
      }
      // Ids 366 to 375 are the parameter_* layouts. Each builds a class whose name differs from
      // the layout, such as id 366, parameter_boolean_view, building ZwaveSettingsSwitchBinding.
      case 366: {
        if ("layout/parameter_boolean_view_0".equals(tag)) {
          return new ZwaveSettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_boolean_view is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/parameter_check_box_item_0".equals(tag)) {
          return new ZWaveToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_check_box_item is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/parameter_checkbox_group_view_0".equals(tag)) {
          // ItemsListBinding and ParameterRadioButtonViewBindingImpl (case 372) are different classes for two
          // different layouts. Swapping them would still compile but would bind the wrong view
          // structure.
          return new ItemsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_checkbox_group_view is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/parameter_data_size_item_0".equals(tag)) {
          return new ParameterDataSizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_data_size_item is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/parameter_input_box_view_0".equals(tag)) {
          return new ZwaveEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_input_box_view is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/parameter_radio_button_item_0".equals(tag)) {
          return new RadioSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_radio_button_item is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/parameter_radio_button_view_0".equals(tag)) {
          return new ParameterRadioButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_radio_button_view is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/parameter_rgb_view_0".equals(tag)) {
          return new GradientItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_rgb_view is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/parameter_scalable_view_0".equals(tag)) {
          return new ParameterScalableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_scalable_view is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/parameter_slider_view_0".equals(tag)) {
          return new SeekBarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_slider_view is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/password_error_view_ui8_0".equals(tag)) {
          return new PasswordStrengthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_error_view_ui8 is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/permission_level_details_fragment_0".equals(tag)) {
          return new ScrollTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_level_details_fragment is invalid. Received: " + tag);
      }
      // Id 378 builds CheckBoxBinding.
      case 378: {
        if ("layout/pin_code_management_center_item_device_check_0".equals(tag)) {
          return new CheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_code_management_center_item_device_check is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/pin_codes_item_ui8_0".equals(tag)) {
          return new PinCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_codes_item_ui8 is invalid. Received: " + tag);
      }
      // The tag literal keeps the double underscore of the layout name; with a single underscore
      // the root tag would not match and this case would throw.
      case 380: {
        if ("layout/pin_management__device_header_ui8_0".equals(tag)) {
          return new PinDeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_management__device_header_ui8 is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/pin_management_device_pin_child_ui8_0".equals(tag)) {
          return new PinManagementDevicePinChildUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_management_device_pin_child_ui8 is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/plugin_details_item_0".equals(tag)) {
          return new PluginDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plugin_details_item is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/plugin_details_item_dynamic_0".equals(tag)) {
          return new PluginDetailsItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plugin_details_item_dynamic is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/preset_modes_dialog_fragment_0".equals(tag)) {
          return new ModesDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preset_modes_dialog_fragment is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/preset_modes_dialog_item_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preset_modes_dialog_item is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/restrictions_header_item_ui8_0".equals(tag)) {
          return new RestrictionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for restrictions_header_item_ui8 is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/restrictions_pin_code_item_ui8_0".equals(tag)) {
          return new PinCodeRestrictionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for restrictions_pin_code_item_ui8 is invalid. Received: " + tag);
      }
      // scan_fragment, id 388, builds SmartStartScanBinding; scancode_fragment, id 389, builds
      // CameraPreviewBinding. The names differ by one word.
      case 388: {
        if ("layout/scan_fragment_0".equals(tag)) {
          return new SmartStartScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_fragment is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/scancode_fragment_0".equals(tag)) {
          return new CameraPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scancode_fragment is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/scene_activation_event_item_0".equals(tag)) {
          return new ActivationDeviceEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_activation_event_item is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/scene_activation_fragment_0".equals(tag)) {
          return new ActivationDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_activation_fragment is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/scene_activation_group_fragment_0".equals(tag)) {
          return new SceneActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_activation_group_fragment is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/scene_broadlink_code_item_0".equals(tag)) {
          return new BroadlinkCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_broadlink_code_item is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/scene_controller_action_layout_0".equals(tag)) {
          return new SceneControllerActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_controller_action_layout is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/scene_details_action_item_0".equals(tag)) {
          return new SceneDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_details_action_item is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/scene_details_activation_item_0".equals(tag)) {
          return new SceneRedirectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_details_activation_item is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/scene_details_delay_item_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_details_delay_item is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/scene_details_fragment_0".equals(tag)) {
          return new SceneDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_details_fragment is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/scene_device_action_fragment_0".equals(tag)) {
          // Cases 355 and 356 map the item and the fragment of the same screen to
          // SmartStartMoreItemBinding and MoreDevicesFragmentBindingImpl. The tag is what keeps them
          // apart, since both share the "more_devices" prefix.
          return new DelayActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_action_fragment is invalid. Received: " + tag);
      }
      // Id 400, the last case here (399 / 50 = 7), builds SceneDeviceItemBinding for
      // scene_device_selection_check_item.
      case 400: {
        if ("layout/scene_device_selection_check_item_0".equals(tag)) {
          // The horizontal and vertical items use NavigationMoreHorizontalItemBindingImpl and
          // NavigationMoreVerticalItemBindingImpl.
          return new SceneDeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_selection_check_item is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because ids 351 to 400 all have cases.
    return null;
  }

  /**
   * Handles local ids 401 to 450. The switch key is named localizedLayoutId, and the tag arrives
   * as object.
   */
  private final ViewDataBinding createBinding401To450(DataBindingComponent component, View view,
      int localizedLayoutId, Object object) {
    // Every class built in this block is written with its full package-qualified name rather than
    // an import; the result is the same class.
    switch (localizedLayoutId) {
      // Id 401: (401 - 1) / 50 = 8 routes here. scene_device_selection_fragment builds
      // DeviceFilterBinding.
      case  401: {
        if ("layout/scene_device_selection_fragment_0".equals(object)) {
          return new com.prilenia.databinding.DeviceFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_selection_fragment is invalid. Received: " + object);
      }
      case  402: {
        if ("layout/scene_device_selection_redirect_item_0".equals(object)) {
          // Class names here do not always follow the layout names; scene_drop_down_item, below,
          // maps to DetailsTextBinding. Always go by this table, not by the name, when
          // finding which binding a layout yields.
          return new com.prilenia.databinding.SceneDeviceSelectionRedirectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_selection_redirect_item is invalid. Received: " + object);
      }
      // Id 403 builds DetailsTextBinding for scene_drop_down_item.
      case  403: {
        if ("layout/scene_drop_down_item_0".equals(object)) {
          return new com.prilenia.databinding.DetailsTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_drop_down_item is invalid. Received: " + object);
      }
      case  404: {
        if ("layout/scene_event_type_selection_fragment_0".equals(object)) {
          return new com.prilenia.databinding.EventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_event_type_selection_fragment is invalid. Received: " + object);
      }
      case  405: {
        if ("layout/scene_help_header_ui8_0".equals(object)) {
          return new com.prilenia.databinding.LegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_help_header_ui8 is invalid. Received: " + object);
      }
      case  406: {
        if ("layout/scene_house_mode_action_fragment_0".equals(object)) {
          return new com.prilenia.databinding.SceneHouseModeActionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_house_mode_action_fragment is invalid. Received: " + object);
      }
      case  407: {
        if ("layout/scene_http_request_action_fragment_0".equals(object)) {
          return new com.prilenia.databinding.HttpRequestEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_action_fragment is invalid. Received: " + object);
      }
      // scene_http_request_authentication_fragment, id 408, builds AuthenticationBindingImpl.
      case  408: {
        if ("layout/scene_http_request_authentication_fragment_0".equals(object)) {
          return new com.prilenia.databinding.AuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_authentication_fragment is invalid. Received: " + object);
      }
      case  409: {
        if ("layout/scene_http_request_header_fragment_0".equals(object)) {
          return new com.prilenia.databinding.SceneHttpRequestHeaderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_header_fragment is invalid. Received: " + object);
      }
      case  410: {
        if ("layout/scene_http_request_header_item_0".equals(object)) {
          return new com.prilenia.databinding.SceneHttpRequestHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_header_item is invalid. Received: " + object);
      }
      case  411: {
        if ("layout/scene_http_request_method_fragment_0".equals(object)) {
          return new com.prilenia.databinding.MethodFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_method_fragment is invalid. Received: " + object);
      }
      case  412: {
        if ("layout/scene_list_item_ui8_0".equals(object)) {
          // SceneListItemUi8BindingImpl here and SceneOfDeviceListItemUi8BindingImpl at 416 are
          // separate classes for separate layouts; swapping them would bind a
          // view against the wrong field set.
          return new com.prilenia.databinding.SceneListItemUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_list_item_ui8 is invalid. Received: " + object);
      }
      case  413: {
        if ("layout/scene_loading_icon_0".equals(object)) {
          return new com.prilenia.databinding.LoadingArrowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_loading_icon is invalid. Received: " + object);
      }
      case  414: {
        if ("layout/scene_lua_script_action_fragment_0".equals(object)) {
          return new com.prilenia.databinding.LuaActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_lua_script_action_fragment is invalid. Received: " + object);
      }
      case  415: {
        if ("layout/scene_lua_script_action_item_0".equals(object)) {
          return new com.prilenia.databinding.LuaScriptActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_lua_script_action_item is invalid. Received: " + object);
      }
      case  416: {
        if ("layout/scene_of_device_list_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SceneOfDeviceListItemUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_of_device_list_item_ui8 is invalid. Received: " + object);
      }
      case  417: {
        if ("layout/scene_select_broadlink_code_fragment_0".equals(object)) {
          return new com.prilenia.databinding.BroadlinkCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_select_broadlink_code_fragment is invalid. Received: " + object);
      }
      case  418: {
        if ("layout/scene_select_user_fragment_0".equals(object)) {
          return new com.prilenia.databinding.SceneUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_select_user_fragment is invalid. Received: " + object);
      }
      case  419: {
        if ("layout/scene_select_user_item_0".equals(object)) {
          return new com.prilenia.databinding.ControlSwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_select_user_item is invalid. Received: " + object);
      }
      case  420: {
        if ("layout/scene_selection_dialog_fragment_0".equals(object)) {
          return new com.prilenia.databinding.ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_selection_dialog_fragment is invalid. Received: " + object);
      }
      case  421: {
        if ("layout/scene_voi_device_layout_0".equals(object)) {
          return new com.prilenia.databinding.VoiDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_voi_device_layout is invalid. Received: " + object);
      }
      // scenes_title_list_item_ui8, id 422, builds SceneListItemBinding, while id 412 builds
      // SceneListItemUi8BindingImpl and id 186 builds SceneListItemBindingImpl.
      case  422: {
        if ("layout/scenes_title_list_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SceneListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scenes_title_list_item_ui8 is invalid. Received: " + object);
      }
      case  423: {
        if ("layout/schedule_day_time_layout_0".equals(object)) {
          // schedule_day_time_layout and schedule_interval_fragment (425) return different
          // classes, ScheduleActivationBinding and ScheduleIntervalFragmentBindingImpl; keep each
          // id paired with its own class.
          return new com.prilenia.databinding.ScheduleActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_day_time_layout is invalid. Received: " + object);
      }
      case  424: {
        if ("layout/schedule_fragment_0".equals(object)) {
          return new com.prilenia.databinding.ActivationScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_fragment is invalid. Received: " + object);
      }
      case  425: {
        if ("layout/schedule_interval_fragment_0".equals(object)) {
          return new com.prilenia.databinding.ScheduleIntervalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_interval_fragment is invalid. Received: " + object);
      }
      case  426: {
        if ("layout/schedule_monthly_fragment_0".equals(object)) {
          return new com.prilenia.databinding.ScheduleMonthlyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_monthly_fragment is invalid. Received: " + object);
      }
      // Id 427, schedule_once_fragment, builds ScheduleActivationBindingImpl; id 423 builds
      // ScheduleActivationBinding. Same stem, separate classes.
      case  427: {
        if ("layout/schedule_once_fragment_0".equals(object)) {
          return new com.prilenia.databinding.ScheduleActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_once_fragment is invalid. Received: " + object);
      }
      case  428: {
        if ("layout/schedule_weekly_fragment_0".equals(object)) {
          return new com.prilenia.databinding.WeekDaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_weekly_fragment is invalid. Received: " + object);
      }
      case  429: {
        if ("layout/search_controller_list_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SearchControllerListUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_controller_list_ui8 is invalid. Received: " + object);
      }
      case  430: {
        if ("layout/search_controller_list_ui8_header_0".equals(object)) {
          return new com.prilenia.databinding.ControllersFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_controller_list_ui8_header is invalid. Received: " + object);
      }
      case  431: {
        if ("layout/search_controller_no_controller_ui8_0".equals(object)) {
          return new com.prilenia.databinding.ControllerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_controller_no_controller_ui8 is invalid. Received: " + object);
      }
      case  432: {
        if ("layout/search_controller_searching_ui8_0".equals(object)) {
          return new com.prilenia.databinding.AccountProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_controller_searching_ui8 is invalid. Received: " + object);
      }
      case  433: {
        if ("layout/search_device_layout_0".equals(object)) {
          return new com.prilenia.databinding.DevicesResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_device_layout is invalid. Received: " + object);
      }
      case  434: {
        if ("layout/search_header_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_header_ui8 is invalid. Received: " + object);
      }
      case  435: {
        if ("layout/search_location_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.LocationSetupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_location_item_ui8 is invalid. Received: " + object);
      }
      case  436: {
        if ("layout/search_location_layout_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SearchLocationLayoutUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_location_layout_ui8 is invalid. Received: " + object);
      }
      case  437: {
        if ("layout/section_restriction_daily_type_ui8_0".equals(object)) {
          // The three pin-code layouts 437, 438 and 439 map to SectionRestrictionDailyTypeUi8BindingImpl,
          // SectionRestrictionWeeklyTypeUi8BindingImpl and SectionTitleAddNewPinCodeBindingImpl
          // in id order; inserting a layout between them means renumbering both the ids and the
          // tag checks, not just one.
          return new com.prilenia.databinding.SectionRestrictionDailyTypeUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_restriction_daily_type_ui8 is invalid. Received: " + object);
      }
      case  438: {
        if ("layout/section_restriction_weekly_type_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SectionRestrictionWeeklyTypeUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_restriction_weekly_type_ui8 is invalid. Received: " + object);
      }
      case  439: {
        if ("layout/section_title_add_new_pin_code_0".equals(object)) {
          return new com.prilenia.databinding.SectionTitleAddNewPinCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_title_add_new_pin_code is invalid. Received: " + object);
      }
      case  440: {
        if ("layout/select_billing_plan_footer_ui8_0".equals(object)) {
          return new com.prilenia.databinding.BillingSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_billing_plan_footer_ui8 is invalid. Received: " + object);
      }
      case  441: {
        if ("layout/select_billing_plan_list_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.BillingPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_billing_plan_list_item_ui8 is invalid. Received: " + object);
      }
      // Id 442 builds ControllerTypeItemBinding; id 100 builds ControllerTypeItemBindingImpl.
      case  442: {
        if ("layout/select_controller_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.ControllerTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_controller_item_ui8 is invalid. Received: " + object);
      }
      case  443: {
        if ("layout/select_controller_list_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SelectControllerListItemUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_controller_list_item_ui8 is invalid. Received: " + object);
      }
      case  444: {
        if ("layout/select_dashboard_activity_0".equals(object)) {
          return new com.prilenia.databinding.DrawerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dashboard_activity is invalid. Received: " + object);
      }
      // Id 445 builds CustomDashboardBinding; id 107 builds CustomDashboardBindingImpl.
      case  445: {
        if ("layout/select_dashboard_fragment_0".equals(object)) {
          return new com.prilenia.databinding.CustomDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dashboard_fragment is invalid. Received: " + object);
      }
      case  446: {
        if ("layout/select_dashboard_item_0".equals(object)) {
          return new com.prilenia.databinding.SeparatorSelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dashboard_item is invalid. Received: " + object);
      }
      case  447: {
        if ("layout/select_house_mode_action_item_0".equals(object)) {
          return new com.prilenia.databinding.HouseModeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_house_mode_action_item is invalid. Received: " + object);
      }
      case  448: {
        if ("layout/select_house_mode_item_0".equals(object)) {
          return new com.prilenia.databinding.SingleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_house_mode_item is invalid. Received: " + object);
      }
      case  449: {
        if ("layout/select_house_modes_fragment_0".equals(object)) {
          return new com.prilenia.databinding.SimpleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_house_modes_fragment is invalid. Received: " + object);
      }
      // Id 450, the last case here (449 / 50 = 8), builds NameDescriptionBinding.
      case  450: {
        if ("layout/select_name_fragment_0".equals(object)) {
          return new com.prilenia.databinding.NameDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_name_fragment is invalid. Received: " + object);
      }
    }
    // Not reached through getDataBinder, because ids 401 to 450 all have cases.
    return null;
  }

  /**
   * Used only by the View[] overload. It must equal the layoutCodes value for
   * dashboard_device_item_layout, 115, or that overload returns null for this layout.
   */
  private static final int LAYOUT_DASHBOARDDEVICEITEMLAYOUT = 115;
  /**
   * Must equal 120, the layoutCodes value for dashboard_scene_item_layout.
   */
  private static final int LAYOUT_DASHBOARDSCENEITEMLAYOUT = 120;
  /**
   * Must equal 346, the layoutCodes value for loading_layout.
   */
  private static final int LAYOUT_LOADING_LAYOUT = 346;
  /**
   * Handles local ids 451 to 498. Ids 499 and 500 would also route here ((499 - 1) / 50 = 9) but
   * have no cases, so they would return null.
   */
  private final ViewDataBinding createBinding451To498(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case returns or throws.
    switch(layoutId) {
        // Id 451: (451 - 1) / 50 = 9 routes here. select_password_fragment builds
        // PasswordFieldBinding.
        case 451 :{
          if ("layout/select_password_fragment_0".equals(tag)) {
            return new PasswordFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_password_fragment is invalid. Received: " + tag);
        }
        case 452 :{
          if ("layout/select_pin_code_fragment_0".equals(tag)) {
            return new PasswordInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_pin_code_fragment is invalid. Received: " + tag);
        }
        // select_relation_type_fragment, id 453, builds RecyclerListBindingImpl.
        case 453 :{
          if ("layout/select_relation_type_fragment_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_relation_type_fragment is invalid. Received: " + tag);
        }
        case 454 :{
          if ("layout/select_relation_type_item_0".equals(tag)) {
            return new SceneDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_relation_type_item is invalid. Received: " + tag);
        }
        case 455 :{
          if ("layout/select_room_fragment_0".equals(tag)) {
            return new LoadingRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_room_fragment is invalid. Received: " + tag);
        }
        case 456 :{
          if ("layout/select_room_header_list_item_ui8_0".equals(tag)) {
            return new RoomSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_room_header_list_item_ui8 is invalid. Received: " + tag);
        }
        case 457 :{
          if ("layout/select_room_item_0".equals(tag)) {
            return new RadioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_room_item is invalid. Received: " + tag);
        }
        case 458 :{
          if ("layout/select_room_list_item_ui8_0".equals(tag)) {
            return new RoomSelectRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_room_list_item_ui8 is invalid. Received: " + tag);
        }
        case 459 :{
          if ("layout/select_sound_item_0".equals(tag)) {
            return new SoundSettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_sound_item is invalid. Received: " + tag);
        }
        case 460 :{
          if ("layout/select_voi_account_dialog_fragment_0".equals(tag)) {
            return new SelectVoiAccountDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_voi_account_dialog_fragment is invalid. Received: " + tag);
        }
        case 461 :{
          if ("layout/selection_dialog_fragment_0".equals(tag)) {
            return new DialogContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for selection_dialog_fragment is invalid. Received: " + tag);
        }
        case 462 :{
          if ("layout/services_item_0".equals(tag)) {
            return new CountTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for services_item is invalid. Received: " + tag);
        }
        // Id 463: (463 - 1) / 50 = 9 routes here, and settings_activity builds
        // SettingsActivityBindingImpl.
        case 463 :{
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case 464 :{
          if ("layout/settings_button_item_0".equals(tag)) {
            return new SettingsButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_button_item is invalid. Received: " + tag);
        }
        case 465 :{
          if ("layout/settings_header_item_0".equals(tag)) {
            return new SettingsHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_header_item is invalid. Received: " + tag);
        }
        case 466 :{
          if ("layout/settings_logout_item_0".equals(tag)) {
            return new SettingsLogoutItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_logout_item is invalid. Received: " + tag);
        }
        case 467 :{
          if ("layout/settings_row_item_0".equals(tag)) {
            return new SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_row_item is invalid. Received: " + tag);
        }
        // setup_device_fragment, id 468, builds DeviceNameSetupBinding; activity_setup_device (id
        // 53) builds SetupDeviceBindingImpl.
        case 468 :{
          if ("layout/setup_device_fragment_0".equals(tag)) {
            return new DeviceNameSetupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setup_device_fragment is invalid. Received: " + tag);
        }
        case 469 :{
          if ("layout/smart_start_activity_0".equals(tag)) {
            return new ConstraintLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for smart_start_activity is invalid. Received: " + tag);
        }
        case 470 :{
          if ("layout/smart_start_device_details_activity_0".equals(tag)) {
            return new SmartStartDeviceDetailsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for smart_start_device_details_activity is invalid. Received: " + tag);
        }
        case 471 :{
          if ("layout/smart_start_device_item_0".equals(tag)) {
            return new SmartStartDeviceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for smart_start_device_item is invalid. Received: " + tag);
        }
        case 472 :{
          if ("layout/smart_start_list_activity_0".equals(tag)) {
            return new DrawerToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for smart_start_list_activity is invalid. Received: " + tag);
        }
        case 473 :{
          if ("layout/smart_start_list_fragment_0".equals(tag)) {
            return new SmartStartListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for smart_start_list_fragment is invalid. Received: " + tag);
        }
        case 474 :{
          if ("layout/stripe_card_list_item_0".equals(tag)) {
            return new BillingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stripe_card_list_item is invalid. Received: " + tag);
        }
        case 475 :{
          if ("layout/tab_selection_restriction_type_ui8_0".equals(tag)) {
            return new TabSelectionRestrictionTypeUi8BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_selection_restriction_type_ui8 is invalid. Received: " + tag);
        }
        case 476 :{
          if ("layout/thermostat_energy_management_activity_0".equals(tag)) {
            return new ThermostatEnergyManagementActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for thermostat_energy_management_activity is invalid. Received: " + tag);
        }
        case 477 :{
          if ("layout/timezone_item_0".equals(tag)) {
            return new ClickableLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for timezone_item is invalid. Received: " + tag);
        }
        case 478 :{
          if ("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
        case 479 :{
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        // ui8_register_bottom_button, id 480, builds BottomButtonBinding.
        case 480 :{
          if ("layout/ui8_register_bottom_button_0".equals(tag)) {
            return new BottomButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui8_register_bottom_button is invalid. Received: " + tag);
        }
        case 481 :{
          if ("layout/unit_guest_invite_0".equals(tag)) {
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unit_guest_invite is invalid. Received: " + tag);
        }
        case 482 :{
          if ("layout/user_types_list_fragment_0".equals(tag)) {
            return new UserTypeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_types_list_fragment is invalid. Received: " + tag);
        }
        case 483 :{
          if ("layout/user_types_list_item_0".equals(tag)) {
            return new UserTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_types_list_item is invalid. Received: " + tag);
        }
        case 484 :{
          if ("layout/users_list_fragment_0".equals(tag)) {
            return new UserListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for users_list_fragment is invalid. Received: " + tag);
        }
        case 485 :{
          if ("layout/users_list_header_view_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for users_list_header_view is invalid. Received: " + tag);
        }
        case 486 :{
          if ("layout/users_list_item_0".equals(tag)) {
            return new UserListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for users_list_item is invalid. Received: " + tag);
        }
        case 487 :{
          if ("layout/video_link_list_item_ui8_0".equals(tag)) {
            return new VideoTutorialItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_link_list_item_ui8 is invalid. Received: " + tag);
        }
        case 488 :{
          if ("layout/view_by_bar_0".equals(tag)) {
            return new RoomListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_by_bar is invalid. Received: " + tag);
        }
        case 489 :{
          if ("layout/virtual_device_setup_activity_0".equals(tag)) {
            return new VirtualDeviceSetupActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for virtual_device_setup_activity is invalid. Received: " + tag);
        }
        case 490 :{
          if ("layout/voi_chat_inbox_item_0".equals(tag)) {
            return new VoiceChatItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voi_chat_inbox_item is invalid. Received: " + tag);
        }
        case 491 :{
          if ("layout/voi_chat_outbox_item_0".equals(tag)) {
            return new VoiChatOutboxItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voi_chat_outbox_item is invalid. Received: " + tag);
        }
        case 492 :{
          if ("layout/voice_assistant_list_item_0".equals(tag)) {
            return new VoiceAssistantListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_assistant_list_item is invalid. Received: " + tag);
        }
        case 493 :{
          if ("layout/volume_control_0".equals(tag)) {
            return new VolumeControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for volume_control is invalid. Received: " + tag);
        }
        case 494 :{
          if ("layout/wiz_lighting_mood_item_ui8_0".equals(tag)) {
            return new MoodItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wiz_lighting_mood_item_ui8 is invalid. Received: " + tag);
        }
        case 495 :{
          if ("layout/zwave_network_setting_detail_item_0".equals(tag)) {
            return new ItemTitleDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_network_setting_detail_item is invalid. Received: " + tag);
        }
        case 496 :{
          if ("layout/zwave_network_settings_activity_0".equals(tag)) {
            return new ZwaveNetworkSettingsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_network_settings_activity is invalid. Received: " + tag);
        }
        case 497 :{
          if ("layout/zwave_network_settings_fragment_0".equals(tag)) {
            return new ZwaveResetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_network_settings_fragment is invalid. Received: " + tag);
        }
        // Id 498 is the last local id stored in layoutCodes: (498 - 1) / 50 = 9.
        case 498 :{
          if ("layout/zwave_parameter_item_0".equals(tag)) {
            return new ZwaveSettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_parameter_item is invalid. Received: " + tag);
        }
    }
    // Reached only for an id from 451 to 500 with no case, which means 499 or 500. layoutCodes
    // stores neither value.
    return null;
  }

  /**
   * Returns the other mappers whose layouts and variables this mapper does not cover. The list is
   * new on every call, so callers can change it without touching this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Adds the base-adapters mapper from the androidx data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the binding-collection-adapter library's core mapper. Its class is also named
    // DataBinderMapperImpl, so the package-qualified name is needed.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    // Adds the same library's recyclerview mapper. All three are created fresh for each call.
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable id into its name through VariableNameMap. The first call loads that holder
   * class and runs its static block.
   */
  @Override
  public String convertBrIdToString(int variableId) {
    // SparseArray.get returns null for an id not in the table, so ids outside 0 to 34 give null
    // rather than an exception.
    return VariableNameMap.variableIdToName.get(variableId);
  }

  /**
   * Single-view path, used for almost every layout. It returns null for a layout id that
   * layoutCodes does not hold, so another mapper can try it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Turns the caller's layout id into the local id 1 to 498. An unknown layout id gives 0 from
    // SparseIntArray.get.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // A local id of 0 skips the tag check and the dispatch, and the method returns null.
    if (localizedLayoutId > 0) {
      // The root tag decides which class is built. Cases 179 and 212 accept two tags, one for the
      // default folder and one for landscape.
      Object tag = view.getTag();
      // A null tag fails here before dispatch, so the createBinding methods never see null.
      if(tag == null) {
        // A RuntimeException, not the IllegalArgumentException that a wrong but present tag
        // causes, so a caller can tell a missing tag from a mismatched one.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, each handled by its own method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers local ids 1 to 50: id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0.
        case 0:
          return createBinding1To50(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 1 covers ids 51 to 100: 50 / 50 = 1 through 99 / 50 = 1.
        case 1:
          return createBinding51To100(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 2 covers ids 101 to 150; for example, id 115 gives 114 / 50 = 2.
        case 2:
          return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 3 covers ids 151 to 200; for example, id 179 gives 178 / 50 = 3.
        case 3:
          return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 4 covers ids 201 to 250; for example, id 212 gives 211 / 50 = 4.
        case 4:
          return createBinding201To250(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 5 covers ids 251 to 300; for example, id 262 gives 261 / 50 = 5.
        case 5:
          return createBinding251To300(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 6 covers ids 301 to 350; for example, id 346 gives 345 / 50 = 6.
        case 6:
          return createBinding301To350(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 7 covers ids 351 to 400; for example, id 380 gives 379 / 50 = 7.
        case 7:
          return createBinding351To400(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 8 covers ids 401 to 450; for example, id 445 gives 444 / 50 = 8.
        case 8:
          return createBinding401To450(bindingComponent, view, localizedLayoutId, tag);
        // Quotient 9 covers ids 451 to 500, but layoutCodes stops at 498. A new layout at 501
        // would give quotient 10, which has no case and falls to the null below.
        case 9:
          return createBinding451To498(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown, or when the quotient has no case; with the stored ids
    // 1 to 498 the quotient is always 0 to 9.
    return null;
  }

  /**
   * Multi-view path. Only three layouts, local ids 115, 120 and 346, have a case here; any other
   * known layout returns null from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout-id-to-local-id step as the single-view overload; an unknown layout gives 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only a positive local id goes on to the tag check.
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not checked
      // here.
      Object tag = views[0].getTag();
      // A missing tag on views[0] throws, just as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id directly, with no block division, because only three ids are
      // handled.
      switch(localizedLayoutId) {
        // Id 115. The whole array goes to the constructor, where the single-view path passes a
        // one-element array.
        case  LAYOUT_DASHBOARDDEVICEITEMLAYOUT: {
          if ("layout/dashboard_device_item_layout_0".equals(tag)) {
            return new DeviceSectionItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for dashboard_device_item_layout is invalid. Received: " + tag);
        }
        // Id 120 is matched by its own constant; a mismatched tag throws.
        case  LAYOUT_DASHBOARDSCENEITEMLAYOUT: {
          if ("layout/dashboard_scene_item_layout_0".equals(tag)) {
            return new DashboardSceneItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for dashboard_scene_item_layout is invalid. Received: " + tag);
        }
        // Id 346 is matched by LAYOUT_LOADING_LAYOUT; a mismatched tag throws.
        case  LAYOUT_LOADING_LAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for every known layout other than the three above.
    return null;
  }

  /**
   * Maps a tag string such as "layout/back_title_bar_0" to its layout id, the reverse of the tag
   * check in the createBinding methods.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so LayoutIdMap is not loaded by a null call.
    if (tag == null) {
      return 0;
    }
    // The first call here loads LayoutIdMap and runs its 500 puts; later calls only read the map.
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    // Returns 0 for an unknown tag, the same "not found" value SparseIntArray gives. The unboxing
    // happens only when the value is not null.
    return tmpVal == null ? 0 : tmpVal;
  }

    private static final SparseIntArray layoutIdLookup = new SparseIntArray(498);

    /**
     * A nested holder class, so the map is built only when getLayoutId first touches it, not when
     * this mapper loads.
     *
     * Holder class for the tag-to-layout table. The JVM runs its static block on first access, so
     * the 500 puts happen only when something first reads idsByName, and class initialisation runs
     * them once even when several threads reach it.
     */
    private static class LayoutIdMap {

        /**
         * Sized for about 500 entries, close to the 498 local ids. This is only an initial capacity;
         * more names can be added.
         *
         * The capacity of 500 is not enough to avoid a resize. HashMap rounds the capacity up to
         * 512 buckets, and with the default 0.75 load factor it doubles once past 384 entries. The
         * block below puts 500 entries, so the table ends at 1024 buckets.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<>(500);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and each value is that
            // layout's id. Feeding this first value to getDataBinder gives local id 1 through
            // layoutCodes, then createBinding1To50.
            idsByName.put("layout/accept_consent_list_item_group_header_ui8_0", R.layout.accept_consent_list_item_group_header_ui8);
            idsByName.put("layout/accept_consent_list_item_section_ui8_0", R.layout.accept_consent_list_item_section_ui8);
            idsByName.put("layout/accept_consent_list_item_ui8_0", R.layout.accept_consent_list_item_ui8);
            idsByName.put("layout/account_controllers_list_fragment_0", R.layout.account_controllers_list_fragment);
            idsByName.put("layout/account_subscribed_plan_list_item_ui8_0", R.layout.account_subscribed_plan_list_item_ui8);
            idsByName.put("layout/activity_add_controller_0", R.layout.activity_add_controller);
            idsByName.put("layout/activity_add_ezlo_controller_0", R.layout.activity_add_ezlo_controller);
            idsByName.put("layout/activity_add_infrared_code_0", R.layout.activity_add_infrared_code);
            idsByName.put("layout/activity_add_lua_script_0", R.layout.activity_add_lua_script);
            idsByName.put("layout/activity_authorize_0", R.layout.activity_authorize);
            idsByName.put("layout/activity_billing_complete_0", R.layout.activity_billing_complete);
            idsByName.put("layout/activity_billing_description_0", R.layout.activity_billing_description);
            idsByName.put("layout/activity_billing_plan_eula_ui8_0", R.layout.activity_billing_plan_eula_ui8);
            idsByName.put("layout/activity_billing_plans_0", R.layout.activity_billing_plans);
            idsByName.put("layout/activity_bills_0", R.layout.activity_bills);
            idsByName.put("layout/activity_change_password_ui8_0", R.layout.activity_change_password_ui8);
            idsByName.put("layout/activity_configure_service_location_ui8_0", R.layout.activity_configure_service_location_ui8);
            idsByName.put("layout/activity_connection_security_0", R.layout.activity_connection_security);
            idsByName.put("layout/activity_controller_types_0", R.layout.activity_controller_types);
            idsByName.put("layout/activity_create_account_0", R.layout.activity_create_account);
            idsByName.put("layout/activity_data_size_0", R.layout.activity_data_size);
            idsByName.put("layout/activity_default_parameter_details_0", R.layout.activity_default_parameter_details);
            idsByName.put("layout/activity_details_page_0", R.layout.activity_details_page);
            idsByName.put("layout/activity_device_discovery_0", R.layout.activity_device_discovery);
            idsByName.put("layout/activity_device_discovery_progress_0", R.layout.activity_device_discovery_progress);
            // Round trip: "layout/activity_discovered_devices_0" gives that layout's id;
            // layoutCodes turns it into 26; (26 - 1) / 50 = 0 selects createBinding1To50, whose
            // case 26 builds ActivityDiscoveredDevicesBindingImpl.
            idsByName.put("layout/activity_discovered_devices_0", R.layout.activity_discovered_devices);
            idsByName.put("layout/activity_dsk_code_0", R.layout.activity_dsk_code);
            idsByName.put("layout/activity_edit_custom_parameter_0", R.layout.activity_edit_custom_parameter);
            idsByName.put("layout/activity_enrollment_congratulation_0", R.layout.activity_enrollment_congratulation);
            idsByName.put("layout/activity_ezlo_doorbell_history_0", R.layout.activity_ezlo_doorbell_history);
            idsByName.put("layout/activity_ezlo_doorbell_history_display_0", R.layout.activity_ezlo_doorbell_history_display);
            idsByName.put("layout/activity_ezlo_doorbells_0", R.layout.activity_ezlo_doorbells);
            idsByName.put("layout/activity_hub_types_0", R.layout.activity_hub_types);
            idsByName.put("layout/activity_including_controller_0", R.layout.activity_including_controller);
            idsByName.put("layout/activity_infrared_codes_0", R.layout.activity_infrared_codes);
            idsByName.put("layout/activity_learning_mode_add_controller_0", R.layout.activity_learning_mode_add_controller);
            idsByName.put("layout/activity_learning_mode_loading_0", R.layout.activity_learning_mode_loading);
            idsByName.put("layout/activity_lua_scripts_list_0", R.layout.activity_lua_scripts_list);
            idsByName.put("layout/activity_new_account_data_management_0", R.layout.activity_new_account_data_management);
            idsByName.put("layout/activity_no_controller_added_0", R.layout.activity_no_controller_added);
            idsByName.put("layout/activity_notifications_0", R.layout.activity_notifications);
            idsByName.put("layout/activity_parameter_display_format_0", R.layout.activity_parameter_display_format);
            // Both QR layouts have their own keys, this one and "activity_scan_qr_code" below, and
            // they map to different layout ids and therefore to local ids 43 and 45.
            idsByName.put("layout/activity_qr_scan_ui8_0", R.layout.activity_qr_scan_ui8);
            idsByName.put("layout/activity_rediscover_device_0", R.layout.activity_rediscover_device);
            idsByName.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
            idsByName.put("layout/activity_scene_controller_instructions_0", R.layout.activity_scene_controller_instructions);
            idsByName.put("layout/activity_scenes_of_device_ui8_0", R.layout.activity_scenes_of_device_ui8);
            idsByName.put("layout/activity_secondary_device_setup_0", R.layout.activity_secondary_device_setup);
            idsByName.put("layout/activity_select_billing_plan_ui8_0", R.layout.activity_select_billing_plan_ui8);
            idsByName.put("layout/activity_select_service_0", R.layout.activity_select_service);
            // Round trip: this tag gives the activity_select_timezone layout id, stored in
            // layoutCodes as 51; (51 - 1) / 50 = 1 selects createBinding51To100.
            idsByName.put("layout/activity_select_timezone_0", R.layout.activity_select_timezone);
            idsByName.put("layout/activity_setup_account_ui8_0", R.layout.activity_setup_account_ui8);
            idsByName.put("layout/activity_setup_device_0", R.layout.activity_setup_device);
            idsByName.put("layout/activity_sound_settings_0", R.layout.activity_sound_settings);
            idsByName.put("layout/activity_status_info_0", R.layout.activity_status_info);
            idsByName.put("layout/activity_terms_of_service_ui8_0", R.layout.activity_terms_of_service_ui8);
            idsByName.put("layout/activity_user_details_0", R.layout.activity_user_details);
            idsByName.put("layout/activity_video_links_ui8_0", R.layout.activity_video_links_ui8);
            idsByName.put("layout/activity_video_tutorial_ui8_0", R.layout.activity_video_tutorial_ui8);
            idsByName.put("layout/activity_voi_chat_0", R.layout.activity_voi_chat);
            idsByName.put("layout/activity_voi_enrollment_complete_0", R.layout.activity_voi_enrollment_complete);
            idsByName.put("layout/activity_zwave_settings_0", R.layout.activity_zwave_settings);
            idsByName.put("layout/add_dashboard_section_dialog_fragment_0", R.layout.add_dashboard_section_dialog_fragment);
            idsByName.put("layout/add_virtual_device_activity_0", R.layout.add_virtual_device_activity);
            idsByName.put("layout/add_voice_assistant_activity_0", R.layout.add_voice_assistant_activity);
            idsByName.put("layout/add_voice_assistant_list_item_0", R.layout.add_voice_assistant_list_item);
            idsByName.put("layout/additional_service_description_detail_horizontal_list_0", R.layout.additional_service_description_detail_horizontal_list);
            idsByName.put("layout/additional_service_description_detail_vertical_list_0", R.layout.additional_service_description_detail_vertical_list);
            idsByName.put("layout/additional_service_description_feature_line_0", R.layout.additional_service_description_feature_line);
            idsByName.put("layout/additional_service_description_fragment_ui8_0", R.layout.additional_service_description_fragment_ui8);
            idsByName.put("layout/additional_service_description_pack_list_item_0", R.layout.additional_service_description_pack_list_item);
            idsByName.put("layout/additional_service_description_simple_list_item_0", R.layout.additional_service_description_simple_list_item);
            idsByName.put("layout/additional_service_details_header_item_0", R.layout.additional_service_details_header_item);
            idsByName.put("layout/additional_service_details_info_fragment_0", R.layout.additional_service_details_info_fragment);
            idsByName.put("layout/additional_service_details_list_item_ui8_0", R.layout.additional_service_details_list_item_ui8);
            idsByName.put("layout/additional_services_list_fragment_ui8_0", R.layout.additional_services_list_fragment_ui8);
            idsByName.put("layout/additional_services_list_item_ui8_0", R.layout.additional_services_list_item_ui8);
            idsByName.put("layout/advanced_ble_hub_details_dialog_fragment_0", R.layout.advanced_ble_hub_details_dialog_fragment);
            idsByName.put("layout/alerter_alert_view_0", R.layout.alerter_alert_view);
            // Round trip: "layout/back_title_bar_0" gives local id 80 through layoutCodes, and
            // case 80 builds BackTitleBarBindingImpl.
            idsByName.put("layout/back_title_bar_0", R.layout.back_title_bar);
            idsByName.put("layout/battery_management_activity_0", R.layout.battery_management_activity);
            idsByName.put("layout/battery_management_fragment_0", R.layout.battery_management_fragment);
            idsByName.put("layout/billing_plan_item_0", R.layout.billing_plan_item);
            idsByName.put("layout/calendar_day_view_0", R.layout.calendar_day_view);
            idsByName.put("layout/calendar_dialog_fragment_0", R.layout.calendar_dialog_fragment);
            idsByName.put("layout/cards_list_fragment_0", R.layout.cards_list_fragment);
            idsByName.put("layout/code_blocks_layout_0", R.layout.code_blocks_layout);
            idsByName.put("layout/configure_dashboard_activity_uipro_0", R.layout.configure_dashboard_activity_uipro);
            idsByName.put("layout/configure_dashboard_add_section_item_uipro_0", R.layout.configure_dashboard_add_section_item_uipro);
            idsByName.put("layout/configure_dashboard_button_item_uipro_0", R.layout.configure_dashboard_button_item_uipro);
            idsByName.put("layout/configure_dashboard_image_item_uipro_0", R.layout.configure_dashboard_image_item_uipro);
            idsByName.put("layout/configure_dashboard_input_item_uipro_0", R.layout.configure_dashboard_input_item_uipro);
            idsByName.put("layout/configure_dashboard_section_item_uipro_0", R.layout.configure_dashboard_section_item_uipro);
            idsByName.put("layout/configure_dashboard_switch_item_uipro_0", R.layout.configure_dashboard_switch_item_uipro);
            idsByName.put("layout/configure_dashboard_title_item_uipro_0", R.layout.configure_dashboard_title_item_uipro);
            idsByName.put("layout/confirm_password_error_view_ui8_0", R.layout.confirm_password_error_view_ui8);
            idsByName.put("layout/confirmation_dialog_fragment_0", R.layout.confirmation_dialog_fragment);
            idsByName.put("layout/connection_security_fragment_0", R.layout.connection_security_fragment);
            idsByName.put("layout/control_switch_layout_0", R.layout.control_switch_layout);
            idsByName.put("layout/controller_type_item_0", R.layout.controller_type_item);
            idsByName.put("layout/controllers_list_item_0", R.layout.controllers_list_item);
            idsByName.put("layout/copyright_bar_0", R.layout.copyright_bar);
            idsByName.put("layout/country_code_picker_dialog_ui8_0", R.layout.country_code_picker_dialog_ui8);
            idsByName.put("layout/country_code_picker_list_item_ui8_0", R.layout.country_code_picker_list_item_ui8);
            idsByName.put("layout/credentials_form_ui8_0", R.layout.credentials_form_ui8);
            idsByName.put("layout/custom_action_bar_title_ui8_0", R.layout.custom_action_bar_title_ui8);
            idsByName.put("layout/custom_dashboard_activity_0", R.layout.custom_dashboard_activity);
            idsByName.put("layout/custom_dashboard_configurator_activity_0", R.layout.custom_dashboard_configurator_activity);
            idsByName.put("layout/custom_dashboard_item_0", R.layout.custom_dashboard_item);
            idsByName.put("layout/dashboard_add_elements_dialog_fragment_0", R.layout.dashboard_add_elements_dialog_fragment);
            idsByName.put("layout/dashboard_add_elements_item_0", R.layout.dashboard_add_elements_item);
            idsByName.put("layout/dashboard_camera_item_layout_0", R.layout.dashboard_camera_item_layout);
            idsByName.put("layout/dashboard_camera_item_uipro_0", R.layout.dashboard_camera_item_uipro);
            idsByName.put("layout/dashboard_device_controls_dialog_fragment_0", R.layout.dashboard_device_controls_dialog_fragment);
            // Local id 115 is reachable from both getDataBinder overloads; this key gives its
            // layout id to either.
            idsByName.put("layout/dashboard_device_item_layout_0", R.layout.dashboard_device_item_layout);
            idsByName.put("layout/dashboard_device_item_uipro_0", R.layout.dashboard_device_item_uipro);
            idsByName.put("layout/dashboard_fragment_uipro_0", R.layout.dashboard_fragment_uipro);
            idsByName.put("layout/dashboard_general_alert_item_uipro_0", R.layout.dashboard_general_alert_item_uipro);
            idsByName.put("layout/dashboard_scene_controls_dialog_fragment_0", R.layout.dashboard_scene_controls_dialog_fragment);
            idsByName.put("layout/dashboard_scene_item_layout_0", R.layout.dashboard_scene_item_layout);
            idsByName.put("layout/dashboard_scene_item_uipro_0", R.layout.dashboard_scene_item_uipro);
            idsByName.put("layout/dashboard_section_type_item_uipro_0", R.layout.dashboard_section_type_item_uipro);
            idsByName.put("layout/dashboard_section_view_uipro_0", R.layout.dashboard_section_view_uipro);
            idsByName.put("layout/dashboard_settings_activity_0", R.layout.dashboard_settings_activity);
            idsByName.put("layout/dashboard_settings_item_0", R.layout.dashboard_settings_item);
            // "layout/dashboard_title_0" leads to local id 126, and case 126 builds
            // ChangeModeBinding.
            idsByName.put("layout/dashboard_title_0", R.layout.dashboard_title);
            idsByName.put("layout/dashboard_toggle_item_0", R.layout.dashboard_toggle_item);
            idsByName.put("layout/dashboard_toggle_items_dialog_fragment_0", R.layout.dashboard_toggle_items_dialog_fragment);
            idsByName.put("layout/delay_picker_layout_0", R.layout.delay_picker_layout);
            idsByName.put("layout/delete_virtual_device_dialog_fragment_0", R.layout.delete_virtual_device_dialog_fragment);
            idsByName.put("layout/device_filter_layout_0", R.layout.device_filter_layout);
            idsByName.put("layout/device_header_item_0", R.layout.device_header_item);
            idsByName.put("layout/device_icon_layout_0", R.layout.device_icon_layout);
            idsByName.put("layout/device_info_fragment_0", R.layout.device_info_fragment);
            idsByName.put("layout/device_ready_activity_0", R.layout.device_ready_activity);
            idsByName.put("layout/device_to_control_activity_0", R.layout.device_to_control_activity);
            idsByName.put("layout/dialog_add_camera_data_manually_0", R.layout.dialog_add_camera_data_manually);
            idsByName.put("layout/dialog_add_restriction_pin_code_ui8_0", R.layout.dialog_add_restriction_pin_code_ui8);
            idsByName.put("layout/dialog_alert_camera_access_0", R.layout.dialog_alert_camera_access);
            idsByName.put("layout/dialog_app_settings_0", R.layout.dialog_app_settings);
            idsByName.put("layout/dialog_battery_info_popup_0", R.layout.dialog_battery_info_popup);
            idsByName.put("layout/dialog_cancel_wifi_controller_setup_0", R.layout.dialog_cancel_wifi_controller_setup);
            idsByName.put("layout/dialog_change_name_ui8_0", R.layout.dialog_change_name_ui8);
            idsByName.put("layout/dialog_change_plan_0", R.layout.dialog_change_plan);
            idsByName.put("layout/dialog_conformation_0", R.layout.dialog_conformation);
            idsByName.put("layout/dialog_controller_belongs_to_another_user_0", R.layout.dialog_controller_belongs_to_another_user);
            idsByName.put("layout/dialog_detect_url_0", R.layout.dialog_detect_url);
            idsByName.put("layout/dialog_ecobee_unlink_0", R.layout.dialog_ecobee_unlink);
            idsByName.put("layout/dialog_ezlo_sentinel_trial_info_0", R.layout.dialog_ezlo_sentinel_trial_info);
            // The forgot-password key leads to local id 150, the last one in
            // createBinding101To150; the forgot-username key on the next line leads to 151, the
            // first one in createBinding151To200.
            idsByName.put("layout/dialog_forgot_password_ui8_0", R.layout.dialog_forgot_password_ui8);
            idsByName.put("layout/dialog_forgot_username_ui8_0", R.layout.dialog_forgot_username_ui8);
            idsByName.put("layout/dialog_fragment_protect_service_0", R.layout.dialog_fragment_protect_service);
            idsByName.put("layout/dialog_info_bind_0", R.layout.dialog_info_bind);
            idsByName.put("layout/dialog_network_error_uipro_0", R.layout.dialog_network_error_uipro);
            idsByName.put("layout/dialog_preset_modes_0", R.layout.dialog_preset_modes);
            idsByName.put("layout/dialog_progress_0", R.layout.dialog_progress);
            idsByName.put("layout/dialog_progress_ui8_0", R.layout.dialog_progress_ui8);
            idsByName.put("layout/dialog_scene_details_delete_item_0", R.layout.dialog_scene_details_delete_item);
            idsByName.put("layout/dialog_set_color_0", R.layout.dialog_set_color);
            idsByName.put("layout/dialog_set_password_for_wifi_0", R.layout.dialog_set_password_for_wifi);
            idsByName.put("layout/dialog_title_layout_0", R.layout.dialog_title_layout);
            idsByName.put("layout/dialog_update_firmware_0", R.layout.dialog_update_firmware);
            idsByName.put("layout/dialog_voice_assistant_details_0", R.layout.dialog_voice_assistant_details);
            idsByName.put("layout/dialog_wifi_connection_failed_0", R.layout.dialog_wifi_connection_failed);
            idsByName.put("layout/dialog_wifi_disconnect_atom_0", R.layout.dialog_wifi_disconnect_atom);
            idsByName.put("layout/disable_saving_mode_dialog_fragment_0", R.layout.disable_saving_mode_dialog_fragment);
            idsByName.put("layout/discovered_devices_button_item_0", R.layout.discovered_devices_button_item);
            idsByName.put("layout/discovered_devices_description_item_0", R.layout.discovered_devices_description_item);
            idsByName.put("layout/discovered_devices_item_0", R.layout.discovered_devices_item);
            idsByName.put("layout/discovered_devices_line_item_0", R.layout.discovered_devices_line_item);
            idsByName.put("layout/discovered_devices_unknown_item_0", R.layout.discovered_devices_unknown_item);
            idsByName.put("layout/doorbell_alert_view_0", R.layout.doorbell_alert_view);
            idsByName.put("layout/doorbell_history_filter_item_0", R.layout.doorbell_history_filter_item);
            idsByName.put("layout/doorbell_history_filter_title_item_0", R.layout.doorbell_history_filter_title_item);
            idsByName.put("layout/doorbell_history_item_0", R.layout.doorbell_history_item);
            idsByName.put("layout/doorbell_history_item_title_0", R.layout.doorbell_history_item_title);
            idsByName.put("layout/doorbell_history_title_bar_0", R.layout.doorbell_history_title_bar);
            idsByName.put("layout/doorbell_item_0", R.layout.doorbell_item);
            // Default-folder tag for local id 179; case 179 builds DoorbellLiveActivityBindingImpl
            // for it.
            idsByName.put("layout/doorbell_live_activity_0", R.layout.doorbell_live_activity);
            // The landscape key maps to the same layout id as the line above, so getLayoutId gives
            // one id for two tags. Keys are unique, so neither put replaces the other.
            idsByName.put("layout-land/doorbell_live_activity_0", R.layout.doorbell_live_activity);
            idsByName.put("layout/doorbell_title_bar_0", R.layout.doorbell_title_bar);
            idsByName.put("layout/edit_capabilities_activity_0", R.layout.edit_capabilities_activity);
            idsByName.put("layout/edit_home_dialog_fragment_0", R.layout.edit_home_dialog_fragment);
            idsByName.put("layout/edit_home_dialog_item_0", R.layout.edit_home_dialog_item);
            idsByName.put("layout/emergency_contact_list_header_layout_0", R.layout.emergency_contact_list_header_layout);
            idsByName.put("layout/emergency_contact_list_item_layout_0", R.layout.emergency_contact_list_item_layout);
            idsByName.put("layout/empty_list_item_0", R.layout.empty_list_item);
            idsByName.put("layout/event_type_item_layout_0", R.layout.event_type_item_layout);
            idsByName.put("layout/firmware_update_card_fragment_0", R.layout.firmware_update_card_fragment);
            idsByName.put("layout/firmware_update_popup_0", R.layout.firmware_update_popup);
            idsByName.put("layout/fragment_accept_consent_ui8_0", R.layout.fragment_accept_consent_ui8);
            idsByName.put("layout/fragment_accept_eula_ui8_0", R.layout.fragment_accept_eula_ui8);
            idsByName.put("layout/fragment_account_summary_ui8_0", R.layout.fragment_account_summary_ui8);
            idsByName.put("layout/fragment_acknowledge_notice_ui8_0", R.layout.fragment_acknowledge_notice_ui8);
            idsByName.put("layout/fragment_add_atom_0", R.layout.fragment_add_atom);
            idsByName.put("layout/fragment_add_atom_ble_0", R.layout.fragment_add_atom_ble);
            idsByName.put("layout/fragment_add_atom_information_0", R.layout.fragment_add_atom_information);
            idsByName.put("layout/fragment_add_pin_code_management_center_ui8_0", R.layout.fragment_add_pin_code_management_center_ui8);
            idsByName.put("layout/fragment_add_pin_code_ui8_0", R.layout.fragment_add_pin_code_ui8);
            idsByName.put("layout/fragment_allow_location_permission_ui8_0", R.layout.fragment_allow_location_permission_ui8);
            idsByName.put("layout/fragment_alternative_services_0", R.layout.fragment_alternative_services);
            idsByName.put("layout/fragment_atom_connection_status_0", R.layout.fragment_atom_connection_status);
            idsByName.put("layout/fragment_atom_wifi_connection_done_0", R.layout.fragment_atom_wifi_connection_done);
            idsByName.put("layout/fragment_atom_wifi_points_0", R.layout.fragment_atom_wifi_points);
            idsByName.put("layout/fragment_ble_controller_setup_type_0", R.layout.fragment_ble_controller_setup_type);
            idsByName.put("layout/fragment_cable_setup_0", R.layout.fragment_cable_setup);
            idsByName.put("layout/fragment_cable_setup_page_0", R.layout.fragment_cable_setup_page);
            idsByName.put("layout/fragment_camera_advanced_settings_0", R.layout.fragment_camera_advanced_settings);
            idsByName.put("layout/fragment_camera_extra_settings_0", R.layout.fragment_camera_extra_settings);
            idsByName.put("layout/fragment_categories_0", R.layout.fragment_categories);
            idsByName.put("layout/fragment_congratulation_button_ui8_0", R.layout.fragment_congratulation_button_ui8);
            idsByName.put("layout/fragment_congratulation_device_info_ui8_0", R.layout.fragment_congratulation_device_info_ui8);
            // Landscape key for local id 212, which case 212 turns into CongratulationBindingImpl.
            // It shares its layout id with the next key.
            idsByName.put("layout-land/fragment_congratulation_ui8_0", R.layout.fragment_congratulation_ui8);
            // The portrait key for the same layout id; case 212 builds CongratulationBinding for
            // it.
            idsByName.put("layout/fragment_congratulation_ui8_0", R.layout.fragment_congratulation_ui8);
            idsByName.put("layout/fragment_controller_setup_type_0", R.layout.fragment_controller_setup_type);
            idsByName.put("layout/fragment_country_and_ages_privacy_ui8_0", R.layout.fragment_country_and_ages_privacy_ui8);
            idsByName.put("layout/fragment_csa_code_0", R.layout.fragment_csa_code);
            idsByName.put("layout/fragment_device_wizard_devices_0", R.layout.fragment_device_wizard_devices);
            idsByName.put("layout/fragment_device_wizard_steps_0", R.layout.fragment_device_wizard_steps);
            idsByName.put("layout/fragment_devices_0", R.layout.fragment_devices);
            idsByName.put("layout/fragment_dialog_password_wifi_0", R.layout.fragment_dialog_password_wifi);
            idsByName.put("layout/fragment_emergency_contact_details_ui8_0", R.layout.fragment_emergency_contact_details_ui8);
            idsByName.put("layout/fragment_emergency_contact_list_ui8_0", R.layout.fragment_emergency_contact_list_ui8);
            idsByName.put("layout/fragment_energy_monitoring_0", R.layout.fragment_energy_monitoring);
            idsByName.put("layout/fragment_error_dialog_0", R.layout.fragment_error_dialog);
            idsByName.put("layout/fragment_ezlo_doorbell_history_0", R.layout.fragment_ezlo_doorbell_history);
            idsByName.put("layout/fragment_ezlo_doorbells_0", R.layout.fragment_ezlo_doorbells);
            idsByName.put("layout/fragment_filters_bottom_sheet_dialog_0", R.layout.fragment_filters_bottom_sheet_dialog);
            idsByName.put("layout/fragment_home_services_detail_0", R.layout.fragment_home_services_detail);
            idsByName.put("layout/fragment_instructions_template_0", R.layout.fragment_instructions_template);
            idsByName.put("layout/fragment_learning_mode_0", R.layout.fragment_learning_mode);
            idsByName.put("layout/fragment_legacy_plans_0", R.layout.fragment_legacy_plans);
            idsByName.put("layout/fragment_live_test_mode_0", R.layout.fragment_live_test_mode);
            idsByName.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
            // Round trip: "layout/fragment_login_ui8_0" gives local id 233; (233 - 1) / 50 = 4
            // selects createBinding201To250.
            idsByName.put("layout/fragment_login_ui8_0", R.layout.fragment_login_ui8);
            idsByName.put("layout/fragment_lua_scripts_list_0", R.layout.fragment_lua_scripts_list);
            idsByName.put("layout/fragment_mood_list_ui8_0", R.layout.fragment_mood_list_ui8);
            idsByName.put("layout/fragment_network_access_point_name_0", R.layout.fragment_network_access_point_name);
            idsByName.put("layout/fragment_network_access_point_password_0", R.layout.fragment_network_access_point_password);
            idsByName.put("layout/fragment_network_access_point_pin_code_0", R.layout.fragment_network_access_point_pin_code);
            idsByName.put("layout/fragment_network_access_point_selection_0", R.layout.fragment_network_access_point_selection);
            idsByName.put("layout/fragment_network_change_pin_code_0", R.layout.fragment_network_change_pin_code);
            idsByName.put("layout/fragment_network_details_0", R.layout.fragment_network_details);
            idsByName.put("layout/fragment_network_info_0", R.layout.fragment_network_info);
            idsByName.put("layout/fragment_network_manual_join_0", R.layout.fragment_network_manual_join);
            idsByName.put("layout/fragment_network_settings_0", R.layout.fragment_network_settings);
            idsByName.put("layout/fragment_network_wifi_point_details_0", R.layout.fragment_network_wifi_point_details);
            idsByName.put("layout/fragment_network_wifi_settings_0", R.layout.fragment_network_wifi_settings);
            idsByName.put("layout/fragment_new_user_credentials_ui8_0", R.layout.fragment_new_user_credentials_ui8);
            idsByName.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            idsByName.put("layout/fragment_permissions_denied_0", R.layout.fragment_permissions_denied);
            idsByName.put("layout/fragment_permit_information_0", R.layout.fragment_permit_information);
            idsByName.put("layout/fragment_pin_code_list_ui8_0", R.layout.fragment_pin_code_list_ui8);
            idsByName.put("layout/fragment_pin_code_management_ui8_0", R.layout.fragment_pin_code_management_ui8);
            idsByName.put("layout/fragment_pin_codes_ui8_0", R.layout.fragment_pin_codes_ui8);
            idsByName.put("layout/fragment_pin_devices_list_ui8_0", R.layout.fragment_pin_devices_list_ui8);
            idsByName.put("layout/fragment_preset_modes_0", R.layout.fragment_preset_modes);
            idsByName.put("layout/fragment_register_notifications_ui8_0", R.layout.fragment_register_notifications_ui8);
            idsByName.put("layout/fragment_reset_camera_settings_0", R.layout.fragment_reset_camera_settings);
            idsByName.put("layout/fragment_restrictions_pin_code_ui8_0", R.layout.fragment_restrictions_pin_code_ui8);
            idsByName.put("layout/fragment_rights_ui8_0", R.layout.fragment_rights_ui8);
            idsByName.put("layout/fragment_roll_direction_0", R.layout.fragment_roll_direction);
            idsByName.put("layout/fragment_s2_enter_code_0", R.layout.fragment_s2_enter_code);
            // This key leads to local id 262, which builds BarcodeScannerBindingImpl.
            idsByName.put("layout/fragment_s2_qrscan_0", R.layout.fragment_s2_qrscan);
            idsByName.put("layout/fragment_s2_select_connection_0", R.layout.fragment_s2_select_connection);
            idsByName.put("layout/fragment_scene_controller_actions_0", R.layout.fragment_scene_controller_actions);
            idsByName.put("layout/fragment_scenes_ui8_0", R.layout.fragment_scenes_ui8);
            idsByName.put("layout/fragment_search_controller_ui8_0", R.layout.fragment_search_controller_ui8);
            idsByName.put("layout/fragment_select_camera_ip_list_0", R.layout.fragment_select_camera_ip_list);
            idsByName.put("layout/fragment_select_camera_type_0", R.layout.fragment_select_camera_type);
            idsByName.put("layout/fragment_select_connection_type_0", R.layout.fragment_select_connection_type);
            idsByName.put("layout/fragment_select_controller_ui8_0", R.layout.fragment_select_controller_ui8);
            idsByName.put("layout/fragment_select_device_wizard_ui8_0", R.layout.fragment_select_device_wizard_ui8);
            idsByName.put("layout/fragment_select_room_ui8_0", R.layout.fragment_select_room_ui8);
            idsByName.put("layout/fragment_set_favorite_position_0", R.layout.fragment_set_favorite_position);
            idsByName.put("layout/fragment_set_limit_0", R.layout.fragment_set_limit);
            idsByName.put("layout/fragment_setup_account_info_ui8_0", R.layout.fragment_setup_account_info_ui8);
            idsByName.put("layout/fragment_setup_credentials_ui8_0", R.layout.fragment_setup_credentials_ui8);
            idsByName.put("layout/fragment_setup_location_ui8_0", R.layout.fragment_setup_location_ui8);
            idsByName.put("layout/fragment_sms_validation_ui8_0", R.layout.fragment_sms_validation_ui8);
            idsByName.put("layout/fragment_sn_mac_ui8_0", R.layout.fragment_sn_mac_ui8);
            idsByName.put("layout/fragment_speech_to_text_0", R.layout.fragment_speech_to_text);
            idsByName.put("layout/fragment_storage_camera_settings_0", R.layout.fragment_storage_camera_settings);
            idsByName.put("layout/fragment_tech_support_0", R.layout.fragment_tech_support);
            idsByName.put("layout/fragment_test_camera_0", R.layout.fragment_test_camera);
            idsByName.put("layout/fragment_unit_settings_0", R.layout.fragment_unit_settings);
            idsByName.put("layout/fragment_validate_email_ui8_0", R.layout.fragment_validate_email_ui8);
            idsByName.put("layout/fragment_voice_assistants_0", R.layout.fragment_voice_assistants);
            idsByName.put("layout/fragment_welcome_energy_bundle_0", R.layout.fragment_welcome_energy_bundle);
            idsByName.put("layout/hub_type_item_0", R.layout.hub_type_item);
            idsByName.put("layout/info_window_layout_0", R.layout.info_window_layout);
            idsByName.put("layout/infrared_code_item_0", R.layout.infrared_code_item);
            idsByName.put("layout/item_add_device_category_0", R.layout.item_add_device_category);
            idsByName.put("layout/item_add_device_category_header_0", R.layout.item_add_device_category_header);
            idsByName.put("layout/item_add_device_item_0", R.layout.item_add_device_item);
            idsByName.put("layout/item_add_device_item_button_0", R.layout.item_add_device_item_button);
            idsByName.put("layout/item_add_device_item_checkbox_0", R.layout.item_add_device_item_checkbox);
            idsByName.put("layout/item_add_device_item_chime_type_0", R.layout.item_add_device_item_chime_type);
            idsByName.put("layout/item_add_device_item_detected_device_details_0", R.layout.item_add_device_item_detected_device_details);
            idsByName.put("layout/item_add_device_item_headline_0", R.layout.item_add_device_item_headline);
            idsByName.put("layout/item_add_device_item_image_0", R.layout.item_add_device_item_image);
            idsByName.put("layout/item_add_device_item_inline_navigation_0", R.layout.item_add_device_item_inline_navigation);
            idsByName.put("layout/item_add_device_item_text_0", R.layout.item_add_device_item_text);
            idsByName.put("layout/item_add_device_kit_device_0", R.layout.item_add_device_kit_device);
            idsByName.put("layout/item_add_device_select_ip_0", R.layout.item_add_device_select_ip);
            idsByName.put("layout/item_add_device_static_category_0", R.layout.item_add_device_static_category);
            idsByName.put("layout/item_add_device_step_number_0", R.layout.item_add_device_step_number);
            idsByName.put("layout/item_add_device_step_template1_0", R.layout.item_add_device_step_template1);
            idsByName.put("layout/item_add_device_step_template20_0", R.layout.item_add_device_step_template20);
            // Keys for template3 (local id 308) and template30 (309) differ by one digit; each
            // must match the literal in its own case.
            idsByName.put("layout/item_add_device_step_template3_0", R.layout.item_add_device_step_template3);
            idsByName.put("layout/item_add_device_step_template30_0", R.layout.item_add_device_step_template30);
            idsByName.put("layout/item_add_device_step_template30_item_wifi_0", R.layout.item_add_device_step_template30_item_wifi);
            idsByName.put("layout/item_add_device_step_template3_dropdown_0", R.layout.item_add_device_step_template3_dropdown);
            idsByName.put("layout/item_add_device_step_template40_0", R.layout.item_add_device_step_template40);
            idsByName.put("layout/item_add_device_step_template5_0", R.layout.item_add_device_step_template5);
            idsByName.put("layout/item_add_device_step_template55_0", R.layout.item_add_device_step_template55);
            idsByName.put("layout/item_add_device_step_template60_0", R.layout.item_add_device_step_template60);
            idsByName.put("layout/item_add_device_step_template7_0", R.layout.item_add_device_step_template7);
            idsByName.put("layout/item_add_device_step_template703_0", R.layout.item_add_device_step_template703);
            idsByName.put("layout/item_add_device_step_template9_0", R.layout.item_add_device_step_template9);
            idsByName.put("layout/item_add_device_step_template9_scanner_0", R.layout.item_add_device_step_template9_scanner);
            idsByName.put("layout/item_ble_discovered_controller_0", R.layout.item_ble_discovered_controller);
            idsByName.put("layout/item_camera_ip_0", R.layout.item_camera_ip);
            idsByName.put("layout/item_camera_type_0", R.layout.item_camera_type);
            idsByName.put("layout/item_device_button_control_0", R.layout.item_device_button_control);
            idsByName.put("layout/item_device_label_control_0", R.layout.item_device_label_control);
            idsByName.put("layout/item_device_line_break_control_0", R.layout.item_device_line_break_control);
            idsByName.put("layout/item_device_switch_control_0", R.layout.item_device_switch_control);
            idsByName.put("layout/item_device_variable_control_0", R.layout.item_device_variable_control);
            idsByName.put("layout/item_network_access_point_selection_0", R.layout.item_network_access_point_selection);
            idsByName.put("layout/item_network_error_0", R.layout.item_network_error);
            idsByName.put("layout/item_network_header_0", R.layout.item_network_header);
            idsByName.put("layout/item_network_label_0", R.layout.item_network_label);
            idsByName.put("layout/item_network_setting_0", R.layout.item_network_setting);
            idsByName.put("layout/item_network_space_0", R.layout.item_network_space);
            idsByName.put("layout/item_network_switch_0", R.layout.item_network_switch);
            idsByName.put("layout/item_network_wifi_setting_0", R.layout.item_network_wifi_setting);
            idsByName.put("layout/item_search_device_0", R.layout.item_search_device);
            idsByName.put("layout/item_timeline_0", R.layout.item_timeline);
            idsByName.put("layout/item_wifi_point_0", R.layout.item_wifi_point);
            idsByName.put("layout/layout_back_title_bar_0", R.layout.layout_back_title_bar);
            idsByName.put("layout/layout_device_status_0", R.layout.layout_device_status);
            idsByName.put("layout/layout_room_item_of_device_0", R.layout.layout_room_item_of_device);
            idsByName.put("layout/layout_scenes_legend_0", R.layout.layout_scenes_legend);
            idsByName.put("layout/layout_week_days_0", R.layout.layout_week_days);
            idsByName.put("layout/leave_virtual_device_editing_dialog_fragment_0", R.layout.leave_virtual_device_editing_dialog_fragment);
            idsByName.put("layout/line_item_layout_uipro_0", R.layout.line_item_layout_uipro);
            // Round trip to local id 346, the third layout that the View[] overload accepts.
            idsByName.put("layout/loading_layout_0", R.layout.loading_layout);
            idsByName.put("layout/local_mode_alert_view_0", R.layout.local_mode_alert_view);
            idsByName.put("layout/lua_script_item_0", R.layout.lua_script_item);
            idsByName.put("layout/manual_code_fragment_0", R.layout.manual_code_fragment);
            idsByName.put("layout/manual_code_indicator_item_0", R.layout.manual_code_indicator_item);
            idsByName.put("layout/manual_code_layout_0", R.layout.manual_code_layout);
            // "layout/menu_title_bar_0" leads to local id 352; (352 - 1) / 50 = 7 selects
            // createBinding351To400.
            idsByName.put("layout/menu_title_bar_0", R.layout.menu_title_bar);
            idsByName.put("layout/monitoring_alarm_sent_popup_0", R.layout.monitoring_alarm_sent_popup);
            idsByName.put("layout/more_devices_button_item_0", R.layout.more_devices_button_item);
            idsByName.put("layout/more_devices_content_item_0", R.layout.more_devices_content_item);
            idsByName.put("layout/more_devices_fragment_0", R.layout.more_devices_fragment);
            idsByName.put("layout/more_devices_header_item_0", R.layout.more_devices_header_item);
            idsByName.put("layout/more_options_dialog_fragment_0", R.layout.more_options_dialog_fragment);
            idsByName.put("layout/my_account_fragment_ui8_0", R.layout.my_account_fragment_ui8);
            idsByName.put("layout/navigation_more_activity_0", R.layout.navigation_more_activity);
            idsByName.put("layout/navigation_more_horizontal_item_0", R.layout.navigation_more_horizontal_item);
            idsByName.put("layout/navigation_more_vertical_item_0", R.layout.navigation_more_vertical_item);
            idsByName.put("layout/new_virtual_device_activity_0", R.layout.new_virtual_device_activity);
            idsByName.put("layout/no_voice_assistants_dialog_frament_0", R.layout.no_voice_assistants_dialog_frament);
            idsByName.put("layout/parameter_action_view_0", R.layout.parameter_action_view);
            idsByName.put("layout/parameter_boolean_view_0", R.layout.parameter_boolean_view);
            idsByName.put("layout/parameter_check_box_item_0", R.layout.parameter_check_box_item);
            idsByName.put("layout/parameter_checkbox_group_view_0", R.layout.parameter_checkbox_group_view);
            idsByName.put("layout/parameter_data_size_item_0", R.layout.parameter_data_size_item);
            idsByName.put("layout/parameter_input_box_view_0", R.layout.parameter_input_box_view);
            idsByName.put("layout/parameter_radio_button_item_0", R.layout.parameter_radio_button_item);
            idsByName.put("layout/parameter_radio_button_view_0", R.layout.parameter_radio_button_view);
            idsByName.put("layout/parameter_rgb_view_0", R.layout.parameter_rgb_view);
            idsByName.put("layout/parameter_scalable_view_0", R.layout.parameter_scalable_view);
            idsByName.put("layout/parameter_slider_view_0", R.layout.parameter_slider_view);
            idsByName.put("layout/password_error_view_ui8_0", R.layout.password_error_view_ui8);
            idsByName.put("layout/permission_level_details_fragment_0", R.layout.permission_level_details_fragment);
            idsByName.put("layout/pin_code_management_center_item_device_check_0", R.layout.pin_code_management_center_item_device_check);
            idsByName.put("layout/pin_codes_item_ui8_0", R.layout.pin_codes_item_ui8);
            // The key keeps the double underscore of the layout name, matching case 380's literal.
            idsByName.put("layout/pin_management__device_header_ui8_0", R.layout.pin_management__device_header_ui8);
            idsByName.put("layout/pin_management_device_pin_child_ui8_0", R.layout.pin_management_device_pin_child_ui8);
            idsByName.put("layout/plugin_details_item_0", R.layout.plugin_details_item);
            idsByName.put("layout/plugin_details_item_dynamic_0", R.layout.plugin_details_item_dynamic);
            idsByName.put("layout/preset_modes_dialog_fragment_0", R.layout.preset_modes_dialog_fragment);
            idsByName.put("layout/preset_modes_dialog_item_0", R.layout.preset_modes_dialog_item);
            idsByName.put("layout/restrictions_header_item_ui8_0", R.layout.restrictions_header_item_ui8);
            idsByName.put("layout/restrictions_pin_code_item_ui8_0", R.layout.restrictions_pin_code_item_ui8);
            idsByName.put("layout/scan_fragment_0", R.layout.scan_fragment);
            idsByName.put("layout/scancode_fragment_0", R.layout.scancode_fragment);
            idsByName.put("layout/scene_activation_event_item_0", R.layout.scene_activation_event_item);
            idsByName.put("layout/scene_activation_fragment_0", R.layout.scene_activation_fragment);
            idsByName.put("layout/scene_activation_group_fragment_0", R.layout.scene_activation_group_fragment);
            idsByName.put("layout/scene_broadlink_code_item_0", R.layout.scene_broadlink_code_item);
            idsByName.put("layout/scene_controller_action_layout_0", R.layout.scene_controller_action_layout);
            idsByName.put("layout/scene_details_action_item_0", R.layout.scene_details_action_item);
            idsByName.put("layout/scene_details_activation_item_0", R.layout.scene_details_activation_item);
            idsByName.put("layout/scene_details_delay_item_0", R.layout.scene_details_delay_item);
            idsByName.put("layout/scene_details_fragment_0", R.layout.scene_details_fragment);
            idsByName.put("layout/scene_device_action_fragment_0", R.layout.scene_device_action_fragment);
            idsByName.put("layout/scene_device_selection_check_item_0", R.layout.scene_device_selection_check_item);
            idsByName.put("layout/scene_device_selection_fragment_0", R.layout.scene_device_selection_fragment);
            idsByName.put("layout/scene_device_selection_redirect_item_0", R.layout.scene_device_selection_redirect_item);
            // "layout/scene_drop_down_item_0" leads to local id 403; (403 - 1) / 50 = 8 selects
            // createBinding401To450, which builds DetailsTextBinding.
            idsByName.put("layout/scene_drop_down_item_0", R.layout.scene_drop_down_item);
            idsByName.put("layout/scene_event_type_selection_fragment_0", R.layout.scene_event_type_selection_fragment);
            idsByName.put("layout/scene_help_header_ui8_0", R.layout.scene_help_header_ui8);
            idsByName.put("layout/scene_house_mode_action_fragment_0", R.layout.scene_house_mode_action_fragment);
            idsByName.put("layout/scene_http_request_action_fragment_0", R.layout.scene_http_request_action_fragment);
            idsByName.put("layout/scene_http_request_authentication_fragment_0", R.layout.scene_http_request_authentication_fragment);
            idsByName.put("layout/scene_http_request_header_fragment_0", R.layout.scene_http_request_header_fragment);
            idsByName.put("layout/scene_http_request_header_item_0", R.layout.scene_http_request_header_item);
            idsByName.put("layout/scene_http_request_method_fragment_0", R.layout.scene_http_request_method_fragment);
            idsByName.put("layout/scene_list_item_ui8_0", R.layout.scene_list_item_ui8);
            idsByName.put("layout/scene_loading_icon_0", R.layout.scene_loading_icon);
            idsByName.put("layout/scene_lua_script_action_fragment_0", R.layout.scene_lua_script_action_fragment);
            idsByName.put("layout/scene_lua_script_action_item_0", R.layout.scene_lua_script_action_item);
            idsByName.put("layout/scene_of_device_list_item_ui8_0", R.layout.scene_of_device_list_item_ui8);
            idsByName.put("layout/scene_select_broadlink_code_fragment_0", R.layout.scene_select_broadlink_code_fragment);
            idsByName.put("layout/scene_select_user_fragment_0", R.layout.scene_select_user_fragment);
            idsByName.put("layout/scene_select_user_item_0", R.layout.scene_select_user_item);
            idsByName.put("layout/scene_selection_dialog_fragment_0", R.layout.scene_selection_dialog_fragment);
            idsByName.put("layout/scene_voi_device_layout_0", R.layout.scene_voi_device_layout);
            idsByName.put("layout/scenes_title_list_item_ui8_0", R.layout.scenes_title_list_item_ui8);
            idsByName.put("layout/schedule_day_time_layout_0", R.layout.schedule_day_time_layout);
            idsByName.put("layout/schedule_fragment_0", R.layout.schedule_fragment);
            idsByName.put("layout/schedule_interval_fragment_0", R.layout.schedule_interval_fragment);
            idsByName.put("layout/schedule_monthly_fragment_0", R.layout.schedule_monthly_fragment);
            idsByName.put("layout/schedule_once_fragment_0", R.layout.schedule_once_fragment);
            idsByName.put("layout/schedule_weekly_fragment_0", R.layout.schedule_weekly_fragment);
            idsByName.put("layout/search_controller_list_ui8_0", R.layout.search_controller_list_ui8);
            idsByName.put("layout/search_controller_list_ui8_header_0", R.layout.search_controller_list_ui8_header);
            idsByName.put("layout/search_controller_no_controller_ui8_0", R.layout.search_controller_no_controller_ui8);
            idsByName.put("layout/search_controller_searching_ui8_0", R.layout.search_controller_searching_ui8);
            idsByName.put("layout/search_device_layout_0", R.layout.search_device_layout);
            idsByName.put("layout/search_header_ui8_0", R.layout.search_header_ui8);
            idsByName.put("layout/search_location_item_ui8_0", R.layout.search_location_item_ui8);
            idsByName.put("layout/search_location_layout_ui8_0", R.layout.search_location_layout_ui8);
            idsByName.put("layout/section_restriction_daily_type_ui8_0", R.layout.section_restriction_daily_type_ui8);
            idsByName.put("layout/section_restriction_weekly_type_ui8_0", R.layout.section_restriction_weekly_type_ui8);
            idsByName.put("layout/section_title_add_new_pin_code_0", R.layout.section_title_add_new_pin_code);
            idsByName.put("layout/select_billing_plan_footer_ui8_0", R.layout.select_billing_plan_footer_ui8);
            idsByName.put("layout/select_billing_plan_list_item_ui8_0", R.layout.select_billing_plan_list_item_ui8);
            idsByName.put("layout/select_controller_item_ui8_0", R.layout.select_controller_item_ui8);
            idsByName.put("layout/select_controller_list_item_ui8_0", R.layout.select_controller_list_item_ui8);
            idsByName.put("layout/select_dashboard_activity_0", R.layout.select_dashboard_activity);
            idsByName.put("layout/select_dashboard_fragment_0", R.layout.select_dashboard_fragment);
            idsByName.put("layout/select_dashboard_item_0", R.layout.select_dashboard_item);
            idsByName.put("layout/select_house_mode_action_item_0", R.layout.select_house_mode_action_item);
            idsByName.put("layout/select_house_mode_item_0", R.layout.select_house_mode_item);
            idsByName.put("layout/select_house_modes_fragment_0", R.layout.select_house_modes_fragment);
            idsByName.put("layout/select_name_fragment_0", R.layout.select_name_fragment);
            idsByName.put("layout/select_password_fragment_0", R.layout.select_password_fragment);
            idsByName.put("layout/select_pin_code_fragment_0", R.layout.select_pin_code_fragment);
            idsByName.put("layout/select_relation_type_fragment_0", R.layout.select_relation_type_fragment);
            idsByName.put("layout/select_relation_type_item_0", R.layout.select_relation_type_item);
            idsByName.put("layout/select_room_fragment_0", R.layout.select_room_fragment);
            idsByName.put("layout/select_room_header_list_item_ui8_0", R.layout.select_room_header_list_item_ui8);
            idsByName.put("layout/select_room_item_0", R.layout.select_room_item);
            idsByName.put("layout/select_room_list_item_ui8_0", R.layout.select_room_list_item_ui8);
            idsByName.put("layout/select_sound_item_0", R.layout.select_sound_item);
            idsByName.put("layout/select_voi_account_dialog_fragment_0", R.layout.select_voi_account_dialog_fragment);
            idsByName.put("layout/selection_dialog_fragment_0", R.layout.selection_dialog_fragment);
            idsByName.put("layout/services_item_0", R.layout.services_item);
            // "layout/settings_activity_0" leads to local id 463; (463 - 1) / 50 = 9 selects
            // createBinding451To498.
            idsByName.put("layout/settings_activity_0", R.layout.settings_activity);
            idsByName.put("layout/settings_button_item_0", R.layout.settings_button_item);
            idsByName.put("layout/settings_header_item_0", R.layout.settings_header_item);
            idsByName.put("layout/settings_logout_item_0", R.layout.settings_logout_item);
            idsByName.put("layout/settings_row_item_0", R.layout.settings_row_item);
            idsByName.put("layout/setup_device_fragment_0", R.layout.setup_device_fragment);
            idsByName.put("layout/smart_start_activity_0", R.layout.smart_start_activity);
            idsByName.put("layout/smart_start_device_details_activity_0", R.layout.smart_start_device_details_activity);
            idsByName.put("layout/smart_start_device_item_0", R.layout.smart_start_device_item);
            idsByName.put("layout/smart_start_list_activity_0", R.layout.smart_start_list_activity);
            idsByName.put("layout/smart_start_list_fragment_0", R.layout.smart_start_list_fragment);
            idsByName.put("layout/stripe_card_list_item_0", R.layout.stripe_card_list_item);
            idsByName.put("layout/tab_selection_restriction_type_ui8_0", R.layout.tab_selection_restriction_type_ui8);
            idsByName.put("layout/thermostat_energy_management_activity_0", R.layout.thermostat_energy_management_activity);
            idsByName.put("layout/timezone_item_0", R.layout.timezone_item);
            idsByName.put("layout/title_layout_0", R.layout.title_layout);
            idsByName.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
            idsByName.put("layout/ui8_register_bottom_button_0", R.layout.ui8_register_bottom_button);
            idsByName.put("layout/unit_guest_invite_0", R.layout.unit_guest_invite);
            idsByName.put("layout/user_types_list_fragment_0", R.layout.user_types_list_fragment);
            idsByName.put("layout/user_types_list_item_0", R.layout.user_types_list_item);
            idsByName.put("layout/users_list_fragment_0", R.layout.users_list_fragment);
            idsByName.put("layout/users_list_header_view_0", R.layout.users_list_header_view);
            idsByName.put("layout/users_list_item_0", R.layout.users_list_item);
            idsByName.put("layout/video_link_list_item_ui8_0", R.layout.video_link_list_item_ui8);
            idsByName.put("layout/view_by_bar_0", R.layout.view_by_bar);
            idsByName.put("layout/virtual_device_setup_activity_0", R.layout.virtual_device_setup_activity);
            idsByName.put("layout/voi_chat_inbox_item_0", R.layout.voi_chat_inbox_item);
            idsByName.put("layout/voi_chat_outbox_item_0", R.layout.voi_chat_outbox_item);
            idsByName.put("layout/voice_assistant_list_item_0", R.layout.voice_assistant_list_item);
            idsByName.put("layout/volume_control_0", R.layout.volume_control);
            idsByName.put("layout/wiz_lighting_mood_item_ui8_0", R.layout.wiz_lighting_mood_item_ui8);
            idsByName.put("layout/zwave_network_setting_detail_item_0", R.layout.zwave_network_setting_detail_item);
            idsByName.put("layout/zwave_network_settings_activity_0", R.layout.zwave_network_settings_activity);
            idsByName.put("layout/zwave_network_settings_fragment_0", R.layout.zwave_network_settings_fragment);
            // Last key, leading to local id 498. With the two landscape keys, the block holds 498
            // + 2 = 500 entries, one more key than layouts for each landscape variant.
            idsByName.put("layout/zwave_parameter_item_0", R.layout.zwave_parameter_item);
        }
    }

    /**
     * Holds the variable-id-to-name table in a nested class so the 35 puts run only when
     * convertBrIdToString is first called.
     */
    private static class VariableNameMap {

        /**
         * Initial capacity 35 equals the number of puts below, ids 0 to 34.
         */
        static final SparseArray<String> variableIdToName = new SparseArray<>(35);

        static {
            // Id 0 maps to "_all", the only name with a leading underscore; the remaining names
            // follow in alphabetical order from id 1.
            variableIdToName.put(0, "_all");
            // Ids are dense from 0 to 34, so a name's position in the alphabet fixes its id;
            // "backgroundColor" is the first name after "_all".
            variableIdToName.put(1, "backgroundColor");
            variableIdToName.put(2, "closeDialogListener");
            variableIdToName.put(3, "dashboardSectionViewModel");
            // convertBrIdToString(4) returns "data"; ids 5 and 6 give "dialog" and "dialogData",
            // in character order.
            variableIdToName.put(4, "data");
            variableIdToName.put(5, "dialog");
            variableIdToName.put(6, "dialogData");
            variableIdToName.put(7, "doneListener");
            variableIdToName.put(8, "filtersItem");
            variableIdToName.put(9, "headerItem");
            variableIdToName.put(10, "infoWindowTitle");
            variableIdToName.put(11, "isLoading");
            // Id 12 is "item"; "itemViewData" follows at 13 because the longer name sorts after
            // its prefix.
            variableIdToName.put(12, "item");
            variableIdToName.put(13, "itemViewData");
            variableIdToName.put(14, "listener");
            variableIdToName.put(15, "loginModel");
            variableIdToName.put(16, "loginPresenter");
            // Id 17 is "model"; other names ending in "Model", such as "pinCodeModel" at 18, sort
            // by their own first letters.
            variableIdToName.put(17, "model");
            variableIdToName.put(18, "pinCodeModel");
            variableIdToName.put(19, "position");
            // Id 20 is "presenter"; "loginPresenter" sits at 16 because names sort by their first
            // letters.
            variableIdToName.put(20, "presenter");
            variableIdToName.put(21, "recordingItem");
            variableIdToName.put(22, "roomItem");
            variableIdToName.put(23, "sendAgainListener");
            variableIdToName.put(24, "sendDataListener");
            variableIdToName.put(25, "sendEmailListener");
            variableIdToName.put(26, "textColor");
            variableIdToName.put(27, "uiModel");
            variableIdToName.put(28, "validateLaterListener");
            variableIdToName.put(29, "validateListener");
            // Id 30 is "viewData"; "viewModel" at 31 and "vm" at 32 follow in character order.
            variableIdToName.put(30, "viewData");
            variableIdToName.put(31, "viewModel");
            // "vm" at 32 sorts before "vmDashboardSettings" at 33 because it is a prefix of it.
            variableIdToName.put(32, "vm");
            variableIdToName.put(33, "vmDashboardSettings");
            // Id 34, "year", is the last entry, so convertBrIdToString(35) or any higher id
            // returns null.
            variableIdToName.put(34, "year");
        }
    }
}
