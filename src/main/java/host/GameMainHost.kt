package host

import app.syberen.model.PuzzleSolver
import com.cyrenex.animal.game.syberen.activity.SyberenGameActivity

/**
 * Receives callbacks for owner. As the solver's listener (owner a SyberenGameActivity) it puts
 * the shuffled numbers on the board, on the main thread.
 */
class GameMainHost(@JvmField val owner: Any) : PuzzleSolver.ResultListener {

    override fun onResult(numbers: List<Int>) {
        val activity = owner as SyberenGameActivity
        activity.runOnUiThread { activity.binding?.gameView?.setNumbers(numbers, true) }
    }
}
