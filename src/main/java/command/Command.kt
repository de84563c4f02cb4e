package command

import sudoku.Board
import sudoku.CellNote
import java.util.StringTokenizer

/** A change to the board that can be undone and saved; the history sets [board] when it takes it. */
abstract class Command {
    var board: Board? = null

    abstract fun execute()
    abstract fun undo()
    /** Appends this command's fields, each followed by '|'. */
    abstract fun serialize(sb: StringBuilder)
    abstract fun deserialize(tokenizer: StringTokenizer)

    fun interface Factory {
        fun create(): Command
    }

    class Definition(val name: String, val factory: Factory)

    companion object {
        /** Names as CommandHistory.serialize writes them (the class's simple name). */
        @JvmField
        val commandDefinitions = listOf(
            Definition("SetCellCommand", Factory { SetCellCommand(null, 0) }),
            Definition("NoteCommand", Factory { NoteCommand(null, CellNote.EMPTY) }),
            Definition("FillNotesCommand", Factory { FillNotesCommand() }),
        )
    }
}
