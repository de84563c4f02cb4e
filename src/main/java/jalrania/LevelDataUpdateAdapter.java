/*
 * Gives Room's update adapter an UPDATE for level_data_tab that finds rows by level and rewrites
 * both columns from a LevelData. LevelDataDao.update runs it inside a transaction.
 */
package jalrania;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class LevelDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

	public LevelDataUpdateAdapter(final RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		return "UPDATE OR ABORT `level_data_tab` SET `level` = ?,`star` = ? WHERE `level` = ?";
	}

	@Override
	public void bind(final SupportSQLiteStatement statement,
			final Object value) {
		final LevelData entity = (LevelData) value;
		statement.bindLong(1, entity.level);
		statement.bindLong(2, entity.star);
		// Position 3 feeds the WHERE clause the same level as position 1, so the row is found by
		// its level and that value stays unchanged. A level with no row updates nothing.
		statement.bindLong(3, entity.level);
	}
}
