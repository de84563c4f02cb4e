package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Stores the stars won on each level (STAR_TABLE).
 */
class ItemStore(context: Context) : SQLiteOpenHelper(context, "item_store.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE STAR_TABLE (LEVEL INTEGER PRIMARY KEY, STAR INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
