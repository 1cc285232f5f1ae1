/*
 * Wraps an integer category identifier as a serializable inline value type.
 */
package app.model

import java.io.Serializable

@JvmInline
value class ServiceLevelCategoryId(val value: Int) : Serializable
