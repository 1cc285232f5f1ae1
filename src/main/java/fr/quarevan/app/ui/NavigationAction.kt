package fr.quarevan.app.ui

import android.content.res.Configuration

/** What the activity reports to its [NavigationViewModel]. */
sealed class NavigationAction {
    data class ConfigurationChanged(val configuration: Configuration) : NavigationAction()
}
