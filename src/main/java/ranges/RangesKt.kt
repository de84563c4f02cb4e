/*
 * Defines `downTo`, `step` and `until` for building Int progressions.
 */
package ranges

public infix fun Int.downTo(to: Int): IntProgression {
    // A step of -1 makes the progression count down, so 5 downTo 3 gives 5, 4, 3.
    return IntProgression.fromClosedRange(this, to, -1)
}

public fun IntProgression.step(step: Int): IntProgression {
    // Only a positive step is accepted; the existing direction is kept, so (5 downTo 1).step(2)
    // gets step -2.
    if (!(step > 0)) throw IllegalArgumentException("Step must be positive, was: $step.")
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

public infix fun Int.until(to: Int): IntRange {
    // `to` is exclusive, so 0 until 3 gives 0..2; when `to` is Int.MIN_VALUE, `to - 1` would
    // overflow, so EMPTY is returned instead.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this .. (to - 1).toInt()
}
