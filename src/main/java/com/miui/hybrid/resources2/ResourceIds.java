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

    // Style resource IDs.
        /**
         * Fields are ordered by name, not by value, so the numbers do not rise steadily down the
         * list. Never work out a constant by adding an offset to the one above it. In hex this
         * value is 0x70130119 and the last one, Widget_ButtonBar, is 0x7013023C. In the Android
         * resource id layout the top byte is the package and the next byte is the type, and every
         * style here shares the 0x7013 prefix. Each value must also stay unique: a switch with two
         * equal constants fails to compile with a duplicate case label, and a map keyed by id
         * would merge the two entries.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1880293657;
        public static final int TextAppearance = 1880293658;
        public static final int TextAppearance_AlertDialogListItem = 1880293659;
        public static final int TextAppearance_AlertDialogListItem_MultiChoice = 1880293660;
        public static final int TextAppearance_AlertDialogListItem_SingleChoice = 1880293661;
        public static final int TextAppearance_AppCompat = 1880293662;
        public static final int TextAppearance_AppCompat_Body1 = 1880293663;
        public static final int TextAppearance_AppCompat_Body2 = 1880293664;
        public static final int TextAppearance_AppCompat_Button = 1880293665;
        public static final int TextAppearance_AppCompat_Caption = 1880293666;
        public static final int TextAppearance_AppCompat_Display1 = 1880293667;
        public static final int TextAppearance_AppCompat_Display2 = 1880293668;
        public static final int TextAppearance_AppCompat_Display3 = 1880293669;
        public static final int TextAppearance_AppCompat_Display4 = 1880293670;
        public static final int TextAppearance_AppCompat_Headline = 1880293671;
        public static final int TextAppearance_AppCompat_Inverse = 1880293672;
        public static final int TextAppearance_AppCompat_Large = 1880293673;
        public static final int TextAppearance_AppCompat_Large_Inverse = 1880293674;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1880293675;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1880293676;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1880293677;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1880293678;
        public static final int TextAppearance_AppCompat_Medium = 1880293679;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 1880293680;
        public static final int TextAppearance_AppCompat_Menu = 1880293681;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1880293682;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 1880293683;
        public static final int TextAppearance_AppCompat_Small = 1880293684;
        public static final int TextAppearance_AppCompat_Small_Inverse = 1880293685;
        public static final int TextAppearance_AppCompat_Subhead = 1880293686;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 1880293687;
        public static final int TextAppearance_AppCompat_Title = 1880293688;
        public static final int TextAppearance_AppCompat_Title_Inverse = 1880293689;
        public static final int TextAppearance_AppCompat_Tooltip = 1880293690;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1880293691;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1880293692;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1880293693;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1880293694;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1880293695;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1880293696;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1880293697;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1880293698;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1880293699;
        public static final int TextAppearance_AppCompat_Widget_Button = 1880293700;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1880293701;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1880293702;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1880293703;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1880293704;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1880293705;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1880293706;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1880293707;
        public static final int TextAppearance_AppCompat_Widget_Switch = 1880293708;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1880293709;
        public static final int TextAppearance_Compat_Notification = 1880293710;
        public static final int TextAppearance_Compat_Notification_Info = 1880293711;
        public static final int TextAppearance_Compat_Notification_Info_Media = 1880293712;
        public static final int TextAppearance_Compat_Notification_Line2 = 1880293713;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 1880293714;
        public static final int TextAppearance_Compat_Notification_Media = 1880293715;
        public static final int TextAppearance_Compat_Notification_Time = 1880293716;
        public static final int TextAppearance_Compat_Notification_Time_Media = 1880293717;
        public static final int TextAppearance_Compat_Notification_Title = 1880293718;
        public static final int TextAppearance_Compat_Notification_Title_Media = 1880293719;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 1880293720;
        public static final int TextAppearance_Design_Counter = 1880293721;
        public static final int TextAppearance_Design_Counter_Overflow = 1880293722;
        public static final int TextAppearance_Design_Error = 1880293723;
        public static final int TextAppearance_Design_HelperText = 1880293724;
        public static final int TextAppearance_Design_Hint = 1880293725;
        public static final int TextAppearance_Design_Snackbar_Message = 1880293726;
        public static final int TextAppearance_Design_Tab = 1880293727;
        public static final int TextAppearance_DialogTitle = 1880293728;
        public static final int TextAppearance_GuidePopupItem = 1880293729;
        public static final int TextAppearance_Large = 1880293730;
        public static final int TextAppearance_List = 1880293731;
        public static final int TextAppearance_List_GroupHeader = 1880293732;
        public static final int TextAppearance_List_Primary = 1880293733;
        public static final int TextAppearance_List_Secondary = 1880293734;
        public static final int TextAppearance_MaterialComponents_Body1 = 1880293735;
        public static final int TextAppearance_MaterialComponents_Body2 = 1880293736;
        public static final int TextAppearance_MaterialComponents_Button = 1880293737;
        public static final int TextAppearance_MaterialComponents_Caption = 1880293738;
        public static final int TextAppearance_MaterialComponents_Chip = 1880293739;
        public static final int TextAppearance_MaterialComponents_Headline1 = 1880293740;
        public static final int TextAppearance_MaterialComponents_Headline2 = 1880293741;
        public static final int TextAppearance_MaterialComponents_Headline3 = 1880293742;
        public static final int TextAppearance_MaterialComponents_Headline4 = 1880293743;
        public static final int TextAppearance_MaterialComponents_Headline5 = 1880293744;
        public static final int TextAppearance_MaterialComponents_Headline6 = 1880293745;
        public static final int TextAppearance_MaterialComponents_Overline = 1880293746;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 1880293747;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 1880293748;
        public static final int TextAppearance_MaterialComponents_Tab = 1880293749;
        public static final int TextAppearance_Medium = 1880293750;
        public static final int TextAppearance_Medium_Dialog = 1880293751;
        public static final int TextAppearance_Medium_Dialog_Dark = 1880293752;
        public static final int TextAppearance_Medium_Dialog_Light = 1880293753;
        public static final int TextAppearance_Medium_MenuList = 1880293754;
        public static final int TextAppearance_MiCloudState = 1880293755;
        public static final int TextAppearance_MiCloudState_Primary = 1880293756;
        public static final int TextAppearance_MiCloudState_Primary_Dark = 1880293757;
        public static final int TextAppearance_MiCloudState_Secondary = 1880293758;
        public static final int TextAppearance_MiCloudState_Secondary_Dark = 1880293759;
        public static final int TextAppearance_MiCloudState_Secondary_Disabled = 1880293760;
        public static final int TextAppearance_MiCloudState_Secondary_Disabled_Dark = 1880293761;
        public static final int TextAppearance_MiCloudState_Secondary_Disabled_Light = 1880293762;
        public static final int TextAppearance_MiCloudState_Secondary_Highlight = 1880293763;
        public static final int TextAppearance_MiCloudState_Secondary_Highlight_Dark = 1880293764;
        public static final int TextAppearance_MiCloudState_Secondary_Highlight_Light = 1880293765;
        public static final int TextAppearance_Small = 1880293766;
        public static final int TextAppearance_Small_MenuList = 1880293767;
        public static final int TextAppearance_Spinner = 1880293768;
        public static final int TextAppearance_Spinner_Integrated = 1880293769;
        public static final int TextAppearance_Widget = 1880293770;
        public static final int TextAppearance_Widget_ActionButton = 1880293771;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1880293772;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1880293773;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1880293774;
        public static final int TextAppearance_Widget_Button = 1880293775;
        public static final int TextAppearance_Widget_EditText = 1880293776;
        public static final int TextAppearance_Widget_FilterSortTabView = 1880293777;
        public static final int TextAppearance_WindowTitle = 1880293778;
        public static final int TextAppearance_WindowTitle_Subtitle = 1880293779;
        /**
         * Theme takes 1880293780, one past TextAppearance_WindowTitle_Subtitle at 1880293779. The
         * Theme_ entries that share its numeric run are listed after the ThemeOverlay_ block.
         */
        public static final int Theme = 1880293780;
        /**
         * ThemeOverlay_ entries sort before Theme_ by name because 'O' comes before '_' in
         * character order. Their numbers, 1880293832 to 1880293852, come after every Theme_ value,
         * so the listed order and the numeric order differ here.
         */
        public static final int ThemeOverlay_AppCompat = 1880293832;
        public static final int ThemeOverlay_AppCompat_ActionBar = 1880293833;
        public static final int ThemeOverlay_AppCompat_Dark = 1880293834;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1880293835;
        public static final int ThemeOverlay_AppCompat_DayNight = 1880293836;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1880293837;
        public static final int ThemeOverlay_AppCompat_Dialog = 1880293838;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1880293839;
        public static final int ThemeOverlay_AppCompat_Light = 1880293840;
        public static final int ThemeOverlay_MaterialComponents = 1880293841;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 1880293842;
        public static final int ThemeOverlay_MaterialComponents_Dark = 1880293843;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 1880293844;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 1880293845;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 1880293846;
        public static final int ThemeOverlay_MaterialComponents_Light = 1880293847;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 1880293848;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 1880293849;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 1880293850;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 1880293851;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 1880293852;
        /**
         * Theme_ entries resume the numbering at 1880293781, one above Theme. They end at
         * 1880293831, one below ThemeOverlay_AppCompat.
         */
        public static final int Theme_AppCompat = 1880293781;
        public static final int Theme_AppCompat_CompactMenu = 1880293782;
        public static final int Theme_AppCompat_DayNight = 1880293783;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1880293784;
        public static final int Theme_AppCompat_DayNight_Dialog = 1880293785;
        /**
         * DialogWhenLarge (1880293788) is listed before Dialog_Alert (1880293786) and
         * Dialog_MinWidth (1880293787) because 'W' sorts before '_'. The numbers instead give the
         * underscore children first, straight after Dialog at 1880293785. The same split repeats
         * in each Dialog and DialogWhenLarge group below.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1880293788;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1880293786;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1880293787;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1880293789;
        public static final int Theme_AppCompat_Dialog = 1880293790;
        public static final int Theme_AppCompat_DialogWhenLarge = 1880293793;
        public static final int Theme_AppCompat_Dialog_Alert = 1880293791;
        public static final int Theme_AppCompat_Dialog_MinWidth = 1880293792;
        public static final int Theme_AppCompat_Light = 1880293794;
        public static final int Theme_AppCompat_Light_DarkActionBar = 1880293795;
        public static final int Theme_AppCompat_Light_Dialog = 1880293796;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1880293799;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1880293797;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1880293798;
        public static final int Theme_AppCompat_Light_NoActionBar = 1880293800;
        public static final int Theme_AppCompat_NoActionBar = 1880293801;
        public static final int Theme_Dark = 1880293802;
        public static final int Theme_DayNight = 1880293803;
        public static final int Theme_Design = 1880293804;
        public static final int Theme_Design_BottomSheetDialog = 1880293805;
        public static final int Theme_Design_Light = 1880293806;
        public static final int Theme_Design_Light_BottomSheetDialog = 1880293807;
        public static final int Theme_Design_Light_NoActionBar = 1880293808;
        public static final int Theme_Design_NoActionBar = 1880293809;
        public static final int Theme_Light = 1880293810;
        public static final int Theme_MaterialComponents = 1880293811;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 1880293812;
        public static final int Theme_MaterialComponents_Bridge = 1880293813;
        public static final int Theme_MaterialComponents_CompactMenu = 1880293814;
        public static final int Theme_MaterialComponents_Dialog = 1880293815;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 1880293818;
        public static final int Theme_MaterialComponents_Dialog_Alert = 1880293816;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 1880293817;
        public static final int Theme_MaterialComponents_Light = 1880293819;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 1880293820;
        public static final int Theme_MaterialComponents_Light_Bridge = 1880293821;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 1880293822;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1880293823;
        public static final int Theme_MaterialComponents_Light_Dialog = 1880293824;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 1880293827;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 1880293825;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 1880293826;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 1880293828;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 1880293829;
        public static final int Theme_MaterialComponents_NoActionBar = 1880293830;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 1880293831;
        /**
         * Widget starts at 1880293855, three above the last ThemeOverlay_ value of 1880293852. No
         * field in this class holds 1880293853 or 1880293854, but a gap here does not show that
         * those numbers are unassigned in the resource table the ids come from.
         */
        public static final int Widget = 1880293855;
        public static final int Widget_ActionBar = 1880293856;
        public static final int Widget_ActionBar_Split = 1880293857;
        public static final int Widget_ActionBar_TabBar = 1880293858;
        public static final int Widget_ActionBar_TabText_Dark = 1880293859;
        public static final int Widget_ActionBar_TabText_Light = 1880293860;
        public static final int Widget_ActionBar_TabView = 1880293861;
        public static final int Widget_ActionButton_Dark = 1880293862;
        public static final int Widget_ActionButton_Light = 1880293863;
        public static final int Widget_ActionButton_Overflow_Dark = 1880293864;
        public static final int Widget_ActionButton_Overflow_Light = 1880293865;
        public static final int Widget_ActionMenu = 1880293866;
        public static final int Widget_AlphabetIndexer = 1880293867;
        public static final int Widget_AlphabetIndexer_Dark = 1880293868;
        public static final int Widget_AlphabetIndexer_Dark_Starred = 1880293869;
        public static final int Widget_AlphabetIndexer_Starred = 1880293870;
        public static final int Widget_AppCompat_ActionBar = 1880293871;
        public static final int Widget_AppCompat_ActionBar_Solid = 1880293872;
        public static final int Widget_AppCompat_ActionBar_TabBar = 1880293873;
        public static final int Widget_AppCompat_ActionBar_TabText = 1880293874;
        public static final int Widget_AppCompat_ActionBar_TabView = 1880293875;
        public static final int Widget_AppCompat_ActionButton = 1880293876;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1880293877;
        public static final int Widget_AppCompat_ActionButton_Overflow = 1880293878;
        public static final int Widget_AppCompat_ActionMode = 1880293879;
        public static final int Widget_AppCompat_ActivityChooserView = 1880293880;
        public static final int Widget_AppCompat_AutoCompleteTextView = 1880293881;
        public static final int Widget_AppCompat_Button = 1880293882;
        /**
         * ButtonBar (1880293888) sorts before Button_Borderless (1880293883) because 'B' comes
         * before '_'. By number, every Button_ child (1880293883 to 1880293887) comes before
         * ButtonBar and its AlertDialog child (1880293889).
         */
        public static final int Widget_AppCompat_ButtonBar = 1880293888;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1880293889;
        public static final int Widget_AppCompat_Button_Borderless = 1880293883;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 1880293884;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1880293885;
        public static final int Widget_AppCompat_Button_Colored = 1880293886;
        public static final int Widget_AppCompat_Button_Small = 1880293887;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1880293890;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1880293891;
        public static final int Widget_AppCompat_CompoundButton_Switch = 1880293892;
        public static final int Widget_AppCompat_DrawerArrowToggle = 1880293893;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1880293894;
        public static final int Widget_AppCompat_EditText = 1880293895;
        public static final int Widget_AppCompat_ImageButton = 1880293896;
        public static final int Widget_AppCompat_Light_ActionBar = 1880293897;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1880293898;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1880293899;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1880293900;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1880293901;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1880293902;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1880293903;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1880293904;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1880293905;
        public static final int Widget_AppCompat_Light_ActionButton = 1880293906;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1880293907;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1880293908;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1880293909;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1880293910;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1880293911;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1880293912;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1880293913;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1880293914;
        public static final int Widget_AppCompat_Light_PopupMenu = 1880293915;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1880293916;
        public static final int Widget_AppCompat_Light_SearchView = 1880293917;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1880293918;
        public static final int Widget_AppCompat_ListMenuView = 1880293919;
        public static final int Widget_AppCompat_ListPopupWindow = 1880293920;
        public static final int Widget_AppCompat_ListView = 1880293921;
        public static final int Widget_AppCompat_ListView_DropDown = 1880293922;
        public static final int Widget_AppCompat_ListView_Menu = 1880293923;
        public static final int Widget_AppCompat_PopupMenu = 1880293924;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1880293925;
        public static final int Widget_AppCompat_PopupWindow = 1880293926;
        public static final int Widget_AppCompat_ProgressBar = 1880293927;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1880293928;
        public static final int Widget_AppCompat_RatingBar = 1880293929;
        public static final int Widget_AppCompat_RatingBar_Indicator = 1880293930;
        public static final int Widget_AppCompat_RatingBar_Small = 1880293931;
        public static final int Widget_AppCompat_SearchView = 1880293932;
        public static final int Widget_AppCompat_SearchView_ActionBar = 1880293933;
        public static final int Widget_AppCompat_SeekBar = 1880293934;
        public static final int Widget_AppCompat_SeekBar_Discrete = 1880293935;
        public static final int Widget_AppCompat_Spinner = 1880293936;
        public static final int Widget_AppCompat_Spinner_DropDown = 1880293937;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1880293938;
        public static final int Widget_AppCompat_Spinner_Underlined = 1880293939;
        public static final int Widget_AppCompat_TextView = 1880293940;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1880293941;
        public static final int Widget_AppCompat_Toolbar = 1880293942;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1880293943;
        public static final int Widget_ArrowPopupView = 1880293944;
        public static final int Widget_ArrowPopupView_Dark = 1880293945;
        public static final int Widget_Button = 1880293946;
        /**
         * Widget_ButtonBar is 1880293948, two above Widget_Button at 1880293946, and no field here
         * holds 1880293947. Ids cannot be produced by counting forward from a neighbour.
         */
        public static final int Widget_ButtonBar = 1880293948;

    /**
     * Identifiers for styles. The values that have initializers run one by one from 1880293947 up
     * to 1880294108, skipping only 1880293948. The four blank finals at the top are set lower,
     * from 1880293605 to 1880293615, in the static block below.
     */
        /**
         * Never instantiated; the class only carries constants.
         */
        private Style() {}

        /**
         * This is a blank final, so it is not a constant variable. It cannot be a switch case
         * label or an annotation value. Other classes read it at run time, and the first such read
         * initializes Style, which runs the static block.
         */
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

    /**
     * Names are declared in alphabetical order, and the written values rise by exactly one per
     * declaration. For example, fmt_date_long_year_month_day is 1880228067 and
     * fmt_date_numeric_day is 1880228068. Adding a name in the middle with a fresh number would
     * break that pattern. Reusing a neighbour's number would make two names identical to any
     * caller.
     */
        /**
         * This field is static final and has a constant initializer, so it is a compile-time
         * constant. Java copies its value into every class that reads it when those classes are
         * compiled. If the number here changes, callers built earlier keep the old number until
         * they are recompiled. Constants like this one can also serve as case labels in a switch.
         */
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

        public static final int fmt_date_time = 1880228078;

        public static final int fmt_date_time_timezone = 1880228079;

        public static final int fmt_date_timezone = 1880228080;

        public static final int fmt_date_year = 1880228081;

        public static final int fmt_time = 1880228082;

        public static final int fmt_time_12hour = 1880228083;

        public static final int fmt_time_12hour_minute = 1880228084;

        public static final int fmt_time_12hour_minute_pm = 1880228085;

        public static final int fmt_time_12hour_minute_second = 1880228086;

        public static final int fmt_time_12hour_minute_second_millis = 1880228087;

        public static final int fmt_time_12hour_minute_second_millis_pm = 1880228088;

        public static final int fmt_time_12hour_minute_second_pm = 1880228089;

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
         * The day names come in groups of three, full name then _short then _shortest, on
         * consecutive values. For friday these are 1880228113, 1880228114 and 1880228115. Code
         * that picks a form by name does not depend on this spacing. Only code that does
         * arithmetic on the ints would notice if it changed.
         */
        public static final int friday = 1880228113;

        public static final int friday_short = 1880228114;

        public static final int friday_shortest = 1880228115;

        /**
         * The game_performance entries run from 1880228116 to 1880228125 without gaps. That
         * contiguity comes only from the alphabetical order of their names, so renaming one of
         * them could move it out of the run.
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
         * These ten entries are listed alphabetically by their last word, from bing at 1880228130
         * to yi at 1880228139. Their numeric order therefore follows that spelling and no other
         * sequence. Code that needs a different order must map names explicitly rather than adding
         * an offset to the first value.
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

        public static final int loading_fail_back = 1880228143;

        public static final int loading_fail_btn_continue = 1880228144;

        public static final int loading_fail_btn_reinstall = 1880228145;

        public static final int loading_fail_jump_to_update;

        public static final int loading_fail_message_incompatible_platform = 1880228147;

        public static final int loading_fail_message_install_error = 1880228148;

        public static final int loading_fail_message_no_network = 1880228149;

        public static final int loading_fail_message_package_certificate_changed = 1880228150;

        public static final int loading_fail_message_package_unavailable = 1880228151;

        public static final int loading_fail_refresh = 1880228152;

        public static final int loading_fail_title_incompatible_platform;

        public static final int loading_fail_title_install_error = 1880228154;

        public static final int loading_fail_title_no_network = 1880228155;

        public static final int loading_fail_title_package_certificate_changed;

        public static final int loading_fail_title_package_unavailable;

        public static final int loading_fail_update_unsupport;

        public static final int loading_hint = 1880228159;

        public static final int loading_message = 1880228160;

        public static final int loading_progress_message = 1880228161;

        public static final int loading_slogan = 1880228162;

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

        public static final int menubar_dlg_about;

        public static final int menubar_dlg_background_run = 1880228174;

        public static final int menubar_dlg_cancel;

        public static final int menubar_dlg_create_shortcut;

        public static final int menubar_dlg_help_and_feedback;

        public static final int menubar_dlg_menu = 1880228178;

        public static final int menubar_dlg_settings;

        public static final int menubar_dlg_share;

        public static final int menubar_dlg_to_quickapp_center;

        public static final int menubar_dlg_using_location = 1880228182;

        public static final int menubar_dlg_using_record = 1880228183;

        public static final int menubar_share_default_description = 1880228184;

        public static final int menubar_tips = 1880228185;

        public static final int midnight = 1880228186;

        public static final int miuix_appcompat_cloud_state_disabled = 1880228187;

        public static final int miuix_appcompat_cloud_state_finished = 1880228188;

        public static final int miuix_appcompat_cloud_state_syncing = 1880228189;

        /**
         * Like the other day names, monday, monday_short and monday_shortest take three
         * consecutive values, 1880228190 to 1880228192.
         */
        public static final int monday = 1880228190;

        public static final int monday_short = 1880228191;

        public static final int monday_shortest = 1880228192;

        /**
         * Months also come in triples of full, _short and _shortest forms. They are sorted
         * alphabetically, so april comes first at 1880228193 and september comes last. Within each
         * month the three forms differ by one. Across the whole block the months do not follow
         * calendar order, so an index from 1 to 12 cannot be turned into a value by adding a
         * multiple of three to the first entry.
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

        public static final int month_september = 1880228226;

        public static final int month_september_short = 1880228227;

        public static final int month_september_shortest = 1880228228;

        /**
         * The single-word entries more, morning, midnight, night and noon sit wherever their
         * spelling places them among the prefixed names. For example, morning is 1880228230,
         * directly after more at 1880228229.
         */
        public static final int more = 1880228229;

        public static final int morning = 1880228230;

        public static final int msg_camera_framework_bug = 1880228231;

        public static final int msg_default_status = 1880228232;

        public static final int mtrl_chip_close_icon_content_description = 1880228233;

        /**
         * Every entry from here through mw_week_picker_dialog_title shares the mw_ prefix and
         * occupies one continuous run of values. The run starts at 1880228234 and ends at
         * 1880228399.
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
         * The error-page strings share one long prefix. Their suffixes give the grouping that the
         * alphabetical order follows, for example problem_..._reason_... and suggestion_.... This
         * is why related problem and suggestion texts are not next to each other numerically.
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

        /**
         * The value of this constant is 1880228386. Any text or formatting the string carries is
         * not visible from this file.
         */
        public static final int mw_status_bar_notification_info_overflow = 1880228386;

        /**
         * The am entry is 1880228387 and the pm entry is 1880228390. The separator entries fall
         * between them only because of their spelling.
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

        /**
         * Another run of plain names appears here: night, noon, pm and others, with 1880228400 for
         * night and 1880228403 for noon.
         */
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

        /**
         * pm is 1880228422 and lies far from the mw_time_picker_dialog_pm entry. Each name has its
         * own value even where the wording looks alike.
         */
        public static final int pm = 1880228422;

        public static final int preview_save_failed = 1880228423;

        public static final int preview_save_successfully = 1880228424;

        public static final int preview_share_failed = 1880228425;

        /**
         * This is the highest value written in the class, 1880228426. The run of written values
         * starts at 1880228067, and none of them repeat. A new name added after this one keeps the
         * ascending pattern only if it takes a number above 1880228426 that no other entry uses.
         */
        public static final int preview_share_to = 1880228426;


    // define a inner class to store string res.
        
        /**
         * The private constructor keeps this holder from being instantiated outside the class. It
         * is used only through its static fields.
         */
        private StringRes() {}

        /**
         * This is a blank final. It must be assigned exactly once in the static block below, or
         * the class does not compile. Reading it from another class first runs that block.
         */


        























        public static final int snackbar_prompt;

        public static final int toast_shortcut_add_success;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // In the Android resource id layout 0xPPTTEEEE, 0x70120001 splits into package 0x70,
            // type 0x12 and entry 0x0001. Every string id in this class shares the top 16 bits
            // 0x7012, and only the entry part differs. The assignments run in id order rather than
            // declaration order. No assignment reads another field, so reordering them changes
            // nothing.
            HIPS_Perm_Get_User_Info_Desc = 0x70120001;
            HIPS_Perm_Read_Steps_Desc = 0x70120003;
            activity_create_shortcut_failed = 0x70120021;
            activity_launch_checkbox_from_web = 0x70120022;
            activity_launch_message_from_web = 0x70120023;
            activity_launch_title_from_web = 0x70120024;
            activity_shortcut_message_from_web = 0x70120025;
            activity_shortcut_title_from_web = 0x70120026;
            btn_close = 0x7012003b;
            core_impl_dlg_shortcut_cancel = 0x7012008d;
            dlg_shortcut_cancel = 0x701200af;
            dlg_shortcut_ok = 0x701200b3;
            dlg_shortcut_silent = 0x701200b4;
            double_click_exit_tips = 0x701200b6;
            loading_fail_jump_to_update = 0x70120132;
            loading_fail_title_incompatible_platform = 0x70120139;
            // 0x7012013c, like every value here, has to equal the entry the packaged resource
            // table holds under this name. Otherwise a lookup returns another string or fails.
            loading_fail_title_package_certificate_changed = 0x7012013c;
            loading_fail_title_package_unavailable = 0x7012013d;
            loading_fail_update_unsupport = 0x7012013e;
            menubar_dlg_about = 0x7012014d;
            menubar_dlg_cancel = 0x7012014f;
            menubar_dlg_create_shortcut = 0x70120150;
            menubar_dlg_help_and_feedback = 0x70120151;
            menubar_dlg_settings = 0x70120153;
            menubar_dlg_share = 0x70120154;
            menubar_dlg_to_quickapp_center = 0x70120155;
            snackbar_prompt = 0x7012026d;
            // 0x701202c1 falls between toast_shortcut_add_failed (0x701202c0) and
            // toast_shortcut_already_exist (0x701202c2). The static-block fields and the
            // initialized constants share one entry sequence, so any new value has to be checked
            // against both groups for a clash.
            toast_shortcut_add_success = 0x701202c1;
        }

        /**
         * From here on, fields with an initializer are compile-time constants. Their values are
         * copied into each calling class when that class is compiled, so changing a value here
         * needs every caller rebuilt. The static-block fields above are read at run time instead.
         * Only these constant fields can serve as switch case labels.
         */
        public static final int qq_map = 0x7012024b;

        public static final int quickapp = 0x7012024c;

        public static final int resident_notification_channel_name = 0x7012024d;

        public static final int resident_notification_desc = 0x7012024e;

        /**
         * Because of name sorting, each day's three forms sit in adjacent entries: saturday
         * 0x7012024f, saturday_short 0x70120250 and saturday_shortest 0x70120251.
         */
        public static final int saturday = 0x7012024f;

        public static final int saturday_short = 0x70120250;

        public static final int saturday_shortest = 0x70120251;

        public static final int search_menu_title = 0x70120261;

        public static final int send_sms_tip = 0x70120262;

        public static final int set_alarm_tip = 0x70120263;

        public static final int share_title = 0x70120268;

        /**
         * Entries in this range follow alphabetical name order, not calendar order. For example,
         * solar_term_autumn_begins is 0x7012026e and solar_term_autumn_equinox is 0x7012026f.
         * Stepping by offset from the first entry walks the names alphabetically.
         */
        public static final int solar_term_autumn_begins = 0x7012026e;

        public static final int solar_term_autumn_equinox = 0x7012026f;

        public static final int solar_term_clear_and_bright = 0x70120270;

        public static final int solar_term_cold_dews = 0x70120271;

        public static final int solar_term_grain_buds = 0x70120272;

        public static final int solar_term_grain_in_ear = 0x70120273;

        public static final int solar_term_grain_rain = 0x70120274;

        public static final int solar_term_great_cold = 0x70120275;

        public static final int solar_term_great_heat = 0x70120276;

        public static final int solar_term_heavy_snow = 0x70120277;

        public static final int solar_term_hoar_frost_falls = 0x70120278;

        public static final int solar_term_insects_awaken = 0x70120279;

        public static final int solar_term_light_snow = 0x7012027a;

        public static final int solar_term_slight_cold = 0x7012027b;

        public static final int solar_term_slight_heat = 0x7012027c;

        public static final int solar_term_spring_begins = 0x7012027d;

        public static final int solar_term_stopping_the_heat = 0x7012027e;

        public static final int solar_term_summer_begins = 0x7012027f;

        public static final int solar_term_summer_solstice = 0x70120280;

        public static final int solar_term_the_rains = 0x70120281;

        public static final int solar_term_vernal_equinox = 0x70120282;

        public static final int solar_term_white_dews = 0x70120283;

        public static final int solar_term_winter_begins = 0x70120284;

        public static final int solar_term_winter_solstice = 0x70120285;

        public static final int source_cloud_control_dialog_cancel = 0x70120286;

        public static final int source_cloud_control_dialog_confirm = 0x70120287;

        public static final int source_cloud_control_dialog_title = 0x70120288;

        public static final int status_bar_notification_info_overflow = 0x70120289;

        public static final int sunday = 0x7012028a;

        public static final int sunday_short = 0x7012028b;

        public static final int sunday_shortest = 0x7012028c;

        public static final int text_cancel = 0x7012028d;

        public static final int text_ok = 0x7012028e;

        /**
         * These entries are sorted by name too. the_anniversary_of_lifting_martial_law
         * (0x7012028f) comes before the_arbor_day (0x70120291), so the order of the ids says
         * nothing about the order of the dates.
         */
        public static final int the_anniversary_of_lifting_martial_law = 0x7012028f;

        public static final int the_anti_aggression_day = 0x70120290;

        public static final int the_arbor_day = 0x70120291;

        public static final int the_armed_forces_day = 0x70120292;

        public static final int the_armys_day = 0x70120293;

        public static final int the_childrens_day = 0x70120294;

        public static final int the_chinese_youth_day = 0x70120295;

        public static final int the_christmas_day = 0x70120296;

        public static final int the_double_ninth_festival = 0x70120297;

        public static final int the_dragon_boat_festival = 0x70120298;

        public static final int the_easter_day = 0x70120299;

        public static final int the_eve_of_the_spring_festival = 0x7012029a;

        public static final int the_fifth_day = 0x7012029b;

        public static final int the_fools_day = 0x7012029c;

        public static final int the_forth_day = 0x7012029d;

        public static final int the_hksar_establishment_day = 0x7012029e;

        public static final int the_international_womens_day = 0x7012029f;

        public static final int the_laba_festival = 0x701202a0;

        public static final int the_labour_day = 0x701202a1;

        public static final int the_lantern_festival = 0x701202a2;

        public static final int the_mid_autumn_festival = 0x701202a3;

        public static final int the_national_day = 0x701202a4;

        public static final int the_national_father_day = 0x701202a5;

        public static final int the_new_years_day = 0x701202a6;

        public static final int the_night_of_sevens = 0x701202a7;

        public static final int the_partys_day = 0x701202a8;

        public static final int the_peace_day = 0x701202a9;

        public static final int the_retrocession_day = 0x701202aa;

        public static final int the_second_day = 0x701202ab;

        public static final int the_seventh_day = 0x701202ac;

        public static final int the_sixth_day = 0x701202ad;

        public static final int the_spirit_festival = 0x701202ae;

        public static final int the_spring_festival = 0x701202af;

        public static final int the_teachers_day = 0x701202b0;

        public static final int the_third_day = 0x701202b1;

        public static final int the_tw_childrens_day = 0x701202b2;

        public static final int the_tw_youth_day = 0x701202b3;

        public static final int the_united_nations_day = 0x701202b4;

        public static final int the_valentines_day = 0x701202b5;

        public static final int the_water_lantern_festival = 0x701202b6;

        public static final int thursday = 0x701202b7;

        public static final int thursday_short = 0x701202b8;

        public static final int thursday_shortest = 0x701202b9;

        public static final int time_picker_dialog_title = 0x701202ba;

        public static final int time_picker_label_hour = 0x701202bb;

        public static final int time_picker_label_minute = 0x701202bc;

        public static final int toast_error_debug_core_not_install = 0x701202bd;

        public static final int toast_error_debugger_too_old = 0x701202be;

        public static final int toast_error_detail_copied = 0x701202bf;

        public static final int toast_shortcut_add_failed = 0x701202c0;

        public static final int toast_shortcut_already_exist = 0x701202c2;

        /**
         * today (0x701202c3) and tomorrow (0x701202c4) are neighbours only through name sorting.
         * yesterday sits far off at 0x701202dc, so no arithmetic between the three is valid.
         */
        public static final int today = 0x701202c3;

        public static final int tomorrow = 0x701202c4;

        public static final int tuesday = 0x701202c5;

        public static final int tuesday_short = 0x701202c6;

        public static final int tuesday_shortest = 0x701202c7;

        public static final int unsupported_element_tip = 0x701202c8;

        public static final int web_dialog_file_name = 0x701202c9;

        public static final int web_dialog_file_size = 0x701202ca;

        public static final int web_dialog_save_file = 0x701202cb;

        public static final int web_download_invalid_url = 0x701202cc;

        public static final int web_download_no_file_name = 0x701202cd;

        public static final int web_download_no_permission = 0x701202ce;

        public static final int web_loading_name = 0x701202cf;

        public static final int webview_loading = 0x701202d0;

        public static final int wednesday = 0x701202d1;

        public static final int wednesday_short = 0x701202d2;

        public static final int wednesday_shortest = 0x701202d3;

        public static final int xiaomi_update_sdk_bytes_unit = 0x701202d4;

        public static final int xiaomi_update_sdk_connect_download_manager_fail = 0x701202d5;

        public static final int xiaomi_update_sdk_dialog_message = 0x701202d6;

        public static final int xiaomi_update_sdk_dialog_message_diff = 0x701202d7;

        public static final int xiaomi_update_sdk_dialog_title = 0x701202d8;

        public static final int xiaomi_update_sdk_external_storage_unavailable = 0x701202d9;

        public static final int xiaomi_update_sdk_kilobytes_unit = 0x701202da;

        public static final int xiaomi_update_sdk_megabytes_unit = 0x701202db;

        public static final int yesterday = 0x701202dc;
    }


    // define a inner class to store layout res.
    public static final class LayoutRes {
        
        /**
         * The private constructor keeps this holder from being instantiated outside the class. It
         * is used only through its static fields.
         */
        private LayoutRes() {}
        
        /**
         * This is a blank final. It must be assigned exactly once in the static block below, and
         * reading it from another class first runs that block.
         */
        public static final int layout_float_bar;
        
        public static final int loading_horizontal;

        public static final int loading_with_ad;

        public static final int menu_dialog;

        public static final int menubar_dialog;

        public static final int menubar_dialog_item;

        public static final int miui_permission_dialog;

        public static final int shortcut_dialog;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // 0x700d0058 splits into package 0x70, type 0x0d and entry 0x0058. Every layout id in
            // this class carries the type 0x0d, which sets layouts apart from the strings (0x12)
            // and view ids (0x0a) in the sibling classes.
            layout_float_bar = 0x700d0058;
            // 0x700d005b falls between loading (0x700d005a) and loading_nonretriable_fail
            // (0x700d005c). The static-block layouts share one entry sequence with the initialized
            // constants below, so a new value must be checked against both.
            loading_horizontal = 0x700d005b;
            loading_with_ad = 0x700d005e;
            menu_dialog = 0x700d0064;
            menubar_dialog = 0x700d0065;
            menubar_dialog_item = 0x700d0066;
            miui_permission_dialog = 0x700d0067;
            // 0x700d00e6 falls between select_text (0x700d00e5) and shortcut_dialog_content
            // (0x700d00e7), both of which are initialized constants further down.
            shortcut_dialog = 0x700d00e6;
        }

        /**
         * Fields with an initializer from here on are compile-time constants. They are copied into
         * callers at compile time, so a changed value needs callers rebuilt. They can be used as
         * switch case labels, unlike the static-block fields above.
         */
        public static final int abc_action_bar_title_item = 0x700d0000;

        public static final int abc_action_bar_up_container = 0x700d0001;

        public static final int abc_action_menu_item_layout = 0x700d0002;

        public static final int abc_action_menu_layout = 0x700d0003;

        public static final int abc_action_mode_bar = 0x700d0004;

        public static final int abc_action_mode_close_item_material = 0x700d0005;

        public static final int abc_activity_chooser_view = 0x700d0006;

        public static final int abc_activity_chooser_view_list_item = 0x700d0007;

        public static final int abc_alert_dialog_button_bar_material = 0x700d0008;

        public static final int abc_alert_dialog_material = 0x700d0009;

        public static final int abc_alert_dialog_title_material = 0x700d000a;

        public static final int abc_cascading_menu_item_layout = 0x700d000b;

        public static final int abc_dialog_title_material = 0x700d000c;

        public static final int abc_expanded_menu_layout = 0x700d000d;

        public static final int abc_list_menu_item_checkbox = 0x700d000e;

        public static final int abc_list_menu_item_icon = 0x700d000f;

        public static final int abc_list_menu_item_layout = 0x700d0010;

        public static final int abc_list_menu_item_radio = 0x700d0011;

        public static final int abc_popup_menu_header_item_layout = 0x700d0012;

        public static final int abc_popup_menu_item_layout = 0x700d0013;

        public static final int abc_screen_content_include = 0x700d0014;

        public static final int abc_screen_simple = 0x700d0015;

        public static final int abc_screen_simple_overlay_action_mode = 0x700d0016;

        public static final int abc_screen_toolbar = 0x700d0017;

        public static final int abc_search_dropdown_item_icons_2line = 0x700d0018;

        public static final int abc_search_view = 0x700d0019;

        public static final int abc_select_dialog_material = 0x700d001a;

        public static final int abc_tooltip = 0x700d001b;

        public static final int activity_launcher_page_not_found_layout = 0x700d001d;

        public static final int alert_dialog = 0x700d002c;

        public static final int app_name_view = 0x700d002d;

        public static final int audio_notification = 0x700d002e;

        public static final int audio_notification_text_artist = 0x700d002f;

        public static final int audio_notification_text_play_state = 0x700d0030;

        public static final int audio_notification_text_title = 0x700d0031;

        public static final int bottom_layout = 0x700d0032;

        public static final int capture = 0x700d0033;

        public static final int card_default_layout = 0x700d0034;

        public static final int choose_location_layout = 0x700d0035;

        public static final int choose_location_poi_item = 0x700d0036;

        public static final int choose_location_poi_search_item = 0x700d0037;

        public static final int choose_navi_map_layout = 0x700d0038;

        public static final int crop_image_activity = 0x700d0039;

        public static final int crop_image_view = 0x700d003a;

        public static final int custom_dialog = 0x700d003b;

        public static final int design_bottom_navigation_item = 0x700d003c;

        public static final int design_bottom_sheet_dialog = 0x700d003d;

        public static final int design_layout_snackbar = 0x700d003e;

        public static final int design_layout_snackbar_include = 0x700d003f;

        public static final int design_layout_tab_icon = 0x700d0040;

        public static final int design_layout_tab_text = 0x700d0041;

        public static final int design_menu_item_action_area = 0x700d0042;

        public static final int design_navigation_item = 0x700d0043;

        public static final int design_navigation_item_header = 0x700d0044;

        public static final int design_navigation_item_separator = 0x700d0045;

        public static final int design_navigation_item_subheader = 0x700d0046;

        public static final int design_navigation_menu = 0x700d0047;

        public static final int design_navigation_menu_item = 0x700d0048;

        public static final int design_text_input_password_icon = 0x700d0049;

        public static final int dialog_item_view = 0x700d004a;

        public static final int dialog_preview = 0x700d004b;

        public static final int dialog_source_control = 0x700d004c;

        public static final int dialog_title_view = 0x700d004d;

        public static final int exception_activity = 0x700d004f;

        public static final int game_performance_panel = 0x700d0052;

        public static final int h5webview = 0x700d0053;

        public static final int hybrid_main = 0x700d0054;

        public static final int item_phone_list = 0x700d0055;

        public static final int item_preview_photo = 0x700d0056;

        public static final int loading = 0x700d005a;

        public static final int loading_nonretriable_fail = 0x700d005c;

        public static final int loading_retriable_fail = 0x700d005d;

        public static final int main = 0x700d005f;

        public static final int media_controller = 0x700d0060;

        public static final int media_dialog_brightness = 0x700d0061;

        public static final int media_dialog_progress = 0x700d0062;

        public static final int media_dialog_volume = 0x700d0063;

        public static final int miuix_appcompat_action_bar_expanded_menu_layout = 0x700d0068;

        public static final int miuix_appcompat_action_bar_home = 0x700d0069;

        public static final int miuix_appcompat_action_bar_list_menu_item_layout = 0x700d006a;

        public static final int miuix_appcompat_action_bar_tab = 0x700d006b;

        public static final int miuix_appcompat_action_bar_tabbar = 0x700d006c;

        public static final int miuix_appcompat_action_bar_title_item = 0x700d006d;

        public static final int miuix_appcompat_action_bar_title_up = 0x700d006e;

        public static final int miuix_appcompat_action_menu_item_layout = 0x700d006f;

        public static final int miuix_appcompat_action_menu_layout = 0x700d0070;

        public static final int miuix_appcompat_alert_dialog = 0x700d0071;

        public static final int miuix_appcompat_arrow_popup_view = 0x700d0072;

        public static final int miuix_appcompat_date_picker = 0x700d0073;

        public static final int miuix_appcompat_date_picker_dialog = 0x700d0074;

        public static final int miuix_appcompat_date_time_picker = 0x700d0075;

        public static final int miuix_appcompat_expanded_menu_layout = 0x700d0076;

        public static final int miuix_appcompat_filter_sort_tab_view = 0x700d0077;

        public static final int miuix_appcompat_guide_popup_content_view = 0x700d0078;

        public static final int miuix_appcompat_guide_popup_text_view = 0x700d0079;

        public static final int miuix_appcompat_guide_popup_view = 0x700d007a;

        public static final int miuix_appcompat_list_menu_item_checkbox = 0x700d007b;

        public static final int miuix_appcompat_list_menu_item_icon = 0x700d007c;

        public static final int miuix_appcompat_list_menu_item_layout = 0x700d007d;

        public static final int miuix_appcompat_list_menu_item_radio = 0x700d007e;

        public static final int miuix_appcompat_micloud_state_view = 0x700d007f;

        public static final int miuix_appcompat_number_picker_layout = 0x700d0080;

        public static final int miuix_appcompat_popup_menu_item = 0x700d0081;

        public static final int miuix_appcompat_screen_action_bar = 0x700d0082;

        public static final int miuix_appcompat_screen_simple = 0x700d0083;

        public static final int miuix_appcompat_select_dialog = 0x700d0084;

        public static final int miuix_appcompat_select_dialog_item = 0x700d0085;

        public static final int miuix_appcompat_select_dialog_multichoice = 0x700d0086;

        public static final int miuix_appcompat_select_dialog_singlechoice = 0x700d0087;

        public static final int miuix_appcompat_simple_spinner_dropdown_item = 0x700d0088;

        public static final int miuix_appcompat_simple_spinner_layout = 0x700d0089;

        public static final int miuix_appcompat_simple_spinner_layout_integrated = 0x700d008a;

        public static final int miuix_appcompat_spiner_dropdown_view_double_line = 0x700d008b;

        public static final int miuix_appcompat_spinner_dropdown_checkable_item = 0x700d008c;

        public static final int miuix_appcompat_time_picker = 0x700d008d;

        public static final int miuix_appcompat_time_picker_dialog = 0x700d008e;

        public static final int mtrl_layout_snackbar = 0x700d008f;

        public static final int mtrl_layout_snackbar_include = 0x700d0090;

        public static final int mw_autofill_dropdown_footer_item_refresh = 0x700d0091;

        public static final int mw_autofill_dropdown_item = 0x700d0092;

        public static final int mw_autofill_dropdown_item_refresh = 0x700d0093;

        public static final int mw_color_picker_advanced_component = 0x700d0094;

        public static final int mw_color_picker_dialog_content = 0x700d0095;

        public static final int mw_color_picker_dialog_title = 0x700d0096;

        public static final int mw_date_time_picker_dialog = 0x700d0097;

        public static final int mw_date_time_suggestion = 0x700d0098;

        public static final int mw_dropdown_footer_wrapper_jellybean = 0x700d0099;

        public static final int mw_dropdown_item = 0x700d009a;

        public static final int mw_dropdown_window = 0x700d009b;

        public static final int mw_float_video_view_container = 0x700d009c;

        public static final int mw_inline_video_view_container = 0x700d009d;

        public static final int mw_inline_video_view_controls = 0x700d009e;

        public static final int mw_js_prompt = 0x700d009f;

        public static final int mw_miui_text_edit_action_popup_text = 0x700d00a0;

        public static final int mw_multi_field_time_picker_dialog = 0x700d00a1;

        public static final int mw_notification_action = 0x700d00a2;

        public static final int mw_notification_action_tombstone = 0x700d00a3;

        public static final int mw_notification_media_action = 0x700d00a4;

        public static final int mw_notification_media_cancel_action = 0x700d00a5;

        public static final int mw_notification_template_big_media = 0x700d00a6;

        public static final int mw_notification_template_big_media_custom = 0x700d00a7;

        public static final int mw_notification_template_big_media_narrow = 0x700d00a8;

        public static final int mw_notification_template_big_media_narrow_custom = 0x700d00a9;

        public static final int mw_notification_template_custom_big = 0x700d00aa;

        public static final int mw_notification_template_icon_group = 0x700d00ab;

        public static final int mw_notification_template_lines_media = 0x700d00ac;

        public static final int mw_notification_template_media = 0x700d00ad;

        public static final int mw_notification_template_media_custom = 0x700d00ae;

        public static final int mw_notification_template_part_chronometer = 0x700d00af;

        public static final int mw_notification_template_part_time = 0x700d00b0;

        public static final int mw_save_password_dialog = 0x700d00b1;

        public static final int mw_text_edit_suggestion_container = 0x700d00b2;

        public static final int mw_text_edit_suggestion_item = 0x700d00b3;

        public static final int mw_text_edit_suggestion_list_footer = 0x700d00b4;

        public static final int mw_two_field_date_picker = 0x700d00b5;

        public static final int mw_video_data_network_shadow = 0x700d00b6;

        public static final int mw_webview_find = 0x700d00b7;

        public static final int notification_action = 0x700d00b8;

        public static final int notification_action_tombstone = 0x700d00b9;

        public static final int notification_media_action = 0x700d00ba;

        public static final int notification_media_cancel_action = 0x700d00bb;

        public static final int notification_template_big_media = 0x700d00bc;

        public static final int notification_template_big_media_custom = 0x700d00bd;

        public static final int notification_template_big_media_narrow = 0x700d00be;

        public static final int notification_template_big_media_narrow_custom = 0x700d00bf;

        public static final int notification_template_custom_big = 0x700d00c0;

        public static final int notification_template_icon_group = 0x700d00c1;

        public static final int notification_template_lines_media = 0x700d00c2;

        public static final int notification_template_media = 0x700d00c3;

        public static final int notification_template_media_custom = 0x700d00c4;

        public static final int notification_template_part_chronometer = 0x700d00c5;

        public static final int notification_template_part_time = 0x700d00c6;

        public static final int open_location_layout = 0x700d00c7;

        public static final int permission_dialog = 0x700d00c8;

        public static final int popup_dialog = 0x700d00c9;

        public static final int prompt_loading_layout = 0x700d00ca;

        public static final int resident_notify_remotes = 0x700d00cb;

        public static final int select_dialog_item_material = 0x700d00e2;

        public static final int select_dialog_multichoice_material = 0x700d00e3;

        public static final int select_dialog_singlechoice_material = 0x700d00e4;

        public static final int select_text = 0x700d00e5;

        public static final int shortcut_dialog_content = 0x700d00e7;

        public static final int slider = 0x700d00e8;

        public static final int splash = 0x700d00e9;

        public static final int support_simple_spinner_dropdown_item = 0x700d00ea;

        public static final int surface_view = 0x700d00eb;

        public static final int titlebar_dialog_view = 0x700d00ec;

        public static final int titlebar_view = 0x700d00ed;

        public static final int video_error_msg_layout = 0x700d00ee;

        public static final int video_layout = 0x700d00ef;

        public static final int web_download_dialog = 0x700d00f0;
    }


    // define a inner class to store view ids.
    public static final class Id {
        
        /**
         * View ids carry the type 0x0a. For example, 0x700a0002 splits into package 0x70, type
         * 0x0a and entry 0x0002.
         */
        public static final int CropOverlayView = 0x700a0002;

        public static final int CropProgressBar = 0x700a0003;

        public static final int ImageView_image = 0x700a0005;

        public static final int accessibility_action_clickable_span = 0x700a0009;

        /**
         * The numbered actions are sorted as text, not as numbers. After _0 and _1 come _10
         * through _19, then _2 and _20.
         */
        public static final int accessibility_custom_action_0 = 0x700a000a;

        public static final int accessibility_custom_action_1 = 0x700a000b;

        public static final int accessibility_custom_action_10 = 0x700a000c;

        public static final int accessibility_custom_action_11 = 0x700a000d;

        public static final int accessibility_custom_action_12 = 0x700a000e;

        public static final int accessibility_custom_action_13 = 0x700a000f;

        public static final int accessibility_custom_action_14 = 0x700a0010;

        public static final int accessibility_custom_action_15 = 0x700a0011;

        public static final int accessibility_custom_action_16 = 0x700a0012;

        public static final int accessibility_custom_action_17 = 0x700a0013;

        public static final int accessibility_custom_action_18 = 0x700a0014;

        public static final int accessibility_custom_action_19 = 0x700a0015;

        /**
         * Because of text sorting, _2 is 0x700a0016 and not 0x700a000c. Computing an id as
         * accessibility_custom_action_0 plus n gives the wrong field for every n from 2 upward;
         * for example, n = 2 lands on _10.
         */
        public static final int accessibility_custom_action_2 = 0x700a0016;

        /**
         * _20 is 0x700a0017, right after _2. An offset built from a numeric suffix only matches
         * for _0 and _1.
         */
        public static final int accessibility_custom_action_20 = 0x700a0017;

    /**
     * Each initialized int field here is a compile-time constant. The compiler copies its value
     * into every class that reads it, so changing a number only takes effect in callers after they
     * are recompiled too. Every initialized value is distinct. This lets them serve together as
     * case labels in one switch, where a duplicate label is a compile error.
     */

        /**
         * These fields have no initializer, so they are not constant expressions. Unlike the
         * numbered ids below, they cannot be used as switch case labels. Callers read them from
         * the field at run time instead of having a value copied in at compile time.
         */
        public static final int checkbox;
        public static final int divider;
        public static final int error_btn_bottom;
        public static final int frame;
        public static final int game_icon;
        public static final int game_icon_2;
        public static final int game_info;
        public static final int game_tip;
        public static final int game_title;
        public static final int icon;
        public static final int iv_add;
        public static final int iv_close;
        public static final int layout_ad;
        public static final int layout_bottom;
        public static final int loading_err_back;
        public static final int loading_err_title;
        public static final int loading_failed_view;
        public static final int loading_progress_bar;
        public static final int loading_progress_bar_2;
        public static final int loading_progress_number;
        public static final int loading_progress_number_2;
        public static final int ll_menu_add;
        public static final int ll_menu_info;
        public static final int ll_menu_share;
        public static final int menubar_dialog_item_icon;
        public static final int menubar_dialog_item_title;
        public static final int menubar_dialog_list;
        public static final int menubar_dlg_title_arrow;
        public static final int menubar_dlg_title_icon;
        public static final int menubar_dlg_title_layout;
        public static final int menubar_dlg_title_tv;
        public static final int message;
        public static final int perm_message;
        public static final int quick_game_logo;
        /**
         * From here the values mostly rise by one per name, and the names run in plain string
         * order rather than numeric order. Inserting a name in the middle would shift every later
         * value if the numbering were redone. So callers must use the names and never stored
         * numbers.
         */
        public static final int accessibility_custom_action_21 = 1879703576;
        public static final int accessibility_custom_action_22 = 1879703577;
        public static final int accessibility_custom_action_23 = 1879703578;
        public static final int accessibility_custom_action_24 = 1879703579;
        public static final int accessibility_custom_action_25 = 1879703580;
        public static final int accessibility_custom_action_26 = 1879703581;
        public static final int accessibility_custom_action_27 = 1879703582;
        public static final int accessibility_custom_action_28 = 1879703583;
        public static final int accessibility_custom_action_29 = 1879703584;
        /**
         * String order puts "_3" after "_29". That is why accessibility_custom_action_3 is
         * 1879703585, one more than _29 at 1879703584, and _30 follows at 1879703586. The numeric
         * suffix does not predict the value.
         */
        public static final int accessibility_custom_action_3 = 1879703585;
        public static final int accessibility_custom_action_30 = 1879703586;
        public static final int accessibility_custom_action_31 = 1879703587;
        public static final int accessibility_custom_action_4 = 1879703588;
        public static final int accessibility_custom_action_5 = 1879703589;
        public static final int accessibility_custom_action_6 = 1879703590;
        public static final int accessibility_custom_action_7 = 1879703591;
        public static final int accessibility_custom_action_8 = 1879703592;
        public static final int accessibility_custom_action_9 = 1879703593;
        /**
         * Numbering carries straight on from accessibility_custom_action_9 (1879703593). action0
         * is therefore 1879703594, not a fresh series.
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
        public static final int activity_launcher_page_not_found = 1879703615;
        /**
         * The sequence is not contiguous. activity_launcher_page_not_found is 1879703615, and add
         * jumps to 1879703662, a step of 47. Ids must not be computed by adding an offset to a
         * neighbour. Smaller skips recur throughout, such as 1879703663 to 1879703665 between
         * alertTitle and always.
         */
        public static final int add = 1879703662;
        public static final int alertTitle = 1879703663;
        public static final int always = 1879703665;
        public static final int amPm = 1879703666;
        public static final int appName = 1879703667;
        public static final int appNameStub = 1879703668;
        public static final int app_logo = 1879703669;
        public static final int app_name = 1879703670;
        public static final int arrow = 1879703671;
        public static final int async = 1879703672;
        public static final int audio_artist = 1879703673;
        public static final int audio_title = 1879703674;
        public static final int auto = 1879703675;
        public static final int back_arrow = 1879703676;
        public static final int back_btn = 1879703677;
        public static final int beginning = 1879703679;
        public static final int blocking = 1879703680;
        public static final int bottom = 1879703681;
        public static final int brightness_progressbar = 1879703682;
        public static final int bt_choose_done = 1879703683;
        public static final int btnClose = 1879703684;
        public static final int btnCopy = 1879703685;
        public static final int btn_retry = 1879703689;
        public static final int button = 1879703690;
        public static final int buttonGroup = 1879703691;
        public static final int buttonPanel = 1879703692;
        public static final int cancel_action = 1879703694;
        public static final int center = 1879703696;
        public static final int centerCrop = 1879703697;
        public static final int centerInside = 1879703698;
        public static final int checkboxPanel = 1879703703;
        /**
         * checkbox_state_checked (1879703704) and checked (1879703706) are separate ids. A lookup
         * by one will not match the other.
         */
        public static final int checkbox_state_checked = 1879703704;
        public static final int checkbox_state_normal = 1879703705;
        public static final int checked = 1879703706;
        public static final int choose_location_status_bar = 1879703707;
        public static final int chronometer = 1879703708;
        public static final int close = 1879703711;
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
        public static final int disableHome = 1879703751;
        public static final int do_not_remind_again_cb = 1879703753;
        public static final int dropdown = 1879703754;
        public static final int duration_image_tip = 1879703755;
        public static final int duration_progressbar = 1879703756;
        public static final int edit_query = 1879703757;
        public static final int end = 1879703759;
        public static final int end_padder = 1879703760;
        public static final int error_app_icon = 1879703763;
        public static final int error_app_name = 1879703764;
        public static final int error_btn_top = 1879703766;
        public static final int error_layout = 1879703767;
        public static final int error_message = 1879703768;
        public static final int error_msg = 1879703769;
        public static final int et_search_input = 1879703770;
        public static final int expand_activities_button = 1879703772;
        public static final int expanded_menu = 1879703773;
        public static final int file_name = 1879703774;
        public static final int file_size = 1879703775;
        public static final int fill = 1879703776;
        public static final int filled = 1879703779;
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
        public static final int full_screen = 1879703791;
        public static final int game_banner_frame_layout = 1879703792;
        public static final int game_performance_base_cpu = 1879703796;
        public static final int game_performance_base_mem = 1879703797;
        public static final int game_performance_launch_time = 1879703798;
        public static final int game_performance_panel = 1879703799;
        public static final int game_performance_render_fps = 1879703800;
        public static final int ghost_view = 1879703803;
        public static final int gone = 1879703804;
        public static final int group_divider = 1879703805;
        public static final int home = 1879703807;
        public static final int homeAsUp = 1879703808;
        public static final int hour = 1879703809;
        public static final int hybrid_view = 1879703810;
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
        public static final int item_touch_helper_previous_elevation = 1879703827;
        public static final int iv_resident_close = 1879703832;
        public static final int jsExceptionView = 1879703833;
        public static final int labeled = 1879703834;
        public static final int largeLabel = 1879703835;
        public static final int launch_product_query = 1879703836;
        public static final int layout_notification = 1879703839;
        public static final int left = 1879703840;
        public static final int left_cutout_view = 1879703841;
        public static final int left_menu_iv = 1879703842;
        public static final int left_menu_layout = 1879703843;
        public static final int line1 = 1879703844;
        public static final int line3 = 1879703845;
        public static final int listMode = 1879703846;
        public static final int list_item = 1879703847;
        public static final int ll_map_view_list = 1879703848;
        public static final int loadingMsg = 1879703852;
        public static final int loading_layout = 1879703856;
        public static final int loading_progress = 1879703857;
        public static final int loading_text_view = 1879703862;
        public static final int lunarModePanel = 1879703863;
        public static final int lv_list_dialog = 1879703865;
        public static final int masked = 1879703866;
        public static final int media_actions = 1879703867;
        public static final int mediacontroller_progress = 1879703868;
        public static final int menubar_about_icon = 1879703869;
        public static final int menubar_dialog_left_container = 1879703872;
        public static final int menubar_tips_bottom_container = 1879703878;
        public static final int menubar_tips_top_img = 1879703879;
        public static final int message_tv = 1879703881;
        public static final int middle = 1879703882;
        public static final int middle_view = 1879703883;
        public static final int middle_view_container = 1879703884;
        public static final int mini = 1879703885;
        public static final int minute = 1879703886;
        public static final int mirrored_text_group = 1879703887;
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
         * The mw_ prefixed names carry their own values, apart from the unprefixed names of the
         * same stem. For example, mw_async is 1879703909 while async is 1879703672, and mw_divider
         * is 1879703924 while divider has no initializer. The two forms are not interchangeable.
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
        /**
         * mw_async and mw_blocking are consecutive (1879703909, 1879703910), like async and
         * blocking (1879703672, 1879703680) are not. Adjacency of values says nothing about a
         * relationship between names.
         */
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
        /**
         * mw_hour, mw_minute, mw_second and mw_milli are ordered by name, not by time unit.
         * mw_milli (1879703955) comes before mw_minute (1879703956) and mw_second (1879703971).
         */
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
        /**
         * Unprefixed names resume here at 1879704021, one after mw_year (1879704020). Both groups
         * share one numbering sequence, which is why an unprefixed id never equals an mw_ id.
         */
        public static final int navigation_bar_view = 1879704021;
        public static final int navigation_header_container = 1879704022;
        public static final int negative_btn = 1879704023;
        public static final int never = 1879704024;
        public static final int next = 1879704025;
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
        public static final int phone_text = 1879704048;
        public static final int pickers = 1879704049;
        public static final int pin = 1879704050;
        public static final int play = 1879704051;
        public static final int play_layout = 1879704052;
        public static final int play_state = 1879704053;
        public static final int popup_arrow = 1879704054;
        public static final int positive_btn = 1879704055;
        public static final int poster_layout = 1879704056;
        public static final int preview_item_pre_photo_view = 1879704057;
        public static final int preview_tv_indicator = 1879704058;
        public static final int preview_view = 1879704059;
        public static final int preview_vp_image = 1879704060;
        public static final int previous = 1879704061;
        public static final int progress_bar_view = 1879704062;
        public static final int progress_circular = 1879704063;
        public static final int progress_horizontal = 1879704064;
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
        public static final int shortcut = 1879704103;
        public static final int showCustom = 1879704104;
        public static final int showHome = 1879704105;
        public static final int showTitle = 1879704106;
        public static final int smallLabel = 1879704107;
        public static final int snackbar_action = 1879704108;
        public static final int snackbar_text = 1879704109;
        public static final int spacer = 1879704112;
        public static final int spinner_dropdown_container = 1879704113;
        public static final int splash_root = 1879704114;
        public static final int split_action_bar = 1879704115;
        public static final int spread = 1879704116;
        public static final int spread_inside = 1879704117;
        public static final int src_atop = 1879704118;
        public static final int src_in = 1879704119;
        public static final int src_over = 1879704120;
        public static final int start = 1879704122;
        public static final int status_bar_bg = 1879704123;
        public static final int status_bar_latest_event_content = 1879704124;
        public static final int status_bar_view = 1879704125;
        public static final int status_view = 1879704126;
        public static final int stretch = 1879704127;
        /**
         * The stub_ ids are their own values, separate from the layouts they are named after.
         * stub_controller_layout is 1879704128 while controller_layout is 1879703720, and
         * stub_error_layout is 1879704129 while error_layout is 1879703767. Code that looks up one
         * must not assume the other.
         */
        public static final int stub_controller_layout = 1879704128;
        public static final int stub_error_layout = 1879704129;
        public static final int stub_loading_layout = 1879704130;
        public static final int stub_play_layout = 1879704131;
        public static final int stub_poster_layout = 1879704132;
        /**
         * This is the largest value, 1879704133. It is below Integer.MAX_VALUE (2147483647) by
         * 267779514. All ids in the class therefore stay positive in an int, and comparisons or
         * sorting on them do not wrap.
         */
        public static final int stub_texture_view_layout = 1879704133;


    /**
     * View IDs. Two kinds of field live here. Fields set at their declaration are compile-time
     * constants that javac copies into every class that reads them. The blank finals assigned in
     * the static block below are read from this class at run time. Editing a value of the first
     * kind does not reach callers that are already compiled until they are rebuilt.
     */
        /**
         * Declared without a value and assigned in the static block, so this is not a constant
         * variable. It cannot serve as a switch case label or an annotation element, and reading
         * it triggers initialisation of Id. The same holds for every blank final in this class,
         * and each must be assigned exactly once in the static block or compilation fails.
         */
        /**
         * From here on values are assigned inline. Across the whole class, names are in ASCII
         * order, with digits and uppercase before underscore and underscore before lowercase, so
         * text2 < textLinearLayout < text_group. IDs ascend in that same order, including the ones
         * set in the static block. Keeping both orders makes a misplaced or duplicated value easy
         * to spot.
         */
        public static final int submenuarrow = 1879704134;
        public static final int submit_area = 1879704135;
        public static final int surface_view = 1879704136;
        /**
         * The sequence has gaps: tabMode is 1879704138 although surface_view is 1879704136. An ID
         * therefore cannot be worked out by adding one to its neighbour's and has to be taken from
         * the resource table.
         */
        public static final int tabMode = 1879704138;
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
        /**
         * title is a blank final. Its value, 1879704168, is set in the static block and sits
         * between tip (1879704167) and titleDividerNoCustom (1879704169), which keeps the
         * ascending order.
         */
        public static final int title;
        public static final int titleDividerNoCustom = 1879704169;
        public static final int title_bar_container = 1879704170;
        public static final int title_container = 1879704171;
        public static final int title_item_tv = 1879704172;
        public static final int title_layout = 1879704173;
        public static final int title_rpk_icon = 1879704174;
        public static final int title_template = 1879704175;
        public static final int title_tv = 1879704176;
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
        /**
         * tv_add gets 1879704203 in the static block, between transparentLight (1879704202) and
         * tv_address_detail (1879704204).
         */
        public static final int tv_add;
        public static final int tv_address_detail = 1879704204;
        public static final int tv_address_name = 1879704205;
        public static final int tv_brightness = 1879704206;
        public static final int tv_choose_location_title = 1879704207;
        public static final int tv_current = 1879704208;
        public static final int tv_duration = 1879704210;
        public static final int tv_menu_add = 1879704211;
        public static final int tv_navi_map = 1879704213;
        public static final int tv_poi_address = 1879704215;
        public static final int tv_poi_name = 1879704216;
        public static final int tv_resident_notify_features = 1879704217;
        public static final int tv_resident_notify_tips = 1879704218;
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
        public static final int year = 1879704236;

        static {
            // Runs once, when Id is first initialised, and assigns the blank finals declared
            // above. These values follow the same ascending order as the inline constants. They
            // run from checkbox (1879703702) up to quick_game_logo (1879704065), which stays below
            // submenuarrow (1879704134), while title and tv_add slot into the inline run as noted
            // at their declarations.
            checkbox = 1879703702;
            divider = 1879703752;
            error_btn_bottom = 1879703765;
            frame = 1879703790;
            game_icon = 1879703793;
            game_icon_2 = 1879703794;
            game_info = 1879703795;
            game_tip = 1879703801;
            game_title = 1879703802;
            icon = 1879703811;
            iv_add = 1879703828;
            iv_close = 1879703830;
            layout_ad = 1879703837;
            layout_bottom = 1879703838;
            ll_menu_add = 1879703849;
            ll_menu_info = 1879703850;
            ll_menu_share = 1879703851;
            loading_err_back = 1879703853;
            loading_err_title = 1879703854;
            loading_failed_view = 1879703855;
            loading_progress_bar = 1879703858;
            loading_progress_bar_2 = 1879703859;
            loading_progress_number = 1879703860;
            loading_progress_number_2 = 1879703861;
            menubar_dialog_item_icon = 1879703870;
            menubar_dialog_item_title = 1879703871;
            menubar_dialog_list = 1879703873;
            menubar_dlg_title_arrow = 1879703874;
            menubar_dlg_title_icon = 1879703875;
            menubar_dlg_title_layout = 1879703876;
            menubar_dlg_title_tv = 1879703877;
            message = 1879703880;
            perm_message = 1879704046;
            quick_game_logo = 1879704065;
            title = 1879704168;
            tv_add = 1879704203;
        }

        /**
         * Private so that Id is never instantiated; it only groups static fields.
         */
        private Id() {
        }
    }



    /**
     * Drawable IDs. As in Id, names are in ASCII order and values ascend with them. Each field
     * with a value at its declaration is a compile-time constant inlined into its readers, so a
     * changed value only reaches callers after they are recompiled.
     */
    public static final class Drawable2 {
        /**
         * Each value must equal the ID of the drawable with the same name in the packaged
         * resources. A number that names no resource fails at lookup, and one that names a
         * different resource loads that resource without any error.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1879572503;
        public static final int abc_action_bar_item_background_material = 1879572504;
        public static final int abc_btn_borderless_material = 1879572505;
        public static final int abc_btn_check_material = 1879572506;
        public static final int abc_btn_check_material_anim = 1879572507;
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
        public static final int abc_vector_test = 1879572588;
        /**
         * Jumps by 20, from abc_vector_test (1879572588) to 1879572608, so IDs are not contiguous
         * across this class.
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
        public static final int crop_image_menu_flip = 1879572650;
        public static final int crop_image_menu_rotate_left = 1879572651;
        public static final int crop_image_menu_rotate_right = 1879572652;
        public static final int design_bottom_navigation_item_background = 1879572653;
        public static final int design_fab_background = 1879572654;
        public static final int design_ic_visibility = 1879572655;
        public static final int design_ic_visibility_off = 1879572656;
        public static final int design_password_eye = 1879572657;
        public static final int design_snackbar_background = 1879572658;
        public static final int dialog_button_bar_bg = 1879572659;
        /**
         * Gap of 14, from dialog_button_bar_bg (1879572659) to 1879572673.
         */
        public static final int flag = 1879572673;
        public static final int gam_performance_button_bg = 1879572674;
        public static final int gradient_progress = 1879572675;
        public static final int gradient_progress_yellow = 1879572676;
        public static final int ic_back = 1879572682;
        public static final int ic_bar_add = 1879572683;
        public static final int ic_bar_close = 1879572684;
        public static final int ic_checkbox_checked = 1879572685;
        public static final int ic_checkbox_unchecked_night = 1879572686;
        public static final int ic_clear = 1879572687;
        public static final int ic_dialog_alert = 1879572688;
        public static final int ic_disabled = 1879572689;
        public static final int ic_load_fail = 1879572690;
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
        /**
         * ic_menu_info is 1879572713, two above ic_menu_add (1879572711). No field here uses
         * 1879572712.
         */
        public static final int ic_menu_info = 1879572713;
        public static final int ic_menu_share = 1879572714;
        public static final int ic_menubar_desktop;
        public static final int ic_menubar_help_feedback;
        public static final int ic_menubar_quickapp;
        public static final int ic_menubar_settings;
        public static final int ic_menubar_share;
        public static final int ic_menubar_title_arrow;
        public static final int ic_mtrl_chip_checked_black = 1879572721;
        public static final int ic_mtrl_chip_checked_circle = 1879572722;
        public static final int ic_mtrl_chip_close_circle = 1879572723;
        public static final int ic_no_network = 1879572724;
        public static final int ic_rating_background = 1879572725;
        public static final int ic_rating_foreground = 1879572726;
        public static final int ic_resident_close;
        public static final int ic_setting;
        public static final int ic_shut_down;
        public static final int ic_source_control_dialog_checkbox = 1879572730;
        public static final int icon_quick_game = 1879572733;
        public static final int loading_error_back = 1879572734;
        public static final int loading_error_btn_bg1 = 1879572735;
        public static final int loading_error_btn_bg2 = 1879572736;
        public static final int loading_progress_horizontal = 1879572737;
        public static final int location_loading = 1879572738;
        public static final int media_dialog_bg = 1879572739;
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
    // Drawable resource ids.
        /**
         * The values go up by one per line, from 0x70080131 here to 0x7008024f on the last line.
         * That is 0x24f - 0x131 + 1 = 287 entries, one per line, with no gaps and no repeats. All
         * share the upper half 0x7008 and lie below 0x80000000, so each one is a positive Java
         * int.
         */
        public static final int miuix_appcompat_arrow_popup_bottom_light = 0x70080131;
        /**
         * The values follow the character order of the field names, with '_' sorting before any
         * lowercase letter. So a shorter name comes before its longer extensions, as
         * arrow_popup_top_dark does before arrow_popup_top_with_title_dark. Under this pattern,
         * adding or removing a name in the middle shifts the value of every later name by one.
         */
        public static final int miuix_appcompat_arrow_popup_left_dark = 0x70080132;
        public static final int miuix_appcompat_arrow_popup_left_light = 0x70080133;
        public static final int miuix_appcompat_arrow_popup_right_dark = 0x70080134;
        public static final int miuix_appcompat_arrow_popup_right_light = 0x70080135;
        public static final int miuix_appcompat_arrow_popup_top_dark = 0x70080136;
        public static final int miuix_appcompat_arrow_popup_top_light = 0x70080137;
        public static final int miuix_appcompat_arrow_popup_top_with_title_dark = 0x70080138;
        public static final int miuix_appcompat_arrow_popup_top_with_title_light = 0x70080139;
        public static final int miuix_appcompat_arrow_right = 0x7008013a;
        public static final int miuix_appcompat_arrow_up_down = 0x7008013b;
        public static final int miuix_appcompat_arrow_up_down_integrated = 0x7008013c;
        public static final int miuix_appcompat_btn_bg_dialog_dark = 0x7008013d;
        public static final int miuix_appcompat_btn_bg_dialog_light = 0x7008013e;
        public static final int miuix_appcompat_btn_bg_primary_dark = 0x7008013f;
        public static final int miuix_appcompat_btn_bg_primary_light = 0x70080140;
        /**
         * A light id is not always the dark id plus one. btn_checkbox_dark is 0x70080141, but
         * btn_checkbox_light is 0x7008014c, 11 further on, because the dialog variants sort
         * between the two names.
         */
        public static final int miuix_appcompat_btn_checkbox_dark = 0x70080141;
        public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x70080142;
        public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x70080143;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x70080144;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x70080145;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x70080146;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x70080147;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x70080148;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x70080149;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7008014a;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7008014b;
        public static final int miuix_appcompat_btn_checkbox_light = 0x7008014c;
        public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7008014d;
        public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7008014e;
        public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7008014f;
        public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x70080150;
        public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x70080151;
        public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x70080152;
        public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x70080153;
        public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x70080154;
        public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x70080155;
        public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x70080156;
        public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x70080157;
        public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x70080158;
        public static final int miuix_appcompat_btn_radio_arrow = 0x70080159;
        public static final int miuix_appcompat_btn_radio_arrow_off = 0x7008015a;
        public static final int miuix_appcompat_btn_radio_arrow_on = 0x7008015b;
        public static final int miuix_appcompat_btn_radio_dark = 0x7008015c;
        public static final int miuix_appcompat_btn_radio_light = 0x7008015d;
        public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7008015e;
        public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7008015f;
        public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x70080160;
        public static final int miuix_appcompat_btn_radio_off_normal_light = 0x70080161;
        public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x70080162;
        public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x70080163;
        /**
         * Here radio_on_dark is 0x70080164 and radio_on_light is 0x70080167, 3 apart. The
         * on_disabled pair sorts between them.
         */
        public static final int miuix_appcompat_btn_radio_on_dark = 0x70080164;
        public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x70080165;
        public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x70080166;
        public static final int miuix_appcompat_btn_radio_on_light = 0x70080167;
        public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x70080168;
        public static final int miuix_appcompat_btn_radio_on_normal_light = 0x70080169;
        public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7008016a;
        public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7008016b;
        public static final int miuix_appcompat_cloud_arrow_right = 0x7008016c;
        public static final int miuix_appcompat_cloud_state_view_bg_dark = 0x7008016d;
        public static final int miuix_appcompat_cloud_state_view_bg_light = 0x7008016e;
        public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7008016f;
        public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x70080170;
        public static final int miuix_appcompat_dialog_bg_dark = 0x70080171;
        public static final int miuix_appcompat_dialog_bg_light = 0x70080172;
        public static final int miuix_appcompat_dialog_round_bg_dark = 0x70080173;
        public static final int miuix_appcompat_dialog_round_bg_light = 0x70080174;
        public static final int miuix_appcompat_dialog_title_bg_dark = 0x70080175;
        public static final int miuix_appcompat_dialog_title_bg_light = 0x70080176;
        public static final int miuix_appcompat_divider_line_dark = 0x70080177;
        public static final int miuix_appcompat_divider_line_light = 0x70080178;
        public static final int miuix_appcompat_dropdown_indicator_down = 0x70080179;
        public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7008017a;
        public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7008017b;
        public static final int miuix_appcompat_edit_text_bg_dark = 0x7008017c;
        public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7008017d;
        public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7008017e;
        public static final int miuix_appcompat_edit_text_bg_light = 0x7008017f;
        public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x70080180;
        public static final int miuix_appcompat_edit_text_clear_btn_light = 0x70080181;
        public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x70080182;
        public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x70080183;
        public static final int miuix_appcompat_edit_text_search_bg_dark = 0x70080184;
        public static final int miuix_appcompat_edit_text_search_bg_light = 0x70080185;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x70080186;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x70080187;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x70080188;
        public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x70080189;
        public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7008018a;
        /**
         * Each mask_n equals mask_1 + (n - 1), for example mask_4 = 0x7008018b + 3 = 0x7008018e.
         * The popup masks from 0x700801c0 follow the same pattern.
         */
        public static final int miuix_appcompat_floating_window_mask_1 = 0x7008018b;
        public static final int miuix_appcompat_floating_window_mask_2 = 0x7008018c;
        public static final int miuix_appcompat_floating_window_mask_3 = 0x7008018d;
        public static final int miuix_appcompat_floating_window_mask_4 = 0x7008018e;
        public static final int miuix_appcompat_ic_edit_text_search = 0x7008018f;
        public static final int miuix_appcompat_ic_edit_text_search_dark = 0x70080190;
        public static final int miuix_appcompat_ic_message_view_close_error_light = 0x70080191;
        public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x70080192;
        public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x70080193;
        public static final int miuix_appcompat_immersion_item_bg_dark = 0x70080194;
        public static final int miuix_appcompat_immersion_item_bg_first_dark = 0x70080195;
        public static final int miuix_appcompat_immersion_item_bg_first_light = 0x70080196;
        public static final int miuix_appcompat_immersion_item_bg_last_dark = 0x70080197;
        public static final int miuix_appcompat_immersion_item_bg_last_light = 0x70080198;
        public static final int miuix_appcompat_immersion_item_bg_light = 0x70080199;
        public static final int miuix_appcompat_immersion_item_bg_middle_dark = 0x7008019a;
        public static final int miuix_appcompat_immersion_item_bg_middle_light = 0x7008019b;
        public static final int miuix_appcompat_immersion_item_bg_single_dark = 0x7008019c;
        public static final int miuix_appcompat_immersion_item_bg_single_light = 0x7008019d;
        public static final int miuix_appcompat_immersion_window_bg_dark = 0x7008019e;
        public static final int miuix_appcompat_immersion_window_bg_light = 0x7008019f;
        /**
         * The list item pair is spread the same way as the checkbox pair. list_item_bg_dark is
         * 0x700801a0 and list_item_bg_light is 0x700801ab, 11 apart, with all the dialog variants
         * in between.
         */
        public static final int miuix_appcompat_list_item_bg_dark = 0x700801a0;
        public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x700801a1;
        public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 0x700801a2;
        public static final int miuix_appcompat_list_item_bg_dialog_first_light = 0x700801a3;
        public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 0x700801a4;
        public static final int miuix_appcompat_list_item_bg_dialog_last_light = 0x700801a5;
        public static final int miuix_appcompat_list_item_bg_dialog_light = 0x700801a6;
        public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 0x700801a7;
        public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 0x700801a8;
        public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 0x700801a9;
        public static final int miuix_appcompat_list_item_bg_dialog_single_light = 0x700801aa;
        public static final int miuix_appcompat_list_item_bg_light = 0x700801ab;
        public static final int miuix_appcompat_list_item_bg_normal_dark = 0x700801ac;
        public static final int miuix_appcompat_list_item_bg_normal_light = 0x700801ad;
        public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x700801ae;
        public static final int miuix_appcompat_list_item_bg_pressed_light = 0x700801af;
        public static final int miuix_appcompat_list_item_bg_selected_dark = 0x700801b0;
        public static final int miuix_appcompat_list_item_bg_selected_light = 0x700801b1;
        public static final int miuix_appcompat_list_menu_bg_dark = 0x700801b2;
        public static final int miuix_appcompat_list_menu_bg_light = 0x700801b3;
        public static final int miuix_appcompat_list_menu_item_bg_dark = 0x700801b4;
        public static final int miuix_appcompat_list_menu_item_bg_light = 0x700801b5;
        public static final int miuix_appcompat_message_view_bg_error_dark = 0x700801b6;
        public static final int miuix_appcompat_message_view_bg_error_light = 0x700801b7;
        public static final int miuix_appcompat_message_view_bg_guide_dark = 0x700801b8;
        public static final int miuix_appcompat_message_view_bg_guide_light = 0x700801b9;
        public static final int miuix_appcompat_message_view_bg_warning_dark = 0x700801ba;
        public static final int miuix_appcompat_message_view_bg_warning_light = 0x700801bb;
        public static final int miuix_appcompat_number_picker_bg = 0x700801bc;
        public static final int miuix_appcompat_number_picker_bg_dark = 0x700801bd;
        public static final int miuix_appcompat_number_picker_bg_normal = 0x700801be;
        public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x700801bf;
        public static final int miuix_appcompat_popup_mask_1 = 0x700801c0;
        public static final int miuix_appcompat_popup_mask_2 = 0x700801c1;
        public static final int miuix_appcompat_popup_mask_3 = 0x700801c2;
        public static final int miuix_appcompat_popup_mask_4 = 0x700801c3;
        public static final int miuix_appcompat_progressbar_horizontal = 0x700801c4;
        public static final int miuix_appcompat_progressbar_horizontal_bg = 0x700801c5;
        public static final int miuix_appcompat_progressbar_horizontal_primary = 0x700801c6;
        public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x700801c7;
        public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x700801c8;
        public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x700801c9;
        public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x700801ca;
        public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x700801cb;
        public static final int miuix_appcompat_progressbar_indeterminate_light = 0x700801cc;
        public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x700801cd;
        public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x700801ce;
        public static final int miuix_appcompat_seekbar_progress_dark = 0x700801cf;
        public static final int miuix_appcompat_seekbar_progress_light = 0x700801d0;
        public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x700801d1;
        public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x700801d2;
        public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x700801d3;
        public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x700801d4;
        public static final int miuix_appcompat_sliding_btn_bg_dark = 0x700801d5;
        public static final int miuix_appcompat_sliding_btn_bg_light = 0x700801d6;
        public static final int miuix_appcompat_sliding_btn_frame_dark = 0x700801d7;
        public static final int miuix_appcompat_sliding_btn_frame_light = 0x700801d8;
        public static final int miuix_appcompat_sliding_btn_mask_dark = 0x700801d9;
        public static final int miuix_appcompat_sliding_btn_mask_light = 0x700801da;
        public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x700801db;
        public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x700801dc;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x700801dd;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x700801de;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x700801df;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x700801e0;
        public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x700801e1;
        public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x700801e2;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x700801e3;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x700801e4;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x700801e5;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x700801e6;
        public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x700801e7;
        public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x700801e8;
        public static final int miuix_appcompat_spinner_bg = 0x700801e9;
        public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x700801ea;
        public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x700801eb;
        public static final int miuix_appcompat_window_bg_dark = 0x700801ec;
        public static final int miuix_appcompat_window_bg_light = 0x700801ed;
        public static final int miuix_appcompat_window_content_mask_oled = 0x700801ee;
        /**
         * The sequence runs on without a gap across the change of name prefix. Only a name's place
         * in character order sets its value, not its prefix.
         */
        public static final int mtrl_snackbar_background = 0x700801ef;
        public static final int mtrl_tabs_default_indicator = 0x700801f0;
        public static final int mw_button_borderless_compat = 0x700801f1;
        public static final int mw_button_compat = 0x700801f2;
        public static final int mw_button_compat_shape = 0x700801f3;
        public static final int mw_color_button_background = 0x700801f4;
        public static final int mw_color_picker_advanced_select_handle = 0x700801f5;
        public static final int mw_color_picker_border = 0x700801f6;
        /**
         * The 26 mw_dark_miui_text_* names, 0x700801f7 to 0x70080210, match the 26 mw_miui_text_*
         * names, 0x70080218 to 0x70080231, one for one and in the same order. Each pair is 0x21
         * (33) apart, for example search 0x700801f7 against 0x70080218. That offset holds only
         * while both runs keep the same members in the same order.
         */
        public static final int mw_dark_miui_text_action_search = 0x700801f7;
        public static final int mw_dark_miui_text_action_search_normal = 0x700801f8;
        public static final int mw_dark_miui_text_action_search_pressed = 0x700801f9;
        public static final int mw_dark_miui_text_action_share = 0x700801fa;
        public static final int mw_dark_miui_text_action_share_normal = 0x700801fb;
        public static final int mw_dark_miui_text_action_share_pressed = 0x700801fc;
        public static final int mw_dark_miui_text_action_translate = 0x700801fd;
        public static final int mw_dark_miui_text_action_translate_normal = 0x700801fe;
        public static final int mw_dark_miui_text_action_translate_pressed = 0x700801ff;
        public static final int mw_dark_miui_text_action_url = 0x70080200;
        public static final int mw_dark_miui_text_action_url_normal = 0x70080201;
        public static final int mw_dark_miui_text_action_url_pressed = 0x70080202;
        public static final int mw_dark_miui_text_edit_action_popup_text = 0x70080203;
        public static final int mw_dark_miui_text_select_bg = 0x70080204;
        public static final int mw_dark_miui_text_select_button_bg_left_normal = 0x70080205;
        public static final int mw_dark_miui_text_select_button_bg_left_pressed = 0x70080206;
        public static final int mw_dark_miui_text_select_button_bg_middle_normal = 0x70080207;
        public static final int mw_dark_miui_text_select_button_bg_middle_pressed = 0x70080208;
        public static final int mw_dark_miui_text_select_button_bg_right_normal = 0x70080209;
        public static final int mw_dark_miui_text_select_button_bg_right_pressed = 0x7008020a;
        public static final int mw_dark_miui_text_select_button_bg_single_normal = 0x7008020b;
        public static final int mw_dark_miui_text_select_button_bg_single_pressed = 0x7008020c;
        public static final int mw_dark_miui_text_select_button_first_bg = 0x7008020d;
        public static final int mw_dark_miui_text_select_button_last_bg = 0x7008020e;
        public static final int mw_dark_miui_text_select_button_middle_bg = 0x7008020f;
        public static final int mw_dark_miui_text_select_button_single_bg = 0x70080210;
        public static final int mw_floating_popup_background_light = 0x70080211;
        public static final int mw_ic_find_next_holo_dark = 0x70080212;
        public static final int mw_ic_find_previous_holo_dark = 0x70080213;
        public static final int mw_ic_launcher_browser = 0x70080214;
        public static final int mw_ic_menu_share_holo_light = 0x70080215;
        public static final int mw_ic_play_circle_outline_black_48dp = 0x70080216;
        public static final int mw_ic_search = 0x70080217;
        public static final int mw_miui_text_action_search = 0x70080218;
        public static final int mw_miui_text_action_search_normal = 0x70080219;
        public static final int mw_miui_text_action_search_pressed = 0x7008021a;
        public static final int mw_miui_text_action_share = 0x7008021b;
        public static final int mw_miui_text_action_share_normal = 0x7008021c;
        public static final int mw_miui_text_action_share_pressed = 0x7008021d;
        public static final int mw_miui_text_action_translate = 0x7008021e;
        public static final int mw_miui_text_action_translate_normal = 0x7008021f;
        public static final int mw_miui_text_action_translate_pressed = 0x70080220;
        public static final int mw_miui_text_action_url = 0x70080221;
        public static final int mw_miui_text_action_url_normal = 0x70080222;
        public static final int mw_miui_text_action_url_pressed = 0x70080223;
        public static final int mw_miui_text_edit_action_popup_text = 0x70080224;
        public static final int mw_miui_text_select_bg = 0x70080225;
        public static final int mw_miui_text_select_button_bg_left_normal = 0x70080226;
        public static final int mw_miui_text_select_button_bg_left_pressed = 0x70080227;
        public static final int mw_miui_text_select_button_bg_middle_normal = 0x70080228;
        public static final int mw_miui_text_select_button_bg_middle_pressed = 0x70080229;
        public static final int mw_miui_text_select_button_bg_right_normal = 0x7008022a;
        public static final int mw_miui_text_select_button_bg_right_pressed = 0x7008022b;
        public static final int mw_miui_text_select_button_bg_single_normal = 0x7008022c;
        public static final int mw_miui_text_select_button_bg_single_pressed = 0x7008022d;
        public static final int mw_miui_text_select_button_first_bg = 0x7008022e;
        public static final int mw_miui_text_select_button_last_bg = 0x7008022f;
        public static final int mw_miui_text_select_button_middle_bg = 0x70080230;
        public static final int mw_miui_text_select_button_single_bg = 0x70080231;
        /**
         * The three select handles come right after the mw_miui_text_* run, and no
         * mw_dark_miui_text_* name matches them. So they lie outside the 0x21 pairing, and
         * mw_notification_action_background starts at 0x70080235.
         */
        public static final int mw_miui_text_select_handle_center = 0x70080232;
        public static final int mw_miui_text_select_handle_left = 0x70080233;
        public static final int mw_miui_text_select_handle_right = 0x70080234;
        public static final int mw_notification_action_background = 0x70080235;
        public static final int mw_notification_bg = 0x70080236;
        public static final int mw_notification_bg_low = 0x70080237;
        public static final int mw_notification_bg_low_normal = 0x70080238;
        public static final int mw_notification_bg_low_pressed = 0x70080239;
        public static final int mw_notification_bg_normal = 0x7008023a;
        public static final int mw_notification_bg_normal_pressed = 0x7008023b;
        public static final int mw_notification_icon_background = 0x7008023c;
        public static final int mw_notification_template_icon_bg = 0x7008023d;
        public static final int mw_notification_template_icon_low_bg = 0x7008023e;
        public static final int mw_notification_tile_bg = 0x7008023f;
        public static final int mw_notify_panel_notification_icon_bg = 0x70080240;
        public static final int mw_popup_bg = 0x70080241;
        public static final int mw_scroll_thumb = 0x70080242;
        public static final int mw_scroll_thumb_night_mode = 0x70080243;
        public static final int mw_video_btn_close = 0x70080244;
        public static final int mw_video_btn_enterfullscreen = 0x70080245;
        public static final int mw_video_btn_float = 0x70080246;
        public static final int mw_video_btn_scale = 0x70080247;
        public static final int mw_video_download = 0x70080248;
        public static final int mw_video_download_n = 0x70080249;
        public static final int mw_video_download_p = 0x7008024a;
        public static final int mw_video_enter_fullscreen = 0x7008024b;
        public static final int mw_video_error = 0x7008024c;
        public static final int mw_video_error_n = 0x7008024d;
        public static final int mw_video_exit_fullscreen = 0x7008024e;
        /**
         * This is the highest value in the class. A name sorting after it would take 0x70080250.
         */
        public static final int mw_video_exit_fullscreen_n = 0x7008024f;

    /**
     * R资源里的 @drawable符号
     */
        /**
         * These nine fields have no initializer and get their values in the static block below.
         * That makes them not compile-time constants, so they cannot be used as switch case labels
         * or annotation values. Callers read them at run time, and the first such read initializes
         * Drawable2. Any field added without an initializer must be assigned exactly once in that
         * block, or the class will not compile.
         */
        /**
         * From here on the values are compile-time constants, so javac copies them into every
         * caller. If one of these numbers changes, the classes that use it must be recompiled, or
         * they keep the old id. As an example, 1879573072 is 0x70080250 in hex. In Android's
         * packed resource-id layout, the top byte is the package, the next byte is the type and
         * the low 16 bits are the entry, so this is type 0x08, entry 0x250.
         */
        public static final int mw_video_exit_fullscreen_p = 1879573072;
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
         * Every value in Drawable2 shares the upper half 0x7008, so a new drawable entry only
         * varies the low 16 bits. It must not reuse an entry number already in this class.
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
        public static final int progressbar_indeterminate_circle = 1879573114;
        /**
         * The ids jump from 1879573114 to 1879573144 here, so neighbouring entries are not always
         * one apart. Never compute an id as an offset from the field above or below it.
         */
        public static final int select_background = 1879573144;
        public static final int selector_choose_done_btn = 1879573145;
        public static final int shape_media_title_background = 1879573146;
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
        public static final int splash_loading_dot1 = 1879573158;
        public static final int splash_loading_dot2 = 1879573159;
        public static final int splash_loading_dot3 = 1879573160;
        /**
         * Another jump here, from 1879573160 to 1879573166. Take each id from its own field.
         */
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
        public static final int white_round_bottom_bg = 1879573180;

        static {
            // Each blank final above is assigned once, here. These values, 1879572715 to
            // 1879572729 (0x700800EB to 0x700800F9), are smaller than every constant-valued
            // drawable id, and they carry the same 0x7008 prefix.
            ic_menubar_desktop = 1879572715;
            ic_menubar_help_feedback = 1879572716;
            ic_menubar_quickapp = 1879572717;
            ic_menubar_settings = 1879572718;
            ic_menubar_share = 1879572719;
            ic_menubar_title_arrow = 1879572720;
            // The ids skip from 1879572720 to 1879572727 between these two assignments. The
            // assignments are not a consecutive run.
            ic_resident_close = 1879572727;
            ic_setting = 1879572728;
            ic_shut_down = 1879572729;
        }

        /**
         * This class only holds static ids. The private constructor keeps anyone from creating an
         * instance.
         */
        private Drawable2() {
        }
    }


    /**
     * Dimension resource ids. Each value here has the upper half 0x7007, one type value below
     * Drawable2's 0x7008. Because of that, no id in this class can equal one in Drawable2, even
     * when the low 16 bits match.
     */
    public static final class Dimen {
        /**
         * This is the first entry: 1879506944 is 0x70070000, entry 0. Within this class the ids
         * rise in the same order as the names, one step per field where there is no gap. The next
         * field, 1879506945, is entry 1.
         */
        public static final int abc_action_bar_content_inset_material = 1879506944;
        public static final int abc_action_bar_content_inset_with_nav = 1879506945;
        public static final int abc_action_bar_default_height_material = 1879506946;
        public static final int abc_action_bar_default_padding_end_material = 1879506947;
        public static final int abc_action_bar_default_padding_start_material = 1879506948;
        public static final int abc_action_bar_elevation_material = 1879506949;
        public static final int abc_action_bar_icon_vertical_padding_material = 1879506950;
        public static final int abc_action_bar_overflow_padding_end_material = 1879506951;
        public static final int abc_action_bar_overflow_padding_start_material = 1879506952;
        public static final int abc_action_bar_stacked_max_height = 1879506953;
        public static final int abc_action_bar_stacked_tab_max_width = 1879506954;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1879506955;
        public static final int abc_action_bar_subtitle_top_margin_material = 1879506956;
        public static final int abc_action_button_min_height_material = 1879506957;
        public static final int abc_action_button_min_width_material = 1879506958;
        public static final int abc_action_button_min_width_overflow_material = 1879506959;
        public static final int abc_alert_dialog_button_bar_height = 1879506960;
        public static final int abc_alert_dialog_button_dimen = 1879506961;
        public static final int abc_button_inset_horizontal_material = 1879506962;
        public static final int abc_button_inset_vertical_material = 1879506963;
        public static final int abc_button_padding_horizontal_material = 1879506964;
        public static final int abc_button_padding_vertical_material = 1879506965;
        public static final int abc_cascading_menus_min_smallest_width = 1879506966;
        public static final int abc_config_prefDialogWidth = 1879506967;
        public static final int abc_control_corner_material = 1879506968;
        public static final int abc_control_inset_material = 1879506969;
        public static final int abc_control_padding_material = 1879506970;
        public static final int abc_dialog_corner_radius_material = 1879506971;
        public static final int abc_dialog_fixed_height_major = 1879506972;
        public static final int abc_dialog_fixed_height_minor = 1879506973;
        public static final int abc_dialog_fixed_width_major = 1879506974;
        public static final int abc_dialog_fixed_width_minor = 1879506975;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1879506976;
        public static final int abc_dialog_list_padding_top_no_title = 1879506977;
        public static final int abc_dialog_min_width_major = 1879506978;
        public static final int abc_dialog_min_width_minor = 1879506979;
        public static final int abc_dialog_padding_material = 1879506980;
        public static final int abc_dialog_padding_top_material = 1879506981;
        public static final int abc_dialog_title_divider_material = 1879506982;
        /**
         * Each field holds the id used to look a resource up, not the resource's value. That is
         * true even for names such as *_alpha_*, which still hold an int id here.
         */
        public static final int abc_disabled_alpha_material_dark = 1879506983;
        public static final int abc_disabled_alpha_material_light = 1879506984;
        public static final int abc_dropdownitem_icon_width = 1879506985;
        public static final int abc_dropdownitem_text_padding_left = 1879506986;
        public static final int abc_dropdownitem_text_padding_right = 1879506987;
        public static final int abc_edit_text_inset_bottom_material = 1879506988;
        public static final int abc_edit_text_inset_horizontal_material = 1879506989;
        public static final int abc_edit_text_inset_top_material = 1879506990;
        public static final int abc_floating_window_z = 1879506991;
        public static final int abc_list_item_height_large_material = 1879506992;
        public static final int abc_list_item_height_material = 1879506993;
        public static final int abc_list_item_height_small_material = 1879506994;
        public static final int abc_list_item_padding_horizontal_material = 1879506995;
        public static final int abc_panel_menu_list_width = 1879506996;
        public static final int abc_progress_bar_height_material = 1879506997;
        public static final int abc_search_view_preferred_height = 1879506998;
        public static final int abc_search_view_preferred_width = 1879506999;
        public static final int abc_seekbar_track_background_height_material = 1879507000;
        public static final int abc_seekbar_track_progress_height_material = 1879507001;
        public static final int abc_select_dialog_padding_start_material = 1879507002;
        public static final int abc_switch_padding = 1879507003;
        public static final int abc_text_size_body_1_material = 1879507004;
        public static final int abc_text_size_body_2_material = 1879507005;
        public static final int abc_text_size_button_material = 1879507006;
        public static final int abc_text_size_caption_material = 1879507007;
        public static final int abc_text_size_display_1_material = 1879507008;
        public static final int abc_text_size_display_2_material = 1879507009;
        public static final int abc_text_size_display_3_material = 1879507010;
        public static final int abc_text_size_display_4_material = 1879507011;
        public static final int abc_text_size_headline_material = 1879507012;
        public static final int abc_text_size_large_material = 1879507013;
        public static final int abc_text_size_medium_material = 1879507014;
        public static final int abc_text_size_menu_header_material = 1879507015;
        public static final int abc_text_size_menu_material = 1879507016;
        public static final int abc_text_size_small_material = 1879507017;
        public static final int abc_text_size_subhead_material = 1879507018;
        public static final int abc_text_size_subtitle_material_toolbar = 1879507019;
        public static final int abc_text_size_title_material = 1879507020;
        public static final int abc_text_size_title_material_toolbar = 1879507021;
        /**
         * The ids skip 1879507022 between the previous field and this one. Order by name still
         * matches order by id, but a count of fields does not give the id.
         */
        public static final int action_bar_subtitle_bottom_margin = 1879507023;
        public static final int action_bar_subtitle_top_margin = 1879507024;
        public static final int action_button_drawable_padding = 1879507025;
        public static final int activity_horizontal_margin = 1879507026;
        public static final int activity_vertical_margin = 1879507027;
        /**
         * The ids jump from 1879507027 to 1879507036 here, so any mapping from position to id
         * breaks at this point.
         */
        public static final int anim_loading_line_height = 1879507036;
        public static final int anim_loading_line_space = 1879507037;
        public static final int anim_loading_line_width = 1879507038;
        /**
         * The ids jump again, from 1879507038 to 1879507041.
         */
        public static final int bg_radius = 1879507041;
        public static final int bottom_margin;
        public static final int cardview_compat_inset_shadow = 1879507043;
        public static final int cardview_default_elevation = 1879507044;
        public static final int cardview_default_radius = 1879507045;
        public static final int compat_button_inset_horizontal_material = 1879507046;
        public static final int compat_button_inset_vertical_material = 1879507047;
        public static final int compat_button_padding_horizontal_material = 1879507048;
        public static final int compat_button_padding_vertical_material = 1879507049;
        public static final int compat_control_corner_material = 1879507050;
        public static final int compat_notification_large_icon_max_height = 1879507051;
        public static final int compat_notification_large_icon_max_width = 1879507052;
        public static final int date_picker_layout_padding = 1879507053;
        public static final int design_appbar_elevation = 1879507054;
        public static final int design_bottom_navigation_active_item_max_width = 1879507055;
        public static final int design_bottom_navigation_active_item_min_width = 1879507056;
        public static final int design_bottom_navigation_active_text_size = 1879507057;
        public static final int design_bottom_navigation_elevation = 1879507058;
        public static final int design_bottom_navigation_height = 1879507059;
        public static final int design_bottom_navigation_icon_size = 1879507060;
        public static final int design_bottom_navigation_item_max_width = 1879507061;
        public static final int design_bottom_navigation_item_min_width = 1879507062;
        public static final int design_bottom_navigation_margin = 1879507063;
        public static final int design_bottom_navigation_shadow_height = 1879507064;
        public static final int design_bottom_navigation_text_size = 1879507065;
        public static final int design_bottom_sheet_modal_elevation = 1879507066;
        public static final int design_bottom_sheet_peek_height_min = 1879507067;
        public static final int design_fab_border_width = 1879507068;
        public static final int design_fab_elevation = 1879507069;
        public static final int design_fab_image_size = 1879507070;
        public static final int design_fab_size_mini = 1879507071;
        public static final int design_fab_size_normal = 1879507072;
        public static final int design_fab_translation_z_hovered_focused = 1879507073;
        public static final int design_fab_translation_z_pressed = 1879507074;
        public static final int design_navigation_elevation = 1879507075;
        public static final int design_navigation_icon_padding = 1879507076;
        public static final int design_navigation_icon_size = 1879507077;
        public static final int design_navigation_item_horizontal_padding = 1879507078;
        public static final int design_navigation_item_icon_padding = 1879507079;
        public static final int design_navigation_max_width = 1879507080;
        public static final int design_navigation_padding_bottom = 1879507081;
        public static final int design_navigation_separator_vertical_padding = 1879507082;
        public static final int design_snackbar_action_inline_max_width = 1879507083;
        public static final int design_snackbar_background_corner_radius = 1879507084;
        public static final int design_snackbar_elevation = 1879507085;
        public static final int design_snackbar_extra_spacing_horizontal = 1879507086;
        public static final int design_snackbar_max_width = 1879507087;
        public static final int design_snackbar_min_width = 1879507088;
        public static final int design_snackbar_padding_horizontal = 1879507089;
        public static final int design_snackbar_padding_vertical = 1879507090;
        public static final int design_snackbar_padding_vertical_2lines = 1879507091;
        public static final int design_snackbar_text_size = 1879507092;
        public static final int design_tab_max_width = 1879507093;
        public static final int design_tab_scrollable_min_width = 1879507094;
        public static final int design_tab_text_size = 1879507095;
        public static final int design_tab_text_size_2line = 1879507096;
        public static final int design_textinput_caption_translate_y = 1879507097;
        public static final int dialog_checkbox_horizontal_padding = 1879507098;
        public static final int dialog_checkbox_vertical_padding = 1879507099;
        public static final int dialog_custom_horizontal_padding = 1879507100;
        public static final int dialog_custom_vertical_padding = 1879507101;
        public static final int dialog_icon_drawable_padding = 1879507102;
        public static final int dialog_message_horizontal_padding = 1879507103;
        public static final int dialog_message_vertical_padding = 1879507104;
        public static final int dialog_text_size = 1879507105;
        public static final int dialog_title_horizontal_padding = 1879507106;
        public static final int dialog_title_vertical_padding = 1879507107;
        public static final int disabled_alpha_material_dark = 1879507108;
        public static final int disabled_alpha_material_light = 1879507109;
        public static final int divider_height = 1879507110;
        public static final int drop_down_menu_shadow_alpha = 1879507111;
        public static final int edit_text_clear_icon_padding = 1879507112;
        public static final int fastscroll_default_thickness = 1879507113;
        public static final int fastscroll_margin = 1879507114;
        public static final int fastscroll_minimum_range = 1879507115;
        public static final int game_info_margin_top_landscape;
        public static final int game_info_margin_top_portrait;
        public static final int highlight_alpha_material_colored = 1879507120;
        public static final int highlight_alpha_material_dark = 1879507121;
        public static final int highlight_alpha_material_light = 1879507122;
        public static final int hint_alpha_material_dark = 1879507123;
        public static final int hint_alpha_material_light = 1879507124;
        public static final int hint_pressed_alpha_material_dark = 1879507125;
        public static final int hint_pressed_alpha_material_light = 1879507126;
        public static final int image_size = 1879507127;
        public static final int image_size_small = 1879507128;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1879507129;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1879507130;
        public static final int item_touch_helper_swipe_escape_velocity = 1879507131;
        public static final int js_exception_view_padding = 1879507132;
        /**
         * Names with the miuix_appcompat_ prefix continue the same numbering. 1879507133 is
         * 0x700700BD, entry 189, right after js_exception_view_padding at 1879507132.
         */
        public static final int miuix_appcompat_action_bar_default_height = 1879507133;
        public static final int miuix_appcompat_action_bar_horizontal_padding = 1879507134;
        public static final int miuix_appcompat_action_bar_stacked_tab_max_width = 1879507135;
        public static final int miuix_appcompat_action_bar_tab_bg_height = 1879507136;
        public static final int miuix_appcompat_action_bar_tab_bg_padding_horizontal = 1879507137;
        public static final int miuix_appcompat_action_bar_tab_layout_width = 1879507138;
        public static final int miuix_appcompat_action_bar_tab_text_size = 1879507139;
        public static final int miuix_appcompat_action_button_bg_bottom_padding = 1879507140;
        public static final int miuix_appcompat_action_button_bg_top_padding = 1879507141;
        public static final int miuix_appcompat_action_button_main_height = 1879507142;
        public static final int miuix_appcompat_action_button_main_width = 1879507143;
        public static final int miuix_appcompat_action_button_max_width = 1879507144;
        public static final int miuix_appcompat_action_button_min_width = 1879507145;
        public static final int miuix_appcompat_action_button_size = 1879507146;
        public static final int miuix_appcompat_action_menu_item_view_padding_horizontal = 1879507147;
        public static final int miuix_appcompat_action_mode_title_button_size = 1879507148;
        public static final int miuix_appcompat_actionbar_progressbar_horizontal_padding = 1879507149;
        public static final int miuix_appcompat_alert_dialog_title_min_height = 1879507150;
        public static final int miuix_appcompat_alphabet_indexer_bg_corners = 1879507151;
        public static final int miuix_appcompat_alphabet_indexer_item_height = 1879507152;
        public static final int miuix_appcompat_alphabet_indexer_item_margin = 1879507153;
        public static final int miuix_appcompat_alphabet_indexer_margin_end = 1879507154;
        public static final int miuix_appcompat_alphabet_indexer_min_width = 1879507155;
        public static final int miuix_appcompat_alphabet_indexer_overlay_offset = 1879507156;
        public static final int miuix_appcompat_alphabet_indexer_overlay_padding_top = 1879507157;
        public static final int miuix_appcompat_alphabet_indexer_overlay_text_size = 1879507158;
        public static final int miuix_appcompat_alphabet_indexer_padding_vertical = 1879507159;
        public static final int miuix_appcompat_alphabet_indexer_text_highlight_size = 1879507160;
        public static final int miuix_appcompat_alphabet_indexer_text_size = 1879507161;
        public static final int miuix_appcompat_alphabet_overlay_height = 1879507162;
        public static final int miuix_appcompat_alphabet_overlay_width = 1879507163;
        public static final int miuix_appcompat_arrow_popup_triangle_corners = 1879507164;
        public static final int miuix_appcompat_arrow_popup_triangle_padding = 1879507165;
        public static final int miuix_appcompat_arrow_popup_triangle_padding_adjust = 1879507166;
        public static final int miuix_appcompat_arrow_popup_view_min_height = 1879507167;
        public static final int miuix_appcompat_arrow_popup_view_paddingBottom = 1879507168;
        public static final int miuix_appcompat_arrow_popup_view_paddingEnd = 1879507169;
        public static final int miuix_appcompat_arrow_popup_view_paddingStart = 1879507170;
        public static final int miuix_appcompat_arrow_popup_view_paddingTop = 1879507171;
        public static final int miuix_appcompat_arrow_popup_view_round_corners = 1879507172;
        public static final int miuix_appcompat_arrow_popup_window_elevation = 1879507173;
        public static final int miuix_appcompat_arrow_popup_window_list_max_height = 1879507174;
        public static final int miuix_appcompat_arrow_popup_window_min_border = 1879507175;
        public static final int miuix_appcompat_btn_radio_height = 1879507176;
        public static final int miuix_appcompat_btn_radio_width = 1879507177;
        public static final int miuix_appcompat_button_bg_corner_radius = 1879507178;
        public static final int miuix_appcompat_button_height = 1879507179;
        public static final int miuix_appcompat_button_right_widget_height = 1879507180;
        public static final int miuix_appcompat_button_right_widget_width = 1879507181;
        public static final int miuix_appcompat_button_text_size = 1879507182;
        public static final int miuix_appcompat_check_widget_height = 1879507183;
        public static final int miuix_appcompat_check_widget_height_v19 = 1879507184;
        public static final int miuix_appcompat_check_widget_width = 1879507185;
        public static final int miuix_appcompat_check_widget_width_v19 = 1879507186;
        public static final int miuix_appcompat_cloud_btn_height = 1879507187;
        public static final int miuix_appcompat_cloud_btn_padding = 1879507188;
        public static final int miuix_appcompat_cloud_btn_width = 1879507189;
        public static final int miuix_appcompat_cloud_panel_text_size = 1879507190;
        public static final int miuix_appcompat_cloud_state_bg_padding_bottom = 1879507191;
        public static final int miuix_appcompat_cloud_state_bg_padding_horizontal = 1879507192;
        public static final int miuix_appcompat_cloud_state_content_margin_end = 1879507193;
        public static final int miuix_appcompat_cloud_state_content_margin_start = 1879507194;
        public static final int miuix_appcompat_cloud_state_content_padding_end = 1879507195;
        public static final int miuix_appcompat_cloud_state_content_padding_start = 1879507196;
        public static final int miuix_appcompat_cloud_state_content_padding_vertical = 1879507197;
        public static final int miuix_appcompat_cloud_state_message_bg_radius = 1879507198;
        public static final int miuix_appcompat_cloud_state_message_height = 1879507199;
        public static final int miuix_appcompat_cloud_state_primary_text_size = 1879507200;
        public static final int miuix_appcompat_cloud_state_secondary_text_size = 1879507201;
        public static final int miuix_appcompat_cloud_state_text_margin = 1879507202;
        public static final int miuix_appcompat_cloud_state_text_padding = 1879507203;
        public static final int miuix_appcompat_cloud_state_text_width = 1879507204;
        public static final int miuix_appcompat_cloud_state_view_height = 1879507205;
        public static final int miuix_appcompat_config_prefDialogWidth = 1879507206;
        public static final int miuix_appcompat_context_menu_separate_item_horizontal_padding = 1879507207;
        public static final int miuix_appcompat_context_menu_separate_item_margin_top = 1879507208;
        public static final int miuix_appcompat_context_menu_separate_item_padding_bottom = 1879507209;
        /**
         * This is the highest id shown in Dimen: 1879507210 is 0x7007010A, entry 266. The whole
         * block stays well inside the 16-bit entry range of type 0x07.
         */
        public static final int miuix_appcompat_context_menu_separate_item_padding_top = 1879507210;

    // Dimension resource ids.
        /**
         * All non-zero values share the upper half 0x7007 and differ only in the low 16 bits. In
         * the Android 0xPPTTEEEE resource id layout, 0x70 is the package byte, 0x07 the type byte,
         * and the low half the entry index. The low half goes up by exactly one per line while the
         * names run in ASCII order. For example, 0x7007010b & 0xFFFF = 0x010b = 267, and
         * page_loading_progress_height gives 0x0229 = 553. That makes 553 - 267 + 1 = 287
         * consecutive entries up to that name, with no gap. Inserting a new name in the middle
         * keeps both orders only if every later value moves up by one. Because the values are
         * inlined, already-compiled callers would still hold the old numbers.
         */
        public static final int miuix_appcompat_context_menu_window_margin_screen           = 0x7007010b;
        public static final int miuix_appcompat_date_picker_checkbox_padding_horizontal     = 0x7007010c;
        public static final int miuix_appcompat_date_picker_checkbox_padding_vertical       = 0x7007010d;
        public static final int miuix_appcompat_date_picker_dialog_margin_bottom            = 0x7007010e;
        public static final int miuix_appcompat_date_picker_dialog_margin_horizontal        = 0x7007010f;
        public static final int miuix_appcompat_date_picker_lunar_text_size                 = 0x70070110;
        public static final int miuix_appcompat_dialog_bg_corner_radius                     = 0x70070111;
        public static final int miuix_appcompat_dialog_bg_corner_radius_bottom              = 0x70070112;
        public static final int miuix_appcompat_dialog_border_padding                       = 0x70070113;
        public static final int miuix_appcompat_dialog_btn_margin_horizontal                = 0x70070114;
        public static final int miuix_appcompat_dialog_btn_margin_vertical                  = 0x70070115;
        public static final int miuix_appcompat_dialog_button_bar_bottom_padding            = 0x70070116;
        public static final int miuix_appcompat_dialog_button_bar_horizontal_padding        = 0x70070117;
        public static final int miuix_appcompat_dialog_button_bottom_margin                 = 0x70070118;
        public static final int miuix_appcompat_dialog_button_vertical_margin               = 0x70070119;
        public static final int miuix_appcompat_dialog_checkbox_horizontal_margin           = 0x7007011a;
        public static final int miuix_appcompat_dialog_checkbox_text_size                   = 0x7007011b;
        public static final int miuix_appcompat_dialog_checkbox_vertical_margin             = 0x7007011c;
        public static final int miuix_appcompat_dialog_content_margin_bottom                = 0x7007011d;
        public static final int miuix_appcompat_dialog_edit_text_border_radius              = 0x7007011e;
        public static final int miuix_appcompat_dialog_edit_text_height                     = 0x7007011f;
        public static final int miuix_appcompat_dialog_edit_text_horizontal_padding         = 0x70070120;
        public static final int miuix_appcompat_dialog_edit_text_radius                     = 0x70070121;
        public static final int miuix_appcompat_dialog_edit_text_size                       = 0x70070122;
        public static final int miuix_appcompat_dialog_icon_drawable_padding                = 0x70070123;
        public static final int miuix_appcompat_dialog_list_item_padding_horizontal         = 0x70070124;
        public static final int miuix_appcompat_dialog_list_preferred_item_height           = 0x70070125;
        public static final int miuix_appcompat_dialog_list_preferred_item_height_large     = 0x70070126;
        public static final int miuix_appcompat_dialog_list_preferred_item_height_small     = 0x70070127;
        public static final int miuix_appcompat_dialog_max_height_major                     = 0x70070128;
        public static final int miuix_appcompat_dialog_max_height_minor                     = 0x70070129;
        public static final int miuix_appcompat_dialog_max_width_major                      = 0x7007012a;
        public static final int miuix_appcompat_dialog_max_width_minor                      = 0x7007012b;
        public static final int miuix_appcompat_dialog_message_bottom_padding               = 0x7007012c;
        public static final int miuix_appcompat_dialog_message_horizontal_margin            = 0x7007012d;
        public static final int miuix_appcompat_dialog_message_text_size                    = 0x7007012e;
        public static final int miuix_appcompat_dialog_message_vertical_padding             = 0x7007012f;
        public static final int miuix_appcompat_dialog_min_width_major                      = 0x70070130;
        public static final int miuix_appcompat_dialog_min_width_minor                      = 0x70070131;
        public static final int miuix_appcompat_dialog_pannel_horizontal_margin             = 0x70070132;
        public static final int miuix_appcompat_dialog_pannel_vertical_padding              = 0x70070133;
        public static final int miuix_appcompat_dialog_progress_title_vertical_padding_bottom = 0x70070134;
        public static final int miuix_appcompat_dialog_progress_title_vertical_padding_top  = 0x70070135;
        public static final int miuix_appcompat_dialog_progress_vertical_margin             = 0x70070136;
        public static final int miuix_appcompat_dialog_title_bg_height                      = 0x70070137;
        public static final int miuix_appcompat_dialog_title_text_size                      = 0x70070138;
        public static final int miuix_appcompat_dialog_title_vertical_margin_bottom         = 0x70070139;
        public static final int miuix_appcompat_dialog_title_vertical_padding               = 0x7007013a;
        public static final int miuix_appcompat_drop_down_item_text_size                    = 0x7007013b;
        public static final int miuix_appcompat_drop_down_menu_elevation                    = 0x7007013c;
        public static final int miuix_appcompat_drop_down_menu_min_width                    = 0x7007013d;
        public static final int miuix_appcompat_drop_down_menu_padding_large                = 0x7007013e;
        public static final int miuix_appcompat_drop_down_menu_padding_small                = 0x7007013f;
        public static final int miuix_appcompat_drop_down_menu_radius                       = 0x70070140;
        public static final int miuix_appcompat_edit_text_border_radius_size                = 0x70070141;
        public static final int miuix_appcompat_edit_text_border_size                       = 0x70070142;
        public static final int miuix_appcompat_edit_text_font_size                         = 0x70070143;
        public static final int miuix_appcompat_edit_text_padding_horizontal                = 0x70070144;
        public static final int miuix_appcompat_edit_text_padding_vertical                  = 0x70070145;
        public static final int miuix_appcompat_edit_text_radius_size                       = 0x70070146;
        public static final int miuix_appcompat_edit_text_search_bg_height                  = 0x70070147;
        public static final int miuix_appcompat_edit_text_search_bg_icon_padding            = 0x70070148;
        public static final int miuix_appcompat_edit_text_search_bg_radius                  = 0x70070149;
        public static final int miuix_appcompat_edit_text_search_icon_height                = 0x7007014a;
        public static final int miuix_appcompat_edit_text_search_icon_width                 = 0x7007014b;
        public static final int miuix_appcompat_filter_sort_arrow_view_height               = 0x7007014c;
        public static final int miuix_appcompat_filter_sort_arrow_view_width                = 0x7007014d;
        public static final int miuix_appcompat_filter_sort_tab_view_corner                 = 0x7007014e;
        public static final int miuix_appcompat_filter_sort_tab_view_height                 = 0x7007014f;
        public static final int miuix_appcompat_filter_sort_tab_view_image_margin           = 0x70070150;
        public static final int miuix_appcompat_filter_sort_tab_view_text_size              = 0x70070151;
        public static final int miuix_appcompat_filter_sort_view_corner                     = 0x70070152;
        public static final int miuix_appcompat_filter_sort_view_padding                    = 0x70070153;
        public static final int miuix_appcompat_guide_popup_horizontal_padding              = 0x70070154;
        public static final int miuix_appcompat_guide_popup_line_length                     = 0x70070155;
        public static final int miuix_appcompat_guide_popup_start_point_radius              = 0x70070156;
        public static final int miuix_appcompat_guide_popup_text_radius                     = 0x70070157;
        public static final int miuix_appcompat_guide_popup_text_size                       = 0x70070158;
        public static final int miuix_appcompat_guide_popup_vertical_padding                = 0x70070159;
        public static final int miuix_appcompat_guide_popup_window_min_height               = 0x7007015a;
        public static final int miuix_appcompat_guide_popup_window_min_width                = 0x7007015b;
        public static final int miuix_appcompat_guide_popup_window_padding                  = 0x7007015c;
        public static final int miuix_appcompat_immersion_menu_background_radius            = 0x7007015d;
        /**
         * The extra space before the equals sign is layout only. The value still continues the
         * run: 0x7007015d is followed by 0x7007015e.
         */
        public static final int miuix_appcompat_immersion_menu_icon_margin_end               = 0x7007015e;
        public static final int miuix_appcompat_list_menu_bg_header_height                  = 0x7007015f;
        public static final int miuix_appcompat_list_menu_bg_header_radius                  = 0x70070160;
        public static final int miuix_appcompat_list_menu_dialog_maximum_width              = 0x70070161;
        public static final int miuix_appcompat_list_menu_dialog_minimum_width              = 0x70070162;
        public static final int miuix_appcompat_list_menu_item_padding_large                = 0x70070163;
        public static final int miuix_appcompat_list_menu_item_padding_small                = 0x70070164;
        public static final int miuix_appcompat_list_preferred_item_height                  = 0x70070165;
        public static final int miuix_appcompat_list_preferred_item_height_large            = 0x70070166;
        public static final int miuix_appcompat_list_preferred_item_height_small            = 0x70070167;
        public static final int miuix_appcompat_list_preferred_item_padding_left            = 0x70070168;
        public static final int miuix_appcompat_list_preferred_item_padding_right           = 0x70070169;
        public static final int miuix_appcompat_message_view_bg_height                      = 0x7007016a;
        public static final int miuix_appcompat_message_view_bg_radius                      = 0x7007016b;
        public static final int miuix_appcompat_message_view_icon_height                    = 0x7007016c;
        public static final int miuix_appcompat_message_view_icon_width                     = 0x7007016d;
        public static final int miuix_appcompat_message_view_margin_end                     = 0x7007016e;
        public static final int miuix_appcompat_message_view_margin_start                   = 0x7007016f;
        public static final int miuix_appcompat_message_view_padding_end                    = 0x70070170;
        public static final int miuix_appcompat_message_view_padding_start                  = 0x70070171;
        public static final int miuix_appcompat_message_view_padding_vertical               = 0x70070172;
        public static final int miuix_appcompat_message_view_text_margin_right              = 0x70070173;
        public static final int miuix_appcompat_message_view_text_size                      = 0x70070174;
        public static final int miuix_appcompat_normal_text_size                            = 0x70070175;
        public static final int miuix_appcompat_number_picker_highlight_region_height       = 0x70070176;
        public static final int miuix_appcompat_number_picker_label_margin_left             = 0x70070177;
        public static final int miuix_appcompat_number_picker_label_margin_top              = 0x70070178;
        public static final int miuix_appcompat_number_picker_label_padding                 = 0x70070179;
        public static final int miuix_appcompat_number_picker_label_text_size               = 0x7007017a;
        public static final int miuix_appcompat_number_picker_text_size_highlight_large     = 0x7007017b;
        public static final int miuix_appcompat_number_picker_text_size_highlight_medium    = 0x7007017c;
        public static final int miuix_appcompat_number_picker_text_size_highlight_normal    = 0x7007017d;
        public static final int miuix_appcompat_number_picker_text_size_hint_large          = 0x7007017e;
        public static final int miuix_appcompat_number_picker_text_size_hint_medium         = 0x7007017f;
        public static final int miuix_appcompat_number_picker_text_size_hint_normal         = 0x70070180;
        public static final int miuix_appcompat_picker_horizontal_padding                   = 0x70070181;
        public static final int miuix_appcompat_picker_vertical_padding_bottom              = 0x70070182;
        public static final int miuix_appcompat_picker_vertical_padding_top                 = 0x70070183;
        public static final int miuix_appcompat_progress_bar_line_radius                    = 0x70070184;
        public static final int miuix_appcompat_progress_bar_line_width                     = 0x70070185;
        public static final int miuix_appcompat_progressbar_size                            = 0x70070186;
        public static final int miuix_appcompat_radio_button_drawable_padding               = 0x70070187;
        public static final int miuix_appcompat_radio_button_height                         = 0x70070188;
        public static final int miuix_appcompat_radio_button_width                          = 0x70070189;
        public static final int miuix_appcompat_round_corner_radius                         = 0x7007018a;
        public static final int miuix_appcompat_secondary_text_size                         = 0x7007018b;
        public static final int miuix_appcompat_seekbar_height                              = 0x7007018c;
        public static final int miuix_appcompat_seekbar_progress_bg_radius                  = 0x7007018d;
        public static final int miuix_appcompat_sliding_button_frame_corner_radius          = 0x7007018e;
        public static final int miuix_appcompat_sliding_button_frame_vertical_padding       = 0x7007018f;
        public static final int miuix_appcompat_sliding_button_height                       = 0x70070190;
        public static final int miuix_appcompat_sliding_button_mask_vertical_padding        = 0x70070191;
        public static final int miuix_appcompat_sliding_button_slider_horizontal_padding    = 0x70070192;
        /**
         * The value follows the run without a break, 0x70070192 then 0x70070193. The alignment
         * difference has no effect on the number.
         */
        public static final int miuix_appcompat_sliding_button_slider_size                   = 0x70070193;
        public static final int miuix_appcompat_sliding_button_slider_vertical_padding      = 0x70070194;
        public static final int miuix_appcompat_sliding_button_width                        = 0x70070195;
        public static final int miuix_appcompat_small_text_size                             = 0x70070196;
        public static final int miuix_appcompat_spinner_bg_padding                          = 0x70070197;
        public static final int miuix_appcompat_spinner_dropdown_item_icon_margin           = 0x70070198;
        public static final int miuix_appcompat_spinner_dropdown_item_padding_end           = 0x70070199;
        public static final int miuix_appcompat_spinner_dropdown_item_padding_start         = 0x7007019a;
        public static final int miuix_appcompat_spinner_dropdown_item_text_margin           = 0x7007019b;
        public static final int miuix_appcompat_spinner_dropdown_selector_padding           = 0x7007019c;
        public static final int miuix_appcompat_spinner_dropdown_selector_padding_bottom    = 0x7007019d;
        public static final int miuix_appcompat_spinner_dropdown_selector_padding_top       = 0x7007019e;
        public static final int miuix_appcompat_spinner_icon_padding                        = 0x7007019f;
        public static final int miuix_appcompat_spinner_icon_padding_integrated             = 0x700701a0;
        public static final int miuix_appcompat_spinner_right_widget_height                 = 0x700701a1;
        public static final int miuix_appcompat_spinner_right_widget_width                  = 0x700701a2;
        public static final int miuix_appcompat_spinner_text_max_width_integrated           = 0x700701a3;
        public static final int miuix_appcompat_spinner_text_size                           = 0x700701a4;
        public static final int miuix_appcompat_spinner_text_size_integrated                = 0x700701a5;
        public static final int miuix_appcompat_split_action_bar_default_height             = 0x700701a6;
        public static final int miuix_appcompat_subtitle_text_size                          = 0x700701a7;
        public static final int miuix_appcompat_title_text_size                             = 0x700701a8;
        public static final int miuix_appcompat_triangle_arrow_size                         = 0x700701a9;
        /**
         * The mtrl_ names continue the same sequence straight after the miuix_appcompat_ names.
         * 0x700701a9 is followed by 0x700701aa, so a name prefix does not get a range of its own.
         * Adding a miuix_appcompat_ entry would shift every mtrl_ and later value.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode                          = 0x700701aa;
        /**
         * fabOffsetEndMode sorts before fab_cradle_margin because 'O' (0x4F) comes before '_'
         * (0x5F) in ASCII. The ids follow that byte order, not a case-insensitive one.
         */
        public static final int mtrl_bottomappbar_fab_cradle_margin                         = 0x700701ab;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius          = 0x700701ac;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset                = 0x700701ad;
        public static final int mtrl_bottomappbar_height                                    = 0x700701ae;
        public static final int mtrl_btn_corner_radius                                      = 0x700701af;
        public static final int mtrl_btn_dialog_btn_min_width                               = 0x700701b0;
        public static final int mtrl_btn_disabled_elevation                                 = 0x700701b1;
        public static final int mtrl_btn_disabled_z                                         = 0x700701b2;
        public static final int mtrl_btn_elevation                                          = 0x700701b3;
        public static final int mtrl_btn_focused_z                                          = 0x700701b4;
        public static final int mtrl_btn_hovered_z                                          = 0x700701b5;
        public static final int mtrl_btn_icon_btn_padding_left                              = 0x700701b6;
        public static final int mtrl_btn_icon_padding                                       = 0x700701b7;
        public static final int mtrl_btn_inset                                              = 0x700701b8;
        public static final int mtrl_btn_letter_spacing                                     = 0x700701b9;
        public static final int mtrl_btn_padding_bottom                                     = 0x700701ba;
        public static final int mtrl_btn_padding_left                                       = 0x700701bb;
        public static final int mtrl_btn_padding_right                                      = 0x700701bc;
        public static final int mtrl_btn_padding_top                                        = 0x700701bd;
        public static final int mtrl_btn_pressed_z                                          = 0x700701be;
        public static final int mtrl_btn_stroke_size                                        = 0x700701bf;
        public static final int mtrl_btn_text_btn_icon_padding                              = 0x700701c0;
        public static final int mtrl_btn_text_btn_padding_left                              = 0x700701c1;
        public static final int mtrl_btn_text_btn_padding_right                             = 0x700701c2;
        public static final int mtrl_btn_text_size                                          = 0x700701c3;
        public static final int mtrl_btn_z                                                  = 0x700701c4;
        public static final int mtrl_card_elevation                                         = 0x700701c5;
        public static final int mtrl_card_spacing                                           = 0x700701c6;
        public static final int mtrl_chip_pressed_translation_z                             = 0x700701c7;
        public static final int mtrl_chip_text_size                                         = 0x700701c8;
        public static final int mtrl_fab_elevation                                          = 0x700701c9;
        public static final int mtrl_fab_translation_z_hovered_focused                      = 0x700701ca;
        public static final int mtrl_fab_translation_z_pressed                              = 0x700701cb;
        public static final int mtrl_navigation_elevation                                   = 0x700701cc;
        public static final int mtrl_navigation_item_horizontal_padding                     = 0x700701cd;
        public static final int mtrl_navigation_item_icon_padding                           = 0x700701ce;
        public static final int mtrl_snackbar_background_corner_radius                      = 0x700701cf;
        public static final int mtrl_snackbar_margin                                        = 0x700701d0;
        public static final int mtrl_textinput_box_bottom_offset                            = 0x700701d1;
        public static final int mtrl_textinput_box_corner_radius_medium                     = 0x700701d2;
        public static final int mtrl_textinput_box_corner_radius_small                      = 0x700701d3;
        public static final int mtrl_textinput_box_label_cutout_padding                     = 0x700701d4;
        public static final int mtrl_textinput_box_padding_end                              = 0x700701d5;
        public static final int mtrl_textinput_box_stroke_width_default                     = 0x700701d6;
        public static final int mtrl_textinput_box_stroke_width_focused                     = 0x700701d7;
        public static final int mtrl_textinput_outline_box_expanded_padding                 = 0x700701d8;
        public static final int mtrl_toolbar_default_height                                 = 0x700701d9;
        /**
         * The mw_ names again continue the shared run, 0x700701d9 then 0x700701da. Their ids sit
         * between the mtrl_ names and the unprefixed notification_ names.
         */
        public static final int mw_autofill_dropdown_icon_margin                            = 0x700701da;
        public static final int mw_autofill_dropdown_item_divider_height                    = 0x700701db;
        public static final int mw_autofill_dropdown_item_height                            = 0x700701dc;
        public static final int mw_autofill_dropdown_item_label_margin                      = 0x700701dd;
        public static final int mw_autofill_dropdown_refresh_footer_icon_height             = 0x700701de;
        public static final int mw_autofill_dropdown_refresh_footer_item_height             = 0x700701df;
        public static final int mw_autofill_dropdown_refresh_horizontal_padding             = 0x700701e0;
        public static final int mw_autofill_dropdown_refresh_icon_height                    = 0x700701e1;
        public static final int mw_autofill_dropdown_refresh_icon_margin                    = 0x700701e2;
        public static final int mw_autofill_dropdown_refresh_icon_width                     = 0x700701e3;
        public static final int mw_autofill_dropdown_refresh_item_height                    = 0x700701e4;
        public static final int mw_autofill_dropdown_refresh_vertical_padding               = 0x700701e5;
        public static final int mw_button_compat_corner_radius                              = 0x700701e6;
        public static final int mw_chrome_bullet_gap                                        = 0x700701e7;
        public static final int mw_chrome_bullet_leading_offset                             = 0x700701e8;
        public static final int mw_color_button_height                                      = 0x700701e9;
        public static final int mw_color_picker_gradient_margin                             = 0x700701ea;
        public static final int mw_compat_button_inset_horizontal_material                  = 0x700701eb;
        public static final int mw_compat_button_inset_vertical_material                    = 0x700701ec;
        public static final int mw_compat_button_padding_horizontal_material                = 0x700701ed;
        public static final int mw_compat_button_padding_vertical_material                  = 0x700701ee;
        public static final int mw_compat_control_corner_material                           = 0x700701ef;
        public static final int mw_config_min_scaling_span                                  = 0x700701f0;
        public static final int mw_disabled_text_alpha                                      = 0x700701f1;
        public static final int mw_divider_height                                           = 0x700701f2;
        public static final int mw_dropdown_elevation                                       = 0x700701f3;
        public static final int mw_dropdown_icon_margin                                     = 0x700701f4;
        public static final int mw_dropdown_item_divider_height                             = 0x700701f5;
        public static final int mw_dropdown_item_height                                     = 0x700701f6;
        public static final int mw_dropdown_item_label_margin                               = 0x700701f7;
        public static final int mw_dropdown_vertical_margin                                 = 0x700701f8;
        public static final int mw_headline_size                                            = 0x700701f9;
        public static final int mw_headline_size_leading                                    = 0x700701fa;
        public static final int mw_miui_text_action_popup_padding                           = 0x700701fb;
        public static final int mw_miui_text_edit_action_popup_text_size                    = 0x700701fc;
        /**
         * The mw_notification_ names share their suffixes with the unprefixed notification_ names
         * further down, but each has its own id. For example, mw_notification_top_pad is
         * 0x7007020a and notification_top_pad is 0x70070227, a difference of 0x1d = 29 entries.
         * Using one constant in place of the other looks up a different entry.
         */
        public static final int mw_notification_action_icon_size                            = 0x700701fd;
        public static final int mw_notification_action_text_size                            = 0x700701fe;
        public static final int mw_notification_big_circle_margin                           = 0x700701ff;
        public static final int mw_notification_content_margin_start                        = 0x70070200;
        public static final int mw_notification_large_icon_height                           = 0x70070201;
        public static final int mw_notification_large_icon_width                            = 0x70070202;
        public static final int mw_notification_main_column_padding_top                     = 0x70070203;
        public static final int mw_notification_media_narrow_margin                         = 0x70070204;
        public static final int mw_notification_right_icon_size                             = 0x70070205;
        public static final int mw_notification_right_side_padding_top                      = 0x70070206;
        public static final int mw_notification_small_icon_background_padding               = 0x70070207;
        public static final int mw_notification_small_icon_size_as_large                    = 0x70070208;
        public static final int mw_notification_subtext_size                                = 0x70070209;
        public static final int mw_notification_top_pad                                     = 0x7007020a;
        public static final int mw_notification_top_pad_large_text                          = 0x7007020b;
        public static final int mw_scroll_thumb_height                                      = 0x7007020c;
        public static final int mw_scroll_thumb_width                                       = 0x7007020d;
        public static final int mw_text_edit_suggestion_item_layout_height                  = 0x7007020e;
        public static final int mw_text_size_large                                          = 0x7007020f;
        public static final int mw_text_size_large_leading                                  = 0x70070210;
        public static final int mw_text_size_medium                                         = 0x70070211;
        public static final int mw_text_size_medium_leading                                 = 0x70070212;
        public static final int mw_text_size_small                                          = 0x70070213;
        public static final int mw_text_size_small_leading                                  = 0x70070214;
        public static final int mw_text_suggestion_popup_elevation                          = 0x70070215;
        public static final int mw_text_suggestion_popup_vertical_margin                    = 0x70070216;
        public static final int mw_webapp_home_screen_icon_size_ideal                       = 0x70070217;
        public static final int mw_webapp_splash_image_size_ideal                           = 0x70070218;
        public static final int mw_webapp_splash_image_size_minimum                         = 0x70070219;
        /**
         * The unprefixed notification_ block starts here at entry 0x021a = 538. It holds the same
         * fifteen suffixes as the mw_notification_ block, in the same order. Both blocks are
         * ordered by name, so each suffix sits exactly fifteen apart on the two sides of the mw_
         * boundary when counted from the block starts: 0x70070227 - 0x7007020a = 0x1d, from
         * fifteen plus the fourteen mw_ entries that come between them.
         */
        public static final int notification_action_icon_size                                = 0x7007021a;
        public static final int notification_action_text_size                               = 0x7007021b;
        public static final int notification_big_circle_margin                              = 0x7007021c;
        public static final int notification_content_margin_start                           = 0x7007021d;
        public static final int notification_large_icon_height                              = 0x7007021e;
        public static final int notification_large_icon_width                               = 0x7007021f;
        public static final int notification_main_column_padding_top                        = 0x70070220;
        public static final int notification_media_narrow_margin                            = 0x70070221;
        public static final int notification_right_icon_size                                = 0x70070222;
        public static final int notification_right_side_padding_top                         = 0x70070223;
        public static final int notification_small_icon_background_padding                  = 0x70070224;
        public static final int notification_small_icon_size_as_large                       = 0x70070225;
        public static final int notification_subtext_size                                   = 0x70070226;
        public static final int notification_top_pad                                        = 0x70070227;
        public static final int notification_top_pad_large_text                             = 0x70070228;
        /**
         * This is the end of the unbroken run that began at 0x7007010b. Its low half 0x0229 = 553
         * is the last entry index before the jump below.
         */
        public static final int page_loading_progress_height                                = 0x70070229;
        /**
         * The numbering jumps here. The previous value is 0x70070229 and this one is 0x7007023a, a
         * step of 0x11 = 17, so the sixteen values 0x7007022a through 0x70070239 belong to no
         * constant in this class. Code that counts entries or computes one id from another by
         * offset cannot cross this point. From here on the run again rises by one per line.
         */
        public static final int slider_max_height                                           = 0x7007023a;
        public static final int sliding_button_border                                       = 0x7007023b;
        /**
         * Use this name exactly as spelled. Its value 0x7007023e is four above
         * sliding_button_border (0x7007023b), so counting rows by position, the run still advances
         * one per line through this group.
         */
        public static final int snackbar_icon_marging                                       = 0x7007023e;
        /**
         * The one-per-line run resumes visibly here: 0x70070242 sits six rows below
         * sliding_button_border (0x7007023b), which is 0x242 - 0x23b = 7 counting the row it
         * starts from. So the rows between keep their positional slots in the sequence.
         */
        public static final int split_action_bar_overlay_height                             = 0x70070242;
        public static final int subtitle_corner_radius                                      = 0x70070243;
        public static final int subtitle_outline_width                                      = 0x70070244;
        public static final int subtitle_shadow_offset                                      = 0x70070245;
        public static final int subtitle_shadow_radius                                      = 0x70070246;
        /**
         * text_height, text_size and text_size_indicator sort in ASCII order ("text_h" < "text_s",
         * and a name sorts before its own extensions). They take 0x70070247, 0x70070248 and
         * 0x70070249 in that order.
         */
        public static final int text_height                                                 = 0x70070247;
        public static final int text_size                                                   = 0x70070248;
        public static final int text_size_indicator                                         = 0x70070249;
        /**
         * The tooltip_ names are the last group. Their five ids run from 0x7007024a to 0x7007024e
         * without a gap.
         */
        public static final int tooltip_corner_radius                                       = 0x7007024a;
        public static final int tooltip_horizontal_padding                                  = 0x7007024b;
        public static final int tooltip_margin                                              = 0x7007024c;
        public static final int tooltip_precise_anchor_extra_offset                         = 0x7007024d;
        /**
         * This is the highest value in the class, with low half 0x024e = 590. From 0x7007023a up
         * to here there are 0x24e - 0x23a + 1 = 21 positions, one for each row from
         * slider_max_height onward.
         */
        public static final int tooltip_precise_anchor_threshold                            = 0x7007024e;

    /**
     * Dimen mixes two kinds of field. Those given a literal are compile-time constants, so javac
     * copies the number into every class that reads them, and changing one means recompiling those
     * readers. The blank ones get their value in the static block below and are read at run time.
     */
        /**
         * These blank finals must each be assigned exactly once in the static block, or the class
         * does not compile. As non-constants they cannot serve as switch case labels or annotation
         * element values, and the first read of any of them runs Dimen's static initializer.
         */
        public static final int snackbar_height;
        public static final int snackbar_icon_margin;
        public static final int snackbar_icon_padding;
        public static final int snackbar_icon_size;
        public static final int snackbar_text_size;
        /**
         * From here down the values run one apart in list order, 1879507535 through 1879507554,
         * which is 20 names for 20 numbers. Reading any of these fields never triggers Dimen's
         * class initialization, since the value is already inlined at the call site.
         */
        public static final int tooltip_vertical_padding = 1879507535;
        public static final int tooltip_y_offset_non_touch = 1879507536;
        public static final int tooltip_y_offset_touch = 1879507537;
        public static final int video_button_height = 1879507538;
        public static final int video_controls_height = 1879507539;
        public static final int video_controls_restry_bg_radius = 1879507540;
        public static final int video_controls_seekbar_height = 1879507541;
        public static final int video_default_padding = 1879507542;
        public static final int video_default_text_size = 1879507543;
        public static final int video_dialog_bg_radius = 1879507544;
        public static final int video_dialog_height = 1879507545;
        public static final int video_dialog_pg_height = 1879507546;
        public static final int video_dialog_progress_height = 1879507547;
        public static final int video_dialog_progress_radius = 1879507548;
        public static final int video_dialog_width = 1879507549;
        public static final int video_error_text_padding = 1879507550;
        public static final int video_error_text_size = 1879507551;
        public static final int video_title_text_size = 1879507552;
        public static final int viewpager_indicator_margin = 1879507553;
        public static final int viewpager_page_margin = 1879507554;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each assignment stores an independent literal, so their order inside the block has
            // no effect. The values still rise down the list, from 1879507042 up to 1879507521.
            bottom_margin = 1879507042;
            game_info_margin_top_landscape = 1879507118;
            game_info_margin_top_portrait = 1879507119;
            snackbar_height = 1879507516;
            snackbar_icon_margin = 1879507517;
            // The sequence skips 1879507518 here, so no shown Dimen field holds that value.
            snackbar_icon_padding = 1879507519;
            snackbar_icon_size = 1879507520;
            snackbar_text_size = 1879507521;
        }

        /**
         * The private constructor keeps this holder from being instantiated. It carries only
         * static IDs and no instance state.
         */
        private Dimen() {}
    }


    /**
     * Every literal in Color lies between 1879441408 and 1879441697. Every Dimen value is
     * 1879507042 or higher, so no Color value equals a Dimen value. Within Color the numbers rise
     * down the list, one per name except where gaps are noted.
     */
    public static final class Color {
        /**
         * First value of the run. Each following name adds one, so abc_tint_switch_track at
         * 1879441431 is the 24th entry counted from here.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1879441408;
        public static final int abc_background_cache_hint_selector_material_light = 1879441409;
        public static final int abc_btn_colored_borderless_text_material = 1879441410;
        public static final int abc_btn_colored_text_material = 1879441411;
        public static final int abc_color_highlight_material = 1879441412;
        public static final int abc_hint_foreground_material_dark = 1879441413;
        public static final int abc_hint_foreground_material_light = 1879441414;
        public static final int abc_input_method_navigation_guard = 1879441415;
        public static final int abc_primary_text_disable_only_material_dark = 1879441416;
        public static final int abc_primary_text_disable_only_material_light = 1879441417;
        public static final int abc_primary_text_material_dark = 1879441418;
        public static final int abc_primary_text_material_light = 1879441419;
        public static final int abc_search_url_text = 1879441420;
        public static final int abc_search_url_text_normal = 1879441421;
        public static final int abc_search_url_text_pressed = 1879441422;
        public static final int abc_search_url_text_selected = 1879441423;
        public static final int abc_secondary_text_material_dark = 1879441424;
        public static final int abc_secondary_text_material_light = 1879441425;
        public static final int abc_tint_btn_checkable = 1879441426;
        public static final int abc_tint_default = 1879441427;
        public static final int abc_tint_edittext = 1879441428;
        public static final int abc_tint_seek_thumb = 1879441429;
        public static final int abc_tint_spinner = 1879441430;
        public static final int abc_tint_switch_track = 1879441431;
        public static final int accent_material_dark = 1879441432;
        public static final int accent_material_light = 1879441433;
        /**
         * The sequence jumps from 1879441433 to 1879441440, so no shown field holds 1879441434
         * through 1879441439.
         */
        public static final int anim_loading_line_color = 1879441440;
        public static final int app_icon_disable_filter = 1879441441;
        public static final int audio_background_color = 1879441442;
        public static final int audio_primary_color = 1879441443;
        public static final int audio_secondary_color = 1879441444;
        public static final int background_floating_material_dark = 1879441445;
        public static final int background_floating_material_light = 1879441446;
        public static final int background_material_dark = 1879441447;
        public static final int background_material_light = 1879441448;
        public static final int bright_foreground_disabled_material_dark = 1879441449;
        public static final int bright_foreground_disabled_material_light = 1879441450;
        public static final int bright_foreground_inverse_material_dark = 1879441451;
        public static final int bright_foreground_inverse_material_light = 1879441452;
        public static final int bright_foreground_material_dark = 1879441453;
        public static final int bright_foreground_material_light = 1879441454;
        public static final int button_material_dark = 1879441455;
        public static final int button_material_light = 1879441456;
        public static final int button_text_color_guide_disabled_light = 1879441457;
        public static final int button_text_color_guide_light = 1879441458;
        public static final int button_text_color_guide_normal_light = 1879441459;
        public static final int cardview_dark_background = 1879441460;
        public static final int cardview_light_background = 1879441461;
        public static final int cardview_shadow_end_color = 1879441462;
        public static final int cardview_shadow_start_color = 1879441463;
        public static final int colorAccent = 1879441464;
        public static final int colorPrimary = 1879441465;
        public static final int colorPrimaryDark = 1879441466;
        public static final int contents_text = 1879441467;
        /**
         * 1879441468 and 1879441469 are skipped between contents_text and this field.
         */
        public static final int design_bottom_navigation_shadow_color = 1879441470;
        public static final int design_default_color_primary = 1879441471;
        public static final int design_default_color_primary_dark = 1879441472;
        public static final int design_error = 1879441473;
        public static final int design_fab_shadow_end_color = 1879441474;
        public static final int design_fab_shadow_mid_color = 1879441475;
        public static final int design_fab_shadow_start_color = 1879441476;
        public static final int design_fab_stroke_end_inner_color = 1879441477;
        public static final int design_fab_stroke_end_outer_color = 1879441478;
        public static final int design_fab_stroke_top_inner_color = 1879441479;
        public static final int design_fab_stroke_top_outer_color = 1879441480;
        public static final int design_snackbar_background_color = 1879441481;
        public static final int design_tint_password_toggle = 1879441482;
        public static final int dialog_message_text_color = 1879441483;
        public static final int dialog_text_color = 1879441484;
        public static final int dialog_title_text_color = 1879441485;
        public static final int dim_foreground_disabled_material_dark = 1879441486;
        public static final int dim_foreground_disabled_material_light = 1879441487;
        public static final int dim_foreground_material_dark = 1879441488;
        public static final int dim_foreground_material_light = 1879441489;
        /**
         * 1879441490 and 1879441491 are skipped after dim_foreground_material_light.
         */
        public static final int encode_view = 1879441492;
        public static final int error_color_material_dark = 1879441493;
        public static final int error_color_material_light = 1879441494;
        /**
         * 1879441495 through 1879441499 are skipped after error_color_material_light.
         */
        public static final int foreground_material_dark = 1879441500;
        public static final int foreground_material_light = 1879441501;
        public static final int highlighted_text_material_dark = 1879441502;
        public static final int highlighted_text_material_light = 1879441503;
        public static final int image_placeholder_color = 1879441504;
        public static final int image_placeholder_color_dark = 1879441505;
        public static final int link_text_light = 1879441506;
        public static final int loading_error_btn_color1 = 1879441507;
        public static final int loading_error_btn_color2 = 1879441508;
        public static final int marquee_progress_end_color;
        public static final int marquee_progress_start_color;
        public static final int material_blue_grey_800 = 1879441511;
        public static final int material_blue_grey_900 = 1879441512;
        public static final int material_blue_grey_950 = 1879441513;
        public static final int material_deep_teal_200 = 1879441514;
        public static final int material_deep_teal_500 = 1879441515;
        public static final int material_grey_100 = 1879441516;
        public static final int material_grey_300 = 1879441517;
        public static final int material_grey_50 = 1879441518;
        public static final int material_grey_600 = 1879441519;
        public static final int material_grey_800 = 1879441520;
        public static final int material_grey_850 = 1879441521;
        public static final int material_grey_900 = 1879441522;
        /**
         * The miuix_appcompat names run unbroken from 1879441523 to 1879441697, which is 175
         * consecutive values for 175 names. Inserting or deleting a name inside this run without
         * renumbering breaks the one-apart pattern.
         */
        public static final int miuix_appcompat_accent_color_dark = 1879441523;
        public static final int miuix_appcompat_accent_color_light = 1879441524;
        public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_dark = 1879441525;
        public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_light = 1879441526;
        public static final int miuix_appcompat_action_bar_subtitle_text_dark = 1879441527;
        public static final int miuix_appcompat_action_bar_subtitle_text_light = 1879441528;
        public static final int miuix_appcompat_action_bar_tab_text_color_disable_dark = 1879441529;
        public static final int miuix_appcompat_action_bar_tab_text_color_disable_light = 1879441530;
        public static final int miuix_appcompat_action_bar_tab_text_color_normal_dark = 1879441531;
        public static final int miuix_appcompat_action_bar_tab_text_color_normal_light = 1879441532;
        public static final int miuix_appcompat_action_bar_tab_text_color_pressed_dark = 1879441533;
        public static final int miuix_appcompat_action_bar_tab_text_color_pressed_light = 1879441534;
        public static final int miuix_appcompat_action_bar_tab_text_color_selected_dark = 1879441535;
        public static final int miuix_appcompat_action_bar_tab_text_color_selected_light = 1879441536;
        public static final int miuix_appcompat_action_bar_tab_text_dark = 1879441537;
        public static final int miuix_appcompat_action_bar_tab_text_light = 1879441538;
        public static final int miuix_appcompat_action_bar_title_settings_text_color_light = 1879441539;
        public static final int miuix_appcompat_action_bar_title_text_color_dark = 1879441540;
        public static final int miuix_appcompat_action_bar_title_text_color_disabled_dark = 1879441541;
        public static final int miuix_appcompat_action_bar_title_text_color_disabled_light = 1879441542;
        public static final int miuix_appcompat_action_bar_title_text_color_light = 1879441543;
        public static final int miuix_appcompat_action_bar_title_text_dark = 1879441544;
        public static final int miuix_appcompat_action_bar_title_text_light = 1879441545;
        public static final int miuix_appcompat_action_button_main_color = 1879441546;
        public static final int miuix_appcompat_action_button_text_color_disable_dark = 1879441547;
        public static final int miuix_appcompat_action_button_text_color_disable_light = 1879441548;
        public static final int miuix_appcompat_action_button_text_color_normal_dark = 1879441549;
        public static final int miuix_appcompat_action_button_text_color_normal_light = 1879441550;
        public static final int miuix_appcompat_action_button_text_color_pressed_dark = 1879441551;
        public static final int miuix_appcompat_action_button_text_color_pressed_light = 1879441552;
        public static final int miuix_appcompat_action_button_text_color_selected_dark = 1879441553;
        public static final int miuix_appcompat_action_button_text_color_selected_light = 1879441554;
        public static final int miuix_appcompat_action_button_text_dark = 1879441555;
        public static final int miuix_appcompat_action_button_text_light = 1879441556;
        public static final int miuix_appcompat_activated_text_dark = 1879441557;
        public static final int miuix_appcompat_activated_text_light = 1879441558;
        public static final int miuix_appcompat_alphabet_indexer_activated_text_color = 1879441559;
        public static final int miuix_appcompat_alphabet_indexer_activated_text_color_dark = 1879441560;
        public static final int miuix_appcompat_alphabet_indexer_bg_color_dark = 1879441561;
        public static final int miuix_appcompat_alphabet_indexer_bg_color_light = 1879441562;
        public static final int miuix_appcompat_alphabet_indexer_highlight_text_color = 1879441563;
        public static final int miuix_appcompat_alphabet_indexer_highlight_text_color_dark = 1879441564;
        public static final int miuix_appcompat_alphabet_indexer_overlay_bg_color_dark = 1879441565;
        public static final int miuix_appcompat_alphabet_indexer_overlay_bg_color_light = 1879441566;
        public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 1879441567;
        public static final int miuix_appcompat_alphabet_indexer_overlay_light = 1879441568;
        public static final int miuix_appcompat_alphabet_indexer_overlay_text_color = 1879441569;
        public static final int miuix_appcompat_alphabet_indexer_overlay_text_color_dark = 1879441570;
        public static final int miuix_appcompat_alphabet_indexer_text_color = 1879441571;
        public static final int miuix_appcompat_alphabet_indexer_text_color_dark = 1879441572;
        public static final int miuix_appcompat_alphabet_indexer_text_dark = 1879441573;
        public static final int miuix_appcompat_alphabet_indexer_text_light = 1879441574;
        public static final int miuix_appcompat_arrow_popup_triangle_color_dark = 1879441575;
        public static final int miuix_appcompat_arrow_popup_triangle_color_light = 1879441576;
        public static final int miuix_appcompat_arrow_right_disable_fill_color_dark = 1879441577;
        public static final int miuix_appcompat_arrow_right_disable_fill_color_light = 1879441578;
        public static final int miuix_appcompat_arrow_right_fill_color_dark = 1879441579;
        public static final int miuix_appcompat_arrow_right_fill_color_light = 1879441580;
        public static final int miuix_appcompat_arrow_right_normal_fill_color_dark = 1879441581;
        public static final int miuix_appcompat_arrow_right_normal_fill_color_light = 1879441582;
        public static final int miuix_appcompat_arrow_right_pressed_fill_color_dark = 1879441583;
        public static final int miuix_appcompat_arrow_right_pressed_fill_color_light = 1879441584;
        public static final int miuix_appcompat_background_dark = 1879441585;
        public static final int miuix_appcompat_background_light = 1879441586;
        public static final int miuix_appcompat_black = 1879441587;
        public static final int miuix_appcompat_bright_foreground_dark = 1879441588;
        public static final int miuix_appcompat_bright_foreground_dark_disabled = 1879441589;
        public static final int miuix_appcompat_bright_foreground_light = 1879441590;
        public static final int miuix_appcompat_bright_foreground_light_disabled = 1879441591;
        public static final int miuix_appcompat_btn_bg_color_dark = 1879441592;
        public static final int miuix_appcompat_btn_bg_color_light = 1879441593;
        public static final int miuix_appcompat_btn_bg_primary_color_dark = 1879441594;
        public static final int miuix_appcompat_btn_bg_primary_color_light = 1879441595;
        public static final int miuix_appcompat_button_bg_color_normal_dark = 1879441596;
        public static final int miuix_appcompat_button_bg_color_normal_light = 1879441597;
        public static final int miuix_appcompat_button_bg_color_pressed_dark = 1879441598;
        public static final int miuix_appcompat_button_bg_color_pressed_light = 1879441599;
        public static final int miuix_appcompat_button_bg_color_warn_disabled_dark = 1879441600;
        public static final int miuix_appcompat_button_bg_color_warn_disabled_light = 1879441601;
        public static final int miuix_appcompat_button_bg_color_warn_normal_dark = 1879441602;
        public static final int miuix_appcompat_button_bg_color_warn_normal_light = 1879441603;
        public static final int miuix_appcompat_button_bg_color_warn_pressed_dark = 1879441604;
        public static final int miuix_appcompat_button_bg_color_warn_pressed_light = 1879441605;
        public static final int miuix_appcompat_button_bg_primary_color_normal_dark = 1879441606;
        public static final int miuix_appcompat_button_bg_primary_color_normal_light = 1879441607;
        public static final int miuix_appcompat_button_bg_primary_color_pressed_dark = 1879441608;
        public static final int miuix_appcompat_button_bg_primary_color_pressed_light = 1879441609;
        public static final int miuix_appcompat_button_border_color_dark = 1879441610;
        public static final int miuix_appcompat_button_text_color_dark = 1879441611;
        public static final int miuix_appcompat_button_text_color_guide_dark = 1879441612;
        public static final int miuix_appcompat_button_text_color_guide_disabled_dark = 1879441613;
        public static final int miuix_appcompat_button_text_color_guide_disabled_light = 1879441614;
        public static final int miuix_appcompat_button_text_color_guide_light = 1879441615;
        public static final int miuix_appcompat_button_text_color_guide_normal_dark = 1879441616;
        public static final int miuix_appcompat_button_text_color_guide_normal_light = 1879441617;
        public static final int miuix_appcompat_button_text_color_light = 1879441618;
        public static final int miuix_appcompat_button_text_color_negative_dark = 1879441619;
        public static final int miuix_appcompat_button_text_color_negative_light = 1879441620;
        public static final int miuix_appcompat_button_text_color_positive_disabled_dark = 1879441621;
        public static final int miuix_appcompat_button_text_color_positive_disabled_light = 1879441622;
        public static final int miuix_appcompat_button_text_color_positive_normal_dark = 1879441623;
        public static final int miuix_appcompat_button_text_color_positive_normal_light = 1879441624;
        public static final int miuix_appcompat_button_text_color_warning_disabled_dark = 1879441625;
        public static final int miuix_appcompat_button_text_color_warning_disabled_light = 1879441626;
        public static final int miuix_appcompat_button_text_color_warning_normal_dark = 1879441627;
        public static final int miuix_appcompat_button_text_color_warning_normal_light = 1879441628;
        public static final int miuix_appcompat_button_text_dark = 1879441629;
        public static final int miuix_appcompat_button_text_light = 1879441630;
        public static final int miuix_appcompat_checkable_btn_text_color_stable_dark = 1879441631;
        public static final int miuix_appcompat_checkable_btn_text_color_stable_light = 1879441632;
        public static final int miuix_appcompat_checkable_btn_text_dark = 1879441633;
        public static final int miuix_appcompat_checkable_btn_text_light = 1879441634;
        public static final int miuix_appcompat_checkbox_btn_disable_background_color_dark = 1879441635;
        public static final int miuix_appcompat_checkbox_btn_disable_background_color_light = 1879441636;
        public static final int miuix_appcompat_checkbox_btn_on_background_color_dark = 1879441637;
        public static final int miuix_appcompat_checkbox_btn_on_background_color_light = 1879441638;
        public static final int miuix_appcompat_checkbox_btn_on_foreground_color_dark = 1879441639;
        public static final int miuix_appcompat_checkbox_btn_on_foreground_color_light = 1879441640;
        public static final int miuix_appcompat_checkbox_btn_stroke_color_dark = 1879441641;
        public static final int miuix_appcompat_checkbox_btn_stroke_color_light = 1879441642;
        public static final int miuix_appcompat_checked_disabled_text_light = 1879441643;
        public static final int miuix_appcompat_checked_text_dark = 1879441644;
        public static final int miuix_appcompat_checked_text_light = 1879441645;
        public static final int miuix_appcompat_cloud_arrow_color_dark = 1879441646;
        public static final int miuix_appcompat_cloud_arrow_color_light = 1879441647;
        public static final int miuix_appcompat_cloud_count_normal_text_color_dark = 1879441648;
        public static final int miuix_appcompat_cloud_count_normal_text_color_light = 1879441649;
        public static final int miuix_appcompat_cloud_state_message_bg_color_disabled = 1879441650;
        public static final int miuix_appcompat_cloud_state_message_bg_color_enabled = 1879441651;
        public static final int miuix_appcompat_cloud_state_message_bg_color_normal_dark = 1879441652;
        public static final int miuix_appcompat_cloud_state_message_bg_color_normal_light = 1879441653;
        public static final int miuix_appcompat_cloud_state_message_textcolor_unsynced = 1879441654;
        public static final int miuix_appcompat_cloud_status_disabled_text_color_dark = 1879441655;
        public static final int miuix_appcompat_cloud_status_disabled_text_color_light = 1879441656;
        public static final int miuix_appcompat_cloud_status_highlight_text_color_dark = 1879441657;
        public static final int miuix_appcompat_cloud_status_highlight_text_color_light = 1879441658;
        public static final int miuix_appcompat_cloud_status_normal_text_color_dark = 1879441659;
        public static final int miuix_appcompat_cloud_status_normal_text_color_light = 1879441660;
        public static final int miuix_appcompat_context_menu_item_bg_color_normal_dark = 1879441661;
        public static final int miuix_appcompat_context_menu_item_bg_color_normal_light = 1879441662;
        public static final int miuix_appcompat_context_menu_item_bg_color_pressed_dark = 1879441663;
        public static final int miuix_appcompat_context_menu_item_bg_color_pressed_light = 1879441664;
        public static final int miuix_appcompat_context_menu_separate_item_bg_color_dark = 1879441665;
        public static final int miuix_appcompat_context_menu_separate_item_bg_color_light = 1879441666;
        public static final int miuix_appcompat_date_picker_lunar_text_color = 1879441667;
        public static final int miuix_appcompat_dialog_bg_color_dark = 1879441668;
        public static final int miuix_appcompat_dialog_bg_color_light = 1879441669;
        public static final int miuix_appcompat_dialog_button_divider_line_light = 1879441670;
        public static final int miuix_appcompat_dialog_checkbox_text_color_dark = 1879441671;
        public static final int miuix_appcompat_dialog_checkbox_text_color_light = 1879441672;
        public static final int miuix_appcompat_dialog_list_text_color_disabled_dark = 1879441673;
        public static final int miuix_appcompat_dialog_list_text_color_disabled_light = 1879441674;
        public static final int miuix_appcompat_dialog_list_text_color_normal_dark = 1879441675;
        public static final int miuix_appcompat_dialog_list_text_color_normal_light = 1879441676;
        public static final int miuix_appcompat_dialog_list_text_color_pressed_dark = 1879441677;
        public static final int miuix_appcompat_dialog_list_text_color_pressed_light = 1879441678;
        public static final int miuix_appcompat_dialog_list_text_dark = 1879441679;
        public static final int miuix_appcompat_dialog_list_text_dark_single_choice = 1879441680;
        public static final int miuix_appcompat_dialog_list_text_light = 1879441681;
        public static final int miuix_appcompat_dialog_list_text_light_single_choice = 1879441682;
        public static final int miuix_appcompat_dialog_message_text_color_dark = 1879441683;
        public static final int miuix_appcompat_dialog_message_text_color_light = 1879441684;
        public static final int miuix_appcompat_dialog_simple_list_title_color_dark = 1879441685;
        public static final int miuix_appcompat_dialog_simple_list_title_color_light = 1879441686;
        public static final int miuix_appcompat_dialog_title_text_color = 1879441687;
        public static final int miuix_appcompat_dialog_title_text_color_dark = 1879441688;
        public static final int miuix_appcompat_dim_foreground_dark = 1879441689;
        public static final int miuix_appcompat_dim_foreground_dark_disabled = 1879441690;
        public static final int miuix_appcompat_dim_foreground_light = 1879441691;
        public static final int miuix_appcompat_dim_foreground_light_disabled = 1879441692;
        public static final int miuix_appcompat_disabled_text_dark = 1879441693;
        public static final int miuix_appcompat_disabled_text_light = 1879441694;
        public static final int miuix_appcompat_divider_line_dark = 1879441695;
        public static final int miuix_appcompat_divider_line_light = 1879441696;
        public static final int miuix_appcompat_dropdown_popup_backgroud_color_dark = 1879441697;
    /**
     * Color ids. Fields are listed in ascending name order. Apart from the four assigned in the
     * static block, the values rise by one down the list, so a new entry must be placed by name
     * and given a value that keeps the listing and the values in the same order. Every value in
     * this class is distinct; a repeated value would make two names refer to the same id.
     */
        /**
         * Blank final: it gets its value in the static block, not here, so it is not a
         * compile-time constant. Other classes read it at run time instead of copying the number
         * into their own bytecode, and that read forces Color to initialize. It cannot be used as
         * a case label in a switch.
         */
        /**
         * From here on each initializer is a constant expression, so the Java compiler inlines the
         * value at every use site. Changing one means recompiling every class that reads it, or
         * those classes keep the old number.
         */
        public static final int miuix_appcompat_dropdown_popup_backgroud_color_light = 1879441698;
        public static final int miuix_appcompat_edit_text_border_color = 1879441699;
        public static final int miuix_appcompat_edit_text_dialog_bg_solid_dark = 1879441700;
        public static final int miuix_appcompat_edit_text_dialog_bg_solid_light = 1879441701;
        public static final int miuix_appcompat_edit_text_dialog_bg_stroke_dark = 1879441702;
        public static final int miuix_appcompat_edit_text_dialog_bg_stroke_light = 1879441703;
        public static final int miuix_appcompat_edit_text_dialog_color_disabled_dark = 1879441704;
        public static final int miuix_appcompat_edit_text_dialog_color_disabled_light = 1879441705;
        public static final int miuix_appcompat_edit_text_dialog_color_normal_dark = 1879441706;
        public static final int miuix_appcompat_edit_text_dialog_color_normal_light = 1879441707;
        public static final int miuix_appcompat_edit_text_dialog_dark = 1879441708;
        public static final int miuix_appcompat_edit_text_dialog_light = 1879441709;
        public static final int miuix_appcompat_edit_text_search_bg_color_dark = 1879441710;
        public static final int miuix_appcompat_edit_text_search_bg_color_light = 1879441711;
        public static final int miuix_appcompat_edit_text_search_color_dark = 1879441712;
        public static final int miuix_appcompat_edit_text_search_color_light = 1879441713;
        public static final int miuix_appcompat_edit_text_search_hint_color_dark = 1879441714;
        public static final int miuix_appcompat_edit_text_search_hint_color_light = 1879441715;
        public static final int miuix_appcompat_filter_sort_arrow_view_color_dark = 1879441716;
        public static final int miuix_appcompat_filter_sort_arrow_view_color_light = 1879441717;
        public static final int miuix_appcompat_filter_sort_tab_view_background_normal_dark = 1879441718;
        public static final int miuix_appcompat_filter_sort_tab_view_background_normal_light = 1879441719;
        public static final int miuix_appcompat_filter_sort_tab_view_background_pressed_dark = 1879441720;
        public static final int miuix_appcompat_filter_sort_tab_view_background_pressed_light = 1879441721;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_color_dark = 1879441722;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_color_light = 1879441723;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 1879441724;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 1879441725;
        public static final int miuix_appcompat_filter_sort_tab_view_text_dark = 1879441726;
        public static final int miuix_appcompat_filter_sort_tab_view_text_light = 1879441727;
        public static final int miuix_appcompat_filter_sort_tab_view_text_normal = 1879441728;
        public static final int miuix_appcompat_filter_sort_tab_view_text_normal_dark = 1879441729;
        public static final int miuix_appcompat_filter_sort_tab_view_text_normal_light = 1879441730;
        public static final int miuix_appcompat_filter_sort_tab_view_text_pressed_dark = 1879441731;
        public static final int miuix_appcompat_filter_sort_tab_view_text_pressed_light = 1879441732;
        public static final int miuix_appcompat_filter_sort_tab_view_text_selected = 1879441733;
        public static final int miuix_appcompat_filter_sort_view_bg_color_dark = 1879441734;
        public static final int miuix_appcompat_filter_sort_view_bg_color_light = 1879441735;
        public static final int miuix_appcompat_guide_popup_background_dark = 1879441736;
        public static final int miuix_appcompat_guide_popup_background_light = 1879441737;
        public static final int miuix_appcompat_guide_popup_item_text_dark = 1879441738;
        public static final int miuix_appcompat_guide_popup_item_text_light = 1879441739;
        public static final int miuix_appcompat_guide_popup_paint_dark = 1879441740;
        public static final int miuix_appcompat_guide_popup_paint_light = 1879441741;
        public static final int miuix_appcompat_guide_popup_text_dark = 1879441742;
        public static final int miuix_appcompat_guide_popup_text_light = 1879441743;
        public static final int miuix_appcompat_highlight_disabled_light = 1879441744;
        public static final int miuix_appcompat_highlight_normal_dark = 1879441745;
        public static final int miuix_appcompat_highlight_normal_light = 1879441746;
        public static final int miuix_appcompat_highlight_pressed_light = 1879441747;
        public static final int miuix_appcompat_hint_edit_text_color_dark = 1879441748;
        public static final int miuix_appcompat_hint_edit_text_color_light = 1879441749;
        public static final int miuix_appcompat_hint_edit_text_dialog_color_dark = 1879441750;
        public static final int miuix_appcompat_hint_edit_text_dialog_color_light = 1879441751;
        public static final int miuix_appcompat_icon_foreground_color = 1879441752;
        public static final int miuix_appcompat_immersion_text_color_disable_dark = 1879441753;
        public static final int miuix_appcompat_immersion_text_color_disable_light = 1879441754;
        public static final int miuix_appcompat_immersion_text_color_normal_dark = 1879441755;
        public static final int miuix_appcompat_immersion_text_color_normal_light = 1879441756;
        public static final int miuix_appcompat_immersion_text_color_pressed_dark = 1879441757;
        public static final int miuix_appcompat_immersion_text_color_pressed_light = 1879441758;
        public static final int miuix_appcompat_immersion_text_dark = 1879441759;
        public static final int miuix_appcompat_immersion_text_light = 1879441760;
        public static final int miuix_appcompat_integrated_spinner_text_color_dark = 1879441761;
        public static final int miuix_appcompat_integrated_spinner_text_color_light = 1879441762;
        public static final int miuix_appcompat_list_item_bg_color_checked_dark = 1879441763;
        public static final int miuix_appcompat_list_item_bg_color_checked_light = 1879441764;
        public static final int miuix_appcompat_list_item_bg_color_dark = 1879441765;
        public static final int miuix_appcompat_list_item_bg_color_light = 1879441766;
        public static final int miuix_appcompat_list_item_bg_color_pressed_dark = 1879441767;
        public static final int miuix_appcompat_list_item_bg_color_pressed_light = 1879441768;
        public static final int miuix_appcompat_list_item_bg_dialog_color_dark = 1879441769;
        public static final int miuix_appcompat_list_item_bg_dialog_color_light = 1879441770;
        public static final int miuix_appcompat_list_menu_bg_color_dark = 1879441771;
        public static final int miuix_appcompat_list_menu_bg_color_light = 1879441772;
        public static final int miuix_appcompat_list_secondary_text_color_checked_dark = 1879441773;
        public static final int miuix_appcompat_list_secondary_text_color_checked_light = 1879441774;
        public static final int miuix_appcompat_list_secondary_text_color_disable_dark = 1879441775;
        public static final int miuix_appcompat_list_secondary_text_color_disable_light = 1879441776;
        public static final int miuix_appcompat_list_secondary_text_color_normal_dark = 1879441777;
        public static final int miuix_appcompat_list_secondary_text_color_normal_light = 1879441778;
        public static final int miuix_appcompat_list_secondary_text_color_pressed_dark = 1879441779;
        public static final int miuix_appcompat_list_secondary_text_color_pressed_light = 1879441780;
        public static final int miuix_appcompat_list_secondary_text_dark = 1879441781;
        public static final int miuix_appcompat_list_secondary_text_light = 1879441782;
        public static final int miuix_appcompat_list_text_color_checked_dark = 1879441783;
        public static final int miuix_appcompat_list_text_color_checked_light = 1879441784;
        public static final int miuix_appcompat_list_text_color_disable_dark = 1879441785;
        public static final int miuix_appcompat_list_text_color_disable_light = 1879441786;
        public static final int miuix_appcompat_list_text_color_normal_dark = 1879441787;
        public static final int miuix_appcompat_list_text_color_normal_light = 1879441788;
        public static final int miuix_appcompat_list_text_color_pressed_dark = 1879441789;
        public static final int miuix_appcompat_list_text_color_pressed_light = 1879441790;
        public static final int miuix_appcompat_list_text_dark = 1879441791;
        public static final int miuix_appcompat_list_text_light = 1879441792;
        public static final int miuix_appcompat_list_view_item_group_header_text_dark = 1879441793;
        public static final int miuix_appcompat_list_view_item_group_header_text_light = 1879441794;
        public static final int miuix_appcompat_menu_list_text_color_disabled_dark = 1879441795;
        public static final int miuix_appcompat_menu_list_text_color_disabled_light = 1879441796;
        public static final int miuix_appcompat_menu_list_text_color_normal_dark = 1879441797;
        public static final int miuix_appcompat_menu_list_text_color_normal_light = 1879441798;
        public static final int miuix_appcompat_menu_list_text_color_pressed_dark = 1879441799;
        public static final int miuix_appcompat_menu_list_text_color_pressed_light = 1879441800;
        public static final int miuix_appcompat_menu_list_text_dark = 1879441801;
        public static final int miuix_appcompat_menu_list_text_light = 1879441802;
        public static final int miuix_appcompat_message_view_error_bg_color_dark = 1879441803;
        public static final int miuix_appcompat_message_view_error_bg_color_light = 1879441804;
        public static final int miuix_appcompat_message_view_guide_bg_color_dark = 1879441805;
        public static final int miuix_appcompat_message_view_guide_bg_color_light = 1879441806;
        public static final int miuix_appcompat_message_view_text_color_error_light = 1879441807;
        public static final int miuix_appcompat_message_view_text_color_light = 1879441808;
        public static final int miuix_appcompat_message_view_text_color_warning_light = 1879441809;
        public static final int miuix_appcompat_message_view_warning_bg_color_dark = 1879441810;
        public static final int miuix_appcompat_message_view_warning_bg_color_light = 1879441811;
        public static final int miuix_appcompat_normal_text_dark = 1879441812;
        public static final int miuix_appcompat_normal_text_light = 1879441813;
        public static final int miuix_appcompat_number_picker_highlight_color = 1879441814;
        public static final int miuix_appcompat_number_picker_highlight_color_dark = 1879441815;
        public static final int miuix_appcompat_number_picker_highlight_region_bg_color = 1879441816;
        public static final int miuix_appcompat_number_picker_highlight_region_bg_color_dark = 1879441817;
        public static final int miuix_appcompat_number_picker_hint_color = 1879441818;
        public static final int miuix_appcompat_number_picker_hint_color_dark = 1879441819;
        public static final int miuix_appcompat_number_picker_label_color = 1879441820;
        public static final int miuix_appcompat_number_picker_label_color_dark = 1879441821;
        public static final int miuix_appcompat_pressed_text_dark = 1879441822;
        public static final int miuix_appcompat_pressed_text_light = 1879441823;
        /**
         * progressBackground sorts ahead of progress_background because uppercase 'B' (66) comes
         * before '_' (95) in character order. The ids follow that order: 1879441824 here and
         * 1879441826 two lines down.
         */
        public static final int miuix_appcompat_progressBackground_dark = 1879441824;
        public static final int miuix_appcompat_progressBackground_light = 1879441825;
        public static final int miuix_appcompat_progress_background_dark = 1879441826;
        public static final int miuix_appcompat_progress_background_light = 1879441827;
        public static final int miuix_appcompat_progress_disable_color_dark = 1879441828;
        public static final int miuix_appcompat_progress_disable_color_light = 1879441829;
        public static final int miuix_appcompat_progress_primary_color_dark = 1879441830;
        public static final int miuix_appcompat_progress_primary_color_light = 1879441831;
        public static final int miuix_appcompat_progress_primary_colors_dark = 1879441832;
        public static final int miuix_appcompat_progress_primary_colors_light = 1879441833;
        public static final int miuix_appcompat_progressbar_color_dark = 1879441834;
        public static final int miuix_appcompat_progressbar_color_light = 1879441835;
        public static final int miuix_appcompat_secondary_text_dark = 1879441836;
        public static final int miuix_appcompat_secondary_text_light = 1879441837;
        public static final int miuix_appcompat_seekbar_progress_color = 1879441838;
        public static final int miuix_appcompat_selected_text_dark = 1879441839;
        public static final int miuix_appcompat_selected_text_light = 1879441840;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_color_light = 1879441841;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_color_light = 1879441842;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_color_light = 1879441843;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_color_light = 1879441844;
        public static final int miuix_appcompat_sliding_button_bar_off_dark = 1879441845;
        public static final int miuix_appcompat_sliding_button_bar_off_light = 1879441846;
        public static final int miuix_appcompat_sliding_button_bar_on_dark = 1879441847;
        public static final int miuix_appcompat_sliding_button_bar_on_light = 1879441848;
        public static final int miuix_appcompat_sliding_button_bg_border_color = 1879441849;
        public static final int miuix_appcompat_spinner_dropdown_selector_text_color = 1879441850;
        public static final int miuix_appcompat_spinner_dropdown_selector_text_color_dark = 1879441851;
        public static final int miuix_appcompat_spinner_item_checked_bg_color_dark = 1879441852;
        public static final int miuix_appcompat_spinner_item_checked_bg_color_light = 1879441853;
        public static final int miuix_appcompat_spinner_item_normal_bg_color_dark = 1879441854;
        public static final int miuix_appcompat_spinner_item_normal_bg_color_light = 1879441855;
        public static final int miuix_appcompat_spinner_popup_checkable_item_bg_color_dark = 1879441856;
        public static final int miuix_appcompat_spinner_popup_checkable_item_bg_color_light = 1879441857;
        public static final int miuix_appcompat_spinner_text_color_dark = 1879441858;
        public static final int miuix_appcompat_spinner_text_color_light = 1879441859;
        public static final int miuix_appcompat_svg_icon_color_disable_dark = 1879441860;
        public static final int miuix_appcompat_svg_icon_color_normal_dark = 1879441861;
        public static final int miuix_appcompat_svg_icon_color_pressed_dark = 1879441862;
        public static final int miuix_appcompat_text_color_primary_dark = 1879441863;
        public static final int miuix_appcompat_text_color_primary_light = 1879441864;
        public static final int miuix_appcompat_transparent = 1879441865;
        public static final int miuix_appcompat_white = 1879441866;
        public static final int miuix_folme_color_touch_tint = 1879441867;
        public static final int miuix_folme_color_touch_tint_dark = 1879441868;
        public static final int mtrl_bottom_nav_colored_item_tint = 1879441869;
        public static final int mtrl_bottom_nav_item_tint = 1879441870;
        public static final int mtrl_btn_bg_color_disabled = 1879441871;
        public static final int mtrl_btn_bg_color_selector = 1879441872;
        public static final int mtrl_btn_ripple_color = 1879441873;
        public static final int mtrl_btn_stroke_color_selector = 1879441874;
        public static final int mtrl_btn_text_btn_ripple_color = 1879441875;
        public static final int mtrl_btn_text_color_disabled = 1879441876;
        public static final int mtrl_btn_text_color_selector = 1879441877;
        public static final int mtrl_btn_transparent_bg_color = 1879441878;
        public static final int mtrl_chip_background_color = 1879441879;
        public static final int mtrl_chip_close_icon_tint = 1879441880;
        public static final int mtrl_chip_ripple_color = 1879441881;
        public static final int mtrl_chip_text_color = 1879441882;
        public static final int mtrl_fab_ripple_color = 1879441883;
        public static final int mtrl_scrim_color = 1879441884;
        public static final int mtrl_tabs_colored_ripple_color = 1879441885;
        public static final int mtrl_tabs_icon_color_selector = 1879441886;
        public static final int mtrl_tabs_icon_color_selector_colored = 1879441887;
        public static final int mtrl_tabs_legacy_text_color_selector = 1879441888;
        public static final int mtrl_tabs_ripple_color = 1879441889;
        public static final int mtrl_text_btn_text_color_selector = 1879441890;
        public static final int mtrl_textinput_default_box_stroke_color = 1879441891;
        public static final int mtrl_textinput_disabled_color = 1879441892;
        public static final int mtrl_textinput_filled_box_default_background_color = 1879441893;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1879441894;
        public static final int mw_black_alpha_38 = 1879441895;
        public static final int mw_blue_when_enabled = 1879441896;
        public static final int mw_color_picker_background_color = 1879441897;
        public static final int mw_color_picker_border_color = 1879441898;
        public static final int mw_dark_miui_text_edit_action_popup_text = 1879441899;
        public static final int mw_dark_miui_text_edit_action_popup_text_normal = 1879441900;
        public static final int mw_dark_miui_text_edit_action_popup_text_pressed = 1879441901;
        public static final int mw_default_icon_color = 1879441902;
        public static final int mw_default_icon_color_white = 1879441903;
        public static final int mw_default_text_color = 1879441904;
        public static final int mw_default_text_color_link = 1879441905;
        public static final int mw_default_text_color_list = 1879441906;
        public static final int mw_default_text_color_secondary = 1879441907;
        public static final int mw_default_text_color_secondary_list = 1879441908;
        public static final int mw_disabled_text_color = 1879441909;
        public static final int mw_dropdown_dark_divider_color = 1879441910;
        public static final int mw_dropdown_divider_color = 1879441911;
        public static final int mw_hairline_stroke_color = 1879441912;
        public static final int mw_insecure_context_payment_disabled_message_text = 1879441913;
        public static final int mw_miui_text_edit_action_popup_text = 1879441914;
        public static final int mw_miui_text_edit_action_popup_text_normal = 1879441915;
        public static final int mw_miui_text_edit_action_popup_text_pressed = 1879441916;
        public static final int mw_modern_blue_300 = 1879441917;
        public static final int mw_modern_blue_600 = 1879441918;
        public static final int mw_modern_grey_100 = 1879441919;
        public static final int mw_modern_grey_200 = 1879441920;
        public static final int mw_modern_grey_300 = 1879441921;
        public static final int mw_modern_grey_400 = 1879441922;
        /**
         * grey_50 sits between grey_400 and grey_500 because names are ordered as text, not by
         * number. "50" beats "400" at its first character ('5' after '4') and is a prefix of
         * "500", so it takes 1879441923, right after grey_400's 1879441922.
         */
        public static final int mw_modern_grey_50 = 1879441923;
        public static final int mw_modern_grey_500 = 1879441924;
        public static final int mw_modern_grey_600 = 1879441925;
        public static final int mw_modern_grey_700 = 1879441926;
        public static final int mw_modern_grey_800 = 1879441927;
        public static final int mw_modern_grey_900 = 1879441928;
        public static final int mw_notification_action_color_filter = 1879441929;
        public static final int mw_notification_icon_bg_color = 1879441930;
        public static final int mw_notification_material_background_media_default_color = 1879441931;
        public static final int mw_primary_text_default_material_dark = 1879441932;
        public static final int mw_ripple_material_light = 1879441933;
        public static final int mw_secondary_text_default_material_dark = 1879441934;
        public static final int mw_secondary_text_default_material_light = 1879441935;
        public static final int mw_white_alpha_70 = 1879441936;
        public static final int notification_action_color_filter = 1879441937;
        public static final int notification_icon_bg_color = 1879441938;
        public static final int notification_material_background_media_default_color = 1879441939;
        public static final int possible_result_points = 1879441940;
        public static final int primary_dark_material_dark = 1879441941;
        public static final int primary_dark_material_light = 1879441942;
        public static final int primary_material_dark = 1879441943;
        public static final int primary_material_light = 1879441944;
        public static final int primary_text_default_material_dark = 1879441945;
        public static final int primary_text_default_material_light = 1879441946;
        public static final int primary_text_disabled_material_dark = 1879441947;
        public static final int primary_text_disabled_material_light = 1879441948;
        public static final int prompt_loading_color = 1879441949;
        public static final int prompt_loading_view_bg_color = 1879441950;
        public static final int result_minor_text = 1879441951;
        public static final int result_points = 1879441952;
        public static final int result_text = 1879441953;
        public static final int result_view = 1879441954;
        public static final int ripple_material_dark = 1879441955;
        public static final int ripple_material_light = 1879441956;
        /**
         * The run jumps here. ripple_material_light is 1879441956 and this is 1879441973, so the
         * 16 values 1879441957 through 1879441972 belong to no field in this class.
         */
        public static final int secondary_text_default_material_dark = 1879441973;
        public static final int secondary_text_default_material_light = 1879441974;
        public static final int secondary_text_disabled_material_dark = 1879441975;
        public static final int secondary_text_disabled_material_light = 1879441976;
        /**
         * Also blank finals, set in the static block to 1879441977 and 1879441978. Those two
         * values fit between secondary_text_disabled_material_light (1879441976) and
         * source_control_dialog_bg_color (1879441979), so the values still ascend by one across
         * them in name order.
         */
        public static final int snackbar_background_color;
        public static final int snackbar_text_color;
        public static final int source_control_dialog_bg_color = 1879441979;
        public static final int source_control_dialog_checkbox_txt_color = 1879441980;
        public static final int source_control_dialog_checkbox_unchecked_fill_color = 1879441981;
        public static final int source_control_dialog_checkbox_unchecked_stroke_color = 1879441982;
        public static final int source_control_dialog_message_txt_color = 1879441983;
        public static final int source_control_dialog_negative_btn_bg_color = 1879441984;
        public static final int source_control_dialog_negative_txt_bg_color = 1879441985;
        public static final int source_control_dialog_positive_btn_bg_color = 1879441986;
        public static final int source_control_dialog_positive_txt_bg_color = 1879441987;
        public static final int source_control_dialog_title_txt_color = 1879441988;
        public static final int status_text = 1879441989;
        public static final int switch_thumb_disabled_material_dark = 1879441990;
        public static final int switch_thumb_disabled_material_light = 1879441991;
        public static final int switch_thumb_material_dark = 1879441992;
        public static final int switch_thumb_material_light = 1879441993;
        public static final int switch_thumb_normal_material_dark = 1879441994;
        public static final int switch_thumb_normal_material_light = 1879441995;
        public static final int titlebar_bg = 1879441996;
        public static final int titlebar_bg_light = 1879441997;
        public static final int titlebar_large_text_color = 1879441998;
        public static final int titlebar_small_text_color = 1879441999;
        public static final int tooltip_background_dark = 1879442000;
        public static final int tooltip_background_light = 1879442001;
        public static final int transparent = 1879442002;
        public static final int video_contorls_retry_bg_color = 1879442003;
        public static final int video_pg_background_color = 1879442004;
        public static final int video_primary_color = 1879442005;
        public static final int video_secondary_color = 1879442006;
        public static final int video_secondary_pressed_color = 1879442007;
        public static final int viewfinder_laser = 1879442008;
        public static final int viewfinder_mask = 1879442009;
        public static final int webview_title_background_color = 1879442010;
        public static final int webview_title_text_color = 1879442011;

        static {
            // Runs once, when Color is first initialized, and must assign every blank final above
            // exactly once; dropping or repeating an assignment here is a compile error. The
            // assignments do not depend on each other, so their order is free. The two marquee
            // ids, 1879441509 and 1879441510, are lower than any inline value in this class (the
            // smallest is 1879441698), so they sit outside the run that the listing follows.
            marquee_progress_end_color = 1879441509;
            marquee_progress_start_color = 1879441510;
            snackbar_background_color = 1879441977;
            snackbar_text_color = 1879441978;
        }

        /**
         * Private, so Color cannot be instantiated from outside ResourceIds; it only carries
         * static fields.
         */
        private Color() {
        }
    }

}
