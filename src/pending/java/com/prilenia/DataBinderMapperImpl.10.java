package com.prilenia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Part of the data-binding mapper: turns an inflated view plus its layout tag into the matching
 * generated binding class. Each case pairs one layout id with exactly one expected tag string and
 * one binding type, so adding or renaming a layout means touching the id, the tag and the class
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles only layout ids 401 through 450; any other id falls out of the switch and returns
   * null, which leaves dispatching other ranges to callers. The component argument is passed
   * through unchanged to every binding constructor.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
      int localizedLayoutId, Object object) {
    // Every case first checks the tag and only then constructs, so a view whose root tag does not
    // match never gets a half-built binding. Returning null here and throwing below are different
    // outcomes: null means "not my id", the exception means "my id, wrong tag".
    switch (localizedLayoutId) {
      case  401: {
        // The tag is compared with equals on the literal, so a null object simply fails the check
        // and reaches the exception instead of raising a NullPointerException. The trailing "_0"
        // is part of the expected tag; a tag with any other suffix is rejected the same way as an
        // unrelated one.
        if ("layout/scene_device_selection_fragment_0".equals(object)) {
          return new com.prilenia.databinding.DeviceFilterBinding(component, view);
        }
        // The message names the layout and echoes the received tag, including "null" when no tag
        // was set, so a mismatch between the inflated XML and this table can be traced from the
        // log alone.
        throw new IllegalArgumentException("The tag for scene_device_selection_fragment is invalid. Received: " + object);
      }
      case  402: {
        if ("layout/scene_device_selection_redirect_item_0".equals(object)) {
          // Class names here do not follow the layout names; scene_device_selection_redirect_item
          // maps to SceneDeviceItemBinding2. Always go by this table, not by the name, when
          // finding which binding a layout yields.
          return new com.prilenia.databinding.SceneDeviceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_device_selection_redirect_item is invalid. Received: " + object);
      }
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
          return new com.prilenia.databinding.HouseModeActionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_house_mode_action_fragment is invalid. Received: " + object);
      }
      case  407: {
        if ("layout/scene_http_request_action_fragment_0".equals(object)) {
          return new com.prilenia.databinding.HttpRequestEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_action_fragment is invalid. Received: " + object);
      }
      case  408: {
        if ("layout/scene_http_request_authentication_fragment_0".equals(object)) {
          // Some entries construct an Impl class directly, as here with AuthenticationBindingImpl,
          // while most construct a plain binding class; whichever type is listed is what callers
          // receive, typed only as ViewDataBinding.
          return new com.prilenia.databinding.AuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_authentication_fragment is invalid. Received: " + object);
      }
      case  409: {
        if ("layout/scene_http_request_header_fragment_0".equals(object)) {
          return new com.prilenia.databinding.HttpRequestHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_http_request_header_fragment is invalid. Received: " + object);
      }
      case  410: {
        if ("layout/scene_http_request_header_item_0".equals(object)) {
          return new com.prilenia.databinding.HttpRequestActionBinding2(component, view);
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
          // SceneItemBinding3 here and SceneItemBinding4 at 416 are separate classes for separate
          // layouts; the numeric suffix only distinguishes them and swapping them would bind a
          // view against the wrong field set.
          return new com.prilenia.databinding.SceneItemBinding3(component, view);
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
          return new com.prilenia.databinding.SceneItemBinding4(component, view);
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
      case  422: {
        if ("layout/scenes_title_list_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.SceneListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scenes_title_list_item_ui8 is invalid. Received: " + object);
      }
      case  423: {
        if ("layout/schedule_day_time_layout_0".equals(object)) {
          // schedule_day_time_layout and schedule_interval_fragment (425) return different
          // classes, ScheduleActivationBinding and ScheduleActivationBinding2, despite the similar
          // names; keep each id paired with its own class.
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
          return new com.prilenia.databinding.ScheduleActivationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_interval_fragment is invalid. Received: " + object);
      }
      case  426: {
        if ("layout/schedule_monthly_fragment_0".equals(object)) {
          return new com.prilenia.databinding.ScheduleDayTimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_monthly_fragment is invalid. Received: " + object);
      }
      case  427: {
        if ("layout/schedule_once_fragment_0".equals(object)) {
          // schedule_once_fragment is the one schedule layout that yields an Impl class; the other
          // schedule layouts from 423 to 428 construct plain binding classes.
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
          return new com.prilenia.databinding.ListItemBinding3(component, view);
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
          return new com.prilenia.databinding.LocationSetupBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for search_location_layout_ui8 is invalid. Received: " + object);
      }
      case  437: {
        if ("layout/section_restriction_daily_type_ui8_0".equals(object)) {
          // The three pin-code layouts 437, 438 and 439 map to PinCodeRestrictionsBinding3, 4 and
          // 5 in id order; inserting a layout between them means renumbering both the ids and the
          // tag checks, not just one.
          return new com.prilenia.databinding.PinCodeRestrictionsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for section_restriction_daily_type_ui8 is invalid. Received: " + object);
      }
      case  438: {
        if ("layout/section_restriction_weekly_type_ui8_0".equals(object)) {
          return new com.prilenia.databinding.PinCodeRestrictionsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for section_restriction_weekly_type_ui8 is invalid. Received: " + object);
      }
      case  439: {
        if ("layout/section_title_add_new_pin_code_0".equals(object)) {
          return new com.prilenia.databinding.PinCodeRestrictionsBinding5(component, view);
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
      case  442: {
        if ("layout/select_controller_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.ControllerTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_controller_item_ui8 is invalid. Received: " + object);
      }
      case  443: {
        if ("layout/select_controller_list_item_ui8_0".equals(object)) {
          return new com.prilenia.databinding.CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for select_controller_list_item_ui8 is invalid. Received: " + object);
      }
      case  444: {
        if ("layout/select_dashboard_activity_0".equals(object)) {
          return new com.prilenia.databinding.DrawerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dashboard_activity is invalid. Received: " + object);
      }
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
      case  450: {
        if ("layout/select_name_fragment_0".equals(object)) {
          return new com.prilenia.databinding.NameDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_name_fragment is invalid. Received: " + object);
      }
    }
    // Reached only when the id lies outside 401 to 450, because every listed case either returns
    // or throws. A null result therefore never means a tag mismatch.
    return null;
  }

}
