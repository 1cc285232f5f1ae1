/*
 * Shows the waiting-option details screen in Compose inside the app theme, with a click handler
 * bound to this fragment. Dagger fills the injected view model in onAttach, so provideViewModel
 * works only after the fragment is attached.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail

import base.BaseFragment
import base.BaseViewModel
import app.waitingoption.FragmentLogger
import app.colors.ThemeHost
import compose.ComposeViewSetup
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject

class WaitingOptionDetailsFragment : BaseFragment<FragmentLogger>() {
    @Inject
    override lateinit var viewModel: FragmentLogger

    fun provideViewModel(): BaseViewModel<*, *> = viewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit viewModel is already set when
        // base-class code reads it during attach.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemeHost.ThemedContainer {
                    // Keyed by the fragment, so recomposition reuses the same listener instead of
                    // building a new one each time.
                    val onClick = remember(this@WaitingOptionDetailsFragment) {
                        WaitingOptionDetailsClickListener(this@WaitingOptionDetailsFragment)
                    }
                    WaitingOptionDetailsScreen(onClick = onClick)
                }
            }
        }
    }
}
