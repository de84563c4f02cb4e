package sudoku

/** The 9x9 grid with its rows, columns and boxes. */
class Board(cells: Array<Array<Cell?>>) {
    val cells: Array<Array<Cell>> = Array(9) { r -> Array(9) { c -> cells[r][c] ?: Cell() } }
    val rows = List(9) { CellGroup() }
    val columns = List(9) { CellGroup() }
    val boxes = List(9) { CellGroup() }
    var changeNotificationsEnabled = true
    val changeListeners = ArrayList<Runnable>()

    init {
        for (r in 0 until 9) for (c in 0 until 9) {
            val cell = this.cells[r][c]
            cell.row = r
            cell.column = c
            cell.board = this
            rows[r].cells.add(cell)
            columns[c].cells.add(cell)
            boxes[r / 3 * 3 + c / 3].cells.add(cell)
        }
    }

    fun getCell(row: Int, column: Int): Cell = cells[row][column]

    fun clearErrors() {
        for (row in cells) for (cell in row) cell.valid = true
    }

    /** Clears the error marks, then marks every digit that clashes; true when none does. */
    fun validate(): Boolean {
        clearErrors()
        var valid = true
        for (group in rows + columns + boxes) for (n in 1..9) if (!group.validate(n)) valid = false
        return valid
    }

    fun isFilled(): Boolean = cells.all { row -> row.all { it.value != 0 } }

    /** Digits that can still go in the cell without a clash. */
    fun candidates(cell: Cell): List<Int> = (1..9).filter { n ->
        rows[cell.row].cells.none { it.value == n } && columns[cell.column].cells.none { it.value == n } &&
            boxes[cell.row / 3 * 3 + cell.column / 3].cells.none { it.value == n }
    }

    /** The solved grid worked out from the given (not editable) digits, or null when it has none. */
    fun solution(): IntArray? {
        val grid = IntArray(81) { val cell = cells[it / 9][it % 9]; if (cell.editable) 0 else cell.value }
        return if (solve(grid, 0)) grid else null
    }

    private fun solve(grid: IntArray, from: Int): Boolean {
        val i = (from until 81).firstOrNull { grid[it] == 0 } ?: return true
        val r = i / 9
        val c = i % 9
        for (n in 1..9) {
            val clash = (0 until 9).any { k ->
                grid[r * 9 + k] == n || grid[k * 9 + c] == n || grid[(r / 3 * 3 + k / 3) * 9 + c / 3 * 3 + k % 3] == n
            }
            if (clash) continue
            grid[i] = n
            if (solve(grid, i + 1)) return true
        }
        grid[i] = 0
        return false
    }

    /**
     * The saved form SudokuGameActivity reads back: "version: 2", then value|note|editable for each
     * cell. Without [play] only the given digits are kept, which starts the grid over.
     */
    fun serialize(play: Boolean = true): String {
        val sb = StringBuilder("version: 2\n")
        for (row in cells) for (cell in row) {
            val keep = play || !cell.editable
            sb.append(if (keep) cell.value else 0).append('|').append(if (keep) cell.note.serialize() else "0").append('|')
                .append(if (cell.editable) 1 else 0).append('|')
        }
        return sb.toString()
    }

    fun notifyChanged() {
        if (changeNotificationsEnabled) changeListeners.forEach { it.run() }
    }

    companion object {
        @JvmStatic
        fun empty(): Board = Board(Array(9) { arrayOfNulls<Cell>(9) })
    }
}
