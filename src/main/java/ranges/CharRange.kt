/*
 * Models a range of Chars stepping by 1 and iterates it through `CharRangeIterator`.
 */
package ranges

import androidx.appcompat.widget.l_2

public open class CharRange(start: Char, endInclusive: Char) : Iterable<Char> {
    public val start: Char
    public val endInclusive: Char
    public val step: Int

    init {
        this.start = start
        this.endInclusive = l_2.e(start.code, endInclusive.code, 1).toChar()
        // The step is fixed at 1, so iteration always goes up by one code unit.
        this.step = 1
    }

    override fun iterator(): Iterator<Char> {
        // A new iterator is built on each call, so the range can be iterated more than once.
        return CharRangeIterator(start, endInclusive, step)
    }

    public companion object
}
