/*
 * Describes five sets of custom attributes. Each int[] lists attribute resource ids, and the int
 * constants beside it, named Set_attr, are positions in that array. A view passes the array to
 * obtainStyledAttributes and reads the returned TypedArray with the index constants, so each index
 * must match the position of its attribute in the array. Each array lists its ids in ascending
 * order. The index ints are compile-time constants and get copied into callers, while the arrays
 * are read at runtime, so reordering an array without recompiling callers leaves their indices
 * pointing at the wrong attributes.
 */
package com.cyrenex.animal.game.popnew;

public final class R$styleable {
    /**
     * Index 0 selects 2130968855, the first element of MyWaveView, and MyWaveView_textSize = 2
     * selects 2130969781, the third.
     */
    public static final int MyWaveView_color = 0;
    public static final int MyWaveView_text = 1;
    public static final int MyWaveView_textSize = 2;
    public static final int[] MyWaveView = {2130968855, 2130969716, 2130969781};
    /**
     * RoundProgressBar has nine elements, so its index constants run 0 to 8;
     * RoundProgressBar_textColor = 6 selects 2130969760.
     */
    public static final int RoundProgressBar_max = 0;
    public static final int RoundProgressBar_roundColor = 1;
    public static final int RoundProgressBar_roundProgressColor = 2;
    public static final int RoundProgressBar_roundWidth = 3;
    public static final int RoundProgressBar_start_angle = 4;
    /**
     * RoundProgressBar_style = 5 selects 2130969663, the sixth element, which lies between
     * start_angle at 2130969604 and textColor at 2130969760.
     */
    public static final int RoundProgressBar_style = 5;
    public static final int RoundProgressBar_textColor = 6;
    public static final int RoundProgressBar_textIsDisplayable = 7;
    public static final int RoundProgressBar_textsize = 8;
    /**
     * 2130969760 appears here at position 6 and in SudokuBoardView at position 8, so one attribute
     * id can sit at different positions in different arrays and each array needs its own index
     * constant.
     */
    public static final int[] RoundProgressBar = {2130969370, 2130969528, 2130969530, 2130969531, 2130969604, 2130969663, 2130969760, 2130969775, 2130969783};
    /**
     * SheepSuperTextView holds 45 consecutive ids, 2130969618 to 2130969662, so index i selects
     * 2130969618 + i; stv_solid = 16 gives 2130969634, and the last index, 44, gives 2130969662.
     */
    public static final int SheepSuperTextView_stv_autoAdjust = 0;
    public static final int SheepSuperTextView_stv_corner = 1;
    public static final int SheepSuperTextView_stv_drawableAsBackground = 2;
    public static final int SheepSuperTextView_stv_isShowState = 3;
    public static final int SheepSuperTextView_stv_isShowState2 = 4;
    public static final int SheepSuperTextView_stv_left_bottom_corner = 5;
    public static final int SheepSuperTextView_stv_left_top_corner = 6;
    public static final int SheepSuperTextView_stv_pressBgColor = 7;
    public static final int SheepSuperTextView_stv_pressTextColor = 8;
    public static final int SheepSuperTextView_stv_right_bottom_corner = 9;
    public static final int SheepSuperTextView_stv_right_top_corner = 10;
    public static final int SheepSuperTextView_stv_scaleType = 11;
    public static final int SheepSuperTextView_stv_shaderEnable = 12;
    public static final int SheepSuperTextView_stv_shaderEndColor = 13;
    public static final int SheepSuperTextView_stv_shaderMode = 14;
    public static final int SheepSuperTextView_stv_shaderStartColor = 15;
    public static final int SheepSuperTextView_stv_solid = 16;
    public static final int SheepSuperTextView_stv_state_drawable = 17;
    public static final int SheepSuperTextView_stv_state_drawable2 = 18;
    public static final int SheepSuperTextView_stv_state_drawable2_height = 19;
    public static final int SheepSuperTextView_stv_state_drawable2_layer = 20;
    public static final int SheepSuperTextView_stv_state_drawable2_mode = 21;
    public static final int SheepSuperTextView_stv_state_drawable2_padding_left = 22;
    public static final int SheepSuperTextView_stv_state_drawable2_padding_top = 23;
    public static final int SheepSuperTextView_stv_state_drawable2_rotate = 24;
    public static final int SheepSuperTextView_stv_state_drawable2_tint = 25;
    public static final int SheepSuperTextView_stv_state_drawable2_width = 26;
    public static final int SheepSuperTextView_stv_state_drawable_height = 27;
    public static final int SheepSuperTextView_stv_state_drawable_layer = 28;
    public static final int SheepSuperTextView_stv_state_drawable_mode = 29;
    public static final int SheepSuperTextView_stv_state_drawable_padding_left = 30;
    public static final int SheepSuperTextView_stv_state_drawable_padding_top = 31;
    public static final int SheepSuperTextView_stv_state_drawable_rotate = 32;
    public static final int SheepSuperTextView_stv_state_drawable_tint = 33;
    public static final int SheepSuperTextView_stv_state_drawable_width = 34;
    public static final int SheepSuperTextView_stv_stroke_color = 35;
    public static final int SheepSuperTextView_stv_stroke_width = 36;
    public static final int SheepSuperTextView_stv_textShaderEnable = 37;
    public static final int SheepSuperTextView_stv_textShaderEndColor = 38;
    public static final int SheepSuperTextView_stv_textShaderMode = 39;
    public static final int SheepSuperTextView_stv_textShaderStartColor = 40;
    public static final int SheepSuperTextView_stv_text_fill_color = 41;
    public static final int SheepSuperTextView_stv_text_stroke = 42;
    public static final int SheepSuperTextView_stv_text_stroke_color = 43;
    public static final int SheepSuperTextView_stv_text_stroke_width = 44;
    /**
     * Being only a final reference to an array, this field is not a compile-time constant, so each
     * caller loads it from this class at runtime instead of holding a copy of its elements.
     */
    public static final int[] SheepSuperTextView = {2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662};
    /**
     * StrokeTextView uses 2130969616 and 2130969617, the two ids directly below the
     * SheepSuperTextView range; stroke_color = 0 selects the first.
     */
    public static final int StrokeTextView_stroke_color = 0;
    public static final int StrokeTextView_stroke_width = 1;
    public static final int[] StrokeTextView = {2130969616, 2130969617};
    /**
     * SudokuBoardView_backgroundColor = 0 selects 2130968695; the first six ids run consecutively
     * to 2130968700, then the array jumps to 2130969306 at index 6.
     */
    public static final int SudokuBoardView_backgroundColor = 0;
    public static final int SudokuBoardView_backgroundColorHighlighted = 1;
    public static final int SudokuBoardView_backgroundColorReadOnly = 2;
    public static final int SudokuBoardView_backgroundColorSecondary = 3;
    public static final int SudokuBoardView_backgroundColorSelected = 4;
    public static final int SudokuBoardView_backgroundColorTouched = 5;
    public static final int SudokuBoardView_lineColor = 6;
    public static final int SudokuBoardView_sectorLineColor = 7;
    public static final int SudokuBoardView_textColor = 8;
    public static final int SudokuBoardView_textColorNote = 9;
    public static final int SudokuBoardView_textColorReadOnly = 10;
    /**
     * After index 5 the ids are not contiguous, so a position here cannot be derived from an id
     * offset; textColorNote = 9 selects 2130969762 and textColorReadOnly = 10 selects 2130969763.
     */
    public static final int[] SudokuBoardView = {2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130969306, 2130969544, 2130969760, 2130969762, 2130969763};
}
