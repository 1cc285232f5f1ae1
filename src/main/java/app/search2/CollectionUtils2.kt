package app.search2

import item.Identifiable as Localized
import java.util.Locale

// Prefers the default locale's language, then English, then the first entry
internal fun findLocalized(collection: Collection<Localized>): Localized? {
    val designatedLocale = Locale.getDefault()
    return collection.firstOrNull {
        it.language.equals(designatedLocale.language, ignoreCase = true)
    } ?: collection.firstOrNull {
        it.language.equals(Locale.ENGLISH.language, ignoreCase = true)
    } ?: (if (collection.isEmpty()) null else collection.elementAt(0))
}
