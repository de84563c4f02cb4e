/*
 * Maps a Difficulty record onto an INSERT OR IGNORE into sudo_difficult_tab, binding level,
 * created and name in the same order as the column list in createQuery, so a row whose key already
 * exists is skipped rather than failing.
 */
package belnenix;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DifficultInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `sudo_difficult_tab` (`level`,`created`,`name`) VALUES (?,?,?)";
    }


    public DifficultInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        Difficulty difficult = (Difficulty) object;
        statement.bindLong(1, difficult.level);
        statement.bindLong(2, difficult.created);
        String name = difficult.name;
        // A null name is bound as SQL NULL instead of being passed to bindString.
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
    }
}
