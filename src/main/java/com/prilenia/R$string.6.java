package com.prilenia;

/**
 * Holds the int identifiers of the app's string resources. The identifiers are looked up at run
 * time through Resources, for example getString(R$string.ui8_confirm). Each value must equal the
 * identifier the packaged resource table gives the string of the same name. Otherwise a lookup
 * returns a different string or throws Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Every field is a static final int initialised with a literal, so it is a compile-time
     * constant that javac copies into each class that reads it. Changing a value here has no
     * effect on classes already compiled against the old one until they are recompiled too.
     */
    public static final int ui8_connect_everything_to_everything = 2131965052;

    public static final int ui8_connect_to_atom_ap = 2131965053;

    public static final int ui8_connect_to_vistacam_ap = 2131965054;

    public static final int ui8_connect_to_wifi_from_4g = 2131965055;

    /**
     * The values are not contiguous: this one jumps from 2131965055 to 2131965059. Code must not
     * walk a numeric range of identifiers expecting every step to name a string here.
     */
    public static final int ui8_connect_your_hub = 2131965059;

    public static final int ui8_connecting_to_camera = 2131965060;

    public static final int ui8_connection_issues_error = 2131965061;

    public static final int ui8_connection_priority = 2131965062;

    public static final int ui8_connection_security = 2131965063;

    public static final int ui8_connection_security_check = 2131965064;

    public static final int ui8_connection_security_description = 2131965065;

    public static final int ui8_connection_security_title = 2131965066;

    /**
     * Declaration order does not follow value order. The ui7 entries below start at 2131964668,
     * lower than the ui8 entries above at 2131965052. Anything that sorts, searches or compares
     * these constants has to use the values, not their position in the file.
     */
    public static final int ui7_zigbee_communication_port = 2131964668;

    public static final int ui7_zigbee_controller_mac_address = 2131964669;

    public static final int ui7_zigbee_devwiz_reset_intro = 2131964670;

    public static final int ui7_zigbee_extended_pan_id = 2131964671;

    public static final int ui7_zigbee_network_channel = 2131964672;

    public static final int ui7_zigbee_pan_id = 2131964673;

    public static final int ui7_zigbee_reset_confirmation = 2131964674;

    public static final int ui7_zigbee_reset_network = 2131964675;

    public static final int ui7_zigbee_reset_network_description = 2131964676;

    public static final int ui7_zigbee_reset_network_extended_pan_id_placeholder = 2131964677;

    public static final int ui7_zigbee_reset_network_invalid_extended_pan_id = 2131964678;

    public static final int ui7_zigbee_reset_network_invalid_network_channel = 2131964679;

    public static final int ui7_zigbee_reset_network_invalid_pan_id = 2131964680;

    public static final int ui7_zigbee_reset_network_network_channel = 2131964681;

    public static final int ui7_zigbee_reset_network_pan_id_placeholder = 2131964682;

    public static final int ui7_zigbee_settings = 2131964683;

    public static final int ui7_zigbee_stack_version = 2131964684;

    public static final int ui7_zigbee_status = 2131964685;

    public static final int ui7_zipOnlyNumbersAccepted = 2131964686;

    public static final int ui7_zipOnlyNumbersLettersAccepted = 2131964687;

    public static final int ui7_zipato_rgb_instructions = 2131964688;

    public static final int ui7_zoneAddress = 2131964689;

    public static final int ui7_zoneLocation = 2131964690;

    public static final int ui7_zone_bypassed = 2131964691;

    public static final int ui7_zwaveAdvanced = 2131964692;

    public static final int ui7_zwaveCyclesToStressTest = 2131964693;

    public static final int ui7_zwaveDefaultAutomaticallyConfigure = 2131964694;

    public static final int ui7_zwaveHouseNode = 2131964695;

    public static final int ui7_zwaveLastDongleBackup = 2131964696;

    public static final int ui7_zwaveLastUpdate = 2131964697;

    public static final int ui7_zwaveLimitNeighbors = 2131964698;

    public static final int ui7_zwaveLocale = 2131964699;

    public static final int ui7_zwaveManualRoutingOnly = 2131964700;

    public static final int ui7_zwaveMinutesToBeDiscovered = 2131964701;

    public static final int ui7_zwaveOptions = 2131964702;

    public static final int ui7_zwavePollAtMost = 2131964703;

    public static final int ui7_zwavePollNodeEvery = 2131964704;

    public static final int ui7_zwavePollNodeIfIdle = 2131964705;

    public static final int ui7_zwavePollNodes = 2131964706;

    public static final int ui7_zwavePort = 2131964707;

    public static final int ui7_zwaveReconfigureAllWhenDone = 2131964708;

    public static final int ui7_zwaveRepair = 2131964709;

    public static final int ui7_zwaveRepairMyNetwork = 2131964710;

    public static final int ui7_zwaveRepairOnlyNode = 2131964711;

    public static final int ui7_zwaveRole = 2131964712;

    public static final int ui7_zwaveSecondsToWaitToStartPolling = 2131964713;

    public static final int ui7_zwaveUse45 = 2131964714;

    public static final int ui7_zwaveUseMr = 2131964715;

    public static final int ui7_zwaveVersion = 2131964716;

    public static final int ui7_zwaveViewRepairReport = 2131964717;

    public static final int ui7_zwave_include_device_automatically = 2131964718;

    public static final int ui7_zwave_not_found = 2131964719;

    public static final int ui7_zwave_options_for_device = 2131964720;

    public static final int ui7_zwave_settings_warning = 2131964721;

    public static final int ui7_zwave_smart_start = 2131964722;

    /**
     * This name uses the prefix ui7install, not ui7_. Its value, 2131964723, still follows
     * directly after the ui7_ block, so the prefix does not mark a separate numeric run.
     */
    public static final int ui7install_thermostat_ct100_p4 = 2131964723;

    /**
     * From here the ui8 entries climb from 2131964724 and end at 2131965051 on the last line.
     * After that comes the block at the top, 2131965052 to 2131965066, so the ui8 range is split
     * across the file.
     */
    public static final int ui8_12_hour_format = 2131964724;

    public static final int ui8_24_hour_format = 2131964725;

    public static final int ui8_40digit_numeric_code = 2131964726;

    public static final int ui8_about_voice_command = 2131964727;

    public static final int ui8_absent_functionality = 2131964728;

    public static final int ui8_acces_services_validate_email = 2131964729;

    public static final int ui8_access_control = 2131964730;

    public static final int ui8_access_point_details = 2131964731;

    public static final int ui8_access_services_validate_location = 2131964732;

    public static final int ui8_account_created = 2131964733;

    public static final int ui8_action_device_description = 2131964734;

    /**
     * A value is skipped here, 2131964734 then 2131964736. Such gaps recur throughout, for example
     * 2131964766 and 2131964767 before ui8_add_device_finish_flow. Treat each constant as an
     * independent key.
     */
    public static final int ui8_action_house_mode_change = 2131964736;

    public static final int ui8_action_house_mode_change_description = 2131964737;

    public static final int ui8_action_http_request = 2131964738;

    public static final int ui8_action_notify_users = 2131964739;

    public static final int ui8_action_notify_users_description = 2131964740;

    public static final int ui8_action_rgb_bulb_set_color = 2131964741;

    public static final int ui8_action_rgb_color_set = 2131964742;

    public static final int ui8_action_run_script = 2131964743;

    public static final int ui8_action_send_after_trigger_fires = 2131964744;

    public static final int ui8_action_send_voice_command = 2131964745;

    public static final int ui8_action_set_mode = 2131964746;

    public static final int ui8_action_step_hint = 2131964747;

    public static final int ui8_action_subtitle = 2131964748;

    public static final int ui8_action_title = 2131964749;

    public static final int ui8_action_to_reboot_zwave_network = 2131964750;

    public static final int ui8_action_to_reconstruct_zwave_network = 2131964751;

    public static final int ui8_actions_title = 2131964752;

    public static final int ui8_activation = 2131964753;

    public static final int ui8_activation_house_mode_change_description = 2131964754;

    public static final int ui8_activation_service_progress = 2131964755;

    public static final int ui8_active_subscription = 2131964756;

    public static final int ui8_add_a_smart_start_device = 2131964757;

    public static final int ui8_add_action_command = 2131964758;

    public static final int ui8_add_action_delay_title = 2131964759;

    public static final int ui8_add_action_title = 2131964760;

    public static final int ui8_add_activation_event = 2131964761;

    public static final int ui8_add_activation_event_description = 2131964762;

    public static final int ui8_add_activation_event_group = 2131964763;

    public static final int ui8_add_contact = 2131964764;

    public static final int ui8_add_controller_with_security_connection = 2131964765;

    public static final int ui8_add_device_finish_flow = 2131964768;

    public static final int ui8_add_device_name = 2131964769;

    public static final int ui8_add_devices = 2131964770;

    public static final int ui8_add_digits_dsk_description = 2131964771;

    public static final int ui8_add_edit_group = 2131964772;

    public static final int ui8_add_ezlo_controller = 2131964773;

    public static final int ui8_add_ezlo_controller_instructions = 2131964774;

    public static final int ui8_add_header = 2131964775;

    public static final int ui8_add_headers = 2131964776;

    public static final int ui8_add_lua_script_warning = 2131964777;

    public static final int ui8_add_new_face = 2131964779;

    public static final int ui8_add_parameter_error = 2131964780;

    public static final int ui8_add_person = 2131964781;

    public static final int ui8_add_secondary_controller_info = 2131964782;

    public static final int ui8_add_section = 2131964783;

    public static final int ui8_add_smart_hub = 2131964784;

    /**
     * Two gaps sit close together, 2131964784 to 2131964786 and 2131964786 to 2131964789. An
     * identifier that falls in a gap is not a string declared in this class.
     */
    public static final int ui8_add_voice_assistant_instructions = 2131964786;

    public static final int ui8_added_without_encryption = 2131964789;

    public static final int ui8_added_without_encryption_description = 2131964790;

    public static final int ui8_advanced_security_connection_hub_device = 2131964793;

    public static final int ui8_after_reset_parameters_are_deleted = 2131964795;

    public static final int ui8_alert_if_change_sensors_or_locks = 2131964796;

    public static final int ui8_alert_if_paired_devices_on_or_off = 2131964797;

    public static final int ui8_alert_if_replace_battery_needed = 2131964798;

    public static final int ui8_allow_camera_settings_info = 2131964799;

    public static final int ui8_allow_vera_camera_access = 2131964800;

    public static final int ui8_already_subscribed = 2131964801;

    public static final int ui8_amazon_redirect = 2131964802;

    public static final int ui8_any_mode = 2131964803;

    public static final int ui8_any_trigger_is_met = 2131964804;

    public static final int ui8_application_settings = 2131964805;

    public static final int ui8_apply_filter = 2131964807;

    public static final int ui8_are_you_sure_delete_parameter = 2131964808;

    public static final int ui8_assign_to_room = 2131964809;

    public static final int ui8_associateShade = 2131964810;

    public static final int ui8_associateShade_page_one = 2131964811;

    public static final int ui8_associateShade_page_one_multiChannel = 2131964812;

    public static final int ui8_associateShade_page_two = 2131964813;

    public static final int ui8_associateShade_page_two_multiChannel = 2131964814;

    public static final int ui8_atom = 2131964816;

    public static final int ui8_atom_popup_another_network_button = 2131964817;

    public static final int ui8_atom_popup_cancel_subtitle = 2131964818;

    public static final int ui8_atom_popup_cancel_title = 2131964819;

    public static final int ui8_atom_popup_cannot_connect_wifi_content = 2131964820;

    public static final int ui8_atom_popup_cannot_connect_wifi_title = 2131964821;

    public static final int ui8_atom_popup_connection_lost_wifi_content = 2131964822;

    public static final int ui8_atom_popup_connection_lost_wifi_title = 2131964823;

    public static final int ui8_atom_popup_password_wifi_invalid = 2131964824;

    public static final int ui8_atom_popup_password_wifi_subtitle = 2131964825;

    public static final int ui8_atom_popup_password_wifi_title = 2131964826;

    public static final int ui8_atom_popup_trouble = 2131964827;

    public static final int ui8_atom_popup_trouble_title = 2131964828;

    public static final int ui8_atom_popup_wifi_password_incorrect = 2131964829;

    public static final int ui8_atom_switch_from_atom_wifi = 2131964830;

    public static final int ui8_atom_switch_off_mobile_data = 2131964831;

    public static final int ui8_authentication_description = 2131964832;

    public static final int ui8_authentication_request = 2131964833;

    public static final int ui8_background_image = 2131964835;

    public static final int ui8_backup_avoid_errors = 2131964836;

    public static final int ui8_backup_completed = 2131964837;

    public static final int ui8_backup_completed_description = 2131964838;

    public static final int ui8_backup_connection_issues = 2131964839;

    public static final int ui8_backup_description = 2131964840;

    public static final int ui8_backup_error_title = 2131964841;

    public static final int ui8_backup_overwritten_details = 2131964842;

    public static final int ui8_backup_short_description = 2131964843;

    public static final int ui8_backup_successfully_restored = 2131964844;

    public static final int ui8_band = 2131964845;

    public static final int ui8_battery_is_low = 2131964846;

    public static final int ui8_battery_is_low_description = 2131964847;

    public static final int ui8_battery_not_connected = 2131964848;

    public static final int ui8_battery_not_connected_description = 2131964849;

    public static final int ui8_battery_percent = 2131964850;

    public static final int ui8_battery_power_usage = 2131964851;

    public static final int ui8_battery_powered_devices = 2131964852;

    public static final int ui8_begin_bge_setup_controller = 2131964853;

    public static final int ui8_bge_home_md = 2131964854;

    public static final int ui8_billing_add_emergency_contact = 2131964855;

    public static final int ui8_billing_add_emergency_contact_screen_title = 2131964856;

    public static final int ui8_billing_address = 2131964857;

    public static final int ui8_billing_cancel = 2131964858;

    public static final int ui8_billing_cancel_plan = 2131964859;

    public static final int ui8_billing_cancel_plan_alert_content = 2131964860;

    public static final int ui8_billing_choose_a_timezone = 2131964861;

    public static final int ui8_billing_city = 2131964862;

    public static final int ui8_billing_click_here = 2131964863;

    public static final int ui8_billing_configure_your_service = 2131964864;

    public static final int ui8_billing_congratulations = 2131964865;

    public static final int ui8_billing_county = 2131964866;

    public static final int ui8_billing_cross_street = 2131964867;

    public static final int ui8_billing_cross_street_info = 2131964868;

    public static final int ui8_billing_done = 2131964869;

    public static final int ui8_billing_edit_emergency_contact_screen_title = 2131964870;

    public static final int ui8_billing_emergency_contacts_list_subtitle = 2131964871;

    public static final int ui8_billing_emergency_contacts_screen_title = 2131964872;

    public static final int ui8_billing_emergency_contacts_subtitle = 2131964873;

    public static final int ui8_billing_emergency_contacts_title = 2131964874;

    public static final int ui8_billing_emergency_contacts_title_formated = 2131964875;

    public static final int ui8_billing_end_date = 2131964876;

    public static final int ui8_billing_enter_cross_street = 2131964877;

    public static final int ui8_billing_finish = 2131964878;

    public static final int ui8_billing_first_name = 2131964879;

    public static final int ui8_billing_last_name = 2131964880;

    public static final int ui8_billing_legacy_plans = 2131964881;

    public static final int ui8_billing_lets_get_started = 2131964882;

    public static final int ui8_billing_loading_timezones = 2131964883;

    public static final int ui8_billing_manage_your_payment_method = 2131964884;

    public static final int ui8_billing_mobile_phone = 2131964885;

    public static final int ui8_billing_next = 2131964886;

    public static final int ui8_billing_no_additional_plans = 2131964887;

    public static final int ui8_billing_no_additional_services = 2131964888;

    public static final int ui8_billing_payment_method = 2131964889;

    public static final int ui8_billing_permit_info_checkbox = 2131964890;

    public static final int ui8_billing_permit_info_checkbox_note = 2131964891;

    public static final int ui8_billing_permit_info_checkbox_popup = 2131964892;

    public static final int ui8_billing_permit_info_checkbox_popup_ezlo = 2131964893;

    public static final int ui8_billing_permit_instructions = 2131964894;

    public static final int ui8_billing_permit_instructions_title = 2131964895;

    public static final int ui8_billing_please_verify_first_last_name = 2131964896;

    public static final int ui8_billing_please_verify_monitored_location = 2131964897;

    public static final int ui8_billing_required = 2131964898;

    public static final int ui8_billing_save = 2131964899;

    public static final int ui8_billing_second_address = 2131964900;

    public static final int ui8_billing_security_services = 2131964901;

    public static final int ui8_billing_special_dispatch_instructions = 2131964902;

    public static final int ui8_billing_special_dispatch_placeholder = 2131964903;

    public static final int ui8_billing_special_dispatch_title = 2131964904;

    public static final int ui8_billing_start_date = 2131964905;

    public static final int ui8_billing_state = 2131964906;

    public static final int ui8_billing_time_zone = 2131964907;

    public static final int ui8_billing_verbal_passcode_info_content = 2131964908;

    public static final int ui8_billing_verbal_passcode_info_title = 2131964909;

    public static final int ui8_billing_verbal_passcode_placeholder = 2131964910;

    public static final int ui8_billing_your_plan = 2131964911;

    public static final int ui8_billing_zip_code = 2131964912;

    public static final int ui8_ble_instruction = 2131964913;

    public static final int ui8_ble_not_available_error = 2131964914;

    public static final int ui8_ble_not_enabled_error = 2131964915;

    public static final int ui8_ble_setup = 2131964916;

    public static final int ui8_broadlink_learn_failed = 2131964917;

    public static final int ui8_broadlink_scanning_message = 2131964918;

    public static final int ui8_browse_collection = 2131964919;

    public static final int ui8_bssid = 2131964920;

    public static final int ui8_buffering = 2131964921;

    public static final int ui8_built_in_encryption = 2131964922;

    public static final int ui8_button_control_description = 2131964923;

    public static final int ui8_button_text_run = 2131964924;

    public static final int ui8_buttons_control = 2131964925;

    public static final int ui8_buttons_control_footer_description = 2131964926;

    public static final int ui8_buttons_control_header_description = 2131964927;

    public static final int ui8_by_continuing_agree_to_terms = 2131964928;

    public static final int ui8_by_continuing_agree_to_terms_highlight = 2131964929;

    public static final int ui8_camera_access = 2131964930;

    public static final int ui8_camera_access_denied = 2131964931;

    public static final int ui8_camera_access_denied_description = 2131964932;

    public static final int ui8_camera_access_message = 2131964933;

    public static final int ui8_camera_incorrect_password_message = 2131964934;

    public static final int ui8_camera_more = 2131964935;

    public static final int ui8_camera_pairing = 2131964936;

    public static final int ui8_camera_pause = 2131964937;

    public static final int ui8_camera_play = 2131964938;

    public static final int ui8_camera_records_error_playing = 2131964939;

    public static final int ui8_camera_records_finished_playing = 2131964940;

    public static final int ui8_camera_records_play_error = 2131964941;

    public static final int ui8_camera_replies = 2131964942;

    public static final int ui8_camera_scanning_permission = 2131964943;

    public static final int ui8_camera_scanning_permission_reason = 2131964944;

    public static final int ui8_camera_share = 2131964945;

    public static final int ui8_camera_sound = 2131964946;

    public static final int ui8_camera_talk = 2131964947;

    public static final int ui8_camera_time_format = 2131964948;

    public static final int ui8_camera_today = 2131964949;

    public static final int ui8_camera_two_way_instruction = 2131964950;

    public static final int ui8_camera_url_path = 2131964951;

    public static final int ui8_camera_warning = 2131964952;

    public static final int ui8_can_not_identify_device = 2131964953;

    public static final int ui8_can_not_skip_step = 2131964954;

    public static final int ui8_can_scan_qr_of_multiple_devices_smart_start = 2131964955;

    public static final int ui8_cance_plan_alert = 2131964956;

    public static final int ui8_cancel_wifi_setup_message_atom = 2131964957;

    public static final int ui8_cancel_wifi_setup_message_ezlo_plug = 2131964958;

    public static final int ui8_cancel_wifi_setup_message_ezlo_plus = 2131964959;

    public static final int ui8_cancel_wifi_setup_message_ezlo_secure = 2131964960;

    public static final int ui8_cancel_wifi_setup_message_plug_hub = 2131964961;

    public static final int ui8_cancel_wifi_setup_message_water_valve = 2131964962;

    public static final int ui8_cancel_wifi_setup_message_wifi_plug = 2131964963;

    public static final int ui8_cancel_wifi_setup_title = 2131964964;

    public static final int ui8_cannot_identify_device = 2131964965;

    public static final int ui8_cannot_identify_device_description = 2131964966;

    /**
     * ui8_celsius is 2131964969. The next constant, ui8_change_to_12_hour_format, is 2131964971.
     * Neighbouring names on screen do not imply neighbouring identifiers.
     */
    public static final int ui8_celsius = 2131964969;

    public static final int ui8_change_to_12_hour_format = 2131964971;

    public static final int ui8_change_to_24_hour_format = 2131964972;

    public static final int ui8_change_to_celsius = 2131964973;

    public static final int ui8_change_to_eu_date_format = 2131964974;

    public static final int ui8_change_to_fahrenheit = 2131964975;

    public static final int ui8_change_to_us_date_format = 2131964976;

    public static final int ui8_change_wifi = 2131964977;

    public static final int ui8_changes_for_advanced_users_only = 2131964978;

    public static final int ui8_changes_saved_will_be_applied = 2131964979;

    public static final int ui8_changes_saved_will_be_applied_description = 2131964980;

    public static final int ui8_changes_will_be_applied_soon = 2131964981;

    public static final int ui8_changes_will_sync_or_manual_sync = 2131964982;

    public static final int ui8_chat_with = 2131964983;

    public static final int ui8_check_manual_for_parameters = 2131964984;

    public static final int ui8_check_network_connection = 2131964985;

    public static final int ui8_check_new_firmware = 2131964986;

    public static final int ui8_check_new_firmware_description = 2131964987;

    public static final int ui8_check_now = 2131964988;

    public static final int ui8_check_payment_method = 2131964989;

    public static final int ui8_check_power_supply_is_connected = 2131964990;

    public static final int ui8_check_power_supply_is_connected_2 = 2131964991;

    public static final int ui8_check_your_payment_method = 2131964992;

    public static final int ui8_choose_activation_event = 2131964993;

    public static final int ui8_choose_background_image = 2131964994;

    public static final int ui8_choose_code_type = 2131964995;

    public static final int ui8_choose_format_description = 2131964998;

    public static final int ui8_choose_from_existing = 2131964999;

    public static final int ui8_choose_parameter_format = 2131965001;

    public static final int ui8_choose_wireless_network = 2131965003;

    public static final int ui8_choose_your_favorite_cameras = 2131965004;

    public static final int ui8_choose_your_favorite_devices = 2131965005;

    public static final int ui8_choose_your_favorite_scenes = 2131965006;

    public static final int ui8_clear_text = 2131965008;

    public static final int ui8_click_to_activate_new_service = 2131965009;

    public static final int ui8_click_to_add_keypad_pin = 2131965010;

    public static final int ui8_click_to_add_new_scene = 2131965011;

    public static final int ui8_click_to_add_new_user = 2131965012;

    public static final int ui8_click_to_configure_service = 2131965013;

    public static final int ui8_click_to_include_a_device = 2131965014;

    public static final int ui8_click_to_include_a_keypad = 2131965015;

    public static final int ui8_client_side_authentificated = 2131965016;

    public static final int ui8_cloud_controller = 2131965017;

    public static final int ui8_cloud_devices_coming_soon = 2131965018;

    public static final int ui8_cloud_devices_coming_soon_description = 2131965019;

    public static final int ui8_code_copied = 2131965020;

    public static final int ui8_code_empty_warning = 2131965021;

    public static final int ui8_code_name = 2131965022;

    public static final int ui8_code_type = 2131965023;

    public static final int ui8_codes = 2131965024;

    /**
     * The largest jump in the ui8 run is here, from 2131965024 to 2131965034. A loop or array
     * sized from the first and last identifier would therefore include ten values with no field in
     * this class.
     */
    public static final int ui8_comfort_mode_enabled = 2131965034;

    public static final int ui8_command_sent = 2131965035;

    public static final int ui8_configure = 2131965036;

    public static final int ui8_configure_dashboard = 2131965037;

    public static final int ui8_configure_service = 2131965038;

    public static final int ui8_configure_your_service = 2131965039;

    public static final int ui8_confirm = 2131965040;

    public static final int ui8_confirm_delete_script = 2131965042;

    public static final int ui8_confirm_reconstruct_zwave_network = 2131965043;

    public static final int ui8_confirm_remove_face = 2131965044;

    public static final int ui8_confirm_reset_zwave_network = 2131965045;

    public static final int ui8_confirm_security_on_primary = 2131965046;

    /**
     * This is the highest value in the lower ui8 run, 2131965051. It sits one below
     * ui8_connect_everything_to_everything, 2131965052, at the top of the file, so the two ui8
     * blocks meet numerically even though the file lists them apart.
     */
    public static final int ui8_connect_controller_to_power_warning = 2131965051;
}
