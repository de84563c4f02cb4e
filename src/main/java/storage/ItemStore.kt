package storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Stores the stars won on each level (STAR_TABLE) and the bubble game's boosters owned, by name
 * (ITEM_TABLE).
 */
class ItemStore(context: Context) : SQLiteOpenHelper(context, "item_store.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE STAR_TABLE (LEVEL INTEGER PRIMARY KEY, STAR INTEGER)")
        db.execSQL("CREATE TABLE ITEM_TABLE (NAME TEXT PRIMARY KEY, COUNT INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The stars stored for a level, or -1 when it has no row yet. */
    fun getStars(level: Int): Int =
        readableDatabase.rawQuery("SELECT STAR FROM STAR_TABLE WHERE LEVEL = ?", arrayOf(level.toString())).use {
            if (it.moveToFirst()) it.getInt(0) else -1
        }

    /** How many of an item are owned; 0 when none was ever stored. */
    fun getCount(name: String): Int =
        readableDatabase.rawQuery("SELECT COUNT FROM ITEM_TABLE WHERE NAME = ?", arrayOf(name)).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    fun setCount(name: String, count: Int) {
        val values = ContentValues()
        values.put("NAME", name)
        values.put("COUNT", count)
        writableDatabase.insertWithOnConflict("ITEM_TABLE", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
