/*
 * Requires implementers to expose a read-only label string.
 */
package unnamed

interface Labeled<out T> {
    val label: String
}
