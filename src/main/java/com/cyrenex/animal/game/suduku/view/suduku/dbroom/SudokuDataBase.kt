/*
 * Room database that exposes two access objects, one for levels and one for difficulties.
 */
package com.cyrenex.animal.game.suduku.view.suduku.dbroom

import androidx.room.RoomDatabase
import belnenix.DifficultAccess
import belnenix.LevelAccess

abstract class SudokuDataBase : RoomDatabase() {

    abstract fun levelDao(): LevelAccess
    abstract fun difficultDao(): DifficultAccess
}
