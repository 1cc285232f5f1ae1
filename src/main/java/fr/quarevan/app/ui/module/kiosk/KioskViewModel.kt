package fr.quarevan.app.ui.module.kiosk

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics2.IdItems
import app.analytics3.Tracker
import app.log.Logger
import base.BaseViewModel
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
    logger: Logger,
) : BaseViewModel<KioskEvent, Unit>(logger) {

    /** The page's state: its content, shown while it (re)loads too. */
    sealed class ViewState {
        abstract val content: KioskUiState

        data class Loading(override val content: KioskUiState) : ViewState()
        data class Content(override val content: KioskUiState) : ViewState()
    }

    /** Whether the page is loaded for the first time or reloaded. */
    var pageState: KioskPageState = KioskPageState.Load
    var viewState: ViewState = ViewState.Loading(KioskUiState())

    val uiState = MutableStateFlow(KioskUiState())
    val topBarUiState = MutableStateFlow(TopBarUiState())

    /** Builds the kiosk's view model for the arguments it was opened with. */
    class Factory(private val repository: KioskRepositoryImpl, private val mapper: KioskItemMapper, private val tracker: Tracker, private val logger: Logger) {
        fun create(args: KioskArgs, launchContext: KioskArgs.LaunchContext): KioskViewModel = KioskViewModel(repository, mapper, tracker, logger)
    }

    /** Publishes [state]: the screen shows its content. */
    fun setState(state: ViewState) {
        viewState = state
        uiState.value = state.content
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

    /** Reloads the page after a title was downloaded or deleted. */
    private fun refresh() {
        pageState = KioskPageState.Refresh
        setState(ViewState.Loading(viewState.content))
        viewModelScope.launch { refreshKioskPage(this@KioskViewModel) }
    }

    /** Loads the titles on offer and those on the device, each with its download status. */
    internal suspend fun loadPage() {
        val titles = repository.startTracking()
        // On opening, the press store loads the titles of each category on offer: the reader and the game screen read a title there.
        if (pageState == KioskPageState.Load) titles.map { it.category.name }.distinct().forEach { AppContainer.store().dispatch(IdItems.CategoryItem(it)) }
        setState(
            ViewState.Content(
                KioskUiState(
                    library = titles.map(mapper::toUiModel),
                    history = repository.alertFlow().map(mapper::toUiModel),
                ),
            ),
        )
    }
}

/** How the kiosk's page is loaded: the first time it is shown, or again after a change. */
sealed class KioskPageState {
    data object Load : KioskPageState()
    data object Refresh : KioskPageState()
}

/** Loads the kiosk's page the first time. */
suspend fun fetchKioskPage(viewModel: KioskViewModel) = viewModel.loadPage()

/** Reloads the kiosk's page, the statuses of its titles having changed. */
suspend fun refreshKioskPage(viewModel: KioskViewModel) = viewModel.loadPage()
