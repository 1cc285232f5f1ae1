package fr.quarevan.app.ui.module.tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import app.colors.ThemeHost.ThemedContainer
import app.fragment.ktx.ViewModelLazyFactory
import base.BaseFragment
import compose.ComposeViewSetup
import renrenor.TipCallbacks
import renrenor.TipConfirmAction
import renrenor.TipDismissAction
import renrenor.TipDispatchAction
import renrenor.TipNavArgsReader
import renrenor.TipReturnAction

/** The tip screen (DI key tip.b_2), opened from the account menu's tip entry. */
class TipFragment(viewModelFactory: TipViewModel.Factory) : BaseFragment<TipViewModel>() {

    /** Read when the view model is first built. */
    val args: Lazy<Any?> = lazy { TipNavArgsReader.readNavArgs(requireArguments()) }

    override val viewModel: TipViewModel by run {
        val creator = { _: SavedStateHandle -> viewModelFactory.create(args.value as TipNavArgs) }
        ViewModelLazy(TipViewModel::class, { viewModelStore }, ViewModelLazyFactory(this, creator), { defaultViewModelCreationExtras })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            val store = viewModel.store
            val callbacks = TipCallbacks(
                onAmountChange = { store.dispatch(TipAction.ChangeAmount(it)) },
                onSelect = { store.dispatch(TipAction.Select(it)) },
                onConfirm = { TipConfirmAction(viewModel).invoke() },
                onDismiss = { TipDismissAction(viewModel).invoke() },
                onReturn = { TipReturnAction(viewModel).invoke() },
                onDone = { TipDispatchAction(0, this, viewModel).invoke() },
            )
            setContent {
                val state by viewModel.state.collectAsState()
                ThemedContainer {
                    TipSheetContent(state, state.canConfirm, callbacks, Modifier)
                }
            }
        }
}
