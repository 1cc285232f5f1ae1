package fr.quarevan.app.ui.module.error

import android.net.Uri
import app.di.providers.GetPhoneNumberUseCase
import usecase.Outcome

/** Builds the states of the blocking error screen. */
class G7ErrorMapper {

    /**
     * The state with the call button. The number becomes a `tel:` URI; when the lookup failed or
     * gave no number, the URI is null and the button dials nothing.
     */
    fun mapEnabled(
        description: String,
        icon: Int,
        phoneNumber: Outcome<GetPhoneNumberUseCase.Response>,
    ): ErrorState.Enabled {
        val number = phoneNumber.getOrNull()?.companyPhoneNumber?.takeIf { it.isNotBlank() }
        return ErrorState.Enabled(
            description = description,
            icon = icon,
            phoneInfo = ErrorState.Enabled.PhoneInfo(
                phoneUri = number?.let { Uri.fromParts("tel", it, null) },
                trackingPhoneAccountId = null,
            ),
        )
    }
}
