/*
 * Displays and edits a profile form with an email field, a phone input and radio choice groups,
 * then reports a successful save to the previous screen. onViewCreated attaches listeners that
 * receive the fragment itself, then observes the view model's LiveData for as long as the view
 * exists. Each ui model goes through bindUiModel, which refills the radio groups with
 * populateChoices before it checks stored selections through the id-to-button maps. currentForm
 * reads those same maps back. The error, field error, loading and validity streams drive the
 * loading dialog helper, the field errors and the save button.
 */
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
import androidx.core.widget.doAfterTextChanged
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.form.AddressField
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentAboProfileBinding
import fr.quarevan.app.ui.module.common.country.CountryViewModel
import app.fragment.ktx.KeyboardInsetsListener
import viewmodel.lazyActivityViewModel as activityVm
import base.fragmentViewModel as vm
import javax.inject.Provider
import livedata.observeEvent
import loading.LoadingDialogHelper
import app.log.Logger
import profileview.ClearErrorTextWatcher
import profilecallbacks.FieldFocusChangeListener
import profileview.ProfileFieldFocusListener
import profileview.ProfileFieldTextWatcher
import profilecallbacks.ProfileCheckedChangeListener
import profilecallbacks.ProfileClickListener
import profilecallbacks.ToolbarNavigationClickListener
import viewbinding.viewBinding
import views.setUpToolbar

class AboProfileFragment(
    viewModelProvider: Provider<ProfileViewModel>,
    countryViewModelProvider: Provider<CountryViewModel>,
    navigatorFactory: PickCountryNavigator.PickCountryNavigatorFactory,
    val logger: Logger,
) : BaseFragment<ProfileViewModel>() {
    /**
     * Bound through FragmentAboProfileBinding.bind on the view inflated in onCreateView.
     */
    val binding by viewBinding(FragmentAboProfileBinding::bind)

    override val viewModel by vm { viewModelProvider.get() }
    /**
     * Scoped to the activity rather than to this fragment, so its selectedCountry is shared with
     * other fragments of the same activity.
     */
    private val countryViewModel by activityVm { countryViewModelProvider.get() }

    /**
     * Created on first use, which is a navigation event, and given this fragment's child fragment
     * manager rather than the parent's.
     */
    private val navigator by lazy { navigatorFactory.create(childFragmentManager) }

    /**
     * Null until onViewCreated builds it for the current view lifecycle; every use below goes
     * through a safe call.
     */
    var lifecycleObserver: LoadingDialogHelper? = null

    /**
     * Map answer ID to [RadioButton] to ease the update.
     */
    val choiceButtons = mutableMapOf<String, RadioButton>()
    /**
     * Plays the same role as choiceButtons for the second group, mapping each waiting option id to
     * its button; both maps are cleared and refilled on every ui model.
     */
    val choiceButtonsByKey = mutableMapOf<String, RadioButton>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_abo_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the observers below, because they report loading and errors through it.
        lifecycleObserver = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)

        binding.toolbar.setUpToolbar()
        binding.toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this, 0))

        // Combines the text class with the email address variation, so the keyboard suited to
        // email addresses is used.
        binding.emailEdittext.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        val emailEdittext = binding.emailEdittext
        val emailField = AddressField.FormField.EmailField.Email
        // Wraps the listener already set on the field so it keeps being notified
        val previousFocusListener = emailEdittext.onFocusChangeListener
        emailEdittext.onFocusChangeListener = FieldFocusChangeListener(
            previousFocusListener,
            this,
            emailEdittext,
            emailField,
        )
        emailEdittext.addTextChangedListener(
            ProfileFieldTextWatcher(emailEdittext, this, form.FormField.Input.Text.TextField.EMAIL),
        )
        binding.emailTextInputLayout.editText?.addTextChangedListener(
            ClearErrorTextWatcher(binding.emailTextInputLayout),
        )

        binding.phoneInput.setListener(
            listener = ProfilePhoneInputListener(
                fragment = this,
            ),
        )

        // A single listener instance is shared by all three radio groups.
        val checkedChangeListener = ProfileCheckedChangeListener(
            fragment = this,
        )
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
        // The profile's branches of the merged lambdas in app/address and profileview (which also
        // serve ordering and address screens that stand nowhere yet), written here.
        viewModel.uiModel.observe(viewLifecycleOwner) { bindUiModel(it) }
        // Each navigation event is handed to the lazily created navigator.
        viewModel.navigation.observeEvent(viewLifecycleOwner, navigator::navigate)
        viewModel.errorUiEvent.observeEvent(viewLifecycleOwner) { lifecycleObserver?.show(it.message) }
        viewModel.closeEvent.observeEvent(viewLifecycleOwner) { onProfileUpdated() }
        viewModel.formErrorEvent.observeEvent(viewLifecycleOwner, this::showFieldError)
        // True starts the loading state and false ends it; nothing happens while the helper is
        // still null.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) lifecycleObserver?.onStartLoading() else lifecycleObserver?.onFinishLoading()
        }
        // Save stays enabled only while the view model reports the form as valid.
        viewModel.formValid.observe(viewLifecycleOwner) { binding.saveButton.isEnabled = it }
        viewModel.fieldErrorEvent.observeEvent(viewLifecycleOwner, this::clearFieldError)

        // Follows the activity-scoped selected country for as long as this view exists.
        countryViewModel.selectedCountry.observe(viewLifecycleOwner, CountryStateCallback(this, 1))
    }

    /**
     * Phone errors are applied immediately on the phone input, and email errors are set on the
     * text input layout. Any other field throws IllegalStateException through error().
     */
    private fun showFieldError(errorModel: AboProfileUiModel.FormErrorUiModel) {
        when (errorModel.field) {
            AddressField.FormField.PhoneField.Phone -> binding.phoneInput.setError(errorModel.error, immediately = true)
            AddressField.FormField.EmailField.Email -> {
                binding.emailTextInputLayout.error = errorModel.error
            }
            else -> error("Field not present in this form")
        }
    }


    /**
     * Reverses showFieldError for the same two fields by passing null. Any other field throws in
     * the same way.
     */
    private fun clearFieldError(field: AddressField.FormField) {
        when (field) {
            AddressField.FormField.PhoneField.Phone -> binding.phoneInput.setError(null, false)
            AddressField.FormField.EmailField.Email -> binding.emailTextInputLayout.error = null
            else -> error("Field not present in this form")
        }
    }

    /** The options first, then the contact details, whose options are checked in those buttons. */
    private fun bindUiModel(uiModel: AboProfileUiModel) {
        // Both groups must be refilled first, because the selections below are looked up in the
        // maps these calls rebuild; checking before this would use stale entries.
        populateChoices(uiModel.notifyOptions, choiceButtons, binding.firstChoiceHeader, binding.firstChoiceGroup)
        populateChoices(uiModel.waitingOptions, choiceButtonsByKey, binding.secondChoiceHeader, binding.secondChoiceGroup)
        // The title follows every ui model, unlike the form values, which are applied once.
        binding.titleLabel.text = uiModel.accountName
        // The contact details are applied only the first time the event is read.
        uiModel.inputForm?.consume()?.let { form ->
            binding.phoneInput.setPhoneNumber(form.phone)
            binding.emailEdittext.setText(form.email)
            // An id that is not in the map, such as an option that is not offered, checks nothing
            // and leaves the group as it was.
            choiceButtons[form.selectedNotifyOptionId]?.isChecked = true
            choiceButtonsByKey[form.selectedWaitingOptionId]?.isChecked = true
        }
    }

    /** The form as the user left it. */
    fun currentForm() = AboProfileUiModel.FormInputUiModel(
        phone = binding.phoneInput.phone,
        email = binding.emailEdittext.text?.toString().orEmpty(),
        selectedNotifyOptionId = choiceButtons.entries.firstOrNull { it.value.isChecked }?.key,
        selectedWaitingOptionId = choiceButtonsByKey.entries.firstOrNull { it.value.isChecked }?.key,
    )

    /** Saved: a message, and PROFILE_UPDATED under REQUEST_KEY for the screen below. */
    private fun onProfileUpdated() {
        // The message is shown whether or not a previous entry exists to receive the result.
        Toast.makeText(requireContext(), R.string.profile_updated_message, Toast.LENGTH_SHORT).show()
        // The result is set on the previous back stack entry's SavedStateHandle; with no previous
        // entry, the safe call skips it.
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set("REQUEST_KEY", bundleOf("PROFILE_UPDATED" to true))
    }

    companion object {
        /**
         * Fills the first three radio buttons of a group from up to three options and records an
         * id-to-button pair for each one shown. For example, two options make buttons 0 and 1
         * visible with their texts and give the map two entries, while button 2 is hidden. A null
         * list hides the header and the group and leaves the map empty. Options past the third are
         * ignored. The group's first three children must be RadioButtons, or the cast throws.
         */
        @JvmStatic
        fun populateChoices(
            availableChoices: List<AboProfileUiModel.OptionUiModel>?,
            choiceButtonsMap: MutableMap<String, RadioButton>,
            colorChoiceHeader: AppCompatTextView,
            colorChoiceGroup: RadioGroup,
        ) {
            // Cleared first so that ids from an earlier model no longer point at reused buttons.
            choiceButtonsMap.clear()
            // Null hides the whole section, while an empty list keeps it visible with all three
            // buttons hidden.
            if (availableChoices == null) {
                colorChoiceHeader.isVisible = false
                colorChoiceGroup.isVisible = false
            } else {
                colorChoiceHeader.isVisible = true
                colorChoiceGroup.isVisible = true
                repeat(3) { i ->
                    val availableChoice = availableChoices.getOrNull(i)
                    val radio = colorChoiceGroup.getChildAt(i) as RadioButton
                    if (availableChoice == null) {
                        radio.isVisible = false
                    } else {
                        // If two options share an id, the later one's button replaces the earlier
                        // one in the map, though both stay visible.
                        choiceButtonsMap[availableChoice.id] = radio
                        radio.isVisible = true
                        radio.text = availableChoice.text
                    }
                }
            }
        }
    }
}
