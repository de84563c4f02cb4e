/*
 * Maps each animation resource name to an int id that code hands to the Android resource system,
 * for example to AnimationUtils.loadAnimation, to get the animation back. Every value starts with
 * 0x7f01: in Android resource ids the top byte 0x7f marks the app's own package and the next byte
 * the resource type, so all ids here share one type.
 */
package com.cyrenex.animal.game.popnew;

public final class R$anim {

	/**
	 * These are static final int constants, so their values are copied into calling code when it
	 * compiles; a changed value only takes effect after those callers are rebuilt.
	 */
	public static final int button_pulse = 0x7f01001b;
	public static final int cycle = 0x7f01001c;
	public static final int enter_from_center = 0x7f010021;
	public static final int enter_from_top = 0x7f010022;
	public static final int exit_to_bottom = 0x7f010023;
	public static final int exit_to_center = 0x7f010024;
	public static final int game_view_pulse = 0x7f010026;
	public static final int game_view_shake = 0x7f010027;
	public static final int game_view_show = 0x7f010028;
	public static final int image_pulse = 0x7f010029;
	public static final int light_rotate = 0x7f01002a;
	public static final int ll_rotate = 0x7f01002b;
	public static final int logo_pulse = 0x7f01002c;
	public static final int shake = 0x7f010036;
	public static final int sheep_anim_grass = 0x7f010037;
	public static final int sheep_anim_scale = 0x7f010038;
	public static final int sheep_anim_tobig = 0x7f010039;
	public static final int sheep_anim_tosmall = 0x7f01003a;
	public static final int star_pulse = 0x7f01003b;
	public static final int star_show = 0x7f01003c;
	public static final int text_pulse = 0x7f01003d;
	public static final int trans_in = 0x7f01003e;
	public static final int transition_hide_left = 0x7f01003f;
	public static final int transition_hide_right = 0x7f010040;
	public static final int transition_show_left = 0x7f010041;
	public static final int transition_show_left_clock = 0x7f010042;
	public static final int transition_show_right = 0x7f010043;
	public static final int transition_show_right_clock = 0x7f010044;
}
