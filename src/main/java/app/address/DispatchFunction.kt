/*
 * Acts as a one-argument function whose body is picked by kind. Kind 0 asks a LinkedDaoImpl to
 * fetch related groups for a KeyedMap and returns Unit. Kind 1 shows a LoggingTarget dialog in a
 * CountryHostFragment, with the region code in its arguments, and returns Unit. Any other kind
 * returns a Booking copy whose options carry the SelectedValue. Each branch casts both target and
 * p1, so pairing a kind with the wrong objects throws ClassCastException.
 */
package app.address

import android.os.Bundle
import app.collection.KeyedMap
import app.dialog.LoggingTarget
import app.host.CountryHostFragment
import app.selection.SelectedValue
import fr.quarevan.app.ui.module.booking.edit.state.Booking

/** Runs one of several lambda bodies, chosen by [kind], against [target]. */
class DispatchFunction(
  val target: Any,
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val map = p1 as KeyedMap
        (target as LinkedDaoImpl).fetchRelatedGroups(map)
        return Unit
      }
      1 -> {
        val regionCode = p1 as String
        val dialog = LoggingTarget()
        val bundle = Bundle()
        bundle.putString("EXTRA_DEFAULT_COUNTRY_ID", regionCode)
        bundle.putBoolean("EXTRA_FORCE_G7_CONNECT_THEME", false)
        dialog.arguments = bundle
        dialog.show((target as CountryHostFragment).childFragmentManager, "")
        return Unit
      }
      else -> {
        val state = p1 as Booking
        // Only options.selection changes, and the rest of the state and its options are copied as
        // they are.
        return state.copy(options = state.options.copy(selection = (target as SelectedValue).value))
      }
    }
  }
}
