/*
 * Reads and writes LevelRecord rows in sudo_level_tab through Room. The two queries take a pooled
 * RoomSQLiteQuery, bind one key, run it through DBUtil.query and copy each cursor row into a
 * LevelRecord by column name, giving the cursor and query back in a finally block. Writes go
 * through the insert and update adapters built once in the constructor, each inside its own
 * transaction on the shared database. Every method first asserts that it is not running inside a
 * suspending transaction.
 */
package belnenix;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LevelDao implements LevelAccess {
    /**
     * Shared by every method here and handed to both adapters, so all reads and writes go to one
     * database.
     */
    public final RoomDatabase database;
    public final LevelInsertAdapter insertAdapter;
    public final LevelUpdateAdapter updateAdapter;

    public LevelDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LevelInsertAdapter(database);
        this.updateAdapter = new LevelUpdateAdapter(database);
    }

    @Override
    public final List<LevelRecord> getLevelsByDifficulty(int difficulty) {
        // The second argument is the number of bind slots; the query object comes from Room's pool
        // and must be released, which the finally block does.
        RoomSQLiteQuery roomSQLiteFun = RoomSQLiteQuery.acquire("SELECT * FROM sudo_level_tab WHERE difficult_level = ?", 1);
        roomSQLiteFun.bindLong(1, (long) difficulty);
        // Throws if called from inside a coroutine transaction, where this blocking call is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.database, roomSQLiteFun, false, null);
        try {
            // Indices are looked up by name because SELECT * gives no fixed column order here; a
            // missing column throws IllegalArgumentException before any row is read.
            int levelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int difficultLevelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficult_level");
            int difficultNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficult_name");
            int inDifficultLevelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_difficult_level");
            int createdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int stateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int lastPlayedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_played");
            int dataColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int puzzleNoteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "puzzle_note");
            int commandStackColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command_stack");
            // Sized to the row count; with no matching rows the loop never runs and an empty list,
            // not null, is returned. For example, difficulty 3 returns every row whose
            // difficult_level is 3.
            ArrayList<LevelRecord> levels = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long level = cursor.getLong(levelColumnIndex);
                int difficultLevel = cursor.getInt(difficultLevelColumnIndex);
                // Only the text columns are checked for NULL before reading; the numeric columns
                // are read without that check.
                String difficultName = cursor.isNull(difficultNameColumnIndex) ? null : cursor.getString(difficultNameColumnIndex);
                long inDifficultLevel = cursor.getLong(inDifficultLevelColumnIndex);
                long created = cursor.getLong(createdColumnIndex);
                int state = cursor.getInt(stateColumnIndex);
                long time = cursor.getLong(timeColumnIndex);
                long lastPlayed = cursor.getLong(lastPlayedColumnIndex);
                String data = cursor.isNull(dataColumnIndex) ? null : cursor.getString(dataColumnIndex);
                String puzzleNote = cursor.isNull(puzzleNoteColumnIndex) ? null : cursor.getString(puzzleNoteColumnIndex);
                String commandStack = cursor.isNull(commandStackColumnIndex) ? null : cursor.getString(commandStackColumnIndex);

                levels.add(new LevelRecord(level, difficultLevel, difficultName, inDifficultLevel, created, state, time, lastPlayed, data, puzzleNote, commandStack));
            }
            return levels;
        } finally {
            // Runs on both return and exception: closes the cursor first, then hands the query
            // back to the pool.
            cursor.close();
            roomSQLiteFun.release();
        }
    }

    @Override
    public final LevelRecord getLevel(long id) {
        // Looks up one row by its level key, with the same acquire, bind and release pattern as
        // the list query.
        RoomSQLiteQuery roomSQLiteFun = RoomSQLiteQuery.acquire("SELECT * FROM sudo_level_tab WHERE level = ?", 1);
        roomSQLiteFun.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteFun, false, null);
        try {
            int levelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int difficultLevelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficult_level");
            int difficultNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficult_name");
            int inDifficultLevelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_difficult_level");
            int createdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int stateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int timeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int lastPlayedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_played");
            int dataColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int puzzleNoteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "puzzle_note");
            int commandStackColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command_stack");
            // Stays null when no row matches, so callers must handle a null result.
            LevelRecord sudoLevel = null;
            // Only the first row is read; if several rows shared a level, the rest would be
            // ignored.
            if (cursor.moveToFirst()) {
                long level = cursor.getLong(levelColumnIndex);
                int difficultLevel = cursor.getInt(difficultLevelColumnIndex);
                String difficultName = cursor.isNull(difficultNameColumnIndex) ? null : cursor.getString(difficultNameColumnIndex);
                long inDifficultLevel = cursor.getLong(inDifficultLevelColumnIndex);
                long created = cursor.getLong(createdColumnIndex);
                int state = cursor.getInt(stateColumnIndex);
                long time = cursor.getLong(timeColumnIndex);
                long lastPlayed = cursor.getLong(lastPlayedColumnIndex);
                String data = cursor.isNull(dataColumnIndex) ? null : cursor.getString(dataColumnIndex);
                String puzzleNote = cursor.isNull(puzzleNoteColumnIndex) ? null : cursor.getString(puzzleNoteColumnIndex);
                String commandStack = cursor.isNull(commandStackColumnIndex) ? null : cursor.getString(commandStackColumnIndex);

                sudoLevel = new LevelRecord(level, difficultLevel, difficultName, inDifficultLevel, created, state, time, lastPlayed, data, puzzleNote, commandStack);
            }
            return sudoLevel;
        } finally {
            cursor.close();
            roomSQLiteFun.release();
        }
    }

    @Override
    public final void update(LevelRecord record) {
        // Same shape as insert: setTransactionSuccessful() runs only when handle() returns
        // normally, and endTransaction() runs regardless.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle() returns the affected row count, which is dropped here; a record whose level
            // matches no row changes nothing and raises no error.
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(LevelRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The same order as update; an ignored conflict still reaches
            // setTransactionSuccessful(), since nothing is thrown.
            insertAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
