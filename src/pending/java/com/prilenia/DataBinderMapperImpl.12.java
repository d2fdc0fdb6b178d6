package com.prilenia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.lordemex.android.R;
import java.util.HashMap;

/**
 * Maps layout tag strings to layout resource ids and binding variable ids to their names. Both
 * tables are static, so every instance shares them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The 498 is only the starting capacity. A SparseIntArray grows when more keys are put, so
     * this number caps nothing.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(498);

    /**
     * Holder class for the tag-to-layout table. The JVM runs its static block on first access, so
     * the 500 puts happen only when something first reads idsByName, and class initialisation runs
     * them once even when several threads reach it.
     */
    private static class LayoutIdMap {

        /**
         * The capacity of 500 is not enough to avoid a resize. HashMap rounds the capacity up to
         * 512 buckets, and with the default 0.75 load factor it doubles once past 384 entries. The
         * block below puts 500 entries, so the table ends at 1024 buckets.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<>(500);

        static {
            // Each key is the resource folder, a slash, the layout name and "_0". Lookups must
            // pass that exact string, and a key absent from the map makes get return null rather
            // than a default id. Keys must stay unique, because a second put with the same key
            // silently replaces the first value. Entries run alphabetically by layout name, so
            // keep new ones in that order to make gaps and duplicates easy to spot.
            idsByName.put("layout/accept_consent_list_item_group_header_ui8_0", R.layout.accept_consent_list_item_group_header_ui8);
            idsByName.put("layout/accept_consent_list_item_section_ui8_0", R.layout.accept_consent_list_item_section_ui8);
            idsByName.put("layout/accept_consent_list_item_ui8_0", R.layout.accept_consent_list_item_ui8);
            idsByName.put("layout/account_controllers_list_fragment_0", R.layout.account_controllers_list_fragment);
            idsByName.put("layout/account_subscribed_plan_list_item_ui8_0", R.layout.account_subscribed_plan_list_item_ui8);
            idsByName.put("layout/activity_add_controller_0", R.layout.activity_add_controller);
            idsByName.put("layout/activity_add_ezlo_controller_0", R.layout.activity_add_ezlo_controller);
            idsByName.put("layout/activity_add_infrared_code_0", R.layout.activity_add_infrared_code);
            idsByName.put("layout/activity_add_lua_script_0", R.layout.activity_add_lua_script);
            idsByName.put("layout/activity_authorize_0", R.layout.activity_authorize);
            idsByName.put("layout/activity_billing_complete_0", R.layout.activity_billing_complete);
            idsByName.put("layout/activity_billing_description_0", R.layout.activity_billing_description);
            idsByName.put("layout/activity_billing_plan_eula_ui8_0", R.layout.activity_billing_plan_eula_ui8);
            idsByName.put("layout/activity_billing_plans_0", R.layout.activity_billing_plans);
            idsByName.put("layout/activity_bills_0", R.layout.activity_bills);
            idsByName.put("layout/activity_change_password_ui8_0", R.layout.activity_change_password_ui8);
            idsByName.put("layout/activity_configure_service_location_ui8_0", R.layout.activity_configure_service_location_ui8);
            idsByName.put("layout/activity_connection_security_0", R.layout.activity_connection_security);
            idsByName.put("layout/activity_controller_types_0", R.layout.activity_controller_types);
            idsByName.put("layout/activity_create_account_0", R.layout.activity_create_account);
            idsByName.put("layout/activity_data_size_0", R.layout.activity_data_size);
            idsByName.put("layout/activity_default_parameter_details_0", R.layout.activity_default_parameter_details);
            idsByName.put("layout/activity_details_page_0", R.layout.activity_details_page);
            idsByName.put("layout/activity_device_discovery_0", R.layout.activity_device_discovery);
            idsByName.put("layout/activity_device_discovery_progress_0", R.layout.activity_device_discovery_progress);
            idsByName.put("layout/activity_discovered_devices_0", R.layout.activity_discovered_devices);
            idsByName.put("layout/activity_dsk_code_0", R.layout.activity_dsk_code);
            idsByName.put("layout/activity_edit_custom_parameter_0", R.layout.activity_edit_custom_parameter);
            idsByName.put("layout/activity_enrollment_congratulation_0", R.layout.activity_enrollment_congratulation);
            idsByName.put("layout/activity_ezlo_doorbell_history_0", R.layout.activity_ezlo_doorbell_history);
            idsByName.put("layout/activity_ezlo_doorbell_history_display_0", R.layout.activity_ezlo_doorbell_history_display);
            idsByName.put("layout/activity_ezlo_doorbells_0", R.layout.activity_ezlo_doorbells);
            idsByName.put("layout/activity_hub_types_0", R.layout.activity_hub_types);
            idsByName.put("layout/activity_including_controller_0", R.layout.activity_including_controller);
            idsByName.put("layout/activity_infrared_codes_0", R.layout.activity_infrared_codes);
            idsByName.put("layout/activity_learning_mode_add_controller_0", R.layout.activity_learning_mode_add_controller);
            idsByName.put("layout/activity_learning_mode_loading_0", R.layout.activity_learning_mode_loading);
            idsByName.put("layout/activity_lua_scripts_list_0", R.layout.activity_lua_scripts_list);
            idsByName.put("layout/activity_new_account_data_management_0", R.layout.activity_new_account_data_management);
            idsByName.put("layout/activity_no_controller_added_0", R.layout.activity_no_controller_added);
            idsByName.put("layout/activity_notifications_0", R.layout.activity_notifications);
            idsByName.put("layout/activity_parameter_display_format_0", R.layout.activity_parameter_display_format);
            idsByName.put("layout/activity_qr_scan_ui8_0", R.layout.activity_qr_scan_ui8);
            idsByName.put("layout/activity_rediscover_device_0", R.layout.activity_rediscover_device);
            idsByName.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
            idsByName.put("layout/activity_scene_controller_instructions_0", R.layout.activity_scene_controller_instructions);
            idsByName.put("layout/activity_scenes_of_device_ui8_0", R.layout.activity_scenes_of_device_ui8);
            idsByName.put("layout/activity_secondary_device_setup_0", R.layout.activity_secondary_device_setup);
            idsByName.put("layout/activity_select_billing_plan_ui8_0", R.layout.activity_select_billing_plan_ui8);
            idsByName.put("layout/activity_select_service_0", R.layout.activity_select_service);
            idsByName.put("layout/activity_select_timezone_0", R.layout.activity_select_timezone);
            idsByName.put("layout/activity_setup_account_ui8_0", R.layout.activity_setup_account_ui8);
            idsByName.put("layout/activity_setup_device_0", R.layout.activity_setup_device);
            idsByName.put("layout/activity_sound_settings_0", R.layout.activity_sound_settings);
            idsByName.put("layout/activity_status_info_0", R.layout.activity_status_info);
            idsByName.put("layout/activity_terms_of_service_ui8_0", R.layout.activity_terms_of_service_ui8);
            idsByName.put("layout/activity_user_details_0", R.layout.activity_user_details);
            idsByName.put("layout/activity_video_links_ui8_0", R.layout.activity_video_links_ui8);
            idsByName.put("layout/activity_video_tutorial_ui8_0", R.layout.activity_video_tutorial_ui8);
            idsByName.put("layout/activity_voi_chat_0", R.layout.activity_voi_chat);
            idsByName.put("layout/activity_voi_enrollment_complete_0", R.layout.activity_voi_enrollment_complete);
            idsByName.put("layout/activity_zwave_settings_0", R.layout.activity_zwave_settings);
            idsByName.put("layout/add_dashboard_section_dialog_fragment_0", R.layout.add_dashboard_section_dialog_fragment);
            idsByName.put("layout/add_virtual_device_activity_0", R.layout.add_virtual_device_activity);
            idsByName.put("layout/add_voice_assistant_activity_0", R.layout.add_voice_assistant_activity);
            idsByName.put("layout/add_voice_assistant_list_item_0", R.layout.add_voice_assistant_list_item);
            idsByName.put("layout/additional_service_description_detail_horizontal_list_0", R.layout.additional_service_description_detail_horizontal_list);
            idsByName.put("layout/additional_service_description_detail_vertical_list_0", R.layout.additional_service_description_detail_vertical_list);
            idsByName.put("layout/additional_service_description_feature_line_0", R.layout.additional_service_description_feature_line);
            idsByName.put("layout/additional_service_description_fragment_ui8_0", R.layout.additional_service_description_fragment_ui8);
            idsByName.put("layout/additional_service_description_pack_list_item_0", R.layout.additional_service_description_pack_list_item);
            idsByName.put("layout/additional_service_description_simple_list_item_0", R.layout.additional_service_description_simple_list_item);
            idsByName.put("layout/additional_service_details_header_item_0", R.layout.additional_service_details_header_item);
            idsByName.put("layout/additional_service_details_info_fragment_0", R.layout.additional_service_details_info_fragment);
            idsByName.put("layout/additional_service_details_list_item_ui8_0", R.layout.additional_service_details_list_item_ui8);
            idsByName.put("layout/additional_services_list_fragment_ui8_0", R.layout.additional_services_list_fragment_ui8);
            idsByName.put("layout/additional_services_list_item_ui8_0", R.layout.additional_services_list_item_ui8);
            idsByName.put("layout/advanced_ble_hub_details_dialog_fragment_0", R.layout.advanced_ble_hub_details_dialog_fragment);
            idsByName.put("layout/alerter_alert_view_0", R.layout.alerter_alert_view);
            idsByName.put("layout/back_title_bar_0", R.layout.back_title_bar);
            idsByName.put("layout/battery_management_activity_0", R.layout.battery_management_activity);
            idsByName.put("layout/battery_management_fragment_0", R.layout.battery_management_fragment);
            idsByName.put("layout/billing_plan_item_0", R.layout.billing_plan_item);
            idsByName.put("layout/calendar_day_view_0", R.layout.calendar_day_view);
            idsByName.put("layout/calendar_dialog_fragment_0", R.layout.calendar_dialog_fragment);
            idsByName.put("layout/cards_list_fragment_0", R.layout.cards_list_fragment);
            idsByName.put("layout/code_blocks_layout_0", R.layout.code_blocks_layout);
            idsByName.put("layout/configure_dashboard_activity_uipro_0", R.layout.configure_dashboard_activity_uipro);
            idsByName.put("layout/configure_dashboard_add_section_item_uipro_0", R.layout.configure_dashboard_add_section_item_uipro);
            idsByName.put("layout/configure_dashboard_button_item_uipro_0", R.layout.configure_dashboard_button_item_uipro);
            idsByName.put("layout/configure_dashboard_image_item_uipro_0", R.layout.configure_dashboard_image_item_uipro);
            idsByName.put("layout/configure_dashboard_input_item_uipro_0", R.layout.configure_dashboard_input_item_uipro);
            idsByName.put("layout/configure_dashboard_section_item_uipro_0", R.layout.configure_dashboard_section_item_uipro);
            idsByName.put("layout/configure_dashboard_switch_item_uipro_0", R.layout.configure_dashboard_switch_item_uipro);
            idsByName.put("layout/configure_dashboard_title_item_uipro_0", R.layout.configure_dashboard_title_item_uipro);
            idsByName.put("layout/confirm_password_error_view_ui8_0", R.layout.confirm_password_error_view_ui8);
            idsByName.put("layout/confirmation_dialog_fragment_0", R.layout.confirmation_dialog_fragment);
            idsByName.put("layout/connection_security_fragment_0", R.layout.connection_security_fragment);
            idsByName.put("layout/control_switch_layout_0", R.layout.control_switch_layout);
            idsByName.put("layout/controller_type_item_0", R.layout.controller_type_item);
            idsByName.put("layout/controllers_list_item_0", R.layout.controllers_list_item);
            idsByName.put("layout/copyright_bar_0", R.layout.copyright_bar);
            idsByName.put("layout/country_code_picker_dialog_ui8_0", R.layout.country_code_picker_dialog_ui8);
            idsByName.put("layout/country_code_picker_list_item_ui8_0", R.layout.country_code_picker_list_item_ui8);
            idsByName.put("layout/credentials_form_ui8_0", R.layout.credentials_form_ui8);
            idsByName.put("layout/custom_action_bar_title_ui8_0", R.layout.custom_action_bar_title_ui8);
            idsByName.put("layout/custom_dashboard_activity_0", R.layout.custom_dashboard_activity);
            idsByName.put("layout/custom_dashboard_configurator_activity_0", R.layout.custom_dashboard_configurator_activity);
            idsByName.put("layout/custom_dashboard_item_0", R.layout.custom_dashboard_item);
            idsByName.put("layout/dashboard_add_elements_dialog_fragment_0", R.layout.dashboard_add_elements_dialog_fragment);
            idsByName.put("layout/dashboard_add_elements_item_0", R.layout.dashboard_add_elements_item);
            idsByName.put("layout/dashboard_camera_item_layout_0", R.layout.dashboard_camera_item_layout);
            idsByName.put("layout/dashboard_camera_item_uipro_0", R.layout.dashboard_camera_item_uipro);
            idsByName.put("layout/dashboard_device_controls_dialog_fragment_0", R.layout.dashboard_device_controls_dialog_fragment);
            idsByName.put("layout/dashboard_device_item_layout_0", R.layout.dashboard_device_item_layout);
            idsByName.put("layout/dashboard_device_item_uipro_0", R.layout.dashboard_device_item_uipro);
            idsByName.put("layout/dashboard_fragment_uipro_0", R.layout.dashboard_fragment_uipro);
            idsByName.put("layout/dashboard_general_alert_item_uipro_0", R.layout.dashboard_general_alert_item_uipro);
            idsByName.put("layout/dashboard_scene_controls_dialog_fragment_0", R.layout.dashboard_scene_controls_dialog_fragment);
            idsByName.put("layout/dashboard_scene_item_layout_0", R.layout.dashboard_scene_item_layout);
            idsByName.put("layout/dashboard_scene_item_uipro_0", R.layout.dashboard_scene_item_uipro);
            idsByName.put("layout/dashboard_section_type_item_uipro_0", R.layout.dashboard_section_type_item_uipro);
            idsByName.put("layout/dashboard_section_view_uipro_0", R.layout.dashboard_section_view_uipro);
            idsByName.put("layout/dashboard_settings_activity_0", R.layout.dashboard_settings_activity);
            idsByName.put("layout/dashboard_settings_item_0", R.layout.dashboard_settings_item);
            idsByName.put("layout/dashboard_title_0", R.layout.dashboard_title);
            idsByName.put("layout/dashboard_toggle_item_0", R.layout.dashboard_toggle_item);
            idsByName.put("layout/dashboard_toggle_items_dialog_fragment_0", R.layout.dashboard_toggle_items_dialog_fragment);
            idsByName.put("layout/delay_picker_layout_0", R.layout.delay_picker_layout);
            idsByName.put("layout/delete_virtual_device_dialog_fragment_0", R.layout.delete_virtual_device_dialog_fragment);
            idsByName.put("layout/device_filter_layout_0", R.layout.device_filter_layout);
            idsByName.put("layout/device_header_item_0", R.layout.device_header_item);
            idsByName.put("layout/device_icon_layout_0", R.layout.device_icon_layout);
            idsByName.put("layout/device_info_fragment_0", R.layout.device_info_fragment);
            idsByName.put("layout/device_ready_activity_0", R.layout.device_ready_activity);
            idsByName.put("layout/device_to_control_activity_0", R.layout.device_to_control_activity);
            idsByName.put("layout/dialog_add_camera_data_manually_0", R.layout.dialog_add_camera_data_manually);
            idsByName.put("layout/dialog_add_restriction_pin_code_ui8_0", R.layout.dialog_add_restriction_pin_code_ui8);
            idsByName.put("layout/dialog_alert_camera_access_0", R.layout.dialog_alert_camera_access);
            idsByName.put("layout/dialog_app_settings_0", R.layout.dialog_app_settings);
            idsByName.put("layout/dialog_battery_info_popup_0", R.layout.dialog_battery_info_popup);
            idsByName.put("layout/dialog_cancel_wifi_controller_setup_0", R.layout.dialog_cancel_wifi_controller_setup);
            idsByName.put("layout/dialog_change_name_ui8_0", R.layout.dialog_change_name_ui8);
            idsByName.put("layout/dialog_change_plan_0", R.layout.dialog_change_plan);
            idsByName.put("layout/dialog_conformation_0", R.layout.dialog_conformation);
            idsByName.put("layout/dialog_controller_belongs_to_another_user_0", R.layout.dialog_controller_belongs_to_another_user);
            idsByName.put("layout/dialog_detect_url_0", R.layout.dialog_detect_url);
            idsByName.put("layout/dialog_ecobee_unlink_0", R.layout.dialog_ecobee_unlink);
            idsByName.put("layout/dialog_ezlo_sentinel_trial_info_0", R.layout.dialog_ezlo_sentinel_trial_info);
            idsByName.put("layout/dialog_forgot_password_ui8_0", R.layout.dialog_forgot_password_ui8);
            idsByName.put("layout/dialog_forgot_username_ui8_0", R.layout.dialog_forgot_username_ui8);
            idsByName.put("layout/dialog_fragment_protect_service_0", R.layout.dialog_fragment_protect_service);
            idsByName.put("layout/dialog_info_bind_0", R.layout.dialog_info_bind);
            idsByName.put("layout/dialog_network_error_uipro_0", R.layout.dialog_network_error_uipro);
            idsByName.put("layout/dialog_preset_modes_0", R.layout.dialog_preset_modes);
            idsByName.put("layout/dialog_progress_0", R.layout.dialog_progress);
            idsByName.put("layout/dialog_progress_ui8_0", R.layout.dialog_progress_ui8);
            idsByName.put("layout/dialog_scene_details_delete_item_0", R.layout.dialog_scene_details_delete_item);
            idsByName.put("layout/dialog_set_color_0", R.layout.dialog_set_color);
            idsByName.put("layout/dialog_set_password_for_wifi_0", R.layout.dialog_set_password_for_wifi);
            idsByName.put("layout/dialog_title_layout_0", R.layout.dialog_title_layout);
            idsByName.put("layout/dialog_update_firmware_0", R.layout.dialog_update_firmware);
            idsByName.put("layout/dialog_voice_assistant_details_0", R.layout.dialog_voice_assistant_details);
            idsByName.put("layout/dialog_wifi_connection_failed_0", R.layout.dialog_wifi_connection_failed);
            idsByName.put("layout/dialog_wifi_disconnect_atom_0", R.layout.dialog_wifi_disconnect_atom);
            idsByName.put("layout/disable_saving_mode_dialog_fragment_0", R.layout.disable_saving_mode_dialog_fragment);
            idsByName.put("layout/discovered_devices_button_item_0", R.layout.discovered_devices_button_item);
            idsByName.put("layout/discovered_devices_description_item_0", R.layout.discovered_devices_description_item);
            idsByName.put("layout/discovered_devices_item_0", R.layout.discovered_devices_item);
            idsByName.put("layout/discovered_devices_line_item_0", R.layout.discovered_devices_line_item);
            idsByName.put("layout/discovered_devices_unknown_item_0", R.layout.discovered_devices_unknown_item);
            idsByName.put("layout/doorbell_alert_view_0", R.layout.doorbell_alert_view);
            idsByName.put("layout/doorbell_history_filter_item_0", R.layout.doorbell_history_filter_item);
            idsByName.put("layout/doorbell_history_filter_title_item_0", R.layout.doorbell_history_filter_title_item);
            idsByName.put("layout/doorbell_history_item_0", R.layout.doorbell_history_item);
            idsByName.put("layout/doorbell_history_item_title_0", R.layout.doorbell_history_item_title);
            idsByName.put("layout/doorbell_history_title_bar_0", R.layout.doorbell_history_title_bar);
            idsByName.put("layout/doorbell_item_0", R.layout.doorbell_item);
            idsByName.put("layout/doorbell_live_activity_0", R.layout.doorbell_live_activity);
            // Landscape tag for the same layout as the line above. Both tags resolve to
            // R.layout.doorbell_live_activity, so callers get one id whichever folder the inflated
            // view came from.
            idsByName.put("layout-land/doorbell_live_activity_0", R.layout.doorbell_live_activity);
            idsByName.put("layout/doorbell_title_bar_0", R.layout.doorbell_title_bar);
            idsByName.put("layout/edit_capabilities_activity_0", R.layout.edit_capabilities_activity);
            idsByName.put("layout/edit_home_dialog_fragment_0", R.layout.edit_home_dialog_fragment);
            idsByName.put("layout/edit_home_dialog_item_0", R.layout.edit_home_dialog_item);
            idsByName.put("layout/emergency_contact_list_header_layout_0", R.layout.emergency_contact_list_header_layout);
            idsByName.put("layout/emergency_contact_list_item_layout_0", R.layout.emergency_contact_list_item_layout);
            idsByName.put("layout/empty_list_item_0", R.layout.empty_list_item);
            idsByName.put("layout/event_type_item_layout_0", R.layout.event_type_item_layout);
            idsByName.put("layout/firmware_update_card_fragment_0", R.layout.firmware_update_card_fragment);
            idsByName.put("layout/firmware_update_popup_0", R.layout.firmware_update_popup);
            idsByName.put("layout/fragment_accept_consent_ui8_0", R.layout.fragment_accept_consent_ui8);
            idsByName.put("layout/fragment_accept_eula_ui8_0", R.layout.fragment_accept_eula_ui8);
            idsByName.put("layout/fragment_account_summary_ui8_0", R.layout.fragment_account_summary_ui8);
            idsByName.put("layout/fragment_acknowledge_notice_ui8_0", R.layout.fragment_acknowledge_notice_ui8);
            idsByName.put("layout/fragment_add_atom_0", R.layout.fragment_add_atom);
            idsByName.put("layout/fragment_add_atom_ble_0", R.layout.fragment_add_atom_ble);
            idsByName.put("layout/fragment_add_atom_information_0", R.layout.fragment_add_atom_information);
            idsByName.put("layout/fragment_add_pin_code_management_center_ui8_0", R.layout.fragment_add_pin_code_management_center_ui8);
            idsByName.put("layout/fragment_add_pin_code_ui8_0", R.layout.fragment_add_pin_code_ui8);
            idsByName.put("layout/fragment_allow_location_permission_ui8_0", R.layout.fragment_allow_location_permission_ui8);
            idsByName.put("layout/fragment_alternative_services_0", R.layout.fragment_alternative_services);
            idsByName.put("layout/fragment_atom_connection_status_0", R.layout.fragment_atom_connection_status);
            idsByName.put("layout/fragment_atom_wifi_connection_done_0", R.layout.fragment_atom_wifi_connection_done);
            idsByName.put("layout/fragment_atom_wifi_points_0", R.layout.fragment_atom_wifi_points);
            idsByName.put("layout/fragment_ble_controller_setup_type_0", R.layout.fragment_ble_controller_setup_type);
            idsByName.put("layout/fragment_cable_setup_0", R.layout.fragment_cable_setup);
            idsByName.put("layout/fragment_cable_setup_page_0", R.layout.fragment_cable_setup_page);
            idsByName.put("layout/fragment_camera_advanced_settings_0", R.layout.fragment_camera_advanced_settings);
            idsByName.put("layout/fragment_camera_extra_settings_0", R.layout.fragment_camera_extra_settings);
            idsByName.put("layout/fragment_categories_0", R.layout.fragment_categories);
            idsByName.put("layout/fragment_congratulation_button_ui8_0", R.layout.fragment_congratulation_button_ui8);
            idsByName.put("layout/fragment_congratulation_device_info_ui8_0", R.layout.fragment_congratulation_device_info_ui8);
            // Landscape tag placed before its portrait twin. Both keys hold
            // R.layout.fragment_congratulation_ui8, and HashMap ordering does not depend on the
            // order of these puts.
            idsByName.put("layout-land/fragment_congratulation_ui8_0", R.layout.fragment_congratulation_ui8);
            idsByName.put("layout/fragment_congratulation_ui8_0", R.layout.fragment_congratulation_ui8);
            idsByName.put("layout/fragment_controller_setup_type_0", R.layout.fragment_controller_setup_type);
            idsByName.put("layout/fragment_country_and_ages_privacy_ui8_0", R.layout.fragment_country_and_ages_privacy_ui8);
            idsByName.put("layout/fragment_csa_code_0", R.layout.fragment_csa_code);
            idsByName.put("layout/fragment_device_wizard_devices_0", R.layout.fragment_device_wizard_devices);
            idsByName.put("layout/fragment_device_wizard_steps_0", R.layout.fragment_device_wizard_steps);
            idsByName.put("layout/fragment_devices_0", R.layout.fragment_devices);
            idsByName.put("layout/fragment_dialog_password_wifi_0", R.layout.fragment_dialog_password_wifi);
            idsByName.put("layout/fragment_emergency_contact_details_ui8_0", R.layout.fragment_emergency_contact_details_ui8);
            idsByName.put("layout/fragment_emergency_contact_list_ui8_0", R.layout.fragment_emergency_contact_list_ui8);
            idsByName.put("layout/fragment_energy_monitoring_0", R.layout.fragment_energy_monitoring);
            idsByName.put("layout/fragment_error_dialog_0", R.layout.fragment_error_dialog);
            idsByName.put("layout/fragment_ezlo_doorbell_history_0", R.layout.fragment_ezlo_doorbell_history);
            idsByName.put("layout/fragment_ezlo_doorbells_0", R.layout.fragment_ezlo_doorbells);
            idsByName.put("layout/fragment_filters_bottom_sheet_dialog_0", R.layout.fragment_filters_bottom_sheet_dialog);
            idsByName.put("layout/fragment_home_services_detail_0", R.layout.fragment_home_services_detail);
            idsByName.put("layout/fragment_instructions_template_0", R.layout.fragment_instructions_template);
            idsByName.put("layout/fragment_learning_mode_0", R.layout.fragment_learning_mode);
            idsByName.put("layout/fragment_legacy_plans_0", R.layout.fragment_legacy_plans);
            idsByName.put("layout/fragment_live_test_mode_0", R.layout.fragment_live_test_mode);
            idsByName.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
            idsByName.put("layout/fragment_login_ui8_0", R.layout.fragment_login_ui8);
            idsByName.put("layout/fragment_lua_scripts_list_0", R.layout.fragment_lua_scripts_list);
            idsByName.put("layout/fragment_mood_list_ui8_0", R.layout.fragment_mood_list_ui8);
            idsByName.put("layout/fragment_network_access_point_name_0", R.layout.fragment_network_access_point_name);
            idsByName.put("layout/fragment_network_access_point_password_0", R.layout.fragment_network_access_point_password);
            idsByName.put("layout/fragment_network_access_point_pin_code_0", R.layout.fragment_network_access_point_pin_code);
            idsByName.put("layout/fragment_network_access_point_selection_0", R.layout.fragment_network_access_point_selection);
            idsByName.put("layout/fragment_network_change_pin_code_0", R.layout.fragment_network_change_pin_code);
            idsByName.put("layout/fragment_network_details_0", R.layout.fragment_network_details);
            idsByName.put("layout/fragment_network_info_0", R.layout.fragment_network_info);
            idsByName.put("layout/fragment_network_manual_join_0", R.layout.fragment_network_manual_join);
            idsByName.put("layout/fragment_network_settings_0", R.layout.fragment_network_settings);
            idsByName.put("layout/fragment_network_wifi_point_details_0", R.layout.fragment_network_wifi_point_details);
            idsByName.put("layout/fragment_network_wifi_settings_0", R.layout.fragment_network_wifi_settings);
            idsByName.put("layout/fragment_new_user_credentials_ui8_0", R.layout.fragment_new_user_credentials_ui8);
            idsByName.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            idsByName.put("layout/fragment_permissions_denied_0", R.layout.fragment_permissions_denied);
            idsByName.put("layout/fragment_permit_information_0", R.layout.fragment_permit_information);
            idsByName.put("layout/fragment_pin_code_list_ui8_0", R.layout.fragment_pin_code_list_ui8);
            idsByName.put("layout/fragment_pin_code_management_ui8_0", R.layout.fragment_pin_code_management_ui8);
            idsByName.put("layout/fragment_pin_codes_ui8_0", R.layout.fragment_pin_codes_ui8);
            idsByName.put("layout/fragment_pin_devices_list_ui8_0", R.layout.fragment_pin_devices_list_ui8);
            idsByName.put("layout/fragment_preset_modes_0", R.layout.fragment_preset_modes);
            idsByName.put("layout/fragment_register_notifications_ui8_0", R.layout.fragment_register_notifications_ui8);
            idsByName.put("layout/fragment_reset_camera_settings_0", R.layout.fragment_reset_camera_settings);
            idsByName.put("layout/fragment_restrictions_pin_code_ui8_0", R.layout.fragment_restrictions_pin_code_ui8);
            idsByName.put("layout/fragment_rights_ui8_0", R.layout.fragment_rights_ui8);
            idsByName.put("layout/fragment_roll_direction_0", R.layout.fragment_roll_direction);
            idsByName.put("layout/fragment_s2_enter_code_0", R.layout.fragment_s2_enter_code);
            idsByName.put("layout/fragment_s2_qrscan_0", R.layout.fragment_s2_qrscan);
            idsByName.put("layout/fragment_s2_select_connection_0", R.layout.fragment_s2_select_connection);
            idsByName.put("layout/fragment_scene_controller_actions_0", R.layout.fragment_scene_controller_actions);
            idsByName.put("layout/fragment_scenes_ui8_0", R.layout.fragment_scenes_ui8);
            idsByName.put("layout/fragment_search_controller_ui8_0", R.layout.fragment_search_controller_ui8);
            idsByName.put("layout/fragment_select_camera_ip_list_0", R.layout.fragment_select_camera_ip_list);
            idsByName.put("layout/fragment_select_camera_type_0", R.layout.fragment_select_camera_type);
            idsByName.put("layout/fragment_select_connection_type_0", R.layout.fragment_select_connection_type);
            idsByName.put("layout/fragment_select_controller_ui8_0", R.layout.fragment_select_controller_ui8);
            idsByName.put("layout/fragment_select_device_wizard_ui8_0", R.layout.fragment_select_device_wizard_ui8);
            idsByName.put("layout/fragment_select_room_ui8_0", R.layout.fragment_select_room_ui8);
            idsByName.put("layout/fragment_set_favorite_position_0", R.layout.fragment_set_favorite_position);
            idsByName.put("layout/fragment_set_limit_0", R.layout.fragment_set_limit);
            idsByName.put("layout/fragment_setup_account_info_ui8_0", R.layout.fragment_setup_account_info_ui8);
            idsByName.put("layout/fragment_setup_credentials_ui8_0", R.layout.fragment_setup_credentials_ui8);
            idsByName.put("layout/fragment_setup_location_ui8_0", R.layout.fragment_setup_location_ui8);
            idsByName.put("layout/fragment_sms_validation_ui8_0", R.layout.fragment_sms_validation_ui8);
            idsByName.put("layout/fragment_sn_mac_ui8_0", R.layout.fragment_sn_mac_ui8);
            idsByName.put("layout/fragment_speech_to_text_0", R.layout.fragment_speech_to_text);
            idsByName.put("layout/fragment_storage_camera_settings_0", R.layout.fragment_storage_camera_settings);
            idsByName.put("layout/fragment_tech_support_0", R.layout.fragment_tech_support);
            idsByName.put("layout/fragment_test_camera_0", R.layout.fragment_test_camera);
            idsByName.put("layout/fragment_unit_settings_0", R.layout.fragment_unit_settings);
            idsByName.put("layout/fragment_validate_email_ui8_0", R.layout.fragment_validate_email_ui8);
            idsByName.put("layout/fragment_voice_assistants_0", R.layout.fragment_voice_assistants);
            idsByName.put("layout/fragment_welcome_energy_bundle_0", R.layout.fragment_welcome_energy_bundle);
            idsByName.put("layout/hub_type_item_0", R.layout.hub_type_item);
            idsByName.put("layout/info_window_layout_0", R.layout.info_window_layout);
            idsByName.put("layout/infrared_code_item_0", R.layout.infrared_code_item);
            idsByName.put("layout/item_add_device_category_0", R.layout.item_add_device_category);
            idsByName.put("layout/item_add_device_category_header_0", R.layout.item_add_device_category_header);
            idsByName.put("layout/item_add_device_item_0", R.layout.item_add_device_item);
            idsByName.put("layout/item_add_device_item_button_0", R.layout.item_add_device_item_button);
            idsByName.put("layout/item_add_device_item_checkbox_0", R.layout.item_add_device_item_checkbox);
            idsByName.put("layout/item_add_device_item_chime_type_0", R.layout.item_add_device_item_chime_type);
            idsByName.put("layout/item_add_device_item_detected_device_details_0", R.layout.item_add_device_item_detected_device_details);
            idsByName.put("layout/item_add_device_item_headline_0", R.layout.item_add_device_item_headline);
            idsByName.put("layout/item_add_device_item_image_0", R.layout.item_add_device_item_image);
            idsByName.put("layout/item_add_device_item_inline_navigation_0", R.layout.item_add_device_item_inline_navigation);
            idsByName.put("layout/item_add_device_item_text_0", R.layout.item_add_device_item_text);
            idsByName.put("layout/item_add_device_kit_device_0", R.layout.item_add_device_kit_device);
            idsByName.put("layout/item_add_device_select_ip_0", R.layout.item_add_device_select_ip);
            idsByName.put("layout/item_add_device_static_category_0", R.layout.item_add_device_static_category);
            idsByName.put("layout/item_add_device_step_number_0", R.layout.item_add_device_step_number);
            idsByName.put("layout/item_add_device_step_template1_0", R.layout.item_add_device_step_template1);
            idsByName.put("layout/item_add_device_step_template20_0", R.layout.item_add_device_step_template20);
            idsByName.put("layout/item_add_device_step_template3_0", R.layout.item_add_device_step_template3);
            idsByName.put("layout/item_add_device_step_template30_0", R.layout.item_add_device_step_template30);
            idsByName.put("layout/item_add_device_step_template30_item_wifi_0", R.layout.item_add_device_step_template30_item_wifi);
            idsByName.put("layout/item_add_device_step_template3_dropdown_0", R.layout.item_add_device_step_template3_dropdown);
            idsByName.put("layout/item_add_device_step_template40_0", R.layout.item_add_device_step_template40);
            idsByName.put("layout/item_add_device_step_template5_0", R.layout.item_add_device_step_template5);
            idsByName.put("layout/item_add_device_step_template55_0", R.layout.item_add_device_step_template55);
            idsByName.put("layout/item_add_device_step_template60_0", R.layout.item_add_device_step_template60);
            idsByName.put("layout/item_add_device_step_template7_0", R.layout.item_add_device_step_template7);
            idsByName.put("layout/item_add_device_step_template703_0", R.layout.item_add_device_step_template703);
            idsByName.put("layout/item_add_device_step_template9_0", R.layout.item_add_device_step_template9);
            idsByName.put("layout/item_add_device_step_template9_scanner_0", R.layout.item_add_device_step_template9_scanner);
            idsByName.put("layout/item_ble_discovered_controller_0", R.layout.item_ble_discovered_controller);
            idsByName.put("layout/item_camera_ip_0", R.layout.item_camera_ip);
            idsByName.put("layout/item_camera_type_0", R.layout.item_camera_type);
            idsByName.put("layout/item_device_button_control_0", R.layout.item_device_button_control);
            idsByName.put("layout/item_device_label_control_0", R.layout.item_device_label_control);
            idsByName.put("layout/item_device_line_break_control_0", R.layout.item_device_line_break_control);
            idsByName.put("layout/item_device_switch_control_0", R.layout.item_device_switch_control);
            idsByName.put("layout/item_device_variable_control_0", R.layout.item_device_variable_control);
            idsByName.put("layout/item_network_access_point_selection_0", R.layout.item_network_access_point_selection);
            idsByName.put("layout/item_network_error_0", R.layout.item_network_error);
            idsByName.put("layout/item_network_header_0", R.layout.item_network_header);
            idsByName.put("layout/item_network_label_0", R.layout.item_network_label);
            idsByName.put("layout/item_network_setting_0", R.layout.item_network_setting);
            idsByName.put("layout/item_network_space_0", R.layout.item_network_space);
            idsByName.put("layout/item_network_switch_0", R.layout.item_network_switch);
            idsByName.put("layout/item_network_wifi_setting_0", R.layout.item_network_wifi_setting);
            idsByName.put("layout/item_search_device_0", R.layout.item_search_device);
            idsByName.put("layout/item_timeline_0", R.layout.item_timeline);
            idsByName.put("layout/item_wifi_point_0", R.layout.item_wifi_point);
            idsByName.put("layout/layout_back_title_bar_0", R.layout.layout_back_title_bar);
            idsByName.put("layout/layout_device_status_0", R.layout.layout_device_status);
            idsByName.put("layout/layout_room_item_of_device_0", R.layout.layout_room_item_of_device);
            idsByName.put("layout/layout_scenes_legend_0", R.layout.layout_scenes_legend);
            idsByName.put("layout/layout_week_days_0", R.layout.layout_week_days);
            idsByName.put("layout/leave_virtual_device_editing_dialog_fragment_0", R.layout.leave_virtual_device_editing_dialog_fragment);
            idsByName.put("layout/line_item_layout_uipro_0", R.layout.line_item_layout_uipro);
            idsByName.put("layout/loading_layout_0", R.layout.loading_layout);
            idsByName.put("layout/local_mode_alert_view_0", R.layout.local_mode_alert_view);
            idsByName.put("layout/lua_script_item_0", R.layout.lua_script_item);
            idsByName.put("layout/manual_code_fragment_0", R.layout.manual_code_fragment);
            idsByName.put("layout/manual_code_indicator_item_0", R.layout.manual_code_indicator_item);
            idsByName.put("layout/manual_code_layout_0", R.layout.manual_code_layout);
            idsByName.put("layout/menu_title_bar_0", R.layout.menu_title_bar);
            idsByName.put("layout/monitoring_alarm_sent_popup_0", R.layout.monitoring_alarm_sent_popup);
            idsByName.put("layout/more_devices_button_item_0", R.layout.more_devices_button_item);
            idsByName.put("layout/more_devices_content_item_0", R.layout.more_devices_content_item);
            idsByName.put("layout/more_devices_fragment_0", R.layout.more_devices_fragment);
            idsByName.put("layout/more_devices_header_item_0", R.layout.more_devices_header_item);
            idsByName.put("layout/more_options_dialog_fragment_0", R.layout.more_options_dialog_fragment);
            idsByName.put("layout/my_account_fragment_ui8_0", R.layout.my_account_fragment_ui8);
            idsByName.put("layout/navigation_more_activity_0", R.layout.navigation_more_activity);
            idsByName.put("layout/navigation_more_horizontal_item_0", R.layout.navigation_more_horizontal_item);
            idsByName.put("layout/navigation_more_vertical_item_0", R.layout.navigation_more_vertical_item);
            idsByName.put("layout/new_virtual_device_activity_0", R.layout.new_virtual_device_activity);
            idsByName.put("layout/no_voice_assistants_dialog_frament_0", R.layout.no_voice_assistants_dialog_frament);
            idsByName.put("layout/parameter_action_view_0", R.layout.parameter_action_view);
            idsByName.put("layout/parameter_boolean_view_0", R.layout.parameter_boolean_view);
            idsByName.put("layout/parameter_check_box_item_0", R.layout.parameter_check_box_item);
            idsByName.put("layout/parameter_checkbox_group_view_0", R.layout.parameter_checkbox_group_view);
            idsByName.put("layout/parameter_data_size_item_0", R.layout.parameter_data_size_item);
            idsByName.put("layout/parameter_input_box_view_0", R.layout.parameter_input_box_view);
            idsByName.put("layout/parameter_radio_button_item_0", R.layout.parameter_radio_button_item);
            idsByName.put("layout/parameter_radio_button_view_0", R.layout.parameter_radio_button_view);
            idsByName.put("layout/parameter_rgb_view_0", R.layout.parameter_rgb_view);
            idsByName.put("layout/parameter_scalable_view_0", R.layout.parameter_scalable_view);
            idsByName.put("layout/parameter_slider_view_0", R.layout.parameter_slider_view);
            idsByName.put("layout/password_error_view_ui8_0", R.layout.password_error_view_ui8);
            idsByName.put("layout/permission_level_details_fragment_0", R.layout.permission_level_details_fragment);
            idsByName.put("layout/pin_code_management_center_item_device_check_0", R.layout.pin_code_management_center_item_device_check);
            idsByName.put("layout/pin_codes_item_ui8_0", R.layout.pin_codes_item_ui8);
            // The double underscore is part of the layout name. The key must match it exactly, or
            // the lookup misses.
            idsByName.put("layout/pin_management__device_header_ui8_0", R.layout.pin_management__device_header_ui8);
            idsByName.put("layout/pin_management_device_pin_child_ui8_0", R.layout.pin_management_device_pin_child_ui8);
            idsByName.put("layout/plugin_details_item_0", R.layout.plugin_details_item);
            idsByName.put("layout/plugin_details_item_dynamic_0", R.layout.plugin_details_item_dynamic);
            idsByName.put("layout/preset_modes_dialog_fragment_0", R.layout.preset_modes_dialog_fragment);
            idsByName.put("layout/preset_modes_dialog_item_0", R.layout.preset_modes_dialog_item);
            idsByName.put("layout/restrictions_header_item_ui8_0", R.layout.restrictions_header_item_ui8);
            idsByName.put("layout/restrictions_pin_code_item_ui8_0", R.layout.restrictions_pin_code_item_ui8);
            idsByName.put("layout/scan_fragment_0", R.layout.scan_fragment);
            idsByName.put("layout/scancode_fragment_0", R.layout.scancode_fragment);
            idsByName.put("layout/scene_activation_event_item_0", R.layout.scene_activation_event_item);
            idsByName.put("layout/scene_activation_fragment_0", R.layout.scene_activation_fragment);
            idsByName.put("layout/scene_activation_group_fragment_0", R.layout.scene_activation_group_fragment);
            idsByName.put("layout/scene_broadlink_code_item_0", R.layout.scene_broadlink_code_item);
            idsByName.put("layout/scene_controller_action_layout_0", R.layout.scene_controller_action_layout);
            idsByName.put("layout/scene_details_action_item_0", R.layout.scene_details_action_item);
            idsByName.put("layout/scene_details_activation_item_0", R.layout.scene_details_activation_item);
            idsByName.put("layout/scene_details_delay_item_0", R.layout.scene_details_delay_item);
            idsByName.put("layout/scene_details_fragment_0", R.layout.scene_details_fragment);
            idsByName.put("layout/scene_device_action_fragment_0", R.layout.scene_device_action_fragment);
            idsByName.put("layout/scene_device_selection_check_item_0", R.layout.scene_device_selection_check_item);
            idsByName.put("layout/scene_device_selection_fragment_0", R.layout.scene_device_selection_fragment);
            idsByName.put("layout/scene_device_selection_redirect_item_0", R.layout.scene_device_selection_redirect_item);
            idsByName.put("layout/scene_drop_down_item_0", R.layout.scene_drop_down_item);
            idsByName.put("layout/scene_event_type_selection_fragment_0", R.layout.scene_event_type_selection_fragment);
            idsByName.put("layout/scene_help_header_ui8_0", R.layout.scene_help_header_ui8);
            idsByName.put("layout/scene_house_mode_action_fragment_0", R.layout.scene_house_mode_action_fragment);
            idsByName.put("layout/scene_http_request_action_fragment_0", R.layout.scene_http_request_action_fragment);
            idsByName.put("layout/scene_http_request_authentication_fragment_0", R.layout.scene_http_request_authentication_fragment);
            idsByName.put("layout/scene_http_request_header_fragment_0", R.layout.scene_http_request_header_fragment);
            idsByName.put("layout/scene_http_request_header_item_0", R.layout.scene_http_request_header_item);
            idsByName.put("layout/scene_http_request_method_fragment_0", R.layout.scene_http_request_method_fragment);
            idsByName.put("layout/scene_list_item_ui8_0", R.layout.scene_list_item_ui8);
            idsByName.put("layout/scene_loading_icon_0", R.layout.scene_loading_icon);
            idsByName.put("layout/scene_lua_script_action_fragment_0", R.layout.scene_lua_script_action_fragment);
            idsByName.put("layout/scene_lua_script_action_item_0", R.layout.scene_lua_script_action_item);
            idsByName.put("layout/scene_of_device_list_item_ui8_0", R.layout.scene_of_device_list_item_ui8);
            idsByName.put("layout/scene_select_broadlink_code_fragment_0", R.layout.scene_select_broadlink_code_fragment);
            idsByName.put("layout/scene_select_user_fragment_0", R.layout.scene_select_user_fragment);
            idsByName.put("layout/scene_select_user_item_0", R.layout.scene_select_user_item);
            idsByName.put("layout/scene_selection_dialog_fragment_0", R.layout.scene_selection_dialog_fragment);
            idsByName.put("layout/scene_voi_device_layout_0", R.layout.scene_voi_device_layout);
            idsByName.put("layout/scenes_title_list_item_ui8_0", R.layout.scenes_title_list_item_ui8);
            idsByName.put("layout/schedule_day_time_layout_0", R.layout.schedule_day_time_layout);
            idsByName.put("layout/schedule_fragment_0", R.layout.schedule_fragment);
            idsByName.put("layout/schedule_interval_fragment_0", R.layout.schedule_interval_fragment);
            idsByName.put("layout/schedule_monthly_fragment_0", R.layout.schedule_monthly_fragment);
            idsByName.put("layout/schedule_once_fragment_0", R.layout.schedule_once_fragment);
            idsByName.put("layout/schedule_weekly_fragment_0", R.layout.schedule_weekly_fragment);
            idsByName.put("layout/search_controller_list_ui8_0", R.layout.search_controller_list_ui8);
            idsByName.put("layout/search_controller_list_ui8_header_0", R.layout.search_controller_list_ui8_header);
            idsByName.put("layout/search_controller_no_controller_ui8_0", R.layout.search_controller_no_controller_ui8);
            idsByName.put("layout/search_controller_searching_ui8_0", R.layout.search_controller_searching_ui8);
            idsByName.put("layout/search_device_layout_0", R.layout.search_device_layout);
            idsByName.put("layout/search_header_ui8_0", R.layout.search_header_ui8);
            idsByName.put("layout/search_location_item_ui8_0", R.layout.search_location_item_ui8);
            idsByName.put("layout/search_location_layout_ui8_0", R.layout.search_location_layout_ui8);
            idsByName.put("layout/section_restriction_daily_type_ui8_0", R.layout.section_restriction_daily_type_ui8);
            idsByName.put("layout/section_restriction_weekly_type_ui8_0", R.layout.section_restriction_weekly_type_ui8);
            idsByName.put("layout/section_title_add_new_pin_code_0", R.layout.section_title_add_new_pin_code);
            idsByName.put("layout/select_billing_plan_footer_ui8_0", R.layout.select_billing_plan_footer_ui8);
            idsByName.put("layout/select_billing_plan_list_item_ui8_0", R.layout.select_billing_plan_list_item_ui8);
            idsByName.put("layout/select_controller_item_ui8_0", R.layout.select_controller_item_ui8);
            idsByName.put("layout/select_controller_list_item_ui8_0", R.layout.select_controller_list_item_ui8);
            idsByName.put("layout/select_dashboard_activity_0", R.layout.select_dashboard_activity);
            idsByName.put("layout/select_dashboard_fragment_0", R.layout.select_dashboard_fragment);
            idsByName.put("layout/select_dashboard_item_0", R.layout.select_dashboard_item);
            idsByName.put("layout/select_house_mode_action_item_0", R.layout.select_house_mode_action_item);
            idsByName.put("layout/select_house_mode_item_0", R.layout.select_house_mode_item);
            idsByName.put("layout/select_house_modes_fragment_0", R.layout.select_house_modes_fragment);
            idsByName.put("layout/select_name_fragment_0", R.layout.select_name_fragment);
            idsByName.put("layout/select_password_fragment_0", R.layout.select_password_fragment);
            idsByName.put("layout/select_pin_code_fragment_0", R.layout.select_pin_code_fragment);
            idsByName.put("layout/select_relation_type_fragment_0", R.layout.select_relation_type_fragment);
            idsByName.put("layout/select_relation_type_item_0", R.layout.select_relation_type_item);
            idsByName.put("layout/select_room_fragment_0", R.layout.select_room_fragment);
            idsByName.put("layout/select_room_header_list_item_ui8_0", R.layout.select_room_header_list_item_ui8);
            idsByName.put("layout/select_room_item_0", R.layout.select_room_item);
            idsByName.put("layout/select_room_list_item_ui8_0", R.layout.select_room_list_item_ui8);
            idsByName.put("layout/select_sound_item_0", R.layout.select_sound_item);
            idsByName.put("layout/select_voi_account_dialog_fragment_0", R.layout.select_voi_account_dialog_fragment);
            idsByName.put("layout/selection_dialog_fragment_0", R.layout.selection_dialog_fragment);
            idsByName.put("layout/services_item_0", R.layout.services_item);
            idsByName.put("layout/settings_activity_0", R.layout.settings_activity);
            idsByName.put("layout/settings_button_item_0", R.layout.settings_button_item);
            idsByName.put("layout/settings_header_item_0", R.layout.settings_header_item);
            idsByName.put("layout/settings_logout_item_0", R.layout.settings_logout_item);
            idsByName.put("layout/settings_row_item_0", R.layout.settings_row_item);
            idsByName.put("layout/setup_device_fragment_0", R.layout.setup_device_fragment);
            idsByName.put("layout/smart_start_activity_0", R.layout.smart_start_activity);
            idsByName.put("layout/smart_start_device_details_activity_0", R.layout.smart_start_device_details_activity);
            idsByName.put("layout/smart_start_device_item_0", R.layout.smart_start_device_item);
            idsByName.put("layout/smart_start_list_activity_0", R.layout.smart_start_list_activity);
            idsByName.put("layout/smart_start_list_fragment_0", R.layout.smart_start_list_fragment);
            idsByName.put("layout/stripe_card_list_item_0", R.layout.stripe_card_list_item);
            idsByName.put("layout/tab_selection_restriction_type_ui8_0", R.layout.tab_selection_restriction_type_ui8);
            idsByName.put("layout/thermostat_energy_management_activity_0", R.layout.thermostat_energy_management_activity);
            idsByName.put("layout/timezone_item_0", R.layout.timezone_item);
            idsByName.put("layout/title_layout_0", R.layout.title_layout);
            idsByName.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
            idsByName.put("layout/ui8_register_bottom_button_0", R.layout.ui8_register_bottom_button);
            idsByName.put("layout/unit_guest_invite_0", R.layout.unit_guest_invite);
            idsByName.put("layout/user_types_list_fragment_0", R.layout.user_types_list_fragment);
            idsByName.put("layout/user_types_list_item_0", R.layout.user_types_list_item);
            idsByName.put("layout/users_list_fragment_0", R.layout.users_list_fragment);
            idsByName.put("layout/users_list_header_view_0", R.layout.users_list_header_view);
            idsByName.put("layout/users_list_item_0", R.layout.users_list_item);
            idsByName.put("layout/video_link_list_item_ui8_0", R.layout.video_link_list_item_ui8);
            idsByName.put("layout/view_by_bar_0", R.layout.view_by_bar);
            idsByName.put("layout/virtual_device_setup_activity_0", R.layout.virtual_device_setup_activity);
            idsByName.put("layout/voi_chat_inbox_item_0", R.layout.voi_chat_inbox_item);
            idsByName.put("layout/voi_chat_outbox_item_0", R.layout.voi_chat_outbox_item);
            idsByName.put("layout/voice_assistant_list_item_0", R.layout.voice_assistant_list_item);
            idsByName.put("layout/volume_control_0", R.layout.volume_control);
            idsByName.put("layout/wiz_lighting_mood_item_ui8_0", R.layout.wiz_lighting_mood_item_ui8);
            idsByName.put("layout/zwave_network_setting_detail_item_0", R.layout.zwave_network_setting_detail_item);
            idsByName.put("layout/zwave_network_settings_activity_0", R.layout.zwave_network_settings_activity);
            idsByName.put("layout/zwave_network_settings_fragment_0", R.layout.zwave_network_settings_fragment);
            idsByName.put("layout/zwave_parameter_item_0", R.layout.zwave_parameter_item);
        }
    }

    /**
     * Holder class for the reverse table from binding variable id to variable name. Like
     * LayoutIdMap, it is filled once on first access.
     */
    private static class VariableNameMap {

        /**
         * There are 35 entries, ids 0 through 34, so this starting capacity fits them with no
         * growth.
         */
        static final SparseArray<String> variableIdToName = new SparseArray<>(35);

        static {
            // Ids are put in rising order and run dense from 0 to 34. SparseArray binary-searches
            // for each key, so every put here lands at the end and nothing is shifted. The names
            // are in alphabetical order with the ids counting up, so a name added in the middle
            // would move every later id by one. Id 0 is kept for "_all".
            variableIdToName.put(0, "_all");
            variableIdToName.put(1, "backgroundColor");
            variableIdToName.put(2, "closeDialogListener");
            variableIdToName.put(3, "dashboardSectionViewModel");
            variableIdToName.put(4, "data");
            variableIdToName.put(5, "dialog");
            variableIdToName.put(6, "dialogData");
            variableIdToName.put(7, "doneListener");
            variableIdToName.put(8, "filtersItem");
            variableIdToName.put(9, "headerItem");
            variableIdToName.put(10, "infoWindowTitle");
            variableIdToName.put(11, "isLoading");
            variableIdToName.put(12, "item");
            variableIdToName.put(13, "itemViewData");
            variableIdToName.put(14, "listener");
            variableIdToName.put(15, "loginModel");
            variableIdToName.put(16, "loginPresenter");
            variableIdToName.put(17, "model");
            variableIdToName.put(18, "pinCodeModel");
            variableIdToName.put(19, "position");
            variableIdToName.put(20, "presenter");
            variableIdToName.put(21, "recordingItem");
            variableIdToName.put(22, "roomItem");
            variableIdToName.put(23, "sendAgainListener");
            variableIdToName.put(24, "sendDataListener");
            variableIdToName.put(25, "sendEmailListener");
            variableIdToName.put(26, "textColor");
            variableIdToName.put(27, "uiModel");
            variableIdToName.put(28, "validateLaterListener");
            variableIdToName.put(29, "validateListener");
            variableIdToName.put(30, "viewData");
            variableIdToName.put(31, "viewModel");
            variableIdToName.put(32, "vm");
            variableIdToName.put(33, "vmDashboardSettings");
            // With the highest id at 34, a lookup for 35 or a negative id finds nothing, and
            // SparseArray.get returns null.
            variableIdToName.put(34, "year");
        }
    }

}
