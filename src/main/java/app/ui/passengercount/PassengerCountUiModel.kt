package app.ui.passengercount

/** What the passenger sheet shows: the count chosen and the most it offers. */
data class PassengerCountUiModel(val passengerCount: Int, val maxPassengerCount: Int)
