package com.prilenia;

// This file is an excerpt of a larger generated class: it lists a run of Android string resource ids, all in the ui7 group.
public final class R$string {
	/**
	 * Each value is an Android resource id of the form 0xPPTTEEEE. For 0x7f131670 that is package
	 * byte 0x7f, type byte 0x13 and entry index 0x1670. Every field in this class shares the same
	 * package and type bytes and differs only in the entry index.
	 */
	public static final int ui7_failed_delete_payment_profile=0x7f131670;
	/**
	 * Entry indexes go up by exactly one per field in name order (0x1670, 0x1671, ...). Adding or
	 * removing one string resource shifts the id of every entry sorted after it. An id should
	 * therefore never be stored, sent to the hub or compared across builds; the resource name is
	 * the only stable key.
	 */
	public static final int ui7_failed_delete_zigbee_device=0x7f131671;
	/**
	 * These are compile-time constants (static final int with a literal). The Java compiler copies
	 * the value into every class that reads them. Changing a number here by hand leaves
	 * already-compiled callers holding the old id, so any change belongs in the string resource
	 * files.
	 */
	public static final int ui7_failed_devices=0x7f131672;
	public static final int ui7_failed_dl_md5=0x7f131673;
	public static final int ui7_failed_download_image=0x7f131674;
	public static final int ui7_failed_get_installer_access_info=0x7f131675;
	public static final int ui7_failed_get_notifications_limits=0x7f131676;
	public static final int ui7_failed_get_notifications_settings=0x7f131677;
	public static final int ui7_failed_get_wireless_networks=0x7f131678;
	public static final int ui7_failed_hide_advanced_messages=0x7f131679;
	public static final int ui7_failed_install_camera=0x7f13167a;
	public static final int ui7_failed_load_services=0x7f13167b;
	public static final int ui7_failed_save_chime_type=0x7f13167c;
	public static final int ui7_failed_save_device_name=0x7f13167d;
	public static final int ui7_failed_save_mms_location=0x7f13167e;
	public static final int ui7_failed_save_payment_profile=0x7f13167f;
	/**
	 * A lookup with one of these ids returns the text for the active locale. Two fields with
	 * similar names are still separate resources: each id resolves only to its own entry, never to
	 * a neighbour's.
	 */
	public static final int ui7_failed_send_command=0x7f131680;
	public static final int ui7_failed_send_email=0x7f131681;
	public static final int ui7_failed_to_assign_billing_plan=0x7f131682;
	public static final int ui7_failed_to_connect_to_mobile_network=0x7f131683;
	public static final int ui7_failed_to_enable_cellular_backup=0x7f131684;
	public static final int ui7_failed_to_get_camera_image=0x7f131685;
	public static final int ui7_failed_to_get_camera_image_info=0x7f131686;
	public static final int ui7_failed_to_lock_records=0x7f131687;
	public static final int ui7_failed_to_pair_device=0x7f131688;
	public static final int ui7_failed_to_remove_cms_emergency_contact=0x7f131689;
	public static final int ui7_failed_to_save_emergency_contacts_changes=0x7f13168a;
	public static final int ui7_failed_to_save_notification=0x7f13168b;
	public static final int ui7_failed_to_save_scene=0x7f13168c;
	public static final int ui7_failed_to_set_pin_code=0x7f13168d;
	public static final int ui7_failed_to_unlock_alerts=0x7f13168e;
	public static final int ui7_failed_to_unlock_records=0x7f13168f;
	public static final int ui7_failed_update_payment_profile=0x7f131690;
	public static final int ui7_failed_update_user_info=0x7f131691;
	/**
	 * Ordering is by raw character code, not by word. 'T' (0x54) sorts before '_' (0x5F), so
	 * ui7_failsafeTunnelsError (0x...1692) comes before ui7_failsafe_tunnels_confirmarion_message
	 * (0x...1693).
	 */
	public static final int ui7_failsafeTunnelsError=0x7f131692;
	public static final int ui7_failsafe_tunnels_confirmarion_message=0x7f131693;
	public static final int ui7_fair=0x7f131694;
	/**
	 * A name that is a prefix of another sorts first. ui7_fair gets 0x1694 and ui7_fairDay gets
	 * 0x1695.
	 */
	public static final int ui7_fairDay=0x7f131695;
	public static final int ui7_fanMode=0x7f131696;
	public static final int ui7_fan_op_mode_auto=0x7f131697;
	public static final int ui7_fan_op_mode_cycle=0x7f131698;
	public static final int ui7_fan_op_mode_on=0x7f131699;
	public static final int ui7_fault_detected=0x7f13169a;
	public static final int ui7_favoriteScene=0x7f13169b;
	public static final int ui7_favorite_position=0x7f13169c;
	public static final int ui7_favorite_presets=0x7f13169d;
	public static final int ui7_feedback_capture=0x7f13169e;
	public static final int ui7_feedback_hub=0x7f13169f;
	public static final int ui7_feedback_log=0x7f1316a0;
	public static final int ui7_feedback_support=0x7f1316a1;
	public static final int ui7_feet_symbol=0x7f1316a2;
	public static final int ui7_file=0x7f1316a3;
	/**
	 * This entry and ui7_full_date_format are read through the same kind of int id as plain
	 * labels. Nothing in the id says whether the text is a pattern or a label; the caller decides
	 * how to use it.
	 */
	public static final int ui7_file_name_log_date_format=0x7f1316a4;
	public static final int ui7_files_that_can_be_deleted=0x7f1316a5;
	public static final int ui7_fillAllRequiredFields=0x7f1316a6;
	public static final int ui7_fillCameraCredentials=0x7f1316a7;
	public static final int ui7_fill_required_fields=0x7f1316a8;
	public static final int ui7_filter=0x7f1316a9;
	public static final int ui7_filter_devices_failed=0x7f1316aa;
	public static final int ui7_filter_devices_show_all=0x7f1316ab;
	public static final int ui7_filter_state=0x7f1316ac;
	public static final int ui7_filter_state_change=0x7f1316ad;
	public static final int ui7_filter_state_good=0x7f1316ae;
	public static final int ui7_filter_state_order_a_new_filter=0x7f1316af;
	public static final int ui7_filter_state_replace_immediately=0x7f1316b0;
	public static final int ui7_finalizing_setup=0x7f1316b1;
	public static final int ui7_findCameraIp=0x7f1316b2;
	public static final int ui7_find_network_camera=0x7f1316b3;
	public static final int ui7_fine_dust_level=0x7f1316b4;
	public static final int ui7_finish=0x7f1316b5;
	public static final int ui7_finish_return_to_cameras=0x7f1316b6;
	public static final int ui7_fire_emergency=0x7f1316b7;
	public static final int ui7_fire_services_notified=0x7f1316b8;
	public static final int ui7_firmaware_files_delete_failed=0x7f1316b9;
	public static final int ui7_firmware=0x7f1316ba;
	public static final int ui7_firmware_needs_update=0x7f1316bb;
	public static final int ui7_firmware_up_to_date=0x7f1316bc;
	public static final int ui7_firmware_upgrade=0x7f1316bd;
	public static final int ui7_firmware_upgrade_finished_alert=0x7f1316be;
	public static final int ui7_firmware_version=0x7f1316bf;
	public static final int ui7_firstGeofence=0x7f1316c0;
	public static final int ui7_firstNameOnlyLettersAccepted=0x7f1316c1;
	/**
	 * The same byte rule places firstName_cms_... after firstNameOnlyLettersAccepted, because 'O'
	 * (0x4F) is lower than '_' (0x5F).
	 */
	public static final int ui7_firstName_cms_OnlyLettersAccepted=0x7f1316c2;
	public static final int ui7_firstName_cms_emergency_contact_only_letters_accepted=0x7f1316c3;
	public static final int ui7_firstTd1=0x7f1316c4;
	public static final int ui7_firstTd2=0x7f1316c5;
	public static final int ui7_firstTd3=0x7f1316c6;
	public static final int ui7_firstTd4=0x7f1316c7;
	/**
	 * first_name_... follows firstTd4 because 'T' (0x54) is lower than '_' (0x5F). The digit
	 * suffixes 1 to 4 on firstTd keep their numeric order only because each is a single character.
	 */
	public static final int ui7_first_name_cms_emergency_contact_info_first_name_lenght=0x7f1316c8;
	public static final int ui7_flash_player_again=0x7f1316c9;
	public static final int ui7_flood_sensor_detects_water=0x7f1316ca;
	public static final int ui7_flood_sensor_is_not_tripped=0x7f1316cb;
	public static final int ui7_flood_sensor_is_tripped=0x7f1316cc;
	public static final int ui7_foggy=0x7f1316cd;
	public static final int ui7_for=0x7f1316ce;
	public static final int ui7_forget_this_network=0x7f1316cf;
	public static final int ui7_forgotPassword=0x7f1316d0;
	public static final int ui7_formatting=0x7f1316d1;
	public static final int ui7_four_door_refrigerator_header=0x7f1316d2;
	public static final int ui7_free=0x7f1316d3;
	public static final int ui7_free_6_offer=0x7f1316d4;
	public static final int ui7_free_90_offer=0x7f1316d5;
	public static final int ui7_freezer_desired_temperature_goes_above=0x7f1316d6;
	public static final int ui7_freezer_desired_temperature_goes_below=0x7f1316d7;
	public static final int ui7_freezingDrizzle=0x7f1316d8;
	public static final int ui7_freezingRain=0x7f1316d9;
	public static final int ui7_french=0x7f1316da;
	public static final int ui7_fridge_desired_temperature_goes_above=0x7f1316db;
	public static final int ui7_fridge_desired_temperature_goes_below=0x7f1316dc;
	public static final int ui7_from=0x7f1316dd;
	public static final int ui7_from_last_month=0x7f1316de;
	public static final int ui7_full_date_format=0x7f1316df;
	public static final int ui7_fut_use_own_email=0x7f1316e0;
	public static final int ui7_fw_restart_process=0x7f1316e1;
	public static final int ui7_fw_upgrade_mandatory=0x7f1316e2;
	public static final int ui7_g550_wifi_wps_2_4_ghz=0x7f1316e3;
	public static final int ui7_g550_wifi_wps_5_ghz=0x7f1316e4;
	public static final int ui7_g550_wifi_wps_fail_sh_call=0x7f1316e5;
	public static final int ui7_g550_wifi_wps_label=0x7f1316e6;
	public static final int ui7_g550_wifi_wps_param1=0x7f1316e7;
	public static final int ui7_g550_wifi_wps_param2=0x7f1316e8;
	public static final int ui7_gallons_symbol=0x7f1316e9;
	public static final int ui7_garage_door_opener_transceiver=0x7f1316ea;
	public static final int ui7_garage_door_state=0x7f1316eb;
	public static final int ui7_gatewayDevelopers=0x7f1316ec;
	public static final int ui7_gatewayOnline=0x7f1316ed;
	public static final int ui7_gateway_advanced_settings=0x7f1316ee;
	public static final int ui7_gateway_ip_change_success=0x7f1316ef;
	public static final int ui7_general=0x7f1316f0;
	public static final int ui7_general_abbr_hour=0x7f1316f1;
	public static final int ui7_general_abbr_minute=0x7f1316f2;
	public static final int ui7_general_abbr_second=0x7f1316f3;
	public static final int ui7_general_add_device=0x7f1316f4;
	public static final int ui7_general_add_room=0x7f1316f5;
	public static final int ui7_general_authentication_required=0x7f1316f6;
	public static final int ui7_general_auto=0x7f1316f7;
	/**
	 * ui7_general_back (0x16f8) and ui7_general_ucase_back (0x1782) are distinct resources with
	 * distinct ids. Swapping one for the other at a call site shows a different string.
	 */
	public static final int ui7_general_back=0x7f1316f8;
	public static final int ui7_general_call=0x7f1316f9;
	public static final int ui7_general_camera_requires_user_pass=0x7f1316fa;
	public static final int ui7_general_cancel_scene_creation=0x7f1316fb;
	public static final int ui7_general_capitalize_max=0x7f1316fc;
	public static final int ui7_general_case_address=0x7f1316fd;
	/**
	 * '2' (0x32) sorts before '_' (0x5F). That is why ui7_general_case_address2 (0x16fe) sits
	 * between ui7_general_case_address and ui7_general_case_address_one. Each of the four address
	 * fields has its own id.
	 */
	public static final int ui7_general_case_address2=0x7f1316fe;
	public static final int ui7_general_case_address_one=0x7f1316ff;
	/**
	 * The entry index carries from 0x16ff to 0x1700 here, so the third byte changes from 0x16 to
	 * 0x17. These are ordinary ints; no code should treat a byte boundary as a group break.
	 */
	public static final int ui7_general_case_address_two=0x7f131700;
	public static final int ui7_general_case_zipcode=0x7f131701;
	public static final int ui7_general_co2=0x7f131702;
	/**
	 * The ..._goes_above / ..._goes_below pairs always get adjacent ids with "above" first, since
	 * 'a' < 'b'. That adjacency comes only from sorting; nothing should compute one id from the
	 * other by adding or subtracting 1.
	 */
	public static final int ui7_general_co2_goes_above=0x7f131703;
	public static final int ui7_general_co2_goes_below=0x7f131704;
	public static final int ui7_general_co_goes_above=0x7f131705;
	public static final int ui7_general_co_goes_below=0x7f131706;
	public static final int ui7_general_confirm_delete_room=0x7f131707;
	public static final int ui7_general_controller_name_characters=0x7f131708;
	public static final int ui7_general_controller_name_empty=0x7f131709;
	public static final int ui7_general_controller_name_exists=0x7f13170a;
	public static final int ui7_general_cool=0x7f13170b;
	public static final int ui7_general_cross_street_definition=0x7f13170c;
	public static final int ui7_general_date_time=0x7f13170d;
	public static final int ui7_general_day_period_am=0x7f13170e;
	public static final int ui7_general_day_period_pm=0x7f13170f;
	public static final int ui7_general_decibels=0x7f131710;
	public static final int ui7_general_degree_symbol=0x7f131711;
	public static final int ui7_general_delete_room=0x7f131712;
	public static final int ui7_general_device_cpanel=0x7f131713;
	public static final int ui7_general_device_type=0x7f131714;
	public static final int ui7_general_dry=0x7f131715;
	public static final int ui7_general_edit_device=0x7f131716;
	public static final int ui7_general_edit_room=0x7f131717;
	public static final int ui7_general_edit_room_name=0x7f131718;
	public static final int ui7_general_email=0x7f131719;
	public static final int ui7_general_enter_room_name=0x7f13171a;
	public static final int ui7_general_ergy_info=0x7f13171b;
	public static final int ui7_general_fill_camera_name=0x7f13171c;
	public static final int ui7_general_fill_in_username_password=0x7f13171d;
	public static final int ui7_general_fill_ip_address=0x7f13171e;
	public static final int ui7_general_geofence_name_characters=0x7f13171f;
	public static final int ui7_general_heat=0x7f131720;
	public static final int ui7_general_heat_cool=0x7f131721;
	public static final int ui7_general_heatcool=0x7f131722;
	public static final int ui7_general_help=0x7f131723;
	public static final int ui7_general_hoursOfOperation=0x7f131724;
	public static final int ui7_general_humidity=0x7f131725;
	public static final int ui7_general_humidity_goes_above=0x7f131726;
	public static final int ui7_general_humidity_goes_below=0x7f131727;
	public static final int ui7_general_lcase_alerts=0x7f131728;
	public static final int ui7_general_lcase_and=0x7f131729;
	public static final int ui7_general_lcase_at=0x7f13172a;
	public static final int ui7_general_lcase_device=0x7f13172b;
	public static final int ui7_general_lcase_email=0x7f13172c;
	public static final int ui7_general_lcase_event=0x7f13172d;
	public static final int ui7_general_lcase_events=0x7f13172e;
	public static final int ui7_general_lcase_for=0x7f13172f;
	public static final int ui7_general_lcase_hours=0x7f131730;
	public static final int ui7_general_lcase_installed=0x7f131731;
	public static final int ui7_general_lcase_minutes=0x7f131732;
	public static final int ui7_general_lcase_mobile_device=0x7f131733;
	public static final int ui7_general_lcase_of=0x7f131734;
	public static final int ui7_general_lcase_or=0x7f131735;
	public static final int ui7_general_lcase_push_notification=0x7f131736;
	public static final int ui7_general_lcase_seconds=0x7f131737;
	public static final int ui7_general_lcase_sms=0x7f131738;
	public static final int ui7_general_level=0x7f131739;
	public static final int ui7_general_load_level=0x7f13173a;
	public static final int ui7_general_location=0x7f13173b;
	public static final int ui7_general_lock=0x7f13173c;
	public static final int ui7_general_luup=0x7f13173d;
	public static final int ui7_general_luup_code=0x7f13173e;
	public static final int ui7_general_mbar=0x7f13173f;
	public static final int ui7_general_motion_sensitivity=0x7f131740;
	public static final int ui7_general_network_name=0x7f131741;
	public static final int ui7_general_network_ssid=0x7f131742;
	public static final int ui7_general_new_room=0x7f131743;
	public static final int ui7_general_next=0x7f131744;
	public static final int ui7_general_no_change=0x7f131745;
	public static final int ui7_general_no_luup_code_defined=0x7f131746;
	public static final int ui7_general_noise=0x7f131747;
	public static final int ui7_general_noise_goes_above=0x7f131748;
	public static final int ui7_general_noise_goes_below=0x7f131749;
	public static final int ui7_general_not_implemented=0x7f13174a;
	public static final int ui7_general_off=0x7f13174b;
	/**
	 * ui7_general_off (0x174b) and ui7_general_on (0x174c) are adjacent only because of name
	 * order. A new resource named between them would separate them.
	 */
	public static final int ui7_general_on=0x7f13174c;
	public static final int ui7_general_phone=0x7f13174d;
	public static final int ui7_general_pressure=0x7f13174e;
	public static final int ui7_general_pressure_goes_above=0x7f13174f;
	public static final int ui7_general_pressure_goes_below=0x7f131750;
	public static final int ui7_general_program_name_to_long=0x7f131751;
	public static final int ui7_general_room=0x7f131752;
	public static final int ui7_general_room_name=0x7f131753;
	public static final int ui7_general_room_name_characters=0x7f131754;
	public static final int ui7_general_room_name_empty=0x7f131755;
	public static final int ui7_general_room_name_exists=0x7f131756;
	public static final int ui7_general_room_name_required=0x7f131757;
	public static final int ui7_general_room_name_to_long=0x7f131758;
	public static final int ui7_general_samsung_turbo=0x7f131759;
	public static final int ui7_general_scase_click_here=0x7f13175a;
	public static final int ui7_general_scene_editor=0x7f13175b;
	public static final int ui7_general_scene_list=0x7f13175c;
	public static final int ui7_general_scene_name_characters=0x7f13175d;
	public static final int ui7_general_select_camera_type=0x7f13175e;
	public static final int ui7_general_short_not_available=0x7f13175f;
	public static final int ui7_general_source_system=0x7f131760;
	public static final int ui7_general_status_led=0x7f131761;
	public static final int ui7_general_system_alert_email_not_valid=0x7f131762;
	public static final int ui7_general_system_alert_email_valid_no_notification=0x7f131763;
	public static final int ui7_general_system_alert_no_phone=0x7f131764;
	public static final int ui7_general_system_alert_no_push_notif=0x7f131765;
	public static final int ui7_general_system_alert_phone_and_not_valid=0x7f131766;
	public static final int ui7_general_system_alert_phone_valid_no_notification=0x7f131767;
	public static final int ui7_general_system_alerts=0x7f131768;
	public static final int ui7_general_system_name=0x7f131769;
	public static final int ui7_general_temperature=0x7f13176a;
	public static final int ui7_general_temperature_goes_above=0x7f13176b;
	public static final int ui7_general_temperature_goes_below=0x7f13176c;
	public static final int ui7_general_temperature_measure_symbol_celsius=0x7f13176d;
	public static final int ui7_general_temperature_measure_symbol_fahrenheit=0x7f13176e;
	public static final int ui7_general_terms_and_conditions=0x7f13176f;
	public static final int ui7_general_text_mobile=0x7f131770;
	/**
	 * Uppercase letters sort before all lowercase ones. ui7_general_ucase_Settings ('S', 0x53)
	 * therefore comes before ui7_general_ucase_accept ('a', 0x61) and takes 0x1771.
	 */
	public static final int ui7_general_ucase_Settings=0x7f131771;
	public static final int ui7_general_ucase_accept=0x7f131772;
	public static final int ui7_general_ucase_action=0x7f131773;
	public static final int ui7_general_ucase_add=0x7f131774;
	public static final int ui7_general_ucase_add_card=0x7f131775;
	public static final int ui7_general_ucase_add_devices=0x7f131776;
	public static final int ui7_general_ucase_add_user=0x7f131777;
	public static final int ui7_general_ucase_advanced=0x7f131778;
	public static final int ui7_general_ucase_alert=0x7f131779;
	public static final int ui7_general_ucase_and=0x7f13177a;
	public static final int ui7_general_ucase_any=0x7f13177b;
	public static final int ui7_general_ucase_apply_changes=0x7f13177c;
	public static final int ui7_general_ucase_archive=0x7f13177d;
	public static final int ui7_general_ucase_arm=0x7f13177e;
	public static final int ui7_general_ucase_assign=0x7f13177f;
	public static final int ui7_general_ucase_attempts=0x7f131780;
	public static final int ui7_general_ucase_available=0x7f131781;
	public static final int ui7_general_ucase_back=0x7f131782;
	public static final int ui7_general_ucase_back_to=0x7f131783;
	public static final int ui7_general_ucase_battery=0x7f131784;
	public static final int ui7_general_ucase_brightness=0x7f131785;
	public static final int ui7_general_ucase_calendar=0x7f131786;
	public static final int ui7_general_ucase_camera=0x7f131787;
	public static final int ui7_general_ucase_cancel=0x7f131788;
	public static final int ui7_general_ucase_card_name=0x7f131789;
	public static final int ui7_general_ucase_cards=0x7f13178a;
	public static final int ui7_general_ucase_choose=0x7f13178b;
	public static final int ui7_general_ucase_click_here=0x7f13178c;
	public static final int ui7_general_ucase_close=0x7f13178d;
	/**
	 * Pairs such as close / close_verb, delete / delete_vb and lock / lock_verb are separate
	 * entries. Each id returns its own text, so the caller must pick the one that matches the
	 * context.
	 */
	public static final int ui7_general_ucase_close_verb=0x7f13178e;
	public static final int ui7_general_ucase_closed=0x7f13178f;
	public static final int ui7_general_ucase_code=0x7f131790;
	public static final int ui7_general_ucase_content=0x7f131791;
	public static final int ui7_general_ucase_control_settings=0x7f131792;
	public static final int ui7_general_ucase_controller=0x7f131793;
	public static final int ui7_general_ucase_cool=0x7f131794;
	public static final int ui7_general_ucase_create_card=0x7f131795;
	public static final int ui7_general_ucase_create_scene=0x7f131796;
	public static final int ui7_general_ucase_credentials=0x7f131797;
	public static final int ui7_general_ucase_cross_street=0x7f131798;
	public static final int ui7_general_ucase_data_type=0x7f131799;
	public static final int ui7_general_ucase_date=0x7f13179a;
	public static final int ui7_general_ucase_day=0x7f13179b;
	public static final int ui7_general_ucase_delete=0x7f13179c;
	public static final int ui7_general_ucase_delete_vb=0x7f13179d;
	public static final int ui7_general_ucase_deleting=0x7f13179e;
	public static final int ui7_general_ucase_description=0x7f13179f;
	public static final int ui7_general_ucase_destination=0x7f1317a0;
	public static final int ui7_general_ucase_details=0x7f1317a1;
	public static final int ui7_general_ucase_device=0x7f1317a2;
	public static final int ui7_general_ucase_device_trigger=0x7f1317a3;
	/**
	 * The singular and ..._plural forms here are two plain string resources with consecutive ids.
	 * The count-based selection that Android plurals resources provide does not apply to them; the
	 * caller chooses which id to show.
	 */
	public static final int ui7_general_ucase_device_trigger_plural=0x7f1317a4;
	public static final int ui7_general_ucase_devices=0x7f1317a5;
	public static final int ui7_general_ucase_disable=0x7f1317a6;
	public static final int ui7_general_ucase_disarm=0x7f1317a7;
	public static final int ui7_general_ucase_discover=0x7f1317a8;
	public static final int ui7_general_ucase_done=0x7f1317a9;
	public static final int ui7_general_ucase_down=0x7f1317aa;
	public static final int ui7_general_ucase_edit=0x7f1317ab;
	public static final int ui7_general_ucase_emergency=0x7f1317ac;
	public static final int ui7_general_ucase_enable=0x7f1317ad;
	public static final int ui7_general_ucase_encryption=0x7f1317ae;
	public static final int ui7_general_ucase_enter=0x7f1317af;
	public static final int ui7_general_ucase_error=0x7f1317b0;
	public static final int ui7_general_ucase_event=0x7f1317b1;
	public static final int ui7_general_ucase_every=0x7f1317b2;
	public static final int ui7_general_ucase_example=0x7f1317b3;
	public static final int ui7_general_ucase_exit=0x7f1317b4;
	public static final int ui7_general_ucase_failed=0x7f1317b5;
	public static final int ui7_general_ucase_false=0x7f1317b6;
	public static final int ui7_general_ucase_fan=0x7f1317b7;
	public static final int ui7_general_ucase_favorites=0x7f1317b8;
	public static final int ui7_general_ucase_finish=0x7f1317b9;
	public static final int ui7_general_ucase_from_favorite=0x7f1317ba;
	public static final int ui7_general_ucase_heat=0x7f1317bb;
	public static final int ui7_general_ucase_high=0x7f1317bc;
	public static final int ui7_general_ucase_history=0x7f1317bd;
	public static final int ui7_general_ucase_home_phone=0x7f1317be;
	public static final int ui7_general_ucase_hours=0x7f1317bf;
	public static final int ui7_general_ucase_image=0x7f1317c0;
	public static final int ui7_general_ucase_index=0x7f1317c1;
	public static final int ui7_general_ucase_inside=0x7f1317c2;
	public static final int ui7_general_ucase_inside_temp=0x7f1317c3;
	public static final int ui7_general_ucase_install=0x7f1317c4;
	public static final int ui7_general_ucase_insteon=0x7f1317c5;
	public static final int ui7_general_ucase_instructions=0x7f1317c6;
	public static final int ui7_general_ucase_ip=0x7f1317c7;
	public static final int ui7_general_ucase_kit=0x7f1317c8;
	public static final int ui7_general_ucase_large=0x7f1317c9;
	public static final int ui7_general_ucase_last_run=0x7f1317ca;
	public static final int ui7_general_ucase_later=0x7f1317cb;
	public static final int ui7_general_ucase_left=0x7f1317cc;
	public static final int ui7_general_ucase_location_trigger=0x7f1317cd;
	public static final int ui7_general_ucase_location_trigger_plural=0x7f1317ce;
	public static final int ui7_general_ucase_lock=0x7f1317cf;
	public static final int ui7_general_ucase_lock_verb=0x7f1317d0;
	public static final int ui7_general_ucase_locked=0x7f1317d1;
	public static final int ui7_general_ucase_log=0x7f1317d2;
	public static final int ui7_general_ucase_low=0x7f1317d3;
	public static final int ui7_general_ucase_medium=0x7f1317d4;
	public static final int ui7_general_ucase_minutes=0x7f1317d5;
	public static final int ui7_general_ucase_modes=0x7f1317d6;
	public static final int ui7_general_ucase_modify=0x7f1317d7;
	public static final int ui7_general_ucase_my_favorites=0x7f1317d8;
	public static final int ui7_general_ucase_my_geofences=0x7f1317d9;
	public static final int ui7_general_ucase_name=0x7f1317da;
	public static final int ui7_general_ucase_never=0x7f1317db;
	public static final int ui7_general_ucase_new_card=0x7f1317dc;
	public static final int ui7_general_ucase_new_card_camera=0x7f1317dd;
	public static final int ui7_general_ucase_new_card_sensor=0x7f1317de;
	public static final int ui7_general_ucase_new_control_setting=0x7f1317df;
	public static final int ui7_general_ucase_new_scene=0x7f1317e0;
	public static final int ui7_general_ucase_next=0x7f1317e1;
	public static final int ui7_general_ucase_next_run=0x7f1317e2;
	/**
	 * This is the last field in this run. Its entry index 0x17e3 is 0x173 (371) above the first
	 * field's 0x1670, matching the 372 fields listed one id apart.
	 */
	public static final int ui7_general_ucase_no_room=0x7f1317e3;
}
