package sudoku

/** The digits a player has pencilled into a cell, kept as a bit mask (bit n set = digit n noted). */
class CellNote(val mask: Int = 0) {

    val isEmpty: Boolean get() = mask == 0

    fun contains(number: Int): Boolean = mask and (1 shl number) != 0

    fun toggle(number: Int): CellNote = CellNote(mask xor (1 shl number))

    fun serialize(): String = mask.toString()

    companion object {
        @JvmField val EMPTY = CellNote()

        /** Version 1 lists the digits separated by commas ("-" for none); later versions hold the mask. */
        @JvmStatic
        fun deserialize(note: String, version: Int): CellNote {
            if (version >= 2) return CellNote(note.toInt())
            var mask = 0
            for (part in note.split(',')) {
                val number = part.trim().toIntOrNull() ?: continue
                mask = mask or (1 shl number)
            }
            return CellNote(mask)
        }
    }
}
