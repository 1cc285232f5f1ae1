/*
 * Orders User entries by date, delegating the comparison to DateUtils.compare.
 */
package app.wrappers

import app.model.User
import utils.DateUtils
import java.util.Comparator

class EntryComparator<T>: Comparator<User>{
    override fun compare(o1: User, o2: User): Int{
        return DateUtils.compare((o1).date, (o2).date)
    }
}
