package history

import command.Command
import sudoku.Board
import java.util.Stack

/** The commands played on a board, newest on top, for undo and for saving a game in play. */
class CommandHistory(val board: Board) {
    val commands = Stack<Command>()

    fun push(command: Command) {
        command.board = board
        commands.push(command)
    }

    fun undo() {
        if (!commands.empty()) {
            commands.pop().undo()
            board.notifyChanged()
        }
    }

    /** The form SudokuGameActivity replays: the count, then each command's name and fields. */
    fun serialize(): String {
        val sb = StringBuilder().append(commands.size).append('|')
        for (command in commands) {
            sb.append(command.javaClass.simpleName).append('|')
            command.serialize(sb)
        }
        return sb.toString()
    }
}
