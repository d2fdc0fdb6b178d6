package com.prilenia;

 public final class R {
   
     public static final class id {
         
         
         public static final int ALT                                              = 0x7f0a0000;

         public static final int BOTTOM_END                                       = 0x7f0a0001;

         public static final int BOTTOM_START                                     = 0x7f0a0002;

         public static final int CTRL                                             = 0x7f0a0003;

         public static final int FUNCTION                                         = 0x7f0a0004;

         public static final int META                                             = 0x7f0a0005;

         public static final int SHIFT                                            = 0x7f0a0006;

         public static final int SYM                                              = 0x7f0a0007;

         public static final int TOP_END                                          = 0x7f0a0008;

         public static final int TOP_START                                        = 0x7f0a0009;

         public static final int aRLayout                                         = 0x7f0a000a;

         public static final int acceptButton                                     = 0x7f0a000b;

         public static final int accessibility_action_clickable_span              = 0x7f0a000c;

         public static final int accessibility_custom_action_0                    = 0x7f0a000d;

         public static final int accessibility_custom_action_1                    = 0x7f0a000e;

         public static final int accessibility_custom_action_10                   = 0x7f0a000f;

         public static final int accessibility_custom_action_11                   = 0x7f0a0010;

         public static final int accessibility_custom_action_12                   = 0x7f0a0011;

         public static final int accessibility_custom_action_13                   = 0x7f0a0012;

         public static final int accessibility_custom_action_14                   = 0x7f0a0013;

         public static final int accessibility_custom_action_15                   = 0x7f0a0014;

         public static final int accessibility_custom_action_16                   = 0x7f0a0015;

         public static final int accessibility_custom_action_17                   = 0x7f0a0016;

         public static final int accessibility_custom_action_18                   = 0x7f0a0017;

         public static final int accessibility_custom_action_19                   = 0x7f0a0018;

         public static final int accessibility_custom_action_2                    = 0x7f0a0019;

         public static final int accessibility_custom_action_20                   = 0x7f0a001a;

         public static final int accessibility_custom_action_21                   = 0x7f0a001b;

         public static final int accessibility_custom_action_22                   = 0x7f0a001c;

         public static final int accessibility_custom_action_23                   = 0x7f0a001d;

         public static final int accessibility_custom_action_24                   = 0x7f0a001e;

         public static final int accessibility_custom_action_25                   = 0x7f0a001f;

         public static final int accessibility_custom_action_26                   = 0x7f0a0020;

         public static final int accessibility_custom_action_27                   = 0x7f0a0021;

         public static final int accessibility_custom_action_28                   = 0x7f0a0022;

         public static final int accessibility_custom_action_29                   = 0x7f0a0023;

         public static final int accessibility_custom_action_3                    = 0x7f0a0024;

         public static final int accessibility_custom_action_30                   = 0x7f0a0025;

         public static final int accessibility_custom_action_31                   = 0x7f0a0026;

         public static final int accessibility_custom_action_4                    = 0x7f0a0027;

         public static final int accessibility_custom_action_5                    = 0x7f0a0028;

         public static final int accessibility_custom_action_6                    = 0x7f0a0029;

         public static final int accessibility_custom_action_7                    = 0x7f0a002a;

         public static final int accessibility_custom_action_8                    = 0x7f0a002b;

         public static final int accessibility_custom_action_9                    = 0x7f0a002c;

         public static final int accuracySeekBar                                  = 0x7f0a002d;

         public static final int action0                                          = 0x7f0a002e;

         public static final int action1Button                                    = 0x7f0a002f;

         public static final int action2Button                                    = 0x7f0a0030;

         public static final int action3Button                                    = 0x7f0a0031;

         public static final int action4Button                                    = 0x7f0a0032;

         public static final int action5Button                                    = 0x7f0a0033;

         public static final int action6Button                                    = 0x7f0a0034;

         public static final int actionCommandControl                             = 0x7f0a0035;

         public static final int actionGroupLl                                    = 0x7f0a0036;

         public static final int actionItemCl                                     = 0x7f0a0037;

         public static final int actionLl                                         = 0x7f0a0038;

         public static final int actionRv                                         = 0x7f0a0039;

         public static final int actionTextView                                   = 0x7f0a003a;

         public static final int actionTitleView                                  = 0x7f0a003b;

         public static final int actionTv                                         = 0x7f0a003c;

         public static final int action_SelectConnectionType_to_PlugInAtomFrag    = 0x7f0a003d;

         public static final int action_SelectConnectionType_to_cableFlowStart    = 0x7f0a003e;

         public static final int action_SelectConnectionType_to_cableRegisterFlowStart = 0x7f0a003f;

         public static final int action_add                                       = 0x7f0a0040;

         public static final int action_addAtomBleContainerFrag_to_connection_done_frag = 0x7f0a0041;

         public static final int action_add_camera_data                           = 0x7f0a0042;

         public static final int action_bar                                       = 0x7f0a0043;

         public static final int action_bar_activity_content                      = 0x7f0a0044;

         public static final int action_bar_container                             = 0x7f0a0045;

         public static final int action_bar_root                                  = 0x7f0a0046;

         public static final int action_bar_spinner                               = 0x7f0a0047;

         public static final int action_bar_subtitle                              = 0x7f0a0048;

         public static final int action_bar_title                                 = 0x7f0a0049;

         public static final int action_bleControllerSetupTypeFragment_to_addAtomBleContainerFrag = 0x7f0a004a;

         public static final int action_bleControllerSetupTypeFragment_to_plug_in_atom_container_frag = 0x7f0a004b;

         public static final int action_container                                 = 0x7f0a004c;

         public static final int action_context_bar                               = 0x7f0a004d;

         public static final int action_delete                                    = 0x7f0a004e;

         public static final int action_divider                                   = 0x7f0a004f;

         public static final int action_fragment_cable_setup_to_cable_flow_start_frag = 0x7f0a0050;

         public static final int action_fragment_cable_setup_to_cable_register_flow_start_frag = 0x7f0a0051;

         public static final int action_fragment_controller_setup_type_to_cable_setup_frag = 0x7f0a0052;

         public static final int action_fragment_controller_setup_type_to_plug_in_atom_container_frag = 0x7f0a0053;

         public static final int action_help                                      = 0x7f0a0054;

         public static final int action_image                                     = 0x7f0a0055;

         public static final int action_info                                      = 0x7f0a0056;

         public static final int action_logout                                    = 0x7f0a0057;

         public static final int action_menu_divider                              = 0x7f0a0058;

         public static final int action_menu_presenter                            = 0x7f0a0059;

         public static final int action_mode_bar                                  = 0x7f0a005a;

         public static final int action_mode_bar_stub                             = 0x7f0a005b;

         public static final int action_mode_close_button                         = 0x7f0a005c;

         public static final int action_save                                      = 0x7f0a005d;

         public static final int action_search                                    = 0x7f0a005e;

         public static final int action_see_product_guide                         = 0x7f0a005f;

         public static final int action_see_tutorial                              = 0x7f0a0060;

         public static final int action_select_connection_type_frag_to_bleControllerSetupTypeFragment = 0x7f0a0061;

         public static final int action_select_connection_type_frag_to_fragment_controller_setup_type = 0x7f0a0062;

         public static final int action_text                                      = 0x7f0a0063;

         public static final int actions                                          = 0x7f0a0064;

         public static final int actionsRv                                        = 0x7f0a0065;

         public static final int activationGroupLl                                = 0x7f0a0066;

         public static final int activationIcon                                   = 0x7f0a0067;

         public static final int activationItemCl                                 = 0x7f0a0068;

         public static final int activationLl                                     = 0x7f0a0069;

         public static final int activationRv                                     = 0x7f0a006a;

         public static final int activationTv                                     = 0x7f0a006b;

         public static final int activationTvsGroup                               = 0x7f0a006c;

         public static final int activationsRV                                    = 0x7f0a006d;

         public static final int activityIV                                       = 0x7f0a006e;

         public static final int activity_chooser_view_content                    = 0x7f0a006f;

         public static final int add                                              = 0x7f0a0070;

         public static final int addActivationLl                                  = 0x7f0a0071;

         public static final int addAllButton                                     = 0x7f0a0072;

         public static final int addAtomBleContainerFrag                          = 0x7f0a0073;

         public static final int addBtn                                           = 0x7f0a0074;

         public static final int addButton                                        = 0x7f0a0075;

         public static final int addCameraButton                                  = 0x7f0a0076;

         public static final int addDashboardFAB                                  = 0x7f0a0077;

         public static final int addDeviceButton                                  = 0x7f0a0078;

         public static final int addDeviceTextView                                = 0x7f0a0079;

         public static final int addHeaderTV                                      = 0x7f0a007a;

         public static final int addIV                                            = 0x7f0a007b;

         public static final int addLayout                                        = 0x7f0a007c;

         public static final int addMoreBtn                                       = 0x7f0a007d;

         public static final int addRoomButton                                    = 0x7f0a007e;

         public static final int addSceneStepOneFragment                          = 0x7f0a007f;

         public static final int addTV                                            = 0x7f0a0080;

         public static final int addUsers                                         = 0x7f0a0081;

         public static final int addVoiceAssistantsRecyclerView                   = 0x7f0a0082;

         public static final int add_camera_button                                = 0x7f0a0083;

         public static final int add_room_btn                                     = 0x7f0a0084;

         public static final int add_scene_button                                 = 0x7f0a0085;

         public static final int add_source_card_entry_widget                     = 0x7f0a0086;

         public static final int add_source_error_container                       = 0x7f0a0087;

         public static final int add_unit_button                                  = 0x7f0a0088;

         public static final int additionalServicesFragment                       = 0x7f0a0089;

         public static final int addressEditText                                  = 0x7f0a008a;

         public static final int addressLoading                                   = 0x7f0a008b;

         public static final int addressLocation                                  = 0x7f0a008c;

         public static final int addressSeparator                                 = 0x7f0a008d;

         public static final int addressTextView                                  = 0x7f0a008e;

         public static final int adjust_height                                    = 0x7f0a008f;

         public static final int adjust_width                                     = 0x7f0a0090;

         public static final int advancedEventsRv                                 = 0x7f0a0091;

         public static final int advancedFrameLayout                              = 0x7f0a0092;

         public static final int advancedOptionsTv                                = 0x7f0a0093;

         public static final int advancedSettingsDeviceFragment                   = 0x7f0a0094;

         public static final int agesCheckBox                                     = 0x7f0a0095;

         public static final int aggressiveModeArrow                              = 0x7f0a0096;

         public static final int aggressiveModeContainer                          = 0x7f0a0097;

         public static final int aggressiveModeDescriptionTV                      = 0x7f0a0098;

         public static final int aggressiveModeIV                                 = 0x7f0a0099;

         public static final int aggressiveModeTV                                 = 0x7f0a009a;

         public static final int agreeTermsOfConditions                           = 0x7f0a009b;

         public static final int alarmPartition                                   = 0x7f0a009c;

         public static final int alertArrowButton                                 = 0x7f0a009d;

         public static final int alertBarFrameLayout                              = 0x7f0a009e;

         public static final int alertColorV                                      = 0x7f0a009f;

         public static final int alertDateTextView                                = 0x7f0a00a0;

         public static final int alertDescriptionTextView                         = 0x7f0a00a1;

         public static final int alertDetailsTV                                   = 0x7f0a00a2;

         public static final int alertDetailsTextView                             = 0x7f0a00a3;

         public static final int alertDeviceTextView                              = 0x7f0a00a4;

         public static final int alertFilterButton                                = 0x7f0a00a5;

         public static final int alertFragment                                    = 0x7f0a00a6;

         public static final int alertImageView                                   = 0x7f0a00a7;

         public static final int alertInternetLayout                              = 0x7f0a00a8;

         public static final int alertNumberLayout                                = 0x7f0a00a9;

         public static final int alertSection                                     = 0x7f0a00aa;

         public static final int alertSimpleItemLayout                            = 0x7f0a00ab;

         public static final int alertSuppor                                      = 0x7f0a00ac;

         public static final int alertTitle                                       = 0x7f0a00ad;

         public static final int alertTitleTV                                     = 0x7f0a00ae;

         public static final int alertTitleTextview                               = 0x7f0a00af;

         public static final int alertTypeIV                                      = 0x7f0a00b0;

         public static final int alertTypeTextView                                = 0x7f0a00b1;

         public static final int alertsIv                                         = 0x7f0a00b2;

         public static final int alertsLayout                                     = 0x7f0a00b3;

         public static final int alertsListView                                   = 0x7f0a00b4;

         public static final int alertsNumberTextView                             = 0x7f0a00b5;

         public static final int alexaCL                                          = 0x7f0a00b6;

         public static final int alexaRB                                          = 0x7f0a00b7;

         public static final int alexaTV                                          = 0x7f0a00b8;

         public static final int all                                              = 0x7f0a00b9;

         public static final int allMonths                                        = 0x7f0a00ba;

         public static final int allowButton                                      = 0x7f0a00bb;

         public static final int allowLocationFragment                            = 0x7f0a00bc;

         public static final int allowedMaxValueET                                = 0x7f0a00bd;

         public static final int allowedMaxValueEditTex                           = 0x7f0a00be;

         public static final int allowedValueET                                   = 0x7f0a00bf;

         public static final int allowedValueEditTex                              = 0x7f0a00c0;

         public static final int allowedValueSpinner                              = 0x7f0a00c1;

         public static final int allowed_value_layout                             = 0x7f0a00c2;

         public static final int alreadySubscribedButton                          = 0x7f0a00c3;

         public static final int always                                           = 0x7f0a00c4;

         public static final int alwaysOnDescriptionTV                            = 0x7f0a00c5;

         public static final int alwaysOnSwitch                                   = 0x7f0a00c6;

         public static final int alwaysOnTV                                       = 0x7f0a00c7;

         public static final int amPm                                             = 0x7f0a00c8;

         public static final int ap_name_ET                                       = 0x7f0a00c9;

         public static final int ap_name_TI                                       = 0x7f0a00ca;

         public static final int ap_password_ET                                   = 0x7f0a00cb;

         public static final int ap_password_TI                                   = 0x7f0a00cc;

         public static final int appBarLayout                                     = 0x7f0a00cd;

         public static final int appSettingsMessageTV                             = 0x7f0a00ce;

         public static final int appSettingsSwitch                                = 0x7f0a00cf;

         public static final int appSettingsSwitchTV                              = 0x7f0a00d0;

         public static final int appSettingsTitleTV                               = 0x7f0a00d1;

         public static final int applyBtn                                         = 0x7f0a00d2;

         public static final int applyNotTv                                       = 0x7f0a00d3;

         public static final int argLayout                                        = 0x7f0a00d4;

         public static final int armedButton                                      = 0x7f0a00d5;

         public static final int armedInstantButton                               = 0x7f0a00d6;

         public static final int arrow                                            = 0x7f0a00d7;

         public static final int arrowButton                                      = 0x7f0a00d8;

         public static final int arrowIV                                          = 0x7f0a00d9;

         public static final int arrowTV                                          = 0x7f0a00da;

         public static final int assistanceTextView                               = 0x7f0a00db;

         public static final int assistantNameTV                                  = 0x7f0a00dc;

         public static final int assistantNameTextView                            = 0x7f0a00dd;

         public static final int assistantTV                                      = 0x7f0a00de;

         public static final int assistantsDescriptionTV                          = 0x7f0a00df;

         public static final int assistantsIV                                     = 0x7f0a00e0;

         public static final int async                                            = 0x7f0a00e1;

         public static final int audioStreamButton                                = 0x7f0a00e2;

         public static final int authenticationArrowIV                            = 0x7f0a00e3;

         public static final int authenticationTV                                 = 0x7f0a00e4;

         public static final int authorizationET                                  = 0x7f0a00e5;

         public static final int authorizeControl                                 = 0x7f0a00e6;

         public static final int auto                                             = 0x7f0a00e7;

         public static final int autoDetectButton                                  = 0x7f0a00e8;

         public static final int autoHomeAwaDescription                           = 0x7f0a00e9;

         public static final int autoHomeAway                                     = 0x7f0a00ea;

         public static final int autoTv                                           = 0x7f0a00eb;

         public static final int autocomplete_country_cat                         = 0x7f0a00ec;

         public static final int awayButton                                       = 0x7f0a00ed;

         public static final int awayIv                                           = 0x7f0a00ee;

         public static final int awayLayout                                       = 0x7f0a00ef;

         public static final int awayModeTextView                                 = 0x7f0a00f0;

         public static final int awayModeUpperView                                = 0x7f0a00f1;

         public static final int awayTv                                           = 0x7f0a00f2;

         public static final int backBtn                                          = 0x7f0a00f3;

         public static final int backBtnLand                                      = 0x7f0a00f4;

         public static final int backButton                                       = 0x7f0a00f5;

         public static final int backCL                                           = 0x7f0a00f6;

         public static final int backIV                                           = 0x7f0a00f7;

         public static final int backImageButton                                  = 0x7f0a00f8;

         public static final int backIv                                           = 0x7f0a00f9;

         public static final int backToLoginButton                                = 0x7f0a00fa;

         public static final int back_title_bar                                   = 0x7f0a00fb;

         public static final int backgroundColor                                  = 0x7f0a00fc;

         public static final int backgroundIV                                     = 0x7f0a00fd;

         public static final int backgroundImage                                  = 0x7f0a00fe;

         public static final int barrier                                          = 0x7f0a00ff;

         public static final int batteryIV                                        = 0x7f0a0100;

         public static final int batteryIconIV                                    = 0x7f0a0101;

         public static final int batteryLineIV                                    = 0x7f0a0102;

         public static final int batteryNotConnectedTV                            = 0x7f0a0103;

         public static final int batteryPercentTV                                 = 0x7f0a0104;

         public static final int batteryStatusTV                                  = 0x7f0a0105;

         public static final int batteryTV                                        = 0x7f0a0106;

         public static final int batteryTextView                                  = 0x7f0a0107;

         public static final int beginning                                        = 0x7f0a0108;

         public static final int billingPlansRV                                   = 0x7f0a0109;

         public static final int billing_plan_cb                                  = 0x7f0a010a;

         public static final int billing_plan_name                                = 0x7f0a010b;

         public static final int billing_plan_price_group                         = 0x7f0a010c;

         public static final int billsWebView                                     = 0x7f0a010d;

         public static final int bindingcollectiondapter_list_id                  = 0x7f0a010e;

         public static final int bleControllerSetupTypeFragment                   = 0x7f0a010f;

         public static final int bleDiscoveryRV                                   = 0x7f0a0110;

         public static final int blindsDeleteButtonControl                        = 0x7f0a0111;

         public static final int blindsSettingsControl                            = 0x7f0a0112;

         public static final int blindsSliderView                                 = 0x7f0a0113;

         public static final int blinds_bottom_button                             = 0x7f0a0114;

         public static final int blinds_down_button                               = 0x7f0a0115;

         public static final int blinds_favorite_button                           = 0x7f0a0116;

         public static final int blinds_stop_button                               = 0x7f0a0117;

         public static final int blinds_top_button                                = 0x7f0a0118;

         public static final int blinds_top_part                                  = 0x7f0a0119;

         public static final int blinds_up_button                                 = 0x7f0a011a;

         public static final int blocking                                         = 0x7f0a011b;

         public static final int body                                             = 0x7f0a011c;

         public static final int bothBtn                                          = 0x7f0a011d;

         public static final int bottom                                           = 0x7f0a011e;

         public static final int bottomButton                                     = 0x7f0a011f;

         public static final int bottomButtonEnd                                  = 0x7f0a0120;

         public static final int bottomButtonLayout                               = 0x7f0a0121;

         public static final int bottomButtonStart                                = 0x7f0a0122;

         public static final int bottomContainerRL                                = 0x7f0a0123;

         public static final int bottomHeaderView                                 = 0x7f0a0124;

         public static final int bottomIV                                         = 0x7f0a0125;

         public static final int bottomLayout                                     = 0x7f0a0126;

         public static final int bottomLineLayout                                 = 0x7f0a0127;

         public static final int bottomNav                                        = 0x7f0a0128;

         public static final int bottomNavigationView                             = 0x7f0a0129;

         public static final int bottomSetPointControl                            = 0x7f0a012a;

         public static final int bottomText                                       = 0x7f0a012b;

         public static final int browser_actions_header_text                      = 0x7f0a012c;

         public static final int browser_actions_menu_item_icon                   = 0x7f0a012d;

         public static final int browser_actions_menu_item_text                   = 0x7f0a012e;

         public static final int browser_actions_menu_items                       = 0x7f0a012f;

         public static final int browser_actions_menu_view                        = 0x7f0a0130;

         public static final int btn                                              = 0x7f0a0131;

         public static final int btn1                                             = 0x7f0a0132;

         public static final int btn2                                             = 0x7f0a0133;

         public static final int btn3                                             = 0x7f0a0134;

         public static final int btn4                                             = 0x7f0a0135;

         public static final int btn5                                             = 0x7f0a0136;

         public static final int btnAddScene                                      = 0x7f0a0137;

         public static final int btnInfo                                          = 0x7f0a0138;

         public static final int btnLinkToVideoView                               = 0x7f0a0139;

         public static final int btnNo                                            = 0x7f0a013a;

         public static final int btnOk                                            = 0x7f0a013b;

         public static final int btnSettings                                      = 0x7f0a013c;

         public static final int btnTestCamera                                    = 0x7f0a013d;

         public static final int btnTrialOK                                       = 0x7f0a013e;

         public static final int btnVideo                                         = 0x7f0a013f;

         public static final int btn_Logout                                       = 0x7f0a0140;

         public static final int btn_close                                        = 0x7f0a0141;

         public static final int btn_connect                                      = 0x7f0a0142;

         public static final int btn_negative                                     = 0x7f0a0143;

         public static final int btn_no                                           = 0x7f0a0144;

         public static final int btn_ok                                           = 0x7f0a0145;

         public static final int btn_positive                                     = 0x7f0a0146;

         public static final int btn_wifi_settings                                = 0x7f0a0147;

         public static final int btn_yes                                          = 0x7f0a0148;

         public static final int buttonControl                                    = 0x7f0a0149;

         public static final int buttonPanel                                      = 0x7f0a014a;

         public static final int buttonSpace0                                     = 0x7f0a014b;

         public static final int buttonSpace1                                     = 0x7f0a014c;

         public static final int buttonSpace2                                     = 0x7f0a014d;

         public static final int buttonSpace3                                     = 0x7f0a014e;

         public static final int buttons                                          = 0x7f0a014f;

         public static final int buttonsActionsAppliance                          = 0x7f0a0150;

         public static final int buttonsFL                                        = 0x7f0a0151;

         public static final int buttonsLayout                                    = 0x7f0a0152;

         public static final int buttonsRL                                        = 0x7f0a0153;

         public static final int cBItemPickAction                                 = 0x7f0a0154;

         public static final int cable_flow_start_frag                            = 0x7f0a0155;

         public static final int cable_register_flow_start_frag                   = 0x7f0a0156;

         public static final int calendarBtn                                      = 0x7f0a0157;

         public static final int calendarIV                                       = 0x7f0a0158;

         public static final int calendarView                                     = 0x7f0a0159;

         public static final int calendar_day_text                                = 0x7f0a015a;

         public static final int cameraActionsLayout                              = 0x7f0a015b;

         public static final int cameraChooseLayout                               = 0x7f0a015c;

         public static final int cameraControl                                    = 0x7f0a015d;

         public static final int cameraDownButton                                 = 0x7f0a015e;

         public static final int cameraImageView                                  = 0x7f0a015f;

         public static final int cameraIpInput                                    = 0x7f0a0160;

         public static final int cameraLayout                                     = 0x7f0a0161;

         public static final int cameraLeftButton                                 = 0x7f0a0162;

         public static final int cameraListView                                   = 0x7f0a0163;

         public static final int cameraNameTextView                               = 0x7f0a0164;

         public static final int cameraNameView                                   = 0x7f0a0165;

         public static final int cameraPasswordInput                              = 0x7f0a0166;

         public static final int cameraPlayButton                                 = 0x7f0a0167;

         public static final int cameraRecordButton                               = 0x7f0a0168;

         public static final int cameraRecordsPlayFragment                        = 0x7f0a0169;

         public static final int cameraRightButton                                = 0x7f0a016a;

         public static final int cameraSettingsLayout                             = 0x7f0a016b;

         public static final int cameraSnapshotButton                             = 0x7f0a016c;

         public static final int cameraUpButton                                   = 0x7f0a016d;

         public static final int cameraUsernameInput                              = 0x7f0a016e;

         public static final int camera_bar                                       = 0x7f0a016f;

         public static final int camera_live_buttons                              = 0x7f0a0170;

         public static final int camera_options_ll                                = 0x7f0a0171;

         public static final int camera_parent_holder                             = 0x7f0a0172;

         public static final int camera_streaming_activity_container              = 0x7f0a0173;

         public static final int camera_view_pager                                = 0x7f0a0174;

         public static final int camerasFragment                                  = 0x7f0a0175;

         public static final int camerasGridView                                  = 0x7f0a0176;

         public static final int camerasListLayout                                = 0x7f0a0177;

         public static final int cameras_view_by_bar                              = 0x7f0a0178;

         public static final int cancelBtn                                        = 0x7f0a0179;

         public static final int cancelButton                                     = 0x7f0a017a;

         public static final int cancelTV                                         = 0x7f0a017b;

         public static final int cancelTv                                         = 0x7f0a017c;

         public static final int cancel_action                                    = 0x7f0a017d;

         public static final int cancel_button                                    = 0x7f0a017e;

         public static final int cancel_tv                                        = 0x7f0a017f;

         public static final int cardImageView                                    = 0x7f0a0180;

         public static final int cardInfoBtn                                      = 0x7f0a0181;

         public static final int cardLayout                                       = 0x7f0a0182;

         public static final int card_number_label                                = 0x7f0a0183;

         public static final int cardsViewPager                                   = 0x7f0a0184;

         public static final int categories                                       = 0x7f0a0185;

         public static final int categoryTV                                       = 0x7f0a0186;

         public static final int categoryTabLayout                                = 0x7f0a0187;

         public static final int center                                           = 0x7f0a0188;

         public static final int center_horizontal                                = 0x7f0a0189;

         public static final int center_vertical                                  = 0x7f0a018a;

         public static final int chains                                           = 0x7f0a018b;

         public static final int changeModePB                                     = 0x7f0a018c;

         public static final int changePassword                                   = 0x7f0a018d;

         public static final int change_pin_LL                                    = 0x7f0a018e;

         public static final int change_pin_TV                                    = 0x7f0a018f;

         public static final int chatET                                           = 0x7f0a0190;

         public static final int checkBox                                         = 0x7f0a0191;

         public static final int checkDescriptionTV                               = 0x7f0a0192;

         public static final int checkIV                                          = 0x7f0a0193;

         public static final int checkNowBtn                                      = 0x7f0a0194;

         public static final int checkOptionTextView                              = 0x7f0a0195;

         public static final int checkTV                                          = 0x7f0a0196;

         public static final int checkbox                                         = 0x7f0a0197;

         public static final int checkboxImage                                    = 0x7f0a0198;

         public static final int checked                                          = 0x7f0a0199;

         public static final int checkmarkIV                                      = 0x7f0a019a;

         public static final int chip                                             = 0x7f0a019b;

         public static final int chip1                                            = 0x7f0a019c;

         public static final int chip2                                            = 0x7f0a019d;

         public static final int chip3                                            = 0x7f0a019e;

         public static final int chip_group                                       = 0x7f0a019f;

         public static final int choiceItemText                                   = 0x7f0a01a0;

         public static final int chronometer                                      = 0x7f0a01a1;

         public static final int circleIndicator                                  = 0x7f0a01a2;

         public static final int clear_name_controller                            = 0x7f0a01a3;

         public static final int clear_text                                       = 0x7f0a01a4;

         public static final int clip_horizontal                                  = 0x7f0a01a5;

         public static final int clip_vertical                                    = 0x7f0a01a6;

         public static final int closeBtn                                         = 0x7f0a01a7;

         public static final int closeButton                                      = 0x7f0a01a8;

         public static final int closeHelpCmsButton                               = 0x7f0a01a9;

         public static final int closeIV                                          = 0x7f0a01aa;

         public static final int close_btn                                        = 0x7f0a01ab;

         public static final int cmdValidateButton                                = 0x7f0a01ac;

         public static final int cmsPresetHelpView                                = 0x7f0a01ad;

         public static final int cmsTitleTextView                                 = 0x7f0a01ae;

         public static final int codeBlocksView                                   = 0x7f0a01af;

         public static final int codeET                                           = 0x7f0a01b0;

         public static final int codeEt                                           = 0x7f0a01b1;

         public static final int codeInputView                                    = 0x7f0a01b2;

         public static final int codeItemsRV                                      = 0x7f0a01b3;

         public static final int codeNameEt                                       = 0x7f0a01b4;

         public static final int codeNameTv                                       = 0x7f0a01b5;

         public static final int codeTv                                           = 0x7f0a01b6;

         public static final int code_iv                                          = 0x7f0a01b7;

         public static final int code_tv                                          = 0x7f0a01b8;

         public static final int codesRecyclerView                                = 0x7f0a01b9;

         public static final int collapseActionView                               = 0x7f0a01ba;

         public static final int collapsingToolbarLayout                          = 0x7f0a01bb;

         public static final int colorButton                                      = 0x7f0a01bc;

         public static final int colorColdPicker                                  = 0x7f0a01bd;

         public static final int colorPicker                                      = 0x7f0a01be;

         public static final int colorPickerControlButton                         = 0x7f0a01bf;

         public static final int colorTemperature                                 = 0x7f0a01c0;

         public static final int colorTemperatureControl                          = 0x7f0a01c1;

         public static final int colorWarmPicker                                  = 0x7f0a01c2;

         public static final int comfort1Button                                   = 0x7f0a01c3;

         public static final int comfort1_layout                                  = 0x7f0a01c4;

         public static final int comfort2Button                                   = 0x7f0a01c5;

         public static final int comfort2_layout                                  = 0x7f0a01c6;

         public static final int comfortButton                                    = 0x7f0a01c7;

         public static final int comfort_layout                                   = 0x7f0a01c8;

         public static final int comparisonSpinner                                = 0x7f0a01c9;

         public static final int comparisonTV                                     = 0x7f0a01ca;

         public static final int comparissonLayout                                = 0x7f0a01cb;

         public static final int comparissonSpinner                               = 0x7f0a01cc;

         public static final int compatible                                       = 0x7f0a01cd;

         public static final int configuratorWebView                              = 0x7f0a01ce;

         public static final int configureBtn                                     = 0x7f0a01cf;

         public static final int configureItemsRV                                 = 0x7f0a01d0;

         public static final int configureTV                                      = 0x7f0a01d1;

         public static final int configure_detail                                 = 0x7f0a01d2;

         public static final int configure_title                                  = 0x7f0a01d3;

         public static final int confirmButton                                    = 0x7f0a01d4;

         public static final int confirmPasswordErrorView                         = 0x7f0a01d5;

         public static final int confirmPasswordInput                             = 0x7f0a01d6;

         public static final int confirmPasswordInputLayout                       = 0x7f0a01d7;

         public static final int confirm_button                                   = 0x7f0a01d8;

         public static final int confirmationEmailET                              = 0x7f0a01d9;

         public static final int confirmationEmailInput                           = 0x7f0a01da;

         public static final int congratulationsFragment                          = 0x7f0a01db;

         public static final int congratulationsHeader                            = 0x7f0a01dc;

         public static final int congratulations_tv                               = 0x7f0a01dd;

         public static final int connectDescriptionTV                             = 0x7f0a01de;

         public static final int connectIV                                        = 0x7f0a01df;

         public static final int connect_btn                                      = 0x7f0a01e0;

         public static final int connectionDescriptionTV                          = 0x7f0a01e1;

         public static final int connectionSecurity                               = 0x7f0a01e2;

         public static final int connectionSecurity_to_deviceInfo                 = 0x7f0a01e3;

         public static final int connectionSecurity_to_moreDevices                = 0x7f0a01e4;

         public static final int connection_done_frag                             = 0x7f0a01e5;

         public static final int constArrowIV                                     = 0x7f0a01e6;

         public static final int constIV                                          = 0x7f0a01e7;

         public static final int constNameTV                                      = 0x7f0a01e8;

         public static final int constTV                                          = 0x7f0a01e9;

         public static final int constraintLayout2                                = 0x7f0a01ea;

         public static final int container                                        = 0x7f0a01eb;

         public static final int containerButtonContinue                          = 0x7f0a01ec;

         public static final int containerCL                                      = 0x7f0a01ed;

         public static final int containerEula                                    = 0x7f0a01ee;

         public static final int containerLL                                      = 0x7f0a01ef;

         public static final int containerLayout                                  = 0x7f0a01f0;

         public static final int content                                          = 0x7f0a01f1;

         public static final int contentButtonScroll                              = 0x7f0a01f2;

         public static final int contentFL                                        = 0x7f0a01f3;

         public static final int contentFrame                                     = 0x7f0a01f4;

         public static final int contentLL                                        = 0x7f0a01f5;

         public static final int contentLayout                                    = 0x7f0a01f6;

         public static final int contentLoadingProgressBar                        = 0x7f0a01f7;

         public static final int contentPanel                                     = 0x7f0a01f8;

         public static final int contentRV                                        = 0x7f0a01f9;

         public static final int contentTextView                                  = 0x7f0a01fa;

         public static final int continueBtn                                      = 0x7f0a01fb;

         public static final int continueButton                                   = 0x7f0a01fc;

         public static final int continuous                                       = 0x7f0a01fd;

         public static final int controlQuibino                                   = 0x7f0a01fe;

         public static final int controlSwitch                                    = 0x7f0a01ff;

         public static final int controllerAccess                                 = 0x7f0a0200;

         public static final int controllerImage                                  = 0x7f0a0201;

         public static final int controllerNameTextView                           = 0x7f0a0202;

         public static final int controllerSNMACText                              = 0x7f0a0203;

         public static final int controllerTypeIV                                 = 0x7f0a0204;

         public static final int controllerTypeImage                              = 0x7f0a0205;

         public static final int controllerTypeTV                                 = 0x7f0a0206;

         public static final int controllerTypeText                               = 0x7f0a0207;

         public static final int controllerTypesRV                                = 0x7f0a0208;

         public static final int controllersListLayout                            = 0x7f0a0209;

         public static final int controllers_list_recycler_view                   = 0x7f0a020a;

         public static final int coolButton                                       = 0x7f0a020b;

         public static final int coordinator                                      = 0x7f0a020c;

         public static final int coordinatorLayout                                = 0x7f0a020d;

         public static final int copyBtn                                          = 0x7f0a020e;

         public static final int countDownTv                                      = 0x7f0a020f;

         public static final int country                                          = 0x7f0a0210;

         public static final int countryCode                                      = 0x7f0a0211;

         public static final int country_autocomplete_aaw                         = 0x7f0a0212;

         public static final int createAccountButton                              = 0x7f0a0213;

         public static final int createBtn                                        = 0x7f0a0214;

         public static final int createTV                                         = 0x7f0a0215;

         public static final int credentialsForm                                  = 0x7f0a0216;

         public static final int currentLocation                                  = 0x7f0a0217;

         public static final int currentLocationTitle                             = 0x7f0a0218;

         public static final int currentModeTextView                              = 0x7f0a0219;

         public static final int currentTempTextView                              = 0x7f0a021a;

         public static final int currentUserHeader                                = 0x7f0a021b;

         public static final int current_connection_ll                            = 0x7f0a021c;

         public static final int current_connection_tv                            = 0x7f0a021d;

         public static final int custom                                           = 0x7f0a021e;

         public static final int customArc                                        = 0x7f0a021f;

         public static final int customPanel                                      = 0x7f0a0220;

         public static final int cut                                              = 0x7f0a0221;

         public static final int dailyIV                                          = 0x7f0a0222;

         public static final int dailyImageView                                   = 0x7f0a0223;

         public static final int dailyPeriodSpinner                               = 0x7f0a0224;

         public static final int dailyTV                                          = 0x7f0a0225;

         public static final int dailyTextView                                    = 0x7f0a0226;

         public static final int dark                                             = 0x7f0a0227;

         public static final int dashboardAppBar                                  = 0x7f0a0228;

         public static final int dashboardContentLayout                           = 0x7f0a0229;

         public static final int dashboardDescriptionTV                           = 0x7f0a022a;

         public static final int dashboardFragment                                = 0x7f0a022b;

         public static final int dashboardIV                                      = 0x7f0a022c;

         public static final int dashboardListView                                = 0x7f0a022d;

         public static final int dashboardTV                                      = 0x7f0a022e;

         public static final int dashboard_2g_cms_card_holder                     = 0x7f0a022f;

         public static final int dashboardsRV                                     = 0x7f0a0230;

         public static final int dashboardsSRL                                    = 0x7f0a0231;

         public static final int dataBinding                                      = 0x7f0a0232;

         public static final int dataCL                                           = 0x7f0a0233;

         public static final int dataItemsRV                                      = 0x7f0a0234;

         public static final int dataSizeRB                                       = 0x7f0a0235;

         public static final int dateBtn                                          = 0x7f0a0236;

         public static final int dateButton                                       = 0x7f0a0237;

         public static final int dateFromButton                                   = 0x7f0a0238;

         public static final int dateSwitch                                       = 0x7f0a0239;

         public static final int dateTV                                           = 0x7f0a023a;

         public static final int dateTextView                                     = 0x7f0a023b;

         public static final int dateTimeCL                                       = 0x7f0a023c;

         public static final int dateToButton                                     = 0x7f0a023d;

         public static final int date_picker                                      = 0x7f0a023e;

         public static final int date_picker_actions                              = 0x7f0a023f;

         public static final int dayIntervalContentView                           = 0x7f0a0240;

         public static final int dayPeriodSpinner                                 = 0x7f0a0241;

         public static final int dayTV                                            = 0x7f0a0242;

         public static final int dayTimeBtn                                       = 0x7f0a0243;

         public static final int dayTimeLayout                                    = 0x7f0a0244;

         public static final int dayTv                                            = 0x7f0a0245;

         public static final int day_container                                    = 0x7f0a0246;

         public static final int daysLayout                                       = 0x7f0a0247;

         public static final int decimalBtn                                       = 0x7f0a0248;

         public static final int decor_content_parent                             = 0x7f0a0249;

         public static final int decoration_bottom                                = 0x7f0a024a;

         public static final int decoration_top                                   = 0x7f0a024b;

         public static final int default_activity_button                          = 0x7f0a024c;

         public static final int default_reader_id                                = 0x7f0a024d;

         public static final int degreesText                                      = 0x7f0a024e;

         public static final int delayLl                                          = 0x7f0a024f;

         public static final int delayPicker                                      = 0x7f0a0250;

         public static final int delayRB                                          = 0x7f0a0251;

         public static final int delayTv                                          = 0x7f0a0252;

         public static final int deleteAllItemsView                               = 0x7f0a0253;

         public static final int deleteBtn                                        = 0x7f0a0254;

         public static final int deleteButton                                     = 0x7f0a0255;

         public static final int deleteDeviceImageView                            = 0x7f0a0256;

         public static final int deleteFl                                         = 0x7f0a0257;

         public static final int deleteIV                                         = 0x7f0a0258;

         public static final int deleteIcon                                       = 0x7f0a0259;

         public static final int deleteImageView                                  = 0x7f0a025a;

         public static final int deleteItem                                       = 0x7f0a025b;

         public static final int deleteRB                                         = 0x7f0a025c;

         public static final int deleteSelectedButton                             = 0x7f0a025d;

         public static final int deleteTV                                         = 0x7f0a025e;

         public static final int delete_btn                                       = 0x7f0a025f;

         public static final int delete_button                                    = 0x7f0a0260;

         public static final int delete_container                                 = 0x7f0a0261;

         public static final int delete_icon                                      = 0x7f0a0262;

         public static final int describe_reset_camera                            = 0x7f0a0263;

         public static final int descriptionTV                                    = 0x7f0a0264;

         public static final int descriptionTextView                              = 0x7f0a0265;

         public static final int descriptionTv                                    = 0x7f0a0266;

         public static final int descriptionV                                     = 0x7f0a0267;

         public static final int description_tv                                   = 0x7f0a0268;

         public static final int design_bottom_sheet                              = 0x7f0a0269;

         public static final int design_menu_item_action_area                     = 0x7f0a026a;

         public static final int design_menu_item_action_area_stub                = 0x7f0a026b;

         public static final int design_menu_item_text                            = 0x7f0a026c;

         public static final int design_navigation_view                           = 0x7f0a026d;

         public static final int desiredValueET                                   = 0x7f0a026e;

         public static final int detailImageView                                  = 0x7f0a026f;

         public static final int detailsRecyclerView                              = 0x7f0a0270;

         public static final int detailsTV                                        = 0x7f0a0271;

         public static final int detailsText                                      = 0x7f0a0272;

         public static final int detailsTextView                                  = 0x7f0a0273;

         public static final int detectedDeviceImage                              = 0x7f0a0274;

         public static final int deviceAddedTV                                    = 0x7f0a0275;

         public static final int deviceAuthorizeControl                           = 0x7f0a0276;

         public static final int deviceCameraAdvancedSettingsControl              = 0x7f0a0277;

         public static final int deviceCameraSettingsControl                      = 0x7f0a0278;

         public static final int deviceCameraStorageSettingsControl               = 0x7f0a0279;

         public static final int deviceCommonLayout                               = 0x7f0a027a;

         public static final int deviceConditionTv                                = 0x7f0a027b;

         public static final int deviceDetailsView                                = 0x7f0a027c;

         public static final int deviceDskTV                                      = 0x7f0a027d;

         public static final int deviceEnergyManagementControl                    = 0x7f0a027e;

         public static final int deviceHousePluginControl                         = 0x7f0a027f;

         public static final int deviceIV                                         = 0x7f0a0280;

         public static final int deviceIconIV                                     = 0x7f0a0281;

         public static final int deviceIconView                                   = 0x7f0a0282;

         public static final int deviceIdTV                                       = 0x7f0a0283;

         public static final int deviceImageView                                  = 0x7f0a0284;

         public static final int deviceInfoFragment                               = 0x7f0a0285;

         public static final int deviceInfoTV                                     = 0x7f0a0286;

         public static final int deviceInfraredCodesControl                       = 0x7f0a0287;

         public static final int deviceLargeVariableTextView                      = 0x7f0a0288;

         public static final int deviceLayout                                     = 0x7f0a0289;

         public static final int deviceMasterSwitchControl                        = 0x7f0a028a;

         public static final int deviceNameBackgroundView                         = 0x7f0a028b;

         public static final int deviceNameET                                     = 0x7f0a028c;

         public static final int deviceNameItemView                               = 0x7f0a028d;

         public static final int deviceNameTV                                     = 0x7f0a028e;

         public static final int deviceNameTextView                               = 0x7f0a028f;

         public static final int deviceNumberTextView                             = 0x7f0a0290;

         public static final int deviceRV                                         = 0x7f0a0291;

         public static final int deviceResetCameraSettingsControl                 = 0x7f0a0292;

         public static final int deviceResetImage                                 = 0x7f0a0293;

         public static final int deviceSendActionCommandControl                   = 0x7f0a0294;

         public static final int deviceShowInstructionsLayout                     = 0x7f0a0295;

         public static final int deviceSirenFortrezzControl                       = 0x7f0a0296;

         public static final int deviceSonosControl                               = 0x7f0a0297;

         public static final int deviceSoundSettingsControl                       = 0x7f0a0298;

         public static final int deviceStatusTV                                   = 0x7f0a0299;

         public static final int deviceTV                                         = 0x7f0a029a;

         public static final int deviceText                                       = 0x7f0a029b;

         public static final int deviceThermostatIcon                             = 0x7f0a029c;

         public static final int deviceTitle                                      = 0x7f0a029d;

         public static final int deviceTitleTextView                              = 0x7f0a029e;

         public static final int deviceTypeItemLayout                             = 0x7f0a029f;

         public static final int deviceVariableTextView                           = 0x7f0a02a0;

         public static final int deviceVirtualControl                             = 0x7f0a02a1;

         public static final int deviceZWaveSettingsControl                       = 0x7f0a02a2;

         public static final int device_button_group                              = 0x7f0a02a3;

         public static final int device_common_actions_group                      = 0x7f0a02a4;

         public static final int device_images_group                              = 0x7f0a02a5;

         public static final int device_iv                                        = 0x7f0a02a6;

         public static final int device_name_consume_group                        = 0x7f0a02a7;

         public static final int device_name_layout                               = 0x7f0a02a8;

         public static final int device_name_tv                                   = 0x7f0a02a9;

         public static final int device_status                                    = 0x7f0a02aa;

         public static final int devicesDescriptionTV                             = 0x7f0a02ab;

         public static final int devicesDiscoveredTV                              = 0x7f0a02ac;

         public static final int devicesFragment                                  = 0x7f0a02ad;

         public static final int devicesIV                                        = 0x7f0a02ae;

         public static final int devicesId                                        = 0x7f0a02af;

         public static final int devicesLayout                                    = 0x7f0a02b0;

         public static final int devicesListView                                  = 0x7f0a02b1;

         public static final int devicesRV                                        = 0x7f0a02b2;

         public static final int devicesSRL                                       = 0x7f0a02b3;

         public static final int devicesSwitch                                    = 0x7f0a02b4;

         public static final int devicesTV                                        = 0x7f0a02b5;

         public static final int devices_result_container                         = 0x7f0a02b6;

         public static final int devices_search_result                            = 0x7f0a02b7;

         public static final int devices_to_actions                               = 0x7f0a02b8;

         public static final int devices_to_activations                           = 0x7f0a02b9;

         public static final int devices_to_select_code                           = 0x7f0a02ba;

         public static final int devices_toolbar                                  = 0x7f0a02bb;

         public static final int dialog_button                                    = 0x7f0a02bc;

         public static final int dialog_message_tv                                = 0x7f0a02bd;

         public static final int dialog_title_tv                                  = 0x7f0a02be;

         public static final int dialog_toolbar                                   = 0x7f0a02bf;

         public static final int digit_1_et                                       = 0x7f0a02c0;

         public static final int digit_2_et                                       = 0x7f0a02c1;

         public static final int digit_3_et                                       = 0x7f0a02c2;

         public static final int digit_4_et                                       = 0x7f0a02c3;

         public static final int digit_5_et                                       = 0x7f0a02c4;

         public static final int digits_layout                                    = 0x7f0a02c5;

         public static final int dimensions                                       = 0x7f0a02c6;

         public static final int dimmersActionTV                                  = 0x7f0a02c7;

         public static final int dimmersCL                                        = 0x7f0a02c8;

         public static final int dimmersRB                                        = 0x7f0a02c9;

         public static final int dimmersTV                                        = 0x7f0a02ca;

         public static final int direct                                           = 0x7f0a02cb;

         public static final int disableBtn                                       = 0x7f0a02cc;

         public static final int disableCardView                                  = 0x7f0a02cd;

         public static final int disableCmsActionTextView                         = 0x7f0a02ce;

         public static final int disableHome                                      = 0x7f0a02cf;

         public static final int disableTV                                        = 0x7f0a02d0;

         public static final int disabledMessage                                  = 0x7f0a02d1;

         public static final int disarmedButton                                   = 0x7f0a02d2;

         public static final int discoveredDevicesTV                              = 0x7f0a02d3;

         public static final int domeSirenControl                                 = 0x7f0a02d4;

         public static final int doneBtn                                          = 0x7f0a02d5;

         public static final int doneButton                                       = 0x7f0a02d6;

         public static final int doneTV                                           = 0x7f0a02d7;

         public static final int done_button                                      = 0x7f0a02d8;

         public static final int doorbellsRV                                      = 0x7f0a02d9;

         public static final int dotedLineView                                    = 0x7f0a02da;

         public static final int dots                                             = 0x7f0a02db;

         public static final int downButton                                       = 0x7f0a02dc;

         public static final int downIB                                           = 0x7f0a02dd;

         public static final int downImageButton                                  = 0x7f0a02de;

         public static final int downloadingTv                                    = 0x7f0a02df;

         public static final int drawer_layout                                    = 0x7f0a02e0;

         public static final int dropdown                                         = 0x7f0a02e1;

         public static final int dropdown_menu                                    = 0x7f0a02e2;

         public static final int dskCodeTV                                        = 0x7f0a02e3;

         public static final int dskTV                                            = 0x7f0a02e4;

         public static final int dskTitleTV                                       = 0x7f0a02e5;

         public static final int dynamicLayout                                    = 0x7f0a02e6;

         public static final int ecoButton                                        = 0x7f0a02e7;

         public static final int eco_layout                                       = 0x7f0a02e8;

         public static final int editActionTv                                     = 0x7f0a02e9;

         public static final int editActivationTv                                 = 0x7f0a02ea;

         public static final int editButton                                       = 0x7f0a02eb;

         public static final int editCapabilitiesCL                               = 0x7f0a02ec;

         public static final int editCapabilitiesIV                               = 0x7f0a02ed;

         public static final int editCapabilitiesTV                               = 0x7f0a02ee;

         public static final int editContainer                                    = 0x7f0a02ef;

         public static final int editIV                                           = 0x7f0a02f0;

         public static final int editImageButton                                  = 0x7f0a02f1;

         public static final int editImageView                                    = 0x7f0a02f2;

         public static final int editPinCode                                      = 0x7f0a02f3;

         public static final int editTV                                           = 0x7f0a02f4;

         public static final int editText                                         = 0x7f0a02f5;

         public static final int edit_password                                    = 0x7f0a02f6;

         public static final int edit_query                                       = 0x7f0a02f7;

         public static final int eighthTV                                         = 0x7f0a02f8;

         public static final int elapsedTimeTV                                    = 0x7f0a02f9;

         public static final int electronicChimeRB                                = 0x7f0a02fa;

         public static final int elementLayout                                    = 0x7f0a02fb;

         public static final int emailET                                          = 0x7f0a02fc;

         public static final int emailEditText                                    = 0x7f0a02fd;

         public static final int emailInput                                       = 0x7f0a02fe;

         public static final int emailSeparator                                   = 0x7f0a02ff;

         public static final int emailSwitch                                      = 0x7f0a0300;

         public static final int emailTV                                          = 0x7f0a0301;

         public static final int emptyRow                                         = 0x7f0a0302;

         public static final int emptyStrengthView                                = 0x7f0a0303;

         public static final int emptyTV                                          = 0x7f0a0304;

         public static final int emptyView                                        = 0x7f0a0305;

         public static final int enableButton                                     = 0x7f0a0306;

         public static final int enableIV                                         = 0x7f0a0307;

         public static final int enableSwitch                                     = 0x7f0a0308;

         public static final int enableTV                                         = 0x7f0a0309;

         public static final int enable_dot                                       = 0x7f0a030a;

         public static final int enabledTV                                        = 0x7f0a030b;

         public static final int encryptedAuthenticationRb                        = 0x7f0a030c;

         public static final int encryptedRB                                      = 0x7f0a030d;

         public static final int encryptedRadioBtn                                = 0x7f0a030e;

         public static final int encryptedSubtitleTV                              = 0x7f0a030f;

         public static final int encryptedTV                                      = 0x7f0a0310;

         public static final int encryptedTitleTV                                 = 0x7f0a0311;

         public static final int encryptionErrorRL                                = 0x7f0a0312;

         public static final int end                                              = 0x7f0a0313;

         public static final int endGuideH                                        = 0x7f0a0314;

         public static final int endGuideV                                        = 0x7f0a0315;

         public static final int endOfGrid                                        = 0x7f0a0316;

         public static final int endOfRow                                         = 0x7f0a0317;

         public static final int end_padder                                       = 0x7f0a0318;

         public static final int energyArrowIV                                    = 0x7f0a0319;

         public static final int energyCL                                         = 0x7f0a031a;

         public static final int energyIV                                         = 0x7f0a031b;

         public static final int energyIconIV                                     = 0x7f0a031c;

         public static final int energyNameTV                                     = 0x7f0a031d;

         public static final int energyStatusTV                                   = 0x7f0a031e;

         public static final int energyTV                                         = 0x7f0a031f;

         public static final int energyWebView                                    = 0x7f0a0320;

         public static final int enterAlways                                      = 0x7f0a0321;

         public static final int enterAlwaysCollapsed                             = 0x7f0a0322;

         public static final int enterBtn                                         = 0x7f0a0323;

         public static final int enterButton                                      = 0x7f0a0324;

         public static final int enterButtonLayout                                = 0x7f0a0325;

         public static final int enterTextView                                    = 0x7f0a0326;

         public static final int errorDescriptionTV                               = 0x7f0a0327;

         public static final int errorIV                                          = 0x7f0a0328;

         public static final int errorTV                                          = 0x7f0a0329;

         public static final int errorTextView                                    = 0x7f0a032a;

         public static final int error_IV                                         = 0x7f0a032b;

         public static final int error_message_TV                                 = 0x7f0a032c;

         public static final int error_title_TV                                   = 0x7f0a032d;

         public static final int et1                                              = 0x7f0a032e;

         public static final int et2                                              = 0x7f0a032f;

         public static final int et3                                              = 0x7f0a0330;

         public static final int et4                                              = 0x7f0a0331;

         public static final int et5                                              = 0x7f0a0332;

         public static final int etIp                                             = 0x7f0a0333;

         public static final int etMac                                            = 0x7f0a0334;

         public static final int etName                                           = 0x7f0a0335;

         public static final int etPassword                                       = 0x7f0a0336;

         public static final int etPasswordLayout                                 = 0x7f0a0337;

         public static final int et_add_source_card_number_ml                     = 0x7f0a0338;

         public static final int et_add_source_cvc_ml                             = 0x7f0a0339;

         public static final int et_add_source_expiry_ml                          = 0x7f0a033a;

         public static final int et_add_source_postal_ml                          = 0x7f0a033b;

         public static final int et_address_line_one_aaw                          = 0x7f0a033c;

         public static final int et_address_line_two_aaw                          = 0x7f0a033d;

         public static final int et_card_number                                   = 0x7f0a033e;

         public static final int et_city_aaw                                      = 0x7f0a033f;

         public static final int et_cvc_number                                    = 0x7f0a0340;

         public static final int et_expiry_date                                   = 0x7f0a0341;

         public static final int et_name_aaw                                      = 0x7f0a0342;

         public static final int et_new_pin                                       = 0x7f0a0343;

         public static final int et_old_pin                                       = 0x7f0a0344;

         public static final int et_phone_number_aaw                              = 0x7f0a0345;

         public static final int et_postal_code_aaw                               = 0x7f0a0346;

         public static final int et_state_aaw                                     = 0x7f0a0347;

         public static final int ethernet_cable_description_tv                    = 0x7f0a0348;

         public static final int ethernet_cable_iv                                = 0x7f0a0349;

         public static final int eulaCheckBox                                     = 0x7f0a034a;

         public static final int eulaHeader                                       = 0x7f0a034b;

         public static final int eulaText                                         = 0x7f0a034c;

         public static final int eventIconIv                                      = 0x7f0a034d;

         public static final int eventTypeSelectionFragment                       = 0x7f0a034e;

         public static final int eventTypeTV                                      = 0x7f0a034f;

         public static final int event_date                                       = 0x7f0a0350;

         public static final int event_name                                       = 0x7f0a0351;

         public static final int event_type_to_activation_group                   = 0x7f0a0352;

         public static final int event_type_to_devices                            = 0x7f0a0353;

         public static final int event_type_to_house_mode_actions                 = 0x7f0a0354;

         public static final int event_type_to_http_request_action                = 0x7f0a0355;

         public static final int event_type_to_lua_script_action                  = 0x7f0a0356;

         public static final int event_type_to_schedule_activation                = 0x7f0a0357;

         public static final int eventsFragment                                   = 0x7f0a0358;

         public static final int eventsRv                                         = 0x7f0a0359;

         public static final int everyEditTex                                     = 0x7f0a035a;

         public static final int everySpinner                                     = 0x7f0a035b;

         public static final int exitTextView                                     = 0x7f0a035c;

         public static final int exitUntilCollapsed                               = 0x7f0a035d;

         public static final int exoPlayerView                                    = 0x7f0a035e;

         public static final int exo_ad_overlay                                   = 0x7f0a035f;

         public static final int exo_artwork                                      = 0x7f0a0360;

         public static final int exo_audio_track                                  = 0x7f0a0361;

         public static final int exo_basic_controls                               = 0x7f0a0362;

         public static final int exo_bottom_bar                                   = 0x7f0a0363;

         public static final int exo_buffering                                    = 0x7f0a0364;

         public static final int exo_center_controls                              = 0x7f0a0365;

         public static final int exo_check                                        = 0x7f0a0366;

         public static final int exo_content_frame                                = 0x7f0a0367;

         public static final int exo_controller                                   = 0x7f0a0368;

         public static final int exo_controller_placeholder                       = 0x7f0a0369;

         public static final int exo_controls_background                          = 0x7f0a036a;

         public static final int exo_duration                                     = 0x7f0a036b;

         public static final int exo_error_message                                = 0x7f0a036c;

         public static final int exo_extra_controls                               = 0x7f0a036d;

         public static final int exo_extra_controls_scroll_view                   = 0x7f0a036e;

         public static final int exo_ffwd                                         = 0x7f0a036f;

         public static final int exo_ffwd_with_amount                             = 0x7f0a0370;

         public static final int exo_fullscreen                                   = 0x7f0a0371;

         public static final int exo_icon                                         = 0x7f0a0372;

         public static final int exo_main_text                                    = 0x7f0a0373;

         public static final int exo_minimal_controls                             = 0x7f0a0374;

         public static final int exo_minimal_fullscreen                           = 0x7f0a0375;

         public static final int exo_next                                         = 0x7f0a0376;

         public static final int exo_overflow_hide                                = 0x7f0a0377;

         public static final int exo_overflow_show                                = 0x7f0a0378;

         public static final int exo_overlay                                      = 0x7f0a0379;

         public static final int exo_pause                                        = 0x7f0a037a;

         public static final int exo_play                                         = 0x7f0a037b;

         public static final int exo_play_pause                                   = 0x7f0a037c;

         public static final int exo_playback_speed                               = 0x7f0a037d;

         public static final int exo_position                                     = 0x7f0a037e;

         public static final int exo_prev                                         = 0x7f0a037f;

         public static final int exo_progress                                     = 0x7f0a0380;

         public static final int exo_progress_placeholder                         = 0x7f0a0381;

         public static final int exo_repeat_toggle                                = 0x7f0a0382;

         public static final int exo_rew                                          = 0x7f0a0383;

         public static final int exo_rew_with_amount                              = 0x7f0a0384;

         public static final int exo_settings                                     = 0x7f0a0385;

         public static final int exo_settings_listview                            = 0x7f0a0386;

         public static final int exo_shuffle                                      = 0x7f0a0387;

         public static final int exo_shutter                                      = 0x7f0a0388;

         public static final int exo_sub_text                                     = 0x7f0a0389;

         public static final int exo_subtitle                                     = 0x7f0a038a;

         public static final int exo_subtitles                                    = 0x7f0a038b;

         public static final int exo_text                                         = 0x7f0a038c;

         public static final int exo_time                                         = 0x7f0a038d;

         public static final int exo_track_selection_view                         = 0x7f0a038e;

         public static final int exo_vr                                           = 0x7f0a038f;

         public static final int expand_activities_button                         = 0x7f0a0390;

         public static final int expandableSectionLayout                          = 0x7f0a0391;

         public static final int expanded_menu                                    = 0x7f0a0392;

         public static final int expiry_date_label                                = 0x7f0a0393;

         public static final int extraIconIV                                      = 0x7f0a0394;

         public static final int extraOptions                                     = 0x7f0a0395;

         public static final int ezloDoorbellFragment                             = 0x7f0a0396;

         public static final int ezloDoorbellHistoryFragment                      = 0x7f0a0397;

         public static final int fade                                             = 0x7f0a0398;

         public static final int fakeFocusView                                    = 0x7f0a0399;

         public static final int favoriteButton                                   = 0x7f0a039a;

         public static final int favorite_icon_iv                                 = 0x7f0a039b;

         public static final int favorite_position_layout                         = 0x7f0a039c;

         public static final int favorites_help_section                           = 0x7f0a039d;

         public static final int featureImage                                     = 0x7f0a039e;

         public static final int featureName                                      = 0x7f0a039f;

         public static final int featureValue                                     = 0x7f0a03a0;

         public static final int fifthLineView                                    = 0x7f0a03a1;

         public static final int fifthTV                                          = 0x7f0a03a2;

         public static final int fill                                             = 0x7f0a03a3;

         public static final int fillCenter                                       = 0x7f0a03a4;

         public static final int fillEnd                                          = 0x7f0a03a5;

         public static final int fillStart                                        = 0x7f0a03a6;

         public static final int fill_horizontal                                  = 0x7f0a03a7;

         public static final int fill_vertical                                    = 0x7f0a03a8;

         public static final int filled                                           = 0x7f0a03a9;

         public static final int filledStrengthView                               = 0x7f0a03aa;

         public static final int filterDateContentView                            = 0x7f0a03ab;

         public static final int filterNumberTV                                   = 0x7f0a03ac;

         public static final int filterSpinner                                    = 0x7f0a03ad;

         public static final int filterTV                                         = 0x7f0a03ae;

         public static final int filterValuesContentView                          = 0x7f0a03af;

         public static final int filterView                                       = 0x7f0a03b0;

         public static final int filter_by_list_btn                               = 0x7f0a03b1;

         public static final int filter_by_list_separator                         = 0x7f0a03b2;

         public static final int filter_by_room_btn                               = 0x7f0a03b3;

         public static final int filter_by_type_btn                               = 0x7f0a03b4;

         public static final int filtersRV                                        = 0x7f0a03b5;

         public static final int filtersTV                                        = 0x7f0a03b6;

         public static final int finishBtn                                        = 0x7f0a03b7;

         public static final int finish_button                                    = 0x7f0a03b8;

         public static final int fireCommand                                      = 0x7f0a03b9;

         public static final int fireLayout                                       = 0x7f0a03ba;

         public static final int fire_text                                        = 0x7f0a03bb;

         public static final int first                                            = 0x7f0a03bc;

         public static final int firstColumnTextView                              = 0x7f0a03bd;

         public static final int firstLineView                                    = 0x7f0a03be;

         public static final int firstMonth                                       = 0x7f0a03bf;

         public static final int firstNameInput                                   = 0x7f0a03c0;

         public static final int firstNameTextView                                = 0x7f0a03c1;

         public static final int firstStatusTextView                              = 0x7f0a03c2;

         public static final int firstTV                                          = 0x7f0a03c3;

         public static final int fit                                              = 0x7f0a03c4;

         public static final int fitCenter                                        = 0x7f0a03c5;

         public static final int fitEnd                                           = 0x7f0a03c6;

         public static final int fitStart                                         = 0x7f0a03c7;

         public static final int fitToContents                                    = 0x7f0a03c8;

         public static final int fixed                                            = 0x7f0a03c9;

         public static final int fixed_height                                     = 0x7f0a03ca;

         public static final int fixed_width                                      = 0x7f0a03cb;

         public static final int flipper_skip_empty_view_group_traversal          = 0x7f0a03cc;

         public static final int flipper_skip_view_traversal                      = 0x7f0a03cd;

         public static final int floating                                         = 0x7f0a03ce;

         public static final int forceButton                                      = 0x7f0a03cf;

         public static final int forever                                          = 0x7f0a03d0;

         public static final int forgotPasswordButton                             = 0x7f0a03d1;

         public static final int forgotUsernameButton                             = 0x7f0a03d2;

         public static final int formattedAddress                                 = 0x7f0a03d3;

         public static final int fourthLineView                                   = 0x7f0a03d4;

         public static final int fourthTV                                         = 0x7f0a03d5;

         public static final int frLyContent                                      = 0x7f0a03d6;

         public static final int fragmentContainerFL                              = 0x7f0a03d7;

         public static final int fragmentContentFrame                             = 0x7f0a03d8;

         public static final int fragmentDashBoardLayout                          = 0x7f0a03d9;

         public static final int fragmentForgotPassword                           = 0x7f0a03da;

         public static final int fragment_cable_setup                             = 0x7f0a03db;

         public static final int fragment_container                               = 0x7f0a03dc;

         public static final int fragment_containerWIfI                           = 0x7f0a03dd;

         public static final int fragment_container_view_tag                      = 0x7f0a03de;

         public static final int fragment_controller_setup_type                   = 0x7f0a03df;

         public static final int fragment_country_privacy                         = 0x7f0a03e0;

         public static final int fragment_navigation_host                         = 0x7f0a03e1;

         public static final int frameLayoutConstraintLayout                      = 0x7f0a03e2;

         public static final int frame_container                                  = 0x7f0a03e3;

         public static final int frame_layout                                     = 0x7f0a03e4;

         public static final int freeImageView                                    = 0x7f0a03e5;

         public static final int free_trial_period_description                    = 0x7f0a03e6;

         public static final int friday                                           = 0x7f0a03e7;

         public static final int from_authentication_to_http_request              = 0x7f0a03e8;

         public static final int from_codes_to_device_actions                     = 0x7f0a03e9;

         public static final int from_header_to_http_request                      = 0x7f0a03ea;

         public static final int from_method_to_http_request                      = 0x7f0a03eb;

         public static final int frostButton                                      = 0x7f0a03ec;

         public static final int frost_layout                                     = 0x7f0a03ed;

         public static final int fullDskCodeTV                                    = 0x7f0a03ee;

         public static final int fullScreenBtn                                    = 0x7f0a03ef;

         public static final int fullScreenButton                                 = 0x7f0a03f0;

         public static final int fullScreenTV                                     = 0x7f0a03f1;

         public static final int functionalityTextView                            = 0x7f0a03f2;

         public static final int generalAlertsSectionView                         = 0x7f0a03f3;

         public static final int generalTV                                        = 0x7f0a03f4;

         public static final int geoSettingModesView                              = 0x7f0a03f5;

         public static final int geofenceSettingsFragment                         = 0x7f0a03f6;

         public static final int geofenceSwitch                                   = 0x7f0a03f7;

         public static final int geofencingFragment                               = 0x7f0a03f8;

         public static final int getPasswordButton                                = 0x7f0a03f9;

         public static final int getRB                                            = 0x7f0a03fa;

         public static final int ghost_view                                       = 0x7f0a03fb;

         public static final int ghost_view_holder                                = 0x7f0a03fc;

         public static final int glide_custom_view_target_tag                     = 0x7f0a03fd;

         public static final int goToHistoryTV                                    = 0x7f0a03fe;

         public static final int gone                                             = 0x7f0a03ff;

         public static final int googleCL                                         = 0x7f0a0400;

         public static final int googleRB                                         = 0x7f0a0401;

         public static final int googleTV                                         = 0x7f0a0402;

         public static final int gotItBtn                                         = 0x7f0a0403;

         public static final int gradientView                                     = 0x7f0a0404;

         public static final int graphicOverlay                                   = 0x7f0a0405;

         public static final int groupButtons                                     = 0x7f0a0406;

         public static final int group_divider                                    = 0x7f0a0407;

         public static final int groups                                           = 0x7f0a0408;

         public static final int guestLayout                                      = 0x7f0a0409;

         public static final int guideline                                        = 0x7f0a040a;

         public static final int guideline1                                       = 0x7f0a040b;

         public static final int guideline10                                      = 0x7f0a040c;

         public static final int guideline2                                       = 0x7f0a040d;

         public static final int guideline20                                      = 0x7f0a040e;

         public static final int guideline3                                       = 0x7f0a040f;

         public static final int guideline4                                       = 0x7f0a0410;

         public static final int guideline5                                       = 0x7f0a0411;

         public static final int guideline80                                      = 0x7f0a0412;

         public static final int guideline90                                      = 0x7f0a0413;

         public static final int guidelineEnd                                     = 0x7f0a0414;

         public static final int guidelineMiddle                                  = 0x7f0a0415;

         public static final int guidelineStart                                   = 0x7f0a0416;

         public static final int guideline_end                                    = 0x7f0a0417;

         public static final int guideline_start                                  = 0x7f0a0418;

         public static final int headerIdTV                                       = 0x7f0a0419;

         public static final int headerTV                                         = 0x7f0a041a;

         public static final int headersCL                                        = 0x7f0a041b;

         public static final int headersRV                                        = 0x7f0a041c;

         public static final int heatButton                                       = 0x7f0a041d;

         public static final int height_based                                     = 0x7f0a041e;

         public static final int helpButton                                       = 0x7f0a041f;

         public static final int helpCmsButton                                    = 0x7f0a0420;

         public static final int helpTextView                                     = 0x7f0a0421;

         public static final int hexaBtn                                          = 0x7f0a0422;

         public static final int hide_iv                                          = 0x7f0a0423;

         public static final int hideable                                         = 0x7f0a0424;

         public static final int hintTV                                           = 0x7f0a0425;

         public static final int historyPreviewIV                                 = 0x7f0a0426;

         public static final int home                                             = 0x7f0a0427;

         public static final int homeAsUp                                         = 0x7f0a0428;

         public static final int homeButton                                       = 0x7f0a0429;

         public static final int homeId                                           = 0x7f0a042a;

         public static final int homeImageView                                    = 0x7f0a042b;

         public static final int homeIv                                           = 0x7f0a042c;

         public static final int homeLayout                                       = 0x7f0a042d;

         public static final int homeTv                                           = 0x7f0a042e;

         public static final int horizontal                                       = 0x7f0a042f;

         public static final int horizontalItemsRV                                = 0x7f0a0430;

         public static final int horizontalList                                   = 0x7f0a0431;

         public static final int horizontal_dotted_line                           = 0x7f0a0432;

         public static final int hour                                             = 0x7f0a0433;

         public static final int hoursTV                                          = 0x7f0a0434;

         public static final int houseModeGroupLl                                 = 0x7f0a0435;

         public static final int houseModeLl                                      = 0x7f0a0436;

         public static final int houseModeNameTv                                  = 0x7f0a0437;

         public static final int houseModeTextView                                = 0x7f0a0438;

         public static final int houseModeTv                                      = 0x7f0a0439;

         public static final int houseModeUpperView                               = 0x7f0a043a;

         public static final int houseModesRv                                     = 0x7f0a043b;

         public static final int httpRequestAuthentication                        = 0x7f0a043c;

         public static final int httpRequestHeader                                = 0x7f0a043d;

         public static final int httpRequestMethod                                = 0x7f0a043e;

         public static final int http_request_to_http_authentication              = 0x7f0a043f;

         public static final int http_request_to_http_header                      = 0x7f0a0440;

         public static final int http_request_to_http_method                      = 0x7f0a0441;

         public static final int hubIV                                            = 0x7f0a0442;

         public static final int hubTypeIV                                        = 0x7f0a0443;

         public static final int hubTypeRV                                        = 0x7f0a0444;

         public static final int hubTypeTV                                        = 0x7f0a0445;

         public static final int humidityTv                                       = 0x7f0a0446;

         public static final int hybrid                                           = 0x7f0a0447;

         public static final int icon                                             = 0x7f0a0448;

         public static final int iconButtonImageView                              = 0x7f0a0449;

         public static final int iconGl                                           = 0x7f0a044a;

         public static final int iconIV                                           = 0x7f0a044b;

         public static final int iconImageView                                    = 0x7f0a044c;

         public static final int iconLl                                           = 0x7f0a044d;

         public static final int iconToValueGuideline                             = 0x7f0a044e;

         public static final int icon_container                                   = 0x7f0a044f;

         public static final int icon_group                                       = 0x7f0a0450;

         public static final int icon_guideline                                   = 0x7f0a0451;

         public static final int icon_iv                                          = 0x7f0a0452;

         public static final int icon_only                                        = 0x7f0a0453;

         public static final int ifRoom                                           = 0x7f0a0454;

         public static final int image                                            = 0x7f0a0455;

         public static final int imageItem                                        = 0x7f0a0456;

         public static final int imageIv                                          = 0x7f0a0457;

         public static final int imageView                                        = 0x7f0a0458;

         public static final int imageView2                                       = 0x7f0a0459;

         public static final int imageView3                                       = 0x7f0a045a;

         public static final int imageViewGeofence                                = 0x7f0a045b;

         public static final int image_and_hint                                   = 0x7f0a045c;

         public static final int image_and_hint_layout                            = 0x7f0a045d;

         public static final int image_fl                                         = 0x7f0a045e;

         public static final int imgMain                                          = 0x7f0a045f;

         public static final int img_WIFI_Lvl                                     = 0x7f0a0460;

         public static final int img_atom_wifi                                    = 0x7f0a0461;

         public static final int img_dialog                                       = 0x7f0a0462;

         public static final int img_selected                                     = 0x7f0a0463;

         public static final int img_wifi                                         = 0x7f0a0464;

         public static final int immediatelyLl                                    = 0x7f0a0465;

         public static final int immediatelyRB                                    = 0x7f0a0466;

         public static final int immediatelyTextView                              = 0x7f0a0467;

         public static final int immediatelyTv                                    = 0x7f0a0468;

         public static final int imv_card_icon                                    = 0x7f0a0469;

         public static final int inboxText                                        = 0x7f0a046a;

         public static final int include                                          = 0x7f0a046b;

         public static final int includeLogoBar                                   = 0x7f0a046c;

         public static final int includingTV                                      = 0x7f0a046d;

         public static final int inclusionTV                                      = 0x7f0a046e;

         public static final int indicatorTV                                      = 0x7f0a046f;

         public static final int indicatorsRV                                     = 0x7f0a0470;

         public static final int info                                             = 0x7f0a0471;

         public static final int infoBtn                                          = 0x7f0a0472;

         public static final int infoButton                                       = 0x7f0a0473;

         public static final int infoCL                                           = 0x7f0a0474;

         public static final int infoIV                                           = 0x7f0a0475;

         public static final int infoIv                                           = 0x7f0a0476;

         public static final int infoTV                                           = 0x7f0a0477;

         public static final int infoTextView                                     = 0x7f0a0478;

         public static final int input_password                                   = 0x7f0a0479;

         public static final int installation_type                                = 0x7f0a047a;

         public static final int installation_type_desc                           = 0x7f0a047b;

         public static final int instructions_vp                                  = 0x7f0a047c;

         public static final int intervalET                                       = 0x7f0a047d;

         public static final int intervalIV                                       = 0x7f0a047e;

         public static final int intervalImageView                                = 0x7f0a047f;

         public static final int intervalLayout                                   = 0x7f0a0480;

         public static final int intervalSpinner                                  = 0x7f0a0481;

         public static final int intervalTV                                       = 0x7f0a0482;

         public static final int intervalTextView                                 = 0x7f0a0483;

         public static final int invisible                                        = 0x7f0a0484;

         public static final int ipEt                                             = 0x7f0a0485;

         public static final int ipTv                                             = 0x7f0a0486;

         public static final int italic                                           = 0x7f0a0487;

         public static final int item1                                            = 0x7f0a0488;

         public static final int item2                                            = 0x7f0a0489;

         public static final int item3                                            = 0x7f0a048a;

         public static final int item4                                            = 0x7f0a048b;

         public static final int itemCheckBox                                     = 0x7f0a048c;

         public static final int itemIV                                           = 0x7f0a048d;

         public static final int itemImageView                                    = 0x7f0a048e;

         public static final int itemNameTV                                       = 0x7f0a048f;

         public static final int itemTextView                                     = 0x7f0a0490;

         public static final int itemView                                         = 0x7f0a0491;

         public static final int item_touch_helper_previous_elevation             = 0x7f0a0492;

         public static final int itemsRV                                          = 0x7f0a0493;

         public static final int items_rv                                         = 0x7f0a0494;

         public static final int ivIcon                                           = 0x7f0a0495;

         public static final int iv_card_icon                                     = 0x7f0a0496;

         public static final int iv_selected_icon                                 = 0x7f0a0497;

         public static final int keepSavingBtn                                    = 0x7f0a0498;

         public static final int keyET                                            = 0x7f0a0499;

         public static final int keyTV                                            = 0x7f0a049a;

         public static final int keyTextView                                      = 0x7f0a049b;

         public static final int know_face                                        = 0x7f0a049c;

         public static final int lLItemPickAction                                 = 0x7f0a049d;

         public static final int lLItemPickActionTitle                            = 0x7f0a049e;

         public static final int lLPickActionButtonsContainer                     = 0x7f0a049f;

         public static final int labelControl                                     = 0x7f0a04a0;

         public static final int labelTV                                          = 0x7f0a04a1;

         public static final int labelTextView                                    = 0x7f0a04a2;

         public static final int labelTv                                          = 0x7f0a04a3;

         public static final int label_camera_firmware_upgrading                  = 0x7f0a04a4;

         public static final int label_reset_camera                               = 0x7f0a04a5;

         public static final int labeled                                          = 0x7f0a04a6;

         public static final int languageCL                                       = 0x7f0a04a7;

         public static final int languageIV                                       = 0x7f0a04a8;

         public static final int languageTV                                       = 0x7f0a04a9;

         public static final int largeLabel                                       = 0x7f0a04aa;

         public static final int largeTextView                                    = 0x7f0a04ab;

         public static final int lastMonthValueTextView                           = 0x7f0a04ac;

         public static final int lastNameInput                                    = 0x7f0a04ad;

         public static final int lastNameTextView                                 = 0x7f0a04ae;

         public static final int latLngText                                       = 0x7f0a04af;

         public static final int layoutLegend                                     = 0x7f0a04b0;

         public static final int leafImage                                        = 0x7f0a04b1;

         public static final int learnMoreBtn                                     = 0x7f0a04b2;

         public static final int learningModeFragment                             = 0x7f0a04b3;

         public static final int leaveBtn                                         = 0x7f0a04b4;

         public static final int leaveTV                                          = 0x7f0a04b5;

         public static final int left                                             = 0x7f0a04b6;

         public static final int leftBarrier                                      = 0x7f0a04b7;

         public static final int leftGuideline                                    = 0x7f0a04b8;

         public static final int leftSetPointControl                              = 0x7f0a04b9;

         public static final int leftToggleImageView                              = 0x7f0a04ba;

         public static final int legendTextView                                   = 0x7f0a04bb;

         public static final int light                                            = 0x7f0a04bc;

         public static final int line                                             = 0x7f0a04bd;

         public static final int line1                                            = 0x7f0a04be;

         public static final int line1Layout                                      = 0x7f0a04bf;

         public static final int line2                                            = 0x7f0a04c0;

         public static final int line2Layout                                      = 0x7f0a04c1;

         public static final int line3                                            = 0x7f0a04c2;

         public static final int line3Layout                                      = 0x7f0a04c3;

         public static final int line4Layout                                      = 0x7f0a04c4;

         public static final int line5Layout                                      = 0x7f0a04c5;

         public static final int lineIV                                           = 0x7f0a04c6;

         public static final int lineView                                         = 0x7f0a04c7;

         public static final int lineView2                                        = 0x7f0a04c8;

         public static final int line_item_layout_uipro                           = 0x7f0a04c9;

         public static final int linearLayout                                     = 0x7f0a04ca;

         public static final int linearLayout2                                    = 0x7f0a04cb;

         public static final int linkBtn                                          = 0x7f0a04cc;

         public static final int linkButton                                       = 0x7f0a04cd;

         public static final int linkIV                                           = 0x7f0a04ce;

         public static final int linkTV                                           = 0x7f0a04cf;

         public static final int linkToVideoImageView                             = 0x7f0a04d0;

         public static final int listMode                                         = 0x7f0a04d1;

         public static final int listTV                                           = 0x7f0a04d2;

         public static final int listTextView                                     = 0x7f0a04d3;

         public static final int listView                                         = 0x7f0a04d4;

         public static final int list_item                                        = 0x7f0a04d5;

         public static final int liveButtonsCL                                    = 0x7f0a04d6;

         public static final int liveCL                                           = 0x7f0a04d7;

         public static final int liveLayout                                       = 0x7f0a04d8;

         public static final int liveTV                                           = 0x7f0a04d9;

         public static final int liveTextView                                     = 0x7f0a04da;

         public static final int loadingArrow                                     = 0x7f0a04db;

         public static final int loadingIV                                        = 0x7f0a04dc;

         public static final int loadingIcon                                      = 0x7f0a04dd;

         public static final int loadingIndicator                                 = 0x7f0a04de;

         public static final int loadingLayout                                    = 0x7f0a04df;

         public static final int loadingPB                                        = 0x7f0a04e0;

         public static final int loadingProgressLayout                            = 0x7f0a04e1;

         public static final int locationGeofenceTextView                         = 0x7f0a04e2;

         public static final int locationImage                                    = 0x7f0a04e3;

         public static final int locationSummaryFrame                             = 0x7f0a04e4;

         public static final int locationText                                     = 0x7f0a04e5;

         public static final int location_tv                                      = 0x7f0a04e6;

         public static final int logFileCheckBox                                  = 0x7f0a04e7;

         public static final int logFileNameTextView                              = 0x7f0a04e8;

         public static final int loginButton                                      = 0x7f0a04e9;

         public static final int loginFragment                                    = 0x7f0a04ea;

         public static final int loginProgressBar                                 = 0x7f0a04eb;

         public static final int loginUI8Fragment                                 = 0x7f0a04ec;

         public static final int logoIV                                           = 0x7f0a04ed;

         public static final int logoutButton                                     = 0x7f0a04ee;

         public static final int lowBatteryDescriptionTV                          = 0x7f0a04ef;

         public static final int lowBatterySwitch                                 = 0x7f0a04f0;

         public static final int lowBatteryTV                                     = 0x7f0a04f1;

         public static final int lowModeContainer                                 = 0x7f0a04f2;

         public static final int lowModeDescriptionTV                             = 0x7f0a04f3;

         public static final int lowModeIV                                        = 0x7f0a04f4;

         public static final int lowModeTV                                        = 0x7f0a04f5;

         public static final int lower_limit_icon_iv                              = 0x7f0a04f6;

         public static final int lower_limit_layout                               = 0x7f0a04f7;

         public static final int luaCheckBox                                      = 0x7f0a04f8;

         public static final int luaCheckboxDescription                           = 0x7f0a04f9;

         public static final int luaCheckboxTitle                                 = 0x7f0a04fa;

         public static final int luaItemsRV                                       = 0x7f0a04fb;

         public static final int luaScriptEt                                      = 0x7f0a04fc;

         public static final int luaScriptTv                                      = 0x7f0a04fd;

         public static final int luaScriptsListFragment                           = 0x7f0a04fe;

         public static final int luminositySeekBar                                = 0x7f0a04ff;

         public static final int lyControlsContent                                = 0x7f0a0500;

         public static final int macEditText                                      = 0x7f0a0501;

         public static final int macFragment                                      = 0x7f0a0502;

         public static final int macInput                                         = 0x7f0a0503;

         public static final int macText                                          = 0x7f0a0504;

         public static final int macTextView                                      = 0x7f0a0505;

         public static final int mainControllerList                               = 0x7f0a0506;

         public static final int mainControllerListLayout                         = 0x7f0a0507;

         public static final int mainControllerTopMessage                         = 0x7f0a0508;

         public static final int mainDateTv                                       = 0x7f0a0509;

         public static final int mainDescriptionTv                                = 0x7f0a050a;

         public static final int mainTemperatureTv                                = 0x7f0a050b;

         public static final int mainTimeTv                                       = 0x7f0a050c;

         public static final int main_address_tv                                  = 0x7f0a050d;

         public static final int managementIV                                     = 0x7f0a050e;

         public static final int managerRoomFragment                              = 0x7f0a050f;

         public static final int manualCodeFragment                               = 0x7f0a0510;

         public static final int manualCode_to_setupDevice                        = 0x7f0a0511;

         public static final int manualJoinToAccessPointSelection                 = 0x7f0a0512;

         public static final int manualText                                       = 0x7f0a0513;

         public static final int manualTv                                         = 0x7f0a0514;

         public static final int manuallyBtn                                      = 0x7f0a0515;

         public static final int manuallyButton                                   = 0x7f0a0516;

         public static final int manuallyButtonLayout                             = 0x7f0a0517;

         public static final int map                                              = 0x7f0a0518;

         public static final int mapContainer                                     = 0x7f0a0519;

         public static final int marginEndGuideline                               = 0x7f0a051a;

         public static final int marginStartGuideline                             = 0x7f0a051b;

         public static final int markRecordItemCheck                              = 0x7f0a051c;

         public static final int masked                                           = 0x7f0a051d;

         public static final int maskedCheckIcon                                  = 0x7f0a051e;

         public static final int masked_card_info_view                            = 0x7f0a051f;

         public static final int masked_card_item                                 = 0x7f0a0520;

         public static final int masked_check_icon                                = 0x7f0a0521;

         public static final int masked_icon_view                                 = 0x7f0a0522;

         public static final int measurementsTv                                   = 0x7f0a0523;

         public static final int mechanicalChimeRB                                = 0x7f0a0524;

         public static final int media_actions                                    = 0x7f0a0525;

         public static final int media_controller_compat_view_tag                 = 0x7f0a0526;

         public static final int medicalCommand                                   = 0x7f0a0527;

         public static final int medicalLayout                                    = 0x7f0a0528;

         public static final int medical_text                                     = 0x7f0a0529;

         public static final int menuBar                                          = 0x7f0a052a;

         public static final int menuButton                                       = 0x7f0a052b;

         public static final int menuExpendableListView                           = 0x7f0a052c;

         public static final int menuFragment                                     = 0x7f0a052d;

         public static final int menuFragmentContainerLayout                      = 0x7f0a052e;

         public static final int menuInfoButton                                   = 0x7f0a052f;

         public static final int menuTitleTextView                                = 0x7f0a0530;

         public static final int menuUnitDetailsLayout                            = 0x7f0a0531;

         public static final int menuUnitId                                       = 0x7f0a0532;

         public static final int menuUnitIdLabel                                  = 0x7f0a0533;

         public static final int menuUnitName                                     = 0x7f0a0534;

         public static final int message                                          = 0x7f0a0535;

         public static final int messageTV                                        = 0x7f0a0536;

         public static final int messageTextView                                  = 0x7f0a0537;

         public static final int message_tv                                       = 0x7f0a0538;

         public static final int methodArrowIV                                    = 0x7f0a0539;

         public static final int methodContainer                                  = 0x7f0a053a;

         public static final int methodRG                                         = 0x7f0a053b;

         public static final int methodTV                                         = 0x7f0a053c;

         public static final int microphoneBtn                                    = 0x7f0a053d;

         public static final int microphoneImageView                              = 0x7f0a053e;

         public static final int microphoneTV                                     = 0x7f0a053f;

         public static final int middle                                           = 0x7f0a0540;

         public static final int middle_horizontal                                = 0x7f0a0541;

         public static final int mini                                             = 0x7f0a0542;

         public static final int minute                                           = 0x7f0a0543;

         public static final int minutesTV                                        = 0x7f0a0544;

         public static final int modeCancelTV                                     = 0x7f0a0545;

         public static final int modeCountDownTV                                  = 0x7f0a0546;

         public static final int modeFL                                           = 0x7f0a0547;

         public static final int modeTV                                           = 0x7f0a0548;

         public static final int modeTextView                                     = 0x7f0a0549;

         public static final int mode_spinner                                     = 0x7f0a054a;

         public static final int moderateModeArrow                                = 0x7f0a054b;

         public static final int moderateModeContainer                            = 0x7f0a054c;

         public static final int moderateModeDescriptionTV                        = 0x7f0a054d;

         public static final int moderateModeIV                                   = 0x7f0a054e;

         public static final int moderateModeTV                                   = 0x7f0a054f;

         public static final int modes2GFragment                                  = 0x7f0a0550;

         public static final int modesListView                                    = 0x7f0a0551;

         public static final int modesTV                                          = 0x7f0a0552;

         public static final int monday                                           = 0x7f0a0553;

         public static final int monthDaysView                                    = 0x7f0a0554;

         public static final int month_grid                                       = 0x7f0a0555;

         public static final int month_navigation_bar                             = 0x7f0a0556;

         public static final int month_navigation_fragment_toggle                 = 0x7f0a0557;

         public static final int month_navigation_next                            = 0x7f0a0558;

         public static final int month_navigation_previous                        = 0x7f0a0559;

         public static final int month_title                                      = 0x7f0a055a;

         public static final int monthlyIV                                        = 0x7f0a055b;

         public static final int monthlyImageView                                 = 0x7f0a055c;

         public static final int monthlyTV                                        = 0x7f0a055d;

         public static final int monthlyTextView                                  = 0x7f0a055e;

         public static final int moreBtn                                          = 0x7f0a055f;

         public static final int moreDevicesFragment                              = 0x7f0a0560;

         public static final int moreDevices_to_deviceInfo                        = 0x7f0a0561;

         public static final int moreDevices_to_scan                              = 0x7f0a0562;

         public static final int moreId                                           = 0x7f0a0563;

         public static final int moreTV                                           = 0x7f0a0564;

         public static final int mtrl_calendar_day_selector_frame                 = 0x7f0a0565;

         public static final int mtrl_calendar_days_of_week                       = 0x7f0a0566;

         public static final int mtrl_calendar_frame                              = 0x7f0a0567;

         public static final int mtrl_calendar_main_pane                          = 0x7f0a0568;

         public static final int mtrl_calendar_months                             = 0x7f0a0569;

         public static final int mtrl_calendar_selection_frame                    = 0x7f0a056a;

         public static final int mtrl_calendar_text_input_frame                   = 0x7f0a056b;

         public static final int mtrl_calendar_year_selector_frame                = 0x7f0a056c;

         public static final int mtrl_card_checked_layer_id                       = 0x7f0a056d;

         public static final int mtrl_child_content_container                     = 0x7f0a056e;

         public static final int mtrl_internal_children_alpha_tag                 = 0x7f0a056f;

         public static final int mtrl_motion_snapshot_view                        = 0x7f0a0570;

         public static final int mtrl_picker_fullscreen                           = 0x7f0a0571;

         public static final int mtrl_picker_header                               = 0x7f0a0572;

         public static final int mtrl_picker_header_selection_text                = 0x7f0a0573;

         public static final int mtrl_picker_header_title_and_selection           = 0x7f0a0574;

         public static final int mtrl_picker_header_toggle                        = 0x7f0a0575;

         public static final int mtrl_picker_text_input_date                      = 0x7f0a0576;

         public static final int mtrl_picker_text_input_range_end                 = 0x7f0a0577;

         public static final int mtrl_picker_text_input_range_start               = 0x7f0a0578;

         public static final int mtrl_picker_title_text                           = 0x7f0a0579;

         public static final int multiply                                         = 0x7f0a057a;

         public static final int muteBtn                                          = 0x7f0a057b;

         public static final int myDashboardTV                                    = 0x7f0a057c;

         public static final int myHomeTextView                                   = 0x7f0a057d;

         public static final int myModesLayout                                    = 0x7f0a057e;

         public static final int nameDescriptionTv                                = 0x7f0a057f;

         public static final int nameET                                           = 0x7f0a0580;

         public static final int nameEditText                                     = 0x7f0a0581;

         public static final int nameGeofenceTextView                             = 0x7f0a0582;

         public static final int nameLocation                                     = 0x7f0a0583;

         public static final int namePinCode                                      = 0x7f0a0584;

         public static final int nameSceneEditText                                = 0x7f0a0585;

         public static final int nameTV                                           = 0x7f0a0586;

         public static final int nameTextView                                     = 0x7f0a0587;

         public static final int nameTitleTV                                      = 0x7f0a0588;

         public static final int nameTv                                           = 0x7f0a0589;

         public static final int name_tv                                          = 0x7f0a058a;

         public static final int nav_controller_view_tag                          = 0x7f0a058b;

         public static final int nav_group_account                                = 0x7f0a058c;

         public static final int nav_group_alternative_services                   = 0x7f0a058d;

         public static final int nav_group_services                               = 0x7f0a058e;

         public static final int nav_group_settings                               = 0x7f0a058f;

         public static final int nav_host_fragment                                = 0x7f0a0590;

         public static final int nav_host_fragment_container                      = 0x7f0a0591;

         public static final int nav_item_alerts                                  = 0x7f0a0592;

         public static final int nav_item_app_settings                            = 0x7f0a0593;

         public static final int nav_item_battery_management                      = 0x7f0a0594;

         public static final int nav_item_bge_home_services                       = 0x7f0a0595;

         public static final int nav_item_cameras                                 = 0x7f0a0596;

         public static final int nav_item_customer_care                           = 0x7f0a0597;

         public static final int nav_item_dashboard                               = 0x7f0a0598;

         public static final int nav_item_dashboard_settings                      = 0x7f0a0599;

         public static final int nav_item_devices                                 = 0x7f0a059a;

         public static final int nav_item_doorbell                                = 0x7f0a059b;

         public static final int nav_item_energy_monitoring                       = 0x7f0a059c;

         public static final int nav_item_energy_services                         = 0x7f0a059d;

         public static final int nav_item_feedback                                = 0x7f0a059e;

         public static final int nav_item_geofences                               = 0x7f0a059f;

         public static final int nav_item_home_services                           = 0x7f0a05a0;

         public static final int nav_item_languages                               = 0x7f0a05a1;

         public static final int nav_item_learning_mode                           = 0x7f0a05a2;

         public static final int nav_item_locations                               = 0x7f0a05a3;

         public static final int nav_item_logout                                  = 0x7f0a05a4;

         public static final int nav_item_lua_scripts                             = 0x7f0a05a5;

         public static final int nav_item_my_account                              = 0x7f0a05a6;

         public static final int nav_item_network_settings                        = 0x7f0a05a7;

         public static final int nav_item_notifications                           = 0x7f0a05a8;

         public static final int nav_item_pin_code_manager                        = 0x7f0a05a9;

         public static final int nav_item_rooms                                   = 0x7f0a05aa;

         public static final int nav_item_scenes                                  = 0x7f0a05ab;

         public static final int nav_item_security                                = 0x7f0a05ac;

         public static final int nav_item_services                                = 0x7f0a05ad;

         public static final int nav_item_share_log_file                          = 0x7f0a05ae;

         public static final int nav_item_smart_start_list                        = 0x7f0a05af;

         public static final int nav_item_unit_settings                           = 0x7f0a05b0;

         public static final int nav_item_users                                   = 0x7f0a05b1;

         public static final int nav_item_virtual_devices                         = 0x7f0a05b2;

         public static final int nav_item_voice_assistants                        = 0x7f0a05b3;

         public static final int nav_item_zwave_settings                          = 0x7f0a05b4;

         public static final int nav_network_settings                             = 0x7f0a05b5;

         public static final int nav_scene_flow                                   = 0x7f0a05b6;

         public static final int nav_smart_start                                  = 0x7f0a05b7;

         public static final int navigation_header_container                      = 0x7f0a05b8;

         public static final int networkAccessPointNameFragment                   = 0x7f0a05b9;

         public static final int networkAccessPointPasswordFragment               = 0x7f0a05ba;

         public static final int networkAccessPointPinCodeFragment                = 0x7f0a05bb;

         public static final int networkAccessPointSelectionFragment              = 0x7f0a05bc;

         public static final int networkChangePinCodeFragment                     = 0x7f0a05bd;

         public static final int networkDetailsFragment                           = 0x7f0a05be;

         public static final int networkDetailsToAccessPointName                  = 0x7f0a05bf;

         public static final int networkDetailsToAccessPointPassword              = 0x7f0a05c0;

         public static final int networkDetailsToAccessPointPinCode               = 0x7f0a05c1;

         public static final int networkDetailsToAccessPointSelection             = 0x7f0a05c2;

         public static final int networkEnablePinToChangePin                       = 0x7f0a05c3;

         public static final int networkInfoFragment                               = 0x7f0a05c4;

         public static final int networkManualJoinFragment                        = 0x7f0a05c5;

         public static final int networkSettingsFragment                          = 0x7f0a05c6;

         public static final int networkSettingsToNetworkDetails                  = 0x7f0a05c7;

         public static final int networkSettingsToNetworkInfo                     = 0x7f0a05c8;

         public static final int networkSettingsToWifiSettings                     = 0x7f0a05c9;

         public static final int networkWifiSettingsFragment                       = 0x7f0a05ca;

         public static final int networkWifiSettingsToManualJoin                   = 0x7f0a05cb;

         public static final int networkWifiSettingsToNetworkDetails               = 0x7f0a05cc;

         public static final int networkWifiSettingsToWifiPointDetails             = 0x7f0a05cd;

         public static final int network_setting_TV                               = 0x7f0a05ce;

         public static final int network_settings_RV                              = 0x7f0a05cf;

         public static final int neutralBtn                                       = 0x7f0a05d0;

         public static final int never                                            = 0x7f0a05d1;

         public static final int newPasswordInput                                 = 0x7f0a05d2;

         public static final int newUserButton                                    = 0x7f0a05d3;

         public static final int nextBtn                                          = 0x7f0a05d4;

         public static final int nextButton                                       = 0x7f0a05d5;

         public static final int nextLayout                                       = 0x7f0a05d6;

         public static final int nextText                                         = 0x7f0a05d7;

         public static final int next_action                                      = 0x7f0a05d8;

         public static final int next_action2                                     = 0x7f0a05d9;

         public static final int next_bt                                          = 0x7f0a05da;

         public static final int next_button                                      = 0x7f0a05db;

         public static final int next_month                                       = 0x7f0a05dc;

         public static final int ng_add_controller                                = 0x7f0a05dd;

         public static final int nightButton                                      = 0x7f0a05de;

         public static final int nightIv                                          = 0x7f0a05df;

         public static final int nightLayout                                      = 0x7f0a05e0;

         public static final int nightModeTextView                                = 0x7f0a05e1;

         public static final int nightModeUpperView                               = 0x7f0a05e2;

         public static final int nightTv                                          = 0x7f0a05e3;

         public static final int noAccountTV                                      = 0x7f0a05e4;

         public static final int noButton                                         = 0x7f0a05e5;

         public static final int noCamerasText                                    = 0x7f0a05e6;

         public static final int noChimeRB                                        = 0x7f0a05e7;

         public static final int noControllersImage                               = 0x7f0a05e8;

         public static final int noControllersLayout                              = 0x7f0a05e9;

         public static final int noControllersMainLayout                          = 0x7f0a05ea;

         public static final int noItemsTV                                        = 0x7f0a05eb;

         public static final int noRecordingsTV                                   = 0x7f0a05ec;

         public static final int noRecordsTextView                                = 0x7f0a05ed;

         public static final int noScroll                                         = 0x7f0a05ee;

         public static final int no_wifi_iv                                       = 0x7f0a05ef;

         public static final int none                                             = 0x7f0a05f0;

         public static final int normal                                           = 0x7f0a05f1;

         public static final int noteTextView                                     = 0x7f0a05f2;

         public static final int notice_content                                   = 0x7f0a05f3;

         public static final int notice_title                                     = 0x7f0a05f4;

         public static final int notificationImage                                = 0x7f0a05f5;

         public static final int notificationTypesTitle                           = 0x7f0a05f6;

         public static final int notification_background                          = 0x7f0a05f7;

         public static final int notification_main_column                         = 0x7f0a05f8;

         public static final int notification_main_column_container               = 0x7f0a05f9;

         public static final int notificationsFragment                            = 0x7f0a05fa;

         public static final int notificationsTV                                  = 0x7f0a05fb;

         public static final int notifyTextView                                   = 0x7f0a05fc;

         public static final int nowValueTextView                                 = 0x7f0a05fd;

         public static final int numberPicker                                     = 0x7f0a05fe;

         public static final int numberPinCode                                    = 0x7f0a05ff;

         public static final int numericSlider                                    = 0x7f0a0600;

         public static final int off                                              = 0x7f0a0601;

         public static final int offBtn                                           = 0x7f0a0602;

         public static final int offModeArrow                                     = 0x7f0a0603;

         public static final int offModeContainer                                 = 0x7f0a0604;

         public static final int offModeDescriptionTV                             = 0x7f0a0605;

         public static final int offModeIV                                        = 0x7f0a0606;

         public static final int offModeTV                                        = 0x7f0a0607;

         public static final int okButton                                         = 0x7f0a0608;

         public static final int oldPasswordInput                                 = 0x7f0a0609;

         public static final int old_pin_LL                                       = 0x7f0a060a;

         public static final int on                                               = 0x7f0a060b;

         public static final int onAttachStateChangeListener                      = 0x7f0a060c;

         public static final int onBtn                                            = 0x7f0a060d;

         public static final int onDateChanged                                    = 0x7f0a060e;

         public static final int onceIV                                           = 0x7f0a060f;

         public static final int onceImageView                                    = 0x7f0a0610;

         public static final int onceTV                                           = 0x7f0a0611;

         public static final int onceTextView                                     = 0x7f0a0612;

         public static final int one                                              = 0x7f0a0613;

         public static final int oneTimeRestrictionGroupOne                       = 0x7f0a0614;

         public static final int oneTimeRestrictionGroupTwo                       = 0x7f0a0615;

         public static final int openButton                                       = 0x7f0a0616;

         public static final int openControls                                     = 0x7f0a0617;

         public static final int openLoginButton                                   = 0x7f0a0618;

         public static final int openWizardButton                                 = 0x7f0a0619;

         public static final int operatingTimeTextView                            = 0x7f0a061a;

         public static final int operatorView                                     = 0x7f0a061b;

         public static final int options_group                                    = 0x7f0a061c;

         public static final int otherConnectionIv                                = 0x7f0a061d;

         public static final int otherConnectionLayout                            = 0x7f0a061e;

         public static final int otherConnectionTv                                = 0x7f0a061f;

         public static final int otherNetworksRV                                  = 0x7f0a0620;

         public static final int outboxText                                       = 0x7f0a0621;

         public static final int outline                                          = 0x7f0a0622;

         public static final int overlayLayout                                    = 0x7f0a0623;

         public static final int packed                                           = 0x7f0a0624;

         public static final int pageIndicatorLyaout                              = 0x7f0a0625;

         public static final int page_container                                   = 0x7f0a0626;

         public static final int paged                                            = 0x7f0a0627;

         public static final int paidImageView                                    = 0x7f0a0628;

         public static final int parallax                                         = 0x7f0a0629;

         public static final int parameterGeneralView                             = 0x7f0a062a;

         public static final int parameterIdET                                    = 0x7f0a062b;

         public static final int parameterNameET                                  = 0x7f0a062c;

         public static final int parameterNameTV                                  = 0x7f0a062d;

         public static final int parametersItemsRV                                = 0x7f0a062e;

         public static final int parent                                           = 0x7f0a062f;

         public static final int parentPanel                                      = 0x7f0a0630;

         public static final int parent_matrix                                    = 0x7f0a0631;

         public static final int passCodeInput                                    = 0x7f0a0632;

         public static final int passcode_hint_holder                             = 0x7f0a0633;

         public static final int passwordET                                       = 0x7f0a0634;

         public static final int passwordEditText                                 = 0x7f0a0635;

         public static final int passwordErrorView                                = 0x7f0a0636;

         public static final int passwordEt                                       = 0x7f0a0637;

         public static final int passwordInput                                    = 0x7f0a0638;

         public static final int passwordInputLayout                              = 0x7f0a0639;

         public static final int passwordQuestionMark                             = 0x7f0a063a;

         public static final int passwordTV                                       = 0x7f0a063b;

         public static final int passwordTitleTv                                  = 0x7f0a063c;

         public static final int passwordTv                                       = 0x7f0a063d;

         public static final int password_toggle                                  = 0x7f0a063e;

         public static final int pauseBtn                                         = 0x7f0a063f;

         public static final int payment_methods_add_payment_container            = 0x7f0a0640;

         public static final int payment_methods_progress_bar                     = 0x7f0a0641;

         public static final int payment_methods_recycler                         = 0x7f0a0642;

         public static final int payment_methods_toolbar                          = 0x7f0a0643;

         public static final int peekHeight                                       = 0x7f0a0644;

         public static final int pendingTV                                        = 0x7f0a0645;

         public static final int percent                                          = 0x7f0a0646;

         public static final int percent40GuideV                                  = 0x7f0a0647;

         public static final int performance                                      = 0x7f0a0648;

         public static final int permissionTextView                               = 0x7f0a0649;

         public static final int permitExpirationDateEditText                     = 0x7f0a064a;

         public static final int permitInformationLayout                          = 0x7f0a064b;

         public static final int permitNumberEditText                             = 0x7f0a064c;

         public static final int permitNumberErrorMessageTextView                 = 0x7f0a064d;

         public static final int phButton                                         = 0x7f0a064e;

         public static final int philipsHueFragment                               = 0x7f0a064f;

         public static final int philipsHueLampFragment                           = 0x7f0a0650;

         public static final int phoneInput                                       = 0x7f0a0651;

         public static final int phoneNumberInput                                 = 0x7f0a0652;

         public static final int phoneTextView                                    = 0x7f0a0653;

         public static final int photo                                            = 0x7f0a0654;

         public static final int pickerCancelButton                               = 0x7f0a0655;

         public static final int pickerDoneButton                                 = 0x7f0a0656;

         public static final int pin                                              = 0x7f0a0657;

         public static final int placeFragment                                    = 0x7f0a0658;

         public static final int places_autocomplete_back_button                  = 0x7f0a0659;

         public static final int places_autocomplete_clear_button                 = 0x7f0a065a;

         public static final int places_autocomplete_content                      = 0x7f0a065b;

         public static final int places_autocomplete_error_message                = 0x7f0a065c;

         public static final int places_autocomplete_list                         = 0x7f0a065d;

         public static final int places_autocomplete_powered_by_google            = 0x7f0a065e;

         public static final int places_autocomplete_powered_by_google_separator  = 0x7f0a065f;

         public static final int places_autocomplete_prediction_primary_text      = 0x7f0a0660;

         public static final int places_autocomplete_prediction_secondary_text    = 0x7f0a0661;

         public static final int places_autocomplete_progress                     = 0x7f0a0662;

         public static final int places_autocomplete_sad_cloud                    = 0x7f0a0663;

         public static final int places_autocomplete_search_bar                   = 0x7f0a0664;

         public static final int places_autocomplete_search_bar_container         = 0x7f0a0665;

         public static final int places_autocomplete_search_bar_separator         = 0x7f0a0666;

         public static final int places_autocomplete_search_button                = 0x7f0a0667;

         public static final int places_autocomplete_search_input                 = 0x7f0a0668;

         public static final int places_autocomplete_try_again                    = 0x7f0a0669;

         public static final int places_autocomplete_try_again_progress           = 0x7f0a066a;

         public static final int planDescriptionLL                                = 0x7f0a066b;

         public static final int planNameTV                                       = 0x7f0a066c;

         public static final int planPriceTV                                      = 0x7f0a066d;

         public static final int playBtn                                          = 0x7f0a066e;

         public static final int playImageView                                    = 0x7f0a066f;

         public static final int playTV                                           = 0x7f0a0670;

         public static final int player_surface_frame                             = 0x7f0a0671;

         public static final int plugControl                                      = 0x7f0a0672;

         public static final int plug_in_atom_container_frag                      = 0x7f0a0673;

         public static final int plug_in_atom_frag                                = 0x7f0a0674;

         public static final int pluginFragment                                   = 0x7f0a0675;

         public static final int pluginsButton                                    = 0x7f0a0676;

         public static final int policeCommand                                    = 0x7f0a0677;

         public static final int policeLayout                                     = 0x7f0a0678;

         public static final int police_text                                      = 0x7f0a0679;

         public static final int positiveBtn                                      = 0x7f0a067a;

         public static final int postRB                                           = 0x7f0a067b;

         public static final int prefixTV                                         = 0x7f0a067c;

         public static final int prefixTextView                                   = 0x7f0a067d;

         public static final int presetModeFragment                               = 0x7f0a067e;

         public static final int presetModeIv                                     = 0x7f0a067f;

         public static final int presetModesLayout                                = 0x7f0a0680;

         public static final int presetModesListView                              = 0x7f0a0681;

         public static final int prevBtn                                          = 0x7f0a0682;

         public static final int preview_view                                     = 0x7f0a0683;

         public static final int previous_month                                   = 0x7f0a0684;

         public static final int privacyContactUs                                 = 0x7f0a0685;

         public static final int privacyPolicyTV                                  = 0x7f0a0686;

         public static final int proTV                                            = 0x7f0a0687;

         public static final int productTV                                        = 0x7f0a0688;

         public static final int productTitleTV                                   = 0x7f0a0689;

         public static final int progressBar                                      = 0x7f0a068a;

         public static final int progressBar2                                     = 0x7f0a068b;

         public static final int progressBar3                                     = 0x7f0a068c;

         public static final int progressItemLayout                               = 0x7f0a068d;

         public static final int progressLayout                                   = 0x7f0a068e;

         public static final int progressTextView                                 = 0x7f0a068f;

         public static final int progress_bar                                     = 0x7f0a0690;

         public static final int progress_bar_as                                  = 0x7f0a0691;

         public static final int progress_circular                                = 0x7f0a0692;

         public static final int progress_horizontal                              = 0x7f0a0693;

         public static final int promoImage                                       = 0x7f0a0694;

         public static final int protectServiceLayout                             = 0x7f0a0695;

         public static final int pushSeparator                                    = 0x7f0a0696;

         public static final int pushSwitch                                       = 0x7f0a0697;

         public static final int pushTV                                           = 0x7f0a0698;

         public static final int putRB                                            = 0x7f0a0699;

         public static final int qrCodeLocalisationTV                             = 0x7f0a069a;

         public static final int qrDescriptionTv                                  = 0x7f0a069b;

         public static final int qr_code_layout                                   = 0x7f0a069c;

         public static final int qr_code_tv                                       = 0x7f0a069d;

         public static final int qr_scan_barcode_hint                             = 0x7f0a069e;

         public static final int qualitySpinner                                   = 0x7f0a069f;

         public static final int rVPickAction                                     = 0x7f0a06a0;

         public static final int radio                                            = 0x7f0a06a1;

         public static final int radioBtn                                         = 0x7f0a06a2;

         public static final int radioButton                                      = 0x7f0a06a3;

         public static final int radioGroup                                       = 0x7f0a06a4;

         public static final int radio_button                                     = 0x7f0a06a5;

         public static final int radiusSeekBar                                    = 0x7f0a06a6;

         public static final int rangeSeparatorTV                                 = 0x7f0a06a7;

         public static final int rangeSeparatorTextView                           = 0x7f0a06a8;

         public static final int recommendedTV                                    = 0x7f0a06a9;

         public static final int reconstructButton                                = 0x7f0a06aa;

         public static final int reconstructDescriptionTv                         = 0x7f0a06ab;

         public static final int record_when_motion_switch                        = 0x7f0a06ac;

         public static final int recordedTextView                                 = 0x7f0a06ad;

         public static final int recordsButtonsCL                                 = 0x7f0a06ae;

         public static final int records_holder                                   = 0x7f0a06af;

         public static final int recyclerView                                     = 0x7f0a06b0;

         public static final int recycler_view                                    = 0x7f0a06b1;

         public static final int redirectIv                                       = 0x7f0a06b2;

         public static final int redirect_iv                                      = 0x7f0a06b3;

         public static final int rediscoverLayout                                 = 0x7f0a06b4;

         public static final int refuseButton                                     = 0x7f0a06b5;

         public static final int registerButton                                   = 0x7f0a06b6;

         public static final int regularTextView2                                 = 0x7f0a06b7;

         public static final int regularTextView3                                 = 0x7f0a06b8;

         public static final int regularTextView4                                 = 0x7f0a06b9;

         public static final int relationsRv                                      = 0x7f0a06ba;

         public static final int relativeLayout                                   = 0x7f0a06bb;

         public static final int relayControl                                     = 0x7f0a06bc;

         public static final int remainingTimeTextView                            = 0x7f0a06bd;

         public static final int remote_player_surface                            = 0x7f0a06be;

         public static final int remote_player_surface_frame                      = 0x7f0a06bf;

         public static final int remote_subtitles_surface                         = 0x7f0a06c0;

         public static final int removeAllButton                                  = 0x7f0a06c1;

         public static final int removeBtn                                        = 0x7f0a06c2;

         public static final int removeDescriptionTV                              = 0x7f0a06c3;

         public static final int removeHubBtn                                     = 0x7f0a06c4;

         public static final int removeIV                                         = 0x7f0a06c5;

         public static final int removeTV                                         = 0x7f0a06c6;

         public static final int repeaterImageView                                = 0x7f0a06c7;

         public static final int repliesBtn                                       = 0x7f0a06c8;

         public static final int repliesTV                                        = 0x7f0a06c9;

         public static final int requestHeadersTV                                 = 0x7f0a06ca;

         public static final int resetButton                                      = 0x7f0a06cb;

         public static final int resetDescriptionTv                               = 0x7f0a06cc;

         public static final int resetTV                                          = 0x7f0a06cd;

         public static final int restrictIntervalImageView                        = 0x7f0a06ce;

         public static final int restrictionType                                  = 0x7f0a06cf;

         public static final int restrictions_label                               = 0x7f0a06d0;

         public static final int retryButton                                      = 0x7f0a06d1;

         public static final int rgbBrightness                                    = 0x7f0a06d2;

         public static final int rgbBulFragment                                   = 0x7f0a06d3;

         public static final int rgbGradientView                                  = 0x7f0a06d4;

         public static final int rgb_bulb_layout                                  = 0x7f0a06d5;

         public static final int right                                            = 0x7f0a06d6;

         public static final int rightArrowButton                                 = 0x7f0a06d7;

         public static final int rightArrowIV                                     = 0x7f0a06d8;

         public static final int rightBarrier                                     = 0x7f0a06d9;

         public static final int rightGuideline                                   = 0x7f0a06da;

         public static final int rightSetPointControl                             = 0x7f0a06db;

         public static final int rightSideTv                                      = 0x7f0a06dc;

         public static final int rightToggleImageView                             = 0x7f0a06dd;

         public static final int right_icon                                       = 0x7f0a06de;

         public static final int right_side                                       = 0x7f0a06df;

         public static final int rightsContainer                                  = 0x7f0a06e0;

         public static final int roll_direction_icon_iv                           = 0x7f0a06e1;

         public static final int roll_direction_layout                            = 0x7f0a06e2;

         public static final int roomLl                                           = 0x7f0a06e3;

         public static final int roomNameTextView                                 = 0x7f0a06e4;

         public static final int roomRv                                           = 0x7f0a06e5;

         public static final int roomSpinner                                      = 0x7f0a06e6;

         public static final int roomSpinnerFL                                    = 0x7f0a06e7;

         public static final int roomTV                                           = 0x7f0a06e8;

         public static final int roomTextView                                     = 0x7f0a06e9;

         public static final int roomTv                                           = 0x7f0a06ea;

         public static final int room_selector                                    = 0x7f0a06eb;

         public static final int roomsGroupLl                                     = 0x7f0a06ec;

         public static final int root                                             = 0x7f0a06ed;

         public static final int rootCL                                           = 0x7f0a06ee;

         public static final int rounded                                          = 0x7f0a06ef;

         public static final int row_index_key                                    = 0x7f0a06f0;

         public static final int ruleDescriptionTV                                = 0x7f0a06f1;

         public static final int ruleIV                                           = 0x7f0a06f2;

         public static final int ruleTV                                           = 0x7f0a06f3;

         public static final int runButton                                        = 0x7f0a06f4;

         public static final int runCL                                            = 0x7f0a06f5;

         public static final int runMood                                          = 0x7f0a06f6;

         public static final int runSceneWhenTv                                   = 0x7f0a06f7;

         public static final int runTV                                            = 0x7f0a06f8;

         public static final int runTextView                                      = 0x7f0a06f9;

         public static final int rv_shipping_methods_ssmw                         = 0x7f0a06fa;

         public static final int rv_wifi_points                                   = 0x7f0a06fb;

         public static final int sa_ac_setPointControl                            = 0x7f0a06fc;

         public static final int sa_cooktop_graphics_layout                       = 0x7f0a06fd;

         public static final int sa_cooktop_image                                 = 0x7f0a06fe;

         public static final int sa_cooktop_range_1                               = 0x7f0a06ff;

         public static final int sa_cooktop_range_2                               = 0x7f0a0700;

         public static final int sa_cooktop_range_3                               = 0x7f0a0701;

         public static final int sa_cooktop_range_4                               = 0x7f0a0702;

         public static final int sa_cooktop_range_5                               = 0x7f0a0703;

         public static final int sa_cooktop_temperature                           = 0x7f0a0704;

         public static final int sa_h1Button                                      = 0x7f0a0705;

         public static final int sa_h2Button                                      = 0x7f0a0706;

         public static final int sa_h3Button                                      = 0x7f0a0707;

         public static final int sa_h4Button                                      = 0x7f0a0708;

         public static final int sa_h5Button                                      = 0x7f0a0709;

         public static final int sa_line1headerLayout                             = 0x7f0a070a;

         public static final int sa_line2valuesLayout                             = 0x7f0a070b;

         public static final int sa_line3headerLayout                             = 0x7f0a070c;

         public static final int sa_line3valuesLayout                             = 0x7f0a070d;

         public static final int sa_line4headerLayout                             = 0x7f0a070e;

         public static final int sa_line4valuesLayout                             = 0x7f0a070f;

         public static final int sa_line5headerLayout                             = 0x7f0a0710;

         public static final int sa_line6valuesLayout                             = 0x7f0a0711;

         public static final int sa_line7headerLayout                             = 0x7f0a0712;

         public static final int sa_line8valuesLayout                             = 0x7f0a0713;

         public static final int sa_oven_temperature                              = 0x7f0a0714;

         public static final int sa_rapidFreezingLabel                            = 0x7f0a0715;

         public static final int sa_rapidFreezingSwitch                           = 0x7f0a0716;

         public static final int sa_rapidFridgeLabel                              = 0x7f0a0717;

         public static final int sa_rapidFridgeSwitch                             = 0x7f0a0718;

         public static final int sa_stopCookingButton                             = 0x7f0a0719;

         public static final int sa_time_layout                                   = 0x7f0a071a;

         public static final int same_level                                       = 0x7f0a071b;

         public static final int samsungCleanerControl                            = 0x7f0a071c;

         public static final int samsungDryWasherControl                          = 0x7f0a071d;

         public static final int samsungOvenControl                               = 0x7f0a071e;

         public static final int samsungPurifierControl                           = 0x7f0a071f;

         public static final int samsungRacControl                                = 0x7f0a0720;

         public static final int samsungRefrigeratorControl                       = 0x7f0a0721;

         public static final int satellite                                        = 0x7f0a0722;

         public static final int saturday                                         = 0x7f0a0723;

         public static final int saveBtn                                          = 0x7f0a0724;

         public static final int saveButton                                       = 0x7f0a0725;

         public static final int saveCancelButtonsLayout                          = 0x7f0a0726;

         public static final int saveLayout                                       = 0x7f0a0727;

         public static final int saveSetPointButton                               = 0x7f0a0728;

         public static final int save_button                                      = 0x7f0a0729;

         public static final int save_non_transition_alpha                        = 0x7f0a072a;

         public static final int save_overlay_view                                = 0x7f0a072b;

         public static final int savingModeStatusLL                               = 0x7f0a072c;

         public static final int scale                                            = 0x7f0a072d;

         public static final int scaleTV                                          = 0x7f0a072e;

         public static final int scan                                             = 0x7f0a072f;

         public static final int scanButton                                       = 0x7f0a0730;

         public static final int scanCodeFragment                                 = 0x7f0a0731;

         public static final int scanMoreBtn                                      = 0x7f0a0732;

         public static final int scanQrCodeTV                                     = 0x7f0a0733;

         public static final int scan_to_setupDevice                              = 0x7f0a0734;

         public static final int sceneActivationGroup                             = 0x7f0a0735;

         public static final int sceneConditionAndOption                          = 0x7f0a0736;

         public static final int sceneConditionGroup                              = 0x7f0a0737;

         public static final int sceneConditionOrOption                           = 0x7f0a0738;

         public static final int sceneControllerFragment                          = 0x7f0a0739;

         public static final int sceneDeviceActions                               = 0x7f0a073a;

         public static final int sceneDeviceActivations                           = 0x7f0a073b;

         public static final int sceneDeviceSelectionFragment                     = 0x7f0a073c;

         public static final int sceneErrorTextView                               = 0x7f0a073d;

         public static final int sceneFailTextView                                = 0x7f0a073e;

         public static final int sceneHouseModeActions                            = 0x7f0a073f;

         public static final int sceneHttpRequestFragment                         = 0x7f0a0740;

         public static final int sceneLuaScriptsFragment                          = 0x7f0a0741;

         public static final int sceneNameLl                                      = 0x7f0a0742;

         public static final int sceneNameText                                    = 0x7f0a0743;

         public static final int sceneOkTextView                                  = 0x7f0a0744;

         public static final int sceneScheduleActivation                          = 0x7f0a0745;

         public static final int sceneSelectUsers                                 = 0x7f0a0746;

         public static final int scene_details_actions                            = 0x7f0a0747;

         public static final int scene_details_finish                             = 0x7f0a0748;

         public static final int scene_details_triggers                           = 0x7f0a0749;

         public static final int scene_name_edit_text                             = 0x7f0a074a;

         public static final int scene_name_icon                                  = 0x7f0a074b;

         public static final int scene_toolbar                                    = 0x7f0a074c;

         public static final int scenesFragment                                   = 0x7f0a074d;

         public static final int scenesId                                         = 0x7f0a074e;

         public static final int scenesListEmptyView                              = 0x7f0a074f;

         public static final int scenesRV                                         = 0x7f0a0750;

         public static final int scenesRecyclerView                               = 0x7f0a0751;

         public static final int scheduleChooseLayout                             = 0x7f0a0752;

         public static final int scheduleText                                     = 0x7f0a0753;

         public static final int screen                                           = 0x7f0a0754;

         public static final int screenCaptureCheckBox                            = 0x7f0a0755;

         public static final int scriptNameEt                                     = 0x7f0a0756;

         public static final int scriptNameTv                                     = 0x7f0a0757;

         public static final int scroll                                           = 0x7f0a0758;

         public static final int scrollContainerSV                                = 0x7f0a0759;

         public static final int scrollIndicatorDown                              = 0x7f0a075a;

         public static final int scrollIndicatorUp                                = 0x7f0a075b;

         public static final int scrollView                                       = 0x7f0a075c;

         public static final int scrollView1                                      = 0x7f0a075d;

         public static final int scrollable                                       = 0x7f0a075e;

         public static final int searchBarET                                      = 0x7f0a075f;

         public static final int searchContainer                                  = 0x7f0a0760;

         public static final int searchControllersLayout                          = 0x7f0a0761;

         public static final int searchEditText                                   = 0x7f0a0762;

         public static final int searchFragment                                   = 0x7f0a0763;

         public static final int searchHeader                                     = 0x7f0a0764;

         public static final int searchLocationFrame                              = 0x7f0a0765;

         public static final int search_badge                                     = 0x7f0a0766;

         public static final int search_bar                                       = 0x7f0a0767;

         public static final int search_button                                    = 0x7f0a0768;

         public static final int search_close_btn                                 = 0x7f0a0769;

         public static final int search_device                                    = 0x7f0a076a;

         public static final int search_edit_frame                                = 0x7f0a076b;

         public static final int search_go_btn                                    = 0x7f0a076c;

         public static final int search_layout                                    = 0x7f0a076d;

         public static final int search_mag_icon                                  = 0x7f0a076e;

         public static final int search_plate                                     = 0x7f0a076f;

         public static final int search_src_text                                  = 0x7f0a0770;

         public static final int search_voice_btn                                 = 0x7f0a0771;

         public static final int searchingLayoutBottomMessage                     = 0x7f0a0772;

         public static final int searchingLayoutTopMessage                        = 0x7f0a0773;

         public static final int searchingMainLayout                              = 0x7f0a0774;

         public static final int secondColumnTextView                             = 0x7f0a0775;

         public static final int secondLineView                                   = 0x7f0a0776;

         public static final int secondStatusTextView                             = 0x7f0a0777;

         public static final int secondTV                                         = 0x7f0a0778;

         public static final int second_row_layout                                = 0x7f0a0779;

         public static final int secondaryDateTv                                  = 0x7f0a077a;

         public static final int secondaryTemperatureTv                           = 0x7f0a077b;

         public static final int secondaryTimeTv                                  = 0x7f0a077c;

         public static final int secondary_address_tv                             = 0x7f0a077d;

         public static final int seconds                                          = 0x7f0a077e;

         public static final int secondsTV                                        = 0x7f0a077f;

         public static final int sectionTypesRV                                   = 0x7f0a0780;

         public static final int sectionsView                                     = 0x7f0a0781;

         public static final int sections_root                                    = 0x7f0a0782;

         public static final int secureControllerCheckBox                         = 0x7f0a0783;

         public static final int secureControllerDescription                      = 0x7f0a0784;

         public static final int secureControllerTitle                            = 0x7f0a0785;

         public static final int securityDescriptionTV                            = 0x7f0a0786;

         public static final int securityFragment                                 = 0x7f0a0787;

         public static final int securitySubtitleTV                               = 0x7f0a0788;

         public static final int securitySwitch                                   = 0x7f0a0789;

         public static final int securityTV                                       = 0x7f0a078a;

         public static final int securityTitleTV                                  = 0x7f0a078b;

         public static final int seekArc                                          = 0x7f0a078c;

         public static final int seekBar                                          = 0x7f0a078d;

         public static final int seekBarTV                                        = 0x7f0a078e;

         public static final int seekTextView                                     = 0x7f0a078f;

         public static final int seekerArc                                        = 0x7f0a0790;

         public static final int selectAllCheckBox                                = 0x7f0a0791;

         public static final int selectAllTv                                      = 0x7f0a0792;

         public static final int selectBroadlinkCode                              = 0x7f0a0793;

         public static final int selectCB                                         = 0x7f0a0794;

         public static final int selectConnectionDescription                      = 0x7f0a0795;

         public static final int selectConnectionTV                               = 0x7f0a0796;

         public static final int selectControl                                    = 0x7f0a0797;

         public static final int selectDashboardFragment                          = 0x7f0a0798;

         public static final int selectDelayFragment                              = 0x7f0a0799;

         public static final int selectDeviceImageView                            = 0x7f0a079a;

         public static final int selectDeviceLayout                               = 0x7f0a079b;

         public static final int selectFilterCB                                   = 0x7f0a079c;

         public static final int selectGeofenceFragment                           = 0x7f0a079d;

         public static final int selectGeofenceLayout                             = 0x7f0a079e;

         public static final int selectHouseModeFragment                          = 0x7f0a079f;

         public static final int selectImageView                                  = 0x7f0a07a0;

         public static final int selectItemsIB                                    = 0x7f0a07a1;

         public static final int selectSongDescriptionTv                          = 0x7f0a07a2;

         public static final int selectSongTitleTv                                = 0x7f0a07a3;

         public static final int selectTV                                         = 0x7f0a07a4;

         public static final int selectText                                       = 0x7f0a07a5;

         public static final int selectUsersFragment                              = 0x7f0a07a6;

         public static final int selectUsersTv                                    = 0x7f0a07a7;

         public static final int select_connection_type_frag                      = 0x7f0a07a8;

         public static final int select_dialog_listview                           = 0x7f0a07a9;

         public static final int select_shipping_method_widget                    = 0x7f0a07aa;

         public static final int selected                                         = 0x7f0a07ab;

         public static final int selectedCB                                       = 0x7f0a07ac;

         public static final int selectedIV                                       = 0x7f0a07ad;

         public static final int selectedIndicatorView                            = 0x7f0a07ae;

         public static final int selectedMethodId                                 = 0x7f0a07af;

         public static final int selectedScene                                    = 0x7f0a07b0;

         public static final int selectedTabContentLayout                         = 0x7f0a07b1;

         public static final int selectedWifiContainer                            = 0x7f0a07b2;

         public static final int selected_background                              = 0x7f0a07b3;

         public static final int selected_cb                                      = 0x7f0a07b4;

         public static final int selection_RV                                     = 0x7f0a07b5;

         public static final int sendAgainButton                                  = 0x7f0a07b6;

         public static final int sendAgainProgress                                = 0x7f0a07b7;

         public static final int sendButton                                       = 0x7f0a07b8;

         public static final int sendCommandButton                                = 0x7f0a07b9;

         public static final int sendEmailButton                                  = 0x7f0a07ba;

         public static final int sendFileButton                                   = 0x7f0a07bb;

         public static final int sensitivitySeekBar                               = 0x7f0a07bc;

         public static final int separatingLine                                   = 0x7f0a07bd;

         public static final int separatingLine1                                  = 0x7f0a07be;

         public static final int separatingLine10                                 = 0x7f0a07bf;

         public static final int separatingLine11                                 = 0x7f0a07c0;

         public static final int separatingLine2                                  = 0x7f0a07c1;

         public static final int separatingLine3                                  = 0x7f0a07c2;

         public static final int separatingLine4                                  = 0x7f0a07c3;

         public static final int separatingLine5                                  = 0x7f0a07c4;

         public static final int separatingLine6                                  = 0x7f0a07c5;

         public static final int separatingLine7                                  = 0x7f0a07c6;

         public static final int separatingLine8                                  = 0x7f0a07c7;

         public static final int separatingLine9                                  = 0x7f0a07c8;

         public static final int separatingLineView                               = 0x7f0a07c9;

         public static final int separator                                        = 0x7f0a07ca;

         public static final int separatorEndGuideline                            = 0x7f0a07cb;

         public static final int separatorEulaBottomSheet                         = 0x7f0a07cc;

         public static final int separatorV                                       = 0x7f0a07cd;

         public static final int separatorView                                    = 0x7f0a07ce;

         public static final int separator_title_restrictions                     = 0x7f0a07cf;

         public static final int separator_view                                   = 0x7f0a07d0;

         public static final int serialNumberTextView                             = 0x7f0a07d1;

         public static final int service_details_description                      = 0x7f0a07d2;

         public static final int service_details_subtitle                         = 0x7f0a07d3;

         public static final int service_details_title                            = 0x7f0a07d4;

         public static final int servicesFragment                                 = 0x7f0a07d5;

         public static final int setButton                                        = 0x7f0a07d6;

         public static final int setDimmerCB                                      = 0x7f0a07d7;

         public static final int setDimmerTV                                      = 0x7f0a07d8;

         public static final int setPointBackground                               = 0x7f0a07d9;

         public static final int setPointTextView                                 = 0x7f0a07da;

         public static final int settingsBtn                                      = 0x7f0a07db;

         public static final int settingsButton                                   = 0x7f0a07dc;

         public static final int settingsConstraintLayout                         = 0x7f0a07dd;

         public static final int settingsFL                                       = 0x7f0a07de;

         public static final int settingsIV                                       = 0x7f0a07df;

         public static final int settingsLayout                                   = 0x7f0a07e0;

         public static final int settingsRV                                       = 0x7f0a07e1;

         public static final int settingsTV                                       = 0x7f0a07e2;

         public static final int settingsTextView                                 = 0x7f0a07e3;

         public static final int setupCompleteText                                = 0x7f0a07e4;

         public static final int setupDevice                                      = 0x7f0a07e5;

         public static final int setupErrorTextView                               = 0x7f0a07e6;

         public static final int setupFragment                                    = 0x7f0a07e7;

         public static final int setupTextView                                    = 0x7f0a07e8;

         public static final int setupUnitButton                                  = 0x7f0a07e9;

         public static final int seventhTV                                        = 0x7f0a07ea;

         public static final int shape_id                                         = 0x7f0a07eb;

         public static final int shareBtn                                         = 0x7f0a07ec;

         public static final int shareTV                                          = 0x7f0a07ed;

         public static final int shipping_flow_viewpager                          = 0x7f0a07ee;

         public static final int shipping_info_widget                             = 0x7f0a07ef;

         public static final int shortcut                                         = 0x7f0a07f0;

         public static final int shortcuts_linear_layout                          = 0x7f0a07f1;

         public static final int showCustom                                       = 0x7f0a07f2;

         public static final int showHome                                         = 0x7f0a07f3;

         public static final int showPasswordTextView                             = 0x7f0a07f4;

         public static final int showSectionImageView                             = 0x7f0a07f5;

         public static final int showTitle                                        = 0x7f0a07f6;

         public static final int sim_pin_TV                                       = 0x7f0a07f7;

         public static final int sirenBtn                                         = 0x7f0a07f8;

         public static final int sixthTV                                          = 0x7f0a07f9;

         public static final int skipCollapsed                                    = 0x7f0a07fa;

         public static final int skipSecurityTV                                   = 0x7f0a07fb;

         public static final int slide                                            = 0x7f0a07fc;

         public static final int slideNumericView                                 = 0x7f0a07fd;

         public static final int slider                                           = 0x7f0a07fe;

         public static final int sliderControl                                    = 0x7f0a07ff;

         public static final int smallLabel                                       = 0x7f0a0800;

         public static final int smallTextView                                    = 0x7f0a0801;

         public static final int smartHomeLL                                      = 0x7f0a0802;

         public static final int smartStartListFragment                           = 0x7f0a0803;

         public static final int smsSwitch                                        = 0x7f0a0804;

         public static final int snEditText                                       = 0x7f0a0805;

         public static final int snInput                                          = 0x7f0a0806;

         public static final int snText                                           = 0x7f0a0807;

         public static final int snackbar_action                                  = 0x7f0a0808;

         public static final int snackbar_text                                    = 0x7f0a0809;

         public static final int snap                                             = 0x7f0a080a;

         public static final int snapMargins                                      = 0x7f0a080b;

         public static final int snapshot                                         = 0x7f0a080c;

         public static final int snapshotBtn                                      = 0x7f0a080d;

         public static final int snapshotIV                                       = 0x7f0a080e;

         public static final int soundBtn                                         = 0x7f0a080f;

         public static final int soundTV                                          = 0x7f0a0810;

         public static final int space                                            = 0x7f0a0811;

         public static final int spacer                                           = 0x7f0a0812;

         public static final int special_effects_controller_view_tag              = 0x7f0a0813;

         public static final int speechButton                                     = 0x7f0a0814;

         public static final int speechEditText                                   = 0x7f0a0815;

         public static final int spherical_gl_surface_view                        = 0x7f0a0816;

         public static final int spinner                                          = 0x7f0a0817;

         public static final int splashFragment                                   = 0x7f0a0818;

         public static final int split_action_bar                                 = 0x7f0a0819;

         public static final int spread                                           = 0x7f0a081a;

         public static final int spread_inside                                    = 0x7f0a081b;

         public static final int src_atop                                         = 0x7f0a081c;

         public static final int src_in                                           = 0x7f0a081d;

         public static final int src_over                                         = 0x7f0a081e;

         public static final int standard                                         = 0x7f0a081f;

         public static final int starLayout                                       = 0x7f0a0820;

         public static final int start                                            = 0x7f0a0821;

         public static final int startBtn                                         = 0x7f0a0822;

         public static final int startButton                                      = 0x7f0a0823;

         public static final int startGuideH                                      = 0x7f0a0824;

         public static final int startGuideV                                      = 0x7f0a0825;

         public static final int startProgressTV                                  = 0x7f0a0826;

         public static final int startTV                                          = 0x7f0a0827;

         public static final int stateLayout                                      = 0x7f0a0828;

         public static final int stateProgressLayout                              = 0x7f0a0829;

         public static final int stateTextView                                    = 0x7f0a082a;

         public static final int stateView                                        = 0x7f0a082b;

         public static final int statusController                                 = 0x7f0a082c;

         public static final int statusLabelController                            = 0x7f0a082d;

         public static final int statusLayout                                     = 0x7f0a082e;

         public static final int statusTV                                         = 0x7f0a082f;

         public static final int statusTextView                                   = 0x7f0a0830;

         public static final int status_bar_latest_event_content                  = 0x7f0a0831;

         public static final int status_card_view                                 = 0x7f0a0832;

         public static final int status_layout                                    = 0x7f0a0833;

         public static final int status_led_switch                                = 0x7f0a0834;

         public static final int stayButton                                       = 0x7f0a0835;

         public static final int stayInstantButton                                = 0x7f0a0836;

         public static final int stepOneSelectDeviceFragment                      = 0x7f0a0837;

         public static final int stepTwoSelectDeviceFragment                      = 0x7f0a0838;

         public static final int sticky_alert_view                                = 0x7f0a0839;

         public static final int stopBtn                                          = 0x7f0a083a;

         public static final int stopButton                                       = 0x7f0a083b;

         public static final int stopProgressTV                                   = 0x7f0a083c;

         public static final int stop_layout                                      = 0x7f0a083d;

         public static final int streamingImageView                               = 0x7f0a083e;

         public static final int streamingSurfaceView                             = 0x7f0a083f;

         public static final int stretch                                          = 0x7f0a0840;

         public static final int strobeBtn                                        = 0x7f0a0841;

         public static final int subTitle                                         = 0x7f0a0842;

         public static final int submenuarrow                                     = 0x7f0a0843;

         public static final int submitBtn                                        = 0x7f0a0844;

         public static final int submit_area                                      = 0x7f0a0845;

         public static final int subscribed_plan_amount                           = 0x7f0a0846;

         public static final int subscribed_plan_end_date                         = 0x7f0a0847;

         public static final int subscribed_plan_image                            = 0x7f0a0848;

         public static final int subscribed_plan_start_date                       = 0x7f0a0849;

         public static final int subscribed_plan_subtitle                         = 0x7f0a084a;

         public static final int subscribed_plan_title                            = 0x7f0a084b;

         public static final int subscriptionButton                               = 0x7f0a084c;

         public static final int subtitleTV                                       = 0x7f0a084d;

         public static final int subtitles_surface_stub                           = 0x7f0a084e;

         public static final int successTextView                                  = 0x7f0a084f;

         public static final int success_iv                                       = 0x7f0a0850;

         public static final int suffixTV                                         = 0x7f0a0851;

         public static final int suffixTextView                                   = 0x7f0a0852;

         public static final int sufixTextView                                    = 0x7f0a0853;

         public static final int sunday                                           = 0x7f0a0854;

         public static final int supportLinkTextView                              = 0x7f0a0855;

         public static final int supportTV                                        = 0x7f0a0856;

         public static final int supported_chimes                                 = 0x7f0a0857;

         public static final int surfaceViewRenderer                              = 0x7f0a0858;

         public static final int surface_stub                                     = 0x7f0a0859;

         public static final int surface_subtitles                                = 0x7f0a085a;

         public static final int surface_video                                    = 0x7f0a085b;

         public static final int surface_view                                     = 0x7f0a085c;

         public static final int swfBlindsAdvanceSettingsFragment                 = 0x7f0a085d;

         public static final int swfBlindsFragment                                = 0x7f0a085e;

         public static final int swipeRefreshLayout                               = 0x7f0a085f;

         public static final int swipeToRevealL                                   = 0x7f0a0860;

         public static final int switchActionTV                                   = 0x7f0a0861;

         public static final int switchBackground                                 = 0x7f0a0862;

         public static final int switchBtn                                        = 0x7f0a0863;

         public static final int switchButton                                     = 0x7f0a0864;

         public static final int switchCL                                         = 0x7f0a0865;

         public static final int switchCmsControlView                             = 0x7f0a0866;

         public static final int switchControl                                    = 0x7f0a0867;

         public static final int switchRB                                         = 0x7f0a0868;

         public static final int switchTV                                         = 0x7f0a0869;

         public static final int switchTextView                                   = 0x7f0a086a;

         public static final int switch_LL                                        = 0x7f0a086b;

         public static final int syncTV                                           = 0x7f0a086c;

         public static final int synchronizedTV                                   = 0x7f0a086d;

         public static final int tVItemPickActionName                             = 0x7f0a086e;

         public static final int tVItemPickActionTitle                            = 0x7f0a086f;

         public static final int tVPickActionButtonNegative                       = 0x7f0a0870;

         public static final int tVPickActionButtonPositive                       = 0x7f0a0871;

         public static final int tVPickActionTitle                                = 0x7f0a0872;

         public static final int tVTrialContent                                   = 0x7f0a0873;

         public static final int tVTrialHeader                                    = 0x7f0a0874;

         public static final int tVTrialMore                                      = 0x7f0a0875;

         public static final int tVTrialUrl                                       = 0x7f0a0876;

         public static final int tabInfoText                                      = 0x7f0a0877;

         public static final int tabLayout                                        = 0x7f0a0878;

         public static final int tabMode                                          = 0x7f0a0879;

         public static final int tabsLayout                                       = 0x7f0a087a;

         public static final int tag_accessibility_actions                        = 0x7f0a087b;

         public static final int tag_accessibility_clickable_spans                = 0x7f0a087c;

         public static final int tag_accessibility_heading                        = 0x7f0a087d;

         public static final int tag_accessibility_pane_title                     = 0x7f0a087e;

         public static final int tag_on_apply_window_listener                     = 0x7f0a087f;

         public static final int tag_on_receive_content_listener                  = 0x7f0a0880;

         public static final int tag_on_receive_content_mime_types                = 0x7f0a0881;

         public static final int tag_screen_reader_focusable                      = 0x7f0a0882;

         public static final int tag_state_description                            = 0x7f0a0883;

         public static final int tag_transition_group                             = 0x7f0a0884;

         public static final int tag_unhandled_key_event_manager                  = 0x7f0a0885;

         public static final int tag_unhandled_key_listeners                      = 0x7f0a0886;

         public static final int tag_window_insets_animation_callback             = 0x7f0a0887;

         public static final int targetTempText                                   = 0x7f0a0888;

         public static final int techSupportFragment                              = 0x7f0a0889;

         public static final int temperatureGV                                    = 0x7f0a088a;

         public static final int temperatureSwitch                                = 0x7f0a088b;

         public static final int terrain                                          = 0x7f0a088c;

         public static final int testButton                                       = 0x7f0a088d;

         public static final int testConnectionButton                             = 0x7f0a088e;

         public static final int testTV                                           = 0x7f0a088f;

         public static final int test_checkbox_android_button_tint                = 0x7f0a0890;

         public static final int test_checkbox_app_button_tint                    = 0x7f0a0891;

         public static final int test_radiobutton_android_button_tint            = 0x7f0a0892;

         public static final int test_radiobutton_app_button_tint                = 0x7f0a0893;

         public static final int text                                             = 0x7f0a0894;

         public static final int text2                                            = 0x7f0a0895;

         public static final int textEnd                                          = 0x7f0a0896;

         public static final int textGuideline                                    = 0x7f0a0897;

         public static final int textInputIp                                      = 0x7f0a0898;

         public static final int textInputMac                                     = 0x7f0a0899;

         public static final int textItem                                         = 0x7f0a089a;

         public static final int textSpacerNoButtons                              = 0x7f0a089b;

         public static final int textSpacerNoTitle                                = 0x7f0a089c;

         public static final int textStart                                        = 0x7f0a089d;

         public static final int textView                                         = 0x7f0a089e;

         public static final int textView2                                        = 0x7f0a089f;

         public static final int textView3                                        = 0x7f0a08a0;

         public static final int textView4                                        = 0x7f0a08a1;

         public static final int textView7                                        = 0x7f0a08a2;

         public static final int textWatcher                                      = 0x7f0a08a3;

         public static final int text_input_end_icon                              = 0x7f0a08a4;

         public static final int text_input_start_icon                            = 0x7f0a08a5;

         public static final int textinput_counter                                = 0x7f0a08a6;

         public static final int textinput_error                                  = 0x7f0a08a7;

         public static final int textinput_helper_text                            = 0x7f0a08a8;

         public static final int textinput_placeholder                            = 0x7f0a08a9;

         public static final int textinput_prefix_text                            = 0x7f0a08aa;

         public static final int textinput_suffix_text                            = 0x7f0a08ab;

         public static final int textsHolder                                      = 0x7f0a08ac;

         public static final int texture_stub                                     = 0x7f0a08ad;

         public static final int texture_video                                    = 0x7f0a08ae;

         public static final int texture_view                                     = 0x7f0a08af;

         public static final int thermostatControl                                = 0x7f0a08b0;

         public static final int thermostatIV                                     = 0x7f0a08b1;

         public static final int thermostatIcon                                   = 0x7f0a08b2;

         public static final int thermostatTV                                     = 0x7f0a08b3;

         public static final int thermostatTextView                               = 0x7f0a08b4;

         public static final int thermostat_iv                                    = 0x7f0a08b5;

         public static final int thermostat_tv                                    = 0x7f0a08b6;

         public static final int thirdColumnTextView                              = 0x7f0a08b7;

         public static final int thirdLineView                                    = 0x7f0a08b8;

         public static final int thirdStatusTextView                              = 0x7f0a08b9;

         public static final int thirdTV                                          = 0x7f0a08ba;

         public static final int thumbnailIV                                      = 0x7f0a08bb;

         public static final int thumbnailImageView                               = 0x7f0a08bc;

         public static final int thursday                                         = 0x7f0a08bd;

         public static final int time                                             = 0x7f0a08be;

         public static final int timeBtn                                          = 0x7f0a08bf;

         public static final int timeButton                                       = 0x7f0a08c0;

         public static final int timeDescriptionTV                                = 0x7f0a08c1;

         public static final int timeIV                                           = 0x7f0a08c2;

         public static final int timeInitIntervalButton                           = 0x7f0a08c3;

         public static final int timeIntervalCheck                                = 0x7f0a08c4;

         public static final int timeIntervalContentView                          = 0x7f0a08c5;

         public static final int timeIntervalView                                 = 0x7f0a08c6;

         public static final int timePicker                                       = 0x7f0a08c7;

         public static final int timeSwitch                                       = 0x7f0a08c8;

         public static final int timeTV                                           = 0x7f0a08c9;

         public static final int timeTextView                                     = 0x7f0a08ca;

         public static final int time_barrier                                     = 0x7f0a08cb;

         public static final int timelineCL                                       = 0x7f0a08cc;

         public static final int timelineRV                                       = 0x7f0a08cd;

         public static final int timelineTimeTV                                   = 0x7f0a08ce;

         public static final int timerCl                                          = 0x7f0a08cf;

         public static final int timezonesRecyclerView                            = 0x7f0a08d0;

         public static final int title                                            = 0x7f0a08d1;

         public static final int titleCL                                          = 0x7f0a08d2;

         public static final int titleContainer                                   = 0x7f0a08d3;

         public static final int titleDescriptionTextView                         = 0x7f0a08d4;

         public static final int titleDividerNoCustom                             = 0x7f0a08d5;

         public static final int titleEndGuideline                                = 0x7f0a08d6;

         public static final int titleGroupTextView                               = 0x7f0a08d7;

         public static final int titleI                                           = 0x7f0a08d8;

         public static final int titleLayout                                      = 0x7f0a08d9;

         public static final int titleStartGuideline                              = 0x7f0a08da;

         public static final int titleTV                                          = 0x7f0a08db;

         public static final int titleText                                        = 0x7f0a08dc;

         public static final int titleTextView                                    = 0x7f0a08dd;

         public static final int titleTv                                          = 0x7f0a08de;

         public static final int titleUnderline                                   = 0x7f0a08df;

         public static final int title_bar                                        = 0x7f0a08e0;

         public static final int title_template                                   = 0x7f0a08e1;

         public static final int title_tv                                         = 0x7f0a08e2;

         public static final int titledDialogEditText                             = 0x7f0a08e3;

         public static final int tl_add_source_card_number_ml                     = 0x7f0a08e4;

         public static final int tl_add_source_cvc_ml                             = 0x7f0a08e5;

         public static final int tl_add_source_expiry_ml                          = 0x7f0a08e6;

         public static final int tl_add_source_postal_ml                          = 0x7f0a08e7;

         public static final int tl_address_line1_aaw                             = 0x7f0a08e8;

         public static final int tl_address_line2_aaw                             = 0x7f0a08e9;

         public static final int tl_city_aaw                                      = 0x7f0a08ea;

         public static final int tl_country_cat                                   = 0x7f0a08eb;

         public static final int tl_name_aaw                                      = 0x7f0a08ec;

         public static final int tl_phone_number_aaw                              = 0x7f0a08ed;

         public static final int tl_postal_code_aaw                               = 0x7f0a08ee;

         public static final int tl_state_aaw                                     = 0x7f0a08ef;

         public static final int to_connectionSecurity                            = 0x7f0a08f0;

         public static final int to_manualCode                                    = 0x7f0a08f1;

         public static final int toggleButton                                     = 0x7f0a08f2;

         public static final int toolTipContentTextView                           = 0x7f0a08f3;

         public static final int toolTipTitleTextView                             = 0x7f0a08f4;

         public static final int toolbar                                          = 0x7f0a08f5;

         public static final int toolbarFL                                        = 0x7f0a08f6;

         public static final int toolbarRL                                        = 0x7f0a08f7;

         public static final int toolbarSeparatorView                             = 0x7f0a08f8;

         public static final int toolbarTb                                        = 0x7f0a08f9;

         public static final int toolbar_as                                       = 0x7f0a08fa;

         public static final int toolbar_title                                    = 0x7f0a08fb;

         public static final int top                                              = 0x7f0a08fc;

         public static final int topBackgroundGuideline                           = 0x7f0a08fd;

         public static final int topBackgroundIV                                  = 0x7f0a08fe;

         public static final int topBottomButtonsLayout                           = 0x7f0a08ff;

         public static final int topCategoryLayout                                = 0x7f0a0900;

         public static final int topContainer                                     = 0x7f0a0901;

         public static final int topIV                                            = 0x7f0a0902;

         public static final int topLL                                            = 0x7f0a0903;

         public static final int topLayout                                        = 0x7f0a0904;

         public static final int topLayouts                                       = 0x7f0a0905;

         public static final int topPanel                                         = 0x7f0a0906;

         public static final int topSetPointControl                               = 0x7f0a0907;

         public static final int top_layout                                       = 0x7f0a0908;

         public static final int top_part_shadow                                  = 0x7f0a0909;

         public static final int top_volume_control                               = 0x7f0a090a;

         public static final int touch_outside                                    = 0x7f0a090b;

         public static final int transition_current_scene                         = 0x7f0a090c;

         public static final int transition_layout_save                           = 0x7f0a090d;

         public static final int transition_position                              = 0x7f0a090e;

         public static final int transition_scene_layoutid_cache                  = 0x7f0a090f;

         public static final int transition_transform                             = 0x7f0a0910;

         public static final int triggerDetailsTextView                           = 0x7f0a0911;

         public static final int triggerTitleTextView                             = 0x7f0a0912;

         public static final int triggerTypeTextView                              = 0x7f0a0913;

         public static final int tuesday                                          = 0x7f0a0914;

         public static final int turnAllButton                                    = 0x7f0a0915;

         public static final int turnOnOffCB                                      = 0x7f0a0916;

         public static final int turnOnOffTV                                      = 0x7f0a0917;

         public static final int tutorialVideoView                                = 0x7f0a0918;

         public static final int tvMacAddress                                     = 0x7f0a0919;

         public static final int tvMsg                                            = 0x7f0a091a;

         public static final int tvNoScenesForDevice                              = 0x7f0a091b;

         public static final int tvSN                                             = 0x7f0a091c;

         public static final int tvTitle                                          = 0x7f0a091d;

         public static final int tv_add_source_error                              = 0x7f0a091e;

         public static final int tv_amount_smv                                    = 0x7f0a091f;

         public static final int tv_description                                   = 0x7f0a0920;

         public static final int tv_detail_smv                                    = 0x7f0a0921;

         public static final int tv_dialog_body                                   = 0x7f0a0922;

         public static final int tv_dialog_extra                                  = 0x7f0a0923;

         public static final int tv_dialog_header                                 = 0x7f0a0924;

         public static final int tv_dialog_message                                = 0x7f0a0925;

         public static final int tv_dialog_title                                  = 0x7f0a0926;

         public static final int tv_label_smv                                     = 0x7f0a0927;

         public static final int tv_memory_card                                   = 0x7f0a0928;

         public static final int tv_message                                       = 0x7f0a0929;

         public static final int tv_need_help                                     = 0x7f0a092a;

         public static final int tv_status_card                                   = 0x7f0a092b;

         public static final int tv_storage_settings                              = 0x7f0a092c;

         public static final int tv_sub_title                                     = 0x7f0a092d;

         public static final int tv_title                                         = 0x7f0a092e;

         public static final int tv_wireless_name                                 = 0x7f0a092f;

         public static final int tx_id                                            = 0x7f0a0930;

         public static final int txt_card_type                                    = 0x7f0a0931;

         public static final int txt_current_label                                = 0x7f0a0932;

         public static final int txt_current_value                                = 0x7f0a0933;

         public static final int txt_progress_label                               = 0x7f0a0934;

         public static final int txt_progress_value                               = 0x7f0a0935;

         public static final int txt_total_label                                  = 0x7f0a0936;

         public static final int txt_total_value                                  = 0x7f0a0937;

         public static final int typeAlertSpinner                                 = 0x7f0a0938;

         public static final int typeAlertSpinnerContainer                        = 0x7f0a0939;

         public static final int typeDateSpinner                                  = 0x7f0a093a;

         public static final int typeTextView                                     = 0x7f0a093b;

         public static final int unavailableTestModeTextView                      = 0x7f0a093c;

         public static final int unchecked                                        = 0x7f0a093d;

         public static final int unencryptedRB                                    = 0x7f0a093e;

         public static final int unencryptedRadioBtn                              = 0x7f0a093f;

         public static final int unencryptedSubtitleTV                            = 0x7f0a0940;

         public static final int unencryptedTitleTV                               = 0x7f0a0941;

         public static final int uniform                                          = 0x7f0a0942;

         public static final int unitSettingsFragment                             = 0x7f0a0943;

         public static final int unitTextView                                     = 0x7f0a0944;

         public static final int unknownIV                                        = 0x7f0a0945;

         public static final int unlabeled                                        = 0x7f0a0946;

         public static final int unselectedIndicatorView                          = 0x7f0a0947;

         public static final int up                                               = 0x7f0a0948;

         public static final int upButton                                         = 0x7f0a0949;

         public static final int upIB                                             = 0x7f0a094a;

         public static final int upImageButton                                    = 0x7f0a094b;

         public static final int updateBtn                                        = 0x7f0a094c;

         public static final int updateFirmwareIv                                 = 0x7f0a094d;

         public static final int updateFirmwareLayout                             = 0x7f0a094e;

         public static final int upgradeBtn                                       = 0x7f0a094f;

         public static final int upnpCheckBox                                     = 0x7f0a0950;

         public static final int upnpTitle                                        = 0x7f0a0951;

         public static final int upper_limit_icon_iv                              = 0x7f0a0952;

         public static final int upper_limit_layout                               = 0x7f0a0953;

         public static final int urlET                                            = 0x7f0a0954;

         public static final int urlEt                                            = 0x7f0a0955;

         public static final int urlTV                                            = 0x7f0a0956;

         public static final int urlTv                                            = 0x7f0a0957;

         public static final int useLogo                                          = 0x7f0a0958;

         public static final int userLl                                           = 0x7f0a0959;

         public static final int userNameText                                     = 0x7f0a095a;

         public static final int userNameTv                                       = 0x7f0a095b;

         public static final int userTextView                                     = 0x7f0a095c;

         public static final int userType                                         = 0x7f0a095d;

         public static final int userTypeTv                                       = 0x7f0a095e;

         public static final int usernameET                                       = 0x7f0a095f;

         public static final int usernameEditText                                 = 0x7f0a0960;

         public static final int usernameEt                                       = 0x7f0a0961;

         public static final int usernameInput                                    = 0x7f0a0962;

         public static final int usernameTV                                       = 0x7f0a0963;

         public static final int usernameTv                                       = 0x7f0a0964;

         public static final int usersGroupLl                                     = 0x7f0a0965;

         public static final int usersListFragment                                = 0x7f0a0966;

         public static final int usersLl                                          = 0x7f0a0967;

         public static final int usersRv                                          = 0x7f0a0968;

         public static final int usersTv                                          = 0x7f0a0969;

         public static final int vacationButton                                   = 0x7f0a096a;

         public static final int vacationIv                                       = 0x7f0a096b;

         public static final int vacationLayout                                   = 0x7f0a096c;

         public static final int vacationModeTextView                             = 0x7f0a096d;

         public static final int vacationModeUpperView                            = 0x7f0a096e;

         public static final int vacationTv                                       = 0x7f0a096f;

         public static final int validateButton                                   = 0x7f0a0970;

         public static final int validateEmailFragment                            = 0x7f0a0971;

         public static final int validateLaterButton                              = 0x7f0a0972;

         public static final int validateLaterProgress                            = 0x7f0a0973;

         public static final int validateProgress                                 = 0x7f0a0974;

         public static final int validationInput                                  = 0x7f0a0975;

         public static final int valueET                                          = 0x7f0a0976;

         public static final int valueEditText                                    = 0x7f0a0977;

         public static final int valuePinCode                                     = 0x7f0a0978;

         public static final int valueTV                                          = 0x7f0a0979;

         public static final int valueText                                        = 0x7f0a097a;

         public static final int valueTextView                                    = 0x7f0a097b;

         public static final int value_number_tv                                  = 0x7f0a097c;

         public static final int value_tv                                         = 0x7f0a097d;

         public static final int versionTv                                        = 0x7f0a097e;

         public static final int vertical                                         = 0x7f0a097f;

         public static final int verticalItemsRV                                  = 0x7f0a0980;

         public static final int verticalList                                     = 0x7f0a0981;

         public static final int verticalSeekBar                                  = 0x7f0a0982;

         public static final int vertical_guideline                               = 0x7f0a0983;

         public static final int videoBuffer                                      = 0x7f0a0984;

         public static final int videoProgressBar                                 = 0x7f0a0985;

         public static final int videoView                                        = 0x7f0a0986;

         public static final int video_decoder_gl_surface_view                    = 0x7f0a0987;

         public static final int view                                             = 0x7f0a0988;

         public static final int view2                                            = 0x7f0a0989;

         public static final int viewByLayout                                     = 0x7f0a098a;

         public static final int viewPager                                        = 0x7f0a098b;

         public static final int view_offset_helper                               = 0x7f0a098c;

         public static final int view_pager                                       = 0x7f0a098d;

         public static final int view_tree_lifecycle_owner                        = 0x7f0a098e;

         public static final int view_tree_saved_state_registry_owner             = 0x7f0a098f;

         public static final int view_tree_view_model_store_owner                 = 0x7f0a0990;

         public static final int visible                                          = 0x7f0a0991;

         public static final int visible_removing_fragment_view_tag               = 0x7f0a0992;

         public static final int voiChatRV                                        = 0x7f0a0993;

         public static final int voiDeviceLayout                                  = 0x7f0a0994;

         public static final int voiIV1                                           = 0x7f0a0995;

         public static final int voiIV2                                           = 0x7f0a0996;

         public static final int voiImageView                                     = 0x7f0a0997;

         public static final int voiTV                                            = 0x7f0a0998;

         public static final int voiceAssistantFragment                           = 0x7f0a0999;

         public static final int voiceAssistantImageView                          = 0x7f0a099a;

         public static final int voiceAssistantInfoTextView                       = 0x7f0a099b;

         public static final int voiceAssistantName                               = 0x7f0a099c;

         public static final int voiceAssistantWebView                            = 0x7f0a099d;

         public static final int voiceAssistantsListEmptyView                     = 0x7f0a099e;

         public static final int voiceAssistantsRecyclerView                      = 0x7f0a099f;

         public static final int volDownBtn                                       = 0x7f0a09a0;

         public static final int volUpBtn                                         = 0x7f0a09a1;

         public static final int volumeLevelTv                                    = 0x7f0a09a2;

         public static final int volumeLoudIv                                     = 0x7f0a09a3;

         public static final int volumeMuteIv                                     = 0x7f0a09a4;

         public static final int volumeSeekBar                                    = 0x7f0a09a5;

         public static final int volume_control                                   = 0x7f0a09a6;

         public static final int volume_iv                                        = 0x7f0a09a7;

         public static final int volume_seek_bar                                  = 0x7f0a09a8;

         public static final int waitCheckImageView                               = 0x7f0a09a9;

         public static final int waitLayout                                       = 0x7f0a09aa;

         public static final int waitTextView                                     = 0x7f0a09ab;

         public static final int warningIV                                        = 0x7f0a09ac;

         public static final int warningTV                                        = 0x7f0a09ad;

         public static final int warningTextView                                  = 0x7f0a09ae;

         public static final int warningTv                                        = 0x7f0a09af;

         public static final int warning_description                              = 0x7f0a09b0;

         public static final int warning_group                                    = 0x7f0a09b1;

         public static final int warning_icon                                     = 0x7f0a09b2;

         public static final int warning_title                                    = 0x7f0a09b3;

         public static final int waveView                                         = 0x7f0a09b4;

         public static final int weatherDescription                               = 0x7f0a09b5;

         public static final int webView                                          = 0x7f0a09b6;

         public static final int wednesday                                        = 0x7f0a09b7;

         public static final int weekDaysView                                     = 0x7f0a09b8;

         public static final int week_view                                        = 0x7f0a09b9;

         public static final int weeklyIV                                         = 0x7f0a09ba;

         public static final int weeklyImageView                                  = 0x7f0a09bb;

         public static final int weeklyTV                                         = 0x7f0a09bc;

         public static final int weeklyTextView                                   = 0x7f0a09bd;

         public static final int welcomeFragment                                  = 0x7f0a09be;

         public static final int welcomeTextView                                  = 0x7f0a09bf;

         public static final int whenToRunTv                                      = 0x7f0a09c0;

         public static final int when_playing                                     = 0x7f0a09c1;

         public static final int whenweverTextView                                = 0x7f0a09c2;

         public static final int wide                                             = 0x7f0a09c3;

         public static final int widget_viewstub_as                               = 0x7f0a09c4;

         public static final int width_based                                      = 0x7f0a09c5;

         public static final int wifiImage                                        = 0x7f0a09c6;

         public static final int wifiPointDetailsFragment                         = 0x7f0a09c7;

         public static final int wifi_description_tv                              = 0x7f0a09c8;

         public static final int wifi_iv                                          = 0x7f0a09c9;

         public static final int wifi_name_ET                                     = 0x7f0a09ca;

         public static final int wifi_name_TI                                     = 0x7f0a09cb;

         public static final int wifi_password_ET                                 = 0x7f0a09cc;

         public static final int wifi_password_TI                                 = 0x7f0a09cd;

         public static final int wifi_points_of_atom_frag                         = 0x7f0a09ce;

         public static final int windowCovControl                                 = 0x7f0a09cf;

         public static final int windowDimmer                                     = 0x7f0a09d0;

         public static final int windowFrame                                      = 0x7f0a09d1;

         public static final int wired_setup_btn                                  = 0x7f0a09d2;

         public static final int wireless_onboarding_congrats_activity            = 0x7f0a09d3;

         public static final int wireless_setup_btn                               = 0x7f0a09d4;

         public static final int withText                                         = 0x7f0a09d5;

         public static final int withinBounds                                     = 0x7f0a09d6;

         public static final int wrap                                             = 0x7f0a09d7;

         public static final int wrap_content                                     = 0x7f0a09d8;

         public static final int yesButton                                        = 0x7f0a09d9;

         public static final int zero_corner_chip                                 = 0x7f0a09da;

         public static final int zoom                                             = 0x7f0a09db;

         public static final int zwaveNetworkSettingsFragment                     = 0x7f0a09dc;

         public static final int zwaveSettingsControl                             = 0x7f0a09dd;

 
         private id(){}        
     }
}
