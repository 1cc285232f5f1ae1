package home

import androidx.lifecycle.viewModelScope
import app.booking2.BookingCounter
import fr.quarevan.app.ui.module.home.HomeViewModel
import fr.quarevan.app.ui.module.home.collectBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The booking counts home observes ([fr.quarevan.app.ui.module.home.observeUpdates]): each count rebuilds the badge. */
class BookingCountSuccess(private val homeViewModel: HomeViewModel) : (Flow<BookingCounter.Count>) -> Unit {
    override fun invoke(counts: Flow<BookingCounter.Count>) {
        homeViewModel.viewModelScope.launch { homeViewModel.collectBadge(counts) }
    }
}

/** The counts could not be observed: the badge stays as it is and the error is logged. */
class BookingCountError(private val homeViewModel: HomeViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = homeViewModel.logger.error("HomeViewModel", error)
}
