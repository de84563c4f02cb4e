package screens

import android.view.View

/**
 * The bubble game screen's pause button: it asks whether to leave. (Moved out of the shared
 * listener l_2, kind 5, so that l_2 builds without the bubble game.)
 */
class ExitPromptClick(@JvmField val target: GameScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        target.showExitPrompt()
    }
}
