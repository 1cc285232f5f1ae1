/*
 * Open subclass of BaseComponentImpl that adds no members of its own.
 */
package app.base

open class DefaultComponentImpl : BaseComponentImpl() {}
