/*
 * Two behaviours, chosen by arity. Arity 0 takes a BookingUpdate and, only when its booking has no
 * details, posts an Event to the view model's missingDetailsEvent. Any other arity sets the
 * receiver string as the content description of a Compose semantics receiver.
 * ViewModelLoadSuspendLambda passes it with arity 0 as the second function of Outcome.fold.
 */
package app.home

import event.Event
import fr.quarevan.app.ui.module.home.HomeViewModel
import model.BookingUpdate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import androidx.compose.ui.semantics.contentDescription

class ActionOrSemanticsLambda(
    @JvmField val receiver: Any?,
    @JvmField val arity: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = this.receiver
        when (arity) {
            0 -> {
                val booking = (p1 as BookingUpdate).item.booking
                val viewModel = receiver as HomeViewModel
                // A booking that already has details posts nothing.
                if (booking.details == null) {
                    viewModel.missingDetailsEvent.value = Event(Unit)
                }
                return Unit
            }
            else -> {
                (p1 as SemanticsReceiver).contentDescription = receiver as String
                return Unit
            }
        }
    }
}
