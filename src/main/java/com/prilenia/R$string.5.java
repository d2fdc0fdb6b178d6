package com.prilenia;

/**
 * Holds the int ids of Android string resources, one constant per string key. Each is a static
 * final int with a constant initializer, so Java copies the value into every class that reads it
 * when that class is compiled. A changed value here reaches only callers that are compiled again.
 * Code should pass these ids to resource lookups such as getString rather than store or compare
 * them across builds.
 */
public final class R$string {
    /**
     * Android resource ids pack the package, type and entry index as 0xPPTTEEEE. Every entry here
     * shares 0x7f13 and differs only in the low 16 bits, for example entry 0x1bed for this key.
     * Values must stay unique within the class, or two keys would resolve to the same string.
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
    public static final int ui7_keypad_add_badge_p1=0x7f131c0c;
    /**
     * Ids rise with the key names in character order, not numeric order. So p10 (0x7f131c0d) sits
     * between p1 (0x7f131c0c) and p2 (0x7f131c0e). Adding 1 to the p1 id yields p10, not p2, so
     * the badge steps must be referenced by name, not by stepping through ids.
     */
    public static final int ui7_keypad_add_badge_p10=0x7f131c0d;
    public static final int ui7_keypad_add_badge_p2=0x7f131c0e;
    public static final int ui7_keypad_add_badge_p3=0x7f131c0f;
    public static final int ui7_keypad_add_badge_p4=0x7f131c10;
    public static final int ui7_keypad_add_badge_p5=0x7f131c11;
    public static final int ui7_keypad_add_badge_p6=0x7f131c12;
    public static final int ui7_keypad_add_badge_p7=0x7f131c13;
    public static final int ui7_keypad_add_badge_p8=0x7f131c14;
    /**
     * p8_1 sorts between p8 and p9 and takes 0x7f131c15, which pushes p9 to 0x7f131c16. Inserting
     * a key anywhere in the sorted order shifts the ids of every key after it.
     */
    public static final int ui7_keypad_add_badge_p8_1=0x7f131c15;
    public static final int ui7_keypad_add_badge_p9=0x7f131c16;
    public static final int ui7_keypad_awake_before_delete=0x7f131c17;
    public static final int ui7_keypad_badge_update_success=0x7f131c18;
    public static final int ui7_keypad_digits=0x7f131c19;
    /**
     * The zero-padded suffixes 00 to 10 keep these eleven keys in numeric order. They run
     * contiguously from 0x7f131c1a to 0x7f131c24, but that holds only while no other key sorts
     * among them.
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
    public static final int ui7_kitdevice4441_headline=0x7f131c33;
    public static final int ui7_kitdevice4441_reset=0x7f131c34;
    public static final int ui7_kitdevice4441_step1=0x7f131c35;
    public static final int ui7_kitdevice4441_step2=0x7f131c36;
    public static final int ui7_kitdevice4441_step3=0x7f131c37;
    /**
     * Ids are not contiguous. The previous entry is 0x7f131c37 and this one is 0x7f131c3f, so
     * never derive a neighbouring string's id by arithmetic.
     */
    public static final int ui7_kitdevice_1000_step_1_01=0x7f131c3f;
    public static final int ui7_kitdevice_1000_step_2_01=0x7f131c40;
    public static final int ui7_kitdevice_1000_step_3_01=0x7f131c41;
    /**
     * Character ordering puts 10017 after 1000 and before 1002, because '1' sorts before '2' at
     * the fourth digit. Device numbers in these keys therefore do not follow their numeric order.
     */
    public static final int ui7_kitdevice_10017_headline=0x7f131c42;
    public static final int ui7_kitdevice_10017_step_1_11=0x7f131c43;
    public static final int ui7_kitdevice_10017_step_4_01=0x7f131c44;
    public static final int ui7_kitdevice_10017_step_4_11=0x7f131c45;
    public static final int ui7_kitdevice_10017_step_6_01=0x7f131c46;
    public static final int ui7_kitdevice_10017_step_6_02=0x7f131c47;
    public static final int ui7_kitdevice_10017_step_6_11=0x7f131c48;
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
     * "step_100_02" sorts before "step_1_11" because '0' is lower than '_' in character order. It
     * therefore takes the smaller id, 0x7f131c78 against 0x7f131c79.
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
     * The key for device 31 lands after 3171 and before 3202. The names are compared character by
     * character, and "31_" sorts after "317" because '_' is higher than '7'.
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
    /**
     * These keys follow the step1 to step3 keys of the same device. "step1" sorts before
     * "step_1_11" because '1' is lower than '_'. Both naming schemes coexist for 3591 and are
     * distinct resources.
     */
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
    public static final int ui7_kitdevice_3861_headline=0x7f131d27;
}
