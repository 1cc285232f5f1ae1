package app.di

import app.model.ServiceLevelCategoryId
import app.resources.KioskDetailsResponse

/**
 * The [IndexComparator] class provides the comparison logic used
 * to place categories in the list.
 *
 * This custom comparator is used to order objects in a list based on a specified order.
 *
 * The comparator compares objects using the provided order list.
 * The comparison result is determined by the index of each object's category id in the order list.
 *
 * This comparator is suitable for comparing objects that are instances of [KioskDetailsResponse.Category].
 *
 * @param order The list of category ids defining the desired order.
 */
class IndexComparator<T>(private val order: List<ServiceLevelCategoryId>) : Comparator<Any> {

    /**
     * Each argument must be a KioskDetailsResponse.Category, otherwise the cast throws
     * ClassCastException. A category missing from order gets index -1, so it sorts before every
     * listed category. Two categories with the same index compare as equal.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as KioskDetailsResponse.Category).categoryId.let { categoryId ->
                ServiceLevelCategoryId(categoryId)
            }.let { serviceLevelCategoryId ->
                order.indexOf(serviceLevelCategoryId)
            },
            (o2 as KioskDetailsResponse.Category).categoryId.let { categoryId ->
                ServiceLevelCategoryId(categoryId)
            }.let { serviceLevelCategoryId ->
                order.indexOf(serviceLevelCategoryId)
            },
        )
    }
}
