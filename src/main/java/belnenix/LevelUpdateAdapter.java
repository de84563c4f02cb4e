/*
 * Turns a LevelRecord into the parameters of an UPDATE OR ABORT on sudo_level_tab that rewrites
 * all eleven columns of the row matched by level; a constraint failure aborts the statement.
 */
package belnenix;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LevelUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public LevelUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sudo_level_tab` SET `level` = ?,`difficult_level` = ?,`difficult_name` = ?,`in_difficult_level` = ?,`created` = ?,`state` = ?,`time` = ?,`last_played` = ?,`data` = ?,`puzzle_note` = ?,`command_stack` = ? WHERE `level` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        LevelRecord level = (LevelRecord) object;
        // Positions 1 to 11 follow the SET list in order, and each nullable text field is bound as
        // NULL when absent.
        statement.bindLong(1, level.level);
        statement.bindLong(2, (long) level.difficultLevel);
        String difficultName = level.difficultName;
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

        // Parameter 12 is the WHERE key and repeats level, so the row is found by the record's own
        // level and parameter 1 writes that same value back; a record whose level is in no row
        // updates nothing.
        statement.bindLong(12, level.level);

    }
}
