package belnenix;

import androidx.room.RoomDatabase;

public final class DifficultDao implements DifficultAccess {
    public final RoomDatabase database;
    public final DifficultInsertAdapter insertAdapter;

    public DifficultDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DifficultInsertAdapter(database);
        new DifficultUpdateAdapter(database);
    }

    @Override
    public final void insert(Difficulty record) {
        // setTransactionSuccessful() is reached only if the insert returns normally;
        // endTransaction() runs in every case, including when insert throws.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
