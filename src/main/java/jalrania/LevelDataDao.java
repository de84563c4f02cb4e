/*
 * Reads and writes rows of level_data_tab through Room. getAll and getByLevel each build a
 * RoomSQLiteQuery, run it through DBUtil.query and map each row's level and star columns into a
 * LevelData. insert and update pass the entity to the adapters created in the constructor, each
 * inside its own transaction. Both read paths close the cursor and release the pooled statement in
 * finally, so a mapping failure still gives them back. Every method calls
 * assertNotSuspendingTransaction first, so none of them may be called from inside a suspending
 * transaction.
 */
package jalrania;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class LevelDataDao implements LevelDataAccess {

	public final RoomDatabase database;

	public final LevelDataInsertAdapter insertAdapter;

	public final LevelDataUpdateAdapter updateAdapter;

	/**
	 * Both adapters are built on the same database, so all four operations share its transaction
	 * state.
	 */
	public LevelDataDao(final RoomDatabase database) {
		this.database = database;
		insertAdapter = new LevelDataInsertAdapter(database);
		updateAdapter = new LevelDataUpdateAdapter(database);
	}
	
	@Override
	public List<LevelData> getAll() {
		// Rows come back highest level first. An empty table gives an empty list, never null.
		String query = "SELECT * FROM level_data_tab ORDER BY level DESC";
		// The query has zero bind arguments. The statement comes from a pool and must be released,
		// which the finally block does.
		RoomSQLiteQuery tempStatement = RoomSQLiteQuery.acquire(query, 0);
		
		database.assertNotSuspendingTransaction();
		final Cursor cursor =
				DBUtil.query(database, tempStatement, false, null);
		try {
			// Column indexes are looked up by name once, before the loop, so the column order of
			// SELECT * does not matter.
			final int columnIndexOfLevel = CursorUtil.getColumnIndex(cursor,
					"level");
			final int columnIndexOfStar = CursorUtil.getColumnIndex(cursor,
					"star");

			final int cursorCount = cursor.getCount();
			// The list is sized to the row count up front, so it never has to grow while it fills.
			final List<LevelData> items = new ArrayList<LevelData>(cursorCount);
			while (cursor.moveToNext()) {
				final int tmpLevel;
				tmpLevel = cursor.getInt(columnIndexOfLevel);
				final int tmpStar;
				tmpStar = cursor.getInt(columnIndexOfStar);
				final LevelData item = new LevelData(tmpLevel,tmpStar);
				items.add(item);
			}
			return items;
		} finally {
			cursor.close();
			tempStatement.release();
		}
	}

	@Override
	public LevelData getByLevel(int level) {
		String query = "SELECT * FROM level_data_tab WHERE level = ?";
		RoomSQLiteQuery tempStatement = RoomSQLiteQuery.acquire(query, 1);
		// Bind positions start at 1, matching the single ? placeholder.
		int index = 1;
		tempStatement.bindLong(index, level);
		database.assertNotSuspendingTransaction();
		final Cursor cursor =
				DBUtil.query(database, tempStatement, false, null);
		try {
			final int columnIndexOfLevel = CursorUtil.getColumnIndex(cursor,
					"level");
			final int columnIndexOfStar = CursorUtil.getColumnIndex(cursor,
					"star");

			final LevelData item;
			// Only the first matching row is read. With no match the method returns null, so
			// callers must check for it.
			if (cursor.moveToFirst()) {
				final int tmpLevel;
				tmpLevel = cursor.getInt(columnIndexOfLevel);
				final int tmpStar;
				tmpStar = cursor.getInt(columnIndexOfStar);
				item = new LevelData(tmpLevel,tmpStar);
			} else {
				item = null;
			}
			
			return item;
		} finally {
			cursor.close();
			tempStatement.release();
		}
	}

	@Override
	public void insert(LevelData levelData) {
		database.assertNotSuspendingTransaction();
		// setTransactionSuccessful is reached only if the adapter call returns normally.
		// endTransaction runs in every case, including when a constraint aborts the insert.
		database.beginTransaction();
		try {
			insertAdapter.insert(levelData);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void update(LevelData levelData) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			updateAdapter.handle(levelData);
			// setTransactionSuccessful is skipped if the update throws, but endTransaction still runs.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
}
