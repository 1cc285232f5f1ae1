package app.logout

import app.model.User

/**
 * Sort entries based on [User.lastLogin]
 */
internal class EntryComparator: Comparator<User> {

  /**
   * Ascending by lastLogin; compareValues puts a null lastLogin before any non-null value.
   */
  override fun compare(a: User, b: User): Int = compareValues(a.lastLogin, b.lastLogin)
}
