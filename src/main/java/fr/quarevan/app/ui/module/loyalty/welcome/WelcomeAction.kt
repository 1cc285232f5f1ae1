/*
 * Closed set of welcome-screen actions, whose only case is `Dismiss`.
 */
package fr.quarevan.app.ui.module.loyalty.welcome

sealed class WelcomeAction {
    object Dismiss : WelcomeAction()
}
