package fr.quarevan.app.ui.module.common.country

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.quarevan.app.R
import java.util.Locale

/**
 * The phone-country picker: the countries libphonenumber knows, each with its calling code, the
 * one of EXTRA_DEFAULT_COUNTRY_ID checked. The chosen region code goes to the activity's
 * [CountryViewModel], which the screen that opened the picker observes.
 */
class PickCountryFragment : DialogFragment() {

    private val countryViewModel: CountryViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val util = PhoneNumberUtil.getInstance()
        val locale = Locale.FRENCH
        val regions = util.supportedRegions
            .map { it to Locale("", it).getDisplayCountry(locale) }
            .sortedBy { it.second }
        val labels = regions.map { (region, name) -> "$name (+${util.getCountryCodeForRegion(region)})" }.toTypedArray()
        val current = regions.indexOfFirst { it.first == arguments?.getString("EXTRA_DEFAULT_COUNTRY_ID") }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pick_country_title)
            .setSingleChoiceItems(labels, current) { dialog, which ->
                countryViewModel.selectCountry(regions[which].first)
                dialog.dismiss()
            }
            .create()
    }
}
