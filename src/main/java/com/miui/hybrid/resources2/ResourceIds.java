package com.miui.hybrid.resources2;

/**
 * Generated resource id table; the nested Style holder lists style resource ids.
 */
public final class ResourceIds {
    /**
     * No instance is ever needed; the private constructor keeps this table to its static members.
     */
    private ResourceIds() {
    }

    /**
     * Style ids. Every entry with a literal value shares the upper 16 bits 0x7013, and only the
     * low 16 bits differ. The values rise strictly, so no two are equal. They follow the names
     * compared without regard to case. For example, AppWidget_Button_Dialog is 0x70130016 and
     * AppWidget_ButtonBar is 0x70130018, because '_' sorts before 'b'. The run is not dense, so an
     * id cannot be worked out from an entry's position in this list. From 0x70130000 to 0x70130118
     * there are 0x118 + 1 = 281 values. Four of them are skipped, which leaves the 277 literal
     * entries below.
     */
    public static final class Style {
        /**
         * These four are blank finals with no value in the declaration, so they are not constant
         * expressions. Unlike the entries below, they cannot be used as switch case labels or
         * annotation values. Other classes read them from Style at run time instead of copying the
         * number into their own code, and the first such read runs Style's class initialization.
         * They also sit outside the name order that the rest of the table follows.
         */
        public static final int HapTheme_Transparent;
        public static final int MenuDialogAnimation;
        public static final int MenuDialogAnimationLandScape;
        public static final int MenuDialogStyle;
        /**
         * From here on, each value is a compile-time constant, so javac copies the number into
         * every class that uses it. Changing a value here has no effect on those classes until
         * they are compiled again. The run starts at low half 0x0000 with AlertDialog, and each
         * following name takes the next number except where a jump is noted.
         */
        public static final int AlertDialog = 0x70130000;
        public static final int AlertDialog_AppCompat = 0x70130001;
        public static final int AlertDialog_AppCompat_Light = 0x70130002;
        public static final int AlertDialog_Theme = 0x70130003;
        public static final int AlertDialog_Theme_Dark = 0x70130004;
        public static final int AlertDialog_Theme_DayNight = 0x70130005;
        public static final int AlertDialog_Theme_Light = 0x70130006;
        public static final int Animation = 0x70130007;
        public static final int Animation_AppCompat_Dialog = 0x70130008;
        public static final int Animation_AppCompat_DropDownUp = 0x70130009;
        public static final int Animation_AppCompat_Tooltip = 0x7013000a;
        public static final int Animation_Design_BottomSheetDialog = 0x7013000b;
        public static final int Animation_Dialog = 0x7013000c;
        public static final int Animation_PopupWindow = 0x7013000d;
        public static final int Animation_PopupWindow_ImmersionMenu = 0x7013000e;
        public static final int AppBaseTheme = 0x7013000f;
        public static final int AppTextAppearance_Dialog = 0x70130010;
        public static final int AppTextAppearance_Dialog_Medium = 0x70130011;
        public static final int AppTextAppearance_Dialog_Medium_DayNight = 0x70130012;
        public static final int AppTextAppearance_Medium = 0x70130013;
        public static final int AppTheme = 0x70130014;
        public static final int AppWidget = 0x70130015;
        public static final int AppWidget_Button_Dialog = 0x70130016;
        public static final int AppWidget_Button_Dialog_Highlight = 0x70130017;
        public static final int AppWidget_ButtonBar = 0x70130018;
        public static final int AppWidget_DialogTitle = 0x70130019;
        public static final int Base_AlertDialog_AppCompat = 0x7013001a;
        public static final int Base_AlertDialog_AppCompat_Light = 0x7013001b;
        public static final int Base_Animation_AppCompat_Dialog = 0x7013001c;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7013001d;
        public static final int Base_Animation_AppCompat_Tooltip = 0x7013001e;
        public static final int Base_CardView = 0x7013001f;
        public static final int Base_DialogWindowTitle_AppCompat = 0x70130020;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x70130021;
        public static final int Base_TextAppearance_AppCompat = 0x70130022;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x70130023;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x70130024;
        public static final int Base_TextAppearance_AppCompat_Button = 0x70130025;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x70130026;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x70130027;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x70130028;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x70130029;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7013002a;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7013002b;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7013002c;
        public static final int Base_TextAppearance_AppCompat_Large = 0x7013002d;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7013002e;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7013002f;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x70130030;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x70130031;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x70130032;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x70130033;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x70130034;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x70130035;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x70130036;
        public static final int Base_TextAppearance_AppCompat_Small = 0x70130037;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x70130038;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x70130039;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7013003a;
        public static final int Base_TextAppearance_AppCompat_Title = 0x7013003b;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7013003c;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7013003d;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7013003e;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7013003f;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x70130040;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x70130041;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x70130042;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x70130043;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x70130044;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x70130045;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x70130046;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x70130047;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x70130048;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x70130049;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7013004a;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7013004b;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7013004c;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7013004d;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7013004e;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7013004f;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x70130050;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x70130051;
        public static final int Base_Theme_AppCompat = 0x70130052;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x70130053;
        public static final int Base_Theme_AppCompat_Dialog = 0x70130054;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x70130055;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x70130056;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x70130057;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x70130058;
        public static final int Base_Theme_AppCompat_Light = 0x70130059;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7013005a;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7013005b;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7013005c;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7013005d;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7013005e;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7013005f;
        public static final int Base_Theme_MaterialComponents = 0x70130060;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x70130061;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x70130062;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x70130063;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x70130064;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x70130065;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x70130066;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x70130067;
        public static final int Base_Theme_MaterialComponents_Light = 0x70130068;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x70130069;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7013006a;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7013006b;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7013006c;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7013006d;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7013006e;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7013006f;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x70130070;
        public static final int Base_ThemeOverlay_AppCompat = 0x70130071;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x70130072;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x70130073;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x70130074;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x70130075;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x70130076;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x70130077;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x70130078;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x70130079;
        public static final int Base_V14_Theme_MaterialComponents = 0x7013007a;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7013007b;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7013007c;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x7013007d;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7013007e;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7013007f;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x70130080;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x70130081;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x70130082;
        public static final int Base_V21_Theme_AppCompat = 0x70130083;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x70130084;
        public static final int Base_V21_Theme_AppCompat_Light = 0x70130085;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x70130086;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x70130087;
        public static final int Base_V22_Theme_AppCompat = 0x70130088;
        public static final int Base_V22_Theme_AppCompat_Light = 0x70130089;
        public static final int Base_V23_Theme_AppCompat = 0x7013008a;
        public static final int Base_V23_Theme_AppCompat_Light = 0x7013008b;
        public static final int Base_V26_Theme_AppCompat = 0x7013008c;
        public static final int Base_V26_Theme_AppCompat_Light = 0x7013008d;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7013008e;
        public static final int Base_V28_Theme_AppCompat = 0x7013008f;
        public static final int Base_V28_Theme_AppCompat_Light = 0x70130090;
        public static final int Base_V7_Theme_AppCompat = 0x70130091;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x70130092;
        public static final int Base_V7_Theme_AppCompat_Light = 0x70130093;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x70130094;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x70130095;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x70130096;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x70130097;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x70130098;
        public static final int Base_Widget_AppCompat_ActionBar = 0x70130099;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7013009a;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7013009b;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7013009c;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7013009d;
        public static final int Base_Widget_AppCompat_ActionButton = 0x7013009e;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7013009f;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x701300a0;
        public static final int Base_Widget_AppCompat_ActionMode = 0x701300a1;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x701300a2;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x701300a3;
        public static final int Base_Widget_AppCompat_Button = 0x701300a4;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x701300a5;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x701300a6;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x701300a7;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x701300a8;
        public static final int Base_Widget_AppCompat_Button_Small = 0x701300a9;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x701300aa;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x701300ab;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x701300ac;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x701300ad;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x701300ae;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x701300af;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x701300b0;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x701300b1;
        public static final int Base_Widget_AppCompat_EditText = 0x701300b2;
        public static final int Base_Widget_AppCompat_ImageButton = 0x701300b3;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x701300b4;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x701300b5;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x701300b6;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x701300b7;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x701300b8;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x701300b9;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x701300ba;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x701300bb;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x701300bc;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x701300bd;
        public static final int Base_Widget_AppCompat_ListView = 0x701300be;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x701300bf;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x701300c0;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x701300c1;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x701300c2;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x701300c3;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x701300c4;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x701300c5;
        public static final int Base_Widget_AppCompat_RatingBar = 0x701300c6;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x701300c7;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x701300c8;
        public static final int Base_Widget_AppCompat_SearchView = 0x701300c9;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x701300ca;
        public static final int Base_Widget_AppCompat_SeekBar = 0x701300cb;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x701300cc;
        public static final int Base_Widget_AppCompat_Spinner = 0x701300cd;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x701300ce;
        public static final int Base_Widget_AppCompat_TextView = 0x701300cf;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x701300d0;
        public static final int Base_Widget_AppCompat_Toolbar = 0x701300d1;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x701300d2;
        public static final int Base_Widget_Design_TabLayout = 0x701300d3;
        public static final int Base_Widget_MaterialComponents_Chip = 0x701300d4;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x701300d5;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x701300d6;
        public static final int CardView = 0x701300d7;
        public static final int CardView_Dark = 0x701300d8;
        public static final int CardView_Light = 0x701300d9;
        public static final int CheckWidgetDrawable = 0x701300da;
        public static final int CheckWidgetDrawable_CheckBox = 0x701300db;
        public static final int CheckWidgetDrawable_RadioButton = 0x701300dc;
        public static final int HapTheme = 0x701300dd;
        public static final int HapTheme_AliPayDispatcher = 0x701300de;
        public static final int HapTheme_Card = 0x701300df;
        public static final int HapTheme_Card_Animation = 0x701300e0;
        public static final int HapTheme_Dialog = 0x701300e1;
        public static final int HapTheme_Dispatcher = 0x701300e2;
        public static final int HapTheme_Launcher = 0x701300e3;
        public static final int HapTheme_Launcher_Vendor = 0x701300e4;
        /**
         * The low half jumps from 0x00e4 to 0x00e6 here, so no literal entry holds 0x701300e5.
         */
        public static final int HapTheme_WebBrowser = 0x701300e6;
        public static final int HapTheme_WebView = 0x701300e7;
        public static final int Internal_MenuWindow_Theme = 0x701300e8;
        public static final int Internal_MenuWindow_Theme_Dark = 0x701300e9;
        public static final int Internal_MenuWindow_Theme_Light = 0x701300ea;
        public static final int LauncherAnimation = 0x701300eb;
        public static final int Media_Dialog_Progress = 0x701300ec;
        /**
         * The low half jumps from 0x00ec to 0x00f0 here, so no literal entry holds 0x701300ed,
         * 0x701300ee or 0x701300ef.
         */
        public static final int MenubarAnimationDialog = 0x701300f0;
        public static final int Miui10Theme_Dialog = 0x701300f1;
        public static final int Miuix_AppCompat_CheckBoxStyle = 0x701300f2;
        public static final int Miuix_AppCompat_RadioButtonStyle = 0x701300f3;
        public static final int NoAnimation = 0x701300f4;
        public static final int PerformanceItem = 0x701300f5;
        public static final int PerformanceTitle = 0x701300f6;
        public static final int Platform_AppCompat = 0x701300f7;
        public static final int Platform_AppCompat_Light = 0x701300f8;
        public static final int Platform_MaterialComponents = 0x701300f9;
        public static final int Platform_MaterialComponents_Dialog = 0x701300fa;
        public static final int Platform_MaterialComponents_Light = 0x701300fb;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x701300fc;
        public static final int Platform_ThemeOverlay_AppCompat = 0x701300fd;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x701300fe;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x701300ff;
        public static final int Platform_V21_AppCompat = 0x70130100;
        public static final int Platform_V21_AppCompat_Light = 0x70130101;
        public static final int Platform_V25_AppCompat = 0x70130102;
        public static final int Platform_V25_AppCompat_Light = 0x70130103;
        public static final int Platform_Widget_AppCompat_Spinner = 0x70130104;
        public static final int PopupMenu_Style_Dark = 0x70130105;
        public static final int PopupMenu_Style_DayNight = 0x70130106;
        public static final int PopupMenu_Style_Light = 0x70130107;
        public static final int PopupMenuStyle = 0x70130108;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x70130109;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7013010a;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7013010b;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7013010c;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7013010d;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7013010e;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7013010f;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x70130110;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x70130111;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x70130112;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x70130113;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x70130114;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x70130115;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x70130116;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x70130117;
        /**
         * This is the last and highest literal id, 0x70130118.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x70130118;
    }
}
