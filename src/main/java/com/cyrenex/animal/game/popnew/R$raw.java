/*
 * Gives each raw resource an int id in the 0x7f11 range; the names describe sound effects and
 * music. Code turns an id into audio through calls such as MediaPlayer.create or SoundPool.load,
 * or reads the bytes with Resources.openRawResource. The ids carry no file format or length: those
 * come from the resource itself.
 */
package com.cyrenex.animal.game.popnew;

public final class R$raw {

	public static final int add_bonus = 0x7f110000;
	public static final int add_booster = 0x7f110001;
	public static final int add_combo = 0x7f110002;
	public static final int add_score = 0x7f110003;
	public static final int add_star = 0x7f110004;
	public static final int alarm = 0x7f110005;
	public static final int back2new = 0x7f110009;
	/**
	 * bg (0x7f11000a) and bgm (0x7f11000b) are different resources despite the similar names.
	 * Playing the wrong one raises no error, because both are valid ids.
	 */
	public static final int bg = 0x7f11000a;
	public static final int bgm = 0x7f11000b;
	public static final int bomb_explode = 0x7f11000c;
	public static final int bubble_hit = 0x7f11000d;
	public static final int bubble_pop = 0x7f11000e;
	public static final int bubble_shoot = 0x7f11000f;
	public static final int bubble_switch = 0x7f110010;
	public static final int button_click = 0x7f110011;
	public static final int cake_explode = 0x7f110012;
	public static final int calculate_score = 0x7f110013;
	public static final int candy_explode = 0x7f110014;
	public static final int candy_wrapper_explode = 0x7f110015;
	public static final int choose = 0x7f110016;
	public static final int collect_item = 0x7f110017;
	public static final int collect_shell = 0x7f110018;
	public static final int collect_starfish = 0x7f110019;
	public static final int cookie_explode = 0x7f11001c;

    public static final int dialog_slide = 0x7f11001d;
	public static final int disappear1 = 0x7f11001e;
	public static final int explosive_explode = 0x7f11001f;
	public static final int explosive_striped_combine = 0x7f110020;
	public static final int fire_bubble_shoot = 0x7f110021;
	public static final int game_complete = 0x7f110023;
	public static final int game_over = 0x7f110024;
	public static final int game_start = 0x7f110025;
	public static final int game_win = 0x7f110026;
	public static final int happy_and_joyful_children = 0x7f110027;
	public static final int honey_explode = 0x7f110028;
	public static final int ice_cream_combine = 0x7f110029;
	public static final int ice_cream_explode = 0x7f11002a;
	public static final int ice_cream_transform = 0x7f11002b;
	public static final int ice_cream_upgrade = 0x7f11002c;
	public static final int ice_explode = 0x7f11002d;
	/**
	 * item1 and item2 are distinct ids, 0x7f11002e and 0x7f11002f. The digit is part of the name
	 * and is not an index into anything.
	 */
	public static final int item1 = 0x7f11002e;
	public static final int item2 = 0x7f11002f;
	public static final int lock_explode = 0x7f110031;
	public static final int lose = 0x7f110032;
	public static final int pie_explode = 0x7f110034;
	public static final int pie_pan_explode = 0x7f110035;
	public static final int player_loss = 0x7f110036;
	public static final int player_win = 0x7f110037;
	public static final int sand_explode = 0x7f110038;
	public static final int start_game = 0x7f110039;
	public static final int striped_explode = 0x7f11003a;
	public static final int sweep_in = 0x7f11003b;
	public static final int sweep_out = 0x7f11003c;
	public static final int tile_bounce = 0x7f11003d;
	/**
	 * tile_combo_01 to tile_combo_04 have consecutive ids 0x7f11003e to 0x7f110041. Choosing one
	 * by adding an offset to tile_combo_01, say +2 to reach tile_combo_03 (0x7f110040), works only
	 * while the four stay consecutive. Indexing an array of the four constants does not depend on
	 * that.
	 */
	public static final int tile_combo_01 = 0x7f11003e;
	public static final int tile_combo_02 = 0x7f11003f;
	public static final int tile_combo_03 = 0x7f110040;
	public static final int tile_combo_04 = 0x7f110041;
	public static final int tile_shuffle = 0x7f110042;
	public static final int tile_slide = 0x7f110043;
	public static final int tile_swap = 0x7f110044;
	public static final int tile_upgrade = 0x7f110045;
	public static final int village = 0x7f110046;
	public static final int wheel_spin = 0x7f110047;
	/**
	 * win (0x7f110048), game_win (0x7f110026) and player_win (0x7f110037) are three separate
	 * sounds, and each constant refers only to its own resource.
	 */
	public static final int win = 0x7f110048;
	public static final int wood_explode = 0x7f110049;
}
