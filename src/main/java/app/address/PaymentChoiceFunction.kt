/*
 * Acts as a one-argument function whose body is picked by kind. Kind 0 asks a LinkedDaoImpl to
 * fetch related rows for a KeyedMap. Kind 1 creates the view model of a
 * PaymentChoiceDialogFragment from its factory and its "args" argument. Any other kind returns a
 * Booking copy whose destination is the target. The casts throw ClassCastException when target or
 * p1 does not match the kind.
 */
package app.address

import android.os.Bundle
import app.model.Destination
import app.bundle.parcelableArgument
import app.collection.KeyedMap
import fr.quarevan.app.ui.module.booking.edit.state.Booking
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceDialogFragment

/** Runs one of several lambda bodies, chosen by [kind], against [target]. */
class PaymentChoiceFunction(
  val target: Any,
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val map = p1 as KeyedMap
        (target as LinkedDaoImpl).fetchRelatedRows(map)
        return Unit
      }
      1 -> {
        p1 as androidx.lifecycle.d0_2
        val fragment = target as PaymentChoiceDialogFragment
        val bundle: Bundle = fragment.requireArguments()
        // The cast to a non-null PaymentChoiceArgs throws if the "args" entry is missing and the
        // helper returns its null default.
        val args = parcelableArgument(bundle, "args", null) as PaymentChoiceArgs
        return fragment.viewModelFactory.create(args)
      }
      else -> {
        val state = p1 as Booking
        return state.copy(destination = target as Destination)
      }
    }
  }
}
