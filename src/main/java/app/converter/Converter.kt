/*
 * Contract for turning a buffered byte source into an object of a given reflective type.
 */
package app.converter

import okio.BufferedSource
import java.lang.reflect.Type

interface Converter {
    fun <T> convert(source: BufferedSource, type: Type): T
}
