/*
 * Drives the personal data screen: privacy preferences, logout and account deletion. Button clicks
 * go to the view model, and its LiveData streams come back as loading, logout, preference and
 * error dialogs, or as calls into helper classes in package personaldata that receive this
 * fragment. Dialogs opened here are kept in fields so onDestroyView can dismiss them, and the
 * consent listener pops the back stack and is removed with the view. Because the fragment uses
 * constructor injection, it must be created through a FragmentFactory that can supply these
 * arguments.
 */
package fr.quarevan.app.ui.module.personaldata

import app.logout.LogoutInteractor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import viewbinding.viewBinding
import consent.DidomiEventListener
import consent.DidomiEventListenerFactory
import extensions.logoutMessage
import extensions.setupToolbar
import extensions.showAlert
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentPersonalDataBinding
import io.didomi.sdk.Didomi
import javax.inject.Inject
import viewmodel.viewModel
import loading.LoadingDialogHelper
import personaldata.PersonalDataViewModel
import javax.inject.Provider as InstanceProvider

class PersonalDataFragment @Inject constructor(
    @JvmField internal val didomi: Didomi,
    didomiEventListenerFactory: DidomiEventListenerFactory,
    viewModelProvider: InstanceProvider<PersonalDataViewModel>,
) : BaseFragment<PersonalDataViewModel>() {

    private val binding: FragmentPersonalDataBinding by viewBinding(FragmentPersonalDataBinding::bind)
    /**
     * Created anew in each onViewCreated and bound to the view lifecycle; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var loadingDialogHelper: LoadingDialogHelper

    private var deleteAccountDialog: AlertDialog? = null
    var logoutDialog: AlertDialog? = null
    private var logoutPreferenceDialog: AlertDialog? = null

    /** The error dialog that personaldata.PersonalDataErrorDialogFunction tracks. */
    @JvmField
    var secondDialog: androidx.appcompat.app.AppCompatDialog? = null

    /** The deletion notice dialog that personaldata.PersonalDataToggleDialogFunction tracks. */
    @JvmField
    var thirdDialog: androidx.appcompat.app.AppCompatDialog? = null

    /**
     * Built lazily from the injected provider on first access.
     */
    override val viewModel: PersonalDataViewModel by viewModel { viewModelProvider.get() }

    private val didomiEventListener: DidomiEventListener =
        DidomiEventListener {
            findNavController().popBackStack()
        }

    /** The consent listener under the name the preferences' opening callback reads. */
    internal val didomiListener: DidomiEventListener get() = didomiEventListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialogHelper = LoadingDialogHelper(requireContext(), viewLifecycleOwner.lifecycle)

        binding.toolbar.setupToolbar()
        // The back arrow is reported to the view model rather than navigating here.
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }

        binding.manageButton.setOnClickListener(personaldata.PersonalDataClickListener(this)) // The privacy preferences

        binding.secondButton.setOnClickListener {
            viewModel.logout()
        }

        binding.button.setOnClickListener {
            viewModel.delete()
        }

        with(viewModel) {
            // Loading state has two observers: one passes each value to the loading dialog
            // observer, the other to the ready function.
            loadingStateReadOnly.observe(viewLifecycleOwner, personaldata.LoadingDialogObserver(this@PersonalDataFragment))
            loadingStateReadOnly.observe(viewLifecycleOwner) { personaldata.PersonalDataReadyFunction(this@PersonalDataFragment, 0).invoke(it) }
            logoutInProgressReadOnly.observe(viewLifecycleOwner, ::showLogoutLoading)
            preferencesRequestReadOnly.observe(viewLifecycleOwner, ::showLogoutPreferenceDialog)
            errorMessageReadOnly.observe(viewLifecycleOwner, ::showErrorDialog)
            accountDeletingReadOnly.observe(viewLifecycleOwner, personaldata.LoadingDialogObserver(this@PersonalDataFragment))
        }
    }

    /**
     * Inflates fragment_personal_data, the layout that FragmentPersonalDataBinding binds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_personal_data, container, false)
    }

    override fun onDestroyView() {
        // Removed with the view so the listener, which calls findNavController, is not left
        // registered on the consent SDK after the view is gone.
        didomi.removeEventListener(didomiEventListener)
        logoutDialog?.dismiss()
        logoutDialog = null
        logoutPreferenceDialog?.dismiss()
        logoutPreferenceDialog = null
        super.onDestroyView()
    }

    private fun showLogoutLoading(show: Boolean) {
        // A repeated true does not stack dialogs, and a false with nothing showing does nothing;
        // for true, true, false, one dialog opens, then it is dismissed and the field set to null.
        if (show && logoutDialog?.isShowing != true) {
            logoutDialog = showAlert(
                message = R.string.loading_logout,
                positiveButtonText = null,
            )
            // A dismissed dialog clears the field, so the next true opens a new one. area: accounts
            logoutDialog?.setOnDismissListener(personaldata.PersonalDataDialogDismissListener(this))
        } else if (!show && logoutDialog?.isShowing == true) {
            logoutDialog?.dismiss()
            logoutDialog = null
        }
    }

    private fun showLogoutPreferenceDialog(preference: LogoutInteractor.LogoutPreference?) {
        // A null preference shows nothing; otherwise proceed passes that same preference back to
        // the view model, and cancel reports the cancellation.
        if (preference != null) {
            logoutPreferenceDialog = showAlert(
                title = R.string.logout_preference_title,
                message = R.string.logout_preference_message,
                positiveButtonText = R.string.logout_preference_proceed,
                negativeButtonText = R.string.logout_preference_cancel,
                onPositiveButtonClick = { _, _ ->
                    viewModel.onLogoutPreferenceRequested(preference)
                },
                onNegativeButtonClick = { _, _ ->
                    viewModel.onLogoutPreferenceCanceled()
                },
            )
        }
    }

    private fun showErrorDialog(throwable: Throwable?) {
        // A null throwable shows nothing; otherwise the message comes from the logoutMessage
        // extension, with an OK button.
        throwable?.let {
            showAlert(it.logoutMessage(), R.string.ok)
        }
    }

    companion object {
        /** The screen's delegated properties, as the listeners of package personaldata read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(PersonalDataFragment::binding)
    }
}
