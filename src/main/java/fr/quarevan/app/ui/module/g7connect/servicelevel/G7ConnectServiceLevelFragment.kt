package fr.quarevan.app.ui.module.g7connect.servicelevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.colors.ThemeHost.ThemedContainer
import base.BaseFragment
import fragment.viewModels

/**
 * The connect service-level picker: a tap on a level hands it back to the connect screen (under
 * "REQUEST_KEY") and closes the picker.
 */
class G7ConnectServiceLevelFragment(
    private val viewModelFactory: G7ConnectViewModel.Factory,
) : BaseFragment<G7ConnectViewModel>() {

    override val viewModel: G7ConnectViewModel by viewModels {
        viewModelFactory.create(BundleCompat.getParcelable(requireArguments(), "args", G7ConnectServiceLevelArgs::class.java)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    Column {
                        viewModel.items.forEach { item ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { choose(item.serviceLevel) }.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(selected = item.isSelected, onClick = { choose(item.serviceLevel) })
                                Text(item.label)
                            }
                        }
                    }
                }
            }
        }

    private fun choose(serviceLevel: G7ConnectServiceLevel) {
        setFragmentResult("REQUEST_KEY", bundleOf(SERVICE_LEVEL_BUNDLE_KEY to serviceLevel))
        navigateBack()
    }

    companion object {
        const val SERVICE_LEVEL_BUNDLE_KEY = "SERVICE_LEVEL_BUNDLE_KEY"
    }
}
