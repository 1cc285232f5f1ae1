/*
 * Gives a category string its own type, held inline as a plain String.
 */
package app.category2

@JvmInline value class CategoryTag(val value: String)
