/*
 * Declares named int constants and nothing else: the class has no methods and no instance state,
 * so nothing flows through it at run time and other code only reads its fields. Every value shares
 * the upper sixteen bits 0x7f13 and differs only in the low sixteen bits. Most blocks write them
 * as hex literals and the last block writes them in decimal. Within each run the values climb by
 * one as the names climb in character order, but runs are separated by jumps, and the decimal
 * block is not in ascending order from top to bottom. Each field is a compile-time constant, so
 * its number is copied into any code that reads it.
 */
package com.prilenia;

/**
 * Because the class is final it cannot be extended, and with no constructor declared Java supplies
 * a public no-argument one. An instance would carry no state, since every member is static, so
 * callers read the fields through the class name. The dollar sign is an ordinary identifier
 * character in Java, so source code names this type as written.
 */
public final class R$string {
    /**
     * Each field is public static final and initialised with a literal, which makes it a constant
     * variable. javac copies its number into every class that reads it, allows it as a switch case
     * label, and reading it does not trigger initialisation of this class. A changed value here
     * therefore reaches callers only when they are recompiled as well. This first value,
     * 0x7f130874, is 2131951616 plus 0x874 (2164), which is 2131953780 in decimal.
     */
    public static final int nav_app_bar_open_drawer_description=0x7f130874;
    /**
     * Values in this run rise by exactly one per line: 0x7f130874 above is followed by 0x7f130875
     * here. The names rise in character order alongside them.
     */
    public static final int neighbor_node_update_for=0x7f130875;
    public static final int net_ip_address=0x7f130876;
    public static final int net_password=0x7f130877;
    public static final int net_username=0x7f130878;
    public static final int net_wifi_ap_settings=0x7f130879;
    /**
     * Names are ordered by comparing characters by their code values, so shorter prefixes come
     * first. That is why net_wifi_empty_ssid_error (0x7f13087a) precedes net_wifi_gen_128_bit
     * (0x7f13087b): 'e' sorts before 'g'.
     */
    public static final int net_wifi_empty_ssid_error=0x7f13087a;
    /**
     * The digits in these two names are part of the identifier only. 128 and 40 carry no numeric
     * meaning to Java. They sort by character, so "1" puts gen_128_bit (0x7f13087b) before
     * gen_40_bit (0x7f13087c).
     */
    public static final int net_wifi_gen_128_bit=0x7f13087b;
    public static final int net_wifi_gen_40_bit=0x7f13087c;
    public static final int net_wifi_invalid_dns=0x7f13087d;
    public static final int net_wifi_invalid_end_addr=0x7f13087e;
    public static final int net_wifi_invalid_gateway=0x7f13087f;
    public static final int net_wifi_invalid_ip=0x7f130880;
    public static final int net_wifi_invalid_netmask=0x7f130881;
    public static final int net_wifi_invalid_start_addr=0x7f130882;
    public static final int net_wifi_min_8_chars=0x7f130883;
    public static final int net_wifi_none=0x7f130884;
    public static final int net_wifi_passphrase=0x7f130885;
    public static final int net_wifi_refresh_if_missing=0x7f130886;
    public static final int net_wifi_ssid=0x7f130887;
    public static final int net_wifi_wap_psk=0x7f130888;
    public static final int net_wifi_wep=0x7f130889;
    public static final int net_wifi_wep_open=0x7f13088a;
    public static final int net_wifi_wep_shared=0x7f13088b;
    /**
     * Names that differ only in a trailing number are separate constants with consecutive values,
     * 0x7f13088c here and 0x7f13088d next. Picking the wrong one compiles without complaint and
     * just selects a different entry.
     */
    public static final int net_wifi_wifi_confirm_msg_1=0x7f13088c;
    public static final int net_wifi_wifi_confirm_msg_2=0x7f13088d;
    public static final int net_wifi_wpa=0x7f13088e;
    public static final int net_wifi_wpa2=0x7f13088f;
    public static final int net_wifi_wpa2_psk=0x7f130890;
    public static final int net_wifi_wpa2_psk_aes=0x7f130891;
    public static final int net_wifi_wpa2_psk_tkip=0x7f130892;
    public static final int net_wifi_wpa2_radius=0x7f130893;
    public static final int net_wifi_wpa_psk_aes=0x7f130894;
    public static final int net_wifi_wpa_psk_tkip=0x7f130895;
    public static final int net_wifi_wpa_radius=0x7f130896;
    public static final int net_wifi_wpa_wpa2=0x7f130897;
    public static final int net_wifi_wpa_wpa2_radius=0x7f130898;
    /**
     * A contiguous run starts here and ends at 0x7f1308f5. 0x7f1308f5 minus 0x7f130899 is 0x5c
     * (92), so the run holds 93 entries, one per line through the field just before
     * new_program_code_entered. Its names share a long common prefix, and the longer sub-prefixes
     * below still interleave in character order.
     */
    public static final int netatmo_plug_away=0x7f130899;
    public static final int netatmo_plug_away_mode=0x7f13089a;
    public static final int netatmo_plug_day=0x7f13089b;
    public static final int netatmo_plug_eco=0x7f13089c;
    public static final int netatmo_plug_frost_guard=0x7f13089d;
    public static final int netatmo_plug_frost_guard_mode=0x7f13089e;
    public static final int netatmo_plug_manual_mode=0x7f13089f;
    public static final int netatmo_plug_max=0x7f1308a0;
    public static final int netatmo_plug_max_mode=0x7f1308a1;
    public static final int netatmo_plug_measured_temp=0x7f1308a2;
    public static final int netatmo_plug_modify_schedules=0x7f1308a3;
    public static final int netatmo_plug_night=0x7f1308a4;
    public static final int netatmo_plug_off_mode=0x7f1308a5;
    /**
     * From this line to 0x7f1308e0 the names carry an extra segment after the shared prefix.
     * Because that segment sorts after "off_mode" and before "program_mode", these entries sit
     * between those two in both name and value.
     */
    public static final int netatmo_plug_orange_netatmo_connection_issue=0x7f1308a6;
    public static final int netatmo_plug_orange_netatmo_install_already_known_device_device_description=0x7f1308a7;
    public static final int netatmo_plug_orange_netatmo_install_connect=0x7f1308a8;
    public static final int netatmo_plug_orange_netatmo_install_create_account=0x7f1308a9;
    public static final int netatmo_plug_orange_netatmo_install_create_account_link=0x7f1308aa;
    public static final int netatmo_plug_orange_netatmo_install_description=0x7f1308ab;
    public static final int netatmo_plug_orange_netatmo_install_device_already_installed=0x7f1308ac;
    public static final int netatmo_plug_orange_netatmo_install_email=0x7f1308ad;
    public static final int netatmo_plug_orange_netatmo_install_lost_password=0x7f1308ae;
    public static final int netatmo_plug_orange_netatmo_install_lost_password_link=0x7f1308af;
    public static final int netatmo_plug_orange_netatmo_install_menu=0x7f1308b0;
    public static final int netatmo_plug_orange_netatmo_install_menu_access_account=0x7f1308b1;
    public static final int netatmo_plug_orange_netatmo_install_menu_access_account_alt=0x7f1308b2;
    public static final int netatmo_plug_orange_netatmo_install_menu_access_target=0x7f1308b3;
    public static final int netatmo_plug_orange_netatmo_install_menu_disconnect=0x7f1308b4;
    public static final int netatmo_plug_orange_netatmo_install_menu_disconnect_alt=0x7f1308b5;
    public static final int netatmo_plug_orange_netatmo_install_menu_disconnect_confirmation_body=0x7f1308b6;
    public static final int netatmo_plug_orange_netatmo_install_menu_disconnect_confirmation_cancel=0x7f1308b7;
    public static final int netatmo_plug_orange_netatmo_install_menu_disconnect_confirmation_confirm=0x7f1308b8;
    public static final int netatmo_plug_orange_netatmo_install_need_choice=0x7f1308b9;
    public static final int netatmo_plug_orange_netatmo_install_need_credentials=0x7f1308ba;
    public static final int netatmo_plug_orange_netatmo_install_no_device_description=0x7f1308bb;
    public static final int netatmo_plug_orange_netatmo_install_no_station=0x7f1308bc;
    public static final int netatmo_plug_orange_netatmo_install_ok=0x7f1308bd;
    public static final int netatmo_plug_orange_netatmo_install_password=0x7f1308be;
    public static final int netatmo_plug_orange_netatmo_install_select_choose=0x7f1308bf;
    public static final int netatmo_plug_orange_netatmo_install_select_device_description=0x7f1308c0;
    public static final int netatmo_plug_orange_netatmo_install_select_local=0x7f1308c1;
    public static final int netatmo_plug_orange_netatmo_install_select_remote=0x7f1308c2;
    public static final int netatmo_plug_orange_netatmo_install_station_already_known=0x7f1308c3;
    public static final int netatmo_plug_orange_netatmo_station_additional_module=0x7f1308c4;
    public static final int netatmo_plug_orange_netatmo_station_all_charts=0x7f1308c5;
    public static final int netatmo_plug_orange_netatmo_station_co2=0x7f1308c6;
    public static final int netatmo_plug_orange_netatmo_station_co2_help=0x7f1308c7;
    public static final int netatmo_plug_orange_netatmo_station_current_co2_average=0x7f1308c8;
    public static final int netatmo_plug_orange_netatmo_station_current_co2_bad=0x7f1308c9;
    public static final int netatmo_plug_orange_netatmo_station_current_co2_good=0x7f1308ca;
    public static final int netatmo_plug_orange_netatmo_station_current_noise_calm=0x7f1308cb;
    public static final int netatmo_plug_orange_netatmo_station_current_noise_noisy=0x7f1308cc;
    public static final int netatmo_plug_orange_netatmo_station_current_noise_very_calm=0x7f1308cd;
    public static final int netatmo_plug_orange_netatmo_station_current_noise_very_noisy=0x7f1308ce;
    public static final int netatmo_plug_orange_netatmo_station_day=0x7f1308cf;
    public static final int netatmo_plug_orange_netatmo_station_external_module=0x7f1308d0;
    public static final int netatmo_plug_orange_netatmo_station_humidity=0x7f1308d1;
    public static final int netatmo_plug_orange_netatmo_station_humidity_help=0x7f1308d2;
    public static final int netatmo_plug_orange_netatmo_station_main_device=0x7f1308d3;
    public static final int netatmo_plug_orange_netatmo_station_month=0x7f1308d4;
    public static final int netatmo_plug_orange_netatmo_station_noise=0x7f1308d5;
    public static final int netatmo_plug_orange_netatmo_station_noise_help=0x7f1308d6;
    public static final int netatmo_plug_orange_netatmo_station_pressure=0x7f1308d7;
    public static final int netatmo_plug_orange_netatmo_station_rain=0x7f1308d8;
    public static final int netatmo_plug_orange_netatmo_station_rain_module=0x7f1308d9;
    public static final int netatmo_plug_orange_netatmo_station_tab_configure=0x7f1308da;
    public static final int netatmo_plug_orange_netatmo_station_tab_measures=0x7f1308db;
    public static final int netatmo_plug_orange_netatmo_station_temperature=0x7f1308dc;
    public static final int netatmo_plug_orange_netatmo_station_temperature_help=0x7f1308dd;
    public static final int netatmo_plug_orange_netatmo_station_week=0x7f1308de;
    public static final int netatmo_plug_orange_netatmo_station_weekdays=0x7f1308df;
    public static final int netatmo_plug_orange_netatmo_submission_issue=0x7f1308e0;
    public static final int netatmo_plug_orange_netatmo_therm_module=0x7f1308e1;
    public static final int netatmo_plug_orange_netatmo_therm_relay_module=0x7f1308e2;
    public static final int netatmo_plug_orange_netatmo_thermostat_duration=0x7f1308e3;
    public static final int netatmo_plug_orange_netatmo_thermostat_minutes=0x7f1308e4;
    public static final int netatmo_plug_orange_netatmo_thermostat_set_away=0x7f1308e5;
    public static final int netatmo_plug_orange_netatmo_thermostat_set_frost_guard=0x7f1308e6;
    public static final int netatmo_plug_orange_netatmo_thermostat_set_manual=0x7f1308e7;
    public static final int netatmo_plug_orange_netatmo_thermostat_set_max=0x7f1308e8;
    public static final int netatmo_plug_orange_netatmo_thermostat_set_off=0x7f1308e9;
    public static final int netatmo_plug_orange_netatmo_thermostat_set_program=0x7f1308ea;
    public static final int netatmo_plug_orange_netatmo_thermostat_tab_account=0x7f1308eb;
    public static final int netatmo_plug_orange_netatmo_thermostat_tab_control=0x7f1308ec;
    public static final int netatmo_plug_orange_netatmo_thermostat_tab_parameters=0x7f1308ed;
    /**
     * Entries without the longer middle segment resume here at 0x7f1308ee, because "program_mode"
     * sorts after the last name of the longer form ("...thermostat_tab_parameters", 0x7f1308ed).
     */
    public static final int netatmo_plug_program_mode=0x7f1308ee;
    public static final int netatmo_plug_schedule_modification=0x7f1308ef;
    public static final int netatmo_plug_setpoint_temp=0x7f1308f0;
    public static final int netatmo_plug_today=0x7f1308f1;
    public static final int netatmo_plug_tomorrow=0x7f1308f2;
    public static final int netatmo_plug_until=0x7f1308f3;
    public static final int netatmo_plug_your_boiler_is=0x7f1308f4;
    public static final int netatmo_plug_your_boiler_is_in=0x7f1308f5;
    public static final int new_program_code_entered=0x7f1308f6;
    public static final int new_user_code_added=0x7f1308f7;
    public static final int new_user_code_not_added_due_to_duplicated_code=0x7f1308f8;
    public static final int new_vera_user_message=0x7f1308f9;
    public static final int next_step=0x7f1308fa;
    public static final int nlp_android_user_feedback=0x7f1308fb;
    public static final int nlp_ios_user_feedback=0x7f1308fc;
    public static final int nlp_send_us_feedback=0x7f1308fd;
    /**
     * This shortest name takes 0x7f1308fe. The next entry spells its suffix with a capital letter:
     * 'R' is 0x52 and '_' is 0x5f, so noRoom at 0x7f1308ff sorts ahead of no_avail_user_code at
     * 0x7f130900.
     */
    public static final int no=0x7f1308fe;
    public static final int noRoom=0x7f1308ff;
    public static final int no_avail_user_code=0x7f130900;
    public static final int no_commands_to_poll=0x7f130901;
    public static final int no_devices=0x7f130902;
    public static final int no_devices_in_this_room=0x7f130903;
    public static final int no_face_detected=0x7f130904;
    public static final int no_insteon=0x7f130905;
    public static final int no_internet_connection=0x7f130906;
    public static final int no_internet_note=0x7f130907;
    public static final int no_node=0x7f130908;
    public static final int no_nodes=0x7f130909;
    public static final int no_other_suc=0x7f13090a;
    public static final int no_payment_methods=0x7f13090b;
    public static final int no_power_applied=0x7f13090c;
    public static final int no_reply=0x7f13090d;
    public static final int no_response_from_node=0x7f13090e;
    public static final int no_sdcard=0x7f13090f;
    public static final int no_slots=0x7f130910;
    public static final int no_unassigned_devices=0x7f130911;
    public static final int no_zwave_dongle=0x7f130912;
    /**
     * The singular name node (0x7f130913) sorts before node_already_configured (0x7f130914). The
     * plural nodes (0x7f13091d) comes after every node_ entry, because 's' (0x73) sorts after '_'
     * (0x5f).
     */
    public static final int node=0x7f130913;
    public static final int node_already_configured=0x7f130914;
    public static final int node_finished=0x7f130915;
    public static final int node_needs_firmware=0x7f130916;
    public static final int node_never_responded=0x7f130917;
    public static final int node_not_configured=0x7f130918;
    public static final int node_reports_busy=0x7f130919;
    public static final int node_still_found=0x7f13091a;
    public static final int node_still_responding=0x7f13091b;
    public static final int node_successfully_configured=0x7f13091c;
    public static final int nodes=0x7f13091d;
    public static final int noise=0x7f13091e;
    public static final int noise_goes_above=0x7f13091f;
    public static final int noise_goes_below=0x7f130920;
    public static final int not_detected=0x7f130921;
    public static final int not_enough_space=0x7f130922;
    public static final int not_primary_controller=0x7f130923;
    public static final int not_required=0x7f130924;
    public static final int not_started=0x7f130925;
    public static final int note_firmware_downgrade=0x7f130926;
    public static final int notification_completed_text=0x7f130927;
    public static final int notification_deleted=0x7f130928;
    public static final int notification_failed_text=0x7f130929;
    public static final int notification_paused_text=0x7f13092a;
    public static final int notification_pending_text=0x7f13092b;
    public static final int notification_started_text=0x7f13092c;
    public static final int notifications_label=0x7f13092d;
    public static final int notify_people_lable=0x7f13092e;
    /**
     * Very short names such as number, of and ok are still distinct constants. They are only as
     * unique as their spelling, so a near-miss name compiles only if that other field also exists.
     */
    public static final int number=0x7f13092f;
    public static final int oem_type=0x7f130930;
    public static final int of=0x7f130931;
    /**
     * of_6 (0x7f130932) follows of (0x7f130931) because a prefix always sorts before any longer
     * name that starts with it.
     */
    public static final int of_6=0x7f130932;
    public static final int off=0x7f130933;
    public static final int off_for=0x7f130934;
    public static final int ok=0x7f130935;
    public static final int only_visible_ssid=0x7f130936;
    public static final int opening=0x7f130937;
    public static final int opening_io_port=0x7f130938;
    public static final int option_button_uninstall=0x7f130939;
    /**
     * These five names differ only in the count of underscores and in one letter. Each holds its
     * own value, from 0x7f13093a to 0x7f13093e. A reference to any of them compiles, so a typo
     * between them silently selects a neighbouring entry rather than failing.
     */
    public static final int p2___l_en_enduser_v4___advanced_advancedinfo=0x7f13093a;
    public static final int p2___l_en_enduser_v4___advanced_errorwifipass=0x7f13093b;
    public static final int p2___ln_en_enduser_v4___advanced_advancedinfo=0x7f13093c;
    public static final int p2___ln_en_enduser_v4___advanced_errorwifipass=0x7f13093d;
    public static final int p2__ln_en_enduser_v4__advanced_advancedinfo=0x7f13093e;
    public static final int pair_device_wizard_counter_format=0x7f13093f;
    public static final int panel_connection_down=0x7f130940;
    public static final int panel_disconnected=0x7f130941;
    public static final int parity=0x7f130942;
    public static final int pass=0x7f130943;
    public static final int passkey=0x7f130944;
    /**
     * The four path_password_* entries that follow are separate from this one.
     * password_toggle_content_description is 0x7f130945 and the next four run 0x7f130947 through
     * 0x7f13094a, with path (0x7f130946) between them.
     */
    public static final int password_toggle_content_description=0x7f130945;
    public static final int path=0x7f130946;
    public static final int path_password_eye=0x7f130947;
    public static final int path_password_eye_mask_strike_through=0x7f130948;
    public static final int path_password_eye_mask_visible=0x7f130949;
    public static final int path_password_strike_through=0x7f13094a;
    public static final int payment_method_add_new_card=0x7f13094b;
    public static final int pending_cool=0x7f13094c;
    public static final int pending_heat=0x7f13094d;
    /**
     * percent_sign (0x7f13094e) and percent_symbol (0x7f13094f) are two constants with different
     * values. Code that compares an identifier against one will not match the other.
     */
    public static final int percent_sign=0x7f13094e;
    public static final int percent_symbol=0x7f13094f;
    public static final int percentage=0x7f130950;
    /**
     * Another contiguous run starts here at 0x7f130951 and reaches 0x7f130989. That difference is
     * 0x38 (56), giving 57 entries with two sub-prefixes, the shorter "..._2_" names first and the
     * "..._lamp_2_" names after them.
     */
    public static final int philips_hue_2_bridge_connection_error=0x7f130951;
    public static final int philips_hue_2_bridge_continue=0x7f130952;
    public static final int philips_hue_2_bridge_found=0x7f130953;
    public static final int philips_hue_2_bridge_found_select_bridge_to_pair=0x7f130954;
    public static final int philips_hue_2_bridge_manually_set=0x7f130955;
    public static final int philips_hue_2_bridge_not_found=0x7f130956;
    public static final int philips_hue_2_bridge_not_found_manual_configure=0x7f130957;
    public static final int philips_hue_2_bridge_pairing_in_process=0x7f130958;
    public static final int philips_hue_2_choose_at_least_one_light=0x7f130959;
    public static final int philips_hue_2_choose_lightness_for_lights=0x7f13095a;
    public static final int philips_hue_2_choose_lights_for_color=0x7f13095b;
    public static final int philips_hue_2_confirm_light_group_removal=0x7f13095c;
    public static final int philips_hue_2_connected=0x7f13095d;
    public static final int philips_hue_2_delete_scene=0x7f13095e;
    public static final int philips_hue_2_disconnected=0x7f13095f;
    public static final int philips_hue_2_effect=0x7f130960;
    public static final int philips_hue_2_effect_color_loop=0x7f130961;
    public static final int philips_hue_2_effect_none=0x7f130962;
    public static final int philips_hue_2_error_ip=0x7f130963;
    public static final int philips_hue_2_lights=0x7f130964;
    public static final int philips_hue_2_link_error=0x7f130965;
    public static final int philips_hue_2_no_lights_connected=0x7f130966;
    public static final int philips_hue_2_no_more_lights_to_choose_from=0x7f130967;
    public static final int philips_hue_2_polling_hue_bridge=0x7f130968;
    public static final int philips_hue_2_press_pair_button=0x7f130969;
    public static final int philips_hue_2_remove=0x7f13096a;
    public static final int philips_hue_2_scene_created_done=0x7f13096b;
    public static final int philips_hue_2_scene_created_wait=0x7f13096c;
    public static final int philips_hue_2_scene_deleted_wait=0x7f13096d;
    public static final int philips_hue_2_set_an_effect=0x7f13096e;
    public static final int philips_hue_2_starting=0x7f13096f;
    public static final int philips_hue_2_startup_error=0x7f130970;
    /**
     * This name and the next differ by one trailing letter and hold separate values, 0x7f130971
     * and 0x7f130972. Either can be referenced, and they do not alias each other.
     */
    public static final int philips_hue_2_startup_successful=0x7f130971;
    public static final int philips_hue_2_startup_successfull=0x7f130972;
    public static final int philips_hue_lamp_2_color=0x7f130973;
    public static final int philips_hue_lamp_2_color_temperature=0x7f130974;
    public static final int philips_hue_lamp_2_error=0x7f130975;
    public static final int philips_hue_lamp_2_false=0x7f130976;
    public static final int philips_hue_lamp_2_hue=0x7f130977;
    public static final int philips_hue_lamp_2_invalid_transition_time=0x7f130978;
    public static final int philips_hue_lamp_2_invalid_transition_time_entered=0x7f130979;
    public static final int philips_hue_lamp_2_min_api_version=0x7f13097a;
    public static final int philips_hue_lamp_2_no_lights_in_this_group=0x7f13097b;
    public static final int philips_hue_lamp_2_or=0x7f13097c;
    public static final int philips_hue_lamp_2_recycle=0x7f13097d;
    public static final int philips_hue_lamp_2_saturation=0x7f13097e;
    public static final int philips_hue_lamp_2_scene_could_not_be_saved=0x7f13097f;
    public static final int philips_hue_lamp_2_scene_run_success=0x7f130980;
    public static final int philips_hue_lamp_2_scene_saved=0x7f130981;
    public static final int philips_hue_lamp_2_select_color_preset=0x7f130982;
    public static final int philips_hue_lamp_2_set_a_color_preset=0x7f130983;
    public static final int philips_hue_lamp_2_set_lamp=0x7f130984;
    public static final int philips_hue_lamp_2_set_preset_color=0x7f130985;
    public static final int philips_hue_lamp_2_success=0x7f130986;
    public static final int philips_hue_lamp_2_too_many_favorites=0x7f130987;
    public static final int philips_hue_lamp_2_transition_time=0x7f130988;
    public static final int philips_hue_lamp_2_true=0x7f130989;
    /**
     * The pin_ entries run from 0x7f13098a to 0x7f130990. They sit before pings (0x7f130991)
     * because '_' (0x5f) sorts before 'g' (0x67).
     */
    public static final int pin_already_in_use=0x7f13098a;
    public static final int pin_invalid_characters=0x7f13098b;
    public static final int pin_not_numeric=0x7f13098c;
    public static final int pin_program_fail=0x7f13098d;
    public static final int pin_program_success=0x7f13098e;
    public static final int pin_remove_success=0x7f13098f;
    public static final int pin_too_short_long=0x7f130990;
    public static final int pings=0x7f130991;
    /**
     * pk_language and pk_oem_id (0x7f130992, 0x7f130993) sort before pkoem33_required_field
     * (0x7f130994) because '_' sorts before 'o'.
     */
    public static final int pk_language=0x7f130992;
    public static final int pk_oem_id=0x7f130993;
    public static final int pkoem33_required_field=0x7f130994;
    public static final int places_autocomplete_clear_button=0x7f130995;
    public static final int places_autocomplete_label=0x7f130996;
    public static final int places_autocomplete_no_results_for_query=0x7f130997;
    public static final int places_autocomplete_search_hint=0x7f130998;
    public static final int places_cancel=0x7f130999;
    public static final int places_powered_by_google=0x7f13099a;
    public static final int places_search_error=0x7f13099b;
    public static final int places_try_again=0x7f13099c;
    public static final int please_reboot=0x7f13099d;
    public static final int please_wait_until_plugin_is_downloaded=0x7f13099e;
    public static final int please_wait_updating_zwave_module=0x7f13099f;
    public static final int plus=0x7f1309a0;
    /**
     * The pmc_ entries form one contiguous block from 0x7f1309a1 to 0x7f1309be. That difference is
     * 0x1d (29), so there are 30 entries in character order of the part after the prefix.
     */
    public static final int pmc_add_invalid_name=0x7f1309a1;
    public static final int pmc_add_invalid_restriction=0x7f1309a2;
    public static final int pmc_add_invalid_value=0x7f1309a3;
    public static final int pmc_edit_invalid_new_name=0x7f1309a4;
    public static final int pmc_edit_invalid_restriction=0x7f1309a5;
    public static final int pmc_edit_invalid_value=0x7f1309a6;
    public static final int pmc_edit_missing_name=0x7f1309a7;
    public static final int pmc_edit_mixed_restriction_types=0x7f1309a8;
    public static final int pmc_edit_no_update=0x7f1309a9;
    public static final int pmc_edit_pin_not_found=0x7f1309aa;
    public static final int pmc_name_duplicate=0x7f1309ab;
    public static final int pmc_name_invalid=0x7f1309ac;
    public static final int pmc_name_missing=0x7f1309ad;
    public static final int pmc_name_too_long=0x7f1309ae;
    public static final int pmc_remove_missing_name=0x7f1309af;
    public static final int pmc_remove_pin_not_found=0x7f1309b0;
    public static final int pmc_restriction_date_start_missing=0x7f1309b1;
    public static final int pmc_restriction_date_stop_missing=0x7f1309b2;
    public static final int pmc_restriction_dow_missing=0x7f1309b3;
    public static final int pmc_restriction_restriction_type_unsupported=0x7f1309b4;
    public static final int pmc_restriction_stop_before_start=0x7f1309b5;
    public static final int pmc_restriction_stop_expired=0x7f1309b6;
    public static final int pmc_restriction_type_missing=0x7f1309b7;
    public static final int pmc_restriction_weekly_start_missing=0x7f1309b8;
    public static final int pmc_restriction_weekly_stop_missing=0x7f1309b9;
    public static final int pmc_value_in_use=0x7f1309ba;
    public static final int pmc_value_invalid=0x7f1309bb;
    public static final int pmc_value_long=0x7f1309bc;
    public static final int pmc_value_missing=0x7f1309bd;
    public static final int pmc_value_short=0x7f1309be;
    public static final int polling_node=0x7f1309bf;
    public static final int polls=0x7f1309c0;
    public static final int port=0x7f1309c1;
    /**
     * portal2___advanced_errorwifipass (0x7f1309c2) sorts before portalBaseUrl (0x7f1309c3), since
     * '2' (0x32) comes before 'B' (0x42), and both precede post_upgrade_note.
     */
    public static final int portal2___advanced_errorwifipass=0x7f1309c2;
    public static final int portalBaseUrl=0x7f1309c3;
    public static final int post_upgrade_note=0x7f1309c4;
    public static final int power_applied=0x7f1309c5;
    public static final int preset_modes=0x7f1309c6;
    public static final int pressure=0x7f1309c7;
    public static final int pressure_goes_above=0x7f1309c8;
    public static final int pressure_goes_below=0x7f1309c9;
    public static final int price_free=0x7f1309ca;
    public static final int private_policy=0x7f1309cb;
    public static final int problem_description=0x7f1309cc;
    public static final int project_id=0x7f1309cd;
    public static final int purging_associations=0x7f1309ce;
    public static final int push_notification_id_app=0x7f1309cf;
    public static final int quiet_circulation_mode=0x7f1309d0;
    public static final int rain=0x7f1309d1;
    public static final int rain_goes_above=0x7f1309d2;
    public static final int rain_goes_last_hour_above=0x7f1309d3;
    public static final int rain_goes_last_hour_below=0x7f1309d4;
    public static final int rain_goes_today_above=0x7f1309d5;
    public static final int rain_goes_today_below=0x7f1309d6;
    public static final int rapid_temperature_fail=0x7f1309d7;
    public static final int rapid_temperature_rise=0x7f1309d8;
    public static final int ready_test_lable_1=0x7f1309d9;
    public static final int ready_test_lable_2=0x7f1309da;
    public static final int reboot=0x7f1309db;
    public static final int receiver=0x7f1309dc;
    public static final int record_movie=0x7f1309dd;
    public static final int redial_policy=0x7f1309de;
    public static final int redirectUri=0x7f1309df;
    /**
     * This run ends at 0x7f1309e0, which is 2131951616 plus 0x9e0 (2528), or 2131954144 in
     * decimal.
     */
    public static final int regex_address=0x7f1309e0;

    /**
     * The literal is now written with spaces around the equals sign, which Java ignores. The value
     * 0x7f130b96 (2131954582) is 0xb96 − 0x9e0 = 0x1b6, or 438, above the one on the previous
     * field. The one-per-line climb therefore does not carry across this boundary, and no
     * identifier here can be reached by adding an offset to one from the earlier run.
     */
    public static final int ui7_access_denied = 0x7f130b96;
    public static final int ui7_access_point = 0x7f130b97;
    public static final int ui7_access_point_details = 0x7f130b98;
    public static final int ui7_access_point_name = 0x7f130b99;
    public static final int ui7_access_point_toggle_description = 0x7f130b9a;
    public static final int ui7_accessory_switch = 0x7f130b9b;
    /**
     * Names with an uppercase letter right after a shared prefix sort ahead of the underscored
     * forms. 'C' (0x43) puts ui7_accountChangePasswordErrorInvalidOldPassword at 0x7f130b9c before
     * ui7_account_* at 0x7f130ba5 onward.
     */
    public static final int ui7_accountChangePasswordErrorInvalidOldPassword = 0x7f130b9c;
    public static final int ui7_accountInfoAddressLength = 0x7f130b9d;
    public static final int ui7_accountInfoCityLength = 0x7f130b9e;
    public static final int ui7_accountInfoFirstNameLenght = 0x7f130b9f;
    public static final int ui7_accountInfoLastNameLength = 0x7f130ba0;
    public static final int ui7_accountInfoStateLength = 0x7f130ba1;
    public static final int ui7_accountInfoZipLength = 0x7f130ba2;
    /**
     * ui7_accountInfo_county_length (0x7f130ba3) follows ui7_accountInfoZipLength (0x7f130ba2)
     * because 'Z' (0x5a) sorts just before '_' (0x5f).
     */
    public static final int ui7_accountInfo_county_length = 0x7f130ba3;
    public static final int ui7_accountPreferencesUpdateSuccess = 0x7f130ba4;
    /**
     * The all-capitals suffixes here and on the next line sort before every lowercase ui7_account_
     * name. 'F' (0x46) and 'W' (0x57) are below 'a' (0x61), so these take 0x7f130ba5 and
     * 0x7f130ba6 ahead of ui7_account_access_level at 0x7f130ba7.
     */
    public static final int ui7_account_FILL_REQUIRED_FIELDS = 0x7f130ba5;
    public static final int ui7_account_WRONG_CONFIRM_PASSWORD = 0x7f130ba6;
    public static final int ui7_account_access_level = 0x7f130ba7;
    public static final int ui7_account_account_information = 0x7f130ba8;
    public static final int ui7_account_add_a_user = 0x7f130ba9;
    public static final int ui7_account_add_guest_user = 0x7f130baa;
    public static final int ui7_account_add_program = 0x7f130bab;
    public static final int ui7_account_add_user = 0x7f130bac;
    public static final int ui7_account_add_user_email_address = 0x7f130bad;
    public static final int ui7_account_address = 0x7f130bae;
    public static final int ui7_account_administrator_access_level_description = 0x7f130baf;
    public static final int ui7_account_administrator_description = 0x7f130bb0;
    public static final int ui7_account_administrator_role = 0x7f130bb1;
    public static final int ui7_account_advanced_user = 0x7f130bb2;
    public static final int ui7_account_advanced_user_description = 0x7f130bb3;
    public static final int ui7_account_alphanumerical_password_required = 0x7f130bb4;
    public static final int ui7_account_automatic_date_time = 0x7f130bb5;
    public static final int ui7_account_basic_user = 0x7f130bb6;
    public static final int ui7_account_cancel = 0x7f130bb7;
    public static final int ui7_account_change_password = 0x7f130bb8;
    public static final int ui7_account_change_password_error = 0x7f130bb9;
    public static final int ui7_account_change_password_success = 0x7f130bba;
    public static final int ui7_account_city = 0x7f130bbb;
    public static final int ui7_account_cms_InfoFirstNameLenght = 0x7f130bbc;
    public static final int ui7_account_cms_InfoLastNameLength = 0x7f130bbd;
    public static final int ui7_account_confirm_delete_all_events = 0x7f130bbe;
    public static final int ui7_account_confirm_delete_card = 0x7f130bbf;
    public static final int ui7_account_confirm_delete_event = 0x7f130bc0;
    public static final int ui7_account_confirm_reset_password = 0x7f130bc1;
    /**
     * Singular and plural wording are separate constants: ui7_account_confirm_user_deletion is
     * 0x7f130bc2 and its _plural variant is 0x7f130bc3. A caller choosing by count must reference
     * each by name.
     */
    public static final int ui7_account_confirm_user_deletion = 0x7f130bc2;
    public static final int ui7_account_confirm_user_deletion_plural = 0x7f130bc3;
    public static final int ui7_account_country_provider = 0x7f130bc4;
    public static final int ui7_account_create_user_error = 0x7f130bc5;
    public static final int ui7_account_create_user_error_backend = 0x7f130bc6;
    public static final int ui7_account_create_user_error_connection = 0x7f130bc7;
    public static final int ui7_account_create_user_error_email_exist = 0x7f130bc8;
    public static final int ui7_account_create_user_error_username_exist = 0x7f130bc9;
    public static final int ui7_account_create_user_partial_success = 0x7f130bca;
    public static final int ui7_account_customer_address = 0x7f130bcb;
    public static final int ui7_account_customer_city = 0x7f130bcc;
    public static final int ui7_account_customer_name = 0x7f130bcd;
    public static final int ui7_account_customer_state = 0x7f130bce;
    public static final int ui7_account_customer_zip = 0x7f130bcf;
    public static final int ui7_account_date_format = 0x7f130bd0;
    public static final int ui7_account_delete_user_error = 0x7f130bd1;
    public static final int ui7_account_edit_user_error = 0x7f130bd2;
    public static final int ui7_account_edit_user_success = 0x7f130bd3;
    public static final int ui7_account_email_address = 0x7f130bd4;
    public static final int ui7_account_email_no_code = 0x7f130bd5;
    public static final int ui7_account_email_no_code_note = 0x7f130bd6;
    public static final int ui7_account_email_required_for_notifications = 0x7f130bd7;
    public static final int ui7_account_error = 0x7f130bd8;
    public static final int ui7_account_error_message = 0x7f130bd9;
    public static final int ui7_account_error_update_unit_name = 0x7f130bda;
    public static final int ui7_account_failed_update = 0x7f130bdb;
    public static final int ui7_account_failed_update_email_taken = 0x7f130bdc;
    public static final int ui7_account_first_last_name = 0x7f130bdd;
    public static final int ui7_account_first_name = 0x7f130bde;
    public static final int ui7_account_get_account_info_error = 0x7f130bdf;
    public static final int ui7_account_get_user_details_error = 0x7f130be0;
    public static final int ui7_account_get_user_info_error = 0x7f130be1;
    public static final int ui7_account_get_users_list_error = 0x7f130be2;
    public static final int ui7_account_guest_description = 0x7f130be3;
    public static final int ui7_account_guest_role = 0x7f130be4;
    public static final int ui7_account_help = 0x7f130be5;
    public static final int ui7_account_identical_passwords = 0x7f130be6;
    public static final int ui7_account_info = 0x7f130be7;
    public static final int ui7_account_info_address = 0x7f130be8;
    public static final int ui7_account_information_update_error = 0x7f130be9;
    public static final int ui7_account_information_update_error_not_valid = 0x7f130bea;
    public static final int ui7_account_information_update_success = 0x7f130beb;
    public static final int ui7_account_invalid_email_address = 0x7f130bec;
    public static final int ui7_account_invalid_last_name_char = 0x7f130bed;
    public static final int ui7_account_invalid_phone_number = 0x7f130bee;
    public static final int ui7_account_invalid_phone_number_cellcom = 0x7f130bef;
    public static final int ui7_account_invalid_phone_number_characters = 0x7f130bf0;
    public static final int ui7_account_invalid_phone_number_other_country = 0x7f130bf1;
    public static final int ui7_account_invalid_user_last_name_char = 0x7f130bf2;
    public static final int ui7_account_invalid_user_name_char = 0x7f130bf3;
    public static final int ui7_account_last_name = 0x7f130bf4;
    public static final int ui7_account_login_error = 0x7f130bf5;
    public static final int ui7_account_login_error_message = 0x7f130bf6;
    public static final int ui7_account_login_error_too_many = 0x7f130bf7;
    public static final int ui7_account_management = 0x7f130bf8;
    public static final int ui7_account_max_emails_notification_exceeded = 0x7f130bf9;
    public static final int ui7_account_my_notifications = 0x7f130bfa;
    public static final int ui7_account_not_allowed_on_controller = 0x7f130bfb;
    public static final int ui7_account_notification = 0x7f130bfc;
    public static final int ui7_account_notification_description = 0x7f130bfd;
    public static final int ui7_account_notification_role = 0x7f130bfe;
    public static final int ui7_account_notifications = 0x7f130bff;
    public static final int ui7_account_notify_as_follows = 0x7f130c00;
    public static final int ui7_account_option_required_for_notifications = 0x7f130c01;
    public static final int ui7_account_password = 0x7f130c02;
    /**
     * The ui7_account_password_* entries span 0x7f130c03 to 0x7f130c14. Mixed-case suffixes such
     * as lowercaseLetter and uppcaseLetterOrNumber sort by their first differing character, not by
     * meaning.
     */
    public static final int ui7_account_password_account_number_error = 0x7f130c03;
    public static final int ui7_account_password_firstname_error = 0x7f130c04;
    public static final int ui7_account_password_format = 0x7f130c05;
    public static final int ui7_account_password_format_bosch = 0x7f130c06;
    public static final int ui7_account_password_format_invalid = 0x7f130c07;
    public static final int ui7_account_password_format_no_words = 0x7f130c08;
    public static final int ui7_account_password_lastname_error = 0x7f130c09;
    public static final int ui7_account_password_lowercaseLetter = 0x7f130c0a;
    public static final int ui7_account_password_minimum_size = 0x7f130c0b;
    public static final int ui7_account_password_number_error = 0x7f130c0c;
    public static final int ui7_account_password_reseted = 0x7f130c0d;
    public static final int ui7_account_password_restriction = 0x7f130c0e;
    public static final int ui7_account_password_specialCharacter = 0x7f130c0f;
    public static final int ui7_account_password_too_weak = 0x7f130c10;
    public static final int ui7_account_password_uppcaseLetterOrNumber = 0x7f130c11;
    public static final int ui7_account_password_uppercase_letter_error = 0x7f130c12;
    public static final int ui7_account_password_username_error = 0x7f130c13;
    public static final int ui7_account_password_username_error_other_user = 0x7f130c14;
    public static final int ui7_account_phone_number = 0x7f130c15;
    public static final int ui7_account_phone_number_required_for_notifications = 0x7f130c16;
    public static final int ui7_account_phone_number_too_long = 0x7f130c17;
    public static final int ui7_account_phone_provider = 0x7f130c18;
    public static final int ui7_account_preferences = 0x7f130c19;
    public static final int ui7_account_profile = 0x7f130c1a;
    public static final int ui7_account_program = 0x7f130c1b;
    public static final int ui7_account_registration_failed = 0x7f130c1c;
    public static final int ui7_account_remove = 0x7f130c1d;
    public static final int ui7_account_removed = 0x7f130c1e;
    public static final int ui7_account_repeat_password = 0x7f130c1f;
    public static final int ui7_account_request_validation_code = 0x7f130c20;
    public static final int ui7_account_request_validation_code_error = 0x7f130c21;
    public static final int ui7_account_request_validation_email = 0x7f130c22;
    public static final int ui7_account_reset_password = 0x7f130c23;
    public static final int ui7_account_reset_password_failed = 0x7f130c24;
    public static final int ui7_account_reset_password_failed_alternate = 0x7f130c25;
    public static final int ui7_account_reset_password_username_not_empty = 0x7f130c26;
    public static final int ui7_account_save_changes = 0x7f130c27;
    public static final int ui7_account_select_at_least_one_unit = 0x7f130c28;
    public static final int ui7_account_send_email = 0x7f130c29;
    public static final int ui7_account_send_message_phone = 0x7f130c2a;
    public static final int ui7_account_send_push_notification = 0x7f130c2b;
    public static final int ui7_account_send_user_message_phone = 0x7f130c2c;
    public static final int ui7_account_send_validation_code_error = 0x7f130c2d;
    public static final int ui7_account_sms_no_code = 0x7f130c2e;
    public static final int ui7_account_sms_no_code_note = 0x7f130c2f;
    public static final int ui7_account_state = 0x7f130c30;
    public static final int ui7_account_success_update_unit_name = 0x7f130c31;
    public static final int ui7_account_temperature_format = 0x7f130c32;
    public static final int ui7_account_test_email_sms = 0x7f130c33;
    public static final int ui7_account_time_format = 0x7f130c34;
    public static final int ui7_account_timezone = 0x7f130c35;
    public static final int ui7_account_title_edit_user = 0x7f130c36;
    public static final int ui7_account_ucase_gateway = 0x7f130c37;
    public static final int ui7_account_ucase_users = 0x7f130c38;
    public static final int ui7_account_unit_name = 0x7f130c39;
    public static final int ui7_account_update_user_error_backend = 0x7f130c3a;
    public static final int ui7_account_update_user_error_connection = 0x7f130c3b;
    public static final int ui7_account_update_user_error_email_exist = 0x7f130c3c;
    public static final int ui7_account_user_email_address = 0x7f130c3d;
    public static final int ui7_account_user_information = 0x7f130c3e;
    public static final int ui7_account_user_phone_number = 0x7f130c3f;
    public static final int ui7_account_user_send_email = 0x7f130c40;
    public static final int ui7_account_username = 0x7f130c41;
    public static final int ui7_account_username_restriction = 0x7f130c42;
    public static final int ui7_account_validation_limit = 0x7f130c43;
    public static final int ui7_account_zip = 0x7f130c44;
    /**
     * ui7_accounts (0x7f130c45) and ui7_accountsMyAlerts (0x7f130c46) come after all ui7_account_
     * names because 's' (0x73) sorts above '_' (0x5f).
     */
    public static final int ui7_accounts = 0x7f130c45;
    public static final int ui7_accountsMyAlerts = 0x7f130c46;
    public static final int ui7_accuracy = 0x7f130c47;
    /**
     * The ui7_acm entries span 0x7f130c48 to 0x7f130c6d. The numbered step names pair a _text and
     * a _title for each step, and _text sorts first, so each step's text value is one below its
     * title value.
     */
    public static final int ui7_acm = 0x7f130c48;
    public static final int ui7_acm_about_service_cameras = 0x7f130c49;
    public static final int ui7_acm_about_service_cameras_details = 0x7f130c4a;
    public static final int ui7_acm_about_service_cameras_details2 = 0x7f130c4b;
    public static final int ui7_acm_about_service_cameras_details3 = 0x7f130c4c;
    public static final int ui7_acm_about_service_contract = 0x7f130c4d;
    public static final int ui7_acm_about_service_contract_details = 0x7f130c4e;
    public static final int ui7_acm_about_service_cost = 0x7f130c4f;
    public static final int ui7_acm_about_service_many_cameras_details = 0x7f130c50;
    public static final int ui7_acm_about_service_why_add = 0x7f130c51;
    public static final int ui7_acm_advanced = 0x7f130c52;
    public static final int ui7_acm_buffer_memory_capacity = 0x7f130c53;
    public static final int ui7_acm_camera_hotzones = 0x7f130c54;
    public static final int ui7_acm_camera_management = 0x7f130c55;
    public static final int ui7_acm_cloud_service_connections = 0x7f130c56;
    public static final int ui7_acm_complete_title = 0x7f130c57;
    public static final int ui7_acm_congratulations_text = 0x7f130c58;
    public static final int ui7_acm_deluxe_advanced = 0x7f130c59;
    public static final int ui7_acm_gold = 0x7f130c5a;
    public static final int ui7_acm_monthly_fee = 0x7f130c5b;
    public static final int ui7_acm_notifyme_success_message = 0x7f130c5c;
    public static final int ui7_acm_platinum = 0x7f130c5d;
    public static final int ui7_acm_platinum_plan = 0x7f130c5e;
    public static final int ui7_acm_select_files_to_save = 0x7f130c5f;
    public static final int ui7_acm_service_cost_footer_text = 0x7f130c60;
    public static final int ui7_acm_service_cost_text = 0x7f130c61;
    public static final int ui7_acm_service_details = 0x7f130c62;
    public static final int ui7_acm_settings = 0x7f130c63;
    public static final int ui7_acm_silver = 0x7f130c64;
    public static final int ui7_acm_unlimited = 0x7f130c65;
    /**
     * Step numbers here are single digits, so character order matches numeric order: step1_text is
     * 0x7f130c66 and step4_title is 0x7f130c6d.
     */
    public static final int ui7_acm_why_add_step1_text = 0x7f130c66;
    public static final int ui7_acm_why_add_step1_title = 0x7f130c67;
    public static final int ui7_acm_why_add_step2_text = 0x7f130c68;
    public static final int ui7_acm_why_add_step2_title = 0x7f130c69;
    public static final int ui7_acm_why_add_step3_text = 0x7f130c6a;
    public static final int ui7_acm_why_add_step3_title = 0x7f130c6b;
    public static final int ui7_acm_why_add_step4_text = 0x7f130c6c;
    public static final int ui7_acm_why_add_step4_title = 0x7f130c6d;
    public static final int ui7_action_call_police = 0x7f130c6e;
    public static final int ui7_action_summary_more = 0x7f130c6f;
    public static final int ui7_activate = 0x7f130c70;
    public static final int ui7_activate_scene = 0x7f130c71;
    public static final int ui7_activate_scene_buttons = 0x7f130c72;
    public static final int ui7_activate_scene_buttons_nodon = 0x7f130c73;
    public static final int ui7_activate_scene_buttons_nodon_octan = 0x7f130c74;
    public static final int ui7_activate_scene_buttons_off = 0x7f130c75;
    public static final int ui7_activated_subscription_always_connect = 0x7f130c76;
    public static final int ui7_activated_subscription_always_connect_ezlo = 0x7f130c77;
    public static final int ui7_activated_subscription_professional_monitoring = 0x7f130c78;
    public static final int ui7_activated_subscription_professional_monitoring_ezlo = 0x7f130c79;
    public static final int ui7_activation_event = 0x7f130c7a;
    public static final int ui7_active = 0x7f130c7b;
    public static final int ui7_activityproximity = 0x7f130c7c;
    /**
     * ui7_add (0x7f130c7d) precedes the camelCase ui7_addAction_* names, which precede the
     * underscored ui7_add_* names. Capitals (0x41–0x5a) sit below '_' (0x5f), and '_' sits below
     * lowercase letters.
     */
    public static final int ui7_add = 0x7f130c7d;
    public static final int ui7_addAction_bottom = 0x7f130c7e;
    public static final int ui7_addAction_top = 0x7f130c7f;
    public static final int ui7_addButtonsToSceneControllerError = 0x7f130c80;
    public static final int ui7_addConfigurationSettingError = 0x7f130c81;
    public static final int ui7_addGuestUser = 0x7f130c82;
    public static final int ui7_addGuestUserSuccess = 0x7f130c83;
    public static final int ui7_addLightToCamera = 0x7f130c84;
    public static final int ui7_addNewGeofence = 0x7f130c85;
    public static final int ui7_addOtherDevice = 0x7f130c86;
    public static final int ui7_addOtherDevices = 0x7f130c87;
    public static final int ui7_addPinFailedError911 = 0x7f130c88;
    public static final int ui7_addPlace = 0x7f130c89;
    public static final int ui7_addScene = 0x7f130c8a;
    public static final int ui7_addSmall = 0x7f130c8b;
    public static final int ui7_addToMyRoom = 0x7f130c8c;
    public static final int ui7_addTrigger_bottom = 0x7f130c8d;
    public static final int ui7_addTrigger_top = 0x7f130c8e;
    public static final int ui7_addUser_password_notification = 0x7f130c8f;
    public static final int ui7_addUser_username_requirments = 0x7f130c90;
    public static final int ui7_add_a_new_restriction = 0x7f130c91;
    public static final int ui7_add_another_device = 0x7f130c92;
    public static final int ui7_add_configuration_settings = 0x7f130c93;
    public static final int ui7_add_device_to_room_failed = 0x7f130c94;
    public static final int ui7_add_device_to_room_success = 0x7f130c95;
    public static final int ui7_add_group = 0x7f130c96;
    public static final int ui7_add_group_of_actions = 0x7f130c97;
    public static final int ui7_add_group_of_events = 0x7f130c98;
    public static final int ui7_add_guest_invite_already_guest = 0x7f130c99;
    public static final int ui7_add_guest_user_error = 0x7f130c9a;
    public static final int ui7_add_guest_user_success = 0x7f130c9b;
    public static final int ui7_add_header = 0x7f130c9c;
    public static final int ui7_add_inst_x10_click_add_device = 0x7f130c9d;
    public static final int ui7_add_insteaon_to_database = 0x7f130c9e;
    public static final int ui7_add_insteon_2_options = 0x7f130c9f;
    public static final int ui7_add_insteon_device = 0x7f130ca0;
    public static final int ui7_add_insteon_example_id = 0x7f130ca1;
    public static final int ui7_add_insteon_failed = 0x7f130ca2;
    public static final int ui7_add_insteon_option_1 = 0x7f130ca3;
    public static final int ui7_add_insteon_option_2 = 0x7f130ca4;
    public static final int ui7_add_keypad_badge = 0x7f130ca5;
    public static final int ui7_add_my_favorites = 0x7f130ca6;
    public static final int ui7_add_new_contact = 0x7f130ca7;
    public static final int ui7_add_new_contacts = 0x7f130ca8;
    public static final int ui7_add_new_hotzone = 0x7f130ca9;
    public static final int ui7_add_other_user = 0x7f130caa;
    public static final int ui7_add_pin_code = 0x7f130cab;
    public static final int ui7_add_pin_code_also_to = 0x7f130cac;
    public static final int ui7_add_pin_code_aready_added = 0x7f130cad;
    public static final int ui7_add_pin_code_general_restriction = 0x7f130cae;
    public static final int ui7_add_pin_code_length_restriction = 0x7f130caf;
    /**
     * The suffix _2 here marks a second, separate constant (0x7f130cb0), not a version or count.
     */
    public static final int ui7_add_pin_code_length_restriction_2 = 0x7f130cb0;
    public static final int ui7_add_pin_code_min_eq_max_restriction = 0x7f130cb1;
    public static final int ui7_add_pin_code_min_max_restriction = 0x7f130cb2;
    public static final int ui7_add_pin_code_name_aready_added = 0x7f130cb3;
    public static final int ui7_add_pin_code_numeric_restriction = 0x7f130cb4;
    public static final int ui7_add_pin_failed = 0x7f130cb5;
    public static final int ui7_add_pin_keypad_exist_p1 = 0x7f130cb6;
    public static final int ui7_add_pin_keypad_exist_p2 = 0x7f130cb7;
    public static final int ui7_add_pin_keypad_restriction = 0x7f130cb8;
    public static final int ui7_add_pin_keypad_success_p1 = 0x7f130cb9;
    public static final int ui7_add_pin_keypad_success_p2 = 0x7f130cba;
    public static final int ui7_add_pin_name_letters_spaces_numbers = 0x7f130cbb;
    public static final int ui7_add_pin_success = 0x7f130cbc;
    public static final int ui7_add_pin_with_name = 0x7f130cbd;
    public static final int ui7_add_restriction_to_pin_code = 0x7f130cbe;
    public static final int ui7_add_secondary_contact = 0x7f130cbf;
    public static final int ui7_add_subgroup_of_events = 0x7f130cc0;
    public static final int ui7_add_trigger = 0x7f130cc1;
    public static final int ui7_add_trigger_group = 0x7f130cc2;
    public static final int ui7_add_unit = 0x7f130cc3;
    public static final int ui7_add_upnp_error = 0x7f130cc4;
    public static final int ui7_add_upnp_success = 0x7f130cc5;
    public static final int ui7_add_x10_device = 0x7f130cc6;
    public static final int ui7_add_x10_select_category = 0x7f130cc7;
    public static final int ui7_adding_unit_to_account = 0x7f130cc8;
    public static final int ui7_additionalDevices = 0x7f130cc9;
    public static final int ui7_additional_info = 0x7f130cca;
    public static final int ui7_additional_information = 0x7f130ccb;
    public static final int ui7_additional_service_beta = 0x7f130ccc;
    public static final int ui7_additional_services = 0x7f130ccd;
    public static final int ui7_additional_services_title = 0x7f130cce;
    public static final int ui7_addressOnlyLettersAccepted = 0x7f130ccf;
    public static final int ui7_address_cms_OnlyLettersAccepted = 0x7f130cd0;
    public static final int ui7_aditional_search_result_install_generic_device_info = 0x7f130cd1;
    public static final int ui7_admins_only_access = 0x7f130cd2;
    public static final int ui7_adv_notif_header_label = 0x7f130cd3;
    public static final int ui7_advanced = 0x7f130cd4;
    public static final int ui7_advanced_camera_management = 0x7f130cd5;
    public static final int ui7_advanced_camera_management_6m_trial = 0x7f130cd6;
    public static final int ui7_advanced_camera_management_acm = 0x7f130cd7;
    public static final int ui7_advanced_camera_management_text = 0x7f130cd8;
    public static final int ui7_advanced_options = 0x7f130cd9;
    public static final int ui7_advanced_settings = 0x7f130cda;
    public static final int ui7_advanced_settings_info_note = 0x7f130cdb;
    public static final int ui7_advanced_uppercase = 0x7f130cdc;
    public static final int ui7_advanced_user_access_level_description = 0x7f130cdd;
    public static final int ui7_aeon_hem_2nd_ed_title = 0x7f130cde;
    public static final int ui7_affected_pl_on_device = 0x7f130cdf;
    public static final int ui7_affected_pl_on_device_none = 0x7f130ce0;
    public static final int ui7_agree_and_install_plugin = 0x7f130ce1;
    public static final int ui7_air_conditioner = 0x7f130ce2;
    /**
     * Numbered level suffixes run _1 to _5 for the two dust groups and _0 to _5 for the odor
     * group. The odor group covers six values, 0x7f130ced to 0x7f130cf2.
     */
    public static final int ui7_air_purifier_device_dust_level_changed_1 = 0x7f130ce3;
    public static final int ui7_air_purifier_device_dust_level_changed_2 = 0x7f130ce4;
    public static final int ui7_air_purifier_device_dust_level_changed_3 = 0x7f130ce5;
    public static final int ui7_air_purifier_device_dust_level_changed_4 = 0x7f130ce6;
    public static final int ui7_air_purifier_device_dust_level_changed_5 = 0x7f130ce7;
    public static final int ui7_air_purifier_device_fine_dust_level_changed_1 = 0x7f130ce8;
    public static final int ui7_air_purifier_device_fine_dust_level_changed_2 = 0x7f130ce9;
    public static final int ui7_air_purifier_device_fine_dust_level_changed_3 = 0x7f130cea;
    public static final int ui7_air_purifier_device_fine_dust_level_changed_4 = 0x7f130ceb;
    public static final int ui7_air_purifier_device_fine_dust_level_changed_5 = 0x7f130cec;
    public static final int ui7_air_purifier_device_odor_level_changed_0 = 0x7f130ced;
    public static final int ui7_air_purifier_device_odor_level_changed_1 = 0x7f130cee;
    public static final int ui7_air_purifier_device_odor_level_changed_2 = 0x7f130cef;
    public static final int ui7_air_purifier_device_odor_level_changed_3 = 0x7f130cf0;
    public static final int ui7_air_purifier_device_odor_level_changed_4 = 0x7f130cf1;
    public static final int ui7_air_purifier_device_odor_level_changed_5 = 0x7f130cf2;
    public static final int ui7_air_purifier_device_set_to_high = 0x7f130cf3;
    public static final int ui7_air_purifier_device_set_to_low = 0x7f130cf4;
    public static final int ui7_air_purifier_device_set_to_medium = 0x7f130cf5;
    public static final int ui7_air_purifier_device_set_to_off = 0x7f130cf6;
    public static final int ui7_air_purifier_device_set_to_sleep = 0x7f130cf7;
    public static final int ui7_air_purifier_dust_level_changed = 0x7f130cf8;
    public static final int ui7_air_purifier_dust_value_goes_above = 0x7f130cf9;
    public static final int ui7_air_purifier_dust_value_goes_below = 0x7f130cfa;
    public static final int ui7_air_purifier_fine_dust_level_changed = 0x7f130cfb;
    /**
     * This run ends at 0x7f130cfc. The next field, ui7_detected_existing_device, is 0x7f131288,
     * which is 0x58c (1420) higher.
     */
    public static final int ui7_air_purifier_fine_dust_value_goes_above = 0x7f130cfc;

    /**
     * A new run starts at 0x7f131288, again climbing by one per line in name order.
     */
    public static final int ui7_detected_existing_device = 0x7f131288;
    public static final int ui7_detects_smoke = 0x7f131289;
    public static final int ui7_dev_add_notification_for = 0x7f13128a;
    public static final int ui7_dev_wiz_the_camera = 0x7f13128b;
    public static final int ui7_dev_wiz_wired_camera_setup = 0x7f13128c;
    public static final int ui7_dev_wiz_wired_camera_setup_general = 0x7f13128d;
    public static final int ui7_dev_wiz_wireless_camera_setup = 0x7f13128e;
    public static final int ui7_dev_wiz_wireless_camera_setup_general = 0x7f13128f;
    public static final int ui7_developApps = 0x7f131290;
    public static final int ui7_develop_apps = 0x7f131291;
    public static final int ui7_device = 0x7f131292;
    /**
     * The camelCase ui7_deviceChangedState through ui7_deviceUsedInScenes (0x7f131293 to
     * 0x7f13129d) all sort ahead of ui7_device_*, because every capital letter is below '_'.
     */
    public static final int ui7_deviceChangedState = 0x7f131293;
    public static final int ui7_deviceCommands = 0x7f131294;
    public static final int ui7_deviceCpanelCommandError = 0x7f131295;
    public static final int ui7_deviceCpanelCommandSuccess = 0x7f131296;
    public static final int ui7_deviceCreated = 0x7f131297;
    public static final int ui7_deviceIsTheOnlyTrigger = 0x7f131298;
    /**
     * A trailing digit extends a name, so ui7_deviceIsTheOnlyTrigger2 (0x7f131299) follows
     * ui7_deviceIsTheOnlyTrigger (0x7f131298) directly.
     */
    public static final int ui7_deviceIsTheOnlyTrigger2 = 0x7f131299;
    public static final int ui7_deviceUsedAsTriggerInInScene = 0x7f13129a;
    public static final int ui7_deviceUsedAsTriggerInScenes = 0x7f13129b;
    public static final int ui7_deviceUsedInScene = 0x7f13129c;
    public static final int ui7_deviceUsedInScenes = 0x7f13129d;
    public static final int ui7_device_action_in_scene = 0x7f13129e;
    public static final int ui7_device_add_repeater = 0x7f13129f;
    public static final int ui7_device_broken = 0x7f1312a0;
    public static final int ui7_device_calib_title = 0x7f1312a1;
    public static final int ui7_device_capanel_failed_info_1 = 0x7f1312a2;
    public static final int ui7_device_capanel_failed_info_2 = 0x7f1312a3;
    public static final int ui7_device_capanel_failed_info_3 = 0x7f1312a4;
    /**
     * The chime names interleave by character rather than by grouping: ui7_device_chime_1
     * (0x7f1312a5) and ui7_device_chime_1_voice (0x7f1312a6) come before ui7_device_chime_2, and
     * ui7_device_chime_voice_* comes after all ui7_device_chime_ names with letters.
     */
    public static final int ui7_device_chime_1 = 0x7f1312a5;
    public static final int ui7_device_chime_1_voice = 0x7f1312a6;
    public static final int ui7_device_chime_2 = 0x7f1312a7;
    public static final int ui7_device_chime_2_voice = 0x7f1312a8;
    public static final int ui7_device_chime_count = 0x7f1312a9;
    public static final int ui7_device_chime_ding_ding = 0x7f1312aa;
    public static final int ui7_device_chime_ding_dong = 0x7f1312ab;
    public static final int ui7_device_chime_ding_dong_3 = 0x7f1312ac;
    public static final int ui7_device_chime_loud_ding_dong = 0x7f1312ad;
    public static final int ui7_device_chime_none = 0x7f1312ae;
    public static final int ui7_device_chime_voice = 0x7f1312af;
    public static final int ui7_device_chime_voice_ding_ding = 0x7f1312b0;
    public static final int ui7_device_chime_voice_ding_dong = 0x7f1312b1;
    public static final int ui7_device_chime_voice_ding_dong_3 = 0x7f1312b2;
    public static final int ui7_device_chime_voice_loud_ding_dong = 0x7f1312b3;
    public static final int ui7_device_cpanel_details_saved_error = 0x7f1312b4;
    public static final int ui7_device_cpanel_details_saved_nodon_confirmation = 0x7f1312b5;
    public static final int ui7_device_cpanel_details_saved_nodon_scenecontroller_info = 0x7f1312b6;
    public static final int ui7_device_cpanel_details_saved_success = 0x7f1312b7;
    public static final int ui7_device_excluded = 0x7f1312b8;
    public static final int ui7_device_failed_to_communicate = 0x7f1312b9;
    public static final int ui7_device_found_wait_for_config = 0x7f1312ba;
    public static final int ui7_device_groups_lights_off = 0x7f1312bb;
    public static final int ui7_device_groups_lights_on = 0x7f1312bc;
    public static final int ui7_device_groups_lock_all = 0x7f1312bd;
    public static final int ui7_device_groups_locked_locks = 0x7f1312be;
    public static final int ui7_device_groups_turn_all_off = 0x7f1312bf;
    public static final int ui7_device_groups_turn_all_on = 0x7f1312c0;
    public static final int ui7_device_groups_unlock_all = 0x7f1312c1;
    public static final int ui7_device_groups_unlocked_locks = 0x7f1312c2;
    public static final int ui7_device_id = 0x7f1312c3;
    public static final int ui7_device_included_in = 0x7f1312c4;
    public static final int ui7_device_is_only_trigger = 0x7f1312c5;
    public static final int ui7_device_is_trigger = 0x7f1312c6;
    /**
     * The numbers inside these names are part of each identifier. They produce consecutive values
     * 0x7f1312c7 to 0x7f1312cc in character order of the digits.
     */
    public static final int ui7_device_kit_48_151_name = 0x7f1312c7;
    public static final int ui7_device_kit_48_161_name = 0x7f1312c8;
    public static final int ui7_device_kit_51_301_name = 0x7f1312c9;
    public static final int ui7_device_kit_51_311_name = 0x7f1312ca;
    public static final int ui7_device_kit_51_321_name = 0x7f1312cb;
    public static final int ui7_device_kit_51_331_name = 0x7f1312cc;
    public static final int ui7_device_model = 0x7f1312cd;
    public static final int ui7_device_name_command_error = 0x7f1312ce;
    public static final int ui7_device_name_command_success = 0x7f1312cf;
    public static final int ui7_device_name_double_quotes = 0x7f1312d0;
    public static final int ui7_device_name_exists = 0x7f1312d1;
    public static final int ui7_device_name_long = 0x7f1312d2;
    public static final int ui7_device_name_mandatory = 0x7f1312d3;
    public static final int ui7_device_name_not_valid = 0x7f1312d4;
    public static final int ui7_device_name_special_chars = 0x7f1312d5;
    public static final int ui7_device_name_too_long = 0x7f1312d6;
    public static final int ui7_device_needs_replacement = 0x7f1312d7;
    public static final int ui7_device_no_action = 0x7f1312d8;
    public static final int ui7_device_no_trigger = 0x7f1312d9;
    public static final int ui7_device_no_trigger_action = 0x7f1312da;
    public static final int ui7_device_notifications_already_exists = 0x7f1312db;
    public static final int ui7_device_num_parent = 0x7f1312dc;
    public static final int ui7_device_number = 0x7f1312dd;
    public static final int ui7_device_options = 0x7f1312de;
    public static final int ui7_device_params = 0x7f1312df;
    public static final int ui7_device_performs_action_in = 0x7f1312e0;
    public static final int ui7_device_performs_action_in_scenes = 0x7f1312e1;
    public static final int ui7_device_property_change_command_sent = 0x7f1312e2;
    public static final int ui7_device_roller_shutter = 0x7f1312e3;
    public static final int ui7_device_scenes = 0x7f1312e4;
    public static final int ui7_device_select_favorites = 0x7f1312e5;
    public static final int ui7_device_settings = 0x7f1312e6;
    public static final int ui7_device_settings_conflict = 0x7f1312e7;
    public static final int ui7_device_settings_conflict_name = 0x7f1312e8;
    public static final int ui7_device_settings_conflict_room = 0x7f1312e9;
    public static final int ui7_device_signal_strength = 0x7f1312ea;
    public static final int ui7_device_sim_button = 0x7f1312eb;
    public static final int ui7_device_status_transmit_ok = 0x7f1312ec;
    public static final int ui7_device_successfully_removed_continue_wizard = 0x7f1312ed;
    public static final int ui7_device_support = 0x7f1312ee;
    public static final int ui7_device_thermostat_modes = 0x7f1312ef;
    public static final int ui7_device_to_room_chose_room = 0x7f1312f0;
    public static final int ui7_device_to_room_command_error = 0x7f1312f1;
    public static final int ui7_device_to_room_command_success = 0x7f1312f2;
    public static final int ui7_device_type = 0x7f1312f3;
    /**
     * Each device type has a singular and a _plural entry one apart: ui7_device_type_binary_light
     * is 0x7f1312f4 and its plural is 0x7f1312f5. The pairing is positional only. After
     * ui7_device_type_unknown (0x7f131316), which has no plural, the singular values move from
     * even to odd low digits, e.g. window_covering at 0x7f131317.
     */
    public static final int ui7_device_type_binary_light = 0x7f1312f4;
    public static final int ui7_device_type_binary_light_plural = 0x7f1312f5;
    public static final int ui7_device_type_camera = 0x7f1312f6;
    public static final int ui7_device_type_camera_plural = 0x7f1312f7;
    public static final int ui7_device_type_dimmable_light = 0x7f1312f8;
    public static final int ui7_device_type_dimmable_light_plural = 0x7f1312f9;
    public static final int ui7_device_type_door_lock = 0x7f1312fa;
    public static final int ui7_device_type_door_lock_plural = 0x7f1312fb;
    public static final int ui7_device_type_door_sensor = 0x7f1312fc;
    public static final int ui7_device_type_door_sensor_plural = 0x7f1312fd;
    public static final int ui7_device_type_flood_sensor = 0x7f1312fe;
    public static final int ui7_device_type_flood_sensor_plural = 0x7f1312ff;
    public static final int ui7_device_type_freeze_sensor = 0x7f131300;
    public static final int ui7_device_type_freeze_sensor_plural = 0x7f131301;
    public static final int ui7_device_type_heater = 0x7f131302;
    public static final int ui7_device_type_heater_plural = 0x7f131303;
    public static final int ui7_device_type_humidity_sensor = 0x7f131304;
    public static final int ui7_device_type_humidity_sensor_plural = 0x7f131305;
    public static final int ui7_device_type_motion_sensor = 0x7f131306;
    public static final int ui7_device_type_motion_sensor_plural = 0x7f131307;
    public static final int ui7_device_type_power_meter = 0x7f131308;
    public static final int ui7_device_type_power_meter_plural = 0x7f131309;
    public static final int ui7_device_type_scene_controller = 0x7f13130a;
    public static final int ui7_device_type_scene_controller_plural = 0x7f13130b;
    public static final int ui7_device_type_siren = 0x7f13130c;
    public static final int ui7_device_type_siren_plural = 0x7f13130d;
    public static final int ui7_device_type_smoke_sensor = 0x7f13130e;
    public static final int ui7_device_type_smoke_sensor_plural = 0x7f13130f;
    public static final int ui7_device_type_temp_leak_sensor = 0x7f131310;
    public static final int ui7_device_type_temp_leak_sensor_plural = 0x7f131311;
    public static final int ui7_device_type_temperature_sensor = 0x7f131312;
    public static final int ui7_device_type_temperature_sensor_plural = 0x7f131313;
    public static final int ui7_device_type_thermostat = 0x7f131314;
    public static final int ui7_device_type_thermostat_plural = 0x7f131315;
    /**
     * This is the only ui7_device_type_ name in the run without a _plural partner. It takes
     * 0x7f131316 between the thermostat pair and the window_covering pair.
     */
    public static final int ui7_device_type_unknown = 0x7f131316;
    public static final int ui7_device_type_window_covering = 0x7f131317;
    public static final int ui7_device_type_window_covering_plural = 0x7f131318;
    public static final int ui7_device_ucase_keyfob = 0x7f131319;
    public static final int ui7_device_ucase_keypad = 0x7f13131a;
    public static final int ui7_device_unknown = 0x7f13131b;
    public static final int ui7_device_unknown_manufacturer_model = 0x7f13131c;
    public static final int ui7_device_unpair_success = 0x7f13131d;
    public static final int ui7_device_used_as_trigger_in_scene = 0x7f13131e;
    public static final int ui7_device_used_in_one_scene = 0x7f13131f;
    public static final int ui7_device_used_in_scenes = 0x7f131320;
    public static final int ui7_device_wizard_get_category_error = 0x7f131321;
    public static final int ui7_device_wizard_results_found = 0x7f131322;
    public static final int ui7_devices = 0x7f131323;
    public static final int ui7_devices_dopped_network = 0x7f131324;
    public static final int ui7_devices_help_learnMore = 0x7f131325;
    public static final int ui7_devices_help_note = 0x7f131326;
    public static final int ui7_devices_help_noteMessage = 0x7f131327;
    public static final int ui7_devices_kit_check_devices = 0x7f131328;
    public static final int ui7_devices_kit_devices_installed = 0x7f131329;
    public static final int ui7_devices_kit_devices_listed_below = 0x7f13132a;
    public static final int ui7_devices_kit_list_no_match = 0x7f13132b;
    public static final int ui7_devices_kit_select_device_to_install = 0x7f13132c;
    public static final int ui7_devices_kit_select_device_to_uninstall = 0x7f13132d;
    public static final int ui7_devices_triggred = 0x7f13132e;
    public static final int ui7_devices_triggred_details = 0x7f13132f;
    /**
     * The ui7_devicesim_ entries (0x7f131330 to 0x7f131343) sort after ui7_devices_* because 'i'
     * (0x69) is above '_'.
     */
    public static final int ui7_devicesim_cannot_read_file_contents = 0x7f131330;
    public static final int ui7_devicesim_confirm_state_removal = 0x7f131331;
    public static final int ui7_devicesim_contents_of_device_file = 0x7f131332;
    public static final int ui7_devicesim_control_group = 0x7f131333;
    public static final int ui7_devicesim_control_type = 0x7f131334;
    public static final int ui7_devicesim_device_name = 0x7f131335;
    public static final int ui7_devicesim_enter_value = 0x7f131336;
    public static final int ui7_devicesim_generated_url = 0x7f131337;
    public static final int ui7_devicesim_invalid_json = 0x7f131338;
    public static final int ui7_devicesim_json = 0x7f131339;
    public static final int ui7_devicesim_load_and_save = 0x7f13133a;
    public static final int ui7_devicesim_name_your_device = 0x7f13133b;
    public static final int ui7_devicesim_no_states_defined = 0x7f13133c;
    public static final int ui7_devicesim_quick_add = 0x7f13133d;
    public static final int ui7_devicesim_service = 0x7f13133e;
    public static final int ui7_devicesim_simulate = 0x7f13133f;
    public static final int ui7_devicesim_states = 0x7f131340;
    public static final int ui7_devicesim_value = 0x7f131341;
    public static final int ui7_devicesim_variable = 0x7f131342;
    public static final int ui7_devicesim_warning_device_type = 0x7f131343;
    /**
     * ui7_devwiz2_battery2_* (0x7f131344 to 0x7f13134e) sorts before ui7_devwiz2_battery_* because
     * '2' (0x32) is below '_' (0x5f). The same model suffix can therefore appear in both groups
     * with different values, e.g. kd2003 at 0x7f131344 and at 0x7f131357.
     */
    public static final int ui7_devwiz2_battery2_kd2003 = 0x7f131344;
    public static final int ui7_devwiz2_battery2_kd2072 = 0x7f131345;
    public static final int ui7_devwiz2_battery2_kd2199 = 0x7f131346;
    public static final int ui7_devwiz2_battery2_kd2202 = 0x7f131347;
    public static final int ui7_devwiz2_battery2_kd2206 = 0x7f131348;
    public static final int ui7_devwiz2_battery2_kd2214 = 0x7f131349;
    public static final int ui7_devwiz2_battery2_kd2412 = 0x7f13134a;
    public static final int ui7_devwiz2_battery2_kd2491 = 0x7f13134b;
    public static final int ui7_devwiz2_battery2_kd2492 = 0x7f13134c;
    public static final int ui7_devwiz2_battery2_kd2495 = 0x7f13134d;
    public static final int ui7_devwiz2_battery2_kd2991 = 0x7f13134e;
    /**
     * Suffixes starting with a digit, such as _2089, sort before the _kd ones (0x7f13134f to
     * 0x7f131353 here), so a model number appears under two forms with separate values.
     */
    public static final int ui7_devwiz2_battery_2089 = 0x7f13134f;
    public static final int ui7_devwiz2_battery_2822 = 0x7f131350;
    public static final int ui7_devwiz2_battery_2832 = 0x7f131351;
    public static final int ui7_devwiz2_battery_2951 = 0x7f131352;
    public static final int ui7_devwiz2_battery_2961 = 0x7f131353;
    public static final int ui7_devwiz2_battery_kd1006 = 0x7f131354;
    public static final int ui7_devwiz2_battery_kd1014 = 0x7f131355;
    public static final int ui7_devwiz2_battery_kd1017 = 0x7f131356;
    public static final int ui7_devwiz2_battery_kd2003 = 0x7f131357;
    public static final int ui7_devwiz2_battery_kd2007 = 0x7f131358;
    public static final int ui7_devwiz2_battery_kd2072 = 0x7f131359;
    public static final int ui7_devwiz2_battery_kd2086 = 0x7f13135a;
    public static final int ui7_devwiz2_battery_kd2089 = 0x7f13135b;
    public static final int ui7_devwiz2_battery_kd2094 = 0x7f13135c;
    public static final int ui7_devwiz2_battery_kd2125 = 0x7f13135d;
    public static final int ui7_devwiz2_battery_kd2126 = 0x7f13135e;
    public static final int ui7_devwiz2_battery_kd2139 = 0x7f13135f;
    public static final int ui7_devwiz2_battery_kd2161 = 0x7f131360;
    public static final int ui7_devwiz2_battery_kd2167 = 0x7f131361;
    public static final int ui7_devwiz2_battery_kd2197 = 0x7f131362;
    public static final int ui7_devwiz2_battery_kd2199 = 0x7f131363;
    public static final int ui7_devwiz2_battery_kd2200 = 0x7f131364;
    public static final int ui7_devwiz2_battery_kd2201 = 0x7f131365;
    public static final int ui7_devwiz2_battery_kd2202 = 0x7f131366;
    public static final int ui7_devwiz2_battery_kd2206 = 0x7f131367;
    public static final int ui7_devwiz2_battery_kd2208 = 0x7f131368;
    public static final int ui7_devwiz2_battery_kd2209 = 0x7f131369;
    public static final int ui7_devwiz2_battery_kd2210 = 0x7f13136a;
    public static final int ui7_devwiz2_battery_kd2212 = 0x7f13136b;
    public static final int ui7_devwiz2_battery_kd2214 = 0x7f13136c;
    public static final int ui7_devwiz2_battery_kd2221 = 0x7f13136d;
    public static final int ui7_devwiz2_battery_kd2227 = 0x7f13136e;
    public static final int ui7_devwiz2_battery_kd2237 = 0x7f13136f;
    public static final int ui7_devwiz2_battery_kd2361 = 0x7f131370;
    public static final int ui7_devwiz2_battery_kd2412 = 0x7f131371;
    public static final int ui7_devwiz2_battery_kd2414 = 0x7f131372;
    public static final int ui7_devwiz2_battery_kd2483 = 0x7f131373;
    public static final int ui7_devwiz2_battery_kd2484 = 0x7f131374;
    public static final int ui7_devwiz2_battery_kd2485 = 0x7f131375;
    public static final int ui7_devwiz2_battery_kd2486 = 0x7f131376;
    public static final int ui7_devwiz2_battery_kd2488 = 0x7f131377;
    public static final int ui7_devwiz2_battery_kd2489 = 0x7f131378;
    public static final int ui7_devwiz2_battery_kd2492 = 0x7f131379;
    public static final int ui7_devwiz2_battery_kd2495 = 0x7f13137a;
    public static final int ui7_devwiz2_battery_kd2496 = 0x7f13137b;
    public static final int ui7_devwiz2_battery_kd2511 = 0x7f13137c;
    public static final int ui7_devwiz2_battery_kd2822 = 0x7f13137d;
    public static final int ui7_devwiz2_battery_kd2832 = 0x7f13137e;
    public static final int ui7_devwiz2_battery_kd2951 = 0x7f13137f;
    public static final int ui7_devwiz2_battery_kd2961 = 0x7f131380;
    public static final int ui7_devwiz2_battery_kd2991 = 0x7f131381;
    public static final int ui7_devwiz2_battery_kd3141 = 0x7f131382;
    public static final int ui7_devwiz2_battery_kd3151 = 0x7f131383;
    public static final int ui7_devwiz2_battery_kd3162 = 0x7f131384;
    public static final int ui7_devwiz2_battery_kd3251 = 0x7f131385;
    /**
     * The headline names cover 0x7f131386 to 0x7f13138f. Their kd numbers run in character order,
     * which matches numeric order here because all have four digits.
     */
    public static final int ui7_devwiz2_headline_kd2086 = 0x7f131386;
    public static final int ui7_devwiz2_headline_kd2089 = 0x7f131387;
    public static final int ui7_devwiz2_headline_kd2822 = 0x7f131388;
    public static final int ui7_devwiz2_headline_kd2832 = 0x7f131389;
    public static final int ui7_devwiz2_headline_kd2932 = 0x7f13138a;
    public static final int ui7_devwiz2_headline_kd2951 = 0x7f13138b;
    public static final int ui7_devwiz2_headline_kd2961 = 0x7f13138c;
    public static final int ui7_devwiz2_headline_kd2971 = 0x7f13138d;
    public static final int ui7_devwiz2_headline_kd3001 = 0x7f13138e;
    public static final int ui7_devwiz2_headline_kd4242 = 0x7f13138f;
    /**
     * ui7_devwiz2_intro1_*, then ui7_devwiz2_intro2_*, then ui7_devwiz2_intro_* follow each other
     * because '1' and '2' both sort below '_'. ui7_devwiz2_intro1_kd2492 (0x7f131390) therefore
     * sits before every ui7_devwiz2_intro2_ entry.
     */
    public static final int ui7_devwiz2_intro1_kd2492 = 0x7f131390;
    public static final int ui7_devwiz2_intro2_generic = 0x7f131391;
    public static final int ui7_devwiz2_intro2_kd2003 = 0x7f131392;
    public static final int ui7_devwiz2_intro2_kd2007 = 0x7f131393;
    public static final int ui7_devwiz2_intro2_kd2044 = 0x7f131394;
    public static final int ui7_devwiz2_intro2_kd2045 = 0x7f131395;
    public static final int ui7_devwiz2_intro2_kd2072 = 0x7f131396;
    public static final int ui7_devwiz2_intro2_kd2086 = 0x7f131397;
    public static final int ui7_devwiz2_intro2_kd2089 = 0x7f131398;
    public static final int ui7_devwiz2_intro2_kd2094 = 0x7f131399;
    public static final int ui7_devwiz2_intro2_kd2126 = 0x7f13139a;
    public static final int ui7_devwiz2_intro2_kd2139 = 0x7f13139b;
    public static final int ui7_devwiz2_intro2_kd2161 = 0x7f13139c;
    public static final int ui7_devwiz2_intro2_kd2163 = 0x7f13139d;
    public static final int ui7_devwiz2_intro2_kd2167 = 0x7f13139e;
    public static final int ui7_devwiz2_intro2_kd2189 = 0x7f13139f;
    public static final int ui7_devwiz2_intro2_kd2194 = 0x7f1313a0;
    public static final int ui7_devwiz2_intro2_kd2197 = 0x7f1313a1;
    public static final int ui7_devwiz2_intro2_kd2199 = 0x7f1313a2;
    public static final int ui7_devwiz2_intro2_kd2200 = 0x7f1313a3;
    public static final int ui7_devwiz2_intro2_kd2201 = 0x7f1313a4;
    public static final int ui7_devwiz2_intro2_kd2202 = 0x7f1313a5;
    public static final int ui7_devwiz2_intro2_kd2206 = 0x7f1313a6;
    public static final int ui7_devwiz2_intro2_kd2208 = 0x7f1313a7;
    public static final int ui7_devwiz2_intro2_kd2209 = 0x7f1313a8;
    public static final int ui7_devwiz2_intro2_kd2210 = 0x7f1313a9;
    public static final int ui7_devwiz2_intro2_kd2212 = 0x7f1313aa;
    public static final int ui7_devwiz2_intro2_kd2214 = 0x7f1313ab;
    public static final int ui7_devwiz2_intro2_kd2221 = 0x7f1313ac;
    public static final int ui7_devwiz2_intro2_kd2237 = 0x7f1313ad;
    public static final int ui7_devwiz2_intro2_kd2240 = 0x7f1313ae;
    public static final int ui7_devwiz2_intro2_kd2361 = 0x7f1313af;
    public static final int ui7_devwiz2_intro2_kd2412 = 0x7f1313b0;
    public static final int ui7_devwiz2_intro2_kd2414 = 0x7f1313b1;
    public static final int ui7_devwiz2_intro2_kd2483 = 0x7f1313b2;
    public static final int ui7_devwiz2_intro2_kd2484 = 0x7f1313b3;
    public static final int ui7_devwiz2_intro2_kd2485 = 0x7f1313b4;
    public static final int ui7_devwiz2_intro2_kd2486 = 0x7f1313b5;
    public static final int ui7_devwiz2_intro2_kd2488 = 0x7f1313b6;
    public static final int ui7_devwiz2_intro2_kd2492 = 0x7f1313b7;
    public static final int ui7_devwiz2_intro2_kd2493 = 0x7f1313b8;
    public static final int ui7_devwiz2_intro2_kd2494 = 0x7f1313b9;
    public static final int ui7_devwiz2_intro2_kd2495 = 0x7f1313ba;
    public static final int ui7_devwiz2_intro2_kd2822 = 0x7f1313bb;
    public static final int ui7_devwiz2_intro2_kd2832 = 0x7f1313bc;
    public static final int ui7_devwiz2_intro2_kd2932 = 0x7f1313bd;
    public static final int ui7_devwiz2_intro2_kd2951 = 0x7f1313be;
    public static final int ui7_devwiz2_intro2_kd2961 = 0x7f1313bf;
    public static final int ui7_devwiz2_intro2_kd2971 = 0x7f1313c0;
    public static final int ui7_devwiz2_intro2_kd2991 = 0x7f1313c1;
    public static final int ui7_devwiz2_intro2_kd3001 = 0x7f1313c2;
    public static final int ui7_devwiz2_intro2_kd3141 = 0x7f1313c3;
    public static final int ui7_devwiz2_intro2_kd3162 = 0x7f1313c4;
    public static final int ui7_devwiz2_intro2_kd3241 = 0x7f1313c5;
    public static final int ui7_devwiz2_intro2_kd3251 = 0x7f1313c6;
    /**
     * ui7_devwiz2_intro_* resumes here at 0x7f1313c7, after the last ui7_devwiz2_intro2_ name at
     * 0x7f1313c6.
     */
    public static final int ui7_devwiz2_intro_2089 = 0x7f1313c7;
    public static final int ui7_devwiz2_intro_2822 = 0x7f1313c8;
    public static final int ui7_devwiz2_intro_2832 = 0x7f1313c9;
    public static final int ui7_devwiz2_intro_2951 = 0x7f1313ca;
    public static final int ui7_devwiz2_intro_2961 = 0x7f1313cb;
    public static final int ui7_devwiz2_intro_generic = 0x7f1313cc;
    public static final int ui7_devwiz2_intro_kd1006 = 0x7f1313cd;
    public static final int ui7_devwiz2_intro_kd1013 = 0x7f1313ce;
    public static final int ui7_devwiz2_intro_kd1014 = 0x7f1313cf;
    /**
     * This run ends at 0x7f1313d0.
     */
    public static final int ui7_devwiz2_intro_kd1016 = 0x7f1313d0;

	/**
	 * Tab indentation and no spaces around the equals sign change nothing for Java. The value
	 * 0x7f131670 is 0x2a0 (672) above 0x7f1313d0 on the previous field, so again the numbers
	 * restart well beyond the earlier run.
	 */
	public static final int ui7_failed_delete_payment_profile=0x7f131670;
	public static final int ui7_failed_delete_zigbee_device=0x7f131671;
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
	public static final int ui7_failed_send_command=0x7f131680;
	public static final int ui7_failed_send_email=0x7f131681;
	/**
	 * From here the ui7_failed_to_ names (0x7f131682 to 0x7f13168f) sort after
	 * ui7_failed_send_email because 't' follows 's'. They come before ui7_failed_update_ names
	 * because 't' precedes 'u'.
	 */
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
	 * The camelCase ui7_failsafeTunnelsError (0x7f131692) sorts before ui7_failsafe_tunnels_...
	 * (0x7f131693), since 'T' (0x54) is below '_'.
	 */
	public static final int ui7_failsafeTunnelsError=0x7f131692;
	public static final int ui7_failsafe_tunnels_confirmarion_message=0x7f131693;
	public static final int ui7_fair=0x7f131694;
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
	public static final int ui7_firstName_cms_OnlyLettersAccepted=0x7f1316c2;
	public static final int ui7_firstName_cms_emergency_contact_only_letters_accepted=0x7f1316c3;
	/**
	 * The numbered names ui7_firstTd1 to ui7_firstTd4 take 0x7f1316c4 to 0x7f1316c7. They sort
	 * after ui7_firstName_* because 'T' follows 'N', and before ui7_first_name_* because capitals
	 * precede '_'.
	 */
	public static final int ui7_firstTd1=0x7f1316c4;
	public static final int ui7_firstTd2=0x7f1316c5;
	public static final int ui7_firstTd3=0x7f1316c6;
	public static final int ui7_firstTd4=0x7f1316c7;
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
	/**
	 * The digits in these names are part of the identifier. "6" and "90" sort by first character,
	 * giving 0x7f1316d4 and 0x7f1316d5.
	 */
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
	/**
	 * The abbreviation entries ui7_general_abbr_hour, ui7_general_abbr_minute and
	 * ui7_general_abbr_second sit at 0x7f1316f1 to 0x7f1316f3, separate from the full-word
	 * ui7_general_lcase_ and ui7_general_ucase_ forms further down.
	 */
	public static final int ui7_general_abbr_hour=0x7f1316f1;
	public static final int ui7_general_abbr_minute=0x7f1316f2;
	public static final int ui7_general_abbr_second=0x7f1316f3;
	public static final int ui7_general_add_device=0x7f1316f4;
	public static final int ui7_general_add_room=0x7f1316f5;
	public static final int ui7_general_authentication_required=0x7f1316f6;
	public static final int ui7_general_auto=0x7f1316f7;
	public static final int ui7_general_back=0x7f1316f8;
	public static final int ui7_general_call=0x7f1316f9;
	public static final int ui7_general_camera_requires_user_pass=0x7f1316fa;
	public static final int ui7_general_cancel_scene_creation=0x7f1316fb;
	public static final int ui7_general_capitalize_max=0x7f1316fc;
	public static final int ui7_general_case_address=0x7f1316fd;
	/**
	 * Four address-line names differ only in their suffix (address2, address_one, address_two) and
	 * hold four separate values, 0x7f1316fd to 0x7f131700.
	 */
	public static final int ui7_general_case_address2=0x7f1316fe;
	public static final int ui7_general_case_address_one=0x7f1316ff;
	public static final int ui7_general_case_address_two=0x7f131700;
	public static final int ui7_general_case_zipcode=0x7f131701;
	public static final int ui7_general_co2=0x7f131702;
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
	/**
	 * ui7_general_heat_cool (0x7f131721) and ui7_general_heatcool (0x7f131722) are distinct names
	 * with distinct values. The underscore form sorts first.
	 */
	public static final int ui7_general_heat_cool=0x7f131721;
	public static final int ui7_general_heatcool=0x7f131722;
	public static final int ui7_general_help=0x7f131723;
	public static final int ui7_general_hoursOfOperation=0x7f131724;
	public static final int ui7_general_humidity=0x7f131725;
	public static final int ui7_general_humidity_goes_above=0x7f131726;
	public static final int ui7_general_humidity_goes_below=0x7f131727;
	/**
	 * The ui7_general_lcase_ entries (0x7f131728 to 0x7f131738) are separate constants from the
	 * similarly worded ui7_general_ucase_ entries further down. For example, ui7_general_lcase_and
	 * is 0x7f131729 while ui7_general_ucase_and is 0x7f13177a.
	 */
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
	 * The capital 'S' in ui7_general_ucase_Settings (0x0x53) sorts below every lowercase letter,
	 * so this name takes the first ui7_general_ucase_ value, 0x7f131771, ahead of
	 * ui7_general_ucase_accept.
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
	/**
	 * ui7_general_ucase_close (0x7f13178d), ui7_general_ucase_close_verb (0x7f13178e) and
	 * ui7_general_ucase_closed (0x7f13178f) are three constants. The _verb form sorts before
	 * "closed" because '_' is below 'd'.
	 */
	public static final int ui7_general_ucase_close=0x7f13178d;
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
	 * This run ends at 0x7f1317e3. The next field, 0x7f131bed, is 0x40a (1034) higher.
	 */
	public static final int ui7_general_ucase_no_room=0x7f1317e3;

    /**
     * A new run begins at 0x7f131bed, with spaces dropped around the equals sign again, and climbs
     * by one per line.
     */
    public static final int ui7_kd4071_step2=0x7f131bed;
    public static final int ui7_kd4071_step3=0x7f131bee;
    public static final int ui7_kd4071_step4=0x7f131bef;
    public static final int ui7_kd4081_install=0x7f131bf0;
    public static final int ui7_kd4081_pair=0x7f131bf1;
    public static final int ui7_kd4081_unpair=0x7f131bf2;
    public static final int ui7_kd4091_install=0x7f131bf3;
    public static final int ui7_kd4091_pair=0x7f131bf4;
    public static final int ui7_kd4091_unpair=0x7f131bf5;
    public static final int ui7_kd5201_reset=0x7f131bf6;
    public static final int ui7_kd5201_step1=0x7f131bf7;
    public static final int ui7_kd5201_step2=0x7f131bf8;
    public static final int ui7_kd5201_step3=0x7f131bf9;
    public static final int ui7_kd5201_step4=0x7f131bfa;
    public static final int ui7_kd5211_reset=0x7f131bfb;
    public static final int ui7_kd5211_step1=0x7f131bfc;
    public static final int ui7_kd5211_step2=0x7f131bfd;
    public static final int ui7_kd5211_step3=0x7f131bfe;
    public static final int ui7_kd5211_step4=0x7f131bff;
    public static final int ui7_kd6051_instructions=0x7f131c00;
    public static final int ui7_keep_my_plan=0x7f131c01;
    public static final int ui7_keeps_logs_for=0x7f131c02;
    public static final int ui7_keyfob_create_scenes_before_assign=0x7f131c03;
    public static final int ui7_keyfob_instructions_installation=0x7f131c04;
    public static final int ui7_keyfob_instructions_testing=0x7f131c05;
    public static final int ui7_keyfob_role_button_4=0x7f131c06;
    public static final int ui7_keyfob_role_button_4_cms=0x7f131c07;
    public static final int ui7_keyfob_role_button_4_cms_users=0x7f131c08;
    public static final int ui7_keyfob_role_button_4_not_cms_users=0x7f131c09;
    public static final int ui7_keypad_add_badge_name_required=0x7f131c0a;
    public static final int ui7_keypad_add_badge_name_taken=0x7f131c0b;
    /**
     * The badge-step names sort by character, not by number. ui7_keypad_add_badge_p1 is
     * 0x7f131c0c, ui7_keypad_add_badge_p10 is 0x7f131c0d and ui7_keypad_add_badge_p2 is
     * 0x7f131c0e, because "10" starts with '1'. Code that walks them by value would visit p10
     * second.
     */
    public static final int ui7_keypad_add_badge_p1=0x7f131c0c;
    public static final int ui7_keypad_add_badge_p10=0x7f131c0d;
    public static final int ui7_keypad_add_badge_p2=0x7f131c0e;
    public static final int ui7_keypad_add_badge_p3=0x7f131c0f;
    public static final int ui7_keypad_add_badge_p4=0x7f131c10;
    public static final int ui7_keypad_add_badge_p5=0x7f131c11;
    public static final int ui7_keypad_add_badge_p6=0x7f131c12;
    public static final int ui7_keypad_add_badge_p7=0x7f131c13;
    public static final int ui7_keypad_add_badge_p8=0x7f131c14;
    /**
     * ui7_keypad_add_badge_p8_1 takes 0x7f131c15, between ui7_keypad_add_badge_p8 (0x7f131c14) and
     * ui7_keypad_add_badge_p9 (0x7f131c16), since a prefix sorts before its extensions and '_' is
     * below '9'.
     */
    public static final int ui7_keypad_add_badge_p8_1=0x7f131c15;
    public static final int ui7_keypad_add_badge_p9=0x7f131c16;
    public static final int ui7_keypad_awake_before_delete=0x7f131c17;
    public static final int ui7_keypad_badge_update_success=0x7f131c18;
    public static final int ui7_keypad_digits=0x7f131c19;
    /**
     * The two-digit zero padding keeps character order equal to numeric order.
     * ui7_keypad_instructions_00 through ui7_keypad_instructions_10 take 0x7f131c1a to 0x7f131c24,
     * eleven consecutive values.
     */
    public static final int ui7_keypad_instructions_00=0x7f131c1a;
    public static final int ui7_keypad_instructions_01=0x7f131c1b;
    public static final int ui7_keypad_instructions_02=0x7f131c1c;
    public static final int ui7_keypad_instructions_03=0x7f131c1d;
    public static final int ui7_keypad_instructions_04=0x7f131c1e;
    public static final int ui7_keypad_instructions_05=0x7f131c1f;
    public static final int ui7_keypad_instructions_06=0x7f131c20;
    public static final int ui7_keypad_instructions_07=0x7f131c21;
    public static final int ui7_keypad_instructions_08=0x7f131c22;
    public static final int ui7_keypad_instructions_09=0x7f131c23;
    public static final int ui7_keypad_instructions_10=0x7f131c24;
    public static final int ui7_kidevice_4181_reset=0x7f131c25;
    public static final int ui7_kidevice_4181_step1=0x7f131c26;
    public static final int ui7_kidevice_4181_step2=0x7f131c27;
    public static final int ui7_kidevice_4181_step3=0x7f131c28;
    public static final int ui7_kilo_gram_symbol=0x7f131c29;
    public static final int ui7_kilo_hertz_symbol=0x7f131c2a;
    public static final int ui7_kilo_pascal_symbol=0x7f131c2b;
    public static final int ui7_kit_devices_installed=0x7f131c2c;
    public static final int ui7_kit_templates_dimmable_switch=0x7f131c2d;
    public static final int ui7_kit_templates_door_window_sensor=0x7f131c2e;
    public static final int ui7_kit_templates_ip_camera=0x7f131c2f;
    public static final int ui7_kit_templates_on_off_outdoor_switch=0x7f131c30;
    public static final int ui7_kit_templates_on_off_switch=0x7f131c31;
    public static final int ui7_kit_templates_thermostat=0x7f131c32;
    /**
     * ui7_kitdevice4441_* (0x7f131c33 to 0x7f131c37) sorts before ui7_kitdevice_* because '4'
     * (0x34) is below '_'.
     */
    public static final int ui7_kitdevice4441_headline=0x7f131c33;
    public static final int ui7_kitdevice4441_reset=0x7f131c34;
    public static final int ui7_kitdevice4441_step1=0x7f131c35;
    public static final int ui7_kitdevice4441_step2=0x7f131c36;
    public static final int ui7_kitdevice4441_step3=0x7f131c37;
    /**
     * The value jumps from 0x7f131c37 on the previous field to 0x7f131c3f here. The values
     * 0x7f131c38 to 0x7f131c3e are not assigned to any field in this run, so adjacency by name
     * does not guarantee adjacency by value even inside a run.
     */
    public static final int ui7_kitdevice_1000_step_1_01=0x7f131c3f;
    public static final int ui7_kitdevice_1000_step_2_01=0x7f131c40;
    public static final int ui7_kitdevice_1000_step_3_01=0x7f131c41;
    /**
     * ui7_kitdevice_10017_* sorts after ui7_kitdevice_1000_* and before ui7_kitdevice_1002_*,
     * because the names are compared character by character: "10017" and "1002" differ at the
     * fourth character, '0' versus... '0', then '1' versus '2'.
     */
    public static final int ui7_kitdevice_10017_headline=0x7f131c42;
    public static final int ui7_kitdevice_10017_step_1_11=0x7f131c43;
    public static final int ui7_kitdevice_10017_step_4_01=0x7f131c44;
    public static final int ui7_kitdevice_10017_step_4_11=0x7f131c45;
    public static final int ui7_kitdevice_10017_step_6_01=0x7f131c46;
    public static final int ui7_kitdevice_10017_step_6_02=0x7f131c47;
    public static final int ui7_kitdevice_10017_step_6_11=0x7f131c48;
    /**
     * The _tab_0 and _tab_1 suffixes pair up one apart, e.g. 0x7f131c49 and 0x7f131c4a. The
     * pairing holds only by position.
     */
    public static final int ui7_kitdevice_1002_step_1_01_tab_0=0x7f131c49;
    public static final int ui7_kitdevice_1002_step_1_01_tab_1=0x7f131c4a;
    public static final int ui7_kitdevice_1002_step_3_01_tab_0=0x7f131c4b;
    public static final int ui7_kitdevice_1002_step_3_01_tab_1=0x7f131c4c;
    public static final int ui7_kitdevice_1002_step_4_01_tab_0=0x7f131c4d;
    public static final int ui7_kitdevice_1002_step_4_01_tab_1=0x7f131c4e;
    public static final int ui7_kitdevice_1005_headline=0x7f131c4f;
    public static final int ui7_kitdevice_1017_step_1_01_tab_0=0x7f131c50;
    public static final int ui7_kitdevice_1017_step_1_01_tab_1=0x7f131c51;
    public static final int ui7_kitdevice_1017_step_3_01_tab_0=0x7f131c52;
    public static final int ui7_kitdevice_1017_step_3_01_tab_1=0x7f131c53;
    public static final int ui7_kitdevice_1017_step_4_01_tab_0=0x7f131c54;
    public static final int ui7_kitdevice_1017_step_4_01_tab_1=0x7f131c55;
    public static final int ui7_kitdevice_1033_step1=0x7f131c56;
    public static final int ui7_kitdevice_1033_step2=0x7f131c57;
    public static final int ui7_kitdevice_1033_step3=0x7f131c58;
    public static final int ui7_kitdevice_1034_step1=0x7f131c59;
    public static final int ui7_kitdevice_1034_step2=0x7f131c5a;
    public static final int ui7_kitdevice_1034_step3=0x7f131c5b;
    public static final int ui7_kitdevice_1035_step_1_01=0x7f131c5c;
    public static final int ui7_kitdevice_1035_step_2_01=0x7f131c5d;
    public static final int ui7_kitdevice_1035_step_3_01=0x7f131c5e;
    /**
     * The longer ui7_kitdevice_1037_oem_63_* names (0x7f131c5f to 0x7f131c62) come before
     * ui7_kitdevice_1037_step_* (0x7f131c63 to 0x7f131c66) because 'o' sorts before 's'.
     */
    public static final int ui7_kitdevice_1037_oem_63_step_1_01=0x7f131c5f;
    public static final int ui7_kitdevice_1037_oem_63_step_2_01=0x7f131c60;
    public static final int ui7_kitdevice_1037_oem_63_step_3_01=0x7f131c61;
    public static final int ui7_kitdevice_1037_oem_63_step_4_01=0x7f131c62;
    public static final int ui7_kitdevice_1037_step_1_01=0x7f131c63;
    public static final int ui7_kitdevice_1037_step_2_01=0x7f131c64;
    public static final int ui7_kitdevice_1037_step_3_01=0x7f131c65;
    public static final int ui7_kitdevice_1037_step_4_01=0x7f131c66;
    public static final int ui7_kitdevice_1038_step_1_01=0x7f131c67;
    public static final int ui7_kitdevice_1038_step_2_01=0x7f131c68;
    public static final int ui7_kitdevice_1038_step_3_01=0x7f131c69;
    public static final int ui7_kitdevice_1038_step_4_01=0x7f131c6a;
    public static final int ui7_kitdevice_1040_step_1_01=0x7f131c6b;
    public static final int ui7_kitdevice_1040_step_2_01=0x7f131c6c;
    public static final int ui7_kitdevice_1040_step_3_01=0x7f131c6d;
    public static final int ui7_kitdevice_1041_step_1_01=0x7f131c6e;
    public static final int ui7_kitdevice_1041_step_2_01=0x7f131c6f;
    public static final int ui7_kitdevice_1041_step_3_01=0x7f131c70;
    public static final int ui7_kitdevice_1042_step_1_01=0x7f131c71;
    public static final int ui7_kitdevice_1042_step_2_01=0x7f131c72;
    public static final int ui7_kitdevice_1042_step_3_01=0x7f131c73;
    public static final int ui7_kitdevice_1044_step_1_01=0x7f131c74;
    public static final int ui7_kitdevice_1044_step_2_01=0x7f131c75;
    public static final int ui7_kitdevice_1044_step_3_01=0x7f131c76;
    public static final int ui7_kitdevice_1044_step_4_01=0x7f131c77;
    /**
     * ui7_kitdevice_2011_step_100_02 (0x7f131c78) precedes ui7_kitdevice_2011_step_1_11
     * (0x7f131c79): after "step_1" the next characters are '0' (0x30) and '_' (0x5f), and '0' is
     * lower.
     */
    public static final int ui7_kitdevice_2011_step_100_02=0x7f131c78;
    public static final int ui7_kitdevice_2011_step_1_11=0x7f131c79;
    public static final int ui7_kitdevice_2011_step_4_01=0x7f131c7a;
    public static final int ui7_kitdevice_2011_step_5_02=0x7f131c7b;
    public static final int ui7_kitdevice_2014_headline=0x7f131c7c;
    public static final int ui7_kitdevice_2014_step_1_11=0x7f131c7d;
    public static final int ui7_kitdevice_2014_step_4_01=0x7f131c7e;
    public static final int ui7_kitdevice_2014_step_4_11=0x7f131c7f;
    public static final int ui7_kitdevice_2014_step_6_01=0x7f131c80;
    public static final int ui7_kitdevice_2014_step_6_02=0x7f131c81;
    public static final int ui7_kitdevice_2014_step_6_11=0x7f131c82;
    public static final int ui7_kitdevice_2028_headline=0x7f131c83;
    public static final int ui7_kitdevice_2028_step_1_11=0x7f131c84;
    public static final int ui7_kitdevice_2028_step_1_12=0x7f131c85;
    public static final int ui7_kitdevice_2028_step_4_01=0x7f131c86;
    public static final int ui7_kitdevice_2028_step_4_11=0x7f131c87;
    public static final int ui7_kitdevice_2028_step_6_01=0x7f131c88;
    public static final int ui7_kitdevice_2028_step_6_02=0x7f131c89;
    public static final int ui7_kitdevice_2028_step_6_11=0x7f131c8a;
    public static final int ui7_kitdevice_2046_headline=0x7f131c8b;
    public static final int ui7_kitdevice_2046_step_1_11=0x7f131c8c;
    public static final int ui7_kitdevice_2046_step_1_12=0x7f131c8d;
    public static final int ui7_kitdevice_2046_step_4_01=0x7f131c8e;
    public static final int ui7_kitdevice_2046_step_4_11=0x7f131c8f;
    public static final int ui7_kitdevice_2046_step_6_01=0x7f131c90;
    public static final int ui7_kitdevice_2046_step_6_02=0x7f131c91;
    public static final int ui7_kitdevice_2046_step_6_11=0x7f131c92;
    public static final int ui7_kitdevice_2060_headline=0x7f131c93;
    public static final int ui7_kitdevice_2060_step_1_11=0x7f131c94;
    public static final int ui7_kitdevice_2060_step_1_12=0x7f131c95;
    public static final int ui7_kitdevice_2060_step_4_01=0x7f131c96;
    public static final int ui7_kitdevice_2060_step_4_11=0x7f131c97;
    public static final int ui7_kitdevice_2060_step_6_01=0x7f131c98;
    public static final int ui7_kitdevice_2060_step_6_02=0x7f131c99;
    public static final int ui7_kitdevice_2060_step_6_11=0x7f131c9a;
    public static final int ui7_kitdevice_2067_headline=0x7f131c9b;
    public static final int ui7_kitdevice_2067_step_1_11=0x7f131c9c;
    public static final int ui7_kitdevice_2067_step_1_12=0x7f131c9d;
    public static final int ui7_kitdevice_2067_step_4_01=0x7f131c9e;
    public static final int ui7_kitdevice_2067_step_4_11=0x7f131c9f;
    public static final int ui7_kitdevice_2067_step_6_01=0x7f131ca0;
    public static final int ui7_kitdevice_2067_step_6_02=0x7f131ca1;
    public static final int ui7_kitdevice_2067_step_6_11=0x7f131ca2;
    /**
     * Some model numbers have just one entry, such as ui7_kitdevice_2073_step_6_11 at 0x7f131ca3.
     * The step suffixes are not a fixed set that every model shares.
     */
    public static final int ui7_kitdevice_2073_step_6_11=0x7f131ca3;
    public static final int ui7_kitdevice_2074_headline=0x7f131ca4;
    public static final int ui7_kitdevice_2074_reset=0x7f131ca5;
    public static final int ui7_kitdevice_2074_step1=0x7f131ca6;
    public static final int ui7_kitdevice_2074_step2=0x7f131ca7;
    public static final int ui7_kitdevice_2074_step3=0x7f131ca8;
    public static final int ui7_kitdevice_2074_step4=0x7f131ca9;
    public static final int ui7_kitdevice_2090_headline=0x7f131caa;
    public static final int ui7_kitdevice_2090_manual_label=0x7f131cab;
    public static final int ui7_kitdevice_2090_manual_target=0x7f131cac;
    public static final int ui7_kitdevice_2090_step_1_11=0x7f131cad;
    public static final int ui7_kitdevice_2090_step_3_01=0x7f131cae;
    public static final int ui7_kitdevice_2090_step_4_01=0x7f131caf;
    public static final int ui7_kitdevice_2090_step_5_02=0x7f131cb0;
    public static final int ui7_kitdevice_2100_step_1_11=0x7f131cb1;
    public static final int ui7_kitdevice_2163_step_6_11=0x7f131cb2;
    public static final int ui7_kitdevice_2167_step_6_11=0x7f131cb3;
    public static final int ui7_kitdevice_2168_step_4_11=0x7f131cb4;
    public static final int ui7_kitdevice_2168_step_6_11=0x7f131cb5;
    public static final int ui7_kitdevice_2189_step_6_11=0x7f131cb6;
    public static final int ui7_kitdevice_2199_step_6_11=0x7f131cb7;
    public static final int ui7_kitdevice_2201_extra_info=0x7f131cb8;
    public static final int ui7_kitdevice_2240_headline=0x7f131cb9;
    public static final int ui7_kitdevice_2240_step_1_11=0x7f131cba;
    public static final int ui7_kitdevice_2240_step_4_01=0x7f131cbb;
    public static final int ui7_kitdevice_2240_step_4_11=0x7f131cbc;
    public static final int ui7_kitdevice_2240_step_6_01=0x7f131cbd;
    public static final int ui7_kitdevice_2240_step_6_02=0x7f131cbe;
    public static final int ui7_kitdevice_2240_step_6_11=0x7f131cbf;
    public static final int ui7_kitdevice_2412_step_6_11=0x7f131cc0;
    public static final int ui7_kitdevice_2601_headline=0x7f131cc1;
    public static final int ui7_kitdevice_2601_step_100_02=0x7f131cc2;
    public static final int ui7_kitdevice_2601_step_1_11=0x7f131cc3;
    public static final int ui7_kitdevice_2601_step_4_01=0x7f131cc4;
    public static final int ui7_kitdevice_2601_step_4_11=0x7f131cc5;
    public static final int ui7_kitdevice_2621_headline=0x7f131cc6;
    public static final int ui7_kitdevice_2621_manual_label=0x7f131cc7;
    public static final int ui7_kitdevice_2621_manual_target=0x7f131cc8;
    public static final int ui7_kitdevice_2621_step_100_02=0x7f131cc9;
    public static final int ui7_kitdevice_2621_step_1_11=0x7f131cca;
    public static final int ui7_kitdevice_2621_step_3_01=0x7f131ccb;
    public static final int ui7_kitdevice_2621_step_4_01=0x7f131ccc;
    public static final int ui7_kitdevice_2641_headline=0x7f131ccd;
    public static final int ui7_kitdevice_2641_step_100_02=0x7f131cce;
    public static final int ui7_kitdevice_2641_step_1_11=0x7f131ccf;
    public static final int ui7_kitdevice_2641_step_4_01=0x7f131cd0;
    public static final int ui7_kitdevice_2641_step_5_02=0x7f131cd1;
    public static final int ui7_kitdevice_2711_headline=0x7f131cd2;
    public static final int ui7_kitdevice_2711_step_1_11=0x7f131cd3;
    public static final int ui7_kitdevice_2711_step_3_01=0x7f131cd4;
    public static final int ui7_kitdevice_2711_step_4_01=0x7f131cd5;
    public static final int ui7_kitdevice_2711_step_4_11=0x7f131cd6;
    public static final int ui7_kitdevice_2711_step_6_02=0x7f131cd7;
    public static final int ui7_kitdevice_2711_step_6_11=0x7f131cd8;
    public static final int ui7_kitdevice_2741_step_100_02=0x7f131cd9;
    public static final int ui7_kitdevice_2741_step_1_11=0x7f131cda;
    public static final int ui7_kitdevice_2741_step_4_01=0x7f131cdb;
    public static final int ui7_kitdevice_2932_step_6_11=0x7f131cdc;
    public static final int ui7_kitdevice_2971_step_1_11=0x7f131cdd;
    public static final int ui7_kitdevice_2971_step_6_11=0x7f131cde;
    public static final int ui7_kitdevice_2991_step_1_11=0x7f131cdf;
    public static final int ui7_kitdevice_2991_step_1_21=0x7f131ce0;
    public static final int ui7_kitdevice_2991_step_6_02=0x7f131ce1;
    public static final int ui7_kitdevice_2991_step_6_11=0x7f131ce2;
    public static final int ui7_kitdevice_3001_reset=0x7f131ce3;
    public static final int ui7_kitdevice_3001_step1=0x7f131ce4;
    public static final int ui7_kitdevice_3001_step2=0x7f131ce5;
    public static final int ui7_kitdevice_3111_step_4_11=0x7f131ce6;
    public static final int ui7_kitdevice_3111_step_6_11=0x7f131ce7;
    public static final int ui7_kitdevice_3162_extra=0x7f131ce8;
    public static final int ui7_kitdevice_3171_step_6_11=0x7f131ce9;
    /**
     * ui7_kitdevice_31_extra_info (0x7f131cea) sorts after ui7_kitdevice_3171_* and before
     * ui7_kitdevice_3202_*: '_' (0x5f) is above every digit, so "31_" follows "3171", and "31"
     * precedes "32".
     */
    public static final int ui7_kitdevice_31_extra_info=0x7f131cea;
    public static final int ui7_kitdevice_3202_headline=0x7f131ceb;
    public static final int ui7_kitdevice_3202_reset=0x7f131cec;
    public static final int ui7_kitdevice_3202_step1=0x7f131ced;
    public static final int ui7_kitdevice_3202_step2=0x7f131cee;
    public static final int ui7_kitdevice_3212_headline=0x7f131cef;
    public static final int ui7_kitdevice_3212_reset=0x7f131cf0;
    public static final int ui7_kitdevice_3212_step1=0x7f131cf1;
    public static final int ui7_kitdevice_3212_step2=0x7f131cf2;
    public static final int ui7_kitdevice_3251_step_3_01=0x7f131cf3;
    public static final int ui7_kitdevice_3251_step_6_11=0x7f131cf4;
    public static final int ui7_kitdevice_3261_try_again=0x7f131cf5;
    public static final int ui7_kitdevice_3591_headline=0x7f131cf6;
    public static final int ui7_kitdevice_3591_reset=0x7f131cf7;
    public static final int ui7_kitdevice_3591_step1=0x7f131cf8;
    public static final int ui7_kitdevice_3591_step2=0x7f131cf9;
    public static final int ui7_kitdevice_3591_step3=0x7f131cfa;
    public static final int ui7_kitdevice_3591_step_1_11=0x7f131cfb;
    public static final int ui7_kitdevice_3591_step_3_01=0x7f131cfc;
    public static final int ui7_kitdevice_3591_step_4_01=0x7f131cfd;
    public static final int ui7_kitdevice_3591_step_4_11=0x7f131cfe;
    public static final int ui7_kitdevice_3591_step_6_02=0x7f131cff;
    public static final int ui7_kitdevice_3591_step_6_11=0x7f131d00;
    public static final int ui7_kitdevice_3662_headline=0x7f131d01;
    public static final int ui7_kitdevice_3711_step_6_11=0x7f131d02;
    public static final int ui7_kitdevice_3721_headline=0x7f131d03;
    public static final int ui7_kitdevice_3721_step_1_11=0x7f131d04;
    public static final int ui7_kitdevice_3721_step_3_01=0x7f131d05;
    public static final int ui7_kitdevice_3721_step_4_01=0x7f131d06;
    public static final int ui7_kitdevice_3721_step_4_11=0x7f131d07;
    public static final int ui7_kitdevice_3721_step_6_02=0x7f131d08;
    public static final int ui7_kitdevice_3721_step_6_11=0x7f131d09;
    public static final int ui7_kitdevice_3731_headline=0x7f131d0a;
    public static final int ui7_kitdevice_3731_step_1_11=0x7f131d0b;
    public static final int ui7_kitdevice_3731_step_4_01=0x7f131d0c;
    public static final int ui7_kitdevice_3731_step_4_11=0x7f131d0d;
    public static final int ui7_kitdevice_3731_step_6_01=0x7f131d0e;
    public static final int ui7_kitdevice_3731_step_6_02=0x7f131d0f;
    public static final int ui7_kitdevice_3731_step_6_11=0x7f131d10;
    public static final int ui7_kitdevice_3751_headline=0x7f131d11;
    public static final int ui7_kitdevice_3751_step_1_11=0x7f131d12;
    public static final int ui7_kitdevice_3751_step_1_12=0x7f131d13;
    public static final int ui7_kitdevice_3751_step_4_01=0x7f131d14;
    public static final int ui7_kitdevice_3751_step_4_11=0x7f131d15;
    public static final int ui7_kitdevice_3751_step_6_01=0x7f131d16;
    public static final int ui7_kitdevice_3751_step_6_11=0x7f131d17;
    public static final int ui7_kitdevice_3761_headline=0x7f131d18;
    public static final int ui7_kitdevice_3761_step_1_11=0x7f131d19;
    public static final int ui7_kitdevice_3761_step_1_12=0x7f131d1a;
    public static final int ui7_kitdevice_3761_step_4_01=0x7f131d1b;
    public static final int ui7_kitdevice_3761_step_4_11=0x7f131d1c;
    public static final int ui7_kitdevice_3761_step_6_01=0x7f131d1d;
    public static final int ui7_kitdevice_3761_step_6_02=0x7f131d1e;
    public static final int ui7_kitdevice_3761_step_6_11=0x7f131d1f;
    public static final int ui7_kitdevice_3851_headline=0x7f131d20;
    public static final int ui7_kitdevice_3851_step_1_11=0x7f131d21;
    public static final int ui7_kitdevice_3851_step_4_01=0x7f131d22;
    public static final int ui7_kitdevice_3851_step_4_11=0x7f131d23;
    public static final int ui7_kitdevice_3851_step_6_01=0x7f131d24;
    public static final int ui7_kitdevice_3851_step_6_02=0x7f131d25;
    public static final int ui7_kitdevice_3851_step_6_11=0x7f131d26;
    /**
     * This is the last hex value, 0x7f131d27, which is 2131959079 in decimal.
     */
    public static final int ui7_kitdevice_3861_headline=0x7f131d27;

    /**
     * From here the literals are decimal, which Java treats the same as hex. 2131965052 is
     * 0x7f13347c, well above 0x7f131d27. The blank lines between fields are layout only. This
     * value is also higher than every value from ui7_zigbee_communication_port onward, so file
     * order and numeric order differ in this block.
     */
    public static final int ui8_connect_everything_to_everything = 2131965052;

    public static final int ui8_connect_to_atom_ap = 2131965053;

    public static final int ui8_connect_to_vistacam_ap = 2131965054;

    /**
     * This field is 2131965055 and the next is 2131965059, so 2131965056 to 2131965058 fall
     * between two neighbouring names.
     */
    public static final int ui8_connect_to_wifi_from_4g = 2131965055;

    public static final int ui8_connect_your_hub = 2131965059;

    public static final int ui8_connecting_to_camera = 2131965060;

    public static final int ui8_connection_issues_error = 2131965061;

    public static final int ui8_connection_priority = 2131965062;

    public static final int ui8_connection_security = 2131965063;

    public static final int ui8_connection_security_check = 2131965064;

    public static final int ui8_connection_security_description = 2131965065;

    /**
     * 2131965066 is 0x7f13348a, the largest value in the class. It is still well below the int
     * maximum of 2147483647, and like every value here it has the sign bit clear, so it is
     * positive.
     */
    public static final int ui8_connection_security_title = 2131965066;

    /**
     * The value drops back to 2131964668 (0x7f1332fc), the smallest of the decimal values. From
     * this field to the end of the class the values rise again in step with the names.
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

    /**
     * ui7_zipOnlyNumbersAccepted (2131964686) and ui7_zipOnlyNumbersLettersAccepted (2131964687)
     * sort before ui7_zipato_rgb_instructions (2131964688) because 'O' (0x4f) is below 'a' (0x61).
     */
    public static final int ui7_zipOnlyNumbersAccepted = 2131964686;

    public static final int ui7_zipOnlyNumbersLettersAccepted = 2131964687;

    public static final int ui7_zipato_rgb_instructions = 2131964688;

    public static final int ui7_zoneAddress = 2131964689;

    public static final int ui7_zoneLocation = 2131964690;

    public static final int ui7_zone_bypassed = 2131964691;

    /**
     * The camelCase ui7_zwave names from here (2131964692) up to ui7_zwaveViewRepairReport
     * (2131964717) precede the ui7_zwave_* names, because capitals sort below '_'.
     */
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
     * This name has no underscore after "ui7" and takes 2131964723. The next field,
     * ui8_12_hour_format, is 2131964724, so the switch from the ui7 to the ui8 prefix is still one
     * step: '7' sorts right below '8'.
     */
    public static final int ui7install_thermostat_ct100_p4 = 2131964723;

    /**
     * 2131964724 is 0x7f133334. Names starting with digits after the prefix, such as 12_, 24_ and
     * 40digit, take the first ui8_ values because digits sort below letters.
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
     * The value skips from 2131964734 on the previous field to 2131964736 here, so no field in
     * this block holds 2131964735.
     */
    public static final int ui8_action_house_mode_change = 2131964736;

    public static final int ui8_action_house_mode_change_description = 2131964737;

    public static final int ui8_action_http_request = 2131964738;

    public static final int ui8_action_notify_users = 2131964739;

    public static final int ui8_action_notify_users_description = 2131964740;

    /**
     * ui8_action_rgb_bulb_set_color (2131964741) and ui8_action_rgb_color_set (2131964742) word
     * the same idea differently and are separate constants.
     */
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

    /**
     * Two values, 2131964766 and 2131964767, are skipped between the previous field and this one.
     */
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

    /**
     * 2131964778 is skipped here, and more single and double gaps follow at 2131964785,
     * 2131964787–88, 2131964791–92 and 2131964794.
     */
    public static final int ui8_add_new_face = 2131964779;

    public static final int ui8_add_parameter_error = 2131964780;

    public static final int ui8_add_person = 2131964781;

    public static final int ui8_add_secondary_controller_info = 2131964782;

    public static final int ui8_add_section = 2131964783;

    public static final int ui8_add_smart_hub = 2131964784;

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

    /**
     * ui8_associateShade (2131964810) and its _page_ variants sort before ui8_atom because 's'
     * comes before 't'. The _multiChannel forms follow their plain page names by one.
     */
    public static final int ui8_associateShade = 2131964810;

    public static final int ui8_associateShade_page_one = 2131964811;

    public static final int ui8_associateShade_page_one_multiChannel = 2131964812;

    public static final int ui8_associateShade_page_two = 2131964813;

    public static final int ui8_associateShade_page_two_multiChannel = 2131964814;

    /**
     * 2131964815 is skipped between the previous field and this one.
     */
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

    /**
     * 2131964834 is skipped here.
     */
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

    /**
     * The ui8_billing_ entries run consecutively from 2131964855 to 2131964911, so this block has
     * no gaps.
     */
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

    /**
     * ui8_billing_emergency_contacts_title_formated is one above
     * ui8_billing_emergency_contacts_title (2131964874 and 2131964875). Each is referenced by
     * name.
     */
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

    /**
     * ui8_billing_zip_code ends the ui8_billing_ block at 2131964912. The next field,
     * ui8_ble_instruction, continues at 2131964913.
     */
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

    /**
     * ui8_cance_plan_alert (2131964956) is a distinct name from the ui8_billing_cancel_* ones
     * above and sorts before ui8_cancel_* because 'e' followed by '_' is below "el".
     */
    public static final int ui8_cance_plan_alert = 2131964956;

    /**
     * The six message variants that follow differ only by their final words. They take consecutive
     * values 2131964957 to 2131964963, followed by the shared title at 2131964964.
     */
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
     * 2131964967 and 2131964968 are skipped before this field, and 2131964970 after it.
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

    /**
     * 2131964996 and 2131964997 are skipped here, and again 2131965000 and 2131965002 around the
     * next fields.
     */
    public static final int ui8_choose_format_description = 2131964998;

    public static final int ui8_choose_from_existing = 2131964999;

    public static final int ui8_choose_parameter_format = 2131965001;

    public static final int ui8_choose_wireless_network = 2131965003;

    public static final int ui8_choose_your_favorite_cameras = 2131965004;

    public static final int ui8_choose_your_favorite_devices = 2131965005;

    public static final int ui8_choose_your_favorite_scenes = 2131965006;

    /**
     * 2131965007 is skipped before this field.
     */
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
     * The value leaps from 2131965024 to 2131965034, so nine values, 2131965025 to 2131965033,
     * fall between these two neighbouring names.
     */
    public static final int ui8_comfort_mode_enabled = 2131965034;

    public static final int ui8_command_sent = 2131965035;

    public static final int ui8_configure = 2131965036;

    public static final int ui8_configure_dashboard = 2131965037;

    public static final int ui8_configure_service = 2131965038;

    public static final int ui8_configure_your_service = 2131965039;

    public static final int ui8_confirm = 2131965040;

    /**
     * 2131965041 is skipped here.
     */
    public static final int ui8_confirm_delete_script = 2131965042;

    public static final int ui8_confirm_reconstruct_zwave_network = 2131965043;

    public static final int ui8_confirm_remove_face = 2131965044;

    public static final int ui8_confirm_reset_zwave_network = 2131965045;

    public static final int ui8_confirm_security_on_primary = 2131965046;

    /**
     * 2131965051 is 0x7f13347b, exactly one below ui8_connect_everything_to_everything at
     * 2131965052 near the start of the decimal block. That block therefore continues numerically
     * from this last field, in line with "connect_controller" sorting before "connect_everything".
     * Values 2131965047 to 2131965050 are skipped just before this field.
     */
    public static final int ui8_connect_controller_to_power_warning = 2131965051;
}
