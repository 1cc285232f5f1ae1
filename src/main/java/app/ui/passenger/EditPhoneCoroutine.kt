/*
 * Tracks an EDIT_PHONE event on the view model's monitor. The number is formatted, stripped of
 * spaces and normalized, and it is left out of the metadata when normalization returns null.
 */
package app.ui.passenger

import monitoring.Monitor
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import phoneformat.format
import phonenormalizer.normalizePhoneNumber

internal fun EditPassengerInfoViewModel.onEditPhoneClick(phone: PhoneNumber) {
    monitor.track(
        eventType = Monitor.MonitorEventType.EDIT_PHONE,
        metaData = buildMap<String, Any> {
            phone.format().filterNot { it == ' ' }.normalizePhoneNumber()?.let { put("newPhone", it) }
            set("isFromFastRecap", true)
        },
    )
}
