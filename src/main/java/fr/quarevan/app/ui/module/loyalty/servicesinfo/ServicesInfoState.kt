/*
 * Declares the services-info state, whose only case is the Default singleton.
 */
package fr.quarevan.app.ui.module.loyalty.servicesinfo

sealed class ServicesInfoState {
    object Default : ServicesInfoState()
}
