/*
 * Debug screen with one button per dialog or bottom-sheet style, so each can be opened on demand.
 * A click either passes a new builder-filling lambda to showMaterialDialog or
 * showInformativeDialog, or calls showSheet, showErrorDialog or showProgressDialog with fixed
 * flags.
 */
package debug.designdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import viewbinding.viewBinding
import app.ui.dialog.showInformativeDialog
import app.fragment.ktx.showMaterialDialog
import fragment.viewModels
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentDebugDesignDialogsBinding

/**
 * Receives its view model factory through the constructor, so whoever creates the fragment must
 * supply it.
 */
class DebugDesignDialogsFragment(viewModelProvider: DebugDesignDialogsViewModelFactory) : BaseFragment<DebugDesignDialogsViewModel>() {

    override val viewModel: DebugDesignDialogsViewModel by viewModels { viewModelProvider.get() }

    /**
     * The binding wraps the view inflated in onCreateView, so it must only be read once that view
     * exists, as in onViewCreated.
     */
    private val binding by viewBinding(FragmentDebugDesignDialogsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_debug_design_dialogs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click builds a new lambda instance, so the randomized informative dialog draws
        // fresh options on every tap.
        binding.bottomSheetLightscreenButton.setOnClickListener { showSheet(isLightScreen = true) }
        binding.messageDialogButton.setOnClickListener { showMaterialDialog(MaterialTitleMessageLambda()) }
        binding.confirmDialogButton.setOnClickListener { showMaterialDialog(ConfirmDialogLambda()) }
        binding.okCancelDialogButton.setOnClickListener { showMaterialDialog(OkCancelDialogLambda()) }
        // The two lambdas given this fragment use it only to get a context for their button
        // toasts.
        binding.informativeDialogButton.setOnClickListener { showInformativeDialog(InformativeActionsLambda(this)) }
        binding.simpleDialogLightscreenButton.setOnClickListener { showInformativeDialog(NegativeButtonLambda(this)) }
        binding.materialSimpleMessageDialogButton.setOnClickListener { showMaterialDialog(MaterialMessageLambda()) }
        binding.simpleGpDialogButton.setOnClickListener { showInformativeDialog(InformativeTitleLambda()) }
        binding.simpleMessageDialogButton.setOnClickListener { showInformativeDialog(InformativeMessageLambda()) }
        binding.simpleSheetButton.setOnClickListener { showSheet(isLightScreen = false) }
        // The three sheet buttons differ only in their flags: light screen, plain, and light
        // screen with the empty option.
        binding.simpleGpBottomSheetButton.setOnClickListener { showSheet(isLightScreen = true, empty = true) }
        binding.errorDialogButton.setOnClickListener { showErrorDialog() }
        binding.progressDialogButton.setOnClickListener { showProgressDialog() }
    }
}
