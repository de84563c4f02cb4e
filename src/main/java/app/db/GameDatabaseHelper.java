/*
 * Stores game data in an SQLite database at version 2. Level and star rows go in USER_TABLE and
 * TAP_TABLE, and item counts by name go in ITEM_TABLE, which is seeded on creation. The coin
 * balance lives in PrefsStore under coin_count instead, where addCoins and spendCoins read and
 * rewrite it.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import prefs.PrefsStore;

public final class GameDatabaseHelper extends SQLiteOpenHelper {
  public GameDatabaseHelper(Context context) {
    super(context, "lianliankan.db", null, 2);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE USER_TABLE (USER_LEVEL INTEGER PRIMARY KEY AUTOINCREMENT, USER_STAR INTEGER)");
    db.execSQL("CREATE TABLE ITEM_TABLE (NAME TEXT PRIMARY KEY, NUMBER INTEGER)");
    db.execSQL("CREATE TABLE TAP_TABLE (TAP_LEVEL INTEGER PRIMARY KEY, TAP_STAR INTEGER)");
    // A fresh install starts with 100 Coin and one each of live, Light and Rush.
    ContentValues values1 = new ContentValues();
    values1.put("NAME", "Coin");
    values1.put("NUMBER", 100);
    ContentValues values2 = new ContentValues();
    values2.put("NAME", "live");
    values2.put("NUMBER", 1);
    ContentValues values3 = new ContentValues();
    values3.put("NAME", "Light");
    values3.put("NUMBER", 1);
    ContentValues values4 = new ContentValues();
    values4.put("NAME", "Rush");
    values4.put("NUMBER", 1);
    db.insert("ITEM_TABLE", null, values1);
    db.insert("ITEM_TABLE", null, values2);
    db.insert("ITEM_TABLE", null, values3);
    db.insert("ITEM_TABLE", null, values4);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only the step from 1 to 2 does anything; any other version pair leaves the schema as it is.
    if (oldVersion == 1 && newVersion == 2) {db.execSQL("CREATE TABLE TAP_TABLE (TAP_LEVEL INTEGER PRIMARY KEY, TAP_STAR INTEGER)");
    }
  }

  /**
   * Returns the NUMBER of the first row matching the name, or -1 when no row matches.
   */
  public int queryItemNumber(String itemName) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.query("ITEM_TABLE", new String[] {"NUMBER"},
        "NAME =? ", new String[] {itemName}, null, null, null, null);
    int num = -1;
    if (cursor.moveToFirst()) num = cursor.getInt(0);
    cursor.close();
    return num;
  }

  public boolean updateItemNumber(String itemName, int itemNumber) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("NUMBER", itemNumber);
    // True when at least one row changed; an unknown name updates nothing and returns false, since
    // no row is inserted.
    return db.update("ITEM_TABLE", values, "NAME = ? ", new String[] {itemName}) > 0;
  }

  @SuppressLint("Range")
  public ArrayList<UserRecord> queryAllUsers() {
    ArrayList<UserRecord> users = new ArrayList<>();
    SQLiteDatabase db = getReadableDatabase();
    // Columns are read by position, so indexes 0 and 1 depend on USER_TABLE's declared order,
    // USER_LEVEL then USER_STAR; an empty table gives an empty list.
    Cursor cursor = db.rawQuery("SELECT * FROM USER_TABLE", null);
    if (cursor.moveToFirst()) {
      do {
        UserRecord user = new UserRecord();
        user.level = cursor.getInt(0);
        user.star = cursor.getInt(1);
        users.add(user);
      } while (cursor.moveToNext());
    }
    cursor.close();
    return users;
  }

  @SuppressLint("Range")
  public UserRecord queryUserByLevel(int tapLevel) {
    // Stays null when no row has the given level.
    UserRecord user = null;
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.query("USER_TABLE", null, "USER_LEVEL =? ", new String[]{String.valueOf(tapLevel)},
            null, null, null, null);
    if (cursor.moveToFirst()) {
      user = new UserRecord();
      user.level = cursor.getInt(0);
      user.star = cursor.getInt(1);
    }
    cursor.close();
    return user;
  }


  /**
   * Reads coin_count with a default of 0, so the first call on a fresh store saves just the
   * amount; a negative amount lowers the balance.
   */
  public void addCoins(int amount) {
    PrefsStore prefs = PrefsStore.Holder.instance;
    int value = prefs.getInt("coin_count", 0);
    value += amount;
    prefs.putInt("coin_count", value, false);
  }

  public boolean spendCoins() {
    PrefsStore prefs = PrefsStore.Holder.instance;
    int value = prefs.getInt("coin_count", 0);

    // Spending needs strictly more than 20: a balance of 20 returns false and stays 20, while 25
    // becomes 5.
    if (value > 20) {
      value -= 20;
      prefs.putInt("coin_count", value, false);
      return true;
    }
    return false;
  }
}
