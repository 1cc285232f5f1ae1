/*
 * Runs the GDPR consent interactor once and discards its result.
 */
package personaldata

import kotlin.Unit

internal suspend fun PersonalDataViewModel.updateGdprConsentsLambda(){
    updateGdprConsentsInteractor.execute(Unit)
}
