/*
 * Sets one cell's digit and keeps the digit it replaced for undo; serialization writes the row,
 * column, new value and old value.
 */
package command

import sudoku.Cell
import java.util.StringTokenizer

class SetCellCommand(cell: Cell?, private var value: Int) : CellCommand(cell) {
    private var oldValue = 0

    override fun execute() {
        // Captured at every execute, so executing again after an undo restores the value present
        // at that time.
        oldValue = getCell().value
        getCell().setValue(value)
    }

    override fun undo() {
        getCell().setValue(oldValue)
    }

    override fun serialize(sb: StringBuilder) {
        super.serialize(sb)
        sb.append(value).append('|').append(oldValue).append('|')
    }

    override fun deserialize(tokenizer: StringTokenizer) {
        super.deserialize(tokenizer)
        value = tokenizer.nextToken().toInt()
        oldValue = tokenizer.nextToken().toInt()
    }
}
