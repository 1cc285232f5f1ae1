/*
 * Suspends while collecting the shared error queue. Each item replaces the form's error message
 * with the same field-label text, whatever the error contains.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import app.form.AddressField
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel as AddressDetailViewModel

private suspend fun AddressDetailViewModel.observeAddress(): Unit =
    handleError.errorQueue.collect {
        val errorMessage = resources.getString(AddressField.FormError.FieldLabel)
        state = state.copy(errorMessage = errorMessage)
    }
