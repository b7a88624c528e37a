package com.miui.hybrid.resources2;

/**
 * Holder for Android resource identifiers, grouped by resource kind in nested classes. Each number
 * is a literal that has to equal the identifier the packaged resources give the same name. Nothing
 * in this file computes or checks them.
 */
public final class ResourceIds {

    /**
     * Identifiers for styles. The values that have initializers run one by one from 1880293947 up
     * to 1880294108, skipping only 1880293948. The four blank finals at the top are set lower,
     * from 1880293605 to 1880293615, in the static block below.
     */
    public static final class Style {
        /**
         * Never instantiated; the class only carries constants.
         */
        private Style() {}

        /**
         * This is a blank final, so it is not a constant variable. It cannot be a switch case
         * label or an annotation value. Other classes read it at run time, and the first such read
         * initializes Style, which runs the static block.
         */
        public static final int HapTheme_Transparent;
        public static final int MenuDialogAnimation;
        public static final int MenuDialogAnimationLandScape;
        public static final int MenuDialogStyle;
        /**
         * Fields with a literal initializer are constant variables. The compiler copies the number
         * into every class that uses them, and reading them does not initialize Style. After
         * changing a value here, recompile every user, or it keeps the old number.
         */
        public static final int Widget_Button_Primary = 1880293947;
        public static final int Widget_Compat_NotificationActionContainer = 1880293949;
        public static final int Widget_Compat_NotificationActionText = 1880293950;
        public static final int Widget_CompoundButton = 1880293951;
        public static final int Widget_CompoundButton_CheckBox = 1880293952;
        public static final int Widget_CompoundButton_CheckBox_Dialog = 1880293953;
        public static final int Widget_CompoundButton_CheckBox_Dialog_Dark = 1880293954;
        public static final int Widget_CompoundButton_RadioButton = 1880293955;
        public static final int Widget_CompoundButton_RadioButton_Circle = 1880293956;
        public static final int Widget_Dark = 1880293957;
        public static final int Widget_Dark_ActionBar = 1880293958;
        public static final int Widget_Dark_SlidingButton = 1880293959;
        public static final int Widget_DatePicker = 1880293960;
        public static final int Widget_DateTimePicker = 1880293961;
        public static final int Widget_Design_AppBarLayout = 1880293962;
        public static final int Widget_Design_BottomNavigationView = 1880293963;
        public static final int Widget_Design_BottomSheet_Modal = 1880293964;
        public static final int Widget_Design_CollapsingToolbar = 1880293965;
        public static final int Widget_Design_FloatingActionButton = 1880293966;
        public static final int Widget_Design_NavigationView = 1880293967;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 1880293968;
        public static final int Widget_Design_Snackbar = 1880293969;
        public static final int Widget_Design_TabLayout = 1880293970;
        public static final int Widget_Design_TextInputLayout = 1880293971;
        public static final int Widget_DialogTitle = 1880293972;
        public static final int Widget_DropDownItem = 1880293973;
        public static final int Widget_DropDownItem_Spinner = 1880293974;
        public static final int Widget_DropdownSelector = 1880293975;
        public static final int Widget_DropdownSelector_Spinner = 1880293976;
        public static final int Widget_DropdownSelector_Spinner_Integrated = 1880293977;
        public static final int Widget_EditText = 1880293978;
        public static final int Widget_EditText_Clearable = 1880293979;
        public static final int Widget_EditText_Dialog = 1880293980;
        public static final int Widget_EditText_Search = 1880293981;
        public static final int Widget_FloatingActionButton = 1880293982;
        public static final int Widget_FloatingActionButton_Dark = 1880293983;
        public static final int Widget_GuidePopupView = 1880293984;
        public static final int Widget_GuidePopupView_Dark = 1880293985;
        public static final int Widget_ListMenuItem_Dark = 1880293986;
        public static final int Widget_ListMenuItem_Light = 1880293987;
        public static final int Widget_ListPopupWindow = 1880293988;
        public static final int Widget_ListView = 1880293989;
        public static final int Widget_ListView_Item = 1880293990;
        public static final int Widget_ListView_Item_Immersion = 1880293991;
        public static final int Widget_ListView_Item_SingleLine = 1880293992;
        public static final int Widget_MaterialComponents_BottomAppBar = 1880293993;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 1880293994;
        public static final int Widget_MaterialComponents_BottomNavigationView = 1880293995;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 1880293996;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 1880293997;
        public static final int Widget_MaterialComponents_Button = 1880293998;
        public static final int Widget_MaterialComponents_Button_Icon = 1880293999;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 1880294000;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 1880294001;
        public static final int Widget_MaterialComponents_Button_TextButton = 1880294002;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 1880294003;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 1880294004;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 1880294005;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 1880294006;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 1880294007;
        public static final int Widget_MaterialComponents_CardView = 1880294008;
        /**
         * ChipGroup is declared before the Chip_ entries, but its value (1880294013) is above
         * theirs (1880294009 to 1880294012). Field order is not numeric order, so never derive an
         * identifier from its position in this list.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 1880294013;
        public static final int Widget_MaterialComponents_Chip_Action = 1880294009;
        public static final int Widget_MaterialComponents_Chip_Choice = 1880294010;
        public static final int Widget_MaterialComponents_Chip_Entry = 1880294011;
        public static final int Widget_MaterialComponents_Chip_Filter = 1880294012;
        public static final int Widget_MaterialComponents_FloatingActionButton = 1880294014;
        public static final int Widget_MaterialComponents_NavigationView = 1880294015;
        public static final int Widget_MaterialComponents_Snackbar = 1880294016;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 1880294017;
        public static final int Widget_MaterialComponents_TabLayout = 1880294018;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 1880294019;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 1880294020;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 1880294021;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 1880294022;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 1880294023;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 1880294024;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 1880294025;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 1880294026;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 1880294027;
        public static final int Widget_MaterialComponents_Toolbar = 1880294028;
        public static final int Widget_MessageView = 1880294029;
        public static final int Widget_MessageView_Error = 1880294030;
        public static final int Widget_MessageView_Guide = 1880294031;
        public static final int Widget_MessageView_Warning = 1880294032;
        public static final int Widget_MiCloudStateView = 1880294033;
        public static final int Widget_MiCloudStateView_Dark = 1880294034;
        public static final int Widget_MiCloudStateView_Light = 1880294035;
        public static final int Widget_NumberPicker = 1880294036;
        public static final int Widget_NumberPicker_Dark = 1880294037;
        public static final int Widget_NumberPicker_Large_Dark = 1880294038;
        public static final int Widget_NumberPicker_Large_Light = 1880294039;
        public static final int Widget_NumberPicker_Medium_Dark = 1880294040;
        public static final int Widget_NumberPicker_Medium_Light = 1880294041;
        public static final int Widget_PopupWindow = 1880294042;
        public static final int Widget_ProgressBar = 1880294043;
        public static final int Widget_ProgressBar_Dark = 1880294044;
        public static final int Widget_ProgressBar_Horizontal = 1880294045;
        public static final int Widget_SeekBar = 1880294046;
        public static final int Widget_SlidingButton = 1880294047;
        public static final int Widget_Spinner = 1880294048;
        public static final int Widget_Support_CoordinatorLayout = 1880294049;
        /**
         * The mw_ entries carry on the same count: Widget_Support_CoordinatorLayout is 1880294049
         * and this one is 1880294050.
         */
        public static final int mw_BlackBody = 1880294050;
        public static final int mw_BlackBodyDefault = 1880294051;
        public static final int mw_BlackButtonText = 1880294052;
        public static final int mw_BlackCaption = 1880294053;
        public static final int mw_BlackCaptionDefault = 1880294054;
        public static final int mw_BlackDisabledText1 = 1880294055;
        public static final int mw_BlackDisabledText2 = 1880294056;
        public static final int mw_BlackDisabledText3 = 1880294057;
        public static final int mw_BlackHeadline = 1880294058;
        public static final int mw_BlackHint1 = 1880294059;
        public static final int mw_BlackHint2 = 1880294060;
        public static final int mw_BlackLink = 1880294061;
        public static final int mw_BlackTitle1 = 1880294062;
        public static final int mw_BlackTitle2 = 1880294063;
        public static final int mw_BlueButtonText1 = 1880294064;
        public static final int mw_BlueButtonText2 = 1880294065;
        public static final int mw_BlueLink1 = 1880294066;
        public static final int mw_BlueLink2 = 1880294067;
        public static final int mw_BlueLink3 = 1880294068;
        public static final int mw_ButtonCompat = 1880294069;
        public static final int mw_ButtonCompatBase = 1880294070;
        public static final int mw_ButtonCompatBorderless = 1880294071;
        public static final int mw_ButtonCompatBorderlessOverlay = 1880294072;
        public static final int mw_ButtonCompatOverlay = 1880294073;
        public static final int mw_CenterPlayButtonStyle = 1880294074;
        public static final int mw_DropdownPopupWindow = 1880294075;
        public static final int mw_HorizontalDivider = 1880294076;
        public static final int mw_MiuiAnimationTextSelect = 1880294077;
        public static final int mw_RobotoMediumStyle = 1880294078;
        public static final int mw_SelectActionMenuShare = 1880294079;
        public static final int mw_SelectActionMenuWebSearch = 1880294080;
        public static final int mw_SelectPopupDialog = 1880294081;
        public static final int mw_SuggestionPrefixOrSuffix = 1880294082;
        public static final int mw_TextAppearance = 1880294083;
        public static final int mw_TextAppearance_Compat_Notification = 1880294084;
        public static final int mw_TextAppearance_Compat_Notification_Info = 1880294085;
        public static final int mw_TextAppearance_Compat_Notification_Info_Media = 1880294086;
        public static final int mw_TextAppearance_Compat_Notification_Line2 = 1880294087;
        public static final int mw_TextAppearance_Compat_Notification_Line2_Media = 1880294088;
        public static final int mw_TextAppearance_Compat_Notification_Media = 1880294089;
        public static final int mw_TextAppearance_Compat_Notification_Time = 1880294090;
        public static final int mw_TextAppearance_Compat_Notification_Time_Media = 1880294091;
        public static final int mw_TextAppearance_Compat_Notification_Title = 1880294092;
        public static final int mw_TextAppearance_Compat_Notification_Title_Media = 1880294093;
        public static final int mw_TextSuggestionButton = 1880294094;
        public static final int mw_TextSuggestionButtonText = 1880294095;
        public static final int mw_VerticalDivider = 1880294096;
        public static final int mw_VideoPlayButtonStyle = 1880294097;
        public static final int mw_VideoSeekBarIconStyle = 1880294098;
        public static final int mw_VideoSeekBarStyle = 1880294099;
        public static final int mw_WhiteBody = 1880294100;
        public static final int mw_WhiteBodyIncognito = 1880294101;
        public static final int mw_WhiteButtonText = 1880294102;
        public static final int mw_WhiteHeadline = 1880294103;
        public static final int mw_WhiteLink = 1880294104;
        public static final int mw_WhiteTitle1 = 1880294105;
        public static final int mw_WhiteTitle2 = 1880294106;
        public static final int mw_Widget_Compat_NotificationActionContainer = 1880294107;
        public static final int mw_Widget_Compat_NotificationActionText = 1880294108;

        static {
            // Each blank final gets exactly one assignment, made here when Style is initialized.
            // The compiler rejects a second assignment and any read by simple name before this
            // point. Static initializers run in textual order, so every literal field above is
            // already set when this block runs.
            HapTheme_Transparent = 1880293605;
            MenuDialogAnimation = 1880293613;
            MenuDialogAnimationLandScape = 1880293614;
            MenuDialogStyle = 1880293615;
        }
    }

    /**
     * Identifiers for strings. As in Style, some fields have no initializer, for example
     * HIPS_Perm_Get_User_Info_Desc. Each of those must be assigned exactly once in a static
     * initializer of this class, and none of them is a compile-time constant. Unlike Style, this
     * class declares no private constructor.
     */
    public static final class StringRes {
        public static final int HIPS_Perm_Get_User_Info = 1880227840;
        /**
         * A blank final, unlike its numbered neighbours on either side. Code that branches on it
         * must use comparisons rather than a switch case.
         */
        public static final int HIPS_Perm_Get_User_Info_Desc;
        public static final int HIPS_Perm_Read_Steps = 1880227842;
        public static final int HIPS_Perm_Read_Steps_Desc;
        public static final int a_map = 1880227844;
        public static final int abc_action_bar_home_description = 1880227845;
        public static final int abc_action_bar_up_description = 1880227846;
        public static final int abc_action_menu_overflow_description = 1880227847;
        public static final int abc_action_mode_done = 1880227848;
        public static final int abc_activity_chooser_view_see_all = 1880227849;
        public static final int abc_activitychooserview_choose_application = 1880227850;
        public static final int abc_capital_off = 1880227851;
        public static final int abc_capital_on = 1880227852;
        public static final int abc_menu_alt_shortcut_label = 1880227853;
        public static final int abc_menu_ctrl_shortcut_label = 1880227854;
        public static final int abc_menu_delete_shortcut_label = 1880227855;
        public static final int abc_menu_enter_shortcut_label = 1880227856;
        public static final int abc_menu_function_shortcut_label = 1880227857;
        public static final int abc_menu_meta_shortcut_label = 1880227858;
        public static final int abc_menu_shift_shortcut_label = 1880227859;
        public static final int abc_menu_space_shortcut_label = 1880227860;
        public static final int abc_menu_sym_shortcut_label = 1880227861;
        public static final int abc_prepend_shortcut_label = 1880227862;
        public static final int abc_search_hint = 1880227863;
        public static final int abc_searchview_description_clear = 1880227864;
        public static final int abc_searchview_description_query = 1880227865;
        public static final int abc_searchview_description_search = 1880227866;
        public static final int abc_searchview_description_submit = 1880227867;
        public static final int abc_searchview_description_voice = 1880227868;
        public static final int abc_shareactionprovider_share_with = 1880227869;
        public static final int abc_shareactionprovider_share_with_application = 1880227870;
        public static final int abc_toolbar_collapse_description = 1880227871;
        public static final int actionbar_button_up_description = 1880227872;
        /**
         * Six blank finals in a row. They have the same run-time-only use as the other fields that
         * have no initializer.
         */
        public static final int activity_create_shortcut_failed;
        public static final int activity_launch_checkbox_from_web;
        public static final int activity_launch_message_from_web;
        public static final int activity_launch_title_from_web;
        public static final int activity_shortcut_message_from_web;
        public static final int activity_shortcut_title_from_web;
        public static final int afternoon = 1880227890;
        public static final int am = 1880227891;
        public static final int app_name = 1880227892;
        public static final int app_notification_channel_push = 1880227893;
        public static final int appbar_scrolling_view_behavior = 1880227894;
        public static final int audio_paused_label = 1880227895;
        public static final int audio_playing_label = 1880227896;
        public static final int baidu_map = 1880227897;
        public static final int bottom_sheet_behavior = 1880227898;
        public static final int btn_close;
        public static final int button_ok = 1880227900;
        public static final int card_load_failed = 1880227901;
        public static final int card_loading = 1880227902;
        public static final int card_outdated = 1880227903;
        public static final int character_counter_content_description = 1880227904;
        public static final int character_counter_pattern = 1880227905;
        public static final int chinese_day_1 = 1880227906;
        public static final int chinese_day_10 = 1880227907;
        public static final int chinese_day_11 = 1880227908;
        public static final int chinese_day_12 = 1880227909;
        public static final int chinese_day_13 = 1880227910;
        public static final int chinese_day_14 = 1880227911;
        public static final int chinese_day_15 = 1880227912;
        public static final int chinese_day_16 = 1880227913;
        public static final int chinese_day_17 = 1880227914;
        public static final int chinese_day_18 = 1880227915;
        public static final int chinese_day_19 = 1880227916;
        /**
         * Entries are sorted as text, so day_2 comes after day_19 and the numbers follow that
         * order: day_1 is 1880227906, day_10 is 1880227907 and day_2 is 1880227917. Adding (day -
         * 1) to chinese_day_1 gives the wrong string for every day after the first.
         */
        public static final int chinese_day_2 = 1880227917;
        public static final int chinese_day_20 = 1880227918;
        public static final int chinese_day_21 = 1880227919;
        public static final int chinese_day_22 = 1880227920;
        public static final int chinese_day_23 = 1880227921;
        public static final int chinese_day_24 = 1880227922;
        public static final int chinese_day_25 = 1880227923;
        public static final int chinese_day_26 = 1880227924;
        public static final int chinese_day_27 = 1880227925;
        public static final int chinese_day_28 = 1880227926;
        public static final int chinese_day_29 = 1880227927;
        public static final int chinese_day_3 = 1880227928;
        public static final int chinese_day_30 = 1880227929;
        public static final int chinese_day_4 = 1880227930;
        public static final int chinese_day_5 = 1880227931;
        public static final int chinese_day_6 = 1880227932;
        public static final int chinese_day_7 = 1880227933;
        public static final int chinese_day_8 = 1880227934;
        public static final int chinese_day_9 = 1880227935;
        public static final int chinese_day_elementary = 1880227936;
        /**
         * The digit names are also sorted alphabetically, so eight comes first at 1880227937 and
         * zero last at 1880227949. A digit cannot be turned into an identifier by adding an
         * offset.
         */
        public static final int chinese_digit_eight = 1880227937;
        public static final int chinese_digit_five = 1880227938;
        public static final int chinese_digit_four = 1880227939;
        public static final int chinese_digit_nine = 1880227940;
        public static final int chinese_digit_one = 1880227941;
        public static final int chinese_digit_seven = 1880227942;
        public static final int chinese_digit_six = 1880227943;
        public static final int chinese_digit_ten = 1880227944;
        public static final int chinese_digit_thirty = 1880227945;
        public static final int chinese_digit_three = 1880227946;
        public static final int chinese_digit_twenty = 1880227947;
        public static final int chinese_digit_two = 1880227948;
        public static final int chinese_digit_zero = 1880227949;
        public static final int chinese_leap = 1880227950;
        public static final int chinese_month = 1880227951;
        /**
         * Months are ordered by English name: april is 1880227952 and january is 1880227956.
         * Adding (month - 1) to the first entry lands on the wrong month.
         */
        public static final int chinese_month_april = 1880227952;
        public static final int chinese_month_august = 1880227953;
        public static final int chinese_month_december = 1880227954;
        public static final int chinese_month_february = 1880227955;
        public static final int chinese_month_january = 1880227956;
        public static final int chinese_month_july = 1880227957;
        public static final int chinese_month_june = 1880227958;
        public static final int chinese_month_march = 1880227959;
        public static final int chinese_month_may = 1880227960;
        public static final int chinese_month_november = 1880227961;
        public static final int chinese_month_october = 1880227962;
        public static final int chinese_month_september = 1880227963;
        /**
         * The animal names are sorted by name, not in cycle order. Look each one up by its field
         * rather than by counting from chicken.
         */
        public static final int chinese_symbol_animals_chicken = 1880227964;
        public static final int chinese_symbol_animals_cow = 1880227965;
        public static final int chinese_symbol_animals_dog = 1880227966;
        public static final int chinese_symbol_animals_dragon = 1880227967;
        public static final int chinese_symbol_animals_horse = 1880227968;
        public static final int chinese_symbol_animals_monkey = 1880227969;
        public static final int chinese_symbol_animals_mouse = 1880227970;
        public static final int chinese_symbol_animals_pig = 1880227971;
        public static final int chinese_symbol_animals_rabbit = 1880227972;
        public static final int chinese_symbol_animals_sheep = 1880227973;
        public static final int chinese_symbol_animals_snake = 1880227974;
        public static final int chinese_symbol_animals_tiger = 1880227975;
        public static final int choose_done_btn = 1880227976;
        public static final int choose_location_title = 1880227977;
        public static final int choose_search_hint = 1880227978;
        public static final int clearable_edittext_clear_description = 1880227979;
        public static final int core_impl_dlg_shortcut_cancel;
        public static final int core_impl_dlg_shortcut_message = 1880227982;
        public static final int core_impl_dlg_shortcut_message_on_count = 1880227983;
        public static final int core_impl_dlg_shortcut_message_on_timing = 1880227984;
        /**
         * The numbers jump from 1880227984 to 1880227987. A range between two identifiers here can
         * include values that none of the listed names carry.
         */
        public static final int core_impl_dlg_shortcut_title = 1880227987;
        public static final int create_shortcut = 1880227988;
        public static final int crop_image_activity_no_permissions = 1880227989;
        public static final int crop_image_activity_title = 1880227990;
        public static final int crop_image_menu_crop = 1880227991;
        public static final int crop_image_menu_flip = 1880227992;
        public static final int crop_image_menu_flip_horizontally = 1880227993;
        public static final int crop_image_menu_flip_vertically = 1880227994;
        public static final int crop_image_menu_rotate_left = 1880227995;
        public static final int crop_image_menu_rotate_right = 1880227996;
        public static final int date_picker_label_day = 1880227997;
        public static final int date_picker_label_month = 1880227998;
        public static final int date_picker_label_year = 1880227999;
        public static final int date_picker_lunar = 1880228000;
        public static final int dlg_btn_continue = 1880228001;
        public static final int dlg_btn_quit = 1880228002;
        public static final int dlg_page_error_message = 1880228005;
        public static final int dlg_page_error_title = 1880228006;
        public static final int dlg_permission_accept = 1880228007;
        public static final int dlg_permission_ok = 1880228008;
        public static final int dlg_permission_reject = 1880228009;
        public static final int dlg_permission_remind = 1880228010;
        /**
         * dlg_shortcut_cancel, dlg_shortcut_ok and dlg_shortcut_silent are blank finals, while
         * their neighbours with on_count, on_exit and on_timing have literals. Only the literal
         * ones can serve as case labels.
         */
        public static final int dlg_shortcut_cancel;
        public static final int dlg_shortcut_message_on_count = 1880228016;
        public static final int dlg_shortcut_message_on_exit = 1880228017;
        public static final int dlg_shortcut_message_on_timing = 1880228018;
        public static final int dlg_shortcut_ok;
        public static final int dlg_shortcut_silent;
        public static final int dlg_shortcut_title = 1880228021;
        public static final int double_click_exit_tips;
        public static final int early_morning = 1880228023;
        /**
         * The earthly branch names are sorted by their spelling, chen through zi, not in cycle
         * order. An index into the cycle does not map to an identifier by offset.
         */
        public static final int earthly_branches_chen = 1880228024;
        public static final int earthly_branches_chou = 1880228025;
        public static final int earthly_branches_hai = 1880228026;
        public static final int earthly_branches_mao = 1880228027;
        public static final int earthly_branches_shen = 1880228028;
        public static final int earthly_branches_si = 1880228029;
        public static final int earthly_branches_wei = 1880228030;
        public static final int earthly_branches_wu = 1880228031;
        public static final int earthly_branches_xu = 1880228032;
        public static final int earthly_branches_yin = 1880228033;
        public static final int earthly_branches_you = 1880228034;
        public static final int earthly_branches_zi = 1880228035;
        public static final int empty = 1880228036;
        public static final int eras_ad = 1880228037;
        public static final int eras_bc = 1880228038;
        public static final int evening = 1880228039;
        public static final int exception_activity_label = 1880228040;
        public static final int exception_btn_close = 1880228041;
        public static final int exception_btn_copy = 1880228042;
        public static final int fab_transformation_scrim_behavior = 1880228043;
        public static final int fab_transformation_sheet_behavior = 1880228044;
        public static final int feature_barcode_flight = 1880228045;
        public static final int features_dlg_shortcut_cancel = 1880228046;
        public static final int features_dlg_shortcut_message = 1880228047;
        public static final int features_dlg_shortcut_ok = 1880228048;
        public static final int features_dlg_shortcut_title = 1880228049;
        /**
         * The numbers jump from 1880228049 to 1880228055 between the shortcut dialog strings and
         * this one. Consecutive fields do not imply consecutive values.
         */
        public static final int features_media_ringtone_msg = 1880228055;
        public static final int features_notification_channel_audio = 1880228056;
        public static final int features_notification_channel_default = 1880228057;
        /**
         * From here the fmt_ entries resume the count at 1880228061, after
         * features_notification_channel_default at 1880228057. Any check that relies on strings
         * being consecutive must treat each gap as a boundary.
         */
        public static final int fmt_chinese_date = 1880228061;
        public static final int fmt_date = 1880228062;
        public static final int fmt_date_day = 1880228063;
        public static final int fmt_date_long_month = 1880228064;
        public static final int fmt_date_long_month_day = 1880228065;
        public static final int fmt_date_long_year_month = 1880228066;
    }
}
