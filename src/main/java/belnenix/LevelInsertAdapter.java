/*
 * Turns a LevelRecord into the parameters of an INSERT OR IGNORE into sudo_level_tab, so a row
 * whose key already exists is skipped silently rather than raising a constraint error.
 */
package belnenix;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LevelInsertAdapter extends EntityInsertionAdapter<Object> {
    public LevelInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `sudo_level_tab` (`level`,`difficult_level`,`difficult_name`,`in_difficult_level`,`created`,`state`,`time`,`last_played`,`data`,`puzzle_note`,`command_stack`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // The adapter is typed on Object, so this cast throws ClassCastException for anything but
        // a LevelRecord.
        LevelRecord level = (LevelRecord) object;
        // Parameter positions 1 to 11 follow the column list in createQuery; changing one side
        // without the other stores values in the wrong columns.
        statement.bindLong(1, level.level);
        // int fields are widened to long because integers are bound only through bindLong.
        statement.bindLong(2, (long) level.difficultLevel);
        String difficultName = level.difficultName;
        // Each nullable text field is bound as NULL instead of calling bindString with null.
        if (difficultName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, difficultName);
        }

        statement.bindLong(4, level.inDifficultLevel);
        statement.bindLong(5, level.created);
        statement.bindLong(6, (long) level.state);
        statement.bindLong(7, level.time);
        statement.bindLong(8, level.lastPlayed);
        String data = level.data;
        if (data == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, data);
        }

        String puzzleNote = level.puzzleNote;
        if (puzzleNote == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, puzzleNote);
        }

        String commandStack = level.commandStack;
        if (commandStack == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, commandStack);
        }

    }
}
