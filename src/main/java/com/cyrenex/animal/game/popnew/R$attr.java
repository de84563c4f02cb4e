/*
 * Lists int ids for view attributes, one constant per attribute name, all in the 0x7f04 range.
 * Views read these attributes from XML through typed arrays such as those returned by
 * obtainStyledAttributes. Each id only names an attribute: its value type and default come from
 * the attribute's declaration and from the view code that reads it, not from this class. The stv_
 * constants form the largest group, covering corners, shaders, state drawables, strokes and text
 * fill.
 */
package com.cyrenex.animal.game.popnew;

public final class R$attr {

	/**
	 * The six backgroundColor variants are separate attributes with consecutive ids, 0x7f040077
	 * through 0x7f04007c, so each one is looked up on its own.
	 */
	public static final int backgroundColor = 0x7f040077;
	public static final int backgroundColorHighlighted = 0x7f040078;
	public static final int backgroundColorReadOnly = 0x7f040079;
	public static final int backgroundColorSecondary = 0x7f04007a;
	public static final int backgroundColorSelected = 0x7f04007b;
	public static final int backgroundColorTouched = 0x7f04007c;
	public static final int color = 0x7f040117;
	public static final int lineColor = 0x7f0402da;
	public static final int max = 0x7f04031a;
	public static final int roundColor = 0x7f0403b8;

    public static final int roundProgressColor = 0x7f0403ba;
	public static final int roundWidth = 0x7f0403bb;
	public static final int sectorLineColor = 0x7f0403c8;
	/**
	 * Naming mixes styles: start_angle and stroke_color use underscores while roundColor and
	 * lineColor use camel case, so code must use each constant exactly as spelled here.
	 */
	public static final int start_angle = 0x7f040404;
	public static final int stroke_color = 0x7f040410;
	public static final int stroke_width = 0x7f040411;
	/**
	 * The stv_ constants run in one unbroken block from 0x7f040412 to 0x7f04043e, ordered by the
	 * character codes of their names. Uppercase letters and digits sort before the underscore:
	 * stv_textShaderStartColor (0x7f04043a) comes before stv_text_fill_color (0x7f04043b), and
	 * stv_state_drawable2 comes before stv_state_drawable_height.
	 */
	public static final int stv_autoAdjust = 0x7f040412;
	public static final int stv_corner = 0x7f040413;
	public static final int stv_drawableAsBackground = 0x7f040414;
	public static final int stv_isShowState = 0x7f040415;
	public static final int stv_isShowState2 = 0x7f040416;
	public static final int stv_left_bottom_corner = 0x7f040417;
	public static final int stv_left_top_corner = 0x7f040418;
	public static final int stv_pressBgColor = 0x7f040419;
    public static final int stv_pressTextColor = 0x7f04041a;
	public static final int stv_right_bottom_corner = 0x7f04041b;
	public static final int stv_right_top_corner = 0x7f04041c;
	public static final int stv_scaleType = 0x7f04041d;
	public static final int stv_shaderEnable = 0x7f04041e;
	public static final int stv_shaderEndColor = 0x7f04041f;
	public static final int stv_shaderMode = 0x7f040420;
    public static final int stv_shaderStartColor = 0x7f040421;
    public static final int stv_solid = 0x7f040422;
    public static final int stv_state_drawable = 0x7f040423;
    /**
     * Attributes with a 2 have their own ids, so the two sets never share a value. For example,
     * stv_state_drawable2_width is 0x7f04042c and stv_state_drawable_width is 0x7f040434.
     */
    public static final int stv_state_drawable2 = 0x7f040424;
    public static final int stv_state_drawable2_height = 0x7f040425;
    public static final int stv_state_drawable2_layer = 0x7f040426;
    public static final int stv_state_drawable2_mode = 0x7f040427;
    public static final int stv_state_drawable2_padding_left = 0x7f040428;
    public static final int stv_state_drawable2_padding_top = 0x7f040429;
    public static final int stv_state_drawable2_rotate = 0x7f04042a;
    public static final int stv_state_drawable2_tint = 0x7f04042b;
    public static final int stv_state_drawable2_width = 0x7f04042c;
    public static final int stv_state_drawable_height = 0x7f04042d;
    public static final int stv_state_drawable_layer = 0x7f04042e;
	public static final int stv_state_drawable_mode = 0x7f04042f;
	public static final int stv_state_drawable_padding_left = 0x7f040430;
	public static final int stv_state_drawable_padding_top = 0x7f040431;
	public static final int stv_state_drawable_rotate = 0x7f040432;
	public static final int stv_state_drawable_tint = 0x7f040433;
	public static final int stv_state_drawable_width = 0x7f040434;
	public static final int stv_stroke_color = 0x7f040435;
	public static final int stv_stroke_width = 0x7f040436;
	public static final int stv_textShaderEnable = 0x7f040437;
	public static final int stv_textShaderEndColor = 0x7f040438;
	public static final int stv_textShaderMode = 0x7f040439;
	public static final int stv_textShaderStartColor = 0x7f04043a;
	public static final int stv_text_fill_color = 0x7f04043b;
	public static final int stv_text_stroke = 0x7f04043c;
	public static final int stv_text_stroke_color = 0x7f04043d;
	public static final int stv_text_stroke_width = 0x7f04043e;


	public static final int style = 0x7f04043f;
	public static final int text = 0x7f040474;
	public static final int textColor = 0x7f0404a0;
	public static final int textColorNote = 0x7f0404a2;
	public static final int textColorReadOnly = 0x7f0404a3;
	public static final int textIsDisplayable = 0x7f0404af;
	/**
	 * textSize (0x7f0404b5) and textsize (0x7f0404b7) differ only in letter case. Java names are
	 * case-sensitive, so both constants exist, and each refers to a different attribute id.
	 */
	public static final int textSize = 0x7f0404b5;
	public static final int textsize = 0x7f0404b7;
}
