/*
 * Hosts the terms of use screen as a fragment whose view is a ComposeView. The ComposeView renders
 * TermsOfUseContent inside a theme container whose variant is resolved from the current activity.
 * The view model comes lazily from ViewModelLazy. Its store and extras use one owner resolved at
 * most once, and its factory returns the injected provider's instance directly.
 */
package fr.quarevan.app.ui.module.terms.termsofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import base.BaseFragment
import app.colors.ThemeHost
import androidx.lifecycle.SavedStateHandle
import compose.ComposeViewSetup
import javax.inject.Provider
import termsofuseui.TermsOfUseViewModel
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory
import viewmodelstore.ViewModelStoreProvider

class TermsOfUseFragment(
    viewModelProvider: Provider<TermsOfUseViewModel>,
) : BaseFragment<TermsOfUseViewModel>() {

    // Created on first access from the injected provider; the owner is resolved once.
    override val viewModel: TermsOfUseViewModel by run {
        // The factory ignores the SavedStateHandle and returns whatever the provider yields, so no
        // saved state is handed to this view model here.
        val factoryProducer = ViewModelLazyFactory(this, { _: SavedStateHandle -> viewModelProvider.get() })
        val owner = lazy(LazyThreadSafetyMode.NONE, FragmentGetter(this))
        ViewModelLazy(
            TermsOfUseViewModel::class,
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
        ComposeViewSetup.setup(this)
        setContent {
            // The activity is fetched during composition, so requireActivity throws if the
            // fragment is not attached at that moment.
            val currentActivity = requireActivity()
            ThemeHost.ThemedContainer(
                variant = ThemeHost.resolveVariant(currentActivity),
            ) {
                TermsOfUseContent(this@TermsOfUseFragment)
            }
        }
    }
}
