package com.prilenia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.databinding.AddCodeBinding;
import com.prilenia.databinding.AddControllerBinding3;
import com.prilenia.databinding.AddEzloControllerBinding2;
import com.prilenia.databinding.AddLuaScriptBinding2;
import com.prilenia.databinding.AuthorizeControlFragmentBinding;
import com.prilenia.databinding.BackTitleBarBinding;
import com.prilenia.databinding.BarcodeScannerBinding;
import com.prilenia.databinding.BillingPlansBinding;
import com.prilenia.databinding.BillsBinding2;
import com.prilenia.databinding.ChangePasswordBinding2;
import com.prilenia.databinding.CongratulationBinding3;
import com.prilenia.databinding.ConnectionSecurityBinding2;
import com.prilenia.databinding.ConsentTextBinding;
import com.prilenia.databinding.ConsentTextBinding2;
import com.prilenia.databinding.ContactDetailsBinding2;
import com.prilenia.databinding.DataSizeBinding;
import com.prilenia.databinding.DefaultParameterDetailsBinding;
import com.prilenia.databinding.DeviceDiscoveryProgressBinding2;
import com.prilenia.databinding.DeviceRediscoveryBinding2;
import com.prilenia.databinding.DiscoveredDevicesBinding2;
import com.prilenia.databinding.DoorbellDrawerBinding;
import com.prilenia.databinding.DoorbellHistoryBinding;
import com.prilenia.databinding.DrawerMenuBinding3;
import com.prilenia.databinding.EditCustomParameterBinding2;
import com.prilenia.databinding.EulaBinding5;
import com.prilenia.databinding.EzloDoorbellHistoryBinding;
import com.prilenia.databinding.FreemiumDescriptionBinding2;
import com.prilenia.databinding.FreemiumNewUserBinding2;
import com.prilenia.databinding.HubTypeBinding;
import com.prilenia.databinding.IncludingControllerBinding;
import com.prilenia.databinding.InfraredCodesListBinding;
import com.prilenia.databinding.LearningModeAddControllerBinding;
import com.prilenia.databinding.LearningModeBinding;
import com.prilenia.databinding.LearningModeLoadingBinding;
import com.prilenia.databinding.ManualLocationFormBinding;
import com.prilenia.databinding.NavigationDrawerBinding;
import com.prilenia.databinding.NoControllerAddedBinding2;
import com.prilenia.databinding.ParameterFormatBinding2;
import com.prilenia.databinding.PageContainerBinding;
import com.prilenia.databinding.PrivacyConsentBinding;
import com.prilenia.databinding.QrScannerBinding3;
import com.prilenia.databinding.RecyclerBinding4;
import com.prilenia.databinding.RegisterManualBinding3;
import com.prilenia.databinding.ScenesEditBinding;
import com.prilenia.databinding.SecondaryDeviceSetupBinding2;
import com.prilenia.databinding.SelectServicePromptBinding2;
import com.prilenia.databinding.ServiceListBinding2;
import com.prilenia.databinding.SubscribedPlanBinding;
import com.prilenia.databinding.TabsBinding;
import com.prilenia.databinding.UserDetailsListBinding;

/**
 * Maps each internal layout id to the binding class built for that layout, checking the root
 * view's tag before it constructs anything. The binding class names do not follow the layout file
 * names, so this table is the only place that ties a layout to its binding class. For example,
 * activity_lua_scripts_list builds a DrawerMenuBinding3.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ ids are dense, run from 1 to 50, and are used only as switch keys inside this
   * class. They are not Android resource ids. A new layout needs a unique id here and a matching
   * case in createBinding. If two constants share a value, the switch will not compile.
   */
  private static final int LAYOUT_ACCEPTCONSENTLISTITEMGROUPHEADERUI8 = 1;

  private static final int LAYOUT_ACCEPTCONSENTLISTITEMSECTIONUI8 = 2;

  private static final int LAYOUT_ACCEPTCONSENTLISTITEMUI8 = 3;

  private static final int LAYOUT_ACCOUNTCONTROLLERSLISTFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTSUBSCRIBEDPLANLISTITEMUI8 = 5;

  private static final int LAYOUT_ACTIVITYADDCONTROLLER = 6;

  private static final int LAYOUT_ACTIVITYADDEZLOCONTROLLER = 7;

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

  private static final int LAYOUT_ACTIVITYQRSCANUI8 = 43;

  private static final int LAYOUT_ACTIVITYREDISCOVERDEVICE = 44;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 45;

  private static final int LAYOUT_ACTIVITYSCENECONTROLLERINSTRUCTIONS = 46;

  private static final int LAYOUT_ACTIVITYSCENESOFDEVICEUI8 = 47;

  private static final int LAYOUT_ACTIVITYSECONDARYDEVICESETUP = 48;

  private static final int LAYOUT_ACTIVITYSELECTBILLINGPLANUI8 = 49;

  private static final int LAYOUT_ACTIVITYSELECTSERVICE = 50;

  /**
   * Returns the binding for internalId once the tag matches that layout's expected tag, throws
   * IllegalArgumentException when the tag does not match, and returns null for an id outside
   * 1..50. A null tag takes the throwing path, because each check calls equals on the string
   * literal and never on the tag, so no NullPointerException can arise here.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case accepts exactly one tag, the layout path with the suffix "_0", and builds exactly
    // one binding class. No case falls through to the next, because every case either returns or
    // throws.
    switch(internalId) {
      case  LAYOUT_ACCEPTCONSENTLISTITEMGROUPHEADERUI8: {
        // The tag comes from the root view of the inflated layout. If the tag names a different
        // layout, the view hierarchy does not fit the binding class, so the method fails fast with
        // the received tag in the message instead of building a binding for the wrong layout.
        if ("layout/accept_consent_list_item_group_header_ui8_0".equals(tag)) {
          // The group header item and the section item below use two different binding classes,
          // ConsentTextBinding and ConsentTextBinding2. Keep them separate when editing, because
          // each class matches the views of its own layout only.
          return new ConsentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accept_consent_list_item_group_header_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCEPTCONSENTLISTITEMSECTIONUI8: {
        if ("layout/accept_consent_list_item_section_ui8_0".equals(tag)) {
          return new ConsentTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accept_consent_list_item_section_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCEPTCONSENTLISTITEMUI8: {
        if ("layout/accept_consent_list_item_ui8_0".equals(tag)) {
          return new PrivacyConsentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accept_consent_list_item_ui8 is invalid. Received: " + tag);
      }
      // A layout whose name says fragment is mapped here the same way as the activity layouts. The
      // check depends only on the tag string, not on what hosts the view.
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
          return new AddControllerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEZLOCONTROLLER: {
        if ("layout/activity_add_ezlo_controller_0".equals(tag)) {
          return new AddEzloControllerBinding2(bindingComponent, view);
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
          return new AddLuaScriptBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lua_script is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIZE: {
        if ("layout/activity_authorize_0".equals(tag)) {
          return new AuthorizeControlFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorize is invalid. Received: " + tag);
      }
      // Billing complete builds a CongratulationBinding3. Enrollment congratulation, below, builds
      // a ContactDetailsBinding2 instead. The similar names do not imply a shared binding class.
      case  LAYOUT_ACTIVITYBILLINGCOMPLETE: {
        if ("layout/activity_billing_complete_0".equals(tag)) {
          return new CongratulationBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGDESCRIPTION: {
        if ("layout/activity_billing_description_0".equals(tag)) {
          return new FreemiumDescriptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGPLANEULAUI8: {
        if ("layout/activity_billing_plan_eula_ui8_0".equals(tag)) {
          return new EulaBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_plan_eula_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGPLANS: {
        if ("layout/activity_billing_plans_0".equals(tag)) {
          return new BillingPlansBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLS: {
        if ("layout/activity_bills_0".equals(tag)) {
          return new BillsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bills is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORDUI8: {
        if ("layout/activity_change_password_ui8_0".equals(tag)) {
          return new ChangePasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGURESERVICELOCATIONUI8: {
        if ("layout/activity_configure_service_location_ui8_0".equals(tag)) {
          return new ManualLocationFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_configure_service_location_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTIONSECURITY: {
        if ("layout/activity_connection_security_0".equals(tag)) {
          return new ConnectionSecurityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_connection_security is invalid. Received: " + tag);
      }
      // This maps to a generic RecyclerBinding4, so any change to the views in
      // activity_controller_types has to stay compatible with that class.
      case  LAYOUT_ACTIVITYCONTROLLERTYPES: {
        if ("layout/activity_controller_types_0".equals(tag)) {
          return new RecyclerBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_controller_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACCOUNT: {
        if ("layout/activity_create_account_0".equals(tag)) {
          return new RegisterManualBinding3(bindingComponent, view);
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
      case  LAYOUT_ACTIVITYDETAILSPAGE: {
        if ("layout/activity_details_page_0".equals(tag)) {
          return new PageContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDISCOVERY: {
        if ("layout/activity_device_discovery_0".equals(tag)) {
          return new BackTitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDISCOVERYPROGRESS: {
        if ("layout/activity_device_discovery_progress_0".equals(tag)) {
          return new DeviceDiscoveryProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_discovery_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVEREDDEVICES: {
        if ("layout/activity_discovered_devices_0".equals(tag)) {
          return new DiscoveredDevicesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovered_devices is invalid. Received: " + tag);
      }
      // The DSK code screen builds a LearningModeBinding, while the learning mode add controller
      // and loading screens each have their own binding class.
      case  LAYOUT_ACTIVITYDSKCODE: {
        if ("layout/activity_dsk_code_0".equals(tag)) {
          return new LearningModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dsk_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCUSTOMPARAMETER: {
        if ("layout/activity_edit_custom_parameter_0".equals(tag)) {
          return new EditCustomParameterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_custom_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENROLLMENTCONGRATULATION: {
        if ("layout/activity_enrollment_congratulation_0".equals(tag)) {
          return new ContactDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enrollment_congratulation is invalid. Received: " + tag);
      }
      // There are three separate doorbell layouts: history, history display and the doorbell list.
      // Each expects its own tag and builds a different binding class, so none of them can stand
      // in for another.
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
          return new DrawerMenuBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lua_scripts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWACCOUNTDATAMANAGEMENT: {
        if ("layout/activity_new_account_data_management_0".equals(tag)) {
          return new FreemiumNewUserBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_account_data_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOCONTROLLERADDED: {
        if ("layout/activity_no_controller_added_0".equals(tag)) {
          return new NoControllerAddedBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_controller_added is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new NavigationDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARAMETERDISPLAYFORMAT: {
        if ("layout/activity_parameter_display_format_0".equals(tag)) {
          return new ParameterFormatBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_parameter_display_format is invalid. Received: " + tag);
      }
      // There are two QR layouts. activity_qr_scan_ui8 builds a BarcodeScannerBinding and
      // activity_scan_qr_code builds a QrScannerBinding3. Their tags are not interchangeable.
      case  LAYOUT_ACTIVITYQRSCANUI8: {
        if ("layout/activity_qr_scan_ui8_0".equals(tag)) {
          return new BarcodeScannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scan_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDISCOVERDEVICE: {
        if ("layout/activity_rediscover_device_0".equals(tag)) {
          return new DeviceRediscoveryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rediscover_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQRCODE: {
        if ("layout/activity_scan_qr_code_0".equals(tag)) {
          return new QrScannerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENECONTROLLERINSTRUCTIONS: {
        if ("layout/activity_scene_controller_instructions_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_controller_instructions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENESOFDEVICEUI8: {
        if ("layout/activity_scenes_of_device_ui8_0".equals(tag)) {
          return new ScenesEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scenes_of_device_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDARYDEVICESETUP: {
        if ("layout/activity_secondary_device_setup_0".equals(tag)) {
          return new SecondaryDeviceSetupBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_secondary_device_setup is invalid. Received: " + tag);
      }
      // The billing plan selection screen builds a ServiceListBinding2, while
      // activity_select_service, below, builds a SelectServicePromptBinding2.
      case  LAYOUT_ACTIVITYSELECTBILLINGPLANUI8: {
        if ("layout/activity_select_billing_plan_ui8_0".equals(tag)) {
          return new ServiceListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_billing_plan_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSERVICE: {
        if ("layout/activity_select_service_0".equals(tag)) {
          return new SelectServicePromptBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_service is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 constants, for example 0 or 51. Callers
    // must handle a null result here, because this path does not throw.
    return null;
  }
}
