/*
 * An SqlDatabase holding a lateinit Room database reference, assigned before any read.
 */
package tasks

import androidx.room.RoomDatabase

import database.SqlDatabase

class RoomDatabaseHandle : SqlDatabase {
    lateinit var database: RoomDatabase.d_2
}
