/*
 * Raises isAccountDeleting, then runs the logout interactor. Failure navigates to the error
 * destination with needPop true and singleAction false, and success starts NavigationActivity from
 * the view model's context.
 */
package personaldata

import extensions.launchNewActivity
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragmentDirections

internal suspend fun PersonalDataViewModel.logoutAndRestart() {

    _isAccountDeleting.value = true
    logoutInteractor.execute(Unit).fold(onError = {

        navigate(
            PersonalDataFragmentDirections.actionPersonalDataFragmentToError(
                needPop = true,
                singleAction = false
            )
        )

    }, onSuccess = {

        context.launchNewActivity(NavigationActivity::class.java)
    })
}
