/*
 * Walks Char codes from `first` to `last` by `step`, ending once `last` itself has been returned.
 */
package ranges

import java.util.NoSuchElementException

public class CharRangeIterator(
    first: Char,
    last: Char,
    public val step: Int
) : CharIterator() {

    public val last: Int = last.code

    /**
     * A positive step needs `first <= last`; a zero or negative step needs `first >= last`.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * An empty range starts at `last`, so the `value == last` check below throws on the first
     * call.
     */
    private var next = if (hasNext) first.code else this.last

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Iteration stops only when `last` is hit exactly; 'a' to 'c' with step 1 gives a, b, c,
        // and then hasNext is false.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
