/*
 * Looks up a POI by the request's id and observes the result. It passes a ViewModelCallback and a
 * RecapDialogBinder built from the request and the view model.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import callback.ViewModelCallback
import app.di.providers2.PoiByIdUseCase
import dalritro.RecapDialogBinder
import kotlinx.coroutines.CoroutineScope

internal class SubmitRequestLambda(
    private val viewModel: DalroRaViewModel,
    private val request: DalroRaAction.PoiRequest
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.poiByIdUseCase.execute(
            PoiByIdUseCase.PoiByIdRequest(
                request.id
            )
        ).observe(
            ViewModelCallback(viewModel, 2),
            RecapDialogBinder(request, viewModel, 1)
        )
    }
}
