package com.prilenia;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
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
import com.prilenia.databinding.PinDeviceItemBinding2;
import com.prilenia.databinding.SceneControllerActionBinding;
import com.prilenia.databinding.SmartStartMoreBinding2;
import com.prilenia.databinding.DataSizeItemBinding2;
import com.prilenia.databinding.PluginDetailsItemBinding;
import com.prilenia.databinding.SceneDetailsItemBindingImpl;
import com.prilenia.databinding.SingleTextBinding3;
import com.prilenia.databinding.ZwaveEditTextBinding;
import com.prilenia.databinding.PluginDetailsItemBinding2;
import com.prilenia.databinding.SceneRedirectBinding;
import com.prilenia.databinding.MoreOptionsDialogBinding2;
import com.prilenia.databinding.RadioSettingBinding;
import com.prilenia.databinding.ModesDialogBinding;
import com.prilenia.databinding.IconItemBinding;
import com.prilenia.databinding.AccountDetailsBinding2;
import com.prilenia.databinding.ItemsListBinding2;
import com.prilenia.databinding.SelectableItemBinding;
import com.prilenia.databinding.SceneDetailsBinding2;
import com.prilenia.databinding.MoreMenuBinding2;
import com.prilenia.databinding.GradientItemBinding;
import com.prilenia.databinding.RestrictionsBinding;
import com.prilenia.databinding.DelayActionBinding;
import com.prilenia.databinding.MoreMenuItemBinding2;
import com.prilenia.databinding.ZwaveSettingsItemBinding2;
import com.prilenia.databinding.PinCodeRestrictionBinding;
import com.prilenia.databinding.SceneDeviceItemBinding;
import com.prilenia.databinding.MoreMenuItemBinding3;
import com.prilenia.databinding.SeekBarItemBinding;
import com.prilenia.databinding.SmartStartScanBinding;
import com.prilenia.databinding.NewVirtualDeviceBinding;
import com.prilenia.databinding.PasswordStrengthBindingImpl;
import com.prilenia.databinding.CameraPreviewBinding;
import com.prilenia.databinding.CodeEntryBinding;
import com.prilenia.databinding.ClosableCardBinding;
import com.prilenia.databinding.ScrollTextBinding;
import com.prilenia.databinding.ActivationDeviceEditorBinding;
import com.prilenia.databinding.MenuBarBinding2;
import com.prilenia.databinding.ButtonBinding;
import com.prilenia.databinding.CheckBoxBinding;

/**
 * This mapper turns a layout id and the tag of an inflated root view into a concrete
 * ViewDataBinding. This method covers one contiguous block of ids; the class name alone does not
 * show the other blocks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 351 to 400 after checking the root view's tag.
  private final ViewDataBinding createBinding5(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case pairs one numeric layout id with exactly one tag string and one binding class.
    // When a layout is added, removed or renamed, the id, the tag text and the class must change
    // together. If the id shifts while the tag stays, every inflation of that layout throws. The
    // ids run without gaps from 351 to 400, 50 entries in all, and the ranges for the other
    // createBinding methods must not overlap this one.
    switch (layoutId) {
      case 351: {
        // The tag is compared with equals on the string literal, so a null tag is false here and
        // reaches the throw below rather than causing a NullPointerException. Only the exact
        // string passes; a tag ending in another suffix such as "_1" for the same layout is
        // rejected, because no other variant is accepted for this id.
        if ("layout/manual_code_layout_0".equals(tag)) {
          return new CodeEntryBinding(component, view);
        }
        // A mismatch between the id and the tag of the root view is a hard failure. The message
        // repeats the layout name and the received tag, so a wrong layout id, a layout inflated
        // without its binding tag, or a stale tag can be told apart from the log. Every case below
        // follows the same pattern: one accepted tag, one binding class, otherwise this exception.
        throw new IllegalArgumentException("The tag for manual_code_layout is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/menu_title_bar_0".equals(tag)) {
          // The binding class names do not follow the layout names. The mapping that matters is
          // the tag string, not the class name, so do not rename a case to "match" without
          // checking the class it builds.
          return new MenuBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_title_bar is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/monitoring_alarm_sent_popup_0".equals(tag)) {
          // One binding class can serve a layout whose name suggests something else. Here a popup
          // layout is bound with CardItemBinding, and only this case decides that.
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
          return new SmartStartMoreBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for more_devices_fragment is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/more_devices_header_item_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for more_devices_header_item is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/more_options_dialog_fragment_0".equals(tag)) {
          return new MoreOptionsDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for more_options_dialog_fragment is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/my_account_fragment_ui8_0".equals(tag)) {
          return new AccountDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_fragment_ui8 is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/navigation_more_activity_0".equals(tag)) {
          return new MoreMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_more_activity is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/navigation_more_horizontal_item_0".equals(tag)) {
          return new MoreMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_more_horizontal_item is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/navigation_more_vertical_item_0".equals(tag)) {
          return new MoreMenuItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_more_vertical_item is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/new_virtual_device_activity_0".equals(tag)) {
          return new NewVirtualDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_virtual_device_activity is invalid. Received: " + tag);
      }
      case 364: {
        // The tag keeps the spelling "frament" exactly as it stands. Correcting it here alone
        // would make the equals check fail and throw for this layout.
        if ("layout/no_voice_assistants_dialog_frament_0".equals(tag)) {
          return new ClosableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_voice_assistants_dialog_frament is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/parameter_action_view_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_action_view is invalid. Received: " + tag);
      }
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
          // ItemsListBinding and ItemsListBinding2 (case 372) are different classes for two
          // different layouts. Swapping them would still compile but would bind the wrong view
          // structure.
          return new ItemsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_checkbox_group_view is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/parameter_data_size_item_0".equals(tag)) {
          return new DataSizeItemBinding2(component, view);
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
          return new ItemsListBinding2(component, view);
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
          return new ZwaveSettingsItemBinding2(component, view);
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
          // Here the constructor called is the Impl class directly, unlike most other cases.
          // Whatever that class needs must be satisfied by the two arguments component and view.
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
      case 380: {
        // The double underscore in "pin_management__device_header_ui8" is part of the tag string
        // and must match character for character.
        if ("layout/pin_management__device_header_ui8_0".equals(tag)) {
          return new PinDeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_management__device_header_ui8 is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/pin_management_device_pin_child_ui8_0".equals(tag)) {
          return new PinDeviceItemBinding2(component, view);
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
          return new PluginDetailsItemBinding2(component, view);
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
          // Like case 376, this case constructs an Impl class. The tag check above still applies
          // unchanged.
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
          return new SceneDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_details_fragment is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/scene_device_action_fragment_0".equals(tag)) {
          // Cases 355 and 356 map the item and the fragment of the same screen to
          // SmartStartMoreItemBinding and SmartStartMoreBinding2. The tag is what keeps them
          // apart, since both share the "more_devices" prefix.
          return new DelayActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_action_fragment is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/scene_device_selection_check_item_0".equals(tag)) {
          // The horizontal and vertical items use MoreMenuItemBinding2 and MoreMenuItemBinding3.
          // The numeric suffix is the only thing that separates the two classes, so check it
          // carefully when editing.
          return new SceneDeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_selection_check_item is invalid. Received: " + tag);
      }
    }
    // Any layout id outside 351 to 400 falls through the switch and yields null rather than an
    // exception. A caller that tries several range methods in turn can treat null as "not in this
    // range" and move on. Within the range, though, a bad tag always throws and never returns
    // null, so a null from here can only mean the id was outside the range.
    return null;
  }

}
