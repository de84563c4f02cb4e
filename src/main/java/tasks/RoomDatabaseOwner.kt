/*
 * An SqlStatement holding a lateinit Room database reference; reading it before assignment throws.
 */
package tasks

import androidx.room.RoomDatabase

import database.SqlStatement

class RoomDatabaseOwner : SqlStatement {
    lateinit var database: RoomDatabase.d_2
}
