/*
 * Declares a class with an empty constructor and no members.
 */
package app.data.mapper

class EmptyMappers()
