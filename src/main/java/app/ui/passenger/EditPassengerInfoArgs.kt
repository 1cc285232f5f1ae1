/*
 * Parcelable arguments the edit sheet reads from its bundle under the "ARGS" key.
 */
package app.ui.passenger

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

@Parcelize
data class EditPassengerInfoArgs(
    val name: String,
    val phone: PhoneNumber?,
    val savePhoneIfNeeded: Boolean,
    val shouldEditPhone: Boolean,
) : Parcelable
