package app.ui.passenger

import app.error.ErrorResult
import form.AddressField
import fr.quarevan.app.ui.module.booking.bookings.BookingsState
import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel
import app.di.switching.PreOrderViewModel
import app.di.switching.PreOrderViewModelFactory
import app.ui.sheet.UnitViewModel

/** Several lambda bodies in one class; [kind] selects the body to run. */
class BookingStateUpdater(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        return when (kind) {
0 -> {
    // With an empty map, all() is true, so canSubmit becomes true.
    val fields = target as LinkedHashMap<AddressField.FormField, EditPassengerInfoViewModel.State.FieldState>
    // The form can be submitted only when every field is valid
    (p1 as EditPassengerInfoViewModel.State).copy(
        fields = fields,
        canSubmit = fields.all { it.value is EditPassengerInfoViewModel.State.FieldState.Valid }
    )
}
// Kinds 1 and 2 use the same factory and differ only in the cast type.
1 -> {
    (target as PreOrderViewModelFactory<*>).get() as PreOrderViewModel
}
2 -> {
    (target as PreOrderViewModelFactory<*>).get() as UnitViewModel
}
else -> {
    // A null message becomes an empty string in the Error state.
    val e = p1 as ErrorResult
    (target as BookingsViewModel).state.value = BookingsState.Error(e.message.orEmpty())
    Unit
}
        }
    }
}
