/*
 * Bottom-sheet dialog where the user picks a waiting option, drawn in Compose from its own view
 * model's state. The result goes through a shared view model owned by the opening screen, which
 * the picker's view model receives when it is created. Cancelling the sheet calls cancelSelection
 * on that shared view model. Dagger injection in onAttach must happen before either lazy view
 * model is first read.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import base.BaseBottomSheetDialogFragment
import base.BaseViewModel
import waitingoption.WaitingOptionResultViewModel as SharedWaitingOptionViewModel
import base.DialogFragmentSetup
import app.colors.ThemeHost
import compose.ComposeViewSetup
import androidx.compose.runtime.livedata.observeAsState as a
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.viewModel

/**
 * A fragment for selecting a waiting option.
 */
class SelectOrderWaitingOptionDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Scoped to opener() rather than to this dialog, so the same instance outlives the dialog's
     * dismissal; its factory comes from the injected provider, which throws if it is still null on
     * first access.
     */
    private val sharedViewModel: SharedWaitingOptionViewModel by viewModels(ownerProducer = { opener() }, factoryProducer = { sharedViewModelProvider!!.factory() })

    /**
     * The screen that opened the picker (the nav host's fragment under this dialog): it keeps the
     * shared result view model, which so outlives the picker.
     */
    private fun opener(): androidx.fragment.app.Fragment =
        requireParentFragment().let { host -> host.childFragmentManager.primaryNavigationFragment ?: host }

    @Inject
    lateinit var viewModelFactory: SelectOrderWaitingOptionViewModel.Factory

    /**
     * Built lazily from the fragment arguments; reading it before the arguments are set or before
     * injection has run throws.
     */
    private val viewModel: SelectOrderWaitingOptionViewModel by viewModel {
        viewModelFactory.create(SelectOrderWaitingOptionArgs.from(requireArguments()), sharedViewModel)
    }

    @Inject
    var sharedViewModelProvider: SharedViewModelProvider? = null

    override fun onAttach(context: Context) {
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Launched in the shared view model's scope, which lives on after this dialog goes away,
        // so the cancellation is not cut short.
        sharedViewModel.viewModelScope.launch {
            sharedViewModel.cancelSelection()
        }
        super.onCancel(dialog)
    }

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val heightPixels = resources.displayMetrics.heightPixels
        // The peek height equals the full display height so the sheet opens showing its whole
        // content rather than a collapsed part; nothing changes if the dialog is not a
        // BottomSheetDialog.
        bottomSheetDialog?.behavior?.peekHeight = heightPixels
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemeHost.ThemedContainer {
                    val initialData = viewModel.state.a().value

                    // Nothing is drawn until the view model's state has emitted a value.
                    initialData?.let {
                        val onSelectButtonClicked = remember(this@SelectOrderWaitingOptionDialogFragment) {
                            SelectButtonClickListener(this@SelectOrderWaitingOptionDialogFragment, 0)
                        }
                        val onOptionButtonClicked = remember(this@SelectOrderWaitingOptionDialogFragment) {
                            OptionButtonClickListener(this@SelectOrderWaitingOptionDialogFragment)
                        }

                        SelectOrderWaitingOptionScreen(
                            initialData,
                            onSelectButtonClicked,
                            onOptionButtonClicked,
                            null,
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DialogFragmentSetup.setup(this)
    }
}
