package belnenix;

import java.util.List;

/**
 * The sudoku level table's queries, implemented by LevelDao.
 */
public interface LevelAccess {
    List<LevelRecord> getLevelsByDifficulty(int difficulty);

    LevelRecord getLevel(long id);

    void update(LevelRecord record);

    void insert(LevelRecord record);
}
