package belnenix;

import androidx.room.RoomDatabase;

import tasks.d_2;
import p1.f_2;

public final class LevelInsertAdapter extends d_2 {
    public LevelInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // The eleven placeholders are bound by position in d(), so column order here and indexes
        // 1–11 there must change together. OR IGNORE skips a row that violates a constraint
        // instead of failing.
        return "INSERT OR IGNORE INTO `sudo_level_tab` (`level`,`difficult_level`,`difficult_name`,`in_difficult_level`,`created`,`state`,`time`,`last_played`,`data`,`puzzle_note`,`command_stack`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object object) {
        LevelRecord level = (LevelRecord) object;
        statement.b0(1, level.level);
        // The int fields difficultLevel and state are widened to long for binding.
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

    }
}
