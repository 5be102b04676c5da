/*
 * Holds a progression's range and says whether it is empty. With a positive step, 5 to 3 is empty.
 * With a zero or negative step, 3 to 5 is empty.
 */
package unnamed

open class IntProgression(val start: Int, val endInclusive: Int, val step: Int) {
    open fun isEmpty(): Boolean = if (step > 0) start > endInclusive else start < endInclusive
}
