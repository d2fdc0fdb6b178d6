package com.prilenia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
import com.prilenia.databinding.UpdateButtonBinding2;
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
import com.prilenia.databinding.DoorbellLiveBinding2;
import com.prilenia.databinding.DoorbellLiveViewBinding;
import com.prilenia.databinding.AccountFormBindingImpl;
import com.prilenia.databinding.ErrorCardBinding;
import com.prilenia.databinding.SingleButtonBinding;
import com.prilenia.databinding.MenuBarBinding;
import com.prilenia.databinding.PrivacyNoticeBinding2;
import com.prilenia.databinding.HomeModeBindingImpl;
import com.prilenia.databinding.TextBindingImpl;
import com.prilenia.databinding.EditCapabilitiesBinding2;
import com.prilenia.databinding.WizardPlugInAtomBinding;
import com.prilenia.databinding.ProgressMessageBinding;
import com.prilenia.databinding.DiscoveredDeviceItemBinding2;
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
import com.prilenia.databinding.TitleBarBinding4;
import com.prilenia.databinding.ContactsListItemBinding2;
import com.prilenia.databinding.AddPinCodeBinding2;
import com.prilenia.databinding.WifiPointsPasswordBinding;
import com.prilenia.databinding.FilterItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout ids run contiguously from 151 to 200 with no gaps or repeats, and createBinding2
   * switches on exactly this block. A duplicate value would not compile as a switch case. A value
   * moved outside 151 to 200 would still compile, but createBinding2 would then return null for it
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

  private static final int LAYOUT_FRAGMENTALTERNATIVESERVICES = 200;

  /**
   * Builds the binding for layout ids 151 through 200 only. Any other id falls through the switch
   * and returns null rather than throwing, so a caller handling several id ranges can try each
   * range in turn and treat null as "not mine". Within the range, the view's root tag must match
   * the expected "layout/<name>_0" string exactly. A mismatch, including a null tag, throws
   * IllegalArgumentException instead of returning null.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Each case checks one tag string before constructing anything, so a view inflated from a
      // different layout but given the same id fails fast with the received tag in the message.
      // The binding class names do not follow the layout names, for example
      // dialog_forgot_username_ui8 maps to ManualRegisterBinding. Renaming a binding class
      // therefore needs its matching case found here by layout name, not by class name.
      case  LAYOUT_DIALOGFORGOTUSERNAMEUI8: {
        // The tag is the receiver-side argument of equals on the string literal, so a null tag
        // yields false and reaches the throw with "null" in the message rather than causing a
        // NullPointerException.
        if ("layout/dialog_forgot_username_ui8_0".equals(tag)) {
          return new ManualRegisterBinding(component, view);
        }
        // The message embeds the received tag verbatim, so a wrong-layout inflation shows which
        // layout's root actually arrived.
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
      case  LAYOUT_DIALOGTITLELAYOUT: {
        if ("layout/dialog_title_layout_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_title_layout is invalid. Received: " + tag);
      }
      // dialog_update_firmware builds a DashboardSectionBinding, which is unrelated to the two
      // UpdateButton bindings used for the firmware card and popup.
      case  LAYOUT_DIALOGUPDATEFIRMWARE: {
        if ("layout/dialog_update_firmware_0".equals(tag)) {
          return new DashboardSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_firmware is invalid. Received: " + tag);
      }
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
      // discovered_devices_item uses DiscoveredDeviceItemBinding2. The other discovered_devices_*
      // layouts each map to generic bindings: SingleButtonBinding, TextBindingImpl, SpacerBinding
      // and UnknownDeviceBinding.
      case  LAYOUT_DISCOVEREDDEVICESITEM: {
        if ("layout/discovered_devices_item_0".equals(tag)) {
          return new DiscoveredDeviceItemBinding2(component, view);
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
          return new TitleBarBinding4(component, view);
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
      case  LAYOUT_DOORBELLLIVEACTIVITY: {
        if ("layout/doorbell_live_activity_0".equals(tag)) {
          return new DoorbellLiveBinding2(component, view);
        }
        // The landscape variant of this layout is tagged with the "layout-land/" prefix and gets
        // its own binding class. Both tags share one layout id, so the tag alone decides whether
        // DoorbellLiveBinding2 or DoorbellLiveViewBinding is built. A new configuration qualifier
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
          return new EditCapabilitiesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_capabilities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITHOMEDIALOGFRAGMENT: {
        if ("layout/edit_home_dialog_fragment_0".equals(tag)) {
          return new EditableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_home_dialog_fragment is invalid. Received: " + tag);
      }
      // edit_home_dialog_item maps to SeparatorBinding, not to a list-item binding. Any change to
      // the item layout's variables must match that class.
      case  LAYOUT_EDITHOMEDIALOGITEM: {
        if ("layout/edit_home_dialog_item_0".equals(tag)) {
          return new SeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_home_dialog_item is invalid. Received: " + tag);
      }
      // The header layout and the item layout below use two distinct classes,
      // ContactsListItemBinding and ContactsListItemBinding2. Swapping them would bind a header
      // view with the item's fields.
      case  LAYOUT_EMERGENCYCONTACTLISTHEADERLAYOUT: {
        if ("layout/emergency_contact_list_header_layout_0".equals(tag)) {
          return new ContactsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emergency_contact_list_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMERGENCYCONTACTLISTITEMLAYOUT: {
        if ("layout/emergency_contact_list_item_layout_0".equals(tag)) {
          return new ContactsListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for emergency_contact_list_item_layout is invalid. Received: " + tag);
      }
      // empty_list_item maps to SceneListItemBindingImpl. Keep this pairing when editing either
      // side, because nothing else ties the layout to this class.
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
      // UpdateButtonBinding2. Keep each tag paired with its own class.
      case  LAYOUT_FIRMWAREUPDATECARDFRAGMENT: {
        if ("layout/firmware_update_card_fragment_0".equals(tag)) {
          return new UpdateButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_update_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPDATEPOPUP: {
        if ("layout/firmware_update_popup_0".equals(tag)) {
          return new UpdateButtonBinding2(component, view);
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
          return new PrivacyNoticeBinding2(component, view);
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
      // bindings, PincodeFragmentBinding and AddPinCodeBinding2.
      case  LAYOUT_FRAGMENTADDPINCODEMANAGEMENTCENTERUI8: {
        if ("layout/fragment_add_pin_code_management_center_ui8_0".equals(tag)) {
          return new PincodeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pin_code_management_center_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPINCODEUI8: {
        if ("layout/fragment_add_pin_code_ui8_0".equals(tag)) {
          return new AddPinCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pin_code_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLOWLOCATIONPERMISSIONUI8: {
        if ("layout/fragment_allow_location_permission_ui8_0".equals(tag)) {
          return new GeofencingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_allow_location_permission_ui8 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALTERNATIVESERVICES: {
        if ("layout/fragment_alternative_services_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alternative_services is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200. Null here means "not handled by this range", not a
    // failed match, because every id in the range either returns a binding or throws.
    return null;
  }

}
