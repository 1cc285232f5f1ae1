/*
 * Bottom sheet where the user picks the date and time of a later ride. The Compose content draws
 * the view model's uiState, and each tap becomes a SelectTripDateAction passed to
 * viewModel.onAction. The date and time pickers are registered in onCreate, before any view
 * exists, and open or close as the view model's visibility flows change. Each navigation event
 * from the view model becomes a fragment result for the opener, and then the sheet closes. The
 * view model is built by the factory from the same uiHelper that args returns.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import base.BaseBottomSheetDialogFragment
import base.BaseViewModel
import compose.ComposeViewSetup
import java.time.LocalTime
import livedata.observeEvent
import picker.DateAndTimePickerInitializer
import app.ui.selecttripdate.SelectTripDateArgsProvider
import app.ui.selecttripdate.SelectTripDateContent
import app.colors.ThemeHost
import viewmodel.viewModel

/**
 * The date and time sheet of a later ride. Its result goes back to the screen that opened
 * it as a [SelectTripDateResult] under [SelectTripDateResult.REQUEST_KEY].
 */
class SelectTripDateDialogFragment(
    internal val viewModelFactory: SelectTripDateViewModel.SelectTripDateViewModelFactory,
    private val dateAndTimePickerInFragmentInitializer: DateAndTimePickerInitializer,
) : BaseBottomSheetDialogFragment() {

    /**
     * Built on first access by the args getter or by the view model initializer, from this
     * fragment; both then share this one instance.
     */
    private val uiHelper by lazy(SelectTripDateArgsProvider(this))

    /** The sheet's arguments, as its merged lambdas read them. */
    internal val args get() = uiHelper

    // Its getter is named apart from the base's getViewModel(), which returns the same object.
    @get:JvmName("sheetViewModel")
    val viewModel: SelectTripDateViewModel by viewModel { viewModelFactory.create(uiHelper) }

    /**
     * Returns the same instance as the sheetViewModel getter, so the base class and this sheet act
     * on one view model.
     */
    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override fun onCancel(dialog: DialogInterface) {
        // A cancel from back press or an outside tap is passed to the view model as Dismiss; super
        // is not called here.
        viewModel.onAction(SelectTripDateAction.Dismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both pickers are registered once in onCreate on this lifecycle. The view model's
        // visibility flows decide when each picker shows.
        dateAndTimePickerInFragmentInitializer.initDatePicker(
            context = requireContext(),
            lifecycle = lifecycle,
            datePickerVisibilityFlow = viewModel.dateSelectionState,
            onSelectDate = { date -> viewModel.onAction(SelectTripDateAction.DateSelected(date)) },
            onDismiss = { viewModel.onAction(SelectTripDateAction.DatePickerDismissed) },
        )
        // The time picker reports hour and minute as separate numbers, which are joined into a
        // LocalTime; for example 14 and 5 become 14:05.
        dateAndTimePickerInFragmentInitializer.initTimePicker(
            context = requireContext(),
            lifecycle = lifecycle,
            timePickerVisibilityFlow = viewModel.timeSelectionState,
            onSelectTime = { selectedHour, selectedMinute ->
                viewModel.onAction(SelectTripDateAction.TimeSelected(LocalTime.of(selectedHour, selectedMinute)))
            },
            onDismiss = { viewModel.onAction(SelectTripDateAction.TimePickerDismissed) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Setup is applied to the view before setContent attaches the composition.
        ComposeViewSetup.setup(view)
        view.setContent {
            // collectAsState recomposes the content each time uiState emits a new model.
            val state by viewModel.uiState.collectAsState()
            ThemeHost.ThemedContainer {
                SelectTripDateContent(
                    uiModel = state,
                    onValidate = { viewModel.onAction(SelectTripDateAction.Confirm) },
                    onSelectTripDate = { viewModel.onAction(SelectTripDateAction.OpenDatePicker) },
                    onSelectTripTime = { viewModel.onAction(SelectTripDateAction.OpenTimePicker) },
                    onErrorMessageShown = { viewModel.onAction(SelectTripDateAction.ClearError) },
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's result goes to the screen that opened it, then the sheet closes.
        viewModel.navigation.observeEvent(viewLifecycleOwner) { destination ->
            val result = when (destination) {
                is SelectTripDateNavigation.ConfirmTime -> SelectTripDateResult.DateSelected(destination.dateTime)
                // A Dismiss destination gives Dismissed, so the opener gets a result on cancel as
                // well as on confirm.
                SelectTripDateNavigation.Dismiss -> SelectTripDateResult.Dismissed
            }
            // The result travels under BUNDLE_KEY inside the bundle sent with REQUEST_KEY; the
            // opener must listen on that key to get it.
            setFragmentResult(SelectTripDateResult.REQUEST_KEY, bundleOf(SelectTripDateResult.BUNDLE_KEY to result))
            // dismissAllowingStateLoss closes the sheet without throwing even if the fragment
            // state is already saved.
            dismissAllowingStateLoss()
        }
    }
}
