/*
 * Hosts the account label editor in a ComposeView whose callbacks become EditAccountLabelAction
 * values passed to the view model. A NavigateBack event from the view model posts a fragment
 * result and then leaves the screen. The view model comes from the injected factory, fed with the
 * login and edition flag from the parcelled args, so those arguments must be set before the view
 * model is first used.
 */
package fr.quarevan.app.ui.module.user.profile

import base.BaseFragment
import compose.ComposeViewSetup
import theme.AppTheme
import screen.EditAccountLabelScreen
import livedata.observeEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.setFragmentResult
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditAccountLabelFragment(
	viewModelFactory: AccountLabelViewModel.AccountLabelViewModelFactory,
) : BaseFragment<AccountLabelViewModel>() {

	/**
	 * Read lazily on first use, it throws if the fragment has no arguments or nothing under
	 * "args".
	 */
	private val args: EditAccountLabelArgs by lazy {
		requireNotNull(requireArguments().getParcelable<EditAccountLabelArgs>("args"))
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = ComposeView(requireContext()).apply {
		ComposeViewSetup.setup(this)
		setContent {
			AppTheme {
				val uiState = viewModel.uiState.observeAsState().value
				// Nothing is drawn until uiState holds its first value.
				if (uiState != null) {
					EditAccountLabelScreen(
						uiState,
						{ navigateBack() },
						{ category -> viewModel.onAction(EditAccountLabelAction.OnLabelCategoryChanged(category)) },
						{ viewModel.onAction(EditAccountLabelAction.OnValidate) },
						{ label -> viewModel.onAction(EditAccountLabelAction.OnCustomLabelChanged(label)) },
						{ viewModel.onAction(EditAccountLabelAction.OnErrorAcknowledged) },
						{ viewModel.onAction(EditAccountLabelAction.OnUpdateErrorClose) },
						null,
					)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.events.observeEvent(viewLifecycleOwner) { event ->
			when (event) {
				is AccountLabelEvent.NavigateBack -> {
					// The account list reloads on this result.
					setFragmentResult("EDIT_ACCOUNT_REQUEST_KEY", Bundle())
					navigateBack()
				}
			}
			true
		}
	}

	override val viewModel: AccountLabelViewModel by viewModels(
		factoryProducer = {
			object : ViewModelProvider.Factory {
				/**
				 * The factory ignores modelClass and always builds from args, so the cast holds
				 * only because viewModels requests AccountLabelViewModel.
				 */
				@Suppress("UNCHECKED_CAST")
				override fun <T : ViewModel> create(modelClass: Class<T>): T =
					viewModelFactory.create(args.userLogin, args.isEdition) as T
			}
		},
	)
}
