package com.prilenia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.databinding.AccountNotificationsBinding2;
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
import com.prilenia.databinding.DashboardBinding2;
import com.prilenia.databinding.DashboardRemoveItemBinding;
import com.prilenia.databinding.DashboardSceneCardBinding;
import com.prilenia.databinding.DashboardSceneItemBinding;
import com.prilenia.databinding.DashboardSectionBinding4;
import com.prilenia.databinding.DashboardSectionItemBinding;
import com.prilenia.databinding.DashboardSettingsBindingImpl;
import com.prilenia.databinding.DashboardSettingsItemBinding;
import com.prilenia.databinding.DashboardToggleItemBinding2;
import com.prilenia.databinding.DeviceControlsBinding2;
import com.prilenia.databinding.DeviceInfoDetailBinding;
import com.prilenia.databinding.DeviceSectionItemBinding;
import com.prilenia.databinding.DeviceToControlBinding2;
import com.prilenia.databinding.DialogTitleBinding;
import com.prilenia.databinding.FilterByBinding;
import com.prilenia.databinding.GeneralAlertsItemBinding;
import com.prilenia.databinding.GuidelineBinding;
import com.prilenia.databinding.ListItemBinding2;
import com.prilenia.databinding.ManualRegisterFieldBinding;
import com.prilenia.databinding.PinCodeRestrictionsBinding;
import com.prilenia.databinding.RegisterCredentialsBinding;
import com.prilenia.databinding.RegisterManualBinding2;
import com.prilenia.databinding.SceneItemBinding2;
import com.prilenia.databinding.SmartStartFinishBinding2;
import com.prilenia.databinding.ThermostatItemBinding;
import com.prilenia.databinding.TimerSettingsBinding;
import com.prilenia.databinding.TitleBinding;
import com.prilenia.databinding.ToggleItemBinding2;
import com.prilenia.databinding.ToggleItemsSectionBinding;
import com.prilenia.databinding.TrialCardBinding;
import com.prilenia.databinding.VirtualDeviceItemBinding;
import com.prilenia.databinding.VoiceAssistantBindingImpl;
import com.prilenia.databinding.WebViewFrameBinding;

/**
 * Maps a numeric layout id and the tag stored on that layout's root view to the binding class that
 * wraps it. Each case pairs exactly one id with one expected tag and one binding type, so changing
 * a layout's id or tag means changing both sides of its case together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Builds the binding for one inflated layout. The tag must be the exact string recorded for that
   * layout, and a case whose tag does not match throws rather than returning a fallback. Ids
   * outside the handled range give null, so callers must treat null as "not handled here" and not
   * as "no binding needed".
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // The handled ids run from 101 through 150, one case per layout. Two layouts never share an id
    // here, so inserting a new layout means choosing an unused number and adding its own case.
    switch(layoutId) {
      case 101: {
        // String.equals on the literal means a null tag simply fails the check and reaches the
        // throw below, with no NullPointerException. The expected form is "layout/" + layout name
        // + "_0". For example, id 101 needs exactly "layout/controllers_list_item_0", and a tag
        // such as "layout/controllers_list_item_1" is rejected.
        if ("layout/controllers_list_item_0".equals(tag)) {
          return new ControllerItemBinding(bindingComponent, view);
        }
        // The message names the layout and echoes the tag that was actually received, which might
        // be null. A mismatch here usually means the view passed in was not inflated from this
        // layout, or the id and tag tables have drifted apart.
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
          return new AccountNotificationsBinding2(bindingComponent, view);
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
      case 106: {
        if ("layout/custom_action_bar_title_ui8_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_action_bar_title_ui8 is invalid. Received: " + tag);
      }
      // Every following case has the same shape: compare the tag with the one expected literal,
      // construct the binding with the component and the view, and otherwise throw
      // IllegalArgumentException naming that layout.
      case 107: {
        if ("layout/custom_dashboard_activity_0".equals(tag)) {
          return new CustomDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dashboard_activity is invalid. Received: " + tag);
      }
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
          return new DeviceControlsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_device_controls_dialog_fragment is invalid. Received: " + tag);
      }
      case 115: {
        // This binding's constructor takes an array of root views rather than a single view, so
        // the one view is wrapped in a one-element array. A layout whose binding expects several
        // roots must be given all of them, or the binding sees only the first.
        if ("layout/dashboard_device_item_layout_0".equals(tag)) {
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
          return new DashboardBinding2(bindingComponent, view);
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
          return new SceneItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_scene_controls_dialog_fragment is invalid. Received: " + tag);
      }
      case 120: {
        // Same single-view wrapping as the case for id 115, since this binding is also built from
        // a View array.
        if ("layout/dashboard_scene_item_layout_0".equals(tag)) {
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
          return new DashboardSectionBinding4(bindingComponent, view);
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
      case 126: {
        if ("layout/dashboard_title_0".equals(tag)) {
          return new ChangeModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_title is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dashboard_toggle_item_0".equals(tag)) {
          return new DashboardToggleItemBinding2(bindingComponent, view);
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
          return new ToggleItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_header_item is invalid. Received: " + tag);
      }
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
          return new SmartStartFinishBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_ready_activity is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/device_to_control_activity_0".equals(tag)) {
          return new DeviceToControlBinding2(bindingComponent, view);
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
          return new ListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_info_popup is invalid. Received: " + tag);
      }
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
      case 150: {
        if ("layout/dialog_forgot_password_ui8_0".equals(tag)) {
          return new RegisterManualBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password_ui8 is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases. A layout id that is known but has a
    // bad tag never gets here, because its case has already thrown.
    return null;
  }

}
