package fr.quarevan.app.ui.module.kiosk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.partner.KioskRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The press kiosk: the content server's titles (library) and those on the device (history), each
 * with its download status; a title downloads, or is deleted.
 */
class KioskViewModel(
    private val repository: KioskRepositoryImpl,
    private val mapper: KioskItemMapper,
) : ViewModel() {

    val uiState = MutableStateFlow(KioskUiState())
    val topBarUiState = MutableStateFlow(TopBarUiState())

    init {
        refresh()
    }

    fun onPageChange(page: Int) {
        topBarUiState.value = TopBarUiState(if (page == 1) KioskMode.HISTORY else KioskMode.LIBRARY)
    }

    fun onEvent(event: KioskEvent) {
        when (event) {
            is KioskEvent.Download -> viewModelScope.launch {
                val status = repository.markRead(event.pressTitleId)
                repository.setRadius(event.pressTitleId)
                status.collect { refresh() }
            }
            is KioskEvent.DeletePressTitle -> {
                repository.dismissAlert(event.id)
                refresh()
            }
            is KioskEvent.Read, is KioskEvent.ReadPressTitle -> Unit
        }
    }

    private fun refresh() {
        viewModelScope.launch {
            val titles = repository.startTracking()
            uiState.value = KioskUiState(
                library = titles.map(mapper::toUiModel),
                history = repository.alertFlow().map(mapper::toUiModel),
            )
        }
    }
}
