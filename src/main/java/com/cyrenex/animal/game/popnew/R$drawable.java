/*
 * Provides int ids in the 0x7f08 range for drawable resources: dialog and text backgrounds,
 * progress and clip shapes, and button images. Code hands an id to the resource system, for
 * example Resources.getDrawable or a view's setBackgroundResource, to get the drawable itself.
 */
package com.cyrenex.animal.game.popnew;

public final class R$drawable {

	public static final int box_sign_in_coin_txt_bg = 0x7f0801e3;
	public static final int box_sign_in_coin_txt_bg_today = 0x7f0801e4;
	public static final int box_sign_in_day_bg = 0x7f0801e5;
	public static final int box_sign_in_day_bg_gray = 0x7f0801e6;


	public static final int countdown_txt_bg = 0x7f080219;
	public static final int dialog_bg = 0x7f08021f;
	public static final int dialog_text_bg = 0x7f080220;
	public static final int dialog_transparent_bg = 0x7f080221;
	public static final int feedback_edit_bg = 0x7f080222;

	/**
	 * game_level_progress, progress, progress_bar_clip and star_progress_clip are four distinct
	 * ids. A progress view shows whichever one its code or layout names.
	 */
	public static final int game_level_progress = 0x7f080223;

	public static final int jome_progress_bg = 0x7f08022f;
	public static final int klo_base_dialog_bg = 0x7f080230;
	public static final int layer_shape_bgs = 0x7f080231;
	public static final int level_step_count_bg = 0x7f080232;
	public static final int lightning_content_bg = 0x7f080233;
	public static final int ll_ad_tag_txt_bg = 0x7f080234;
	public static final int ll_base_dialog_bg = 0x7f080235;

	public static final int ll_more_game_txt_bg = 0x7f080236;
	public static final int ll_next_gift_level_txt_bg = 0x7f080237;
	public static final int ll_shop_dialog_txt_bg = 0x7f080238;
	public static final int ll_shop_pack_content_bg = 0x7f080239;
	public static final int ll_tool_use_coin_txt_bg = 0x7f08023a;
	public static final int ll_x1_txt_bg = 0x7f08023b;
	public static final int ll_x2_txt_bg = 0x7f08023c;
	public static final int ll_x3_txt_bg = 0x7f08023d;
	public static final int ll_x4_txt_bg = 0x7f08023e;
	public static final int ll_x5_txt_bg = 0x7f08023f;
	public static final int lp_link_view_bg = 0x7f080240;
	public static final int progress = 0x7f080307;
	public static final int progress_bar_clip = 0x7f080308;
	public static final int puzzle_count_bg = 0x7f080309;
	public static final int setting_content_bg = 0x7f08030a;
	public static final int shape = 0x7f08030b;
	public static final int shape_bgs = 0x7f08030c;
	public static final int shee_fg_black_alpha70 = 0x7f08030d;
	public static final int sheep_chessview_bg = 0x7f08030e;

	public static final int star_progress_clip = 0x7f08030f;
	/**
	 * submit_bt_go (0x7f080310) and submit_bt_go_un (0x7f080311) are two separate drawables. A
	 * view shows one or the other depending on which id it is given.
	 */
	public static final int submit_bt_go = 0x7f080310;
	public static final int submit_bt_go_un = 0x7f080311;
	public static final int suduku_base_dialog_bg = 0x7f080312;

	public static final int tap_lian_suo_bg = 0x7f080313;

	public static final int time_tv_bg = 0x7f080316;
}
