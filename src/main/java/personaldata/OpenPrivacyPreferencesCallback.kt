/*
 * Didomi callback that registers the fragment's Didomi listener and then opens the preferences
 * screen. requireActivity throws if the fragment is not attached to an activity.
 */
package personaldata

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class OpenPrivacyPreferencesCallback(private val fragment: PersonalDataFragment): DidomiCallable {

    override fun call() {
        fragment.didomi.apply {
            addEventListener(fragment.didomiListener)
            showPreferences(fragment.requireActivity())
        }
    }
}
