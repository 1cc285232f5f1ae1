package fr.quarevan.app.ui.module.address.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import compose.setUp
import theme.AppTheme
import ui.address.recent.RecentAddresses
import viewmodel.viewModel as lazyViewModel

/**
 * The recent addresses, opened from the saved-address screen: a tapped address goes back under
 * [REQUEST_KEY] ([NAME], [LATITUDE], [LONGITUDE]) and the screen closes.
 */
class RecentAddressesFragment(
    viewModelProvider: javax.inject.Provider<RecentAddressesViewModel>,
) : BaseFragment<RecentAddressesViewModel>() {

    override val viewModel: RecentAddressesViewModel by lazyViewModel { viewModelProvider.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setUp()
            setContent {
                val state by viewModel.state.collectAsState()
                AppTheme {
                    RecentAddresses(
                        state = state,
                        onBack = { findNavController().navigateUp() },
                        onSelect = { row ->
                            viewModel.addressOf(row)?.let { address ->
                                setFragmentResult(
                                    REQUEST_KEY,
                                    bundleOf(NAME to address.name, LATITUDE to address.location.latitude, LONGITUDE to address.location.longitude),
                                )
                                findNavController().navigateUp()
                            }
                        },
                        modifier = Modifier,
                    )
                }
            }
        }

    companion object {
        const val REQUEST_KEY = "recent_address"
        const val NAME = "name"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
    }
}
