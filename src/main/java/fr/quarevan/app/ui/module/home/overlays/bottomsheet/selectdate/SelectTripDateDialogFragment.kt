package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment
import binding.FragmentBinder
import compose.ComposeViewSetup
import injection.FragmentInjector
import javax.inject.Inject
import picker.DateAndTimePickerInitializer
import selecttripdate.DatePickerDismissCallback
import app.ui.selecttripdate.FragmentArgsProvider
import selecttripdate.OnConfirm
import selecttripdate.OnDateClick
import selecttripdate.OnTimeClick
import app.ui.selecttripdate.SelectTripDateArgsProvider
import app.ui.selecttripdate.SelectTripDateCallback
import selecttripdate.SelectTripDateContent
import selecttripdate.TimePickerDismissCallback
import app.colors.ThemeHost
import viewmodel.fragmentViewModels

class SelectTripDateDialogFragment :
    BaseFragment<SelectTripDateViewModel>() {

    @Inject
    lateinit var viewModelFactory: SelectTripDateViewModel.Factory

    @Inject
    lateinit var dateAndTimePickerInFragmentInitializer: DateAndTimePickerInitializer

    private val uiHelper by lazy(SelectTripDateArgsProvider(this))

    override val viewModel: SelectTripDateViewModel by fragmentViewModels { viewModelFactory.create() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit factory and initializer are already
        // set when the base class attaches and when viewModel is first read.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as back or an outside touch, is sent to the view model as a Dismiss
        // action.
        viewModel.onAction(SelectTripDateAction.Dismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both pickers are registered once in onCreate on the child fragment manager and this
        // lifecycle. The view model's visibility flows decide when each picker shows.
        dateAndTimePickerInFragmentInitializer.initDatePicker(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            datePickerVisibilityFlow = viewModel.datePickerVisibility,
            onSelectDate = SelectTripDateCallback(this),
            onDismiss = DatePickerDismissCallback(this)
        )
        dateAndTimePickerInFragmentInitializer.initTimePicker(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            timePickerVisibilityFlow = viewModel.timePickerVisibility,
            onSelectTime = { selectedHour, selectedMinute ->
                viewModel.onAction(SelectTripDateAction.Time(selectedHour, selectedMinute))
            },
            onDismiss = TimePickerDismissCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        ComposeViewSetup.setup(view)
        view.setContent {
            // Each new state emitted by the view model recomposes the content.
            val state by viewModel.state.collectAsState()
            ThemeHost.ThemedContainer {
                SelectTripDateContent(
                    state = state,
                    onDateClick = remember(this@SelectTripDateDialogFragment) {
                        OnDateClick(this@SelectTripDateDialogFragment)
                    },
                    onTimeClick = remember(this@SelectTripDateDialogFragment) {
                        OnTimeClick(this@SelectTripDateDialogFragment)
                    },
                    onConfirm = remember(this@SelectTripDateDialogFragment) {
                        OnConfirm(this@SelectTripDateDialogFragment)
                    },
                    onCancel = remember(this@SelectTripDateDialogFragment) {
                        FragmentArgsProvider(this@SelectTripDateDialogFragment, 0)
                    },
                    null
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs only after the view from onCreateView exists.
        FragmentBinder.bind(this)
    }
}
