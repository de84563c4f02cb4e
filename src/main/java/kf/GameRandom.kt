package kf

import java.util.Random

/** One random source for the game's draws (the turntable's spin). */
object GameRandom {
    val random = Random()
}
