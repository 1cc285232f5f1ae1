package fr.quarevan.app.ui.module.kiosk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.fragment.ktx.createViewModelFactory
import app.ui.kiosk.provider
import app.ui.kiosk.setup
import app.ui.kiosk.title
import androidx.navigation.fragment.findNavController
import app.colors.ThemeHost
import app.debug.DebugKioskCallbackDispatcher
import app.debug.ScreenEventForwarder
import app.log.Logger
import base.BaseFragment
import app.analytics3.Tracker
import app.partner.KioskRepositoryImpl
import compose.ComposeViewSetup

/** The press kiosk, opened from the account menu with its [KioskArgs] under "args". */
class KioskFragment(
    private val kioskRepository: KioskRepositoryImpl,
    private val tracker: Tracker,
    private val logger: Logger,
) : BaseFragment<KioskViewModel>() {

    val args: KioskArgs by lazy(provider)

    override val viewModel: KioskViewModel by viewModels {
        createViewModelFactory(setup(KioskViewModel.Factory(kioskRepository, KioskItemMapper(resources), tracker, logger)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page loads once per screen (again only if its view model lost it), not when its view is rebuilt.
        if (savedInstanceState == null || viewModel.viewState.content == KioskUiState()) ScreenEventForwarder(this, 1)(KioskPageState.Load)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemeHost.ThemedContainer {
                    KioskScreen(
                        topBarUiState = viewModel.topBarUiState.collectAsState().value,
                        uiState = viewModel.uiState.collectAsState().value,
                        read = title,
                        onItemClick = { viewModel.onEvent(KioskEvent.Download(it)) },
                        onHistoryItemClick = { viewModel.onEvent(KioskEvent.ReadPressTitle(it.type)) },
                        onDeleteConfirm = { DebugKioskCallbackDispatcher(1, this@KioskFragment)(it) },
                        onBackPress = { findNavController().popBackStack() },
                        onPageChange = viewModel::onPageChange,
                    )
                }
            }
        }
}
