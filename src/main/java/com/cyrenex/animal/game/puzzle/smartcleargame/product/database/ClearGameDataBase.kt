/*
 * Declares an abstract Room database whose two abstract methods return the level and tool
 * data-access objects.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.database

import androidx.room.RoomDatabase
import jalrania.LevelDataAccess
import jalrania.ToolDataAccess

/**
 * 游戏数据库
 *
 */
abstract class ClearGameDataBase : RoomDatabase() {
    abstract fun levelDao(): LevelDataAccess
    abstract fun toolDao(): ToolDataAccess
}
