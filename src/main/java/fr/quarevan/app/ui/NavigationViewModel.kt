/*
 * Chooses the navigation theme from the login state and tracks whether the locales differ from
 * those at creation. The init block collects login states for the view model's lifetime and turns
 * each one into a ThemeUi. The activity feeds configuration changes in through onAction. Both
 * results are exposed as read-only state flows, and theme stays null until the first login state
 * arrives.
 */
package fr.quarevan.app.ui

import action.ActionHandler
import android.content.res.Resources
import android.os.LocaleList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import login.RequireLoginStateFlowInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import login.LoginState
import model.ThemeUi
import theme.ThemeUiMapper
import app.util.requireValue

class NavigationViewModel(
    requireLoginStateFlowInteractor: RequireLoginStateFlowInteractor,
    themeUiMapper: ThemeUiMapper,
    resources: Resources,
) : ViewModel(), ActionHandler<NavigationAction> {

    // Locales at creation time, used to detect a later locale change
    private val initialLocales: LocaleList = resources.configuration.locales

    private val _theme = MutableStateFlow<ThemeUi?>(null)
    val theme: StateFlow<ThemeUi?> = _theme.asStateFlow()

    private val _localeChanged = MutableStateFlow(false)
    val localeChanged: StateFlow<Boolean> = _localeChanged.asStateFlow()

    init {
        viewModelScope.launch {
            // Logged-in users get their theme from the mapper, while logged-out and pending states
            // share one fixed id.
            requireLoginStateFlowInteractor.execute(Unit).requireValue().collect { loginState ->
                val themeResId = when (loginState) {
                    is LoginState.LoggedIn -> themeUiMapper.map(loginState.user)
                    is LoginState.LoggedOut, is LoginState.Pending -> 2132083349
                }
                _theme.value = ThemeUi(themeResId)
            }
        }
    }

    override fun onAction(action: NavigationAction) {
        if (action is NavigationAction.ConfigurationChanged) {
            // The comparison is with the creation locales, not the previous value: starting in en,
            // a switch to fr gives true, and a switch back to en gives false.
            _localeChanged.value = action.configuration.locales != initialLocales
        }
    }
}
