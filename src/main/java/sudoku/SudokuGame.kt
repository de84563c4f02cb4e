package sudoku

import command.Command
import command.FillNotesCommand
import command.NoteCommand
import command.SetCellCommand
import history.CommandHistory

/** One play of a grid: the board, the commands played on it (for undo) and the play state. */
class SudokuGame {
    var board: Board = Board.empty()
    var history = CommandHistory(board)
    /** As in the level records: 0 in play, 1 locked / not started, 2 solved. */
    var state = 0
    var startTime = 0L
    var onMistakeListener: OnMistakeListener? = null
    var onCompletedListener: OnCompletedListener? = null

    /** Marks the digits of the loaded board that clash, so a restored grid shows its errors. */
    fun prepare() {
        board.validate()
    }

    fun executeCommand(command: Command) {
        history.push(command)
        command.execute()
    }

    fun setValue(cell: Cell, value: Int) = executeCommand(SetCellCommand(cell, value))

    fun setNote(cell: Cell, note: CellNote) = executeCommand(NoteCommand(cell, note))

    /** Pencils into every empty cell the digits it can still take. */
    fun fillInNotes() = executeCommand(FillNotesCommand())

    fun undo() {
        history.undo()
        board.validate()
        board.notifyChanged()
    }

    fun isCompleted(): Boolean = board.isFilled() && board.validate()

    fun finish() {
        state = 2
    }

    fun interface OnMistakeListener {
        fun onMistake()
    }

    fun interface OnCompletedListener {
        fun onCompleted()
    }
}
