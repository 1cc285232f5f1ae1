package domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.account.TutorialRepository
import app.log.Logger
import app.preferences.TutorialKeys
import app.tutorial.TutorialItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tutorialdata.TutorialParam
import usecase.UseCase

/** The tutorial section of the given id. */
class ObserveTutorialInteractor(logger: Logger, private val repository: TutorialRepository) :
    UseCase<TutorialParam, Flow<TutorialItem>>(logger) {

    override suspend fun run(request: TutorialParam): Flow<TutorialItem> = flow {
        emit(repository.getTutorialSections().first { it.id == request.id.value })
    }
}

/** The start-up tutorial: the first section. */
class RequireStartupTutorialFlowInteractor(logger: Logger, private val repository: TutorialRepository) :
    UseCase<Unit, Flow<TutorialItem>>(logger) {

    override suspend fun run(request: Unit): Flow<TutorialItem> = flow {
        emit(repository.getTutorialSections().first())
    }
}

/** Records that the start-up tutorial has been shown. */
class MarkTutorialAsShown(logger: Logger, private val dataStore: DataStore<Preferences>) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(request: Unit) {
        dataStore.edit { it[TutorialKeys.tutorialShownKey] = true }
    }
}
