package app.base

/**
 * The base that DefaultComponentImpl extends; it adds no members of its own.
 */
open class BaseComponentImpl
