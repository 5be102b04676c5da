/*
 * Yields first, first+step and so on, ending after the value equal to last; hasNext starts false
 * when step points away from last.
 */
package unnamed

class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val step = step
    val finalElement = last
    var hasNext = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
