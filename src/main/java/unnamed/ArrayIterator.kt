/*
 * Iterates an array in index order through a MutableIterator whose remove always throws.
 */
package unnamed

class ArrayIterator<T>(val array: Array<T>) : MutableIterator<T> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the failed increment so index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
