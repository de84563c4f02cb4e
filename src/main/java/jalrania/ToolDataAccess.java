package jalrania;

/**
 * The match-3 booster table's queries (tool_data_tab), implemented by ToolDataDao.
 */
public interface ToolDataAccess {
    void insert(ClearGameItem item);

    void update(ClearGameItem item);

    ClearGameItem getByType(int toolType);
}
