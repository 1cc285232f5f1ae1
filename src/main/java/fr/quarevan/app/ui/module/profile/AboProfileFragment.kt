package fr.quarevan.app.ui.module.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import base.BaseFragment
import countrycallbacks.CountryStateCallback
import form.AddressField
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentAboProfileBinding
import fr.quarevan.app.ui.module.common.country.CountryViewModel
import app.fragment.ktx.KeyboardInsetsListener
import fragmentktx.activityVm
import fragmentktx.vm
import javax.inject.Provider
import livedata.observeEvent
import loading.LoadingDialogHelper
import app.log.Logger
import navigation.observeNavigation
import profileview.ClearErrorTextWatcher
import profilecallbacks.FieldFocusChangeListener
import profileview.ProfileActionHandler
import profilecallbacks.ProfileCheckedChangeListener
import profilecallbacks.ProfileClickListener
import profileview.ProfileFieldFocusListener
import profileview.ProfileFieldTextWatcher
import profilecallbacks.ToolbarNavigationClickListener
import app.address.ActionDispatcher
import app.address.ErrorHandlerFunction
import app.address.ProfileBindingFunction
import app.address.UiCallbackFunction
import app.address.UiCallbacks
import viewbinding.viewBinding
import views.setUpToolbar

class AboProfileFragment(
    viewModelProvider: Provider<ProfileViewModel>,
    countryViewModelProvider: Provider<CountryViewModel>,
    navigatorFactory: PickCountryNavigator.Factory,
    private val logger: Logger,
) : BaseFragment<ProfileViewModel>() {
    /**
     * Binds the view inflated in onCreateView, so it is only usable while that view exists.
     */
    val binding by viewBinding(FragmentAboProfileBinding::bind)

    override val viewModel by vm { viewModelProvider.get() }
    /**
     * Scoped to the activity, so the selected country observed below is shared with other screens
     * of the same activity.
     */
    private val countryViewModel by activityVm { countryViewModelProvider.get() }

    /**
     * Lazy because the factory needs this fragment; it is built on first use.
     */
    private val navigator by lazy { navigatorFactory.create(this) }

    var lifecycleObserver: LoadingDialogHelper? = null

    /**
     * Map answer ID to [RadioButton] to ease the update.
     */
    val choiceButtons = mutableMapOf<String, RadioButton>()
    val choiceButtonsByKey = mutableMapOf<String, RadioButton>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_abo_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created on every view creation and tied to the view lifecycle, not to the fragment's.
        lifecycleObserver = LoadingDialogHelper(viewLifecycleOwner.lifecycle)

        binding.toolbar.setUpToolbar()
        binding.toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this, 0))

        binding.emailEdittext.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        val emailEdittext = binding.emailEdittext
        val emailField = AddressField.FormField.Email.Field
        // Wraps the listener already set on the field so it keeps being notified
        val previousFocusListener = emailEdittext.onFocusChangeListener
        emailEdittext.onFocusChangeListener = FieldFocusChangeListener(
            previousFocusListener,
            this,
            emailEdittext,
            emailField,
        )
        emailEdittext.addTextChangedListener(
            ProfileFieldTextWatcher(emailEdittext, this, emailField),
        )
        binding.emailTextInputLayout.editText?.addTextChangedListener(
            ClearErrorTextWatcher(binding.emailTextInputLayout),
        )

        binding.phoneInput.setListener(
            listener = ProfilePhoneInputListener(
                fragment = this,
            ),
        )

        val checkedChangeListener = ProfileCheckedChangeListener(
            fragment = this,
        )
        // A single listener instance serves all three choice groups.
        binding.firstChoiceGroup.setOnCheckedChangeListener(checkedChangeListener)
        binding.secondChoiceGroup.setOnCheckedChangeListener(checkedChangeListener)
        binding.thirdChoiceGroup.setOnCheckedChangeListener(checkedChangeListener)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            KeyboardInsetsListener(this, ProfileFieldFocusListener(this, 0)),
        )

        binding.saveButton.setOnClickListener(
            ProfileClickListener(
                fragment = this,
            ),
        )

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not receive duplicate callbacks.
        viewModel.profileUiModel.observe(viewLifecycleOwner, ProfileBindingFunction(this, 1))
        viewModel.navigation.observeNavigation(viewLifecycleOwner, navigator)
        viewModel.actionEffect.observeEvent(viewLifecycleOwner, ProfileActionHandler(this, 0))
        viewModel.errorEffect.observeEvent(viewLifecycleOwner, UiCallbacks(this, 1))
        viewModel.fieldErrorEffect.observeEvent(viewLifecycleOwner, this::showFieldError)
        viewModel.stateTransition.observe(viewLifecycleOwner, ActionDispatcher(this, 2))
        viewModel.uiState.observe(viewLifecycleOwner, UiCallbackFunction(this, 2))
        viewModel.throwableEffect.observeEvent(viewLifecycleOwner, ErrorHandlerFunction(this, 2))

        countryViewModel.selectedCountry.observe(viewLifecycleOwner, CountryStateCallback(this, 1))
    }

    private fun showFieldError(errorModel: AboProfileUiModel.FormErrorUiModel) {
        // Only the phone prefix and email fields exist in this form. Any other field throws
        // IllegalStateException.
        when (errorModel.field) {
            AddressField.FormField.Phone.Prefix -> binding.phoneInput.setError(errorModel.error, immediately = true)
            AddressField.FormField.Email.Field -> {
                binding.emailTextInputLayout.error = errorModel.error
            }
            else -> error("Field not present in this form")
        }
    }

    companion object {
        @JvmStatic
        fun populateChoices(
            availableChoices: List<AboProfileUiModel.OptionUiModel>?,
            choiceButtonsMap: MutableMap<String, RadioButton>,
            colorChoiceHeader: AppCompatTextView,
            colorChoiceGroup: RadioGroup,
        ) {
            // Cleared first so that ids from a previous list never keep pointing at reused
            // buttons.
            choiceButtonsMap.clear()
            // A null list hides the header and the group. An empty list shows both, with all three
            // radios hidden.
            if (availableChoices == null) {
                colorChoiceHeader.isVisible = false
                colorChoiceGroup.isVisible = false
            } else {
                colorChoiceHeader.isVisible = true
                colorChoiceGroup.isVisible = true
                // The group must hold at least three RadioButton children, or the cast fails.
                // Choices past the third are ignored. With two choices, the first two radios get
                // their text and the third is hidden.
                repeat(3) { i ->
                    val availableChoice = availableChoices.getOrNull(i)
                    val radio = colorChoiceGroup.getChildAt(i) as RadioButton
                    if (availableChoice == null) {
                        radio.isVisible = false
                    } else {
                        choiceButtonsMap[availableChoice.id] = radio
                        radio.text = availableChoice.text
                    }
                }
            }
        }
    }
}
