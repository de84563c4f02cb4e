package jalrania

import androidx.room.Room
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.puzzle.smartcleargame.product.database.ClearGameDataBase

/**
 * Holds the one match-3 Room database. Queries run on the calling thread, as the game's
 * callers make them from the main thread.
 */
object ClearGameDatabaseHolder {
    @JvmField
    val database: ClearGameDataBase = Room.databaseBuilder(MyApplication.instance, ClearGameDataBase::class.java, "clear_game.db")
        .allowMainThreadQueries().build()
}
