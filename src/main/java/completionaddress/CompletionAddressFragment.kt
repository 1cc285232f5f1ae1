package completionaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.model.AddressDetails
import app.model.FavoriteKey
import app.search.selectAddress
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import kotlinx.coroutines.launch
import livedata.observeEvent

/**
 * The search's completion panel: the predictions of the typed query, which the search screen's
 * [app.search.SearchViewModel] fetches. A tap on one looks up its place and hands it to the
 * search under "panel_completion_address_result".
 */
class CompletionAddressFragment : Fragment() {

    private val searchViewModel get() = (requireParentFragment() as SearchAddressFragment).sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = (view as ScrollView).getChildAt(0) as LinearLayout
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.uiStateFlow.collect { model ->
                    rows.removeAllViews()
                    model?.takeIf { it.isVisible }?.addresses?.forEach { address ->
                        rows.addView(TextView(requireContext()).apply {
                            text = address.title
                            setPadding(32, 24, 32, 24)
                            setCompoundDrawablesRelativeWithIntrinsicBounds(address.iconRes, 0, 0, 0)
                            setOnClickListener { selectAddress(address, searchViewModel) }
                        })
                    }
                }
            }
        }
        // The place of the tapped prediction: a plain address at its coordinates, named as shown.
        searchViewModel.selectedAddress.observeEvent(viewLifecycleOwner) { place ->
            val address = FavoriteKey.SimpleAddress(AddressDetails(place.location, label = place.name))
            setFragmentResult("panel_completion_address_result", bundleOf("result" to PanelCompletionAddressResult(address)))
        }
    }
}
