package app.ui.passengercount

/** What the passenger count sheet's content sends [DalroRaViewModel] (the first commit names it so in this package). */
sealed class Booking {

    /** The validate tap ([ComposeViewEventSender]). */
    class EmptyAddressList private constructor() : Booking() {
        companion object {
            @JvmField
            val user = EmptyAddressList()
        }
    }
}
