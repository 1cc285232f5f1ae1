package fr.quarevan.app.ui.module.kiosk

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.Tracker
import app.partner.KioskRepositoryImpl
import app.state.AppState
import app.ui.kiosk.loadAnswer
import app.util.ItemFinder
import com.selnevia.sdk.modules.game.GameActivity
import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivity
import sdk.core.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The press kiosk: the content server's titles (library) and those on the device (history), each
 * with its download status; a title downloads, is read, or is deleted.
 */
class KioskViewModel(
    private val repository: KioskRepositoryImpl,
    private val mapper: KioskItemMapper,
    val eventTracker: Tracker,
) : ViewModel() {

    val uiState = MutableStateFlow(KioskUiState())
    val topBarUiState = MutableStateFlow(TopBarUiState())

    init {
        refresh()
    }

    /** Builds the kiosk's view model for the arguments it was opened with. */
    class Factory(private val repository: KioskRepositoryImpl, private val mapper: KioskItemMapper, private val tracker: Tracker) {
        fun create(args: KioskArgs, launchContext: KioskArgs.LaunchContext): KioskViewModel = KioskViewModel(repository, mapper, tracker)
    }

    fun onPageChange(page: Int) {
        topBarUiState.value = TopBarUiState(if (page == 1) KioskMode.HISTORY else KioskMode.LIBRARY)
        viewModelScope.launch(block = loadAnswer(page))
    }

    /** Same as [onEvent]: the kiosk's R8-merged callbacks send their events under this name. */
    fun handleEvent(event: KioskEvent) = onEvent(event)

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
            is KioskEvent.Read -> read(event.pressTitleId)
            is KioskEvent.ReadPressTitle -> read(event.id)
        }
    }

    /**
     * Opens the title: a game (a title with a GAME media) in the press SDK's game screen, by its
     * "game_id"; any other in the PDF reader, its pages streamed from the content server.
     */
    private fun read(id: Int) {
        val context = AppContainer.context
        val item = (AppContainer.store().state as? AppState)?.content?.contentItemAt(id)
        val intent = if (ItemFinder.find(item?.items, AppContainer.BrandType.GAME) != null) {
            Intent(context, GameActivity::class.java).putExtra("game_id", id)
        } else {
            Intent(context, IMPdfActivity::class.java).putExtra("id", id).putExtra("streaming", true)
                .putExtra("preview", false)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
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
