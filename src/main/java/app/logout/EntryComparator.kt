package app.logout

import app.model.User

/**
 * Sort entries based on [User.lastConnection]
 */
internal class EntryComparator: Comparator<User> {

  /**
   * Ascending by lastConnection; compareValues puts a null lastConnection before any non-null value.
   */
  override fun compare(a: User, b: User): Int = compareValues(a.lastConnection, b.lastConnection)
}
