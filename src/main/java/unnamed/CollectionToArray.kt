package unnamed

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Copies elements into a new array. If the iterator yields fewer or more than size, the result is
 * trimmed or grown to match.
 */
fun toArray(collection: Collection<*>): Array<out Any?> {
    var a2: Array<Any?> = EMPTY_ARRAY
    val size: Int = collection.size
    if (size == 0) {
        a2 = EMPTY_ARRAY
    } else {
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        a2 = arrayOfNulls(size)
        var i = 0
        while (true) {
            val i2 = i + 1
            a2[i] = iterator.next()
            if (i2 >= a2.size) {
                if (!iterator.hasNext()) {
                    break
                }
                // Grow by half, rounded down after adding one: with 10 slots filled, 31 ushr 1
                // gives 15.
                val newSize = ((i2 * 3) + 1) ushr 1
                var newSize2 = newSize
                // If the multiply wrapped to zero or below, jump to the largest allowed length, or
                // fail if already there.
                if (newSize <= i2) {
                    if (i2 < 2147483645) {
                        newSize2 = 2147483645
                    } else {
                        throw OutOfMemoryError()
                    }
                }
                a2 = a2.copyOf(newSize2)
            } else if (!iterator.hasNext()) {
                a2 = a2.copyOf(i2)
                break
            }
            i = i2
        }
    }
    return a2
}

fun toArrayWithTarget(collection: Collection<*>, array: Array<Any?>): Array<out Any?> {
    var targetArr = array
    val size: Int = collection.size
    // For an empty collection, null the first slot, as Collection.toArray(T[]) specifies.
    if (size == 0) {
        if (targetArr.isNotEmpty()) {
            targetArr[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reuse the caller's array when it is big enough, otherwise allocate one with the same
            // component type.
            var r = if (size <= targetArr.size) {
                targetArr
            } else {
                val clazz = targetArr.javaClass.componentType
                @Suppress("UNCHECKED_CAST")
                java.lang.reflect.Array.newInstance(clazz, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val index = i + 1
                r[i] = iterator.next()
                if (index >= r.size) {
                    if (!iterator.hasNext()) {
                        targetArr = r
                        break
                    }
                    val newSize = (index * 3 + 1) ushr 1
                    r = r.copyOf(if (newSize > index) newSize else if (index < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else if (!iterator.hasNext()) {
                    // When the caller's array is longer, a null right after the last element marks
                    // where the copied data ends.
                    if (r === targetArr) {
                        targetArr[index] = null
                    } else {
                        targetArr = r.copyOf(index)
                    }
                    break
                }
                i = index
            }
        } else if (targetArr.isNotEmpty()) {
            targetArr[0] = null
        }
    }
    return targetArr
}
