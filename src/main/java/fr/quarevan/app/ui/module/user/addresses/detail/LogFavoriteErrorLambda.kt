/*
 * Builds an error handler for fetching a favorite. It logs the failure as a warning and returns
 * the state it was given, so the form keeps its previous values.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.error.ErrorResult
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel.AddressFormState
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel as AddressDetailViewModel
import logging.logTag

private fun AddressDetailViewModel.logFavoriteErrorLambda(
    state: AddressFormState
): suspend (ErrorResult) -> AddressFormState = { error ->
    logger.warn(logTag, "Error while fetching favorite", error)
    state
}
