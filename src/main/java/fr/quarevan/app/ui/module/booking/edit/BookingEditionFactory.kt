package fr.quarevan.app.ui.module.booking.edit

/**
 * Builds the booking edition's view model for its fragment: the booking named by the fragment's
 * arguments, with the waiting option result the fragment shares with its activity.
 */
class BookingEditionFactory(private val viewModelFactory: BrilaNoViewModel.Factory) {

    fun interface Creator {
        fun create(fragment: BookingEditionFragment): BrilaNoViewModel
    }

    val creator: Creator = Creator { fragment ->
        val args = requireNotNull(fragment.requireArguments().getParcelable<BookingEditionArgs>("args"))
        viewModelFactory.create(args.bookingId, fragment.waitingOptionResultViewModel)
    }
}
