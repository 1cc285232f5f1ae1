package app.ui.passenger

/** Several lambda bodies in one class; [kind] selects the body to run. */
class ClearStateUpdater(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 clears the save-phone prompt flag; any other kind ignores p1 and returns Unit.
     */
    public override fun invoke(p1: Any?): Any? {
        return when (kind) {
0 -> {
    (p1 as EditPassengerInfoViewModel.State).copy(askSavePhoneNumberBeforeSubmitting = false)
}
else -> Unit
        }
    }
}
