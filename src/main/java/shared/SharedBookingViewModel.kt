package shared

import androidx.lifecycle.ViewModel

/**
 * The view model that a booking's screen shares with its parent screen, made by
 * [producers.ParentFactoryProducer]; the booking's own view model is built over it
 * (profileview.AboProfileViewModelFactory's booking kind). No caller reads a member of it.
 */
class SharedBookingViewModel : ViewModel()
