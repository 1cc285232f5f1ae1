package personaldata

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment

/**
 * Shows the dialog using requireContext, which throws if the fragment is not attached.
 */
class LoadingDialogObserver(private val fragment: PersonalDataFragment) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.loadingDialogHelper.show(fragment.requireContext())
        } else {
            fragment.loadingDialogHelper.hide()
        }

    }
}
