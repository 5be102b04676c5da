/*
 * An open NullPointerException subclass with no added state or message.
 */
package unnamed

public open class KotlinNullPointerException : NullPointerException()
