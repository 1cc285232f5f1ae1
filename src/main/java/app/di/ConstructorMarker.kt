/*
 * Declares a class whose Int constructor ignores its argument and delegates to the empty one.
 */
package app.di

class ConstructorMarker() {
    constructor(value: Int) : this()
}
