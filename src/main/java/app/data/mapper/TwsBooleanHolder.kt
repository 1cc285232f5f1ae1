/*
 * Declares a class that only keeps a TwsBooleanMapper, with no behavior.
 */
package app.data.mapper

import app.tws.TwsBooleanMapper

class TwsBooleanHolder(
    private val twsBooleanMapper: TwsBooleanMapper
) {
}
