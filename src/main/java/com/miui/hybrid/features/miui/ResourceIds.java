/*
 * Holds named int identifiers in five nested groups for text, plural text, layouts, views and
 * drawables, which callers read as static fields, since no group has methods or instances. Each
 * group uses its own numeric band, and the bands do not overlap: drawables run from 1879572503 to
 * 1879573180, views from 1879703554 to 1879704236, layouts from 1879900160 to 1879900400, plurals
 * from 1880096768 to 1880096787 and text from 1880227840 to 1880228572. So a raw value alone tells
 * which group it came from. Most fields are compile-time constants copied into each class that
 * reads them. A few per group are blank finals filled in by that group's static block. Within a
 * group, values rise in the character order of the field names, not in any numeric or calendar
 * order the names suggest.
 */
package com.miui.hybrid.features.miui;

/**
 * Serves only as a namespace for the nested groups. Being final with a private constructor, it can
 * be neither subclassed nor instantiated, so every use is a static read such as
 * ResourceIds.StringIds.app_name. The nested classes are static, so reading one group does not
 * initialize the outer class or any other group.
 */
public final class ResourceIds {
    /**
     * Private and empty, so no code outside this class can create an instance; the holder keeps no
     * per-instance state for one to carry.
     */
    private ResourceIds() {
    }

    /**
     * Text identifiers from 1880227840 (HIPS_Perm_Get_User_Info) to 1880228572 (yesterday). Values
     * follow the character order of the names: uppercase letters sort before the underscore, and
     * the underscore sorts before lowercase letters. That is why the four all-caps entries come
     * first and a_map precedes the abc_ run. Fourteen fields are blank finals assigned in the
     * static block near the end of this class; every other field is a constant expression. Code
     * compiled against a constant holds its own copy of the number, so changing a value here takes
     * effect in a reader only after that reader is recompiled.
     */
    public static final class StringIds {
        /**
         * Lowest text value. It and the next three all-caps names take 1880227840 to 1880227843
         * because an uppercase first letter sorts ahead of every lowercase one.
         */
        public static final int HIPS_Perm_Get_User_Info = 1880227840;
        public static final int HIPS_Perm_Get_User_Info_Desc = 1880227841;
        public static final int HIPS_Perm_Read_Steps = 1880227842;
        public static final int HIPS_Perm_Read_Steps_Desc = 1880227843;
        /**
         * Sorts before the abc_ run because the underscore after the first letter comes before the
         * letter b. Its value, 1880227844, directly follows the four uppercase entries.
         */
        public static final int a_map = 1880227844;
        /**
         * The abc_ run is contiguous from here, 1880227845, to abc_toolbar_collapse_description at
         * 1880227871, ordered by the rest of each name rather than by where the text is used.
         */
        public static final int abc_action_bar_home_description = 1880227845;
        public static final int abc_action_bar_up_description = 1880227846;
        public static final int abc_action_menu_overflow_description = 1880227847;
        public static final int abc_action_mode_done = 1880227848;
        public static final int abc_activity_chooser_view_see_all = 1880227849;
        public static final int abc_activitychooserview_choose_application = 1880227850;
        public static final int abc_capital_off = 1880227851;
        public static final int abc_capital_on = 1880227852;
        /**
         * The shortcut-label names share a prefix and are ordered by the modifier word that
         * follows it (alt, ctrl, delete, enter, function, meta, shift, space, sym), giving one
         * consecutive value per word from 1880227853 to 1880227861.
         */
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
        public static final int activity_create_shortcut_failed = 1880227873;
        public static final int activity_launch_checkbox_from_web = 1880227874;
        public static final int activity_launch_message_from_web = 1880227875;
        public static final int activity_launch_title_from_web = 1880227876;
        public static final int activity_shortcut_message_from_web = 1880227877;
        /**
         * Last value before a jump. The next field, afternoon, is 1880227890, twelve higher than
         * this 1880227878, so values in this group are not contiguous and an identifier cannot be
         * found by adding an offset to a neighbor.
         */
        public static final int activity_shortcut_title_from_web = 1880227878;
        /**
         * Numbering resumes here after the jump from 1880227878. The words for parts of the day
         * are not grouped together: afternoon, early_morning, evening, midnight, morning, night
         * and noon each sit at their own alphabetical place in the group.
         */
        public static final int afternoon = 1880227890;
        /**
         * am is 1880227891 and pm is 1880228422, far apart because each is placed by its own
         * spelling, not as a pair.
         */
        public static final int am = 1880227891;
        public static final int app_name = 1880227892;
        public static final int app_notification_channel_push = 1880227893;
        public static final int appbar_scrolling_view_behavior = 1880227894;
        /**
         * Declared without a value and assigned 1880227895 in the static block. A blank final is
         * not a constant variable, so the compiler does not copy it into readers. It cannot be a
         * switch case label or an annotation element value. Reading it from another class first
         * runs this class's static initialization.
         */
        public static final int audio_paused_label;
        /**
         * Blank final set to 1880227896 in the static block. With audio_paused_label at
         * 1880227895, it fills the two slots between appbar_scrolling_view_behavior at 1880227894
         * and baidu_map at 1880227897, matching where its name sorts.
         */
        public static final int audio_playing_label;
        public static final int baidu_map = 1880227897;
        public static final int bottom_sheet_behavior = 1880227898;
        public static final int btn_close = 1880227899;
        public static final int button_ok = 1880227900;
        public static final int card_load_failed = 1880227901;
        public static final int card_loading = 1880227902;
        public static final int card_outdated = 1880227903;
        /**
         * Part of an unbroken run: the value rises by one per field from 1880227890 at afternoon
         * through here and on past the day entries that follow.
         */
        public static final int character_counter_content_description = 1880227904;
        public static final int character_counter_pattern = 1880227905;
        /**
         * Day entries are numbered by name but ordered as text. chinese_day_1 is 1880227906 and
         * chinese_day_10 through chinese_day_19 follow at 1880227907 to 1880227916. chinese_day_2
         * only comes at 1880227917, so the identifier for day n cannot be computed as
         * chinese_day_1 + n - 1, and a caller needs an explicit table.
         */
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
         * Worked check of the text ordering: 1880227917 - 1880227906 = 11, the ten entries
         * numbered 10 to 19 plus one, not the 1 that numeric order would give.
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
        /**
         * Placed after chinese_day_29 (1880227927) and before chinese_day_30 (1880227929). The
         * first differing character decides, and "3" is greater than "2", so every name starting
         * with 2 comes first.
         */
        public static final int chinese_day_3 = 1880227928;
        public static final int chinese_day_30 = 1880227929;
        /**
         * chinese_day_4 through chinese_day_9 are consecutive at 1880227930 to 1880227935, because
         * no two-digit day name starts with 4 to 9.
         */
        public static final int chinese_day_4 = 1880227930;
        public static final int chinese_day_5 = 1880227931;
        public static final int chinese_day_6 = 1880227932;
        public static final int chinese_day_7 = 1880227933;
        public static final int chinese_day_8 = 1880227934;
        public static final int chinese_day_9 = 1880227935;
        /**
         * Letters sort after digits, so this follows chinese_day_9 at 1880227936 instead of coming
         * first in the day run.
         */
        public static final int chinese_day_elementary = 1880227936;
        /**
         * The digit entries are ordered by English word (eight, five, four, nine, one, seven, six,
         * ten, thirty, three, twenty, two, zero). So chinese_digit_zero, at 1880227949, is last,
         * and converting a number to one of these needs a lookup table, not arithmetic on a base
         * value.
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
        /**
         * chinese_leap precedes chinese_month because the letter l sorts before m.
         */
        public static final int chinese_leap = 1880227950;
        /**
         * A name that is a prefix of another sorts first, so this 1880227951 precedes all twelve
         * chinese_month_ entries.
         */
        public static final int chinese_month = 1880227951;
        /**
         * The month entries are alphabetical by English month name, April first at 1880227952 and
         * September last at 1880227963. January, for example, is 1880227956, the fifth value.
         * Calendar position therefore cannot index this run.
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
         * The twelve animal entries are ordered by English word, from chicken at 1880227964 to
         * tiger at 1880227975, one value apart each.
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
        /**
         * The choose_ entries and the one after them are consecutive, 1880227976 to 1880227979,
         * and sort before the core_impl_ run because "ch" and "cl" come before "co".
         */
        public static final int choose_done_btn = 1880227976;
        public static final int choose_location_title = 1880227977;
        public static final int choose_search_hint = 1880227978;
        public static final int clearable_edittext_clear_description = 1880227979;
        public static final int common_google_play_services_unknown_issue = 1880227980;
        /**
         * The core_impl_dlg_shortcut_ run shares its suffixes with the dlg_shortcut_ and
         * features_dlg_shortcut_ runs further down. The three runs are separate identifiers with
         * unrelated values, so swapping a prefix changes which entry is read.
         */
        public static final int core_impl_dlg_shortcut_cancel = 1880227981;
        public static final int core_impl_dlg_shortcut_message = 1880227982;
        public static final int core_impl_dlg_shortcut_message_on_count = 1880227983;
        /**
         * Last value before a small jump: this is 1880227984 and core_impl_dlg_shortcut_title is
         * 1880227987, so two values in between belong to no field here.
         */
        public static final int core_impl_dlg_shortcut_message_on_timing = 1880227984;
        /**
         * Resumes after the jump from 1880227984. The run then stays contiguous up to dlg_btn_quit
         * at 1880228002.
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
        /**
         * The three date_picker_label_ entries run day, month, year by spelling, which here also
         * matches their field order, at 1880227997 to 1880227999.
         */
        public static final int date_picker_label_day = 1880227997;
        public static final int date_picker_label_month = 1880227998;
        public static final int date_picker_label_year = 1880227999;
        public static final int date_picker_lunar = 1880228000;
        public static final int dlg_btn_continue = 1880228001;
        /**
         * Another jump follows: this is 1880228002 and the next field, dlg_page_error_message, is
         * 1880228005.
         */
        public static final int dlg_btn_quit = 1880228002;
        public static final int dlg_page_error_message = 1880228005;
        public static final int dlg_page_error_title = 1880228006;
        public static final int dlg_permission_accept = 1880228007;
        public static final int dlg_permission_ok = 1880228008;
        public static final int dlg_permission_reject = 1880228009;
        /**
         * The next field assigned in this stretch is dlg_restart_message, set to 1880228012 in the
         * static block. No field here holds 1880228011.
         */
        public static final int dlg_permission_remind = 1880228010;
        /**
         * Blank final set to 1880228012 in the static block. It is the first of four consecutive
         * blank finals (restart message, ok and title, then dlg_shortcut_cancel) that fill
         * 1880228012 to 1880228015.
         */
        public static final int dlg_restart_message;
        /**
         * Blank final assigned 1880228013 in the static block. Like every blank final, it is read
         * from the field at run time rather than copied into the reading code.
         */
        public static final int dlg_restart_ok;
        /**
         * Blank final assigned 1880228014. "title" sorts after "ok", so it follows dlg_restart_ok.
         */
        public static final int dlg_restart_title;
        /**
         * Blank final assigned 1880228015, directly before dlg_shortcut_message_on_count at
         * 1880228016, because "cancel" sorts before "message".
         */
        public static final int dlg_shortcut_cancel;
        /**
         * The three dlg_shortcut_message_ entries are ordered by suffix (count, exit, timing) at
         * 1880228016 to 1880228018.
         */
        public static final int dlg_shortcut_message_on_count = 1880228016;
        public static final int dlg_shortcut_message_on_exit = 1880228017;
        public static final int dlg_shortcut_message_on_timing = 1880228018;
        /**
         * Blank final assigned 1880228019 in the static block, between
         * dlg_shortcut_message_on_timing at 1880228018 and dlg_shortcut_silent at 1880228020.
         */
        public static final int dlg_shortcut_ok;
        public static final int dlg_shortcut_silent = 1880228020;
        public static final int dlg_shortcut_title = 1880228021;
        public static final int double_click_exit_tips = 1880228022;
        public static final int early_morning = 1880228023;
        /**
         * The twelve earthly_branches_ entries are ordered by the spelling of each suffix, chen
         * first at 1880228024 and zi last at 1880228035. Code that walks them in another sequence
         * needs its own ordered list.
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
        /**
         * Sits between earthly_branches_zi and eras_ad because "em" sorts after "ea" and before
         * "er". Its value is 1880228036.
         */
        public static final int empty = 1880228036;
        /**
         * eras_ad and eras_bc are adjacent, 1880228037 and 1880228038, since "ad" sorts before
         * "bc".
         */
        public static final int eras_ad = 1880228037;
        public static final int eras_bc = 1880228038;
        public static final int evening = 1880228039;
        public static final int exception_activity_label = 1880228040;
        public static final int exception_btn_close = 1880228041;
        public static final int exception_btn_copy = 1880228042;
        public static final int fab_transformation_scrim_behavior = 1880228043;
        public static final int fab_transformation_sheet_behavior = 1880228044;
        public static final int feature_barcode_flight = 1880228045;
        /**
         * features_dlg_shortcut_cancel is a constant, but the next field,
         * features_dlg_shortcut_message, is a blank final. The same four-word family mixes both
         * kinds, so only some of its members can be used as switch labels.
         */
        public static final int features_dlg_shortcut_cancel = 1880228046;
        /**
         * Blank final assigned 1880228047 in the static block, between
         * features_dlg_shortcut_cancel at 1880228046 and features_dlg_shortcut_ok at 1880228048.
         */
        public static final int features_dlg_shortcut_message;
        public static final int features_dlg_shortcut_ok = 1880228048;
        public static final int features_dlg_shortcut_title = 1880228049;
        /**
         * Blank final, the first of five keyboard-confirm entries, all assigned in the static
         * block to the consecutive values 1880228050 to 1880228054 in the order done, go, next,
         * search, send.
         */
        public static final int features_keyboard_confirm_done;
        /**
         * Blank final assigned 1880228051. Because it is not a constant variable, a switch over
         * these keyboard values must use if-else comparisons instead of case labels.
         */
        public static final int features_keyboard_confirm_go;
        /**
         * Blank final assigned 1880228052, between go and search in spelling order.
         */
        public static final int features_keyboard_confirm_next;
        /**
         * Blank final assigned 1880228053.
         */
        public static final int features_keyboard_confirm_search;
        /**
         * Blank final assigned 1880228054, the last of the five. features_media_ringtone_msg
         * continues the sequence at 1880228055.
         */
        public static final int features_keyboard_confirm_send;
        public static final int features_media_ringtone_msg = 1880228055;
        public static final int features_notification_channel_audio = 1880228056;
        public static final int features_notification_channel_default = 1880228057;
        public static final int features_picker_activity_button_cancel = 1880228058;
        public static final int features_picker_activity_button_confirm = 1880228059;
        /**
         * Blank final assigned 1880228060 in the static block. Its plural counterpart,
         * features_picker_activity_label_multi, is in the separate plural group at 1880096778, so
         * the two labels are not numeric neighbors.
         */
        public static final int features_picker_activity_label_single;
        /**
         * fmt_chinese_date sorts ahead of the fmt_date_ run because "c" precedes "d". The format
         * entries then run contiguously from 1880228061 to fmt_weekday_timezone at 1880228112.
         */
        public static final int fmt_chinese_date = 1880228061;
        /**
         * A bare prefix comes before its longer forms, so fmt_date (1880228062) precedes
         * fmt_date_day, and fmt_date_long_ precedes fmt_date_numeric_ and fmt_date_short_ by
         * spelling.
         */
        public static final int fmt_date = 1880228062;
        public static final int fmt_date_day = 1880228063;
        public static final int fmt_date_long_month = 1880228064;
        public static final int fmt_date_long_month_day = 1880228065;
        public static final int fmt_date_long_year_month = 1880228066;
        public static final int fmt_date_long_year_month_day = 1880228067;
        public static final int fmt_date_numeric_day = 1880228068;
        public static final int fmt_date_numeric_month = 1880228069;
        public static final int fmt_date_numeric_month_day = 1880228070;
        public static final int fmt_date_numeric_year = 1880228071;
        public static final int fmt_date_numeric_year_month = 1880228072;
        public static final int fmt_date_numeric_year_month_day = 1880228073;
        public static final int fmt_date_short_month = 1880228074;
        public static final int fmt_date_short_month_day = 1880228075;
        public static final int fmt_date_short_year_month = 1880228076;
        public static final int fmt_date_short_year_month_day = 1880228077;
        /**
         * fmt_date_time through fmt_date_year come after the short_ entries because "t", "y" and
         * "ti" sort after "sh". The word order in a name does not group entries by the fields they
         * format.
         */
        public static final int fmt_date_time = 1880228078;
        public static final int fmt_date_time_timezone = 1880228079;
        public static final int fmt_date_timezone = 1880228080;
        public static final int fmt_date_year = 1880228081;
        public static final int fmt_time = 1880228082;
        /**
         * Digits sort before letters, so the 12hour and 24hour variants (1880228083 to 1880228094)
         * precede fmt_time_millis at 1880228095 even though they are longer names.
         */
        public static final int fmt_time_12hour = 1880228083;
        public static final int fmt_time_12hour_minute = 1880228084;
        public static final int fmt_time_12hour_minute_pm = 1880228085;
        public static final int fmt_time_12hour_minute_second = 1880228086;
        public static final int fmt_time_12hour_minute_second_millis = 1880228087;
        public static final int fmt_time_12hour_minute_second_millis_pm = 1880228088;
        public static final int fmt_time_12hour_minute_second_pm = 1880228089;
        /**
         * fmt_time_12hour_pm is last of the 12-hour group because "pm" sorts after "minute". The
         * pm variants are therefore not each adjacent to their plain forms.
         */
        public static final int fmt_time_12hour_pm = 1880228090;
        public static final int fmt_time_24hour = 1880228091;
        public static final int fmt_time_24hour_minute = 1880228092;
        public static final int fmt_time_24hour_minute_second = 1880228093;
        public static final int fmt_time_24hour_minute_second_millis = 1880228094;
        public static final int fmt_time_millis = 1880228095;
        public static final int fmt_time_minute = 1880228096;
        public static final int fmt_time_minute_second = 1880228097;
        public static final int fmt_time_minute_second_millis = 1880228098;
        public static final int fmt_time_second = 1880228099;
        public static final int fmt_time_second_millis = 1880228100;
        public static final int fmt_time_timezone = 1880228101;
        public static final int fmt_timezone = 1880228102;
        /**
         * The fmt_weekday_ entries follow fmt_timezone and run from 1880228103 to 1880228112,
         * ordered by suffix, with the bare fmt_weekday first.
         */
        public static final int fmt_weekday = 1880228103;
        public static final int fmt_weekday_date = 1880228104;
        public static final int fmt_weekday_date_time = 1880228105;
        public static final int fmt_weekday_date_time_timezone = 1880228106;
        public static final int fmt_weekday_date_timezone = 1880228107;
        public static final int fmt_weekday_long = 1880228108;
        public static final int fmt_weekday_short = 1880228109;
        public static final int fmt_weekday_time = 1880228110;
        public static final int fmt_weekday_time_timezone = 1880228111;
        public static final int fmt_weekday_timezone = 1880228112;
        /**
         * Every weekday has three consecutive entries: base, _short at base + 1 and _shortest at
         * base + 2, as friday shows at 1880228113, 1880228114 and 1880228115. The base values
         * themselves are not evenly spaced: friday, monday, saturday, sunday, thursday, tuesday
         * and wednesday sit at 1880228113, 190, 431, 490, 535, 549 and 561 in the last three
         * digits.
         */
        public static final int friday = 1880228113;
        public static final int friday_short = 1880228114;
        public static final int friday_shortest = 1880228115;
        /**
         * The game_performance_ entries follow the bare game_performance at 1880228116, ordered by
         * suffix: base, button, launch, render, then the title_ entries.
         */
        public static final int game_performance = 1880228116;
        public static final int game_performance_base_cpu = 1880228117;
        public static final int game_performance_base_mem = 1880228118;
        public static final int game_performance_button_close = 1880228119;
        public static final int game_performance_button_open = 1880228120;
        public static final int game_performance_launch_time = 1880228121;
        public static final int game_performance_render_fps = 1880228122;
        public static final int game_performance_title_base = 1880228123;
        public static final int game_performance_title_launch = 1880228124;
        public static final int game_performance_title_render = 1880228125;
        public static final int game_tip = 1880228126;
        public static final int get_contactlist_tip = 1880228127;
        public static final int hap_permission_ringtone_desc = 1880228128;
        public static final int hap_permission_step_counter_desc = 1880228129;
        /**
         * The ten heavenly_stems_ entries are ordered by the spelling of each suffix, bing first
         * at 1880228130 and yi last at 1880228139.
         */
        public static final int heavenly_stems_bing = 1880228130;
        public static final int heavenly_stems_ding = 1880228131;
        public static final int heavenly_stems_geng = 1880228132;
        public static final int heavenly_stems_gui = 1880228133;
        public static final int heavenly_stems_ji = 1880228134;
        public static final int heavenly_stems_jia = 1880228135;
        public static final int heavenly_stems_ren = 1880228136;
        public static final int heavenly_stems_wu = 1880228137;
        public static final int heavenly_stems_xin = 1880228138;
        public static final int heavenly_stems_yi = 1880228139;
        public static final int hide_bottom_view_on_scroll_behavior = 1880228140;
        public static final int inspector_unready = 1880228141;
        public static final int install_baidu_map_tip = 1880228142;
        /**
         * The loading_fail_ run is grouped by word, not by case: all message_ entries (1880228147
         * to 1880228151) precede all title_ entries (1880228153 to 1880228157). So the title for a
         * given case is six higher than its message, for example no_network at 1880228149 and
         * 1880228155.
         */
        public static final int loading_fail_back = 1880228143;
        public static final int loading_fail_btn_continue = 1880228144;
        public static final int loading_fail_btn_reinstall = 1880228145;
        public static final int loading_fail_jump_to_update = 1880228146;
        public static final int loading_fail_message_incompatible_platform = 1880228147;
        public static final int loading_fail_message_install_error = 1880228148;
        public static final int loading_fail_message_no_network = 1880228149;
        public static final int loading_fail_message_package_certificate_changed = 1880228150;
        public static final int loading_fail_message_package_unavailable = 1880228151;
        public static final int loading_fail_refresh = 1880228152;
        public static final int loading_fail_title_incompatible_platform = 1880228153;
        public static final int loading_fail_title_install_error = 1880228154;
        public static final int loading_fail_title_no_network = 1880228155;
        public static final int loading_fail_title_package_certificate_changed = 1880228156;
        public static final int loading_fail_title_package_unavailable = 1880228157;
        public static final int loading_fail_update_unsupport = 1880228158;
        public static final int loading_hint = 1880228159;
        public static final int loading_message = 1880228160;
        public static final int loading_progress_message = 1880228161;
        public static final int loading_slogan = 1880228162;
        /**
         * The location_warn_ entries are ordered allow, message, reject, remember_pref, title, at
         * 1880228163 to 1880228167.
         */
        public static final int location_warn_allow = 1880228163;
        public static final int location_warn_message = 1880228164;
        public static final int location_warn_reject = 1880228165;
        public static final int location_warn_remember_pref = 1880228166;
        public static final int location_warn_title = 1880228167;
        public static final int media_contorls_restart = 1880228168;
        public static final int media_contorls_retry = 1880228169;
        public static final int menu_tv_add_shortcut = 1880228170;
        public static final int menu_tv_info = 1880228171;
        public static final int menu_tv_share = 1880228172;
        /**
         * The menubar_dlg_ entries come before menubar_share_default_description and menubar_tips
         * because "dlg" sorts before "s" and "t". They run from 1880228173 to 1880228183.
         */
        public static final int menubar_dlg_about = 1880228173;
        public static final int menubar_dlg_background_run = 1880228174;
        public static final int menubar_dlg_cancel = 1880228175;
        public static final int menubar_dlg_create_shortcut = 1880228176;
        public static final int menubar_dlg_help_and_feedback = 1880228177;
        public static final int menubar_dlg_menu = 1880228178;
        public static final int menubar_dlg_settings = 1880228179;
        public static final int menubar_dlg_share = 1880228180;
        public static final int menubar_dlg_to_quickapp_center = 1880228181;
        public static final int menubar_dlg_using_location = 1880228182;
        public static final int menubar_dlg_using_record = 1880228183;
        public static final int menubar_share_default_description = 1880228184;
        public static final int menubar_tips = 1880228185;
        public static final int midnight = 1880228186;
        public static final int miuix_appcompat_cloud_state_disabled = 1880228187;
        public static final int miuix_appcompat_cloud_state_finished = 1880228188;
        public static final int miuix_appcompat_cloud_state_syncing = 1880228189;
        /**
         * Uses the same three-entry layout as friday: monday, monday_short and monday_shortest are
         * 1880228190, 1880228191 and 1880228192.
         */
        public static final int monday = 1880228190;
        public static final int monday_short = 1880228191;
        public static final int monday_shortest = 1880228192;
        /**
         * The month entries form twelve triplets spaced exactly three apart, ordered
         * alphabetically by month name. Month base = 1880228193 + 3 × k, where k is the
         * alphabetical rank, from 0 for april to 11 for september. _short adds 1 and _shortest
         * adds 2.
         */
        public static final int month_april = 1880228193;
        public static final int month_april_short = 1880228194;
        public static final int month_april_shortest = 1880228195;
        public static final int month_august = 1880228196;
        public static final int month_august_short = 1880228197;
        public static final int month_august_shortest = 1880228198;
        public static final int month_december = 1880228199;
        public static final int month_december_short = 1880228200;
        public static final int month_december_shortest = 1880228201;
        public static final int month_february = 1880228202;
        public static final int month_february_short = 1880228203;
        public static final int month_february_shortest = 1880228204;
        /**
         * Worked check of the month layout: january has alphabetical rank 4 (after april, august,
         * december, february), so 1880228193 + 3 × 4 = 1880228205, matching this field.
         */
        public static final int month_january = 1880228205;
        public static final int month_january_short = 1880228206;
        public static final int month_january_shortest = 1880228207;
        public static final int month_july = 1880228208;
        public static final int month_july_short = 1880228209;
        public static final int month_july_shortest = 1880228210;
        public static final int month_june = 1880228211;
        public static final int month_june_short = 1880228212;
        public static final int month_june_shortest = 1880228213;
        public static final int month_march = 1880228214;
        public static final int month_march_short = 1880228215;
        public static final int month_march_shortest = 1880228216;
        public static final int month_may = 1880228217;
        public static final int month_may_short = 1880228218;
        public static final int month_may_shortest = 1880228219;
        public static final int month_november = 1880228220;
        public static final int month_november_short = 1880228221;
        public static final int month_november_shortest = 1880228222;
        public static final int month_october = 1880228223;
        public static final int month_october_short = 1880228224;
        public static final int month_october_shortest = 1880228225;
        /**
         * September has rank 11: 1880228193 + 33 = 1880228226, with _short at 1880228227 and
         * _shortest at 1880228228, the end of the month block.
         */
        public static final int month_september = 1880228226;
        public static final int month_september_short = 1880228227;
        public static final int month_september_shortest = 1880228228;
        /**
         * more and morning follow month_september_shortest because "mor" sorts after "mon" and the
         * run resumes by one.
         */
        public static final int more = 1880228229;
        public static final int morning = 1880228230;
        public static final int msg_camera_framework_bug = 1880228231;
        public static final int msg_default_status = 1880228232;
        public static final int mtrl_chip_close_icon_content_description = 1880228233;
        /**
         * The mw_ entries run without a break from here, 1880228234, to
         * mw_week_picker_dialog_title at 1880228399, ordered character by character. So
         * mw_accessibility_ precedes mw_actionbar_, which precedes mw_add_.
         */
        public static final int mw_accessibility_date_picker_month = 1880228234;
        public static final int mw_accessibility_date_picker_week = 1880228235;
        public static final int mw_accessibility_date_picker_year = 1880228236;
        public static final int mw_accessibility_datetime_picker_date = 1880228237;
        public static final int mw_accessibility_datetime_picker_time = 1880228238;
        public static final int mw_accessibility_time_picker_ampm = 1880228239;
        public static final int mw_accessibility_time_picker_hour = 1880228240;
        public static final int mw_accessibility_time_picker_milli = 1880228241;
        public static final int mw_accessibility_time_picker_minute = 1880228242;
        public static final int mw_accessibility_time_picker_second = 1880228243;
        public static final int mw_actionbar_share = 1880228244;
        public static final int mw_actionbar_textselection_title = 1880228245;
        public static final int mw_actionbar_web_search = 1880228246;
        public static final int mw_add_to_dictionary = 1880228247;
        public static final int mw_autofill_popup_content_description = 1880228248;
        /**
         * The color-picker button entries are ordered by color word (black, blue, cancel, cyan,
         * green, magenta, more, red, set, white, yellow), so the action buttons cancel, more and
         * set are mixed in with the colors.
         */
        public static final int mw_color_picker_button_black = 1880228249;
        public static final int mw_color_picker_button_blue = 1880228250;
        public static final int mw_color_picker_button_cancel = 1880228251;
        public static final int mw_color_picker_button_cyan = 1880228252;
        public static final int mw_color_picker_button_green = 1880228253;
        public static final int mw_color_picker_button_magenta = 1880228254;
        public static final int mw_color_picker_button_more = 1880228255;
        public static final int mw_color_picker_button_red = 1880228256;
        public static final int mw_color_picker_button_set = 1880228257;
        public static final int mw_color_picker_button_white = 1880228258;
        public static final int mw_color_picker_button_yellow = 1880228259;
        public static final int mw_color_picker_dialog_title = 1880228260;
        public static final int mw_color_picker_hue = 1880228261;
        public static final int mw_color_picker_saturation = 1880228262;
        public static final int mw_color_picker_value = 1880228263;
        public static final int mw_config_webSettingsDefaultTextEncoding = 1880228264;
        public static final int mw_copy_to_clipboard_failure_message = 1880228265;
        public static final int mw_current_detected_ui_locale_name = 1880228266;
        public static final int mw_data_traffic_prompt_change = 1880228267;
        public static final int mw_data_traffic_prompt_message = 1880228268;
        public static final int mw_data_traffic_prompt_message_short = 1880228269;
        public static final int mw_data_traffic_prompt_title = 1880228270;
        public static final int mw_date_picker_dialog_clear = 1880228271;
        public static final int mw_date_picker_dialog_other_button_label = 1880228272;
        public static final int mw_date_picker_dialog_set = 1880228273;
        public static final int mw_date_picker_dialog_title = 1880228274;
        public static final int mw_date_time_picker_dialog_title = 1880228275;
        public static final int mw_delete_suggestion_text = 1880228276;
        public static final int mw_find_next = 1880228277;
        public static final int mw_find_previous = 1880228278;
        public static final int mw_js_dialog_before_unload = 1880228279;
        public static final int mw_js_dialog_before_unload_negative_button = 1880228280;
        public static final int mw_js_dialog_before_unload_positive_button = 1880228281;
        public static final int mw_js_dialog_before_unload_title = 1880228282;
        public static final int mw_js_dialog_title = 1880228283;
        public static final int mw_js_dialog_title_default = 1880228284;
        public static final int mw_last_month = 1880228285;
        public static final int mw_license_activity_title = 1880228286;
        public static final int mw_low_memory_error = 1880228287;
        public static final int mw_miui_content_copy = 1880228288;
        public static final int mw_miui_content_cut = 1880228289;
        public static final int mw_miui_content_extent_select = 1880228290;
        public static final int mw_miui_content_open_url = 1880228291;
        public static final int mw_miui_content_paste = 1880228292;
        public static final int mw_miui_content_select = 1880228293;
        public static final int mw_miui_content_select_all = 1880228294;
        public static final int mw_miui_content_share = 1880228295;
        public static final int mw_miui_content_translate = 1880228296;
        public static final int mw_miui_content_web_search = 1880228297;
        /**
         * Inside the long error-page run, entries are ordered by their full suffix. The problem_
         * entries group by the words after "problem_", and the reason-specific variants follow
         * their shorter parent names.
         */
        public static final int mw_miuichromium_error_page_airplane_mode = 1880228298;
        public static final int mw_miuichromium_error_page_airplane_mode_on = 1880228299;
        public static final int mw_miuichromium_error_page_btn_close = 1880228300;
        public static final int mw_miuichromium_error_page_btn_refresh = 1880228301;
        public static final int mw_miuichromium_error_page_btn_report_issue = 1880228302;
        public static final int mw_miuichromium_error_page_description_no_connection = 1880228303;
        public static final int mw_miuichromium_error_page_diagnose = 1880228304;
        public static final int mw_miuichromium_error_page_diagnose_banner = 1880228305;
        public static final int mw_miuichromium_error_page_diagnose_certificate = 1880228306;
        public static final int mw_miuichromium_error_page_diagnose_connection = 1880228307;
        public static final int mw_miuichromium_error_page_diagnose_dns = 1880228308;
        public static final int mw_miuichromium_error_page_diagnose_protocol = 1880228309;
        public static final int mw_miuichromium_error_page_diagnose_proxy_server = 1880228310;
        public static final int mw_miuichromium_error_page_diagnose_success = 1880228311;
        public static final int mw_miuichromium_error_page_diagnose_timeout = 1880228312;
        public static final int mw_miuichromium_error_page_diagnose_website = 1880228313;
        public static final int mw_miuichromium_error_page_diagnosing = 1880228314;
        public static final int mw_miuichromium_error_page_homepage = 1880228315;
        public static final int mw_miuichromium_error_page_mobile = 1880228316;
        public static final int mw_miuichromium_error_page_network_hijack = 1880228317;
        public static final int mw_miuichromium_error_page_network_off = 1880228318;
        public static final int mw_miuichromium_error_page_no_network = 1880228319;
        public static final int mw_miuichromium_error_page_problem_access_denied = 1880228320;
        public static final int mw_miuichromium_error_page_problem_cache_miss = 1880228321;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page = 1880228322;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_blocked_by_response = 1880228323;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_closed = 1880228324;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_refused = 1880228325;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_reset = 1880228326;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_invalid_url = 1880228327;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_site_unreachable = 1880228328;
        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_unsafe_redirect = 1880228329;
        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_name_collision = 1880228330;
        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_name_not_resolved = 1880228331;
        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_reason_invalid_address = 1880228332;
        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_timed_out = 1880228333;
        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_unsafe_port = 1880228334;
        public static final int mw_miuichromium_error_page_problem_connection_interrupted_reason_device_slept = 1880228335;
        public static final int mw_miuichromium_error_page_problem_connection_interrupted_reason_network_changed = 1880228336;
        public static final int mw_miuichromium_error_page_problem_file_not_found_reason_moved_or_deleted = 1880228337;
        public static final int mw_miuichromium_error_page_problem_file_not_readable_reason_access_denied = 1880228338;
        public static final int mw_miuichromium_error_page_problem_gateway_timed_out = 1880228339;
        public static final int mw_miuichromium_error_page_problem_network_access_denied = 1880228340;
        public static final int mw_miuichromium_error_page_problem_no_internet_connection_reason_proxy_error = 1880228341;
        public static final int mw_miuichromium_error_page_problem_page_moved = 1880228342;
        public static final int mw_miuichromium_error_page_problem_page_not_found = 1880228343;
        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_connection_closed = 1880228344;
        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_empty_response = 1880228345;
        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_invalid_response = 1880228346;
        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_too_many_redirects = 1880228347;
        public static final int mw_miuichromium_error_page_problem_security_error_reason_bad_client_cert = 1880228348;
        public static final int mw_miuichromium_error_page_problem_security_error_reason_bad_server_cert = 1880228349;
        public static final int mw_miuichromium_error_page_problem_security_error_reason_invalid_response = 1880228350;
        public static final int mw_miuichromium_error_page_problem_security_error_reason_unsupported_protocol = 1880228351;
        public static final int mw_miuichromium_error_page_problem_server_fault = 1880228352;
        public static final int mw_miuichromium_error_page_reload = 1880228353;
        public static final int mw_miuichromium_error_page_safe_network = 1880228354;
        public static final int mw_miuichromium_error_page_server_error = 1880228355;
        public static final int mw_miuichromium_error_page_suggestion_check_app_proxy = 1880228356;
        public static final int mw_miuichromium_error_page_suggestion_check_connetion = 1880228357;
        public static final int mw_miuichromium_error_page_suggestion_check_mobile_proxy = 1880228358;
        public static final int mw_miuichromium_error_page_suggestion_check_url = 1880228359;
        public static final int mw_miuichromium_error_page_suggestion_check_wifi_proxy = 1880228360;
        public static final int mw_miuichromium_error_page_suggestion_clear_cache = 1880228361;
        public static final int mw_miuichromium_error_page_suggestion_clear_cache_and_cookies = 1880228362;
        public static final int mw_miuichromium_error_page_suggestion_connect_and_retry = 1880228363;
        public static final int mw_miuichromium_error_page_suggestion_contact_admin = 1880228364;
        public static final int mw_miuichromium_error_page_suggestion_correct_url = 1880228365;
        public static final int mw_miuichromium_error_page_suggestion_grant_permission = 1880228366;
        public static final int mw_miuichromium_error_page_suggestion_title = 1880228367;
        public static final int mw_miuichromium_error_page_title = 1880228368;
        public static final int mw_miuichromium_error_page_unknown_error = 1880228369;
        public static final int mw_miuichromium_error_page_wlan = 1880228370;
        public static final int mw_month_picker_dialog_title = 1880228371;
        public static final int mw_no_matches = 1880228372;
        public static final int mw_older = 1880228373;
        public static final int mw_opening_file_error = 1880228374;
        public static final int mw_permission_alert_window = 1880228375;
        public static final int mw_permission_unknown = 1880228376;
        public static final int mw_private_browsing_warning = 1880228377;
        public static final int mw_profiler_error_toast = 1880228378;
        public static final int mw_profiler_no_storage_toast = 1880228379;
        public static final int mw_profiler_started_toast = 1880228380;
        public static final int mw_profiler_stopped_toast = 1880228381;
        public static final int mw_save_password_message = 1880228382;
        public static final int mw_save_password_never = 1880228383;
        public static final int mw_save_password_notnow = 1880228384;
        public static final int mw_save_password_remember = 1880228385;
        public static final int mw_status_bar_notification_info_overflow = 1880228386;
        /**
         * The time-picker dialog separators and am/pm entries are ordered by suffix: am, the two
         * separator names, pm, the second-to-subsecond separator, then title.
         */
        public static final int mw_time_picker_dialog_am = 1880228387;
        public static final int mw_time_picker_dialog_hour_minute_separator = 1880228388;
        public static final int mw_time_picker_dialog_minute_second_separator = 1880228389;
        public static final int mw_time_picker_dialog_pm = 1880228390;
        public static final int mw_time_picker_dialog_second_subsecond_separator = 1880228391;
        public static final int mw_time_picker_dialog_title = 1880228392;
        public static final int mw_video_buffering_percent = 1880228393;
        public static final int mw_video_float_window = 1880228394;
        public static final int mw_video_float_window_playing = 1880228395;
        public static final int mw_video_play_error = 1880228396;
        public static final int mw_webview_find_on_page = 1880228397;
        public static final int mw_webviewchromium_private_browsing_warning = 1880228398;
        public static final int mw_week_picker_dialog_title = 1880228399;
        public static final int night = 1880228400;
        public static final int no_canvas = 1880228401;
        public static final int no_map = 1880228402;
        public static final int noon = 1880228403;
        public static final int notification_creating_shortcut_for = 1880228404;
        public static final int open_location_title = 1880228405;
        public static final int password_toggle_content_description = 1880228406;
        public static final int path_password_eye = 1880228407;
        public static final int path_password_eye_mask_strike_through = 1880228408;
        public static final int path_password_eye_mask_visible = 1880228409;
        public static final int path_password_strike_through = 1880228410;
        public static final int permission_desc_location = 1880228411;
        public static final int permission_desc_read_phone_state = 1880228412;
        public static final int permission_desc_record_audio = 1880228413;
        public static final int permission_dialog_allow = 1880228414;
        public static final int permission_dialog_block = 1880228415;
        public static final int permission_dialog_message = 1880228416;
        public static final int permission_request_location_service = 1880228417;
        public static final int pick_image_intent_chooser_title = 1880228418;
        public static final int platform_incompatible = 1880228419;
        public static final int platform_notification_channel_service = 1880228420;
        public static final int platform_notification_name = 1880228421;
        public static final int pm = 1880228422;
        public static final int preview_save_failed = 1880228423;
        public static final int preview_save_successfully = 1880228424;
        public static final int preview_share_failed = 1880228425;
        public static final int preview_share_to = 1880228426;
        public static final int qq_map = 1880228427;
        public static final int quickapp = 1880228428;
        public static final int resident_notification_channel_name = 1880228429;
        public static final int resident_notification_desc = 1880228430;
        public static final int saturday = 1880228431;
        public static final int saturday_short = 1880228432;
        /**
         * Last value before a jump of sixteen: this is 1880228433 and the next field,
         * search_menu_title, is 1880228449.
         */
        public static final int saturday_shortest = 1880228433;
        /**
         * Resumes at 1880228449, sixteen above saturday_shortest. The entries that follow are not
         * all adjacent either.
         */
        public static final int search_menu_title = 1880228449;
        public static final int send_sms_tip = 1880228450;
        /**
         * This is 1880228451 and share_title is 1880228456, a jump of five.
         */
        public static final int set_alarm_tip = 1880228451;
        /**
         * Set at 1880228456. The next field, snackbar_prompt, is another five higher at
         * 1880228461.
         */
        public static final int share_title = 1880228456;
        public static final int snackbar_prompt = 1880228461;
        /**
         * The twenty-four solar_term_ entries run contiguously from 1880228462 to 1880228485,
         * ordered by English phrase (autumn_begins first, winter_solstice last). Their position in
         * the year cannot be read from the value.
         */
        public static final int solar_term_autumn_begins = 1880228462;
        public static final int solar_term_autumn_equinox = 1880228463;
        public static final int solar_term_clear_and_bright = 1880228464;
        public static final int solar_term_cold_dews = 1880228465;
        public static final int solar_term_grain_buds = 1880228466;
        public static final int solar_term_grain_in_ear = 1880228467;
        public static final int solar_term_grain_rain = 1880228468;
        public static final int solar_term_great_cold = 1880228469;
        public static final int solar_term_great_heat = 1880228470;
        public static final int solar_term_heavy_snow = 1880228471;
        public static final int solar_term_hoar_frost_falls = 1880228472;
        public static final int solar_term_insects_awaken = 1880228473;
        public static final int solar_term_light_snow = 1880228474;
        public static final int solar_term_slight_cold = 1880228475;
        public static final int solar_term_slight_heat = 1880228476;
        public static final int solar_term_spring_begins = 1880228477;
        public static final int solar_term_stopping_the_heat = 1880228478;
        public static final int solar_term_summer_begins = 1880228479;
        public static final int solar_term_summer_solstice = 1880228480;
        public static final int solar_term_the_rains = 1880228481;
        public static final int solar_term_vernal_equinox = 1880228482;
        public static final int solar_term_white_dews = 1880228483;
        public static final int solar_term_winter_begins = 1880228484;
        public static final int solar_term_winter_solstice = 1880228485;
        /**
         * The three source_cloud_control_dialog_ entries sit at 1880228486 to 1880228488, ordered
         * cancel, confirm, title.
         */
        public static final int source_cloud_control_dialog_cancel = 1880228486;
        public static final int source_cloud_control_dialog_confirm = 1880228487;
        public static final int source_cloud_control_dialog_title = 1880228488;
        /**
         * Shares its suffix with mw_status_bar_notification_info_overflow at 1880228386. The two
         * are distinct values, so the prefix decides which text is read.
         */
        public static final int status_bar_notification_info_overflow = 1880228489;
        public static final int sunday = 1880228490;
        public static final int sunday_short = 1880228491;
        public static final int sunday_shortest = 1880228492;
        public static final int text_cancel = 1880228493;
        public static final int text_ok = 1880228494;
        /**
         * The forty the_ entries run contiguously from 1880228495 to 1880228534, ordered by the
         * English words after the prefix, not by date in the year.
         */
        public static final int the_anniversary_of_lifting_martial_law = 1880228495;
        public static final int the_anti_aggression_day = 1880228496;
        public static final int the_arbor_day = 1880228497;
        public static final int the_armed_forces_day = 1880228498;
        public static final int the_armys_day = 1880228499;
        public static final int the_childrens_day = 1880228500;
        public static final int the_chinese_youth_day = 1880228501;
        public static final int the_christmas_day = 1880228502;
        public static final int the_double_ninth_festival = 1880228503;
        public static final int the_dragon_boat_festival = 1880228504;
        public static final int the_easter_day = 1880228505;
        public static final int the_eve_of_the_spring_festival = 1880228506;
        /**
         * The ordinal-day names are scattered among the festival names by spelling: the_fifth_day
         * 1880228507, the_forth_day 1880228509, the_second_day 1880228523, the_seventh_day
         * 1880228524, the_sixth_day 1880228525, the_third_day 1880228529. A loop over days needs
         * its own list.
         */
        public static final int the_fifth_day = 1880228507;
        public static final int the_fools_day = 1880228508;
        public static final int the_forth_day = 1880228509;
        /**
         * The two-letter region words in this and similar the_ names are kept as written and
         * placed purely by spelling, here between the_forth_day and the_international_womens_day.
         */
        public static final int the_hksar_establishment_day = 1880228510;
        public static final int the_international_womens_day = 1880228511;
        public static final int the_laba_festival = 1880228512;
        public static final int the_labour_day = 1880228513;
        public static final int the_lantern_festival = 1880228514;
        public static final int the_mid_autumn_festival = 1880228515;
        public static final int the_national_day = 1880228516;
        public static final int the_national_father_day = 1880228517;
        public static final int the_new_years_day = 1880228518;
        public static final int the_night_of_sevens = 1880228519;
        public static final int the_partys_day = 1880228520;
        public static final int the_peace_day = 1880228521;
        public static final int the_retrocession_day = 1880228522;
        public static final int the_second_day = 1880228523;
        public static final int the_seventh_day = 1880228524;
        public static final int the_sixth_day = 1880228525;
        public static final int the_spirit_festival = 1880228526;
        public static final int the_spring_festival = 1880228527;
        public static final int the_teachers_day = 1880228528;
        public static final int the_third_day = 1880228529;
        public static final int the_tw_childrens_day = 1880228530;
        public static final int the_tw_youth_day = 1880228531;
        public static final int the_united_nations_day = 1880228532;
        public static final int the_valentines_day = 1880228533;
        public static final int the_water_lantern_festival = 1880228534;
        public static final int thursday = 1880228535;
        public static final int thursday_short = 1880228536;
        public static final int thursday_shortest = 1880228537;
        /**
         * The time_picker_ entries (1880228538 to 1880228540) are separate from the
         * mw_time_picker_dialog_ entries earlier in the group. The two prefixes do not share
         * values.
         */
        public static final int time_picker_dialog_title = 1880228538;
        public static final int time_picker_label_hour = 1880228539;
        public static final int time_picker_label_minute = 1880228540;
        /**
         * The toast_ entries run from 1880228541 to 1880228546. "toast" sorts before "today"
         * because "a" precedes "d".
         */
        public static final int toast_error_debug_core_not_install = 1880228541;
        public static final int toast_error_debugger_too_old = 1880228542;
        public static final int toast_error_detail_copied = 1880228543;
        public static final int toast_shortcut_add_failed = 1880228544;
        public static final int toast_shortcut_add_success = 1880228545;
        public static final int toast_shortcut_already_exist = 1880228546;
        /**
         * today (1880228547) and tomorrow (1880228548) are adjacent, but yesterday, being spelled
         * with y, is the last field of the group at 1880228572.
         */
        public static final int today = 1880228547;
        public static final int tomorrow = 1880228548;
        public static final int tuesday = 1880228549;
        public static final int tuesday_short = 1880228550;
        public static final int tuesday_shortest = 1880228551;
        public static final int unsupported_element_tip = 1880228552;
        /**
         * The web_ entries (1880228553 to 1880228559) are grouped by the word after the prefix:
         * the dialog_ ones first, then download_, then loading_name.
         */
        public static final int web_dialog_file_name = 1880228553;
        public static final int web_dialog_file_size = 1880228554;
        public static final int web_dialog_save_file = 1880228555;
        public static final int web_download_invalid_url = 1880228556;
        public static final int web_download_no_file_name = 1880228557;
        public static final int web_download_no_permission = 1880228558;
        public static final int web_loading_name = 1880228559;
        /**
         * webview_loading sorts after web_loading_name because "v" follows the underscore, so it
         * lands at 1880228560 rather than next to the other web_ entries.
         */
        public static final int webview_loading = 1880228560;
        public static final int wednesday = 1880228561;
        public static final int wednesday_short = 1880228562;
        public static final int wednesday_shortest = 1880228563;
        public static final int xiaomi_update_sdk_bytes_unit = 1880228564;
        public static final int xiaomi_update_sdk_connect_download_manager_fail = 1880228565;
        public static final int xiaomi_update_sdk_dialog_message = 1880228566;
        public static final int xiaomi_update_sdk_dialog_message_diff = 1880228567;
        public static final int xiaomi_update_sdk_dialog_title = 1880228568;
        public static final int xiaomi_update_sdk_external_storage_unavailable = 1880228569;
        public static final int xiaomi_update_sdk_kilobytes_unit = 1880228570;
        public static final int xiaomi_update_sdk_megabytes_unit = 1880228571;
        /**
         * Highest text value, 1880228572. The last field in declaration order is also the
         * numerically largest, as in every group in this file.
         */
        public static final int yesterday = 1880228572;

        static {
            // Runs once when the text group is initialized. Java completes it before any other
            // class can read these fields. Each blank final declared above must be assigned
            // exactly once here, or the class will not compile. Each value slots into the sequence
            // next to the constants whose names sort beside it.
            audio_paused_label = 1880227895;
            audio_playing_label = 1880227896;
            // The three restart entries take 1880228012 to 1880228014 in the order message, ok,
            // title, continuing just above dlg_permission_remind's 1880228010.
            dlg_restart_message = 1880228012;
            dlg_restart_ok = 1880228013;
            dlg_restart_title = 1880228014;
            // 1880228015 sits directly below dlg_shortcut_message_on_count at 1880228016.
            dlg_shortcut_cancel = 1880228015;
            // 1880228019 fills the gap between dlg_shortcut_message_on_timing (1880228018) and
            // dlg_shortcut_silent (1880228020).
            dlg_shortcut_ok = 1880228019;
            // 1880228047 fills the gap between features_dlg_shortcut_cancel (1880228046) and
            // features_dlg_shortcut_ok (1880228048).
            features_dlg_shortcut_message = 1880228047;
            // These five assignments give the keyboard-confirm entries the consecutive values
            // 1880228050 to 1880228054, right after features_dlg_shortcut_title at 1880228049.
            features_keyboard_confirm_done = 1880228050;
            features_keyboard_confirm_go = 1880228051;
            features_keyboard_confirm_next = 1880228052;
            features_keyboard_confirm_search = 1880228053;
            features_keyboard_confirm_send = 1880228054;
            // 1880228060 fills the gap between features_picker_activity_button_confirm
            // (1880228059) and fmt_chinese_date (1880228061).
            features_picker_activity_label_single = 1880228060;
        }

        /**
         * Private and empty so the text group can only be read through its static fields.
         */
        private StringIds() {
        }
    }

    /**
     * Plural-text identifiers, twenty values contiguous from 1880096768 to 1880096787 with no
     * gaps. Two are blank finals assigned in the static block. The abbreviated relative-time
     * entries all sort under "abbrev_", so each is separated from its full form. For example,
     * abbrev_half_hour_ago is 1880096770 while half_hour_ago is 1880096779.
     */
    public static final class PluralIds {
        /**
         * a_hour_ago sorts before the abbrev_ entries because the underscore after "a" comes
         * before "b". It is the group's first value, 1880096768.
         */
        public static final int a_hour_ago = 1880096768;
        public static final int abbrev_a_hour_ago = 1880096769;
        public static final int abbrev_half_hour_ago = 1880096770;
        public static final int abbrev_in_a_hour = 1880096771;
        public static final int abbrev_in_half_hour = 1880096772;
        /**
         * The abbrev_ entries run from 1880096769 to 1880096776, ordered by suffix: a_hour_ago,
         * half_hour_ago, the three in_ forms, then less_than_one_minute_ago and num_minutes_ago.
         */
        public static final int abbrev_in_less_than_one_minute = 1880096773;
        public static final int abbrev_in_num_minutes = 1880096774;
        public static final int abbrev_less_than_one_minute_ago = 1880096775;
        public static final int abbrev_num_minutes_ago = 1880096776;
        /**
         * Blank final assigned 1880096777 in the static block. It cannot serve as a switch case
         * label or be copied into readers at compile time, and reading it initializes this group.
         */
        public static final int features_picker_activity_item_folder_detail;
        /**
         * Blank final assigned 1880096778 in the static block. Its single-item counterpart lives
         * in the text group as features_picker_activity_label_single, at a value in a different
         * band.
         */
        public static final int features_picker_activity_label_multi;
        /**
         * The full forms start here, at 1880096779, after the two blank finals. "h" sorts after
         * "f".
         */
        public static final int half_hour_ago = 1880096779;
        public static final int in_a_hour = 1880096780;
        public static final int in_half_hour = 1880096781;
        public static final int in_less_than_one_minute = 1880096782;
        public static final int in_num_minutes = 1880096783;
        public static final int less_than_one_minute_ago = 1880096784;
        /**
         * The two mw_ entries sit between less_than_one_minute_ago and num_minutes_ago, because
         * "mw" sorts after "le" and before "nu".
         */
        public static final int mw_last_num_days = 1880096785;
        public static final int mw_matches_found = 1880096786;
        /**
         * Highest plural value, 1880096787, closing the unbroken run of twenty.
         */
        public static final int num_minutes_ago = 1880096787;

        static {
            // Runs once when the plural group is initialized and must assign both blank finals
            // exactly once. The values 1880096777 and 1880096778 complete the run between
            // abbrev_num_minutes_ago (1880096776) and half_hour_ago (1880096779).
            features_picker_activity_item_folder_detail = 1880096777;
            features_picker_activity_label_multi = 1880096778;
        }

        /**
         * Private and empty so the plural group cannot be instantiated.
         */
        private PluralIds() {
        }
    }

    /**
     * Layout identifiers from 1879900160 to 1879900400. Four are blank finals assigned in the
     * static block. The sequence has several jumps, for example from 1879900189 to 1879900204 and
     * from 1879900363 to 1879900385, so neighbors cannot be found by counting. As elsewhere,
     * values follow the character order of the names.
     */
    public static final class LayoutIds {
        /**
         * The abc_ entries are contiguous from this 1879900160 to abc_tooltip at 1879900187.
         */
        public static final int abc_action_bar_title_item = 1879900160;
        public static final int abc_action_bar_up_container = 1879900161;
        public static final int abc_action_menu_item_layout = 1879900162;
        public static final int abc_action_menu_layout = 1879900163;
        public static final int abc_action_mode_bar = 1879900164;
        public static final int abc_action_mode_close_item_material = 1879900165;
        public static final int abc_activity_chooser_view = 1879900166;
        public static final int abc_activity_chooser_view_list_item = 1879900167;
        public static final int abc_alert_dialog_button_bar_material = 1879900168;
        public static final int abc_alert_dialog_material = 1879900169;
        public static final int abc_alert_dialog_title_material = 1879900170;
        public static final int abc_cascading_menu_item_layout = 1879900171;
        public static final int abc_dialog_title_material = 1879900172;
        public static final int abc_expanded_menu_layout = 1879900173;
        public static final int abc_list_menu_item_checkbox = 1879900174;
        public static final int abc_list_menu_item_icon = 1879900175;
        public static final int abc_list_menu_item_layout = 1879900176;
        public static final int abc_list_menu_item_radio = 1879900177;
        public static final int abc_popup_menu_header_item_layout = 1879900178;
        public static final int abc_popup_menu_item_layout = 1879900179;
        public static final int abc_screen_content_include = 1879900180;
        public static final int abc_screen_simple = 1879900181;
        public static final int abc_screen_simple_overlay_action_mode = 1879900182;
        public static final int abc_screen_toolbar = 1879900183;
        public static final int abc_search_dropdown_item_icons_2line = 1879900184;
        public static final int abc_search_view = 1879900185;
        public static final int abc_select_dialog_material = 1879900186;
        public static final int abc_tooltip = 1879900187;
        /**
         * Blank final assigned 1879900188 in the static block, directly after abc_tooltip. Its
         * list-item companion, list_view_item_file_picker, is also a blank final, at 1879900249.
         */
        public static final int activity_file_picker;
        /**
         * Last value, 1879900189, before a jump of fifteen: the next field, alert_dialog, is
         * 1879900204.
         */
        public static final int activity_launcher_page_not_found_layout = 1879900189;
        /**
         * Resumes at 1879900204 after the jump from 1879900189.
         */
        public static final int alert_dialog = 1879900204;
        public static final int app_name_view = 1879900205;
        public static final int audio_notification = 1879900206;
        public static final int audio_notification_text_artist = 1879900207;
        public static final int audio_notification_text_play_state = 1879900208;
        public static final int audio_notification_text_title = 1879900209;
        public static final int bottom_layout = 1879900210;
        public static final int capture = 1879900211;
        public static final int card_default_layout = 1879900212;
        public static final int choose_location_layout = 1879900213;
        public static final int choose_location_poi_item = 1879900214;
        public static final int choose_location_poi_search_item = 1879900215;
        public static final int choose_navi_map_layout = 1879900216;
        public static final int crop_image_activity = 1879900217;
        public static final int crop_image_view = 1879900218;
        public static final int custom_dialog = 1879900219;
        /**
         * The design_ entries run contiguously from 1879900220 to 1879900233. Among them,
         * navigation_item sorts ahead of navigation_item_header, _separator and _subheader because
         * a prefix comes first.
         */
        public static final int design_bottom_navigation_item = 1879900220;
        public static final int design_bottom_sheet_dialog = 1879900221;
        public static final int design_layout_snackbar = 1879900222;
        public static final int design_layout_snackbar_include = 1879900223;
        public static final int design_layout_tab_icon = 1879900224;
        public static final int design_layout_tab_text = 1879900225;
        public static final int design_menu_item_action_area = 1879900226;
        public static final int design_navigation_item = 1879900227;
        public static final int design_navigation_item_header = 1879900228;
        public static final int design_navigation_item_separator = 1879900229;
        public static final int design_navigation_item_subheader = 1879900230;
        public static final int design_navigation_menu = 1879900231;
        public static final int design_navigation_menu_item = 1879900232;
        public static final int design_text_input_password_icon = 1879900233;
        public static final int dialog_item_view = 1879900234;
        public static final int dialog_preview = 1879900235;
        public static final int dialog_source_control = 1879900236;
        /**
         * This is 1879900237, and the next field, exception_activity, is 1879900239, so one value
         * in between belongs to no field here.
         */
        public static final int dialog_title_view = 1879900237;
        /**
         * Set at 1879900239. The next field, game_performance_panel, is 1879900242, skipping two
         * more values.
         */
        public static final int exception_activity = 1879900239;
        public static final int game_performance_panel = 1879900242;
        public static final int h5webview = 1879900243;
        public static final int hybrid_main = 1879900244;
        public static final int item_phone_list = 1879900245;
        public static final int item_preview_photo = 1879900246;
        /**
         * Blank final assigned 1879900247 in the static block, between hybrid-era neighbors
         * item_preview_photo (1879900246) and layout_float_bar (1879900248).
         */
        public static final int keyboard_input;
        public static final int layout_float_bar = 1879900248;
        /**
         * Blank final assigned 1879900249, between layout_float_bar (1879900248) and loading
         * (1879900250).
         */
        public static final int list_view_item_file_picker;
        /**
         * The loading_ layouts follow the bare loading at 1879900250: horizontal,
         * nonretriable_fail, retriable_fail and with_ad at 1879900251 to 1879900254.
         */
        public static final int loading = 1879900250;
        public static final int loading_horizontal = 1879900251;
        public static final int loading_nonretriable_fail = 1879900252;
        public static final int loading_retriable_fail = 1879900253;
        public static final int loading_with_ad = 1879900254;
        public static final int main = 1879900255;
        public static final int media_controller = 1879900256;
        public static final int media_dialog_brightness = 1879900257;
        public static final int media_dialog_progress = 1879900258;
        public static final int media_dialog_volume = 1879900259;
        public static final int menu_dialog = 1879900260;
        public static final int menubar_dialog = 1879900261;
        public static final int menubar_dialog_item = 1879900262;
        public static final int miui_permission_dialog = 1879900263;
        public static final int miuix_appcompat_action_bar_expanded_menu_layout = 1879900264;
        public static final int miuix_appcompat_action_bar_home = 1879900265;
        public static final int miuix_appcompat_action_bar_list_menu_item_layout = 1879900266;
        public static final int miuix_appcompat_action_bar_tab = 1879900267;
        public static final int miuix_appcompat_action_bar_tabbar = 1879900268;
        public static final int miuix_appcompat_action_bar_title_item = 1879900269;
        public static final int miuix_appcompat_action_bar_title_up = 1879900270;
        public static final int miuix_appcompat_action_menu_item_layout = 1879900271;
        public static final int miuix_appcompat_action_menu_layout = 1879900272;
        public static final int miuix_appcompat_alert_dialog = 1879900273;
        public static final int miuix_appcompat_arrow_popup_view = 1879900274;
        public static final int miuix_appcompat_date_picker = 1879900275;
        public static final int miuix_appcompat_date_picker_dialog = 1879900276;
        public static final int miuix_appcompat_date_time_picker = 1879900277;
        public static final int miuix_appcompat_expanded_menu_layout = 1879900278;
        public static final int miuix_appcompat_filter_sort_tab_view = 1879900279;
        public static final int miuix_appcompat_guide_popup_content_view = 1879900280;
        public static final int miuix_appcompat_guide_popup_text_view = 1879900281;
        public static final int miuix_appcompat_guide_popup_view = 1879900282;
        public static final int miuix_appcompat_list_menu_item_checkbox = 1879900283;
        public static final int miuix_appcompat_list_menu_item_icon = 1879900284;
        public static final int miuix_appcompat_list_menu_item_layout = 1879900285;
        public static final int miuix_appcompat_list_menu_item_radio = 1879900286;
        public static final int miuix_appcompat_micloud_state_view = 1879900287;
        public static final int miuix_appcompat_number_picker_layout = 1879900288;
        public static final int miuix_appcompat_popup_menu_item = 1879900289;
        public static final int miuix_appcompat_screen_action_bar = 1879900290;
        public static final int miuix_appcompat_screen_simple = 1879900291;
        public static final int miuix_appcompat_select_dialog = 1879900292;
        public static final int miuix_appcompat_select_dialog_item = 1879900293;
        public static final int miuix_appcompat_select_dialog_multichoice = 1879900294;
        public static final int miuix_appcompat_select_dialog_singlechoice = 1879900295;
        public static final int miuix_appcompat_simple_spinner_dropdown_item = 1879900296;
        public static final int miuix_appcompat_simple_spinner_layout = 1879900297;
        public static final int miuix_appcompat_simple_spinner_layout_integrated = 1879900298;
        public static final int miuix_appcompat_spiner_dropdown_view_double_line = 1879900299;
        public static final int miuix_appcompat_spinner_dropdown_checkable_item = 1879900300;
        public static final int miuix_appcompat_time_picker = 1879900301;
        public static final int miuix_appcompat_time_picker_dialog = 1879900302;
        public static final int mtrl_layout_snackbar = 1879900303;
        public static final int mtrl_layout_snackbar_include = 1879900304;
        /**
         * The mw_ layouts run contiguously from 1879900305 to 1879900343. The mw_notification_
         * ones begin at 1879900322.
         */
        public static final int mw_autofill_dropdown_footer_item_refresh = 1879900305;
        public static final int mw_autofill_dropdown_item = 1879900306;
        public static final int mw_autofill_dropdown_item_refresh = 1879900307;
        public static final int mw_color_picker_advanced_component = 1879900308;
        public static final int mw_color_picker_dialog_content = 1879900309;
        public static final int mw_color_picker_dialog_title = 1879900310;
        public static final int mw_date_time_picker_dialog = 1879900311;
        public static final int mw_date_time_suggestion = 1879900312;
        public static final int mw_dropdown_footer_wrapper_jellybean = 1879900313;
        public static final int mw_dropdown_item = 1879900314;
        public static final int mw_dropdown_window = 1879900315;
        public static final int mw_float_video_view_container = 1879900316;
        public static final int mw_inline_video_view_container = 1879900317;
        public static final int mw_inline_video_view_controls = 1879900318;
        public static final int mw_js_prompt = 1879900319;
        public static final int mw_miui_text_edit_action_popup_text = 1879900320;
        public static final int mw_multi_field_time_picker_dialog = 1879900321;
        /**
         * The fifteen mw_notification_ layouts here and the fifteen notification_ layouts below
         * carry the same suffixes in the same order, each unprefixed one exactly 22 higher
         * (mw_notification_action 1879900322, notification_action 1879900344). They are still
         * distinct values, so the prefix decides which layout is meant.
         */
        public static final int mw_notification_action = 1879900322;
        public static final int mw_notification_action_tombstone = 1879900323;
        public static final int mw_notification_media_action = 1879900324;
        public static final int mw_notification_media_cancel_action = 1879900325;
        public static final int mw_notification_template_big_media = 1879900326;
        public static final int mw_notification_template_big_media_custom = 1879900327;
        public static final int mw_notification_template_big_media_narrow = 1879900328;
        public static final int mw_notification_template_big_media_narrow_custom = 1879900329;
        public static final int mw_notification_template_custom_big = 1879900330;
        public static final int mw_notification_template_icon_group = 1879900331;
        public static final int mw_notification_template_lines_media = 1879900332;
        public static final int mw_notification_template_media = 1879900333;
        public static final int mw_notification_template_media_custom = 1879900334;
        public static final int mw_notification_template_part_chronometer = 1879900335;
        public static final int mw_notification_template_part_time = 1879900336;
        public static final int mw_save_password_dialog = 1879900337;
        public static final int mw_text_edit_suggestion_container = 1879900338;
        public static final int mw_text_edit_suggestion_item = 1879900339;
        public static final int mw_text_edit_suggestion_list_footer = 1879900340;
        public static final int mw_two_field_date_picker = 1879900341;
        public static final int mw_video_data_network_shadow = 1879900342;
        public static final int mw_webview_find = 1879900343;
        /**
         * Unprefixed twin of mw_notification_action: 1879900322 + 22 = 1879900344. The twins
         * continue to notification_template_part_time at 1879900358.
         */
        public static final int notification_action = 1879900344;
        public static final int notification_action_tombstone = 1879900345;
        public static final int notification_media_action = 1879900346;
        public static final int notification_media_cancel_action = 1879900347;
        public static final int notification_template_big_media = 1879900348;
        public static final int notification_template_big_media_custom = 1879900349;
        public static final int notification_template_big_media_narrow = 1879900350;
        public static final int notification_template_big_media_narrow_custom = 1879900351;
        public static final int notification_template_custom_big = 1879900352;
        public static final int notification_template_icon_group = 1879900353;
        public static final int notification_template_lines_media = 1879900354;
        public static final int notification_template_media = 1879900355;
        public static final int notification_template_media_custom = 1879900356;
        public static final int notification_template_part_chronometer = 1879900357;
        public static final int notification_template_part_time = 1879900358;
        public static final int open_location_layout = 1879900359;
        public static final int permission_dialog = 1879900360;
        public static final int popup_dialog = 1879900361;
        public static final int prompt_loading_layout = 1879900362;
        /**
         * Last value, 1879900363, before the largest jump in this group: the next assigned value
         * is select_dialog_item's 1879900385, set in the static block.
         */
        public static final int resident_notify_remotes = 1879900363;
        /**
         * Blank final assigned 1879900385 in the static block, directly below the three
         * select_dialog_*_material layouts at 1879900386 to 1879900388.
         */
        public static final int select_dialog_item;
        public static final int select_dialog_item_material = 1879900386;
        public static final int select_dialog_multichoice_material = 1879900387;
        public static final int select_dialog_singlechoice_material = 1879900388;
        public static final int select_text = 1879900389;
        public static final int shortcut_dialog = 1879900390;
        public static final int shortcut_dialog_content = 1879900391;
        public static final int slider = 1879900392;
        public static final int splash = 1879900393;
        public static final int support_simple_spinner_dropdown_item = 1879900394;
        public static final int surface_view = 1879900395;
        public static final int titlebar_dialog_view = 1879900396;
        public static final int titlebar_view = 1879900397;
        public static final int video_error_msg_layout = 1879900398;
        public static final int video_layout = 1879900399;
        /**
         * Highest layout value, 1879900400.
         */
        public static final int web_download_dialog = 1879900400;

        static {
            // Runs once when the layout group is initialized and must assign each of the four
            // blank finals exactly once. The values land next to the names they sort beside:
            // 1879900188 after abc_tooltip, 1879900247 and 1879900249 around layout_float_bar, and
            // 1879900385 before select_dialog_item_material.
            activity_file_picker = 1879900188;
            keyboard_input = 1879900247;
            list_view_item_file_picker = 1879900249;
            select_dialog_item = 1879900385;
        }

        /**
         * Private and empty so the layout group can only be read through its static fields.
         */
        private LayoutIds() {
        }
    }

    /**
     * View identifiers from 1879703554 to 1879704236, eighteen of them blank finals set in the
     * static block. Values follow the character order of the names, so camelCase names with
     * uppercase letters sort ahead of underscore names that share their start. For example,
     * btnClose (1879703684) and btnCopy (1879703685) come before btn_confirm (1879703688). The
     * sequence has many small jumps and one of 47, so no value can be inferred from a neighbor.
     */
    public static final class ViewIds {
        /**
         * Uppercase first letters sort before all lowercase ones, so the three capitalized names
         * open the group at 1879703554, 1879703555 and 1879703557.
         */
        public static final int CropOverlayView = 1879703554;
        public static final int CropProgressBar = 1879703555;
        /**
         * Set at 1879703557, one past a value no field here uses (CropProgressBar is 1879703555).
         * The next field jumps to 1879703561.
         */
        public static final int ImageView_image = 1879703557;
        public static final int accessibility_action_clickable_span = 1879703561;
        /**
         * The thirty-two accessibility_custom_action_ entries are ordered as text, not by number:
         * 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4, 5, 6, 7, 8, 9. They fill 1879703562 to
         * 1879703593, so the identifier for action n must come from a table.
         */
        public static final int accessibility_custom_action_0 = 1879703562;
        public static final int accessibility_custom_action_1 = 1879703563;
        public static final int accessibility_custom_action_10 = 1879703564;
        public static final int accessibility_custom_action_11 = 1879703565;
        public static final int accessibility_custom_action_12 = 1879703566;
        public static final int accessibility_custom_action_13 = 1879703567;
        public static final int accessibility_custom_action_14 = 1879703568;
        public static final int accessibility_custom_action_15 = 1879703569;
        public static final int accessibility_custom_action_16 = 1879703570;
        public static final int accessibility_custom_action_17 = 1879703571;
        public static final int accessibility_custom_action_18 = 1879703572;
        public static final int accessibility_custom_action_19 = 1879703573;
        /**
         * Worked check: accessibility_custom_action_2 is 1879703574, twelve above action_0's
         * 1879703562, because action_1 and the ten names from 10 to 19 sort before it.
         */
        public static final int accessibility_custom_action_2 = 1879703574;
        public static final int accessibility_custom_action_20 = 1879703575;
        public static final int accessibility_custom_action_21 = 1879703576;
        public static final int accessibility_custom_action_22 = 1879703577;
        public static final int accessibility_custom_action_23 = 1879703578;
        public static final int accessibility_custom_action_24 = 1879703579;
        public static final int accessibility_custom_action_25 = 1879703580;
        public static final int accessibility_custom_action_26 = 1879703581;
        public static final int accessibility_custom_action_27 = 1879703582;
        public static final int accessibility_custom_action_28 = 1879703583;
        public static final int accessibility_custom_action_29 = 1879703584;
        public static final int accessibility_custom_action_3 = 1879703585;
        /**
         * accessibility_custom_action_30 and _31 (1879703586, 1879703587) are the only names
         * starting with 3 besides _3, so _4 follows at 1879703588.
         */
        public static final int accessibility_custom_action_30 = 1879703586;
        public static final int accessibility_custom_action_31 = 1879703587;
        public static final int accessibility_custom_action_4 = 1879703588;
        public static final int accessibility_custom_action_5 = 1879703589;
        public static final int accessibility_custom_action_6 = 1879703590;
        public static final int accessibility_custom_action_7 = 1879703591;
        public static final int accessibility_custom_action_8 = 1879703592;
        /**
         * accessibility_custom_action_9 is the last of the run at 1879703593. action0 follows at
         * 1879703594 because "action" sorts after "accessibility".
         */
        public static final int accessibility_custom_action_9 = 1879703593;
        /**
         * action0 sorts before action_bar since the digit 0 precedes the underscore. The action_
         * entries then run contiguously to actions at 1879703613.
         */
        public static final int action0 = 1879703594;
        public static final int action_bar = 1879703595;
        public static final int action_bar_activity_content = 1879703596;
        public static final int action_bar_container = 1879703597;
        public static final int action_bar_overlay_layout = 1879703598;
        public static final int action_bar_root = 1879703599;
        public static final int action_bar_spinner = 1879703600;
        public static final int action_bar_subtitle = 1879703601;
        public static final int action_bar_title = 1879703602;
        public static final int action_container = 1879703603;
        public static final int action_context_bar = 1879703604;
        public static final int action_divider = 1879703605;
        public static final int action_image = 1879703606;
        public static final int action_menu_divider = 1879703607;
        public static final int action_menu_presenter = 1879703608;
        public static final int action_mode_bar = 1879703609;
        public static final int action_mode_bar_stub = 1879703610;
        public static final int action_mode_close_button = 1879703611;
        public static final int action_text = 1879703612;
        public static final int actions = 1879703613;
        public static final int activity_chooser_view_content = 1879703614;
        /**
         * Last value, 1879703615, before a jump of 47: the next field, add, is 1879703662.
         */
        public static final int activity_launcher_page_not_found = 1879703615;
        /**
         * Resumes at 1879703662 after the jump from 1879703615.
         */
        public static final int add = 1879703662;
        /**
         * alertTitle sorts before always because "e" precedes "w" at the third letter. No field
         * here holds 1879703664, the value between them.
         */
        public static final int alertTitle = 1879703663;
        public static final int always = 1879703665;
        public static final int amPm = 1879703666;
        /**
         * appName and appNameStub (1879703667, 1879703668) precede app_logo and app_name, because
         * uppercase N sorts before the underscore.
         */
        public static final int appName = 1879703667;
        public static final int appNameStub = 1879703668;
        public static final int app_logo = 1879703669;
        public static final int app_name = 1879703670;
        public static final int arrow = 1879703671;
        public static final int async = 1879703672;
        /**
         * Blank final assigned 1879703673 in the static block. It is read at run time rather than
         * copied, and reading it initializes the view group.
         */
        public static final int audio_artist;
        /**
         * Blank final assigned 1879703674. Together with audio_artist it fills the gap between
         * async (1879703672) and auto (1879703675).
         */
        public static final int audio_title;
        public static final int auto = 1879703675;
        public static final int back_arrow = 1879703676;
        public static final int back_btn = 1879703677;
        /**
         * Set at 1879703679. back_btn is 1879703677, so one value between them belongs to no field
         * here.
         */
        public static final int beginning = 1879703679;
        public static final int blocking = 1879703680;
        public static final int bottom = 1879703681;
        public static final int brightness_progressbar = 1879703682;
        public static final int bt_choose_done = 1879703683;
        /**
         * The camelCase btnClose and btnCopy sort ahead of btn_confirm and btn_retry because
         * uppercase C comes before the underscore.
         */
        public static final int btnClose = 1879703684;
        public static final int btnCopy = 1879703685;
        /**
         * Blank final assigned 1879703688 in the static block. btnCopy is 1879703685, so
         * 1879703686 and 1879703687 belong to no field here.
         */
        public static final int btn_confirm;
        public static final int btn_retry = 1879703689;
        public static final int button = 1879703690;
        public static final int buttonGroup = 1879703691;
        public static final int buttonPanel = 1879703692;
        public static final int button_container = 1879703693;
        public static final int cancel_action = 1879703694;
        /**
         * Blank final assigned 1879703695, between cancel_action (1879703694) and center
         * (1879703696). "cb" sorts after "ca" and before "ce".
         */
        public static final int cb_selected;
        /**
         * center, centerCrop and centerInside take 1879703696 to 1879703698. The next field,
         * checkbox, jumps to 1879703702.
         */
        public static final int center = 1879703696;
        public static final int centerCrop = 1879703697;
        public static final int centerInside = 1879703698;
        /**
         * Resumes at 1879703702. checkbox is followed by checkboxPanel, then
         * checkbox_state_checked and checkbox_state_normal, since uppercase P sorts before the
         * underscore.
         */
        public static final int checkbox = 1879703702;
        public static final int checkboxPanel = 1879703703;
        public static final int checkbox_state_checked = 1879703704;
        public static final int checkbox_state_normal = 1879703705;
        public static final int checked = 1879703706;
        public static final int choose_location_status_bar = 1879703707;
        public static final int chronometer = 1879703708;
        /**
         * Blank final assigned 1879703711 in the static block. chronometer is 1879703708, so the
         * two values between them belong to no field here.
         */
        public static final int close;
        public static final int cloud_count = 1879703712;
        public static final int cloud_status = 1879703713;
        public static final int collapseActionView = 1879703714;
        public static final int container = 1879703715;
        public static final int content = 1879703716;
        public static final int contentPanel = 1879703717;
        public static final int content_mask = 1879703718;
        public static final int content_wrapper = 1879703719;
        public static final int controller_layout = 1879703720;
        public static final int controls_layout = 1879703721;
        public static final int coordinator = 1879703722;
        public static final int cropImageView = 1879703723;
        public static final int crop_image_menu_crop = 1879703724;
        public static final int crop_image_menu_flip = 1879703725;
        public static final int crop_image_menu_flip_horizontally = 1879703726;
        public static final int crop_image_menu_flip_vertically = 1879703727;
        public static final int crop_image_menu_rotate_left = 1879703728;
        public static final int crop_image_menu_rotate_right = 1879703729;
        public static final int custom = 1879703730;
        public static final int customPanel = 1879703731;
        public static final int custom_view = 1879703732;
        /**
         * datePicker and datePickerLunar (1879703733, 1879703734) precede day: "dat" sorts before
         * "day".
         */
        public static final int datePicker = 1879703733;
        public static final int datePickerLunar = 1879703734;
        public static final int day = 1879703735;
        public static final int decode = 1879703736;
        public static final int decode_failed = 1879703737;
        public static final int decode_succeeded = 1879703738;
        public static final int decor_content_parent = 1879703739;
        public static final int default_activity_button = 1879703740;
        public static final int delete_btn = 1879703741;
        public static final int design_bottom_sheet = 1879703742;
        public static final int design_menu_item_action_area = 1879703743;
        public static final int design_menu_item_action_area_stub = 1879703744;
        public static final int design_menu_item_text = 1879703745;
        public static final int design_navigation_view = 1879703746;
        public static final int dialog = 1879703747;
        public static final int dialog_button = 1879703748;
        /**
         * Set at 1879703751. dialog_button is 1879703748, so 1879703749 and 1879703750 belong to
         * no field here.
         */
        public static final int disableHome = 1879703751;
        public static final int divider = 1879703752;
        public static final int do_not_remind_again_cb = 1879703753;
        public static final int dropdown = 1879703754;
        public static final int duration_image_tip = 1879703755;
        public static final int duration_progressbar = 1879703756;
        public static final int edit_query = 1879703757;
        /**
         * Blank final assigned 1879703758 in the static block, between edit_query (1879703757) and
         * end (1879703759).
         */
        public static final int edit_text_input;
        public static final int end = 1879703759;
        public static final int end_padder = 1879703760;
        /**
         * Set at 1879703763. end_padder is 1879703760, so two values between them belong to no
         * field here.
         */
        public static final int error_app_icon = 1879703763;
        public static final int error_app_name = 1879703764;
        public static final int error_btn_bottom = 1879703765;
        public static final int error_btn_top = 1879703766;
        public static final int error_layout = 1879703767;
        public static final int error_message = 1879703768;
        public static final int error_msg = 1879703769;
        public static final int et_search_input = 1879703770;
        /**
         * Set at 1879703772. et_search_input is 1879703770, so one value belongs to no field here.
         */
        public static final int expand_activities_button = 1879703772;
        public static final int expanded_menu = 1879703773;
        public static final int file_name = 1879703774;
        public static final int file_size = 1879703775;
        public static final int fill = 1879703776;
        /**
         * Set at 1879703779. fill is 1879703776, so two values between them belong to no field
         * here.
         */
        public static final int filled = 1879703779;
        /**
         * The fit* scale names are ordered fitBottomStart, fitCenter, fitEnd, fitStart, fitXY by
         * their capitalized suffixes, at 1879703780 to 1879703784.
         */
        public static final int fitBottomStart = 1879703780;
        public static final int fitCenter = 1879703781;
        public static final int fitEnd = 1879703782;
        public static final int fitStart = 1879703783;
        public static final int fitXY = 1879703784;
        public static final int fixed = 1879703785;
        public static final int fl_choose_location_map_view = 1879703786;
        public static final int fl_open_location_map_view = 1879703787;
        public static final int focusCrop = 1879703788;
        public static final int forever = 1879703789;
        public static final int frame = 1879703790;
        public static final int full_screen = 1879703791;
        public static final int game_banner_frame_layout = 1879703792;
        public static final int game_icon = 1879703793;
        public static final int game_icon_2 = 1879703794;
        public static final int game_info = 1879703795;
        public static final int game_performance_base_cpu = 1879703796;
        public static final int game_performance_base_mem = 1879703797;
        public static final int game_performance_launch_time = 1879703798;
        public static final int game_performance_panel = 1879703799;
        public static final int game_performance_render_fps = 1879703800;
        public static final int game_tip = 1879703801;
        public static final int game_title = 1879703802;
        public static final int ghost_view = 1879703803;
        public static final int gone = 1879703804;
        public static final int group_divider = 1879703805;
        /**
         * Set at 1879703807. group_divider is 1879703805, so one value belongs to no field here.
         */
        public static final int home = 1879703807;
        public static final int homeAsUp = 1879703808;
        public static final int hour = 1879703809;
        public static final int hybrid_view = 1879703810;
        /**
         * Blank final assigned 1879703811 in the static block, directly before icon_group at
         * 1879703812, because a prefix sorts first.
         */
        public static final int icon;
        public static final int icon_group = 1879703812;
        public static final int ifRoom = 1879703813;
        public static final int image = 1879703814;
        public static final int img_back = 1879703815;
        public static final int img_choose_location_loading = 1879703816;
        public static final int img_choose_location_move_to_location = 1879703817;
        public static final int img_choose_poi = 1879703818;
        public static final int img_choose_search = 1879703819;
        public static final int img_input_cancel = 1879703820;
        public static final int img_navigation_destination = 1879703821;
        public static final int img_open_location_move_to_location = 1879703822;
        public static final int info = 1879703823;
        public static final int invisible = 1879703824;
        public static final int italic = 1879703825;
        public static final int item = 1879703826;
        public static final int item_touch_helper_previous_elevation = 1879703827;
        public static final int iv_add = 1879703828;
        /**
         * Blank final assigned 1879703829. It sits between iv_add (1879703828) and iv_close
         * (1879703830), which are constants.
         */
        public static final int iv_cancel;
        public static final int iv_close = 1879703830;
        /**
         * Blank final assigned 1879703831, between iv_close (1879703830) and iv_resident_close
         * (1879703832). Constants and blank finals alternate here.
         */
        public static final int iv_icon;
        public static final int iv_resident_close = 1879703832;
        public static final int jsExceptionView = 1879703833;
        public static final int labeled = 1879703834;
        public static final int largeLabel = 1879703835;
        public static final int launch_product_query = 1879703836;
        public static final int layout_ad = 1879703837;
        public static final int layout_bottom = 1879703838;
        public static final int layout_notification = 1879703839;
        public static final int left = 1879703840;
        public static final int left_cutout_view = 1879703841;
        public static final int left_menu_iv = 1879703842;
        public static final int left_menu_layout = 1879703843;
        /**
         * line1 and line3 (1879703844, 1879703845) are adjacent, because no field here is named
         * line2.
         */
        public static final int line1 = 1879703844;
        public static final int line3 = 1879703845;
        /**
         * listMode precedes list_item because uppercase M sorts before the underscore.
         */
        public static final int listMode = 1879703846;
        public static final int list_item = 1879703847;
        public static final int ll_map_view_list = 1879703848;
        public static final int ll_menu_add = 1879703849;
        public static final int ll_menu_info = 1879703850;
        public static final int ll_menu_share = 1879703851;
        public static final int loadingMsg = 1879703852;
        public static final int loading_err_back = 1879703853;
        public static final int loading_err_title = 1879703854;
        public static final int loading_failed_view = 1879703855;
        public static final int loading_layout = 1879703856;
        public static final int loading_progress = 1879703857;
        public static final int loading_progress_bar = 1879703858;
        public static final int loading_progress_bar_2 = 1879703859;
        public static final int loading_progress_number = 1879703860;
        public static final int loading_progress_number_2 = 1879703861;
        public static final int loading_text_view = 1879703862;
        public static final int lunarModePanel = 1879703863;
        /**
         * Blank final assigned 1879703864 in the static block, between lunarModePanel (1879703863)
         * and lv_list_dialog (1879703865).
         */
        public static final int lv_file_list;
        public static final int lv_list_dialog = 1879703865;
        public static final int masked = 1879703866;
        public static final int media_actions = 1879703867;
        public static final int mediacontroller_progress = 1879703868;
        public static final int menubar_about_icon = 1879703869;
        public static final int menubar_dialog_item_icon = 1879703870;
        public static final int menubar_dialog_item_title = 1879703871;
        public static final int menubar_dialog_left_container = 1879703872;
        public static final int menubar_dialog_list = 1879703873;
        public static final int menubar_dlg_title_arrow = 1879703874;
        public static final int menubar_dlg_title_icon = 1879703875;
        public static final int menubar_dlg_title_layout = 1879703876;
        public static final int menubar_dlg_title_tv = 1879703877;
        public static final int menubar_tips_bottom_container = 1879703878;
        public static final int menubar_tips_top_img = 1879703879;
        public static final int message = 1879703880;
        public static final int message_tv = 1879703881;
        public static final int middle = 1879703882;
        public static final int middle_view = 1879703883;
        public static final int middle_view_container = 1879703884;
        public static final int mini = 1879703885;
        public static final int minute = 1879703886;
        public static final int mirrored_text_group = 1879703887;
        /**
         * The seven animation-tag entries take 1879703888 to 1879703894 in suffix order.
         */
        public static final int miuix_animation_tag_foreground_color = 1879703888;
        public static final int miuix_animation_tag_init_layout = 1879703889;
        public static final int miuix_animation_tag_is_dragging = 1879703890;
        public static final int miuix_animation_tag_listview_pos = 1879703891;
        public static final int miuix_animation_tag_set_height = 1879703892;
        public static final int miuix_animation_tag_set_width = 1879703893;
        public static final int miuix_animation_tag_touch_listener = 1879703894;
        public static final int month = 1879703895;
        public static final int more = 1879703896;
        public static final int mtrl_child_content_container = 1879703897;
        public static final int mtrl_internal_children_alpha_tag = 1879703898;
        public static final int multiply = 1879703899;
        /**
         * The mw_ view entries run from 1879703900 to 1879704020 without a jump. Several repeat
         * the name of an unprefixed entry (mw_action0 1879703900, action0 1879703594), but at
         * unrelated values, so the prefix decides which view is meant.
         */
        public static final int mw_action0 = 1879703900;
        public static final int mw_action_container = 1879703901;
        public static final int mw_action_divider = 1879703902;
        public static final int mw_action_image = 1879703903;
        public static final int mw_action_text = 1879703904;
        public static final int mw_actions = 1879703905;
        public static final int mw_addToDictionaryButton = 1879703906;
        public static final int mw_ampm = 1879703907;
        public static final int mw_apart = 1879703908;
        public static final int mw_async = 1879703909;
        public static final int mw_blocking = 1879703910;
        public static final int mw_cancel_action = 1879703911;
        public static final int mw_chronometer = 1879703912;
        public static final int mw_color_button_swatch = 1879703913;
        public static final int mw_color_picker_advanced = 1879703914;
        public static final int mw_color_picker_simple = 1879703915;
        public static final int mw_content_shadow = 1879703916;
        public static final int mw_content_shadow_text = 1879703917;
        public static final int mw_currentTime = 1879703918;
        public static final int mw_date_picker = 1879703919;
        public static final int mw_date_time_suggestion = 1879703920;
        public static final int mw_date_time_suggestion_label = 1879703921;
        public static final int mw_date_time_suggestion_value = 1879703922;
        public static final int mw_deleteButton = 1879703923;
        public static final int mw_divider = 1879703924;
        public static final int mw_download = 1879703925;
        public static final int mw_dropdown_body_footer_divider = 1879703926;
        public static final int mw_dropdown_body_list = 1879703927;
        public static final int mw_dropdown_footer = 1879703928;
        public static final int mw_dropdown_icon = 1879703929;
        public static final int mw_dropdown_label = 1879703930;
        public static final int mw_dropdown_label_wrapper = 1879703931;
        public static final int mw_dropdown_layout = 1879703932;
        public static final int mw_dropdown_popup_window = 1879703933;
        public static final int mw_dropdown_sublabel = 1879703934;
        public static final int mw_edit = 1879703935;
        public static final int mw_end = 1879703936;
        public static final int mw_end_dropdown_icon = 1879703937;
        public static final int mw_end_padder = 1879703938;
        public static final int mw_find_next = 1879703939;
        public static final int mw_find_prev = 1879703940;
        public static final int mw_forever = 1879703941;
        public static final int mw_fullscreen = 1879703942;
        public static final int mw_gradient = 1879703943;
        public static final int mw_gradient_border = 1879703944;
        public static final int mw_hour = 1879703945;
        public static final int mw_icon = 1879703946;
        public static final int mw_icon_group = 1879703947;
        public static final int mw_info = 1879703948;
        public static final int mw_italic = 1879703949;
        public static final int mw_line1 = 1879703950;
        public static final int mw_line3 = 1879703951;
        public static final int mw_matches = 1879703952;
        public static final int mw_media_actions = 1879703953;
        public static final int mw_message = 1879703954;
        public static final int mw_milli = 1879703955;
        public static final int mw_minute = 1879703956;
        public static final int mw_more_colors_button = 1879703957;
        public static final int mw_more_colors_button_border = 1879703958;
        public static final int mw_never = 1879703959;
        public static final int mw_normal = 1879703960;
        public static final int mw_not_now = 1879703961;
        public static final int mw_notification_background = 1879703962;
        public static final int mw_notification_main_column = 1879703963;
        public static final int mw_notification_main_column_container = 1879703964;
        public static final int mw_pickers = 1879703965;
        public static final int mw_play = 1879703966;
        public static final int mw_position_in_year = 1879703967;
        public static final int mw_right_icon = 1879703968;
        public static final int mw_right_side = 1879703969;
        public static final int mw_save = 1879703970;
        public static final int mw_second = 1879703971;
        public static final int mw_second_colon = 1879703972;
        public static final int mw_second_dot = 1879703973;
        public static final int mw_seek_bar = 1879703974;
        public static final int mw_select_action_menu_assist_items = 1879703975;
        public static final int mw_select_action_menu_copy = 1879703976;
        public static final int mw_select_action_menu_cut = 1879703977;
        public static final int mw_select_action_menu_default_items = 1879703978;
        public static final int mw_select_action_menu_paste = 1879703979;
        public static final int mw_select_action_menu_paste_as_plain_text = 1879703980;
        public static final int mw_select_action_menu_select_all = 1879703981;
        public static final int mw_select_action_menu_share = 1879703982;
        public static final int mw_select_action_menu_text_processing_menus = 1879703983;
        public static final int mw_select_action_menu_web_search = 1879703984;
        public static final int mw_selected_color_view = 1879703985;
        public static final int mw_selected_color_view_border = 1879703986;
        /**
         * The four shadow-wrapper names are kept as spelled and ordered bottom, center, cer,
         * header, at 1879703987 to 1879703990.
         */
        public static final int mw_shadow_bottom_warpper = 1879703987;
        public static final int mw_shadow_center_warpper = 1879703988;
        public static final int mw_shadow_cer_warpper = 1879703989;
        public static final int mw_shadow_header_warpper = 1879703990;
        public static final int mw_start = 1879703991;
        public static final int mw_start_dropdown_icon = 1879703992;
        public static final int mw_status_bar_latest_event_content = 1879703993;
        public static final int mw_suggestionContainer = 1879703994;
        public static final int mw_sumTime = 1879703995;
        public static final int mw_tag_transition_group = 1879703996;
        public static final int mw_text = 1879703997;
        public static final int mw_text2 = 1879703998;
        public static final int mw_time = 1879703999;
        public static final int mw_time_picker = 1879704000;
        public static final int mw_title = 1879704001;
        public static final int mw_value = 1879704002;
        public static final int mw_video_bottom = 1879704003;
        public static final int mw_video_buffering_percent_text = 1879704004;
        public static final int mw_video_close_float_window = 1879704005;
        public static final int mw_video_close_top_mode = 1879704006;
        public static final int mw_video_content_container = 1879704007;
        public static final int mw_video_control_panel = 1879704008;
        public static final int mw_video_data_network_exit = 1879704009;
        public static final int mw_video_data_network_play = 1879704010;
        public static final int mw_video_data_network_text = 1879704011;
        public static final int mw_video_enter_float_window = 1879704012;
        public static final int mw_video_enter_fullscreen = 1879704013;
        public static final int mw_video_fullscreen_playbtn = 1879704014;
        public static final int mw_video_mask = 1879704015;
        public static final int mw_video_message = 1879704016;
        public static final int mw_video_play_error_text = 1879704017;
        public static final int mw_video_scale_drag_view = 1879704018;
        public static final int mw_video_seekbar = 1879704019;
        public static final int mw_year = 1879704020;
        public static final int navigation_bar_view = 1879704021;
        public static final int navigation_header_container = 1879704022;
        public static final int negative_btn = 1879704023;
        public static final int never = 1879704024;
        /**
         * Blank final assigned 1879704025 in the static block, between never (1879704024) and none
         * (1879704026).
         */
        public static final int next;
        public static final int none = 1879704026;
        public static final int normal = 1879704027;
        public static final int notification_background = 1879704028;
        public static final int notification_main_column = 1879704029;
        public static final int notification_main_column_container = 1879704030;
        public static final int number_picker_input = 1879704031;
        public static final int off = 1879704032;
        public static final int on = 1879704033;
        public static final int onTouch = 1879704034;
        public static final int opaque = 1879704035;
        public static final int open_location_status_bar = 1879704036;
        public static final int outline = 1879704037;
        public static final int oval = 1879704038;
        public static final int packed = 1879704039;
        public static final int parallax = 1879704040;
        public static final int parent = 1879704041;
        public static final int parentPanel = 1879704042;
        public static final int parent_matrix = 1879704043;
        public static final int pause = 1879704044;
        public static final int percent = 1879704045;
        public static final int perm_message = 1879704046;
        /**
         * Set at 1879704048. perm_message is 1879704046, so one value between them belongs to no
         * field here.
         */
        public static final int phone_text = 1879704048;
        public static final int pickers = 1879704049;
        public static final int pin = 1879704050;
        /**
         * Blank final assigned 1879704051 in the static block, directly before play_layout at
         * 1879704052.
         */
        public static final int play;
        public static final int play_layout = 1879704052;
        public static final int play_state = 1879704053;
        public static final int popup_arrow = 1879704054;
        public static final int positive_btn = 1879704055;
        public static final int poster_layout = 1879704056;
        public static final int preview_item_pre_photo_view = 1879704057;
        public static final int preview_tv_indicator = 1879704058;
        public static final int preview_view = 1879704059;
        public static final int preview_vp_image = 1879704060;
        /**
         * Blank final assigned 1879704061 in the static block, between preview_vp_image
         * (1879704060) and progress_bar_view (1879704062).
         */
        public static final int previous;
        public static final int progress_bar_view = 1879704062;
        public static final int progress_circular = 1879704063;
        public static final int progress_horizontal = 1879704064;
        public static final int quick_game_logo = 1879704065;
        public static final int quit = 1879704066;
        public static final int radio = 1879704067;
        public static final int rectangle = 1879704068;
        public static final int refresh_btn = 1879704069;
        public static final int restart_preview = 1879704070;
        public static final int return_scan_result = 1879704071;
        public static final int right = 1879704072;
        public static final int right_close_layout = 1879704073;
        public static final int right_icon = 1879704074;
        public static final int right_menu_iv = 1879704075;
        public static final int right_side = 1879704076;
        public static final int rv_list_poi = 1879704077;
        public static final int rv_list_search_result = 1879704078;
        public static final int save_image_matrix = 1879704079;
        public static final int save_non_transition_alpha = 1879704080;
        public static final int save_scale_type = 1879704081;
        public static final int scan_flashlight = 1879704082;
        public static final int screen = 1879704083;
        /**
         * Set at 1879704085. screen is 1879704083, so one value belongs to no field here.
         * scrollIndicatorDown, scrollIndicatorUp and scrollView then precede scrollable because
         * uppercase letters sort before lowercase.
         */
        public static final int scrollIndicatorDown = 1879704085;
        public static final int scrollIndicatorUp = 1879704086;
        public static final int scrollView = 1879704087;
        public static final int scrollable = 1879704088;
        public static final int search_badge = 1879704089;
        public static final int search_bar = 1879704090;
        public static final int search_button = 1879704091;
        public static final int search_close_btn = 1879704092;
        public static final int search_edit_frame = 1879704093;
        public static final int search_go_btn = 1879704094;
        public static final int search_mag_icon = 1879704095;
        public static final int search_plate = 1879704096;
        public static final int search_src_text = 1879704097;
        public static final int search_voice_btn = 1879704098;
        public static final int seekbar_background_semicircle = 1879704099;
        public static final int select_dialog_listview = 1879704100;
        public static final int selected = 1879704101;
        /**
         * Set at 1879704103. selected is 1879704101, so one value between them belongs to no field
         * here.
         */
        public static final int shortcut = 1879704103;
        public static final int showCustom = 1879704104;
        public static final int showHome = 1879704105;
        public static final int showTitle = 1879704106;
        public static final int smallLabel = 1879704107;
        public static final int snackbar_action = 1879704108;
        public static final int snackbar_text = 1879704109;
        /**
         * Set at 1879704112. snackbar_text is 1879704109, so two values between them belong to no
         * field here.
         */
        public static final int spacer = 1879704112;
        public static final int spinner_dropdown_container = 1879704113;
        public static final int splash_root = 1879704114;
        public static final int split_action_bar = 1879704115;
        public static final int spread = 1879704116;
        public static final int spread_inside = 1879704117;
        public static final int src_atop = 1879704118;
        public static final int src_in = 1879704119;
        public static final int src_over = 1879704120;
        /**
         * Set at 1879704122. src_over is 1879704120, so one value between them belongs to no field
         * here.
         */
        public static final int start = 1879704122;
        public static final int status_bar_bg = 1879704123;
        public static final int status_bar_latest_event_content = 1879704124;
        public static final int status_bar_view = 1879704125;
        public static final int status_view = 1879704126;
        public static final int stretch = 1879704127;
        public static final int stub_controller_layout = 1879704128;
        public static final int stub_error_layout = 1879704129;
        public static final int stub_loading_layout = 1879704130;
        public static final int stub_play_layout = 1879704131;
        public static final int stub_poster_layout = 1879704132;
        public static final int stub_texture_view_layout = 1879704133;
        public static final int submenuarrow = 1879704134;
        public static final int submit_area = 1879704135;
        public static final int surface_view = 1879704136;
        /**
         * Blank final assigned 1879704137 in the static block, between surface_view (1879704136)
         * and tabMode (1879704138).
         */
        public static final int sv_path_container;
        public static final int tabMode = 1879704138;
        /**
         * The tag_ entries run from 1879704139 to 1879704150, ordered by the words after the
         * prefix, with the four accessibility ones first.
         */
        public static final int tag_accessibility_actions = 1879704139;
        public static final int tag_accessibility_clickable_spans = 1879704140;
        public static final int tag_accessibility_heading = 1879704141;
        public static final int tag_accessibility_pane_title = 1879704142;
        public static final int tag_alphabet_indexer_item = 1879704143;
        public static final int tag_popup_menu_item = 1879704144;
        public static final int tag_screen_reader_focusable = 1879704145;
        public static final int tag_spinner_dropdown_view = 1879704146;
        public static final int tag_spinner_dropdown_view_double_line = 1879704147;
        public static final int tag_transition_group = 1879704148;
        public static final int tag_unhandled_key_event_manager = 1879704149;
        public static final int tag_unhandled_key_listeners = 1879704150;
        public static final int text = 1879704151;
        public static final int text2 = 1879704152;
        /**
         * textLinearLayout, textSpacerNoButtons and textSpacerNoTitle sort after text2 (a digit
         * sorts first) and before text_group (uppercase before underscore). text_group jumps from
         * 1879704155 to 1879704157.
         */
        public static final int textLinearLayout = 1879704153;
        public static final int textSpacerNoButtons = 1879704154;
        public static final int textSpacerNoTitle = 1879704155;
        public static final int text_group = 1879704157;
        public static final int text_input_password_toggle = 1879704158;
        public static final int textinput_counter = 1879704159;
        public static final int textinput_error = 1879704160;
        public static final int textinput_helper_text = 1879704161;
        public static final int texture_view_layout = 1879704162;
        public static final int time = 1879704163;
        public static final int timePicker = 1879704164;
        public static final int timePickerLayout = 1879704165;
        public static final int time_current = 1879704166;
        public static final int tip = 1879704167;
        public static final int title = 1879704168;
        public static final int titleDividerNoCustom = 1879704169;
        public static final int title_bar_container = 1879704170;
        public static final int title_container = 1879704171;
        public static final int title_item_tv = 1879704172;
        public static final int title_layout = 1879704173;
        public static final int title_rpk_icon = 1879704174;
        public static final int title_template = 1879704175;
        public static final int title_tv = 1879704176;
        /**
         * The titlebar_dialog_ entries run from 1879704177 to 1879704188, ordered bottom, cancel,
         * container, item, status, top by the word after the prefix.
         */
        public static final int titlebar_dialog_bottom_layout = 1879704177;
        public static final int titlebar_dialog_bottom_line = 1879704178;
        public static final int titlebar_dialog_bottomlistview = 1879704179;
        public static final int titlebar_dialog_cancel_layout = 1879704180;
        public static final int titlebar_dialog_cancel_textview = 1879704181;
        public static final int titlebar_dialog_container = 1879704182;
        public static final int titlebar_dialog_item_container = 1879704183;
        public static final int titlebar_dialog_item_image = 1879704184;
        public static final int titlebar_dialog_status_image = 1879704185;
        public static final int titlebar_dialog_status_textview = 1879704186;
        public static final int titlebar_dialog_top_layout = 1879704187;
        public static final int titlebar_dialog_toplistview = 1879704188;
        public static final int titlebar_frame = 1879704189;
        public static final int titlebarview = 1879704190;
        public static final int toolbar = 1879704191;
        public static final int top = 1879704192;
        public static final int topPanel = 1879704193;
        public static final int top_cutout_view = 1879704194;
        public static final int touch_outside = 1879704195;
        public static final int transition_current_scene = 1879704196;
        public static final int transition_layout_save = 1879704197;
        public static final int transition_position = 1879704198;
        public static final int transition_scene_layoutid_cache = 1879704199;
        public static final int transition_transform = 1879704200;
        public static final int transparentDark = 1879704201;
        public static final int transparentLight = 1879704202;
        public static final int tv_add = 1879704203;
        public static final int tv_address_detail = 1879704204;
        public static final int tv_address_name = 1879704205;
        public static final int tv_brightness = 1879704206;
        public static final int tv_choose_location_title = 1879704207;
        public static final int tv_current = 1879704208;
        /**
         * Blank final assigned 1879704209, between tv_current (1879704208) and tv_duration
         * (1879704210). The four blank tv_ fields are spread through the tv_ run rather than
         * grouped together.
         */
        public static final int tv_detail;
        public static final int tv_duration = 1879704210;
        public static final int tv_menu_add = 1879704211;
        /**
         * Blank final assigned 1879704212, between tv_menu_add (1879704211) and tv_navi_map
         * (1879704213).
         */
        public static final int tv_name;
        public static final int tv_navi_map = 1879704213;
        /**
         * Blank final assigned 1879704214, between tv_navi_map (1879704213) and tv_poi_address
         * (1879704215).
         */
        public static final int tv_path;
        public static final int tv_poi_address = 1879704215;
        public static final int tv_poi_name = 1879704216;
        public static final int tv_resident_notify_features = 1879704217;
        public static final int tv_resident_notify_tips = 1879704218;
        /**
         * Blank final assigned 1879704219, between tv_resident_notify_tips (1879704218) and
         * tv_volume (1879704220).
         */
        public static final int tv_title;
        public static final int tv_volume = 1879704220;
        public static final int unchecked = 1879704221;
        public static final int uniform = 1879704222;
        public static final int unlabeled = 1879704223;
        public static final int up = 1879704224;
        public static final int useLogo = 1879704225;
        public static final int view_offset_helper = 1879704226;
        public static final int view_pager = 1879704227;
        public static final int viewfinder_view = 1879704228;
        public static final int visible = 1879704229;
        public static final int volume_image_tip = 1879704230;
        public static final int volume_progressbar = 1879704231;
        public static final int webview = 1879704232;
        public static final int withText = 1879704233;
        public static final int wrap = 1879704234;
        public static final int wrap_content = 1879704235;
        /**
         * Highest view value, 1879704236.
         */
        public static final int year = 1879704236;

        static {
            // Runs once when the view group is initialized and must assign each of the eighteen
            // blank finals exactly once. Each value lies between the constants whose names sort
            // beside it, so the group stays in name order. None of these eighteen can appear as a
            // switch case label.
            audio_artist = 1879703673;
            audio_title = 1879703674;
            btn_confirm = 1879703688;
            cb_selected = 1879703695;
            close = 1879703711;
            edit_text_input = 1879703758;
            icon = 1879703811;
            iv_cancel = 1879703829;
            iv_icon = 1879703831;
            // 1879703864 places lv_file_list right after lunarModePanel; lv_list_dialog, a
            // constant, follows at 1879703865.
            lv_file_list = 1879703864;
            next = 1879704025;
            play = 1879704051;
            previous = 1879704061;
            sv_path_container = 1879704137;
            // The four tv_ assignments, 1879704209, 1879704212, 1879704214 and 1879704219, each
            // fall one past a constant in the tv_ run.
            tv_detail = 1879704209;
            tv_name = 1879704212;
            tv_path = 1879704214;
            tv_title = 1879704219;
        }

        /**
         * Private and empty so the view group can only be read through its static fields.
         */
        private ViewIds() {
        }
    }

    /**
     * Drawable identifiers from 1879572503 to 1879573180, nine of them blank finals set in the
     * static block. Names that differ only by a trailing _dark or _light get adjacent values when
     * nothing sorts between them, as with abc_list_pressed_holo_dark at 1879572549 and _light at
     * 1879572550. The sequence has jumps of 20, 8 and 30, so values cannot be derived from
     * neighbors.
     */
    public static final class DrawableIds {
        /**
         * Lowest drawable value, 1879572503. The abc_ entries run contiguously from here to
         * abc_vector_test at 1879572588.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1879572503;
        public static final int abc_action_bar_item_background_material = 1879572504;
        public static final int abc_btn_borderless_material = 1879572505;
        public static final int abc_btn_check_material = 1879572506;
        public static final int abc_btn_check_material_anim = 1879572507;
        /**
         * Animation-frame names end in zero-padded numbers (_000, _015), so text order and numeric
         * order agree within each pair: _000 at 1879572508 precedes _015 at 1879572509.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1879572508;
        public static final int abc_btn_check_to_on_mtrl_015 = 1879572509;
        public static final int abc_btn_colored_material = 1879572510;
        public static final int abc_btn_default_mtrl_shape = 1879572511;
        public static final int abc_btn_radio_material = 1879572512;
        public static final int abc_btn_radio_material_anim = 1879572513;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1879572514;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1879572515;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1879572516;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1879572517;
        public static final int abc_cab_background_internal_bg = 1879572518;
        public static final int abc_cab_background_top_material = 1879572519;
        public static final int abc_cab_background_top_mtrl_alpha = 1879572520;
        public static final int abc_control_background_material = 1879572521;
        public static final int abc_dialog_material_background = 1879572522;
        public static final int abc_edit_text_material = 1879572523;
        public static final int abc_ic_ab_back_material = 1879572524;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1879572525;
        public static final int abc_ic_clear_material = 1879572526;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1879572527;
        public static final int abc_ic_go_search_api_material = 1879572528;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1879572529;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1879572530;
        public static final int abc_ic_menu_overflow_material = 1879572531;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1879572532;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1879572533;
        public static final int abc_ic_menu_share_mtrl_alpha = 1879572534;
        public static final int abc_ic_search_api_material = 1879572535;
        public static final int abc_ic_star_black_16dp = 1879572536;
        public static final int abc_ic_star_black_36dp = 1879572537;
        public static final int abc_ic_star_black_48dp = 1879572538;
        public static final int abc_ic_star_half_black_16dp = 1879572539;
        public static final int abc_ic_star_half_black_36dp = 1879572540;
        public static final int abc_ic_star_half_black_48dp = 1879572541;
        public static final int abc_ic_voice_search_api_material = 1879572542;
        public static final int abc_item_background_holo_dark = 1879572543;
        public static final int abc_item_background_holo_light = 1879572544;
        public static final int abc_list_divider_material = 1879572545;
        public static final int abc_list_divider_mtrl_alpha = 1879572546;
        public static final int abc_list_focused_holo = 1879572547;
        public static final int abc_list_longpressed_holo = 1879572548;
        public static final int abc_list_pressed_holo_dark = 1879572549;
        public static final int abc_list_pressed_holo_light = 1879572550;
        public static final int abc_list_selector_background_transition_holo_dark = 1879572551;
        public static final int abc_list_selector_background_transition_holo_light = 1879572552;
        public static final int abc_list_selector_disabled_holo_dark = 1879572553;
        public static final int abc_list_selector_disabled_holo_light = 1879572554;
        public static final int abc_list_selector_holo_dark = 1879572555;
        public static final int abc_list_selector_holo_light = 1879572556;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1879572557;
        public static final int abc_popup_background_mtrl_mult = 1879572558;
        public static final int abc_ratingbar_indicator_material = 1879572559;
        public static final int abc_ratingbar_material = 1879572560;
        public static final int abc_ratingbar_small_material = 1879572561;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1879572562;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1879572563;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1879572564;
        public static final int abc_scrubber_primary_mtrl_alpha = 1879572565;
        public static final int abc_scrubber_track_mtrl_alpha = 1879572566;
        public static final int abc_seekbar_thumb_material = 1879572567;
        public static final int abc_seekbar_tick_mark_material = 1879572568;
        public static final int abc_seekbar_track_material = 1879572569;
        public static final int abc_spinner_mtrl_am_alpha = 1879572570;
        public static final int abc_spinner_textfield_background_material = 1879572571;
        public static final int abc_switch_thumb_material = 1879572572;
        public static final int abc_switch_track_mtrl_alpha = 1879572573;
        public static final int abc_tab_indicator_material = 1879572574;
        public static final int abc_tab_indicator_mtrl_alpha = 1879572575;
        public static final int abc_text_cursor_material = 1879572576;
        public static final int abc_text_select_handle_left_mtrl_dark = 1879572577;
        public static final int abc_text_select_handle_left_mtrl_light = 1879572578;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1879572579;
        public static final int abc_text_select_handle_middle_mtrl_light = 1879572580;
        public static final int abc_text_select_handle_right_mtrl_dark = 1879572581;
        public static final int abc_text_select_handle_right_mtrl_light = 1879572582;
        public static final int abc_textfield_activated_mtrl_alpha = 1879572583;
        public static final int abc_textfield_default_mtrl_alpha = 1879572584;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1879572585;
        public static final int abc_textfield_search_default_mtrl_alpha = 1879572586;
        public static final int abc_textfield_search_material = 1879572587;
        /**
         * Last value, 1879572588, before a jump of twenty: the next field, avd_hide_password, is
         * 1879572608.
         */
        public static final int abc_vector_test = 1879572588;
        /**
         * Resumes at 1879572608 after the jump from 1879572588.
         */
        public static final int avd_hide_password = 1879572608;
        public static final int avd_show_password = 1879572609;
        public static final int barcode_flash_off_normal = 1879572610;
        public static final int barcode_flash_on_normal = 1879572611;
        public static final int barcode_flash_selector = 1879572612;
        public static final int bg_float_bar = 1879572613;
        public static final int bg_source_control_dialog = 1879572614;
        public static final int bg_source_control_dialog_negative_btn = 1879572615;
        public static final int bg_source_control_dialog_positive_btn = 1879572616;
        public static final int btn_bg_dark = 1879572617;
        /**
         * The btn_bg_dialog_ entries come in threes by position word (first, last, middle,
         * single): the selector name, then _normal_light, then _pressed_light, from 1879572618 to
         * 1879572629.
         */
        public static final int btn_bg_dialog_first = 1879572618;
        public static final int btn_bg_dialog_first_normal_light = 1879572619;
        public static final int btn_bg_dialog_first_pressed_light = 1879572620;
        public static final int btn_bg_dialog_last = 1879572621;
        public static final int btn_bg_dialog_last_normal_light = 1879572622;
        public static final int btn_bg_dialog_last_pressed_light = 1879572623;
        public static final int btn_bg_dialog_middle = 1879572624;
        public static final int btn_bg_dialog_middle_normal_light = 1879572625;
        public static final int btn_bg_dialog_middle_pressed_light = 1879572626;
        public static final int btn_bg_dialog_single = 1879572627;
        public static final int btn_bg_dialog_single_normal_light = 1879572628;
        public static final int btn_bg_dialog_single_pressed_light = 1879572629;
        public static final int btn_bg_light = 1879572630;
        /**
         * The checkbox entries are ordered by the full suffix, so the two _mtrl states (checked
         * 1879572631, unchecked 1879572638) are separated by the five dialog_ variants and the
         * checked-to-unchecked animation.
         */
        public static final int btn_checkbox_checked_mtrl = 1879572631;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1879572632;
        public static final int btn_checkbox_dialog_light = 1879572633;
        public static final int btn_checkbox_dialog_off_disabled_light = 1879572634;
        public static final int btn_checkbox_dialog_off_normal_light = 1879572635;
        public static final int btn_checkbox_dialog_on_disabled_light = 1879572636;
        public static final int btn_checkbox_dialog_on_normal_light = 1879572637;
        public static final int btn_checkbox_unchecked_mtrl = 1879572638;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1879572639;
        public static final int btn_default_bg_selector = 1879572640;
        public static final int btn_media_controls_retry_bg = 1879572641;
        public static final int btn_radio_off_mtrl = 1879572642;
        public static final int btn_radio_off_to_on_mtrl_animation = 1879572643;
        public static final int btn_radio_on_mtrl = 1879572644;
        public static final int btn_radio_on_to_off_mtrl_animation = 1879572645;
        public static final int card_bg = 1879572646;
        public static final int card_indicator = 1879572647;
        public static final int choose_search_bg = 1879572648;
        /**
         * Set at 1879572650. choose_search_bg is 1879572648, so one value between them belongs to
         * no field here.
         */
        public static final int crop_image_menu_flip = 1879572650;
        public static final int crop_image_menu_rotate_left = 1879572651;
        public static final int crop_image_menu_rotate_right = 1879572652;
        public static final int design_bottom_navigation_item_background = 1879572653;
        public static final int design_fab_background = 1879572654;
        public static final int design_ic_visibility = 1879572655;
        public static final int design_ic_visibility_off = 1879572656;
        public static final int design_password_eye = 1879572657;
        public static final int design_snackbar_background = 1879572658;
        /**
         * Last value, 1879572659, before a jump of eight: the next field is 1879572667.
         */
        public static final int dialog_button_bar_bg = 1879572659;
        /**
         * The six picker button drawables follow at 1879572667 to 1879572672: for cancel and then
         * confirm, the selector name, then _normal, then _pressed.
         */
        public static final int features_picker_activity_cancel_button_bg = 1879572667;
        public static final int features_picker_activity_cancel_button_bg_normal = 1879572668;
        public static final int features_picker_activity_cancel_button_bg_pressed = 1879572669;
        public static final int features_picker_activity_confirm_button_bg = 1879572670;
        public static final int features_picker_activity_confirm_button_bg_normal = 1879572671;
        public static final int features_picker_activity_confirm_button_bg_pressed = 1879572672;
        public static final int flag = 1879572673;
        public static final int gam_performance_button_bg = 1879572674;
        public static final int gradient_progress = 1879572675;
        public static final int gradient_progress_yellow = 1879572676;
        /**
         * Blank final, the first of five ic_audio_ entries, all assigned in the static block to
         * 1879572677 to 1879572681 in the order close, next, pause, play, previous. They sit right
         * after gradient_progress_yellow at 1879572676.
         */
        public static final int ic_audio_close;
        /**
         * Blank final assigned 1879572678. Reading it from another class runs this group's static
         * initialization first.
         */
        public static final int ic_audio_next;
        /**
         * Blank final assigned 1879572679. "pause" sorts before "play".
         */
        public static final int ic_audio_pause;
        /**
         * Blank final assigned 1879572680.
         */
        public static final int ic_audio_play;
        /**
         * Blank final assigned 1879572681, the last of the five. ic_back continues at 1879572682.
         */
        public static final int ic_audio_previous;
        public static final int ic_back = 1879572682;
        public static final int ic_bar_add = 1879572683;
        public static final int ic_bar_close = 1879572684;
        public static final int ic_checkbox_checked = 1879572685;
        public static final int ic_checkbox_unchecked_night = 1879572686;
        public static final int ic_clear = 1879572687;
        public static final int ic_dialog_alert = 1879572688;
        public static final int ic_disabled = 1879572689;
        public static final int ic_load_fail = 1879572690;
        /**
         * The ic_media_ entries run from 1879572691 to 1879572709. The four notification ones
         * (next, pause, play, previous at 1879572702 to 1879572705) are separate from the plain
         * ic_media_pause and ic_media_play at 1879572706 and 1879572707.
         */
        public static final int ic_media_back = 1879572691;
        public static final int ic_media_close = 1879572692;
        public static final int ic_media_controls_bg = 1879572693;
        public static final int ic_media_dialog_add_volume = 1879572694;
        public static final int ic_media_dialog_backward = 1879572695;
        public static final int ic_media_dialog_brightness = 1879572696;
        public static final int ic_media_dialog_close_volume = 1879572697;
        public static final int ic_media_dialog_forward = 1879572698;
        public static final int ic_media_enter_fullscreen = 1879572699;
        public static final int ic_media_exit_fullscreen = 1879572700;
        public static final int ic_media_loading_bg = 1879572701;
        public static final int ic_media_notification_next = 1879572702;
        public static final int ic_media_notification_pause = 1879572703;
        public static final int ic_media_notification_play = 1879572704;
        public static final int ic_media_notification_previous = 1879572705;
        public static final int ic_media_pause = 1879572706;
        public static final int ic_media_play = 1879572707;
        public static final int ic_media_restart_video = 1879572708;
        public static final int ic_media_star_video = 1879572709;
        public static final int ic_menu = 1879572710;
        public static final int ic_menu_add = 1879572711;
        public static final int ic_menu_close = 1879572712;
        public static final int ic_menu_info = 1879572713;
        public static final int ic_menu_share = 1879572714;
        public static final int ic_menubar_desktop = 1879572715;
        public static final int ic_menubar_help_feedback = 1879572716;
        public static final int ic_menubar_quickapp = 1879572717;
        public static final int ic_menubar_settings = 1879572718;
        public static final int ic_menubar_share = 1879572719;
        public static final int ic_menubar_title_arrow = 1879572720;
        public static final int ic_mtrl_chip_checked_black = 1879572721;
        public static final int ic_mtrl_chip_checked_circle = 1879572722;
        public static final int ic_mtrl_chip_close_circle = 1879572723;
        public static final int ic_no_network = 1879572724;
        public static final int ic_rating_background = 1879572725;
        public static final int ic_rating_foreground = 1879572726;
        public static final int ic_resident_close = 1879572727;
        public static final int ic_setting = 1879572728;
        public static final int ic_shut_down = 1879572729;
        public static final int ic_source_control_dialog_checkbox = 1879572730;
        /**
         * Blank final assigned 1879572731 in the static block, after
         * ic_source_control_dialog_checkbox (1879572730).
         */
        public static final int ic_type_file;
        /**
         * Blank final assigned 1879572732, directly before icon_quick_game at 1879572733. "ic_"
         * sorts before "ico" because the underscore precedes "o".
         */
        public static final int ic_type_folder;
        public static final int icon_quick_game = 1879572733;
        public static final int loading_error_back = 1879572734;
        public static final int loading_error_btn_bg1 = 1879572735;
        public static final int loading_error_btn_bg2 = 1879572736;
        public static final int loading_progress_horizontal = 1879572737;
        public static final int location_loading = 1879572738;
        public static final int media_dialog_bg = 1879572739;
        /**
         * Each menu_ icon has a _light twin one value higher (menu_close 1879572740,
         * menu_close_light 1879572741), because no other name sorts between the pair.
         */
        public static final int menu_close = 1879572740;
        public static final int menu_close_light = 1879572741;
        public static final int menu_dot = 1879572742;
        public static final int menu_dot_light = 1879572743;
        public static final int menu_location = 1879572744;
        public static final int menu_location_light = 1879572745;
        public static final int menu_voice = 1879572746;
        public static final int menu_voice_light = 1879572747;
        public static final int menubar_about_img = 1879572748;
        public static final int menubar_about_img_white = 1879572749;
        public static final int menubar_map_img = 1879572750;
        public static final int menubar_menu_img = 1879572751;
        public static final int menubar_share_img = 1879572752;
        public static final int menubar_shortcut_img = 1879572753;
        public static final int menubar_tips_bg = 1879572754;
        public static final int menubar_tips_top_arrow = 1879572755;
        public static final int menubar_voice_img = 1879572756;
        public static final int miui10_dialog_bg = 1879572757;
        public static final int miui10_dialog_inner_bg = 1879572758;
        public static final int miuix_appcompat_action_bar_back = 1879572759;
        public static final int miuix_appcompat_action_bar_bg_dark = 1879572760;
        public static final int miuix_appcompat_action_bar_bg_light = 1879572761;
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 1879572762;
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 1879572763;
        public static final int miuix_appcompat_action_bar_split_bg_dark = 1879572764;
        public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 1879572765;
        public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 1879572766;
        public static final int miuix_appcompat_action_bar_split_bg_light = 1879572767;
        public static final int miuix_appcompat_action_bar_tab_bg = 1879572768;
        public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 1879572769;
        public static final int miuix_appcompat_action_bar_title_stack_bg_light = 1879572770;
        public static final int miuix_appcompat_action_button_bg = 1879572771;
        public static final int miuix_appcompat_action_button_main_bg = 1879572772;
        public static final int miuix_appcompat_action_button_main_delete = 1879572773;
        public static final int miuix_appcompat_action_button_main_edit = 1879572774;
        public static final int miuix_appcompat_action_button_main_new = 1879572775;
        public static final int miuix_appcompat_action_button_more = 1879572776;
        public static final int miuix_appcompat_alphabet_indexer_bg = 1879572777;
        public static final int miuix_appcompat_alphabet_indexer_bg_dark = 1879572778;
        public static final int miuix_appcompat_alphabet_indexer_overlay = 1879572779;
        public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 1879572780;
        public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 1879572781;
        public static final int miuix_appcompat_arrow_popup_bg_dark = 1879572782;
        public static final int miuix_appcompat_arrow_popup_bg_light = 1879572783;
        public static final int miuix_appcompat_arrow_popup_bottom_dark = 1879572784;
        public static final int miuix_appcompat_arrow_popup_bottom_light = 1879572785;
        public static final int miuix_appcompat_arrow_popup_left_dark = 1879572786;
        public static final int miuix_appcompat_arrow_popup_left_light = 1879572787;
        public static final int miuix_appcompat_arrow_popup_right_dark = 1879572788;
        public static final int miuix_appcompat_arrow_popup_right_light = 1879572789;
        public static final int miuix_appcompat_arrow_popup_top_dark = 1879572790;
        public static final int miuix_appcompat_arrow_popup_top_light = 1879572791;
        public static final int miuix_appcompat_arrow_popup_top_with_title_dark = 1879572792;
        public static final int miuix_appcompat_arrow_popup_top_with_title_light = 1879572793;
        public static final int miuix_appcompat_arrow_right = 1879572794;
        public static final int miuix_appcompat_arrow_up_down = 1879572795;
        public static final int miuix_appcompat_arrow_up_down_integrated = 1879572796;
        public static final int miuix_appcompat_btn_bg_dialog_dark = 1879572797;
        public static final int miuix_appcompat_btn_bg_dialog_light = 1879572798;
        public static final int miuix_appcompat_btn_bg_primary_dark = 1879572799;
        public static final int miuix_appcompat_btn_bg_primary_light = 1879572800;
        public static final int miuix_appcompat_btn_checkbox_dark = 1879572801;
        public static final int miuix_appcompat_btn_checkbox_dialog_dark = 1879572802;
        public static final int miuix_appcompat_btn_checkbox_dialog_light = 1879572803;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 1879572804;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 1879572805;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 1879572806;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 1879572807;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 1879572808;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 1879572809;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 1879572810;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 1879572811;
        public static final int miuix_appcompat_btn_checkbox_light = 1879572812;
        public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 1879572813;
        public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 1879572814;
        public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 1879572815;
        public static final int miuix_appcompat_btn_checkbox_off_normal_light = 1879572816;
        public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 1879572817;
        public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 1879572818;
        public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 1879572819;
        public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 1879572820;
        public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 1879572821;
        public static final int miuix_appcompat_btn_checkbox_on_normal_light = 1879572822;
        public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 1879572823;
        public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 1879572824;
        public static final int miuix_appcompat_btn_radio_arrow = 1879572825;
        public static final int miuix_appcompat_btn_radio_arrow_off = 1879572826;
        public static final int miuix_appcompat_btn_radio_arrow_on = 1879572827;
        public static final int miuix_appcompat_btn_radio_dark = 1879572828;
        public static final int miuix_appcompat_btn_radio_light = 1879572829;
        public static final int miuix_appcompat_btn_radio_off_disabled_dark = 1879572830;
        public static final int miuix_appcompat_btn_radio_off_disabled_light = 1879572831;
        public static final int miuix_appcompat_btn_radio_off_normal_dark = 1879572832;
        public static final int miuix_appcompat_btn_radio_off_normal_light = 1879572833;
        public static final int miuix_appcompat_btn_radio_off_to_on_dark = 1879572834;
        public static final int miuix_appcompat_btn_radio_off_to_on_light = 1879572835;
        public static final int miuix_appcompat_btn_radio_on_dark = 1879572836;
        public static final int miuix_appcompat_btn_radio_on_disabled_dark = 1879572837;
        public static final int miuix_appcompat_btn_radio_on_disabled_light = 1879572838;
        public static final int miuix_appcompat_btn_radio_on_light = 1879572839;
        public static final int miuix_appcompat_btn_radio_on_normal_dark = 1879572840;
        public static final int miuix_appcompat_btn_radio_on_normal_light = 1879572841;
        public static final int miuix_appcompat_btn_radio_on_to_off_dark = 1879572842;
        public static final int miuix_appcompat_btn_radio_on_to_off_light = 1879572843;
        public static final int miuix_appcompat_cloud_arrow_right = 1879572844;
        public static final int miuix_appcompat_cloud_state_view_bg_dark = 1879572845;
        public static final int miuix_appcompat_cloud_state_view_bg_light = 1879572846;
        public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 1879572847;
        public static final int miuix_appcompat_context_menu_separate_item_bg_light = 1879572848;
        public static final int miuix_appcompat_dialog_bg_dark = 1879572849;
        public static final int miuix_appcompat_dialog_bg_light = 1879572850;
        public static final int miuix_appcompat_dialog_round_bg_dark = 1879572851;
        public static final int miuix_appcompat_dialog_round_bg_light = 1879572852;
        public static final int miuix_appcompat_dialog_title_bg_dark = 1879572853;
        public static final int miuix_appcompat_dialog_title_bg_light = 1879572854;
        public static final int miuix_appcompat_divider_line_dark = 1879572855;
        public static final int miuix_appcompat_divider_line_light = 1879572856;
        public static final int miuix_appcompat_dropdown_indicator_down = 1879572857;
        public static final int miuix_appcompat_dropdown_indicator_down_n = 1879572858;
        public static final int miuix_appcompat_dropdown_indicator_down_p = 1879572859;
        public static final int miuix_appcompat_edit_text_bg_dark = 1879572860;
        public static final int miuix_appcompat_edit_text_bg_dialog_dark = 1879572861;
        public static final int miuix_appcompat_edit_text_bg_dialog_light = 1879572862;
        public static final int miuix_appcompat_edit_text_bg_light = 1879572863;
        public static final int miuix_appcompat_edit_text_clear_btn_dark = 1879572864;
        public static final int miuix_appcompat_edit_text_clear_btn_light = 1879572865;
        public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 1879572866;
        public static final int miuix_appcompat_edit_text_clear_btn_on_light = 1879572867;
        public static final int miuix_appcompat_edit_text_search_bg_dark = 1879572868;
        public static final int miuix_appcompat_edit_text_search_bg_light = 1879572869;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 1879572870;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 1879572871;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 1879572872;
        public static final int miuix_appcompat_filter_sort_view_bg_dark = 1879572873;
        public static final int miuix_appcompat_filter_sort_view_bg_light = 1879572874;
        public static final int miuix_appcompat_floating_window_mask_1 = 1879572875;
        public static final int miuix_appcompat_floating_window_mask_2 = 1879572876;
        public static final int miuix_appcompat_floating_window_mask_3 = 1879572877;
        public static final int miuix_appcompat_floating_window_mask_4 = 1879572878;
        public static final int miuix_appcompat_ic_edit_text_search = 1879572879;
        public static final int miuix_appcompat_ic_edit_text_search_dark = 1879572880;
        public static final int miuix_appcompat_ic_message_view_close_error_light = 1879572881;
        public static final int miuix_appcompat_ic_message_view_close_guide_light = 1879572882;
        public static final int miuix_appcompat_ic_message_view_close_warning_light = 1879572883;
        public static final int miuix_appcompat_immersion_item_bg_dark = 1879572884;
        public static final int miuix_appcompat_immersion_item_bg_first_dark = 1879572885;
        public static final int miuix_appcompat_immersion_item_bg_first_light = 1879572886;
        public static final int miuix_appcompat_immersion_item_bg_last_dark = 1879572887;
        public static final int miuix_appcompat_immersion_item_bg_last_light = 1879572888;
        public static final int miuix_appcompat_immersion_item_bg_light = 1879572889;
        public static final int miuix_appcompat_immersion_item_bg_middle_dark = 1879572890;
        public static final int miuix_appcompat_immersion_item_bg_middle_light = 1879572891;
        public static final int miuix_appcompat_immersion_item_bg_single_dark = 1879572892;
        public static final int miuix_appcompat_immersion_item_bg_single_light = 1879572893;
        public static final int miuix_appcompat_immersion_window_bg_dark = 1879572894;
        public static final int miuix_appcompat_immersion_window_bg_light = 1879572895;
        public static final int miuix_appcompat_list_item_bg_dark = 1879572896;
        public static final int miuix_appcompat_list_item_bg_dialog_dark = 1879572897;
        public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 1879572898;
        public static final int miuix_appcompat_list_item_bg_dialog_first_light = 1879572899;
        public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 1879572900;
        public static final int miuix_appcompat_list_item_bg_dialog_last_light = 1879572901;
        public static final int miuix_appcompat_list_item_bg_dialog_light = 1879572902;
        public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 1879572903;
        public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 1879572904;
        public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 1879572905;
        public static final int miuix_appcompat_list_item_bg_dialog_single_light = 1879572906;
        public static final int miuix_appcompat_list_item_bg_light = 1879572907;
        public static final int miuix_appcompat_list_item_bg_normal_dark = 1879572908;
        public static final int miuix_appcompat_list_item_bg_normal_light = 1879572909;
        public static final int miuix_appcompat_list_item_bg_pressed_dark = 1879572910;
        public static final int miuix_appcompat_list_item_bg_pressed_light = 1879572911;
        public static final int miuix_appcompat_list_item_bg_selected_dark = 1879572912;
        public static final int miuix_appcompat_list_item_bg_selected_light = 1879572913;
        public static final int miuix_appcompat_list_menu_bg_dark = 1879572914;
        public static final int miuix_appcompat_list_menu_bg_light = 1879572915;
        public static final int miuix_appcompat_list_menu_item_bg_dark = 1879572916;
        public static final int miuix_appcompat_list_menu_item_bg_light = 1879572917;
        public static final int miuix_appcompat_message_view_bg_error_dark = 1879572918;
        public static final int miuix_appcompat_message_view_bg_error_light = 1879572919;
        public static final int miuix_appcompat_message_view_bg_guide_dark = 1879572920;
        public static final int miuix_appcompat_message_view_bg_guide_light = 1879572921;
        public static final int miuix_appcompat_message_view_bg_warning_dark = 1879572922;
        public static final int miuix_appcompat_message_view_bg_warning_light = 1879572923;
        public static final int miuix_appcompat_number_picker_bg = 1879572924;
        public static final int miuix_appcompat_number_picker_bg_dark = 1879572925;
        public static final int miuix_appcompat_number_picker_bg_normal = 1879572926;
        public static final int miuix_appcompat_number_picker_bg_normal_dark = 1879572927;
        public static final int miuix_appcompat_popup_mask_1 = 1879572928;
        public static final int miuix_appcompat_popup_mask_2 = 1879572929;
        public static final int miuix_appcompat_popup_mask_3 = 1879572930;
        public static final int miuix_appcompat_popup_mask_4 = 1879572931;
        public static final int miuix_appcompat_progressbar_horizontal = 1879572932;
        public static final int miuix_appcompat_progressbar_horizontal_bg = 1879572933;
        public static final int miuix_appcompat_progressbar_horizontal_primary = 1879572934;
        public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 1879572935;
        public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 1879572936;
        public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 1879572937;
        public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 1879572938;
        public static final int miuix_appcompat_progressbar_indeterminate_dark = 1879572939;
        public static final int miuix_appcompat_progressbar_indeterminate_light = 1879572940;
        public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 1879572941;
        public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 1879572942;
        public static final int miuix_appcompat_seekbar_progress_dark = 1879572943;
        public static final int miuix_appcompat_seekbar_progress_light = 1879572944;
        public static final int miuix_appcompat_sliding_btn_bar_off_dark = 1879572945;
        public static final int miuix_appcompat_sliding_btn_bar_off_light = 1879572946;
        public static final int miuix_appcompat_sliding_btn_bar_on_dark = 1879572947;
        public static final int miuix_appcompat_sliding_btn_bar_on_light = 1879572948;
        public static final int miuix_appcompat_sliding_btn_bg_dark = 1879572949;
        public static final int miuix_appcompat_sliding_btn_bg_light = 1879572950;
        public static final int miuix_appcompat_sliding_btn_frame_dark = 1879572951;
        public static final int miuix_appcompat_sliding_btn_frame_light = 1879572952;
        public static final int miuix_appcompat_sliding_btn_mask_dark = 1879572953;
        public static final int miuix_appcompat_sliding_btn_mask_light = 1879572954;
        public static final int miuix_appcompat_sliding_btn_slider_off_dark = 1879572955;
        public static final int miuix_appcompat_sliding_btn_slider_off_light = 1879572956;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 1879572957;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 1879572958;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 1879572959;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 1879572960;
        public static final int miuix_appcompat_sliding_btn_slider_on_dark = 1879572961;
        public static final int miuix_appcompat_sliding_btn_slider_on_light = 1879572962;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 1879572963;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 1879572964;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 1879572965;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 1879572966;
        public static final int miuix_appcompat_sliding_btn_slider_shadow = 1879572967;
        public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 1879572968;
        public static final int miuix_appcompat_spinner_bg = 1879572969;
        public static final int miuix_appcompat_spinner_popup_item_bg_dark = 1879572970;
        public static final int miuix_appcompat_spinner_popup_item_bg_light = 1879572971;
        public static final int miuix_appcompat_window_bg_dark = 1879572972;
        public static final int miuix_appcompat_window_bg_light = 1879572973;
        public static final int miuix_appcompat_window_content_mask_oled = 1879572974;
        public static final int mtrl_snackbar_background = 1879572975;
        public static final int mtrl_tabs_default_indicator = 1879572976;
        /**
         * The mw_ drawables run from 1879572977 to 1879573091 without a jump. The text-action
         * icons come in threes of base, _normal and _pressed, for example a base followed by its
         * two states in the next two values.
         */
        public static final int mw_button_borderless_compat = 1879572977;
        public static final int mw_button_compat = 1879572978;
        public static final int mw_button_compat_shape = 1879572979;
        public static final int mw_color_button_background = 1879572980;
        public static final int mw_color_picker_advanced_select_handle = 1879572981;
        public static final int mw_color_picker_border = 1879572982;
        public static final int mw_dark_miui_text_action_search = 1879572983;
        public static final int mw_dark_miui_text_action_search_normal = 1879572984;
        public static final int mw_dark_miui_text_action_search_pressed = 1879572985;
        public static final int mw_dark_miui_text_action_share = 1879572986;
        public static final int mw_dark_miui_text_action_share_normal = 1879572987;
        public static final int mw_dark_miui_text_action_share_pressed = 1879572988;
        public static final int mw_dark_miui_text_action_translate = 1879572989;
        public static final int mw_dark_miui_text_action_translate_normal = 1879572990;
        public static final int mw_dark_miui_text_action_translate_pressed = 1879572991;
        public static final int mw_dark_miui_text_action_url = 1879572992;
        public static final int mw_dark_miui_text_action_url_normal = 1879572993;
        public static final int mw_dark_miui_text_action_url_pressed = 1879572994;
        public static final int mw_dark_miui_text_edit_action_popup_text = 1879572995;
        public static final int mw_dark_miui_text_select_bg = 1879572996;
        public static final int mw_dark_miui_text_select_button_bg_left_normal = 1879572997;
        public static final int mw_dark_miui_text_select_button_bg_left_pressed = 1879572998;
        public static final int mw_dark_miui_text_select_button_bg_middle_normal = 1879572999;
        public static final int mw_dark_miui_text_select_button_bg_middle_pressed = 1879573000;
        public static final int mw_dark_miui_text_select_button_bg_right_normal = 1879573001;
        public static final int mw_dark_miui_text_select_button_bg_right_pressed = 1879573002;
        public static final int mw_dark_miui_text_select_button_bg_single_normal = 1879573003;
        public static final int mw_dark_miui_text_select_button_bg_single_pressed = 1879573004;
        public static final int mw_dark_miui_text_select_button_first_bg = 1879573005;
        public static final int mw_dark_miui_text_select_button_last_bg = 1879573006;
        public static final int mw_dark_miui_text_select_button_middle_bg = 1879573007;
        public static final int mw_dark_miui_text_select_button_single_bg = 1879573008;
        public static final int mw_floating_popup_background_light = 1879573009;
        public static final int mw_ic_find_next_holo_dark = 1879573010;
        public static final int mw_ic_find_previous_holo_dark = 1879573011;
        public static final int mw_ic_launcher_browser = 1879573012;
        public static final int mw_ic_menu_share_holo_light = 1879573013;
        public static final int mw_ic_play_circle_outline_black_48dp = 1879573014;
        public static final int mw_ic_search = 1879573015;
        public static final int mw_miui_text_action_search = 1879573016;
        public static final int mw_miui_text_action_search_normal = 1879573017;
        public static final int mw_miui_text_action_search_pressed = 1879573018;
        public static final int mw_miui_text_action_share = 1879573019;
        public static final int mw_miui_text_action_share_normal = 1879573020;
        public static final int mw_miui_text_action_share_pressed = 1879573021;
        public static final int mw_miui_text_action_translate = 1879573022;
        public static final int mw_miui_text_action_translate_normal = 1879573023;
        public static final int mw_miui_text_action_translate_pressed = 1879573024;
        public static final int mw_miui_text_action_url = 1879573025;
        public static final int mw_miui_text_action_url_normal = 1879573026;
        public static final int mw_miui_text_action_url_pressed = 1879573027;
        public static final int mw_miui_text_edit_action_popup_text = 1879573028;
        public static final int mw_miui_text_select_bg = 1879573029;
        public static final int mw_miui_text_select_button_bg_left_normal = 1879573030;
        public static final int mw_miui_text_select_button_bg_left_pressed = 1879573031;
        public static final int mw_miui_text_select_button_bg_middle_normal = 1879573032;
        public static final int mw_miui_text_select_button_bg_middle_pressed = 1879573033;
        public static final int mw_miui_text_select_button_bg_right_normal = 1879573034;
        public static final int mw_miui_text_select_button_bg_right_pressed = 1879573035;
        public static final int mw_miui_text_select_button_bg_single_normal = 1879573036;
        public static final int mw_miui_text_select_button_bg_single_pressed = 1879573037;
        public static final int mw_miui_text_select_button_first_bg = 1879573038;
        public static final int mw_miui_text_select_button_last_bg = 1879573039;
        public static final int mw_miui_text_select_button_middle_bg = 1879573040;
        public static final int mw_miui_text_select_button_single_bg = 1879573041;
        public static final int mw_miui_text_select_handle_center = 1879573042;
        public static final int mw_miui_text_select_handle_left = 1879573043;
        public static final int mw_miui_text_select_handle_right = 1879573044;
        public static final int mw_notification_action_background = 1879573045;
        public static final int mw_notification_bg = 1879573046;
        public static final int mw_notification_bg_low = 1879573047;
        public static final int mw_notification_bg_low_normal = 1879573048;
        public static final int mw_notification_bg_low_pressed = 1879573049;
        public static final int mw_notification_bg_normal = 1879573050;
        public static final int mw_notification_bg_normal_pressed = 1879573051;
        public static final int mw_notification_icon_background = 1879573052;
        public static final int mw_notification_template_icon_bg = 1879573053;
        public static final int mw_notification_template_icon_low_bg = 1879573054;
        public static final int mw_notification_tile_bg = 1879573055;
        public static final int mw_notify_panel_notification_icon_bg = 1879573056;
        public static final int mw_popup_bg = 1879573057;
        public static final int mw_scroll_thumb = 1879573058;
        public static final int mw_scroll_thumb_night_mode = 1879573059;
        public static final int mw_video_btn_close = 1879573060;
        public static final int mw_video_btn_enterfullscreen = 1879573061;
        public static final int mw_video_btn_float = 1879573062;
        public static final int mw_video_btn_scale = 1879573063;
        public static final int mw_video_download = 1879573064;
        public static final int mw_video_download_n = 1879573065;
        public static final int mw_video_download_p = 1879573066;
        public static final int mw_video_enter_fullscreen = 1879573067;
        public static final int mw_video_error = 1879573068;
        public static final int mw_video_error_n = 1879573069;
        public static final int mw_video_exit_fullscreen = 1879573070;
        public static final int mw_video_exit_fullscreen_n = 1879573071;
        public static final int mw_video_exit_fullscreen_p = 1879573072;
        /**
         * Video-control drawables whose names end in _n and _p follow their base name directly:
         * base, base + 1 for _n, base + 2 for _p, as with mw_video_pause at 1879573077 to
         * 1879573079.
         */
        public static final int mw_video_fullscreen_pause = 1879573073;
        public static final int mw_video_fullscreen_pause_n = 1879573074;
        public static final int mw_video_fullscreen_pause_p = 1879573075;
        public static final int mw_video_loading = 1879573076;
        public static final int mw_video_pause = 1879573077;
        public static final int mw_video_pause_n = 1879573078;
        public static final int mw_video_pause_p = 1879573079;
        public static final int mw_video_play = 1879573080;
        public static final int mw_video_play_n = 1879573081;
        public static final int mw_video_play_p = 1879573082;
        public static final int mw_video_progress_bar = 1879573083;
        public static final int mw_video_progress_indicator = 1879573084;
        public static final int mw_video_seekbar_bg = 1879573085;
        public static final int mw_video_seekbar_fr = 1879573086;
        public static final int mw_video_seekbar_layer = 1879573087;
        public static final int mw_video_seekbar_sec = 1879573088;
        public static final int mw_video_thumb = 1879573089;
        public static final int mw_video_thumb_n = 1879573090;
        public static final int mw_video_thumb_p = 1879573091;
        /**
         * The unprefixed notification_ drawables (1879573093 to 1879573105) repeat several
         * mw_notification_ names from above at different values, so the prefix decides which
         * drawable is read.
         */
        public static final int navigation_empty_icon = 1879573092;
        public static final int notification_action_background = 1879573093;
        public static final int notification_bg = 1879573094;
        public static final int notification_bg_low = 1879573095;
        public static final int notification_bg_low_normal = 1879573096;
        public static final int notification_bg_low_pressed = 1879573097;
        public static final int notification_bg_normal = 1879573098;
        public static final int notification_bg_normal_pressed = 1879573099;
        public static final int notification_icon_background = 1879573100;
        public static final int notification_small = 1879573101;
        public static final int notification_template_icon_bg = 1879573102;
        public static final int notification_template_icon_low_bg = 1879573103;
        public static final int notification_tile_bg = 1879573104;
        public static final int notify_panel_notification_icon_bg = 1879573105;
        public static final int page_loading_progress = 1879573106;
        public static final int page_not_found = 1879573107;
        public static final int pg_media_dialog_progress = 1879573108;
        public static final int pg_media_loading = 1879573109;
        public static final int popup_background = 1879573110;
        public static final int progress_indeterminate_circle = 1879573111;
        public static final int progress_refresh = 1879573112;
        public static final int progress_refresh_light = 1879573113;
        /**
         * Last value, 1879573114, before a jump of thirty: the next field, select_background, is
         * 1879573144.
         */
        public static final int progressbar_indeterminate_circle = 1879573114;
        /**
         * Resumes at 1879573144 after the jump from 1879573114.
         */
        public static final int select_background = 1879573144;
        public static final int selector_choose_done_btn = 1879573145;
        public static final int shape_media_title_background = 1879573146;
        /**
         * The shortcut-dialog button drawables come in two threes, first and last, each as
         * selector, _normal and _pressed, at 1879573147 to 1879573152.
         */
        public static final int shortcut_dialog_first_button_bg = 1879573147;
        public static final int shortcut_dialog_first_button_bg_normal = 1879573148;
        public static final int shortcut_dialog_first_button_bg_pressed = 1879573149;
        public static final int shortcut_dialog_last_button_bg = 1879573150;
        public static final int shortcut_dialog_last_button_bg_normal = 1879573151;
        public static final int shortcut_dialog_last_button_bg_pressed = 1879573152;
        public static final int skb_media_contorls_progress = 1879573153;
        public static final int skb_media_contorls_thumb_normal = 1879573154;
        public static final int skb_media_contorls_thumb_pressed = 1879573155;
        public static final int skb_media_controls_thumb = 1879573156;
        public static final int splash_loading_bg = 1879573157;
        /**
         * The three loading dots are numbered 1 to 3 and, with single digits, their text order
         * matches numeric order: 1879573158 to 1879573160.
         */
        public static final int splash_loading_dot1 = 1879573158;
        public static final int splash_loading_dot2 = 1879573159;
        public static final int splash_loading_dot3 = 1879573160;
        public static final int st_close_n = 1879573161;
        public static final int st_next_n = 1879573162;
        /**
         * Blank final assigned 1879573163 in the static block, between st_next_n (1879573162) and
         * st_play_n.
         */
        public static final int st_pause_n;
        /**
         * Blank final assigned 1879573164, directly before st_previous_n at 1879573165. The st_
         * run is close, next, pause, play, previous.
         */
        public static final int st_play_n;
        public static final int st_previous_n = 1879573165;
        public static final int titlebar_bg = 1879573166;
        public static final int titlebar_bg_left = 1879573167;
        public static final int titlebar_bg_left_click_selector = 1879573168;
        public static final int titlebar_bg_left_light = 1879573169;
        public static final int titlebar_bg_left_light_click_selector = 1879573170;
        public static final int titlebar_bg_light = 1879573171;
        public static final int titlebar_bg_right = 1879573172;
        public static final int titlebar_bg_right_click_selector = 1879573173;
        public static final int titlebar_bg_right_light = 1879573174;
        public static final int titlebar_bg_right_light_click_selector = 1879573175;
        public static final int titlebar_dialog_bg = 1879573176;
        public static final int titlebar_item_bg = 1879573177;
        public static final int tooltip_frame_dark = 1879573178;
        public static final int tooltip_frame_light = 1879573179;
        /**
         * Highest drawable value, 1879573180.
         */
        public static final int white_round_bottom_bg = 1879573180;

        static {
            // Runs once when the drawable group is initialized and must assign each of the nine
            // blank finals exactly once. The five ic_audio_ values fill 1879572677 to 1879572681,
            // the two ic_type_ values 1879572731 and 1879572732, and the two st_ values 1879573163
            // and 1879573164, each where its name sorts.
            ic_audio_close = 1879572677;
            ic_audio_next = 1879572678;
            ic_audio_pause = 1879572679;
            ic_audio_play = 1879572680;
            ic_audio_previous = 1879572681;
            ic_type_file = 1879572731;
            ic_type_folder = 1879572732;
            // st_pause_n and st_play_n take the two slots between st_next_n (1879573162) and
            // st_previous_n (1879573165).
            st_pause_n = 1879573163;
            st_play_n = 1879573164;
        }

        /**
         * Private and empty so the drawable group can only be read through its static fields.
         */
        private DrawableIds() {
        }
    }

}
