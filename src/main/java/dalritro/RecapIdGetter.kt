/*
 * Extracts the id from an IdSource entry, returned untyped as Any?.
 */
package dalritro

import identifiers.IdSource

class RecapIdGetter : (IdSource.Entry) -> Any? {
    override fun invoke(entry: IdSource.Entry): Any? = entry.id
}
