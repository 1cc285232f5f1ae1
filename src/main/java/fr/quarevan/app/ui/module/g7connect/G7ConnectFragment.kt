/*
 * Connects a form screen to its view model in both directions: each click, text edit, focus change
 * and permission or activity result becomes an event passed to viewModel.handleAction. The view
 * model's flows and LiveData then drive the rest of the screen, including navigation, dialogs and
 * messages, enabling the submit buttons, filling the phone and cab code fields, and a Compose
 * summary. The country picked in an activity-scoped view model is forwarded into this screen's
 * view model through setCountry. All wiring happens in onViewCreated and is tied to the view
 * lifecycle, while one launcher is registered at construction.
 */
package fr.quarevan.app.ui.module.g7connect

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import form.TrackedField
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentG7ConnectBinding
import fr.quarevan.app.ui.module.common.country.CountryViewModel
import fr.quarevan.app.ui.module.common.phone.view.PhoneTextInputView
import fr.quarevan.app.ui.module.paymentcard.cardauthentication.PaymentCardAuthenticationArgs
import fragment.activityViewModels
import fragment.setFragmentResultListener
import fragment.viewLifecycleScope
import fragment.viewModels
import insets.InsetsPadding
import javax.inject.Provider
import keyboard.KeyboardInsetsListener
import keyboard.OpenedKeyboardDetector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loading.LoadingDialogHelper
import location.GeoLocator
import navigator.ExternalNavigator
import observer.observeFlow
import summary.SummaryUiStateMapper
import app.colors.ThemeHost.ThemedContainer
import viewbinding.viewBinding
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.error.GenericErrorUiModel

/**
 * Receives its dependencies through the constructor, so the fragment must be built by a factory
 * that supplies them. The view models are requested from their providers only through the
 * delegates below.
 */
class G7ConnectFragment(
    externalNavigatorFactory: ExternalNavigator.ExternalNavigatorComponent,
    private val sharedPickCountryProvider: Provider<CountryViewModel>,
    private val g7ConnectViewModelProvider: Provider<G7ConnectViewModel>,
    val geoLocator: GeoLocator,
    private val openedKeyboardDetector: OpenedKeyboardDetector,
    private val summaryUiStateMapper: SummaryUiStateMapper,
) : BaseFragment<G7ConnectViewModel>() {

    override val viewModel: G7ConnectViewModel by viewModels(viewModelProducer = { g7ConnectViewModelProvider.get() })

    // Shared with the country picker, so scoped to the activity.
    private val pickCountryViewModel: CountryViewModel by activityViewModels(viewModelProducer = { sharedPickCountryProvider.get() })
    /**
     * Binds the view returned by onCreateView, so the layout inflated there must be the one this
     * binding class was generated for.
     */
    val binding: FragmentG7ConnectBinding by viewBinding(FragmentG7ConnectBinding::bind)

    /**
     * Nullable because it needs a context and the view lifecycle, and is only created in
     * onViewCreated. Every caller uses ?., so a message arriving before then is dropped.
     */
    private var lifecycleHelper: LoadingDialogHelper? = null

    /**
     * Registered as a property initializer, during construction and before the fragment is
     * created, which the Activity Result API requires. Every result, whatever its code, leads to a
     * Refresh event.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleResult(it)
        }

    /**
     * Lazy because create needs this fragment. It is first built when an OpenExternalTaxi event
     * arrives.
     */
    private val externalNavigator: ExternalNavigator by lazy { externalNavigatorFactory.create(this) }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_g7_connect, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recomposes on each new state. When the mapper returns null for a state, the summary is
        // left out entirely rather than drawn empty.
        binding.composeView.setContent {
            val state by viewModel.stateFlow.collectAsState()
            val selectedBatch = summaryUiStateMapper.map(state)
            selectedBatch?.also { appliedServiceLevel ->
                ThemedContainer {
                    G7ConnectSummary(
                        uiState = appliedServiceLevel,
                        onClick = { viewModel.handleAction(G7ConnectEvent.OnSummaryClicked) },
                    )
                }
            }
        }

        lifecycleHelper = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)

        // Translates each one-off navigation event into an activity call, a NavController move or
        // an external navigator call; the ViewModel decides which one.
        viewModel.navigationEvent.observeFlow(viewLifecycleOwner) { navigationEvent ->
            when (navigationEvent) {
                is G7ConnectNavigationEvent.OpenG7Pay -> requireActivity().openG7Pay()
                is G7ConnectNavigationEvent.OpenExternalTaxi -> externalNavigator.openExternalTaxi(
                    navigationEvent.cab,
                )

                is G7ConnectNavigationEvent.ExitApp -> requireActivity().finish()
                is G7ConnectNavigationEvent.ShowPaymentMethod -> navigationEvent.apply {
                    requireActivity().showPayment()
                }

                is G7ConnectNavigationEvent.RegisterAccount -> show(
                    activityResultLauncher,
                    R.id.fragment_register,
                )
            }
        }

        // A result under this key is forwarded unchanged as a bundle, the same event type used for
        // the card authentication result.
        setFragmentResultListener("REQUEST_KEY") { _, bundle ->
            viewModel.handleAction(G7ConnectEvent.OnFragmentResult(bundle))
        }
        with(binding.toolbar) {
            // Captures the padding once, as inflated, so each insets pass adds to the original
            // values instead of piling up. For example, a top padding of 8 and a status bar of 24
            // give 32, and 32 again on the next pass.
            val padding = InsetsPadding(
                top = paddingTop,
                left = paddingLeft,
                right = paddingRight,
                bottom = paddingBottom,
            )

            // Adds the system bar insets on top of the padding the toolbar was inflated with.
            ViewCompat.setOnApplyWindowInsetsListener(this) { insetsView, insets ->
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { safeDrawing ->

                    insetsView.setPadding(
                        padding.left.plus(safeDrawing.left),
                        padding.top.plus(safeDrawing.top),
                        padding.right.plus(safeDrawing.right),
                        padding.bottom.plus(safeDrawing.bottom),
                    )
                }
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
            // requestApplyInsets has no effect on a detached view. So if the toolbar is not yet
            // attached, the request waits for the first attach, and the listener removes itself so
            // it fires only once.
            if (isAttachedToWindow) {
                requestApplyInsets()
            } else {
                addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(attachedView: View) {
                            attachedView.removeOnAttachStateChangeListener(this)
                            attachedView.requestApplyInsets()
                        }

                        override fun onViewDetachedFromWindow(detachedView: View) = Unit
                    },
                )
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.handleAction(G7ConnectEvent.OnBackClicked)
        }

        // combine calls setText with the latest digits, focus and maximum length once each of the
        // three flows has emitted at least once, then again on every later emission. All three
        // collectors are children of this launch and stop together with it.
        viewLifecycleScope.launch {
            with(viewModel) {
                combine(
                    format.phoneDigits,
                    format.hasFocus,
                    format.maximumLength,
                    binding.phoneInput::setText,
                ).launchIn(this@launch)

                format.phoneFormat.onEach(binding.phoneInput::setPhoneNumberFormat).launchIn(this@launch)
                digitsPhoneNumber.onEach(binding.phoneInput::setDigitsPhoneNumber).launchIn(this@launch)
            }
        }
        // Forwards the phone view's callbacks, and the focus callback is tagged with the GSM_PHONE
        // form field.
        binding.phoneInput.setListener(
            object : PhoneTextInputView.Listener {
                override fun onTextModified(phoneNumber: String) {
                    viewModel.handleAction(G7ConnectEvent.OnPhoneChanged(phoneNumber))
                }

                override fun onHasFocus(hasFocus: Boolean) {
                    viewModel.handleAction(G7ConnectEvent.OnPhoneFocusChanged(FormState.FormField.GSM_PHONE, hasFocus))
                }

                override fun onCountryClicked() {
                    viewModel.handleAction(G7ConnectEvent.OnCountryClicked)
                }
            },
        )
        with(binding.referenceEdittext) {
            val trackedField = TrackedField.Form.G7Connect.Reference
            // Keeps any focus listener already set on the field.
            val previousFocusListener = onFocusChangeListener
            setOnFocusChangeListener { focusedView, hasFocus ->
                previousFocusListener?.onFocusChange(focusedView, hasFocus)
                viewModel.handleAction(G7ConnectEvent.OnFieldFocusChanged(trackedField, hasFocus))
            }
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Reads the view's current text rather than the Editable argument, so the
                        // event always carries a non-null string.
                        viewModel.handleAction(G7ConnectEvent.OnFieldTextChanged(trackedField, text.toString()))
                    }
                },
            )
        }
        with(binding.referenceTextInputLayout) {
            // If the layout has no edit text, editText is null and nothing is attached. Otherwise
            // any shown error is cleared on the first edit after it appears.
            editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        error = null
                    }
                },
            )
        }

        binding.cabCode.setOnFocusChangeListener { _, hasFocus ->
            viewModel.handleAction(G7ConnectEvent.OnCodeFocusChanged(hasFocus))
        }
        binding.cabCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // If the Editable is null, toString() yields the text "null", not an empty
                    // string.
                    viewModel.handleAction(G7ConnectEvent.OnCodeChanged(s.toString()))
                }
            },
        )

        val window = requireActivity().window
        val root = binding.root
        // Setting this listener replaces any other insets listener on the root. The keyboard
        // listener reports the form's focus state as the keyboard opens or closes.
        ViewCompat.setOnApplyWindowInsetsListener(
            root,
            KeyboardInsetsListener(openedKeyboardDetector, root, window) { hasFocus ->
                viewModel.handleAction(G7ConnectEvent.OnFormFocused(hasFocus))
            },
        )

        binding.submitButton.setOnClickListener {
            viewModel.handleAction(G7ConnectEvent.OnLoginClicked)
        }

        with(binding.registerLink) {
            // OR keeps the existing paint flags and only adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { viewModel.handleAction(G7ConnectEvent.OnRegisterAccountClicked) }
        }

        binding.submitButtonSecondary.setOnClickListener {
            // Sends the reference text as it is at click time, not the last value reported by the
            // TextWatcher.
            viewModel.handleAction(G7ConnectEvent.OnSubmitReferenceClicked(binding.referenceEdittext.text.toString()))
        }
        binding.helpButton.setOnClickListener {
            viewModel.handleAction(G7ConnectEvent.OnHelpClicked)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // launchIn collects the flow for its side effects until the view lifecycle scope is
            // cancelled.
            viewModel.ryde.launchIn(this)
        }

        viewModel.errorMessage.observeFlow(viewLifecycleOwner, this::showError)

        viewModel.validationError.observeFlow(viewLifecycleOwner, this::showSuccess)

        viewModel.connectionStatus.observeFlow(viewLifecycleOwner, this::showReferentError)

        viewModel.genericError.observeFlow(viewLifecycleOwner, this::showG7ConnectDisable)

        // Errors are routed back to the view model, which turns them into one of the message flows
        // observed above.
        viewModel.error.observeFlow(viewLifecycleOwner) { response ->
            viewModel.handleErrorMessage(response)
        }

        viewModel.loading.observe(viewLifecycleOwner, this::handleIsLoading)
        viewModel.paymentChoice.observeFlow<PaymentCardAuthenticationArgs>(viewLifecycleOwner, this::showCardAuthentication)

        viewModel.canContinue.observe(viewLifecycleOwner, this::shouldEnableSubmit)
        viewModel.taxiConnection.observeFlow(viewLifecycleOwner, this::showFieldError)

        viewModel.toast.observeFlow(viewLifecycleOwner, this::setBeaconCapCode)
        // Every country emitted by the shared picker view model is pushed into this screen's view
        // model.
        pickCountryViewModel.country.observeFlow(viewLifecycleOwner) { newCountry ->
            viewModel.setCountry(newCountry)
        }

        val bluetoothPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            viewModel.handleAction(G7ConnectEvent.OnBluetoothPermissionResult(result))
        }
        viewModel.requestBluetoothPermissions.observe(viewLifecycleOwner) { permissions ->
            bluetoothPermissionLauncher.launch(permissions)
        }
        // Bluetooth allowed: the user is asked to switch it on; RESULT_OK starts the beacon scan.
        val bluetoothActivationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.g7connect.G7ConnectActivityResultCallback(this))
        viewModel.requestBluetoothActivation.observeFlow(viewLifecycleOwner) {
            bluetoothActivationLauncher.launch(Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
        viewLifecycleScope.launch {
            // Only the first location is used. When it is null, no event is sent.
            geoLocator.location().first()?.let {
                viewModel.handleAction(G7ConnectEvent.OnLocationUpdated(it.coordinates))
            }
        }
    }
    // --- The screen's answers to its view model ---

    private fun handleResult(result: ActivityResult) {
        // The result object is ignored, so a cancelled activity also triggers a refresh.
        viewModel.handleAction(G7ConnectEvent.Refresh)
    }

    /**
     * Opens the app's screen [destinationId] (the register screen) over this one; this
     * activity's navigation graph holds it, so no other activity is started with [launcher].
     */
    private fun show(launcher: ActivityResultLauncher<Intent>, destinationId: Int) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(destinationId)
    }

    private fun showError(message: String) {
        lifecycleHelper?.show(message)
    }

    /** The order is with the taxi: OK leads to the user's bookings. */
    private fun showSuccess(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.handleAction(G7ConnectEvent.OnPositiveConnectedTaxi) }
            .show()
    }

    private fun showReferentError(error: GenericErrorUiModel) {
        lifecycleHelper?.show(error.message)
    }

    private fun showG7ConnectDisable(error: GenericErrorUiModel) {
        lifecycleHelper?.show(error.message)
    }

    private fun handleIsLoading(isLoading: Boolean) {
        // Submit needs both no loading and canContinue exactly true, so a null canContinue counts
        // as false. For example, with loading false and canContinue null, the button stays
        // disabled.
        binding.submitButton.isEnabled = !isLoading && viewModel.canContinue.value == true
        // The secondary button depends only on loading.
        binding.submitButtonSecondary.isEnabled = !isLoading
    }

    /** The card's 3-D Secure dialog; its result comes back as a fragment result. area: accounts */
    private fun showCardAuthentication(args: PaymentCardAuthenticationArgs) {
        // The listener is set on the child manager before the dialog is shown, and it is bound to
        // the view lifecycle so it is dropped when the view is destroyed. The bundle goes through
        // the same OnFragmentResult event as REQUEST_KEY.
        childFragmentManager.setFragmentResultListener("PAYMENT_CARD_AUTHENTICATION_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            viewModel.handleAction(G7ConnectEvent.OnFragmentResult(bundle))
        }
        app.cardauth.PaymentCardAuthenticationFragment.show(args, childFragmentManager)
    }

    private fun shouldEnableSubmit(canContinue: Boolean) {
        // Sets the state without looking at loading; handleIsLoading applies both conditions
        // together.
        binding.submitButton.isEnabled = canContinue
    }

    /**
     * A new handler is built for each error and called at once with it.
     */
    private fun showFieldError(fieldError: G7ConnectUiModel.FieldErrorUiModel) = FormFieldStateHandler(this)(fieldError)

    /** The cab code a beacon gave. */
    private fun setBeaconCapCode(code: String) {
        // setText fires the cab code TextWatcher, so the view model also receives an OnCodeChanged
        // event with this code.
        binding.cabCode.setText(code)
    }

    companion object {
        /** The screen an activity started by [show] opens on. */
        const val EXTRA_DESTINATION = "EXTRA_DESTINATION"

        /** The fragment's delegated properties, as its Java listeners read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(G7ConnectFragment::binding)
    }
}
