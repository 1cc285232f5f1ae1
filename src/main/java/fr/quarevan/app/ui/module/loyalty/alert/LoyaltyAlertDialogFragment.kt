/*
 * Shows the loyalty alert as a dialog whose body is Compose content fed by LoyaltyAlertViewModel.
 * The view model comes from a ViewModelLazy built in the constructor, and dependency injection
 * runs in onCreate. onCreateView observes uiState and renders nothing until a first value arrives.
 * Both button callbacks only forward an action to the view model, which decides where to navigate.
 */
package fr.quarevan.app.ui.module.loyalty.alert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertContent
import compose.ComposeViewSetup
import base.ViewBindingFragment
import injection.FragmentInjector
import javax.inject.Inject
import loyalty2.LoyaltyAlertViewModelFactory
import viewmodelstore.ViewModelStoreProvider
import app.colors.ThemeHost
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory

public class LoyaltyAlertDialogFragment : ViewBindingFragment<LoyaltyAlertViewModel>() {

    @Inject
    lateinit var loyaltyAlertViewModelProvider: javax.inject.Provider<LoyaltyAlertViewModel>

    /**
     * Built during construction so it exists before any lifecycle callback, but the view model
     * itself is created only on first access to viewModel.
     */
    private val viewModelLazy: ViewModelLazy<LoyaltyAlertViewModel>

    init {
        val factoryProducer = LoyaltyAlertViewModelFactory(this)
        val factory = ViewModelLazyFactory(this, factoryProducer)
        // the owner is resolved once and shared by the store and creation extras producers
        val owner = lazy(LazyThreadSafetyMode.NONE, FragmentGetter(this))
        viewModelLazy = ViewModelLazy(
            LoyaltyAlertViewModel::class,
            ViewModelStoreProvider(owner, 1),
            factory,
            ViewModelCreationExtrasProvider(owner),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // creation logic runs.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132083439)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window = requireNotNull(dialog.window)
        // A transparent window background means that only the Compose content's own shape and
        // colours are visible.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        ComposeViewSetup.setup(view)
        view.setContent {
            ThemeHost.ThemedContainer {
                // The value is null until the view model posts its first UI model, for example
                // while the user or loyalty lookups are still running or after one of them failed.
                val state = viewModel().uiState.observeAsState().value
                if (state != null) {
                    // Keyed on the fragment so that the same lambda instance survives
                    // recompositions instead of being recreated each time.
                    val onAcknowledge = remember(this@LoyaltyAlertDialogFragment) {
                        { viewModel().onAction(LoyaltyAlertAction.OnAcknowledge) }
                    }
                    val onClose = remember(this@LoyaltyAlertDialogFragment) {
                        { viewModel().onAction(LoyaltyAlertAction.OnClose) }
                    }
                    LoyaltyAlertContent(state, onAcknowledge, onClose, null)
                }
            }
        }
        return view
    }

    /**
     * The property and the function below both return the same lazily created instance.
     */
    override val viewModel: LoyaltyAlertViewModel get() = viewModelLazy.value

    fun viewModel(): LoyaltyAlertViewModel = viewModelLazy.value
}
