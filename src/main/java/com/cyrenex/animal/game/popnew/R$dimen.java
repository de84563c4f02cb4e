/*
 * Assigns an int id in the 0x7f07 range to each dimension resource, covering button widths, image
 * sizes, margins and text sizes. Code passes an id to calls such as Resources.getDimension or
 * getDimensionPixelSize, which turn the stored value into pixels for the current screen density.
 * None of these numbers is a size itself.
 */
package com.cyrenex.animal.game.popnew;

public final class R$dimen {

	public static final int btn_booster_num_width = 0x7f0700ae;
	public static final int btn_booster_width = 0x7f0700af;
	public static final int btn_level_width = 0x7f0700b0;
	public static final int btn_price_width = 0x7f0700b1;
	public static final int btn_round_width = 0x7f0700b2;
	public static final int btn_shop_width = 0x7f0700b3;
	public static final int btn_small_width = 0x7f0700b4;
	public static final int btn_switch_width = 0x7f0700b5;
	public static final int btn_wheel_width = 0x7f0700b6;
	public static final int btn_width = 0x7f0700b7;
	public static final int btn_width_3 = 0x7f0700b8;
	public static final int common_15_dp = 0x7f0700cd;
	/**
	 * Unit words in names such as common_18_sp, common_40_dip, dp1 or dp32 are not checked against
	 * anything. The amount and unit come from the resource definition when it is read, and the
	 * mixed spellings, dp32 beside dp_2, must be matched exactly.
	 */
	public static final int common_18_sp = 0x7f0700ce;
	public static final int common_28_sp = 0x7f0700cf;
	public static final int common_40_dip = 0x7f0700d0;
	public static final int dialog_width = 0x7f07010b;
	public static final int dp1 = 0x7f07010e;
	public static final int dp32 = 0x7f07010f;

    public static final int dp_2 = 0x7f070110;
	public static final int image_booster_width = 0x7f07011b;
	public static final int image_fox_width = 0x7f07011c;
	public static final int image_leaf_width = 0x7f07011d;
	public static final int image_level_star_width = 0x7f07011e;
	public static final int image_product_height = 0x7f07011f;
	public static final int image_product_width = 0x7f070120;
	public static final int image_star_small_width = 0x7f070121;
	public static final int image_star_width = 0x7f070122;
	public static final int image_state_board_height = 0x7f070123;
	public static final int image_state_height = 0x7f070124;
	public static final int image_state_progressbar_height = 0x7f070125;
	public static final int image_state_star_height = 0x7f070126;
	public static final int image_tutorial_width = 0x7f070127;
	public static final int image_wheel_pointer_width = 0x7f070128;
	public static final int image_wheel_width = 0x7f070129;
	public static final int level_horizon_padding = 0x7f07012d;
	public static final int level_top_margin = 0x7f07012e;
	/**
	 * The margin ids follow the character order of their names, not numeric order. margin_5
	 * (0x7f0701d1) comes after margin_30 (0x7f0701d0) because '5' sorts after '3', and before
	 * margin_60 (0x7f0701d2).
	 */
	public static final int margin_10 = 0x7f0701ce;
	public static final int margin_20 = 0x7f0701cf;
	public static final int margin_30 = 0x7f0701d0;
	public static final int margin_5 = 0x7f0701d1;
	public static final int margin_60 = 0x7f0701d2;
	public static final int margin_overlap = 0x7f0701d3;
	public static final int textsize_18_sp = 0x7f0702eb;
	public static final int txt_booster_dialog_size = 0x7f0702f8;
	public static final int txt_dialog_score_size = 0x7f0702f9;
	public static final int txt_dialog_size = 0x7f0702fa;
	public static final int txt_dialog_small_size = 0x7f0702fb;
	public static final int txt_level_count_size = 0x7f0702fc;
	public static final int txt_lives_size = 0x7f0702fd;
	public static final int txt_product_name_size = 0x7f0702fe;
	public static final int txt_state_size = 0x7f0702ff;
	public static final int txt_switch_size = 0x7f070300;
	public static final int txt_tutorial_size = 0x7f070301;
}
