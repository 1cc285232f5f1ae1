package personaldata

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment

/**
 * Shows the loading dialog while loading is true and hides it otherwise.
 */
class LoadingDialogObserver(private val fragment: PersonalDataFragment) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.loadingDialogHelper.onStartLoading()
        } else {
            fragment.loadingDialogHelper.onFinishLoading()
        }

    }
}
