/*
 * Copies a collection into an array sized first by collection.size, then grown or trimmed to the
 * count the iterator really yields. toArray returns a new array or the shared empty one;
 * toArrayWithTarget fills the caller's array when it is big enough, otherwise a new one of its
 * component type.
 */
package unnamed

/**
 * Shared zero-length result, so empty input allocates nothing.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

fun toArray(collection: Collection<*>): Array<out Any?> {
    var result: Array<Any?> = EMPTY_ARRAY
    val size: Int = collection.size
    if (size == 0) {
        result = EMPTY_ARRAY
    } else {
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        result = arrayOfNulls(size)
        var i = 0
        while (true) {
            val index = i + 1
            result[i] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) {
                    break
                }
                // Grows by half: index 4 gives 13 ushr 1 = 6. If the sum wraps so newSize is not
                // above index, the size is capped at 2147483645, and beyond that OutOfMemoryError
                // is thrown.
                val newSize = ((index * 3) + 1) ushr 1
                var finalSize = newSize
                if (newSize <= index) {
                    if (index < 2147483645) {
                        finalSize = 2147483645
                    } else {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(finalSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended early: trim to the count read, so size 5 with 3 elements
                // gives a 3-element array.
                result = result.copyOf(index)
                break
            }
            i = index
        }
    }
    return result
}

fun toArrayWithTarget(collection: Collection<*>, array: Array<Any?>): Array<out Any?> {
    var targetArr = array
    val size: Int = collection.size
    if (size == 0) {
        if (targetArr.isNotEmpty()) {
            targetArr[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reuse the caller's array when it holds size elements; otherwise reflection makes one
            // of its component type.
            var result = if (size <= targetArr.size) {
                targetArr
            } else {
                val clazz = targetArr.javaClass.componentType
                @Suppress("UNCHECKED_CAST")
                java.lang.reflect.Array.newInstance(clazz, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val index = i + 1
                result[i] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        targetArr = result
                        break
                    }
                    val newSize = (index * 3 + 1) ushr 1
                    result = result.copyOf(if (newSize > index) newSize else if (index < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else if (!iterator.hasNext()) {
                    if (result === targetArr) {
                        // A null right after the last element marks the end in a larger caller
                        // array: 3 elements in 5 slots null slot 3.
                        targetArr[index] = null
                    } else {
                        targetArr = result.copyOf(index)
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
