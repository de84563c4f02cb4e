package jalrania;

/**
 * A row of level_data_tab: a cleared level and the stars won on it.
 */
public final class LevelData {
    public int level;
    public int star;

    public LevelData(int level, int star) {
        this.level = level;
        this.star = star;
    }
}
