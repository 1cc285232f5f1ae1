package fr.quarevan.app.business.g7connect

import android.content.Context
import app.log.Logger
import usecase.UseCase

/** What the connect screen shows at its opening: the tutorial until it has been shown once. */
class GetG7ConnectInfoInteractor(
    logger: Logger,
    private val context: Context,
) : UseCase<Unit, GetG7ConnectInfoInteractor.Info>(logger) {

    data class Info(val isNightCabEnabled: Boolean, val shouldShowTutorial: Boolean)

    override suspend fun run(request: Unit): Info {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return Info(
            isNightCabEnabled = false,
            shouldShowTutorial = !preferences.getBoolean(KEY_TUTORIAL_SHOWN, false),
        )
    }

    companion object {
        const val PREFERENCES = "g7connect"
        const val KEY_TUTORIAL_SHOWN = "tutorial_shown"
    }
}
