/*
 * An extension that emits the given string through the view model's referentValueInserted.
 */
package app.ui.rating

import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel

suspend fun BookingRatingViewModel.emitInsertedReferentValue(value: String){
    referentValueInserted.emit(value)
}
