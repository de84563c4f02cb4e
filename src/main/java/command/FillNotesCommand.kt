/*
 * Replaces the note of each empty cell with a mask of its candidate digits. It records every
 * cell's previous mask, so undo and serialization can restore it.
 */
package command

import sudoku.CellNote
import java.util.StringTokenizer

/** Pencils the possible digits into every empty cell; undo puts back the notes it replaced. */
class FillNotesCommand : Command() {
    /**
     * One mask per cell at index row * 9 + column, so row 2, column 4 uses slot 22.
     */
    private val oldNotes = IntArray(81)

    override fun execute() {
        val board = board!!
        for (row in board.cells) for (cell in row) {
            oldNotes[cell.row * 9 + cell.column] = cell.note.mask
            // Candidates 1 and 4 give 2 + 16 = 18, one bit per digit; filled cells keep their
            // notes.
            if (cell.value == 0) cell.setNote(CellNote(board.candidates(cell).sumOf { 1 shl it }))
        }
    }

    override fun undo() {
        // Restores all 81 saved masks, filled cells included.
        for (row in board!!.cells) for (cell in row) cell.setNote(CellNote(oldNotes[cell.row * 9 + cell.column]))
    }

    override fun serialize(sb: StringBuilder) {
        // Writes all 81 masks, each followed by '|', in the order deserialize reads them back.
        oldNotes.forEach { sb.append(it).append('|') }
    }

    override fun deserialize(tokenizer: StringTokenizer) {
        for (i in 0 until 81) oldNotes[i] = tokenizer.nextToken().toInt()
    }
}
