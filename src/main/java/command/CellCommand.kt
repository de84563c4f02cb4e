/*
 * Base for commands on a single cell. It saves the cell as a row and column, so a command read
 * back from text can find its cell on the board later.
 */
package command

import sudoku.Cell
import java.util.StringTokenizer

/** A command on one cell, saved by its row and column. */
abstract class CellCommand(private var target: Cell?) : Command() {
    /**
     * Both stay 0 when the command is built with no cell, as the deserialization factories do,
     * until deserialize fills them.
     */
    var row = target?.row ?: 0
    var column = target?.column ?: 0

    /**
     * Looks the cell up on board the first time and caches it; board must be set by then, or the
     * !! throws.
     */
    fun getCell(): Cell = target ?: board!!.getCell(row, column).also { target = it }

    override fun serialize(sb: StringBuilder) {
        // Writes "4|7|" for row 4, column 7; deserialize reads these same two tokens first.
        sb.append(row).append('|').append(column).append('|')
    }

    override fun deserialize(tokenizer: StringTokenizer) {
        row = tokenizer.nextToken().toInt()
        column = tokenizer.nextToken().toInt()
    }
}
