/*
 * Orders items by their OrderedEntity order value; any other item fails the cast with
 * ClassCastException.
 */
package app.di

import app.room.OrderedEntity
import java.util.Comparator

class EntityOrderComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int =
    compareValues((o1 as OrderedEntity).order, (o2 as OrderedEntity).order)
}
