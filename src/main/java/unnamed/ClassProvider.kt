/*
 * Exposes a single Class object through the read-only type property.
 */
package unnamed

interface ClassProvider {
    val type: Class<*>
}
