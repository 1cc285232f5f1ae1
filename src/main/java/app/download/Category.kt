/*
 * Holds a category's name and an integer priority as one immutable value.
 */
package app.download

data class Category(val name: String, val priority: Int)
