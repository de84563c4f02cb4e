/*
 * Reads and writes tool_data_tab rows as ClearGameItem objects. insert and update pass the item to
 * the matching adapter inside a transaction. getByType runs a parameterized SELECT and maps the
 * first row's tool_type, name and count into an item. The read releases its cursor and pooled
 * query in finally, whether the mapping succeeds or throws.
 */
package jalrania;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class ToolDataDao implements ToolDataAccess {

	public final RoomDatabase database;

	public final ToolDataInsertAdapter insertAdapter;

	public final ToolDataUpdateAdapter updateAdapter;

	/**
	 * The adapters are created once here and reused for every insert and update call.
	 */
	public ToolDataDao(final RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new ToolDataInsertAdapter(database);
		this.updateAdapter = new ToolDataUpdateAdapter(database);
	}

	/**
	 * setTransactionSuccessful is reached only if the insert returns normally. endTransaction
	 * always runs, even when OR ABORT throws.
	 */
	@Override
	public void insert(final ClearGameItem item) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertAdapter.insert(item);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void update(final ClearGameItem item) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			updateAdapter.handle(item);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public ClearGameItem getByType(final int toolType) {
		final String query =
				"SELECT * FROM tool_data_tab WHERE tool_type = ?";
		final RoomSQLiteQuery tempStatement =
				RoomSQLiteQuery.acquire(query, 1);
		int index = 1;
		// The single ? placeholder is at position 1.
		tempStatement.bindLong(index, toolType);
		database.assertNotSuspendingTransaction();

		final Cursor cursor =
				DBUtil.query(database, tempStatement, false, null);
		try {
			final int columnIndexOfToolType =
					CursorUtil.getColumnIndex(cursor, "tool_type");
			final int columnIndexOfName =
					CursorUtil.getColumnIndex(cursor, "name");
			final int columnIndexOfCount =
					CursorUtil.getColumnIndex(cursor, "count");
			final ClearGameItem item;
			// Only the first matching row is used. With no row for the type, the result is null.
			if (cursor.moveToFirst()) {
				final int tmpToolType;
				tmpToolType = cursor.getInt(columnIndexOfToolType);
				final String tmpName;
				// name can be NULL in the table, so a SQL NULL stays null instead of being read
				// through getString.
				if (cursor.isNull(columnIndexOfName)) {
					tmpName = null;
				} else {
					tmpName = cursor.getString(columnIndexOfName);
				}
				final int tmpCount;
				tmpCount = cursor.getInt(columnIndexOfCount);
				item = new ClearGameItem(tmpToolType, tmpName, tmpCount);
			} else {
				item = null;
			}
			return item;
		} finally {
			cursor.close();
			tempStatement.release();
		}
	}
}
