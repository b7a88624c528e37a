package com.miui.hybrid.resources2;

/**
 * Holds compile-time int constants. Each field is static final and set from a literal, so javac
 * copies the value into every class that reads it. Changing a number here does nothing for callers
 * that are already compiled until they are rebuilt as well.
 */
public final class ResourceIds {

    // Style resource IDs.
    public static final class Style {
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
    }
}
