package fr.quarevan.app.ui.module.common.country

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import base.fragmentViewModel
import callstate.CallStates
import countrymodule.CountryRepository
import fr.quarevan.app.R

/**
 * The phone-country picker: the countries of [PickCountryViewModel], each with its calling code,
 * the one of EXTRA_DEFAULT_COUNTRY_ID checked (the app's home country without one). The chosen
 * region code goes to the activity's [CountryViewModel], which the screen that opened the picker
 * observes. Built by the fragment factory (PickCountryFragmentProvider).
 */
class PickCountryFragment(
    private val pickCountryFactory: PickCountryViewModel.Factory,
    private val repository: CountryRepository,
    private val countryFactory: CountryListController.Factory,
) : DialogFragment() {

    private val countryViewModel: CountryViewModel by activityViewModels()

    private val viewModel: PickCountryViewModel by fragmentViewModel {
        pickCountryFactory.create(
            arguments?.getString("EXTRA_DEFAULT_COUNTRY_ID") ?: repository.defaultZone().code,
            PickCountryMode.PHONE_PREFIX,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val controller = countryFactory.create(CallStates { countryViewModel.selectCountry(it) })
        val labels = controller.setData(viewModel.countries)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pick_country_title)
            .setSingleChoiceItems(labels, viewModel.selectedIndex) { dialog, which ->
                controller.onItemClicked(which)
                dialog.dismiss()
            }
            .create()
    }
}
