/*
 * Wraps an Int resource identifier in its own inline type.
 */
package app.model

@JvmInline
value class ResourcesId(val value: Int)
