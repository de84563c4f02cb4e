/*
 * Adds emptiness, value equality, hashing and "start..end" text to `CharRange`.
 */
package ranges

public class CharRangeImpl(
    start: Char,
    endInclusive: Char
) : CharRange(start, endInclusive) {

    /**
     * A range is empty when `start` comes after `endInclusive`, for example 'c'..'a'.
     */
    public fun isEmpty(): Boolean = start > endInclusive

    /**
     * Any two empty ranges are equal whatever their bounds; otherwise both bounds must match.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRangeImpl && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    /**
     * Empty ranges all hash to -1, which keeps this in line with `equals`; 'a'..'c' hashes to
     * 31*97+99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

    override fun toString(): String = "$start..$endInclusive"

    public companion object {
        /**
         * An empty range of values of type Char.
         */
        public val EMPTY: CharRangeImpl = CharRangeImpl('\u0001', '\u0000')
    }
}
