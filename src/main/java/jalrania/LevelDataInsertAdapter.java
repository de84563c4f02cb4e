/*
 * Gives Room's insertion adapter the INSERT statement for level_data_tab and binds a LevelData's
 * level and star to its two placeholders. LevelDataDao.insert calls it inside a transaction.
 */
package jalrania;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class LevelDataInsertAdapter extends EntityInsertionAdapter<Object> {

	public LevelDataInsertAdapter(final RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		// On a constraint conflict, OR ABORT makes the statement fail and throw instead of
		// replacing the row.
		return "INSERT OR ABORT INTO `level_data_tab` (`level`,`star`)"
				+ " VALUES (?,?)";
	}

	@Override
	public void bind(final SupportSQLiteStatement statement,
			final Object value) {
		// The cast requires every value passed in to be a LevelData. Any other type throws
		// ClassCastException.
		final LevelData entity = (LevelData) value;
		statement.bindLong(1, entity.level);
		statement.bindLong(2, entity.star);
	}
}
