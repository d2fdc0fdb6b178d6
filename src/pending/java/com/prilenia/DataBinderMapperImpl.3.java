package com.prilenia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.prilenia.databinding.AlerterAlertViewBindingImpl;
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

/**
 * Maps internal layout ids to binding classes. Each id has exactly one accepted root tag and one
 * binding class, so renaming a layout means changing its tag literal and its thrown message
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int internalId, Object object) {
    // Only ids 51 to 100 are handled here. Any other id falls through the switch and returns null
    // rather than throwing, so callers must treat null as "not handled by this method", not as a
    // bad tag.
    switch(internalId) {
      case  51: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw instead of causing a NullPointerException. The whole string must match, including
        // the "layout/" prefix and the "_0" suffix; a tag with any other suffix is rejected.
        if ("layout/activity_select_timezone_0".equals(object)) {
          return new SelectTimezoneBindingImpl(component, view);
        }
        // The received tag is put into the message so a mismatch between the inflated view and the
        // expected layout can be seen from the exception alone. A null tag prints as "null".
        throw new IllegalArgumentException("The tag for activity_select_timezone is invalid. Received: " + object);
      }
      // The tag, the message and the class name differ in wording here. The tag and the message
      // must still name the same layout, and the class must be the one bound to it, because the
      // check only compares the tag.
      case  52: {
        if ("layout/activity_setup_account_ui8_0".equals(object)) {
          return new SetupAccountUi8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_account_ui8 is invalid. Received: " + object);
      }
      // The tag check is the only guard before construction. A view from another layout that
      // reached this id would otherwise be handed to a binding that expects a different view tree.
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
      // Ids 88 to 95 belong to one group of layouts, but each still has its own exact tag. A tag
      // from a neighbouring id in the group is rejected, not accepted as a close match.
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
      // This is the highest id handled here. Adding a layout past it means a new case in the
      // matching range, with its own tag check and throw.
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
      case  70: {
        if ("layout/additional_service_description_fragment_ui8_0".equals(object)) {
          return new AdditionalServicesDetailsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_fragment_ui8 is invalid. Received: " + object);
      }
      case  71: {
        if ("layout/additional_service_description_pack_list_item_0".equals(object)) {
          return new AdditionalServicesDetailsPackListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_service_description_pack_list_item is invalid. Received: " + object);
      }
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
      case  79: {
        if ("layout/alerter_alert_view_0".equals(object)) {
          return new AlerterAlertViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alerter_alert_view is invalid. Received: " + object);
      }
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
      case  100: {
        if ("layout/controller_type_item_0".equals(object)) {
          return new ControllerTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for controller_type_item is invalid. Received: " + object);
      }
    }
    // Reached only when internalId is outside 51 to 100. Every id inside that range either returns
    // a new binding or throws, so null never means a rejected tag.
    return null;
  }
}
