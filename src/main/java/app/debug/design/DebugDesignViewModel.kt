package app.debug.design

import app.colors.ThemeAccessor.ThemeVariant
import app.log.Logger
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The design sandbox: the colour variant its samples are shown in, and its entries. Of the seven
 * sample screens only the dialog gallery stands; the six others have no screen (see the README),
 * so their entries send nothing.
 */
class DebugDesignViewModel(logger: Logger) : BaseViewModel<Unit, DebugDesignViewModel.Destination>(logger) {

    data class State(val colorsVariant: ThemeVariant = ThemeVariant.GP)

    enum class Destination { DIALOGS }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    fun onColorsClick() = Unit
    fun onTextStylesClick() = Unit
    fun onButtonsClick() = Unit
    fun onCheckableClick() = Unit
    fun onFormsClick() = Unit
    fun onOrderTrackingProgressClick() = Unit

    fun onDialogsClick() = navigate(Destination.DIALOGS)

    /** Shows the samples in the next colour variant, back to the first after the last. */
    fun onChangeThemeClick() {
        val variants = ThemeVariant.entries
        mutableState.value = State(variants[(mutableState.value.colorsVariant.ordinal + 1) % variants.size])
    }

    fun onBackClick() = navigateBack()
}

/** Builds the design sandbox's view model. */
class DebugDesignViewModelProvider(private val logger: Logger) {
    fun get(): DebugDesignViewModel = DebugDesignViewModel(logger)
}
