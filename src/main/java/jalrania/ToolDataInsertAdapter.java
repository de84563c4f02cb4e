/*
 * Gives Room's insertion adapter the INSERT statement for tool_data_tab. It binds a
 * ClearGameItem's tool type, name and count to the three placeholders in column order.
 * ToolDataDao.insert calls it inside a transaction.
 */
package jalrania;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class ToolDataInsertAdapter extends EntityInsertionAdapter<Object> {

	public ToolDataInsertAdapter(final RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		return "INSERT OR ABORT INTO `tool_data_tab` (`tool_type`,`name`,`count`)"
				+ " VALUES (?,?,?)";
	}

	@Override
	public void bind(final SupportSQLiteStatement statement,
			final Object entity) {
		ClearGameItem value = (ClearGameItem) entity;
		statement.bindLong(1, value.toolType);
		// A null name is bound as SQL NULL, and bindString is used only for non-null values, so
		// the column can hold NULL.
		if (value.name == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, value.name);
		}
		statement.bindLong(3, value.count);
	}
}
