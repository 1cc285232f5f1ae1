package fr.quarevan.app.ui.module.support.tutorial

import androidx.lifecycle.viewModelScope
import app.account.TutorialRepository
import app.log.Logger
import app.log.logError
import app.support.tutorial.ActionSupportTutorialToTutorial
import app.support.tutorial.SupportTutorialUiModel
import app.support.tutorial.TutorialCell
import app.support.tutorial.TutorialCellFactory
import base.BaseViewModel
import domain.StringIdFormatter
import fr.quarevan.app.ui.module.tutorial.TutorialArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The tutorial's sections under a header; a tapped section opens its tutorial. */
class SupportTutorialViewModel internal constructor(
    private val logger: Logger,
    private val tutorialRepository: TutorialRepository,
    private val cellFactory: TutorialCellFactory,
    val args: SupportTutorialArgs,
) : BaseViewModel<TutorialCell.TutorialItem, Unit>(logger) {

    fun interface SupportTutorialNavigation {
        fun create(args: SupportTutorialArgs): SupportTutorialViewModel
    }

    private val mutableUiState = MutableStateFlow(SupportTutorialUiModel(cellFactory.create(emptyList())))
    val uiState: StateFlow<SupportTutorialUiModel> = mutableUiState

    init {
        viewModelScope.launch {
            runCatching { tutorialRepository.getTutorialSections() }
                .onSuccess { mutableUiState.value = SupportTutorialUiModel(cellFactory.create(it)) }
                .onFailure { logger.logError(it, "tutorial sections failed") }
        }
    }

    fun onAction(cell: TutorialCell.TutorialItem) {
        navigate(ActionSupportTutorialToTutorial(TutorialArgs(StringIdFormatter(cell.sectionId))))
    }
}
