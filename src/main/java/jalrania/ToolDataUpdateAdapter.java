/*
 * Gives Room's update adapter an UPDATE for tool_data_tab that finds the row by tool_type and
 * rewrites tool_type, name and count from a ClearGameItem. ToolDataDao.update runs it inside a
 * transaction.
 */
package jalrania;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ToolDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

	public ToolDataUpdateAdapter(final RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		return "UPDATE OR ABORT `tool_data_tab` SET `tool_type` = ?,`name` = ?,`count` = ? WHERE `tool_type` = ?";
	}

	@Override
	public void bind(final SupportSQLiteStatement statement,
			final Object entity) {
		ClearGameItem value = (ClearGameItem) entity;
		statement.bindLong(1, value.toolType);
		if (value.name == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, value.name);
		}
		statement.bindLong(3, value.count);
		// The fourth placeholder is the WHERE key, bound to the same tool type as the first, so
		// the key never changes. For example, an item with type 3 rewrites only the row whose
		// tool_type is 3, and nothing if no such row exists.
		statement.bindLong(4, value.toolType);
	}
}
