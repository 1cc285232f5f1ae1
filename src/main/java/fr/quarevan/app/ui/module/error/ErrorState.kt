/*
 * Describes the error screen's two states, both carrying a description and icon value.
 */
package fr.quarevan.app.ui.module.error

import android.net.Uri

sealed class ErrorState {
    abstract val description: String
    abstract val icon: Int

    data class Disabled(
        override val description: String,
        override val icon: Int
    ) : ErrorState()

    data class Enabled(
        override val description: String,
        override val icon: Int,
        val phoneInfo: PhoneInfo
    ) : ErrorState() {

        /**
         * Phone link and tracking account id, either of which may be null.
         */
        data class PhoneInfo(
            val phoneUri: Uri?,
            val trackingPhoneAccountId: String?
        )
    }
}
