package countrycallbacks

import androidx.lifecycle.Observer
import event.Event
import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fr.quarevan.app.ui.module.profile.ProfileAction

/**
 * The country chosen in the phone-country picker (its region code), for the profile ([kind] 1):
 * the phone is read in that region from now on.
 */
class CountryStateCallback(private val fragment: AboProfileFragment, private val kind: Int) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        val regionCode = value.consume() ?: return
        fragment.binding.phoneInput.setRegionCode(regionCode)
        fragment.viewModel.onAction(ProfileAction.PhoneRegionCodeSelected(regionCode))
    }
}
