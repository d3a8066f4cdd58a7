/*
 * Holds a flat table of named int identifiers for drawables. Each is a public static final
 * compile-time constant, and no methods or state are involved. There are 190 constants, all
 * distinct, covering 2131230727 through 2131230918. Only two values in that span are unused, and
 * the values rise with the alphabetical order of the names. Because the constants are compile-time
 * values, Java copies them into every class that reads them, so any class referring to them must
 * be recompiled after a value here changes.
 */
package app.drawable;

/**
 * Has only static constants and no methods, so callers read fields such as DrawableIds.like
 * directly. No object or call order is needed. Every field is a constant expression, which lets
 * callers use it as a switch case label or in annotations that need constant values.
 */
public final class DrawableIds
{
 		/**
 		 * Values climb by one per line from here in name order. This name gets 2131230728 and the
 		 * next gets 2131230729. The single lower value, 2131230727, is held by the entry at the
 		 * end of the class.
 		 */
 		public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
 		public static final int abc_action_bar_item_background_material = 2131230729;
 		public static final int abc_btn_borderless_material = 2131230730;
 		public static final int abc_btn_check_material = 2131230731;
 		public static final int abc_btn_check_material_anim = 2131230732;
 		/**
 		 * The trailing digits are part of the name only and play no part in the value. This entry
 		 * is 2131230733 and the _015 entry below is 2131230734, so the value still rises by
 		 * exactly one.
 		 */
 		public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
 		public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
 		public static final int abc_btn_colored_material = 2131230735;
 		public static final int abc_btn_default_mtrl_shape = 2131230736;
 		public static final int abc_btn_radio_material = 2131230737;
 		public static final int abc_btn_radio_material_anim = 2131230738;
 		public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
 		public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
 		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
 		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
 		public static final int abc_cab_background_internal_bg = 2131230743;
 		public static final int abc_cab_background_top_material = 2131230744;
 		public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
 		public static final int abc_control_background_material = 2131230746;
 		public static final int abc_dialog_material_background = 2131230747;
 		public static final int abc_edit_text_material = 2131230748;
 		public static final int abc_ic_ab_back_material = 2131230749;
 		public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
 		public static final int abc_ic_clear_material = 2131230751;
 		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
 		public static final int abc_ic_go_search_api_material = 2131230753;
 		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
 		public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
 		public static final int abc_ic_menu_overflow_material = 2131230756;
 		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
 		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
 		public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
 		public static final int abc_ic_search_api_material = 2131230760;
 		public static final int abc_ic_voice_search_api_material = 2131230761;
 		public static final int abc_item_background_holo_dark = 2131230762;
 		public static final int abc_item_background_holo_light = 2131230763;
 		public static final int abc_list_divider_material = 2131230764;
 		public static final int abc_list_divider_mtrl_alpha = 2131230765;
 		public static final int abc_list_focused_holo = 2131230766;
 		public static final int abc_list_longpressed_holo = 2131230767;
 		public static final int abc_list_pressed_holo_dark = 2131230768;
 		public static final int abc_list_pressed_holo_light = 2131230769;
 		/**
 		 * Long names change nothing about the numbering. The dark and light variants here are
 		 * 2131230770 and 2131230771, following the same plus-one step as their neighbours.
 		 */
 		public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
 		public static final int abc_list_selector_background_transition_holo_light = 2131230771;
 		public static final int abc_list_selector_disabled_holo_dark = 2131230772;
 		public static final int abc_list_selector_disabled_holo_light = 2131230773;
 		public static final int abc_list_selector_holo_dark = 2131230774;
 		public static final int abc_list_selector_holo_light = 2131230775;
 		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
 		public static final int abc_popup_background_mtrl_mult = 2131230777;
 		public static final int abc_ratingbar_indicator_material = 2131230778;
 		public static final int abc_ratingbar_material = 2131230779;
 		public static final int abc_ratingbar_small_material = 2131230780;
 		public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
 		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
 		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
 		public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
 		public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
 		public static final int abc_seekbar_thumb_material = 2131230786;
 		public static final int abc_seekbar_tick_mark_material = 2131230787;
 		public static final int abc_seekbar_track_material = 2131230788;
 		public static final int abc_spinner_mtrl_am_alpha = 2131230789;
 		public static final int abc_spinner_textfield_background_material = 2131230790;
 		public static final int abc_star_black_48dp = 2131230791;
 		public static final int abc_star_half_black_48dp = 2131230792;
 		public static final int abc_switch_thumb_material = 2131230793;
 		public static final int abc_switch_track_mtrl_alpha = 2131230794;
 		public static final int abc_tab_indicator_material = 2131230795;
 		public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
 		public static final int abc_text_cursor_material = 2131230797;
 		public static final int abc_text_select_handle_left_mtrl = 2131230798;
 		public static final int abc_text_select_handle_middle_mtrl = 2131230799;
 		public static final int abc_text_select_handle_right_mtrl = 2131230800;
 		public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
 		public static final int abc_textfield_default_mtrl_alpha = 2131230802;
 		public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
 		public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
 		public static final int abc_textfield_search_material = 2131230805;
 		/**
 		 * Closes the abc_ run at 2131230806, and the next name continues with 2131230807 without a
 		 * gap. Across the whole abc_ run, 79 names map one to one onto 2131230728 through
 		 * 2131230806.
 		 */
 		public static final int abc_vector_test = 2131230806;
 		public static final int admob_close_button_black_circle_white_cross = 2131230807;
 		public static final int admob_close_button_white_circle_black_cross = 2131230808;
 		public static final int avd_hide_password = 2131230809;
 		public static final int avd_show_password = 2131230810;
 		public static final int biladprogrssa = 2131230811;
 		public static final int btn_checkbox_checked_mtrl = 2131230812;
 		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230813;
 		public static final int btn_checkbox_unchecked_mtrl = 2131230814;
 		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230815;
 		public static final int btn_radio_off_mtrl = 2131230816;
 		public static final int btn_radio_off_to_on_mtrl_animation = 2131230817;
 		public static final int btn_radio_on_mtrl = 2131230818;
 		public static final int btn_radio_on_to_off_mtrl_animation = 2131230819;
 		public static final int common_full_open_on_phone = 2131230820;
 		public static final int common_google_signin_btn_icon_dark = 2131230821;
 		public static final int common_google_signin_btn_icon_dark_focused = 2131230822;
 		public static final int common_google_signin_btn_icon_dark_normal = 2131230823;
 		public static final int common_google_signin_btn_icon_dark_normal_background = 2131230824;
 		public static final int common_google_signin_btn_icon_disabled = 2131230825;
 		public static final int common_google_signin_btn_icon_light = 2131230826;
 		public static final int common_google_signin_btn_icon_light_focused = 2131230827;
 		public static final int common_google_signin_btn_icon_light_normal = 2131230828;
 		public static final int common_google_signin_btn_icon_light_normal_background = 2131230829;
 		public static final int common_google_signin_btn_text_dark = 2131230830;
 		public static final int common_google_signin_btn_text_dark_focused = 2131230831;
 		public static final int common_google_signin_btn_text_dark_normal = 2131230832;
 		public static final int common_google_signin_btn_text_dark_normal_background = 2131230833;
 		public static final int common_google_signin_btn_text_disabled = 2131230834;
 		public static final int common_google_signin_btn_text_light = 2131230835;
 		public static final int common_google_signin_btn_text_light_focused = 2131230836;
 		public static final int common_google_signin_btn_text_light_normal = 2131230837;
 		public static final int common_google_signin_btn_text_light_normal_background = 2131230838;
 		/**
 		 * Sorts after every common_ name because "cor" follows "com", and its value 2131230839
 		 * comes right after the last common_ entry at 2131230838.
 		 */
 		public static final int cor_un_fav = 2131230839;
 		public static final int design_fab_background = 2131230840;
 		public static final int design_ic_visibility = 2131230841;
 		public static final int design_ic_visibility_off = 2131230842;
 		public static final int design_password_eye = 2131230843;
 		public static final int design_snackbar_background = 2131230844;
 		/**
 		 * Comes before the googleg_ names because '_' sorts ahead of 'o' in character order. Its
 		 * value 2131230845 is therefore one below googleg_disabled_color_18.
 		 */
 		public static final int go_back_trible = 2131230845;
 		public static final int googleg_disabled_color_18 = 2131230846;
 		public static final int googleg_standard_color_18 = 2131230847;
 		public static final int gran_fun_mloka = 2131230848;
 		public static final int ic_baseline_repeat_24 = 2131230849;
 		public static final int ic_clock_black_24dp = 2131230850;
 		public static final int ic_keyboard_black_24dp = 2131230851;
 		public static final int ic_launcher_background = 2131230852;
 		public static final int ic_launcher_foreground = 2131230853;
 		public static final int ic_mtrl_checked_circle = 2131230854;
 		public static final int ic_mtrl_chip_checked_black = 2131230855;
 		public static final int ic_mtrl_chip_checked_circle = 2131230856;
 		public static final int ic_mtrl_chip_close_circle = 2131230857;
 		public static final int ic_top_vector = 2131230858;
 		public static final int jkloseeka = 2131230859;
 		/**
 		 * This value, 2131230860, is followed by 2131230862 on the next line. No field in this
 		 * class holds 2131230861, so a reverse lookup from that number to a name finds nothing
 		 * here.
 		 */
 		public static final int like = 2131230860;
 		public static final int main_menu = 2131230862;
 		public static final int material_cursor_drawable = 2131230863;
 		public static final int material_ic_calendar_black_24dp = 2131230864;
 		public static final int material_ic_clear_black_24dp = 2131230865;
 		public static final int material_ic_edit_black_24dp = 2131230866;
 		public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230867;
 		public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230868;
 		public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230869;
 		public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230870;
 		public static final int material_ic_menu_arrow_down_black_24dp = 2131230871;
 		public static final int material_ic_menu_arrow_up_black_24dp = 2131230872;
 		/**
 		 * The names here follow plain character order rather than any grouping by prefix, so
 		 * menu_dotss, mmm and moka sit between the material_ and mtrl_ runs with consecutive
 		 * values 2131230873 to 2131230875.
 		 */
 		public static final int menu_dotss = 2131230873;
 		public static final int mmm = 2131230874;
 		public static final int moka = 2131230875;
 		public static final int mtrl_dialog_background = 2131230876;
 		public static final int mtrl_dropdown_arrow = 2131230877;
 		public static final int mtrl_ic_arrow_drop_down = 2131230878;
 		public static final int mtrl_ic_arrow_drop_up = 2131230879;
 		public static final int mtrl_ic_cancel = 2131230880;
 		public static final int mtrl_ic_error = 2131230881;
 		public static final int mtrl_navigation_bar_item_background = 2131230882;
 		public static final int mtrl_popupmenu_background = 2131230883;
 		public static final int mtrl_popupmenu_background_dark = 2131230884;
 		public static final int mtrl_tabs_default_indicator = 2131230885;
 		public static final int navigation_empty_icon = 2131230886;
 		public static final int nextra = 2131230887;
 		/**
 		 * Sorts before the notification_ names because '_' comes ahead of 't', which gives it
 		 * 2131230888 just below notification_action_background at 2131230889.
 		 */
 		public static final int no_repeat = 2131230888;
 		public static final int notification_action_background = 2131230889;
 		public static final int notification_bg = 2131230890;
 		public static final int notification_bg_low = 2131230891;
 		public static final int notification_bg_low_normal = 2131230892;
 		public static final int notification_bg_low_pressed = 2131230893;
 		public static final int notification_bg_normal = 2131230894;
 		public static final int notification_bg_normal_pressed = 2131230895;
 		public static final int notification_icon_background = 2131230896;
 		public static final int notification_template_icon_bg = 2131230897;
 		public static final int notification_template_icon_low_bg = 2131230898;
 		public static final int notification_tile_bg = 2131230899;
 		public static final int notify_panel_notification_icon_bg = 2131230900;
 		/**
 		 * Continues the plus-one run after notify_panel_notification_icon_bg at 2131230900. The
 		 * spelling of this name is used as it stands; renaming it would break callers that refer
 		 * to it.
 		 */
 		public static final int one_pogress_dx = 2131230901;
 		public static final int prolay_trible = 2131230902;
 		public static final int proly_mazen_ads = 2131230903;
 		public static final int redirect_monaco = 2131230904;
 		public static final int repeat = 2131230905;
 		public static final int shortanbc = 2131230906;
 		public static final int skip_my_leftfun = 2131230907;
 		public static final int somara_seekab = 2131230908;
 		/**
 		 * The two street_ entries are neighbours with 2131230909 and 2131230910, because "pa"
 		 * sorts before "pl".
 		 */
 		public static final int street_pause = 2131230909;
 		public static final int street_play = 2131230910;
 		public static final int test_custom_background = 2131230911;
 		public static final int the_isacbnm_backkk = 2131230912;
 		public static final int the_singer_person = 2131230913;
 		public static final int thumby = 2131230914;
 		public static final int tooltip_frame_dark = 2131230915;
 		public static final int tooltip_frame_light = 2131230916;
 		/**
 		 * Skips 2131230917, the second unused value in the span, and jumps from
 		 * tooltip_frame_light at 2131230916 to 2131230918. This is the highest value in the class.
 		 */
 		public static final int whats_sharfmnmtn_share = 2131230918;
 		/**
 		 * Sits last in the source, but at 2131230727 it is the lowest value. That matches its
 		 * alphabetical place, since "aa" sorts ahead of every abc_ name. Its value is one below
 		 * abc_ab_share_pack_mtrl_alpha, so order in the source does not predict order of value for
 		 * this entry.
 		 */
 		public static final int aastreet_big_play = 2131230727;

}
