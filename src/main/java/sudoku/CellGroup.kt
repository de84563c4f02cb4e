package sudoku

/** A row, a column or a 3x3 box: nine cells in which no digit may stand twice. */
class CellGroup {
    val cells = ArrayList<Cell>(9)

    /** Marks the cells holding [value] as invalid when it stands more than once; false then. */
    fun validate(value: Int): Boolean {
        if (value == 0) return true
        val same = cells.filter { it.value == value }
        if (same.size < 2) return true
        same.forEach { it.valid = false }
        return false
    }
}
