package com.prilenia;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.prilenia.databinding.ConnectHubItemBinding;
import com.prilenia.databinding.PinCodeListBinding;
import com.prilenia.databinding.SceneControllerActionsBinding2;
import com.prilenia.databinding.LocationSetupSummaryBinding;
import com.prilenia.databinding.LabelBinding;
import com.prilenia.databinding.PinRestrictionsBinding;
import com.prilenia.databinding.SceneListBinding2;
import com.prilenia.databinding.RegisterManualBinding;
import com.prilenia.databinding.InfraredCodesListItemBinding;
import com.prilenia.databinding.PinCodesBinding2;
import com.prilenia.databinding.SearchControllerBinding;
import com.prilenia.databinding.ManualAddControllerBinding2;
import com.prilenia.databinding.PinDevicesBinding4;
import com.prilenia.databinding.AddDeviceListBinding2;
import com.prilenia.databinding.SpeechToTextBinding2;
import com.prilenia.databinding.AddDeviceCategoryItemBinding2;
import com.prilenia.databinding.PresetModesBinding;
import com.prilenia.databinding.DeviceListBinding2;
import com.prilenia.databinding.StorageCameraSettingsBinding;
import com.prilenia.databinding.CategoryItemBinding2;
import com.prilenia.databinding.AccountNotificationsBinding;
import com.prilenia.databinding.ConnectionSelectionBinding2;
import com.prilenia.databinding.FragmentTechSupportBinding;
import com.prilenia.databinding.ItemAddDeviceItemBinding;
import com.prilenia.databinding.ResetCameraBinding;
import com.prilenia.databinding.ControllersListBinding;
import com.prilenia.databinding.CameraTestFragmentBinding;
import com.prilenia.databinding.DetectedDeviceItemBinding;
import com.prilenia.databinding.PinCodeRestrictionsBinding2;
import com.prilenia.databinding.AddDeviceBindingImpl;
import com.prilenia.databinding.FragmentUnitSettingsBinding;
import com.prilenia.databinding.CheckableTextBinding;
import com.prilenia.databinding.PrivacyRightsBinding;
import com.prilenia.databinding.RoomSelectBinding3;
import com.prilenia.databinding.ValidateEmailBinding;
import com.prilenia.databinding.AddDeviceRadioBinding;
import com.prilenia.databinding.BlindsSettingsBinding2;
import com.prilenia.databinding.BlindsListBinding;
import com.prilenia.databinding.VoiceAssistantsBinding2;
import com.prilenia.databinding.AddDeviceStepTemplate3Binding;
import com.prilenia.databinding.DigitEntryBinding;
import com.prilenia.databinding.BlindsSettingsBinding4;
import com.prilenia.databinding.WelcomeBinding2;
import com.prilenia.databinding.AddDeviceTextBinding;
import com.prilenia.databinding.BarcodeScannerBindingImpl;
import com.prilenia.databinding.RegisterManualBinding4;
import com.prilenia.databinding.ProgressImageBinding;
import com.prilenia.databinding.ConnectionTypeBindingImpl;
import com.prilenia.databinding.FragmentSetupCredentialsUi8Binding;
import com.prilenia.databinding.ClickableTextBinding2;

/**
 * Maps layout ids to the binding classes for those layouts. Each case builds one binding type, and
 * only when the root view carries the tag that the layout's file gives it. The constants run
 * without gaps from 251 to 300, one per layout. Every value has to stay unique, because a repeated
 * value would make the switch fail to compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant's name is the layout file name in upper case with the underscores removed. So
   * fragment_pin_code_list_ui8 becomes LAYOUT_FRAGMENTPINCODELISTUI8, and the tag string checked
   * for it is "layout/fragment_pin_code_list_ui8_0".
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

  private static final int LAYOUT_ITEMADDDEVICEITEMINLINENAVIGATION = 300;

  // Builds the binding for a layout id, checking that the root view's tag matches the layout.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // A layoutId outside 251 to 300 matches no case and falls through to the null return below. It
    // does not throw, so callers must handle a null binding.
    switch (layoutId) {
      // Every case has the same shape: return a binding on an exact tag match, otherwise throw.
      // The throw also ends the case, so no case falls into the next one even though none has a
      // break.
      case LAYOUT_FRAGMENTPINCODELISTUI8:
      // The literal sits on the left of equals, so a null tag gives false instead of a
      // NullPointerException. A view with no tag therefore ends in the IllegalArgumentException
      // below.
      if ("layout/fragment_pin_code_list_ui8_0".equals(tag)) {
        // The binding class names do not follow the layout names. For example,
        // fragment_pin_code_list_ui8 is paired with PinCodeListBinding. When editing a case, keep
        // the layout string and the class constructed together, because nothing here checks that
        // they belong to each other.
        return new PinCodeListBinding(bindingComponent, view);
      }
      // The exception message includes the tag that was received, even when it is null. That shows
      // whether the view was missing its tag or came from another layout.
      throw new IllegalArgumentException("The tag for fragment_pin_code_list_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPINCODEMANAGEMENTUI8:
      if ("layout/fragment_pin_code_management_ui8_0".equals(tag)) {
        // This layout is named for pin code management, but it builds PinRestrictionsBinding. Line
        // 200 builds a different class, PinCodeRestrictionsBinding2, for the restrictions layout,
        // so the two must not be swapped.
        return new PinRestrictionsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_pin_code_management_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPINCODESUI8:
      if ("layout/fragment_pin_codes_ui8_0".equals(tag)) {
        return new PinCodesBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_pin_codes_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPINDEVICESLISTUI8:
      if ("layout/fragment_pin_devices_list_ui8_0".equals(tag)) {
        return new PinDevicesBinding4(bindingComponent, view);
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
        return new PinCodeRestrictionsBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_restrictions_pin_code_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTRIGHTSUI8:
      if ("layout/fragment_rights_ui8_0".equals(tag)) {
        return new PrivacyRightsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_rights_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTROLLDIRECTION:
      if ("layout/fragment_roll_direction_0".equals(tag)) {
        // Both fragment_roll_direction here and fragment_set_limit at line 279 use a
        // BlindsSettingsBinding class. They differ only in the trailing number, 2 versus 4, and
        // each is tied to its own layout.
        return new BlindsSettingsBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_roll_direction is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTS2ENTERCODE:
      // Only the tag suffix "_0" is accepted. Any other suffix on this layout's root tag is
      // rejected with the exception below.
      if ("layout/fragment_s2_enter_code_0".equals(tag)) {
        return new DigitEntryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_s2_enter_code is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTS2QRSCAN:
      if ("layout/fragment_s2_qrscan_0".equals(tag)) {
        // Three of these cases build classes whose names end in Impl instead of Binding. They are
        // BarcodeScannerBindingImpl here, ConnectionTypeBindingImpl at line 226 and
        // AddDeviceBindingImpl at line 266. They are constructed the same way, from the component
        // and the view.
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
        return new SceneControllerActionsBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_scene_controller_actions is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCENESUI8:
      if ("layout/fragment_scenes_ui8_0".equals(tag)) {
        return new SceneListBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_scenes_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSEARCHCONTROLLERUI8:
      if ("layout/fragment_search_controller_ui8_0".equals(tag)) {
        return new SearchControllerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_search_controller_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCAMERAIPLIST:
      if ("layout/fragment_select_camera_ip_list_0".equals(tag)) {
        return new AddDeviceListBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_camera_ip_list is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCAMERATYPE:
      if ("layout/fragment_select_camera_type_0".equals(tag)) {
        return new DeviceListBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_camera_type is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCONNECTIONTYPE:
      if ("layout/fragment_select_connection_type_0".equals(tag)) {
        return new ConnectionSelectionBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_connection_type is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTCONTROLLERUI8:
      if ("layout/fragment_select_controller_ui8_0".equals(tag)) {
        return new ControllersListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_controller_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTDEVICEWIZARDUI8:
      if ("layout/fragment_select_device_wizard_ui8_0".equals(tag)) {
        return new AddDeviceBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_device_wizard_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTROOMUI8:
      if ("layout/fragment_select_room_ui8_0".equals(tag)) {
        return new RoomSelectBinding3(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_select_room_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETFAVORITEPOSITION:
      if ("layout/fragment_set_favorite_position_0".equals(tag)) {
        return new BlindsListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_set_favorite_position is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETLIMIT:
      if ("layout/fragment_set_limit_0".equals(tag)) {
        return new BlindsSettingsBinding4(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_set_limit is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETUPACCOUNTINFOUI8:
      if ("layout/fragment_setup_account_info_ui8_0".equals(tag)) {
        // Both fragment_setup_account_info_ui8 here and fragment_sms_validation_ui8 at line 301
        // use a RegisterManualBinding class, and they are told apart only by the trailing 4. Keep
        // each layout paired with its own class.
        return new RegisterManualBinding4(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_setup_account_info_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETUPCREDENTIALSUI8:
      if ("layout/fragment_setup_credentials_ui8_0".equals(tag)) {
        // This is one of the few cases where the class name follows the layout name directly. The
        // others are FragmentTechSupportBinding and FragmentUnitSettingsBinding.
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
        return new ManualAddControllerBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sn_mac_ui8 is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSPEECHTOTEXT:
      if ("layout/fragment_speech_to_text_0".equals(tag)) {
        return new SpeechToTextBinding2(bindingComponent, view);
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
        return new VoiceAssistantsBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_voice_assistants is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTWELCOMEENERGYBUNDLE:
      if ("layout/fragment_welcome_energy_bundle_0".equals(tag)) {
        return new WelcomeBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_welcome_energy_bundle is invalid. Received: " + tag);
      // From here on the layouts are list items and map markers rather than fragments. The check
      // is the same for them: the tag must match exactly, or the call throws.
      case LAYOUT_HUBTYPEITEM:
      if ("layout/hub_type_item_0".equals(tag)) {
        return new ConnectHubItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for hub_type_item is invalid. Received: " + tag);
      case LAYOUT_INFOWINDOWLAYOUT:
      if ("layout/info_window_layout_0".equals(tag)) {
        // Here info_window_layout is paired with LabelBinding, so the class name gives no hint of
        // the layout it binds.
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
        return new AddDeviceCategoryItemBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_category is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICECATEGORYHEADER:
      if ("layout/item_add_device_category_header_0".equals(tag)) {
        return new CategoryItemBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_category_header is invalid. Received: " + tag);
      // The item_add_device_item_* layouts are separate layouts, each with its own id and its own
      // binding class. A new variant needs a new unique constant, a case with its exact tag
      // string, and the matching class.
      case LAYOUT_ITEMADDDEVICEITEM:
      if ("layout/item_add_device_item_0".equals(tag)) {
        return new ItemAddDeviceItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item is invalid. Received: " + tag);
      case LAYOUT_ITEMADDDEVICEITEMBUTTON:
      if ("layout/item_add_device_item_button_0".equals(tag)) {
        // The button layout builds DetectedDeviceItemBinding. The detected-device-details layout
        // at line 396 builds AddDeviceStepTemplate3Binding, so the names do not line up across the
        // two.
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
      case LAYOUT_ITEMADDDEVICEITEMINLINENAVIGATION:
      if ("layout/item_add_device_item_inline_navigation_0".equals(tag)) {
        return new ClickableTextBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_add_device_item_inline_navigation is invalid. Received: " + tag);
    }
    // This null is reached only for ids with no case above. A known id whose tag does not match
    // never reaches here, because it throws first.
    return null;
  }
}
