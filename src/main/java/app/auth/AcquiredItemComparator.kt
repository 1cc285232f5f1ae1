package app.auth

import press.CategoryItem
import java.util.Comparator

/** The acquired titles by priority, then by id: LoadDownloadItems' first ordering, which breaks its date ties. */
class AcquiredItemComparator : Comparator<CategoryItem> {
    override fun compare(lhs: CategoryItem, rhs: CategoryItem): Int =
        compareValuesBy(lhs, rhs, { it.priority }, { it.getId() })
}
