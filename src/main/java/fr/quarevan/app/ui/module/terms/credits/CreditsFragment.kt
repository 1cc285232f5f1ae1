/*
 * Hosts the credits screen as a fragment whose whole view is a ComposeView showing CreditsContent
 * inside the theme container. The view model is created lazily through ViewModelLazy. The store
 * and creation extras both come from a single owner that is resolved at most once, and the factory
 * wraps the injected provider in an ItemStateMapper. CreditsContent receives the fragment itself
 * and reads strings from it.
 */
package fr.quarevan.app.ui.module.terms.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import base.BaseFragment
import app.colors.ThemeHost
import compose.ComposeViewSetup
import app.kiosk.button.CreditsViewModel
import app.kiosk.button.ItemStateMapper
import javax.inject.Provider
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory
import viewmodelstore.ViewModelStoreProvider

class CreditsFragment(
    viewModelProvider: Provider<CreditsViewModel>,
) : BaseFragment<CreditsViewModel>() {

    // Created on first access from the injected provider; the owner is resolved once.
    override val viewModel: CreditsViewModel by run {
        val factoryProducer = ViewModelLazyFactory(this, ItemStateMapper(viewModelProvider))
        // NONE skips locking, so this lazy owner relies on being read from a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, FragmentGetter(this))
        // ViewModelLazy looks the instance up in the owner's store on first read, creating it
        // through the factory only when it is absent.
        ViewModelLazy(
            CreditsViewModel::class,
            ViewModelStoreProvider(owner, 1),
            factoryProducer,
            ViewModelCreationExtrasProvider(owner),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Setup is applied before setContent, so the view is configured before composition begins.
        ComposeViewSetup.setup(this)
        setContent {
            ThemeHost.ThemedContainer {
                CreditsContent(this@CreditsFragment)
            }
        }
    }
}
