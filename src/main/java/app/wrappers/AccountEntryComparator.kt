/*
 * Orders User entries by their date, delegating the comparison to DateUtils.compare.
 */
package app.wrappers

import app.model.User
import utils.DateUtils
import java.util.Comparator

class AccountEntryComparator<T> : Comparator<User> {
    override fun compare(o: User, o1: User): Int {
        return DateUtils.compare(o.date, o1.date)
    }
}
