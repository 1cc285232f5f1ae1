/*
 * Sets a reschedule_needed flag: through db.a when b is at least 10, otherwise as true in the
 * androidx.work.util.preferences shared preferences.
 */
package app.work

import android.content.Context
import t2.a_2
import y2.c_2

class RescheduleMigration(
  val mContext: Context,
  startVersion: Int,
  endVersion: Int,
) : a_2(startVersion, endVersion) {

  override fun a(db: c_2) {
    if (b >= 10) {
      db.a(arrayOf("reschedule_needed", 1))
    } else {
      mContext
          .getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)
          .edit().putBoolean("reschedule_needed", true).apply()
    }
  }
}
