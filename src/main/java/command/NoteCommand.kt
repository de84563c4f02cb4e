/*
 * Sets one cell's pencil note and remembers the note it replaced, so undo can restore it. Both
 * notes are saved to text, in that order, after the cell's row and column.
 */
package command

import sudoku.Cell
import sudoku.CellNote
import java.util.StringTokenizer

class NoteCommand(cell: Cell?, private var note: CellNote) : CellCommand(cell) {
    private var oldNote = CellNote.EMPTY

    override fun execute() {
        // The old note is taken at each execute, so running it again after an undo still restores
        // the right one.
        oldNote = getCell().note
        getCell().setNote(note)
    }

    override fun undo() {
        getCell().setNote(oldNote)
    }

    override fun serialize(sb: StringBuilder) {
        super.serialize(sb)
        sb.append(note.serialize()).append('|').append(oldNote.serialize()).append('|')
    }

    override fun deserialize(tokenizer: StringTokenizer) {
        super.deserialize(tokenizer)
        // Reads the tokens in the order serialize wrote them: the new note, then the old one.
        note = CellNote.deserialize(tokenizer.nextToken(), 2)
        oldNote = CellNote.deserialize(tokenizer.nextToken(), 2)
    }
}
