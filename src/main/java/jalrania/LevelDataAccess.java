package jalrania;

import java.util.List;

/**
 * The match-3 level table's queries (level_data_tab), implemented by LevelDataDao.
 */
public interface LevelDataAccess {
    List<LevelData> getAll();

    LevelData getByLevel(int level);

    void insert(LevelData levelData);

    void update(LevelData levelData);
}
