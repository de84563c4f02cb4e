package belnenix;

/**
 * The sudoku difficulty table's queries, implemented by DifficultDao.
 */
public interface DifficultAccess {
    void insert(Difficulty record);
}
