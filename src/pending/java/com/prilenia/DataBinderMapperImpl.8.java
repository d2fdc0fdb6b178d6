package com.prilenia;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.prilenia.databinding.ControllerStatusBinding;
import com.prilenia.databinding.SpannedTextBinding;
import com.prilenia.databinding.DeviceListBinding;
import com.prilenia.databinding.TextValueBinding;
import com.prilenia.databinding.SpinnerBinding2;
import com.prilenia.databinding.AddDeviceCategoryItemBinding;
import com.prilenia.databinding.IpSettingsBinding;
import com.prilenia.databinding.NetworkSelectionItemBinding;
import com.prilenia.databinding.SceneStatusBinding;
import com.prilenia.databinding.DeviceItemBinding;
import com.prilenia.databinding.WifiPasswordBinding;
import com.prilenia.databinding.NetworkItemBinding;
import com.prilenia.databinding.AddRestrictionsBinding2;
import com.prilenia.databinding.AddDeviceCategoryBinding;
import com.prilenia.databinding.WizardTemplateStepBinding;
import com.prilenia.databinding.NetworkSettingsItemBindingImpl;
import com.prilenia.databinding.VirtualDeviceCardBindingImpl;
import com.prilenia.databinding.WizardItemBinding;
import com.prilenia.databinding.ManualRegisterBinding2;
import com.prilenia.databinding.NetworkSettingsItemBinding;
import com.prilenia.databinding.AddDeviceListBinding4;
import com.prilenia.databinding.BarcodeScannerBinding3;
import com.prilenia.databinding.SingleViewBinding;
import com.prilenia.databinding.RedirectItemBinding;
import com.prilenia.databinding.AddDeviceStepBinding2;
import com.prilenia.databinding.TitleDescriptionBinding;
import com.prilenia.databinding.FrameContainerBinding;
import com.prilenia.databinding.IncludedViewBinding;
import com.prilenia.databinding.SwipeRefreshListBinding;
import com.prilenia.databinding.TitleSubtitleBinding;
import com.prilenia.databinding.IconTitleItemBinding;
import com.prilenia.databinding.ControlSwitchItemBinding2;
import com.prilenia.databinding.AddDeviceCheckBinding;
import com.prilenia.databinding.KitDeviceItemBinding;
import com.prilenia.databinding.LuaScriptItemBinding;
import com.prilenia.databinding.SingleTextBinding4;
import com.prilenia.databinding.AddDeviceStepTemplate3ListBinding;
import com.prilenia.databinding.RadioItemBinding2;
import com.prilenia.databinding.SmartStartManualBinding;
import com.prilenia.databinding.SmartStartItemBinding;
import com.prilenia.databinding.IndicatorBinding;
import com.prilenia.databinding.ValueTextBinding;
import com.prilenia.databinding.WifiNetworkItemBinding;
import com.prilenia.databinding.WifiPointsBinding4;
import com.prilenia.databinding.RecyclerListBinding2;
import com.prilenia.databinding.SingleViewBinding2;
import com.prilenia.databinding.ActionTitleBinding;
import com.prilenia.databinding.RecyclerViewsBinding;
import com.prilenia.databinding.SwitchBinding2;

/**
 * Maps data-binding layout ids to generated binding classes. This part covers one block of the id
 * space, and each id is checked against the tag string that the matching layout puts on its root
 * view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 301..350 after checking the root view's tag.
  private final ViewDataBinding createBinding4(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case pairs one internal id with exactly one expected tag, so the id tells which layout
    // the view should have come from. The tag comparison then confirms the view really was
    // inflated from that layout before a binding class is built on it.
    switch(internalId) {
      // A tag that does not match causes a throw instead of a fall-through to another case. A
      // mismatch means the view hierarchy and the id disagree, and a binding built on the wrong
      // views would fail later and far from the cause.
      case  301: {
        // The call is written as constant.equals(tag), so a null tag simply fails the comparison
        // and reaches the throw, never a NullPointerException. The trailing "_0" marks the default
        // layout variant.
        if ("layout/item_add_device_item_text_0".equals(tag)) {
          return new SpannedTextBinding(bindingComponent, view);
        }
        // The message repeats the layout name without the "layout/" prefix and "_0" suffix, and
        // appends the received tag, which may print as "null".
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
          return new AddDeviceListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template1 is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_add_device_step_template20_0".equals(tag)) {
          return new AddDeviceStepBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template20 is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_add_device_step_template3_0".equals(tag)) {
          return new AddDeviceStepTemplate3ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template3 is invalid. Received: " + tag);
      }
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
      case  311: {
        if ("layout/item_add_device_step_template3_dropdown_0".equals(tag)) {
          return new SingleTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template3_dropdown is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_add_device_step_template40_0".equals(tag)) {
          return new RecyclerListBinding2(bindingComponent, view);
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
          return new ManualRegisterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_step_template9 is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_add_device_step_template9_scanner_0".equals(tag)) {
          return new BarcodeScannerBinding3(bindingComponent, view);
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
          return new RadioItemBinding2(bindingComponent, view);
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
          return new SingleViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_line_break_control is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_device_switch_control_0".equals(tag)) {
          return new SwitchBinding2(bindingComponent, view);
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
      case  330: {
        if ("layout/item_network_header_0".equals(tag)) {
          return new NetworkSettingsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_network_header is invalid. Received: " + tag);
      }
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
          return new ControlSwitchItemBinding2(bindingComponent, view);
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
      case  337: {
        if ("layout/item_timeline_0".equals(tag)) {
          // Every case follows the same pattern: the case label, the tag literal, the binding
          // class and the name in the message all belong together. When a layout is added or
          // renamed, all four must change as one unit.
          return new TimelineItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/item_wifi_point_0".equals(tag)) {
          return new WifiPointsBinding4(bindingComponent, view);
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
          return new SpinnerBinding2(bindingComponent, view);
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
          return new AddRestrictionsBinding2(bindingComponent, view);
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
      case  346: {
        if ("layout/loading_layout_0".equals(tag)) {
          // This is the only case here that passes the root as a one-element View array instead of
          // a single View. That argument type is the constructor form for layouts whose binding
          // takes several root views, so it must stay an array.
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
      case  350: {
        if ("layout/manual_code_indicator_item_0".equals(tag)) {
          return new IndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manual_code_indicator_item is invalid. Received: " + tag);
      }
    }
    // Ids outside 301..350 are not handled in this block and yield null. A null return means "not
    // in this range" and is left for the caller to handle, which is different from the exception
    // thrown for a known id with a wrong tag.
    return null;
  }

}
