/*
 * Shows a bottom sheet where a passenger's name and phone are edited on a Compose screen, and
 * every user edit is dispatched as an action to EditPassengerInfoViewModel. The fragment's args
 * feed both the view model factory and the screen's phone-edit flag. Country picking opens a
 * separate dialog, and its choice comes back through an activity-scoped country view model as a
 * phone-country update. When the view model emits a result event, the result goes to
 * resultListener and the sheet dismisses itself. Injection must run before either view model or
 * the args are read.
 */
package app.ui.passenger

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.data.bundle.getParcelableOrThrow
import com.google.android.material.bottomsheet.BottomSheetDialog
import composeview.setup as configure
import fr.quarevan.app.ui.module.common.country.PickCountryFragment as PickCountryDialogFragment
import fr.quarevan.app.ui.module.common.country.CountryViewModel as PickCountryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import injection.inject
import javax.inject.Inject
import livedata.observeEvent
import javax.inject.Provider
import app.colors.ThemeHost.ThemedContainer
import tracking.trackFragment
import fragment.activityViewModels as activityViewModelsFrom
import viewmodel.viewModel as viewModelsFrom

class EditPassengerInfoFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: EditPassengerInfoViewModel.ViewModelFactory

    @Inject
    lateinit var sharedPickCountryViewModelProvider: Provider<PickCountryViewModel>

    /**
     * The host sets this listener; if it is null when a result arrives, the result is dropped but
     * the sheet still dismisses.
     */
    var resultListener: ResultListener? = null

    /**
     * The factory builds the view model from args on first access, so injection and the fragment
     * arguments must already be in place.
     */
    val viewModel: EditPassengerInfoViewModel by viewModelsFrom { viewModelFactory.create(args) }

    /**
     * This view model is activity-scoped, so fragments in the same activity that ask for this type
     * get one shared instance. The injected provider builds it only when none exists yet.
     */
    private val countryViewModel: PickCountryViewModel by activityViewModelsFrom {
        sharedPickCountryViewModelProvider.get()
    }

    /**
     * Throws with EditPassengerMissingArgsMessage when the "ARGS" entry is absent, and the cast
     * assumes the stored parcelable is an EditPassengerInfoArgs.
     */
    private val args by lazy {
        requireArguments().getParcelableOrThrow(
            "ARGS",
            EditPassengerMissingArgsMessage(),
        ) as EditPassengerInfoArgs
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that the factory and provider are set before anything
        // reads the view models.
        inject()
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val sheet = dialog as? BottomSheetDialog
        // Using the full screen height as the peek height makes the sheet's collapsed state as
        // tall as the screen.
        val maxHeight = resources.displayMetrics.heightPixels
        sheet?.behavior?.setPeekHeight(maxHeight)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            configure()
            setContent {
                ThemedContainer {
                    // Nothing is drawn until the view model has emitted its first ui model.
                    val uiModel by viewModel.uiModel.observeAsState()

                    uiModel?.let {
                        EditPassengerScreen(
                            uiModel = it,
                            shouldEditPhone = args.shouldEditPhone,
                            onFieldChange = remember(this@EditPassengerInfoFragment) {
                                { text, field -> viewModel.dispatch(EditPassengerAction.OnUpdateField(text, field)) }
                            },
                            onEditPhoneClick = remember(this@EditPassengerInfoFragment) {
                                { viewModel.dispatch(EditPassengerAction.OnEditPhoneClick) }
                            },
                            onCountrySelectClick = remember(this@EditPassengerInfoFragment) {
                                {
                                    (childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, PickCountryDialogFragment::class.java.name) as PickCountryDialogFragment).apply {
                                        arguments = Bundle().apply {
                                            putString("EXTRA_DEFAULT_COUNTRY_ID", it)
                                            putBoolean("EXTRA_FORCE_G7_CONNECT_THEME", false)
                                        }
                                    }.show(childFragmentManager, "")
                                }
                            },
                            onSubmitClick = remember(this, this@EditPassengerInfoFragment) {
                                {
                                    // Focus is dropped from the compose view before the validate
                                    // action is dispatched.
                                    clearFocus()
                                    viewModel.dispatch(EditPassengerAction.Validate)
                                }
                            },
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackFragment()

        // Because this is observed on the view lifecycle as an event, each result is forwarded
        // once, and then the sheet closes.
        viewModel.result.observeEvent(viewLifecycleOwner) { result ->
            resultListener?.onResult(result)
            dismiss()
        }

        // Each country picked in the dialog becomes a phone-country update in this sheet's view
        // model.
        countryViewModel.selectedCountry.observeEvent(viewLifecycleOwner) { country ->
            viewModel.dispatch(EditPassengerAction.OnUpdatePhoneCountry(country))
        }
    }
}
