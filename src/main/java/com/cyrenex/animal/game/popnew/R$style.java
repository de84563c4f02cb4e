/*
 * Gives int ids for style and theme resources, used where Android takes a style id such as
 * Activity.setTheme or TextView.setTextAppearance; each is a compile-time constant.
 */
package com.cyrenex.animal.game.popnew;

public final class R$style {
    public static final int DifficultItemStyle = 2131951925;
    public static final int GameMenuTxtStyle = 2131951927;
    public static final int InputNumberTxtStyle = 2131951928;
    public static final int LLMainLevelTxtStyle = 2131951929;
    public static final int LevelTxtStyle = 2131951931;
    public static final int SignInCoinCountTxtStyle = 2131952047;
    public static final int SignInDayTxtStyle = 2131952048;
    public static final int SuccessDialogTitleStyle = 2131952050;
    /**
     * Theme_AnimalsPop and Theme_PopNew are 103 apart, 2131952187 and 2131952290.
     */
    public static final int Theme_AnimalsPop = 2131952187;
    public static final int Theme_PopNew = 2131952290;
    public static final int dialogFull = 2131952788;
}
