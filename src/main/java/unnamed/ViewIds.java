/*
 * A flat table of int constants with no behaviour. In source order the values rise strictly and
 * follow the names sorted by character code, so every value is distinct, and capitals and digits
 * sort before the underscore. Every field except glide_custom_view_target_tag is initialized
 * inline, so it is a compile-time constant that callers copy into their own class files.
 */
package unnamed;

public abstract class ViewIds {
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The 32 custom-action constants fill the contiguous run 2131361808 to 2131361839, but the
     * suffixes follow text order: _19 is 2131361819 and _2 is the next value, 2131361820, so a
     * suffix is not an offset from _0.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * Neighbouring values are not always one apart: accessibility_custom_action_9 is 2131361839
     * and action_bar jumps to 2131361844, so arithmetic between neighbours does not land on
     * another constant here.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361855;
    public static final int action_menu_presenter = 2131361856;
    public static final int action_mode_bar = 2131361857;
    public static final int action_mode_bar_stub = 2131361858;
    public static final int action_mode_close_button = 2131361859;
    public static final int action_text = 2131361860;
    /**
     * The action_ names sort before actions because the underscore's code is below the letter s,
     * and 2131361861 between action_text and actions has no field.
     */
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361866;
    public static final int alertTitle = 2131361869;
    public static final int async = 2131361881;
    public static final int blocking = 2131361894;
    public static final int buttonPanel = 2131361914;
    public static final int checkbox = 2131361929;
    public static final int checked = 2131361930;
    public static final int chronometer = 2131361931;
    public static final int content = 2131361968;
    public static final int contentPanel = 2131361969;
    public static final int custom = 2131361977;
    public static final int customPanel = 2131361978;
    public static final int decor_content_parent = 2131361997;
    public static final int default_activity_button = 2131361998;
    public static final int dialog_button = 2131362006;
    public static final int edit_query = 2131362035;
    public static final int expand_activities_button = 2131362066;
    public static final int expanded_menu = 2131362067;
    public static final int forever = 2131362087;
    public static final int fragment_container_view_tag = 2131362090;
    /**
     * Declared blank here; its value 2131362095 is set in the static block and still falls between
     * fragment_container_view_tag (2131362090) and group_divider (2131362099) in the order.
     */
    public static final int glide_custom_view_target_tag;
    public static final int group_divider = 2131362099;
    public static final int home = 2131362108;
    public static final int icon = 2131362113;
    public static final int icon_group = 2131362114;
    public static final int image = 2131362119;
    public static final int info = 2131362144;
    public static final int italic = 2131362150;
    /**
     * line1 and line3 take the adjacent values 2131362226 and 2131362227; this table has no line2.
     */
    public static final int line1 = 2131362226;
    public static final int line3 = 2131362227;
    /**
     * listMode (2131362230) comes before list_item (2131362231) because capital M has a lower code
     * than the underscore.
     */
    public static final int listMode = 2131362230;
    public static final int list_item = 2131362231;
    public static final int message = 2131362291;
    public static final int multiply = 2131362325;
    public static final int none = 2131362342;
    public static final int normal = 2131362343;
    public static final int notification_background = 2131362345;
    public static final int notification_main_column = 2131362346;
    public static final int notification_main_column_container = 2131362347;
    public static final int off = 2131362348;
    public static final int on = 2131362352;
    public static final int parentPanel = 2131362376;
    public static final int progress_circular = 2131362395;
    public static final int progress_horizontal = 2131362396;
    public static final int radio = 2131362398;
    public static final int right_icon = 2131362410;
    public static final int right_side = 2131362412;
    public static final int screen = 2131362440;
    /**
     * Capitals I, U and V order the three scroll names, giving 2131362442, 2131362443 and
     * 2131362444.
     */
    public static final int scrollIndicatorDown = 2131362442;
    public static final int scrollIndicatorUp = 2131362443;
    public static final int scrollView = 2131362444;
    /**
     * The ten search_ names fill the contiguous run 2131362447 to 2131362456 in alphabetical
     * order.
     */
    public static final int search_badge = 2131362447;
    public static final int search_bar = 2131362448;
    public static final int search_button = 2131362449;
    public static final int search_close_btn = 2131362450;
    public static final int search_edit_frame = 2131362451;
    public static final int search_go_btn = 2131362452;
    public static final int search_mag_icon = 2131362453;
    public static final int search_plate = 2131362454;
    public static final int search_src_text = 2131362455;
    public static final int search_voice_btn = 2131362456;
    public static final int select_dialog_listview = 2131362457;
    public static final int shortcut = 2131362463;
    public static final int spacer = 2131362479;
    public static final int special_effects_controller_view_tag = 2131362480;
    public static final int split_action_bar = 2131362484;
    public static final int src_atop = 2131362489;
    public static final int src_in = 2131362490;
    public static final int src_over = 2131362491;
    public static final int submenuarrow = 2131362513;
    public static final int submit_area = 2131362514;
    public static final int tabMode = 2131362542;
    /**
     * The thirteen tag_ names span 2131362554 to 2131362566 with no gaps.
     */
    public static final int tag_accessibility_actions = 2131362554;
    public static final int tag_accessibility_clickable_spans = 2131362555;
    public static final int tag_accessibility_heading = 2131362556;
    public static final int tag_accessibility_pane_title = 2131362557;
    public static final int tag_on_apply_window_listener = 2131362558;
    public static final int tag_on_receive_content_listener = 2131362559;
    public static final int tag_on_receive_content_mime_types = 2131362560;
    public static final int tag_screen_reader_focusable = 2131362561;
    public static final int tag_state_description = 2131362562;
    public static final int tag_transition_group = 2131362563;
    public static final int tag_unhandled_key_event_manager = 2131362564;
    public static final int tag_unhandled_key_listeners = 2131362565;
    public static final int tag_window_insets_animation_callback = 2131362566;
    public static final int text = 2131362568;
    /**
     * text2 precedes textSpacerNoButtons because the digit 2 sorts below capital S; 2131362570
     * between them has no field.
     */
    public static final int text2 = 2131362569;
    public static final int textSpacerNoButtons = 2131362571;
    public static final int textSpacerNoTitle = 2131362572;
    public static final int time = 2131362584;
    public static final int title = 2131362585;
    /**
     * Capital D sorts before the underscore, so title, titleDividerNoCustom and title_template
     * take 2131362585 to 2131362587.
     */
    public static final int titleDividerNoCustom = 2131362586;
    public static final int title_template = 2131362587;
    public static final int topPanel = 2131362591;
    /**
     * The step from topPanel (2131362591) to unchecked (2131362770) is the widest gap in the
     * table.
     */
    public static final int unchecked = 2131362770;
    public static final int uniform = 2131362771;
    public static final int up = 2131362774;
    public static final int view_tree_lifecycle_owner = 2131362796;
    /**
     * 2131362797, between view_tree_lifecycle_owner and this field, has no field.
     */
    public static final int view_tree_saved_state_registry_owner = 2131362798;
    public static final int view_tree_view_model_store_owner = 2131362799;
    public static final int visible_removing_fragment_view_tag = 2131362801;
    public static final int wrap_content = 2131362810;

    static {
        // Because this is assigned here instead of at the declaration, the field is not a constant
        // expression: it cannot label a switch case, and readers fetch it from this class after
        // the class initializes.
        glide_custom_view_target_tag = 2131362095;
    }
}
