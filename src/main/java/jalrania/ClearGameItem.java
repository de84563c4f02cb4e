package jalrania;

/**
 * A row of tool_data_tab: a booster (0 Hammer, 1 Bomb, 2 Gloves) and how many the player holds.
 */
public final class ClearGameItem {
    public int toolType;
    public String name;
    public int count;

    public ClearGameItem(int toolType, String name, int count) {
        this.toolType = toolType;
        this.name = name;
        this.count = count;
    }
}
