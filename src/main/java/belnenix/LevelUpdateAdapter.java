package belnenix;

import androidx.room.RoomDatabase;

import tasks.d_2;
import p1.f_2;

public final class LevelUpdateAdapter extends d_2 {
    public LevelUpdateAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        // Placeholders 1–11 bind exactly as in the insert adapter, and the twelfth is the WHERE
        // key. Keep both adapters in step when columns change.
        return "UPDATE OR ABORT `sudo_level_tab` SET `level` = ?,`difficult_level` = ?,`difficult_name` = ?,`in_difficult_level` = ?,`created` = ?,`state` = ?,`time` = ?,`last_played` = ?,`data` = ?,`puzzle_note` = ?,`command_stack` = ? WHERE `level` = ?";
    }

    @Override
    public final void d(f_2 statement, Object object) {
        LevelRecord level = (LevelRecord) object;
        statement.b0(1, level.level);
        statement.b0(2, (long) level.difficultLevel);
        String difficultName = level.difficultName;
        if (difficultName == null) {
            statement.i0(3);
        } else {
            statement.V(3, difficultName);
        }

        statement.b0(4, level.inDifficultLevel);
        statement.b0(5, level.created);
        statement.b0(6, (long) level.state);
        statement.b0(7, level.time);
        statement.b0(8, level.lastPlayed);
        String data = level.data;
        if (data == null) {
            statement.i0(9);
        } else {
            statement.V(9, data);
        }

        String puzzleNote = level.puzzleNote;
        if (puzzleNote == null) {
            statement.i0(10);
        } else {
            statement.V(10, puzzleNote);
        }

        String commandStack = level.commandStack;
        if (commandStack == null) {
            statement.i0(11);
        } else {
            statement.V(11, commandStack);
        }

        // The WHERE key is the record's own level, the same value written at index 1, so a row is
        // updated in place and never re-keyed. If no row matches, nothing changes.
        statement.b0(12, level.level);

    }
}
