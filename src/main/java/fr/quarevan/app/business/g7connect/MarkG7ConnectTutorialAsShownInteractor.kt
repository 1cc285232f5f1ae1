package fr.quarevan.app.business.g7connect

import android.content.Context
import app.log.Logger
import usecase.UseCase

/** Records that the connect tutorial has been shown, so that it shows once. */
class MarkG7ConnectTutorialAsShownInteractor(
    logger: Logger,
    private val context: Context,
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(request: Unit) {
        context.getSharedPreferences(GetG7ConnectInfoInteractor.PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(GetG7ConnectInfoInteractor.KEY_TUTORIAL_SHOWN, true)
            .apply()
    }
}
