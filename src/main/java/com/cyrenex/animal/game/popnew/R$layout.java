/*
 * Maps each layout resource to an int id in the 0x7f0d range, covering activity screens,
 * fragments, dialogs, list items and small state views. Code passes an id to
 * Activity.setContentView or LayoutInflater.inflate to build a view tree, then finds child views
 * by their own ids. Several families share one kind of screen under different prefixes or suffixes
 * (_lian, sheep_, sudoku_, syberen_, ll_, fantasy_, box_). As a result, the same kind of dialog
 * can exist more than once, for example dialog_win and dialog_win_lian.
 */
package com.cyrenex.animal.game.popnew;

public final class R$layout {

	public static final int activity_2048_main = 0x7f0d001c;
	public static final int activity_2048_splash = 0x7f0d001d;

    public static final int activity_add_time = 0x7f0d001e;
	public static final int activity_box_main = 0x7f0d001f;
	public static final int activity_feedback = 0x7f0d0020;
	public static final int activity_game_main_lian = 0x7f0d0021;
	public static final int activity_lian_main_lian = 0x7f0d0022;
	/**
	 * activity_main (0x7f0d0023) and activity_main_url (0x7f0d0024) are separate layouts. Nothing
	 * here links them, so each activity must name the one it inflates.
	 */
	public static final int activity_main = 0x7f0d0023;
	public static final int activity_main_url = 0x7f0d0024;
	public static final int activity_map_lian = 0x7f0d0025;
	public static final int activity_settings = 0x7f0d0026;
	public static final int activity_splash = 0x7f0d0027;
	public static final int activity_webgame_list = 0x7f0d0028;
	public static final int app_setting_dialog_layout = 0x7f0d009f;
	public static final int box_sign_in_dialog_layout = 0x7f0d00ed;
	public static final int box_sign_in_result_layout = 0x7f0d00ee;
	public static final int content_main = 0x7f0d00f6;
	/**
	 * dialog_ad_coin and dialog_ad_coin_lian, like dialog_ad_lives and dialog_ad_lives_lian, are
	 * distinct layouts whose ids differ by one. Editing one of a pair leaves the other unchanged.
	 */
	public static final int dialog_ad_coin = 0x7f0d0109;
	public static final int dialog_ad_coin_lian = 0x7f0d010a;
	public static final int dialog_ad_daily_special = 0x7f0d010b;
	public static final int dialog_ad_extra_move = 0x7f0d010c;
	public static final int dialog_ad_item_shop_pop = 0x7f0d010d;
	public static final int dialog_ad_item_shop_puzzle = 0x7f0d010e;
	public static final int dialog_ad_item_shop_sheep = 0x7f0d010f;
	public static final int dialog_ad_lives = 0x7f0d0110;
	public static final int dialog_ad_lives_lian = 0x7f0d0111;
	public static final int dialog_ad_need_boost = 0x7f0d0112;
	public static final int dialog_add_time_lian = 0x7f0d0113;
	public static final int dialog_addebug_extra_move = 0x7f0d0114;
	public static final int dialog_booster_lian = 0x7f0d0115;
	public static final int dialog_confirm = 0x7f0d0116;
	public static final int dialog_container = 0x7f0d0117;
	public static final int dialog_error = 0x7f0d0118;
	public static final int dialog_exit = 0x7f0d0119;
	public static final int dialog_exit_use_live_pop = 0x7f0d011a;
	public static final int dialog_exit_view_lian = 0x7f0d011b;
	public static final int dialog_game_container = 0x7f0d011c;
	public static final int dialog_level = 0x7f0d011d;
	public static final int dialog_level_lian = 0x7f0d011e;
	public static final int dialog_load_reward = 0x7f0d011f;
	public static final int dialog_loss = 0x7f0d0120;
	public static final int dialog_loss_lian = 0x7f0d0121;
	public static final int dialog_new_booster = 0x7f0d0122;
	public static final int dialog_pause = 0x7f0d0123;
	public static final int dialog_setting = 0x7f0d0124;
	public static final int dialog_setting_home_view_lian = 0x7f0d0125;
	public static final int dialog_setting_view_lian = 0x7f0d0126;
	public static final int dialog_shop = 0x7f0d0127;
	public static final int dialog_start = 0x7f0d0128;
	public static final int dialog_tutorial = 0x7f0d0129;
	public static final int dialog_wheel = 0x7f0d012a;
	public static final int dialog_wheels_lian = 0x7f0d012b;
	public static final int dialog_win = 0x7f0d012c;
	public static final int dialog_win_lian = 0x7f0d012d;
	public static final int failed_watch_video_dialog_layout = 0x7f0d012e;
	public static final int fantasy_login_layot = 0x7f0d012f;
	public static final int fantasy_main_layout = 0x7f0d0130;
	public static final int fantasy_policy_web_view_layout = 0x7f0d0131;
	public static final int fantasy_setting_layout = 0x7f0d0132;
	public static final int fantasy_smart_game_layout = 0x7f0d0133;
	/**
	 * fragment_game, fragment_map and fragment_menu have consecutive ids 0x7f0d0134 to 0x7f0d0136.
	 * Like every layout here, each only names a resource; what it builds depends on the code that
	 * inflates it.
	 */
	public static final int fragment_game = 0x7f0d0134;
	public static final int fragment_map = 0x7f0d0135;
	public static final int fragment_menu = 0x7f0d0136;
	public static final int game_2048_fail_dialog_layout = 0x7f0d0137;
	public static final int game_2048_first_dialog = 0x7f0d0138;
	public static final int game_level_failed_dialog_layout = 0x7f0d0139;
	public static final int game_level_pass_dialog_layout = 0x7f0d013a;
	public static final int game_level_tips_dialog_layout = 0x7f0d013b;
	public static final int game_rate_us_dialog = 0x7f0d013c;
	public static final int game_receive_dialog = 0x7f0d013d;
	public static final int game_remove_dialog = 0x7f0d013e;
	public static final int game_setting_dialog_layout = 0x7f0d013f;
	public static final int get_coin_layout = 0x7f0d0140;
	/**
	 * The syberen_ ids, 0x7f0d0141 to 0x7f0d0145, sit between get_coin_layout (0x7f0d0140) and
	 * ll_get_coin_dialog_layout (0x7f0d0146). Id order therefore does not follow the alphabetical
	 * order of names, so find entries by name, not by position.
	 */
	public static final int syberen_block_view_layout = 0x7f0d0141;
	public static final int syberen_game_layout = 0x7f0d0142;
	public static final int syberen_game_pass_dialog_layout = 0x7f0d0143;
	public static final int syberen_level_layout = 0x7f0d0144;
	public static final int syberen_unlock_layout = 0x7f0d0145;
	public static final int ll_get_coin_dialog_layout = 0x7f0d0146;
	public static final int ll_gift_locked_dialog_layout = 0x7f0d0147;
	public static final int ll_gift_unlock_dialog_layout = 0x7f0d0148;
	public static final int ll_more_game_dialog = 0x7f0d0149;
	public static final int ll_pay_failed_dialog = 0x7f0d014a;
	public static final int ll_pay_success_dialog = 0x7f0d014b;
	public static final int ll_shop_dialog_layout = 0x7f0d014c;
	public static final int ll_shop_exit_dialog_layout = 0x7f0d014d;
	/**
	 * ll_shop_pack_item, ll_shop_remove_ads_item and ll_shop_single_item are three separate item
	 * layouts with consecutive ids 0x7f0d014e to 0x7f0d0150, so each kind of shop entry can get
	 * its own row view.
	 */
	public static final int ll_shop_pack_item = 0x7f0d014e;
	public static final int ll_shop_remove_ads_item = 0x7f0d014f;
	public static final int ll_shop_single_item = 0x7f0d0150;
	public static final int ll_video_gift_dialog_item = 0x7f0d0151;
	public static final int ll_video_gift_dialog_layout = 0x7f0d0152;
	/**
	 * The sheep_ layouts run from 0x7f0d01d6 to 0x7f0d01db and the sudoku_ layouts from 0x7f0d01dc
	 * to 0x7f0d01e1. Each set has its own game screen and failed dialog, so a change to one game's
	 * screens does not reach the other.
	 */
	public static final int sheep_app_setting_dialog_layout = 0x7f0d01d6;
	public static final int sheep_game_failed_dialog_layout = 0x7f0d01d7;
	public static final int sheep_game_layout = 0x7f0d01d8;
	public static final int sheep_game_pass_dialog_layout = 0x7f0d01d9;
	public static final int sheep_start_game_layout = 0x7f0d01da;
	public static final int sheep_tool_layout = 0x7f0d01db;
	public static final int sudoku_difficult_layout = 0x7f0d01dc;
	public static final int sudoku_game_failed_dialog_layout = 0x7f0d01dd;
	public static final int sudoku_game_layout = 0x7f0d01de;
	public static final int sudoku_game_success_dialog_layout = 0x7f0d01df;
	public static final int sudoku_level_item = 0x7f0d01e0;
	public static final int sudoku_level_layout = 0x7f0d01e1;
	public static final int turntable_dialog_layout = 0x7f0d01f3;
	public static final int turntable_result_dialog_layout = 0x7f0d01f4;
	public static final int view_game_state = 0x7f0d01f5;
	/**
	 * view_map_state and view_map_state_lian have ids 0x7f0d01f6 and 0x7f0d01f7. As with the other
	 * _lian pairs, each is its own resource and must be changed on its own.
	 */
	public static final int view_map_state = 0x7f0d01f6;
	public static final int view_map_state_lian = 0x7f0d01f7;
	public static final int view_recycler_level = 0x7f0d01f8;
	public static final int view_recycler_level_lian = 0x7f0d01f9;
	public static final int view_recycler_product = 0x7f0d01fa;
	public static final int view_recycler_puzzle_level = 0x7f0d01fb;
	public static final int view_recycler_tap_lian = 0x7f0d01fc;
	public static final int view_transition = 0x7f0d01fd;
}
