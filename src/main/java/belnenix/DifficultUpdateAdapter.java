/*
 * Binds a Difficulty record to an UPDATE OR ABORT on sudo_difficult_tab that rewrites level,
 * created and name of the row found by level.
 */
package belnenix;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DifficultUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public DifficultUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        Difficulty difficult = (Difficulty) object;
        statement.bindLong(1, difficult.level);
        statement.bindLong(2, difficult.created);
        String name = difficult.name;
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        // Parameter 4 is the WHERE key and repeats level, so the row is matched by the record's
        // own level and parameter 1 writes that same value back.
        statement.bindLong(4, difficult.level);
    }


    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sudo_difficult_tab` SET `level` = ?,`created` = ?,`name` = ? WHERE `level` = ?";
    }
}
