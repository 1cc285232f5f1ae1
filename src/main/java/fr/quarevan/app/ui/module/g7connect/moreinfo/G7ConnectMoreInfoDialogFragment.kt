/*
 * Shows an informational dialog whose message depends on the app brand. Dependencies are injected
 * in onAttach before the superclass call, so viewModel and appBrand are set before later lifecycle
 * steps. onCreateView returns a ComposeView whose themed content shows the dialog. The close and
 * validate actions both just dismiss the fragment.
 */
package fr.quarevan.app.ui.module.g7connect.moreinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import brand.AppBrand
import compose.ComposeViewSetup
import injection.FragmentInjector as Injection
import dialog.BaseDialogFragment
import fr.quarevan.app.R
import app.ui.dialog2.showDialog
import app.ui.dialog2.TipErrorDialogState
import javax.inject.Inject
import app.colors.ThemeHost.ThemedContainer

class G7ConnectMoreInfoDialogFragment : BaseDialogFragment() {

    @Inject
    override lateinit var viewModel: TipErrorDialogState
    @Inject
    lateinit var appBrand: AppBrand

    override fun onAttach(context: Context) {
        Injection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).also { viewComposed ->
            ComposeViewSetup.setup(viewComposed)

            viewComposed.setContent {
                ThemedContainer {
                    // This when has no else branch, so it compiles only while it lists every
                    // AppBrand value. A new brand needs its own message here.
                    val titleResourceId = when (appBrand) {
                        AppBrand.ABO -> R.string.more_info_desc_g7
                        AppBrand.GP -> R.string.more_info_desc_to
                    }

                    showDialog(message = titleResourceId, onClose = ::dismiss, onValidate = { dismiss() })
                }
            }
        }
    }
}
