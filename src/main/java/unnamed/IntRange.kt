/*
 * A closed integer range with step 1, empty whenever start exceeds endInclusive.
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    companion object {
        init {
            IntRange(1, 0)
        }
    }

    /**
     * All empty ranges are equal and hash to -1, so 5..1 equals 3..0.
     */
    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start + endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"
}
