package sudoku

/** One square of the grid: its digit (0 = empty), pencil notes, and whether the player may change it. */
class Cell {
    var row = 0
    var column = 0
    var board: Board? = null
    var editable = true
    /** False while the digit clashes with another in its row, column or box. */
    var valid = true

    private var mValue = 0
    private var mNote = CellNote.EMPTY

    val value: Int get() = mValue
    val note: CellNote get() = mNote

    fun setValue(value: Int) {
        mValue = value
        notifyChanged()
    }

    fun setNote(note: CellNote) {
        mNote = note
        notifyChanged()
    }

    fun notifyChanged() {
        board?.notifyChanged()
    }
}
