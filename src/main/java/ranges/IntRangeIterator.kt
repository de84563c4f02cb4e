/*
 * Walks Ints from `first` to `last` by `step`, returning `last` as the final value.
 */
package ranges

import java.util.NoSuchElementException

public class IntRangeIterator(
    first: Int,
    public val last: Int,
    public val step: Int
) : IntIterator() {

    /**
     * With step 2 and bounds 1..5, iteration starts because 1 <= 5.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // For 1..5 by 2 it returns 1, 3, 5; at 5 it clears `hasNext`, and a further call throws.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
