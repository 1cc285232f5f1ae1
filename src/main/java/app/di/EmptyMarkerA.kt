/*
 * Declares an empty class with no members, usable only as a type or instance.
 */
package app.di

class EmptyMarkerA
