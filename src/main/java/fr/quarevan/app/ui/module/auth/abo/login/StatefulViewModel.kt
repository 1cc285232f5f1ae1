package fr.quarevan.app.ui.module.auth.abo.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.log.Logger
import base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A view model holding a state [S] and the screen's model [U] derived from it.
 *
 * Subclasses give the [initialState], change [mutableState], and may derive [upstreamState] from
 * it and other sources (the default is [mutableState] itself); [state] is the latest upstream
 * state and [uiState] maps it to the screen's model, which [viewState] holds for the screen.
 */
abstract class StatefulViewModel<S, U>(logger: Logger) : BaseViewModel<Any, NavDirections>(logger) {

    abstract val initialState: S

    /** Created on first use, after the subclass has set [initialState]. */
    val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(initialState) }

    open val upstreamState: Flow<S>
        get() = mutableState

    val state: StateFlow<S> by lazy {
        upstreamState.stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    abstract val uiState: Flow<U>

    /** The screen's model; null until the first state has been mapped. */
    val viewState: StateFlow<U?> by lazy {
        uiState.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
}
