/*
 * Copies the passenger state with the given message stored as its region code.
 */
package app.ui.passenger

class ErrorMessageUpdater(private val message: String) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        return (p1 as EditPassengerInfoViewModel.State).copy(regionCode = message)
    }
}
