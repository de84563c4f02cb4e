package belnenix;

import androidx.room.Room;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.suduku.view.suduku.dbroom.SudokuDataBase;

/**
 * Holds the one sudoku Room database. Queries run on the calling thread, as the app's callers
 * (MyApplication's seed among them) make them from the main thread.
 */
public final class LevelCatalog {
    private static SudokuDataBase database;

    public static synchronized SudokuDataBase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(MyApplication.instance, SudokuDataBase.class, "sudoku.db")
                    .allowMainThreadQueries().build();
        }
        return database;
    }
}
