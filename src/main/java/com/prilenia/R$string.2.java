package com.prilenia;

/**
 * String resource identifiers of the generated R class, all named with the
 * ui7_ prefix.
 */
public final class R$string {
    /**
     * Every value here is a static final int, so javac copies it into each class that reads it.
     * Code compiled against one build of this class keeps the old numbers until it is recompiled
     * too. The values use the Android resource id form 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x13 shared by every entry in this class, and a 16-bit entry index, here 0x0b96 = 2966.
     */
    public static final int ui7_access_denied = 0x7f130b96;
    /**
     * Entries are numbered one after another in name order, with no gaps. This one is 0x7f130b96 +
     * 1. The last, ui7_air_purifier_fine_dust_value_goes_above, has index 0x0cfc = 3324, so 3324 -
     * 2966 + 1 = 359 ids. Position decides the number, so adding or removing a string can move
     * every id after it. Persist the resource name, not the int.
     */
    public static final int ui7_access_point = 0x7f130b97;
    public static final int ui7_access_point_details = 0x7f130b98;
    public static final int ui7_access_point_name = 0x7f130b99;
    public static final int ui7_access_point_toggle_description = 0x7f130b9a;
    public static final int ui7_accessory_switch = 0x7f130b9b;
    /**
     * Names compare by character code. Uppercase letters (0x41 to 0x5A) come before '_' (0x5F),
     * which comes before lowercase letters. That is why accountChangePassword... and
     * accountInfo... come before every ui7_account_ entry.
     */
    public static final int ui7_accountChangePasswordErrorInvalidOldPassword = 0x7f130b9c;
    public static final int ui7_accountInfoAddressLength = 0x7f130b9d;
    public static final int ui7_accountInfoCityLength = 0x7f130b9e;
    public static final int ui7_accountInfoFirstNameLenght = 0x7f130b9f;
    public static final int ui7_accountInfoLastNameLength = 0x7f130ba0;
    public static final int ui7_accountInfoStateLength = 0x7f130ba1;
    public static final int ui7_accountInfoZipLength = 0x7f130ba2;
    public static final int ui7_accountInfo_county_length = 0x7f130ba3;
    public static final int ui7_accountPreferencesUpdateSuccess = 0x7f130ba4;
    /**
     * The same rule holds inside the ui7_account_ group. FILL and WRONG start with capitals, so
     * they sort ahead of access_level and take the lower ids 0x7f130ba5 and 0x7f130ba6.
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
     * ui7_accounts follows ui7_account_zip because 's' (0x73) is greater than '_' (0x5F).
     * ui7_accountsMyAlerts then follows ui7_accounts, since a name that is a prefix of another
     * sorts first.
     */
    public static final int ui7_accounts = 0x7f130c45;
    public static final int ui7_accountsMyAlerts = 0x7f130c46;
    public static final int ui7_accuracy = 0x7f130c47;
    public static final int ui7_acm = 0x7f130c48;
    public static final int ui7_acm_about_service_cameras = 0x7f130c49;
    public static final int ui7_acm_about_service_cameras_details = 0x7f130c4a;
    /**
     * Numbered variants sit right after their base name: details, details2 and details3 take
     * 0x7f130c4a to 0x7f130c4c. There is no details1 field, so code that picks a variant by number
     * has to map each number to its field explicitly.
     */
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
     * The text and title of each step alternate, text first, because "text" sorts before "title".
     * In this build each title id is its text id + 1, but that comes only from the sorting, so
     * look up the title field by name.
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
    public static final int ui7_add = 0x7f130c7d;
    /**
     * The camel-case add entries, from addAction_bottom through addUser_username_requirments, come
     * before every ui7_add_ entry for the same character-code reason.
     */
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
     * The dust and fine-dust series run from _1 to _5, while the odor series at 0x7f130ced runs
     * from _0 to _5. A level-to-string lookup has to handle level 0 for odor only. For dust, level
     * 0 has no field here.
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
    /**
     * Worked example: odor level n is 0x7f130ced + n for n from 0 to 5, so level 5 is 0x7f130cf2.
     * Dust level n is 0x7f130ce2 + n for n from 1 to 5. This arithmetic holds only while no string
     * is added between these names, so a switch or array over the fields themselves is the form
     * that lasts.
     */
    public static final int ui7_air_purifier_device_odor_level_changed_0 = 0x7f130ced;
    public static final int ui7_air_purifier_device_odor_level_changed_1 = 0x7f130cee;
    public static final int ui7_air_purifier_device_odor_level_changed_2 = 0x7f130cef;
    public static final int ui7_air_purifier_device_odor_level_changed_3 = 0x7f130cf0;
    public static final int ui7_air_purifier_device_odor_level_changed_4 = 0x7f130cf1;
    public static final int ui7_air_purifier_device_odor_level_changed_5 = 0x7f130cf2;
    /**
     * The set_to_ entries are in alphabetical order (high, low, medium, off, sleep), not in level
     * order. A menu ordered by id would list high before low.
     */
    public static final int ui7_air_purifier_device_set_to_high = 0x7f130cf3;
    public static final int ui7_air_purifier_device_set_to_low = 0x7f130cf4;
    public static final int ui7_air_purifier_device_set_to_medium = 0x7f130cf5;
    public static final int ui7_air_purifier_device_set_to_off = 0x7f130cf6;
    public static final int ui7_air_purifier_device_set_to_sleep = 0x7f130cf7;
    public static final int ui7_air_purifier_dust_level_changed = 0x7f130cf8;
    public static final int ui7_air_purifier_dust_value_goes_above = 0x7f130cf9;
    public static final int ui7_air_purifier_dust_value_goes_below = 0x7f130cfa;
    public static final int ui7_air_purifier_fine_dust_level_changed = 0x7f130cfb;
    public static final int ui7_air_purifier_fine_dust_value_goes_above = 0x7f130cfc;
}
