/*
 * Gives each named color resource an int id in the 0x7f06 range. The id is only a handle: the
 * actual color is fetched at runtime through calls such as Resources.getColor, using the id.
 */
package com.cyrenex.animal.game.popnew;

public final class R$color {

	public static final int black = 0x7f06006d;
	/**
	 * black_10 through black_80 are four separate resources with ids 0x7f06006e to 0x7f060071; the
	 * numeric suffix is part of each name only.
	 */
	public static final int black_10 = 0x7f06006e;
	public static final int black_60 = 0x7f06006f;
	public static final int black_70 = 0x7f060070;
	public static final int black_80 = 0x7f060071;
	public static final int brown = 0x7f060078;
	/**
	 * Names such as color_0055ff or mA1742D look like color values, but each constant holds only a
	 * resource id. The color that appears is whatever the resource defines, so read it from the
	 * resource and not from the name.
	 */
	public static final int color_0055ff = 0x7f060084;
	public static final int color_005a9e = 0x7f060085;
	public static final int color_00fffb = 0x7f060086;
	public static final int color_045700 = 0x7f060087;
	public static final int color_22ff00 = 0x7f060088;
	public static final int color_360b00 = 0x7f060089;
	public static final int color_3F1710 = 0x7f06008a;
	public static final int color_6E6E6E = 0x7f06008b;
	public static final int color_70black = 0x7f06008c;
	public static final int color_E6E6E6 = 0x7f06008d;
	public static final int color_FFA600 = 0x7f06008e;
	public static final int color_FFF732 = 0x7f06008f;
	public static final int color_f800ff = 0x7f060090;
	public static final int color_ff0000 = 0x7f060091;
	public static final int color_ff8c00 = 0x7f060092;
	public static final int color_ffd500 = 0x7f060093;
	public static final int defoutbg = 0x7f0600b0;
	public static final int m000C2B = 0x7f0600e1;
	public static final int m5556B3 = 0x7f060220;
	public static final int mA1742D = 0x7f060221;
	public static final int mA4A2AD = 0x7f060222;
	public static final int mCDC1B4 = 0x7f060223;
	public static final int mE6E9F5 = 0x7f060224;
	public static final int mFF997E = 0x7f060225;
	public static final int mFFAC54 = 0x7f060226;
	public static final int mFFEB3B = 0x7f060227;
	public static final int tran = 0x7f060319;
	public static final int white = 0x7f060350;
	public static final int white66 = 0x7f060351;
	public static final int white_20 = 0x7f060352;
}
