package com.prilenia;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.prilenia.databinding.GuidelineProgressBinding;
import com.prilenia.databinding.CongratulationBindingImpl;
import com.prilenia.databinding.DoorbellListBindingImpl;
import com.prilenia.databinding.PinEnableBinding;
import com.prilenia.databinding.SetupTypeBinding2;
import com.prilenia.databinding.FiltersPanelBinding;
import com.prilenia.databinding.SelectionListBinding;
import com.prilenia.databinding.CountryAgeBinding2;
import com.prilenia.databinding.RecyclerBinding3;
import com.prilenia.databinding.PinChangeBinding;
import com.prilenia.databinding.ConnectionDoneBinding2;
import com.prilenia.databinding.PairingCodeBinding;
import com.prilenia.databinding.SceneInstructionsBinding;
import com.prilenia.databinding.InterfaceDetailsBinding;
import com.prilenia.databinding.FragmentAtomWifiPointsBinding;
import com.prilenia.databinding.AddDeviceListBinding3;
import com.prilenia.databinding.LearningModeBinding2;
import com.prilenia.databinding.ToolbarContainerBinding2;
import com.prilenia.databinding.BleConnectionSelectionBinding2;
import com.prilenia.databinding.AddDeviceWizardBinding2;
import com.prilenia.databinding.SubscribedPlanBinding2;
import com.prilenia.databinding.WifiCredentialsBinding;
import com.prilenia.databinding.CableWizardBindingImpl;
import com.prilenia.databinding.LiveTestModeBinding2;
import com.prilenia.databinding.DevicesListBinding;
import com.prilenia.databinding.NetworkSettingsBinding;
import com.prilenia.databinding.CableWizardSetupBinding;
import com.prilenia.databinding.PasswordEntryBinding;
import com.prilenia.databinding.MessageBinding;
import com.prilenia.databinding.NetworkSettingsBinding2;
import com.prilenia.databinding.CameraAdvancedSettingsBinding2;
import com.prilenia.databinding.ContactDetailsFragmentBinding2;
import com.prilenia.databinding.LoginFragmentBinding2;
import com.prilenia.databinding.WifiNetworksFragmentBinding;
import com.prilenia.databinding.CamerasExtraSettingsBinding;
import com.prilenia.databinding.ContactsListBinding2;
import com.prilenia.databinding.LuaScriptDetailsBinding;
import com.prilenia.databinding.RegisterCredentialsBinding2;
import com.prilenia.databinding.CategoryListBinding;
import com.prilenia.databinding.EnergyWebViewBinding;
import com.prilenia.databinding.MoodsListBinding3;
import com.prilenia.databinding.EulaBottomSheetBinding;
import com.prilenia.databinding.DoorbellHistoryBinding3;
import com.prilenia.databinding.ApPasswordBinding;
import com.prilenia.databinding.ApNameBinding;
import com.prilenia.databinding.ConfirmDialogBinding;
import com.prilenia.databinding.EulaFragmentBinding;
import com.prilenia.databinding.CongratulationBinding;
import com.prilenia.databinding.NotificationsSettingsBinding;
import com.prilenia.databinding.AddDeviceQrBindingImpl;
import com.prilenia.databinding.PermitInformationBindingImpl;

/**
 * Turns an inflated view and its numeric layout id into the generated ViewDataBinding subclass for
 * that layout. This block covers only ids 201 to 250, and each case demands the matching layout
 * tag before it builds a binding. A new layout in this range needs a case with its id, its tag
 * literal and its binding class, all three kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 201 to 250 to their binding classes, after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each id maps to exactly one layout, and each layout maps to one binding class, chosen by the
    // tag. The binding class names do not follow the layout names; for example, id 210
    // fragment_congratulation_button_ui8 returns EulaFragmentBinding. Whoever edits a case should
    // go by the tag string and the constructed class, not by the class name. The ids are
    // contiguous from 201 to 250, in alphabetical order of layout name.
    switch(internalId) {
      case  201: {
        // The tag is checked against the exact string, including the layout folder prefix and the
        // trailing index "_0". The equals call is made on the literal, so a null tag simply fails
        // the match and falls through to the exception. Renaming a layout file changes the
        // expected tag, and this literal must be changed with it.
        if ("layout/fragment_atom_connection_status_0".equals(tag)) {
          return new GuidelineProgressBinding(component, view);
        }
        // Every case throws rather than returning null when the id matches but the tag does not. A
        // null return would be read as "id not handled here", and the mismatch would then go
        // unreported. The message includes the received tag, which may be the string "null", so a
        // wrong or missing tag can be told apart in a crash log.
        throw new IllegalArgumentException("The tag for fragment_atom_connection_status is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_atom_wifi_connection_done_0".equals(tag)) {
          return new ConnectionDoneBinding2(component, view);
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
          return new BleConnectionSelectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_controller_setup_type is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_cable_setup_0".equals(tag)) {
          // Some cases construct a class ending in Impl and others a plain binding class. Each
          // case must construct the exact class listed, because these constructors take the
          // component and the root view and wire up the child views for that specific layout.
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
          return new CameraAdvancedSettingsBinding2(component, view);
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
      case  210: {
        if ("layout/fragment_congratulation_button_ui8_0".equals(tag)) {
          return new EulaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_button_ui8 is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_congratulation_device_info_ui8_0".equals(tag)) {
          return new EulaBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_device_info_ui8 is invalid. Received: " + tag);
      }
      case  212: {
        // Case 212 is the only id here with two accepted tags, because this layout has a landscape
        // variant under layout-land as well as the default one. Each variant gets its own binding
        // class, so the land check must stay tied to CongratulationBindingImpl and the default
        // check to CongratulationBinding. Swapping them would bind a view tree to a class that
        // expects the other variant's views.
        if ("layout-land/fragment_congratulation_ui8_0".equals(tag)) {
          return new CongratulationBindingImpl(component, view);
        }
        // The default layout is checked after the land variant. Since each equals test is exact,
        // the order only matters for readability, but both checks must stay ahead of the throw.
        if ("layout/fragment_congratulation_ui8_0".equals(tag)) {
          return new CongratulationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_ui8 is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_controller_setup_type_0".equals(tag)) {
          return new SetupTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_controller_setup_type is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_country_and_ages_privacy_ui8_0".equals(tag)) {
          return new CountryAgeBinding2(component, view);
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
          return new AddDeviceListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_wizard_devices is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_device_wizard_steps_0".equals(tag)) {
          return new AddDeviceWizardBinding2(component, view);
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
          return new ContactDetailsFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_contact_details_ui8 is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_emergency_contact_list_ui8_0".equals(tag)) {
          return new ContactsListBinding2(component, view);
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
          return new DoorbellHistoryBinding3(component, view);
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
          return new RecyclerBinding3(component, view);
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
          return new LearningModeBinding2(component, view);
        }
        // Ids 236 through 246 all cover network screens. Several of them return classes whose
        // names refer to other screens, such as id 242 fragment_network_info returning
        // ToolbarContainerBinding2. The tag remains the key that selects the class.
        throw new IllegalArgumentException("The tag for fragment_learning_mode is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_legacy_plans_0".equals(tag)) {
          return new SubscribedPlanBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legacy_plans is invalid. Received: " + tag);
      }
      // Id 249 is fragment_permissions_denied, and it returns AddDeviceQrBindingImpl. The layout
      // that decides the match is the one named in the tag string, not the one suggested by the
      // class name.
      case  231: {
        if ("layout/fragment_live_test_mode_0".equals(tag)) {
          return new LiveTestModeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_test_mode is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_loading_dialog_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_login_ui8_0".equals(tag)) {
          return new LoginFragmentBinding2(component, view);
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
          return new MoodsListBinding3(component, view);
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
          return new ToolbarContainerBinding2(component, view);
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
          return new NetworkSettingsBinding2(component, view);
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
          return new RegisterCredentialsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_user_credentials_ui8 is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new NotificationsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/fragment_permissions_denied_0".equals(tag)) {
          return new AddDeviceQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permissions_denied is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/fragment_permit_information_0".equals(tag)) {
          return new PermitInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permit_information is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId falls outside 201 to 250, since every case inside the range
    // either returns a binding or throws. A null result tells the caller that this block does not
    // own the id, so it can be handed to another range. Adding a case here without matching the id
    // elsewhere would change which block answers.
    return null;
  }

}
