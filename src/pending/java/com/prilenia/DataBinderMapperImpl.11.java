package com.prilenia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.databinding.ConstraintLayoutBinding;
import com.prilenia.databinding.LinearLayoutBinding;
import com.prilenia.databinding.MoodItemBinding;
import com.prilenia.databinding.RoomSelectBinding;
import com.prilenia.databinding.SmartStartDetailsBinding2;
import com.prilenia.databinding.UserTypeListBinding;
import com.prilenia.databinding.ItemTitleDescriptionBinding;
import com.prilenia.databinding.RadioItemBinding;
import com.prilenia.databinding.SmartStartListItemBinding2;
import com.prilenia.databinding.UserTypeItemBinding;
import com.prilenia.databinding.DrawerMenuBinding2;
import com.prilenia.databinding.RoomSelectRowBinding;
import com.prilenia.databinding.DrawerToolbarBinding;
import com.prilenia.databinding.UserListBinding;
import com.prilenia.databinding.ZwaveResetBinding;
import com.prilenia.databinding.SoundSettingsItemBinding;
import com.prilenia.databinding.SmartStartListBinding;
import com.prilenia.databinding.VirtualDeviceItemBinding4;
import com.prilenia.databinding.BillingItemBinding;
import com.prilenia.databinding.DialogContentBinding;
import com.prilenia.databinding.VideoTutorialItemBinding;
import com.prilenia.databinding.CountTextBinding;
import com.prilenia.databinding.PinRestrictionsBinding3;
import com.prilenia.databinding.RoomListItemBinding;
import com.prilenia.databinding.SettingsMenuBinding2;
import com.prilenia.databinding.ThermostatEnergyBinding2;
import com.prilenia.databinding.PasswordFieldBinding;
import com.prilenia.databinding.SettingsButtonBinding;
import com.prilenia.databinding.ClickableLineBinding;
import com.prilenia.databinding.VoiceChatItemBinding;
import com.prilenia.databinding.PasswordInputBinding;
import com.prilenia.databinding.SettingsMenuItemBinding2;
import com.prilenia.databinding.TitleBarBinding2;
import com.prilenia.databinding.VoiChatBinding4;
import com.prilenia.databinding.RecyclerListBindingImpl;
import com.prilenia.databinding.SettingsMenuItemBinding3;
import com.prilenia.databinding.TitleBarBinding3;
import com.prilenia.databinding.VoiceAssistantItemBinding3;
import com.prilenia.databinding.DeviceSectionItemBinding;
import com.prilenia.databinding.SceneDetailBinding;
import com.prilenia.databinding.SettingsItemBinding;
import com.prilenia.databinding.SingleTextBinding;
import com.prilenia.databinding.BottomButtonBinding;
import com.prilenia.databinding.VolumeControlBinding2;
import com.prilenia.databinding.LoadingRecyclerBinding;
import com.prilenia.databinding.DeviceNameSetupBinding;
import com.prilenia.databinding.FrameContainerBinding;
import com.prilenia.databinding.DashboardSceneItemBinding;
import com.prilenia.databinding.VirtualDeviceSetupBinding2;
import com.prilenia.databinding.UserListItemBinding;
import com.prilenia.databinding.ZwaveSettingsItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids to generated binding classes. Lookups go in two steps: the layout id is first
 * turned into a local id through layoutCodes, then the local id picks the binding class. A local
 * id of 0 always means "not handled here".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids, not layout resource ids. They are compared against the value layoutCodes returns,
   * so they must stay equal to the codes stored there for these three layouts.
   */
  private static final int LAYOUT_DASHBOARDDEVICEITEMLAYOUT = 115;
  private static final int LAYOUT_DASHBOARDSCENEITEMLAYOUT = 120;
  private static final int LAYOUT_LOADING_LAYOUT = 346;
  /**
   * Initial capacity only. It matches the highest local id, 498, but the array still grows if more
   * keys are put.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(498);

  /**
   * Builds bindings for local ids 451 to 498, which is block 9 of getDataBinder's blocks of 50:
   * (451 - 1) / 50 = 9 and (498 - 1) / 50 = 9. A local id routed here must have a case below, or
   * the caller gets null.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case accepts only the exact tag string for its layout. A wrong tag for a known id
    // throws instead of falling through, so a mismatched view fails loudly rather than yielding
    // null. A local id with no case returns null.
    switch(layoutId) {
        case 451 :{
          // The constant comes first in equals, so a null tag gives false and then the exception,
          // not a NullPointerException. getDataBinder already rejects null tags before calling
          // this.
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
            return new VirtualDeviceItemBinding4(bindingComponent, view);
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
        case 463 :{
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsMenuBinding2(bindingComponent, view);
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
            return new SettingsMenuItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_header_item is invalid. Received: " + tag);
        }
        case 466 :{
          if ("layout/settings_logout_item_0".equals(tag)) {
            return new SettingsMenuItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_logout_item is invalid. Received: " + tag);
        }
        case 467 :{
          if ("layout/settings_row_item_0".equals(tag)) {
            return new SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_row_item is invalid. Received: " + tag);
        }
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
            return new SmartStartDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for smart_start_device_details_activity is invalid. Received: " + tag);
        }
        case 471 :{
          if ("layout/smart_start_device_item_0".equals(tag)) {
            return new SmartStartListItemBinding2(bindingComponent, view);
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
            return new PinRestrictionsBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_selection_restriction_type_ui8 is invalid. Received: " + tag);
        }
        case 476 :{
          if ("layout/thermostat_energy_management_activity_0".equals(tag)) {
            return new ThermostatEnergyBinding2(bindingComponent, view);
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
            return new TitleBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
        case 479 :{
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new TitleBarBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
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
            return new VirtualDeviceSetupBinding2(bindingComponent, view);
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
            return new VoiChatBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voi_chat_outbox_item is invalid. Received: " + tag);
        }
        case 492 :{
          if ("layout/voice_assistant_list_item_0".equals(tag)) {
            return new VoiceAssistantItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_assistant_list_item is invalid. Received: " + tag);
        }
        case 493 :{
          if ("layout/volume_control_0".equals(tag)) {
            return new VolumeControlBinding2(bindingComponent, view);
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
            return new DrawerMenuBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_network_settings_activity is invalid. Received: " + tag);
        }
        case 497 :{
          if ("layout/zwave_network_settings_fragment_0".equals(tag)) {
            return new ZwaveResetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_network_settings_fragment is invalid. Received: " + tag);
        }
        case 498 :{
          if ("layout/zwave_parameter_item_0".equals(tag)) {
            return new ZwaveSettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zwave_parameter_item is invalid. Received: " + tag);
        }
    }
    // Reached only for local ids with no case in this block.
    return null;
  }

  /**
   * Returns the three mappers that are added below. The list's initial capacity of 3 matches that
   * count. A new mapper is a fresh instance on every call.
   */
  @Override
  public List<DataBinderMapper> collectFromSubModules() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int variableId) {
    // Returns the map's lookup result unchanged. The map is a static holder, so a maintainer must
    // keep it in step with the generated variable ids.
    return VariableNameMap.variableIdToName.get(variableId);
  }

  /**
   * Single-root inflation. The local id picks one of ten creator methods, each covering 50
   * consecutive local ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key. This makes unknown layout ids skip straight to
    // the null return without touching the view.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Every binding below is chosen by matching this tag, so an untagged view cannot be bound.
      // The check throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, each handled by its own method
      switch((localizedLayoutId - 1) / 50) {
        // The mapping of block index to method must follow the id ranges each method's cases
        // cover. Swapping two lines would send every id in those blocks to a method with no
        // matching case, and they would quietly return null.
        case 0:
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return createBinding2(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return createBinding3(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return createBinding251To300(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return createBinding4(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return createBinding5(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return createBindingForLayout2(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  /**
   * Multi-root inflation, for layouts whose root produces several views. Only the three local ids
   * named by the constants are handled; any other id returns null, even one that the single-view
   * method supports.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are not read
      // here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id itself, not on the block of 50 used by the single-view method.
      switch(localizedLayoutId) {
        // Local id 115 is in block 2 of the single-view scheme. Here it is matched directly.
        case  LAYOUT_DASHBOARDDEVICEITEMLAYOUT: {
          if ("layout/dashboard_device_item_layout_0".equals(tag)) {
            return new DeviceSectionItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for dashboard_device_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSCENEITEMLAYOUT: {
          if ("layout/dashboard_scene_item_layout_0".equals(tag)) {
            return new DashboardSceneItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for dashboard_scene_item_layout is invalid. Received: " + tag);
        }
        // Local id 346 falls in block 6 of the single-view scheme. The multi-view path still
        // handles it directly.
        case  LAYOUT_LOADING_LAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. A null tag or an unknown name returns 0, the
   * same "none" value that layoutCodes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The auto-unboxing in the return is guarded by the null check, so a missing name cannot
    // throw.
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the map is built only when getLayoutId first touches it, not when
   * this mapper loads.
   */
  private static class LayoutIdMap {
    /**
     * Sized for about 500 entries, close to the 498 local ids. This is only an initial capacity;
     * more names can be added.
     */
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(500);
  }
}
