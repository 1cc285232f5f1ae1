package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import waitingoption.WaitingOptionResultViewModel

/**
 * Hands the picker the result view model of the screen that opened it, so that the option chosen
 * (or the cancel) reaches that screen.
 */
class SharedViewModelProvider(private val sharedViewModel: () -> WaitingOptionResultViewModel) {

    fun factory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = sharedViewModel() as T
    }
}
