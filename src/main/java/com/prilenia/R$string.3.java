package com.prilenia;

/**
 * Resource identifier constants for UI strings.
 */
public final class R$string {
    /**
     * Every field here is a static final int with a constant initializer, so Java copies the value
     * into each class that reads it when that class is compiled. A changed value reaches callers
     * only after they are recompiled as well.
     */
    public static final int ui7_detected_existing_device = 0x7f131288;
    public static final int ui7_detects_smoke = 0x7f131289;
    public static final int ui7_dev_add_notification_for = 0x7f13128a;
    public static final int ui7_dev_wiz_the_camera = 0x7f13128b;
    public static final int ui7_dev_wiz_wired_camera_setup = 0x7f13128c;
    public static final int ui7_dev_wiz_wired_camera_setup_general = 0x7f13128d;
    public static final int ui7_dev_wiz_wireless_camera_setup = 0x7f13128e;
    public static final int ui7_dev_wiz_wireless_camera_setup_general = 0x7f13128f;
    /**
     * Fields are in ASCII order of their names, and uppercase letters and digits sort below the
     * underscore. ui7_developApps (0x7f131290) therefore comes just before ui7_develop_apps
     * (0x7f131291). These are two separate entries, and one cannot stand in for the other.
     */
    public static final int ui7_developApps = 0x7f131290;
    public static final int ui7_develop_apps = 0x7f131291;
    /**
     * The camelCase names that follow, from ui7_deviceChangedState to ui7_deviceUsedInScenes, sit
     * between ui7_device and every ui7_device_ name. This is because 'C' through 'U' sort below
     * '_'.
     */
    public static final int ui7_device = 0x7f131292;
    public static final int ui7_deviceChangedState = 0x7f131293;
    public static final int ui7_deviceCommands = 0x7f131294;
    public static final int ui7_deviceCpanelCommandError = 0x7f131295;
    public static final int ui7_deviceCpanelCommandSuccess = 0x7f131296;
    public static final int ui7_deviceCreated = 0x7f131297;
    /**
     * ui7_deviceIsTheOnlyTrigger and ui7_deviceIsTheOnlyTrigger2 are adjacent but distinct values,
     * 0x7f131298 and 0x7f131299. ui7_device_is_only_trigger, further down, is a third one.
     */
    public static final int ui7_deviceIsTheOnlyTrigger = 0x7f131298;
    public static final int ui7_deviceIsTheOnlyTrigger2 = 0x7f131299;
    public static final int ui7_deviceUsedAsTriggerInInScene = 0x7f13129a;
    public static final int ui7_deviceUsedAsTriggerInScenes = 0x7f13129b;
    /**
     * The camelCase scene names here and the underscore names further down are all separate
     * entries with their own values. For example, ui7_deviceUsedInScene is 0x7f13129c and
     * ui7_device_used_in_one_scene is 0x7f13131f. Swapping one for another still compiles.
     */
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
     * Each chime name is followed by a matching _voice name one value higher where one exists,
     * such as ui7_device_chime_1 at 0x7f1312a5 and ui7_device_chime_1_voice at 0x7f1312a6. The
     * ui7_device_chime_voice_ group then repeats the ding names as its own entries.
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
     * From here each device type is followed by its _plural twin, exactly one higher. For example,
     * binary_light is 0x7f1312f4 and binary_light_plural is 0x7f1312f5. Because both are plain
     * ints, using the wrong one of a pair is not caught at compile time.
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
     * ui7_device_type_unknown has no _plural twin, so it breaks the singular/plural pairing of the
     * lines around it.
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
    /**
     * ui7_devices and every ui7_devices_ and ui7_devicesim_ name sort after all ui7_device_ names,
     * because 's' is above '_'.
     */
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
     * The ui7_devwiz2_battery2_ names come before ui7_devwiz2_battery_ because '2' sorts below
     * '_'. The same model suffix can appear in both groups as distinct entries. For example,
     * kd2003 is 0x7f131344 here and 0x7f131357 under battery_.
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
     * Suffixes without the kd prefix are separate entries from their kd counterparts. battery_2089
     * is 0x7f13134f, while battery_kd2089 is 0x7f13135b.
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
     * Only some model suffixes have a headline entry. For a suffix not listed here, such as
     * kd2003, no ui7_devwiz2_headline_ constant exists in this class.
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
     * The intro groups sort as intro1_, then intro2_, then intro_, because '1' and '2' are below
     * '_'. Each group also has its own _generic entry where present: intro2_generic is 0x7f131391
     * and intro_generic is 0x7f1313cc.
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
     * As with the battery names, intro_2089 and intro_kd2089 style pairs are different fields. The
     * unprefixed numeric suffixes sort before the kd ones because digits are below 'k'.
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
    public static final int ui7_devwiz2_intro_kd1016 = 0x7f1313d0;
}
