/*
 * Mutable holder for one level's settings, created with only its id. Every other field keeps its
 * Java default, null or zero, until the parser fills it from the matching level element.
 */
package app.level;

import com.cyrenex.animal.game.popnew.level.LevelTutorial;
import com.cyrenex.animal.game.popnew.level.LevelType;

/**
 * 关卡配置值类 —— 纯数据载体，无 Android 依赖。
 *
 * <p>字段：泡泡串、玩家序列及其长度、目标数、教程与类型。
 * 由 {@link LevelParser} 构造并填充；{@code reserved1/2} 不由解析器填充。
 */
public final class LevelConfig {

    public int levelId;
    public String bubbles;
    public String player;
    public int playerLength;
    public int reserved1;
    public int reserved2;
    public int targetCount;
    public LevelTutorial tutorial;
    public LevelType type;

    public LevelConfig(int levelId) {
        this.levelId = levelId;
    }
}
