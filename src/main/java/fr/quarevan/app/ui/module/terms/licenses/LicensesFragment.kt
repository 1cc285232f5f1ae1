/*
 * Hosts the licenses screen as a fragment whose view is a ComposeView rendering LicensesContent in
 * the theme container. Its WarningAnalytics view model is built on first access by ViewModelLazy.
 * The store and creation extras both come from one owner that is computed at most once. The
 * injected provider reaches the factory wrapped in a PaymentCardSwitchFunction1.
 */
package fr.quarevan.app.ui.module.terms.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import base.BaseFragment
import app.colors.ThemeHost
import compose.ComposeViewSetup
import javax.inject.Provider
import ui.licenses.WarningAnalytics
import app.paymentcard.PaymentCardSwitchFunction1
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory
import viewmodelstore.ViewModelStoreProvider

class LicensesFragment(
    viewModelProvider: Provider<WarningAnalytics>,
) : BaseFragment<WarningAnalytics>() {

    // Created on first access from the injected provider; the owner is resolved once.
    override val viewModel: WarningAnalytics by run {
        // This factory wraps the provider in a different adapter from the one the credits screen
        // uses, so the two are not interchangeable.
        val factoryProducer = ViewModelLazyFactory(this, PaymentCardSwitchFunction1(viewModelProvider, 2))
        // The owner is resolved lazily and without locking, and the store provider and extras
        // provider share it.
        val owner = lazy(LazyThreadSafetyMode.NONE, FragmentGetter(this))
        ViewModelLazy(
            WarningAnalytics::class,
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
        // Setup must precede setContent so the view is configured before content composes.
        ComposeViewSetup.setup(this)
        setContent {
            ThemeHost.ThemedContainer {
                LicensesContent(this@LicensesFragment)
            }
        }
    }
}
