package fr.quarevan.app.ui.module.booking.bookings

import usecase.Outcome

/** Hands a failure's error to [onFailure] or a success's value to [onSuccess]. */
internal fun <R> Outcome<R>.observe(onFailure: (Throwable) -> Unit, onSuccess: (R) -> Unit) =
    fold(onSuccess, onFailure)
