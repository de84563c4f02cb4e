package tasks

import app.game.GameStateMachine
import events.EventHub
import state.StateListener

/**
 * The match-3 state machine's kind of SingleArgTask (16), moved out of it so that the game builds
 * without the SDK jobs that share that runnable.
 */
class GameStateTask(@JvmField val target: Any?) : Runnable {
    override fun run() {
        val machine = target as GameStateMachine
        // The listener is set before the post, so the post runs with this listener already
        // in place.
        EventHub.getInstance().listener = StateListener(machine)
        EventHub.getInstance().post(machine.state)
    }
}
