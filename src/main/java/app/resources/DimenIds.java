/*
 * Holds a flat table of named int identifiers for other code to pass around and compare; the class
 * has no logic and no instance state. Every value begins with 0x7f06. Checked across the whole
 * list, the values are distinct and rise strictly in declaration order, which is also the
 * alphabetical order of the names. All but one field are compile-time constants, whose values are
 * copied into the class files of code that reads them. album_thum_size alone is fixed when the
 * class is initialized, so it is read at run time; nothing here depends on call order.
 */
package app.resources;

/**
 * Final, so no subclass can add or hide members. It declares no constructor, so Java supplies the
 * default one, but an instance would hold nothing because every member is static. Callers reach
 * the fields through the class name, as in DimenIds.tooltip_margin.
 */
public final class DimenIds {
    /**
     * Each of these fields is a public static final int with a literal initializer, which makes it
     * a compile-time constant. javac inlines the literal at every use in other classes, so editing
     * a value here changes nothing in callers that are already compiled until they are rebuilt.
     * Reading such a field does not start initialization of this class. These fields can also
     * serve as switch case labels and annotation element values.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060294;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060295;
    public static final int abc_action_bar_default_height_material = 0x7f060296;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060297;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060298;
    public static final int abc_action_bar_elevation_material = 0x7f060299;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06029a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06029b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f06029c;
    public static final int abc_action_bar_stacked_max_height = 0x7f06029d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f06029e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06029f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0602a0;
    public static final int abc_action_button_min_height_material = 0x7f0602a1;
    public static final int abc_action_button_min_width_material = 0x7f0602a2;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0602a3;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0602a4;
    public static final int abc_alert_dialog_button_dimen = 0x7f0602a5;
    public static final int abc_button_inset_horizontal_material = 0x7f0602a6;
    public static final int abc_button_inset_vertical_material = 0x7f0602a7;
    public static final int abc_button_padding_horizontal_material = 0x7f0602a8;
    public static final int abc_button_padding_vertical_material = 0x7f0602a9;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0602aa;
    public static final int abc_config_prefDialogWidth = 0x7f0602ab;
    public static final int abc_control_corner_material = 0x7f0602ac;
    public static final int abc_control_inset_material = 0x7f0602ad;
    public static final int abc_control_padding_material = 0x7f0602ae;
    public static final int abc_dialog_corner_radius_material = 0x7f0602af;
    public static final int abc_dialog_fixed_height_major = 0x7f0602b0;
    public static final int abc_dialog_fixed_height_minor = 0x7f0602b1;
    public static final int abc_dialog_fixed_width_major = 0x7f0602b2;
    public static final int abc_dialog_fixed_width_minor = 0x7f0602b3;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0602b4;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0602b5;
    public static final int abc_dialog_min_width_major = 0x7f0602b6;
    public static final int abc_dialog_min_width_minor = 0x7f0602b7;
    public static final int abc_dialog_padding_material = 0x7f0602b8;
    public static final int abc_dialog_padding_top_material = 0x7f0602b9;
    public static final int abc_dialog_title_divider_material = 0x7f0602ba;
    /**
     * These names, and some later ones, mention alpha, but the fields hold the same kind of plain
     * int as their neighbours; what a value selects is decided by the code that looks it up, not
     * by this class.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0602bb;
    public static final int abc_disabled_alpha_material_light = 0x7f0602bc;
    public static final int abc_dropdownitem_icon_width = 0x7f0602bd;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0602be;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0602bf;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0602c0;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0602c1;
    public static final int abc_edit_text_inset_top_material = 0x7f0602c2;
    /**
     * Values are not contiguous: this one is 0x7f0602c3 and the next field is 0x7f0602c7, so
     * 0x7f0602c4 through 0x7f0602c6 do not appear in this list. Similar skips occur further down,
     * for example from 0x7f0602ce to 0x7f0602d2, so a new field cannot simply take the previous
     * value plus one without first checking the whole list for a clash.
     */
    public static final int abc_floating_window_z = 0x7f0602c3;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0602c7;
    public static final int abc_panel_menu_list_width = 0x7f0602c8;
    public static final int abc_progress_bar_height_material = 0x7f0602c9;
    public static final int abc_search_view_preferred_height = 0x7f0602ca;
    public static final int abc_search_view_preferred_width = 0x7f0602cb;
    public static final int abc_seekbar_track_background_height_material = 0x7f0602cc;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0602cd;
    public static final int abc_select_dialog_padding_start_material = 0x7f0602ce;
    public static final int abc_switch_padding = 0x7f0602d2;
    public static final int abc_text_size_body_1_material = 0x7f0602d3;
    public static final int abc_text_size_body_2_material = 0x7f0602d4;
    public static final int abc_text_size_button_material = 0x7f0602d5;
    public static final int abc_text_size_caption_material = 0x7f0602d6;
    public static final int abc_text_size_display_1_material = 0x7f0602d7;
    public static final int abc_text_size_display_2_material = 0x7f0602d8;
    public static final int abc_text_size_display_3_material = 0x7f0602d9;
    public static final int abc_text_size_display_4_material = 0x7f0602da;
    public static final int abc_text_size_headline_material = 0x7f0602db;
    public static final int abc_text_size_large_material = 0x7f0602dc;
    public static final int abc_text_size_medium_material = 0x7f0602dd;
    public static final int abc_text_size_menu_header_material = 0x7f0602de;
    public static final int abc_text_size_menu_material = 0x7f0602df;
    public static final int abc_text_size_small_material = 0x7f0602e0;
    public static final int abc_text_size_subhead_material = 0x7f0602e1;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0602e2;
    public static final int abc_text_size_title_material = 0x7f0602e3;
    public static final int abc_text_size_title_material_toolbar = 0x7f0602e4;
    /**
     * Declared blank: Java requires a blank static final to be assigned exactly once in a static
     * initializer, which the block at the end of the class does. Because it has no constant
     * initializer, code in other classes reads its current value at run time, and the first such
     * read starts initialization of DimenIds, which runs that block. Unlike its neighbours, it
     * cannot be used as a switch case label or as an annotation element value.
     */
    public static final int album_thum_size;
    /**
     * Ordering holds across the blank field: the last constant before it is 0x7f0602e4 and this
     * one is 0x7f0602ea, while the static block sets album_thum_size to 0x7f0602e6, between the
     * two, so its value also fits the ascending sequence.
     */
    public static final int cardview_compat_inset_shadow = 0x7f0602ea;
    public static final int cardview_default_elevation = 0x7f0602eb;
    public static final int cardview_default_radius = 0x7f0602ec;
    public static final int compat_button_inset_horizontal_material = 0x7f0602ee;
    public static final int compat_button_inset_vertical_material = 0x7f0602ef;
    public static final int compat_button_padding_horizontal_material = 0x7f0602f0;
    public static final int compat_button_padding_vertical_material = 0x7f0602f1;
    public static final int compat_control_corner_material = 0x7f0602f2;
    public static final int compat_notification_large_icon_max_height = 0x7f0602f3;
    public static final int compat_notification_large_icon_max_width = 0x7f0602f4;
    /**
     * The prefix changes here and the values keep rising; within this group 0x7f060300 and
     * 0x7f060304 are skipped, one between the navigation item min width and margin fields and one
     * just before the bottom sheet elevation field.
     */
    public static final int design_appbar_elevation = 0x7f0602f7;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f0602f8;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0602f9;
    public static final int design_bottom_navigation_active_text_size = 0x7f0602fa;
    public static final int design_bottom_navigation_elevation = 0x7f0602fb;
    public static final int design_bottom_navigation_height = 0x7f0602fc;
    public static final int design_bottom_navigation_icon_size = 0x7f0602fd;
    public static final int design_bottom_navigation_item_max_width = 0x7f0602fe;
    public static final int design_bottom_navigation_item_min_width = 0x7f0602ff;
    public static final int design_bottom_navigation_margin = 0x7f060301;
    public static final int design_bottom_navigation_shadow_height = 0x7f060302;
    public static final int design_bottom_navigation_text_size = 0x7f060303;
    public static final int design_bottom_sheet_modal_elevation = 0x7f060305;
    public static final int design_bottom_sheet_peek_height_min = 0x7f060306;
    public static final int design_fab_border_width = 0x7f060307;
    public static final int design_fab_elevation = 0x7f060308;
    public static final int design_fab_image_size = 0x7f060309;
    public static final int design_fab_size_mini = 0x7f06030a;
    public static final int design_fab_size_normal = 0x7f06030b;
    public static final int design_fab_translation_z_hovered_focused = 0x7f06030c;
    public static final int design_fab_translation_z_pressed = 0x7f06030d;
    public static final int design_navigation_elevation = 0x7f06030e;
    public static final int design_navigation_icon_padding = 0x7f06030f;
    public static final int design_navigation_icon_size = 0x7f060310;
    public static final int design_navigation_item_horizontal_padding = 0x7f060311;
    public static final int design_navigation_item_icon_padding = 0x7f060312;
    public static final int design_navigation_max_width = 0x7f060313;
    public static final int design_navigation_padding_bottom = 0x7f060314;
    public static final int design_navigation_separator_vertical_padding = 0x7f060315;
    public static final int design_snackbar_action_inline_max_width = 0x7f060316;
    public static final int design_snackbar_background_corner_radius = 0x7f060318;
    public static final int design_snackbar_elevation = 0x7f060319;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f06031a;
    public static final int design_snackbar_max_width = 0x7f06031b;
    public static final int design_snackbar_min_width = 0x7f06031c;
    public static final int design_snackbar_padding_horizontal = 0x7f06031d;
    public static final int design_snackbar_padding_vertical = 0x7f06031e;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f06031f;
    public static final int design_snackbar_text_size = 0x7f060320;
    public static final int design_tab_max_width = 0x7f060321;
    public static final int design_tab_scrollable_min_width = 0x7f060322;
    public static final int design_tab_text_size = 0x7f060323;
    public static final int design_tab_text_size_2line = 0x7f060324;
    public static final int design_textinput_caption_translate_y = 0x7f060325;
    /**
     * These share their suffixes with abc_disabled_alpha_material_dark and _light near the top,
     * but each name holds its own distinct value (0x7f060326 here against 0x7f0602bb there), so
     * the two spellings cannot be swapped for one another.
     */
    public static final int disabled_alpha_material_dark = 0x7f060326;
    public static final int disabled_alpha_material_light = 0x7f060327;
    public static final int fastscroll_default_thickness = 0x7f060328;
    public static final int fastscroll_margin = 0x7f060329;
    public static final int fastscroll_minimum_range = 0x7f06032a;
    public static final int highlight_alpha_material_colored = 0x7f06032b;
    public static final int highlight_alpha_material_dark = 0x7f06032c;
    public static final int highlight_alpha_material_light = 0x7f06032d;
    public static final int hint_alpha_material_dark = 0x7f06032e;
    public static final int hint_alpha_material_light = 0x7f06032f;
    public static final int hint_pressed_alpha_material_dark = 0x7f060330;
    public static final int hint_pressed_alpha_material_light = 0x7f060331;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060332;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060333;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f060334;
    /**
     * The largest jump in the list is here, from 0x7f060334 to 0x7f06039e. Because fields are
     * compared as plain ints, such a jump has no effect on code in this class; it only matters
     * when choosing a new value that must not collide.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f06039e;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0603a0;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0603a1;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0603a2;
    public static final int mtrl_bottomappbar_height = 0x7f0603a3;
    public static final int mtrl_btn_corner_radius = 0x7f0603a4;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0603a5;
    public static final int mtrl_btn_disabled_elevation = 0x7f0603a6;
    public static final int mtrl_btn_disabled_z = 0x7f0603a7;
    public static final int mtrl_btn_elevation = 0x7f0603a8;
    public static final int mtrl_btn_focused_z = 0x7f0603a9;
    public static final int mtrl_btn_hovered_z = 0x7f0603aa;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0603ab;
    public static final int mtrl_btn_icon_padding = 0x7f0603ac;
    public static final int mtrl_btn_inset = 0x7f0603ad;
    public static final int mtrl_btn_letter_spacing = 0x7f0603ae;
    public static final int mtrl_btn_padding_bottom = 0x7f0603b0;
    public static final int mtrl_btn_padding_left = 0x7f0603b1;
    public static final int mtrl_btn_padding_right = 0x7f0603b2;
    public static final int mtrl_btn_padding_top = 0x7f0603b3;
    public static final int mtrl_btn_pressed_z = 0x7f0603b4;
    public static final int mtrl_btn_stroke_size = 0x7f0603b6;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0603b7;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0603b8;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0603b9;
    public static final int mtrl_btn_text_size = 0x7f0603ba;
    public static final int mtrl_btn_z = 0x7f0603bb;
    /**
     * Another jump, from 0x7f0603bb to 0x7f0603ea. The mtrl_ group keeps alphabetical name order
     * (btn before card before chip before fab) and ascending values together.
     */
    public static final int mtrl_card_elevation = 0x7f0603ea;
    public static final int mtrl_card_spacing = 0x7f0603eb;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0603ec;
    public static final int mtrl_chip_text_size = 0x7f0603ed;
    public static final int mtrl_fab_elevation = 0x7f060403;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060405;
    public static final int mtrl_fab_translation_z_pressed = 0x7f060406;
    public static final int mtrl_navigation_elevation = 0x7f060413;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f060414;
    public static final int mtrl_navigation_item_icon_padding = 0x7f060415;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f06043e;
    public static final int mtrl_snackbar_margin = 0x7f060440;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f060444;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f060445;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f060446;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f060447;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060448;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f06044b;
    public static final int mtrl_toolbar_default_height = 0x7f06044d;
    /**
     * Notification fields run without a gap from 0x7f060454 to 0x7f060462: fifteen values for
     * fifteen names.
     */
    public static final int notification_action_icon_size = 0x7f060454;
    public static final int notification_action_text_size = 0x7f060455;
    public static final int notification_big_circle_margin = 0x7f060456;
    public static final int notification_content_margin_start = 0x7f060457;
    public static final int notification_large_icon_height = 0x7f060458;
    public static final int notification_large_icon_width = 0x7f060459;
    public static final int notification_main_column_padding_top = 0x7f06045a;
    public static final int notification_media_narrow_margin = 0x7f06045b;
    public static final int notification_right_icon_size = 0x7f06045c;
    public static final int notification_right_side_padding_top = 0x7f06045d;
    public static final int notification_small_icon_background_padding = 0x7f06045e;
    public static final int notification_small_icon_size_as_large = 0x7f06045f;
    public static final int notification_subtext_size = 0x7f060460;
    public static final int notification_top_pad = 0x7f060461;
    public static final int notification_top_pad_large_text = 0x7f060462;
    /**
     * The last group, tooltip_, is also gap-free from 0x7f060470 through 0x7f060477 and ends the
     * table with its highest value, so a field appended after it with a higher value keeps both
     * orders intact.
     */
    public static final int tooltip_corner_radius = 0x7f060470;
    public static final int tooltip_horizontal_padding = 0x7f060471;
    public static final int tooltip_margin = 0x7f060472;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f060473;
    public static final int tooltip_precise_anchor_threshold = 0x7f060474;
    public static final int tooltip_vertical_padding = 0x7f060475;
    public static final int tooltip_y_offset_non_touch = 0x7f060476;
    public static final int tooltip_y_offset_touch = 0x7f060477;

    // Assigned here rather than inline, so it is not a compile-time constant.
    static {
        // This is the only assignment the blank final field may receive; a second assignment
        // anywhere, or removing this one, makes the class fail to compile. The block runs once,
        // when the class is initialized, so every reader after that sees 0x7f0602e6. Nothing else
        // in the class runs at initialization, so there is no ordering issue with the other
        // fields, whose values are fixed at compile time.
        album_thum_size = 0x7f0602e6;
    }
}
