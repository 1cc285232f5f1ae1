package options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The ride option chosen on the vehicle option sheet, under [REQUEST_KEY]. */
@Parcelize
data class OptionsResult(val optionCode: String) : Parcelable {
    companion object {
        const val REQUEST_KEY = "VEHICLE_OPTIONS_REQUEST_KEY"
        const val KEY = "RESULT"
    }
}

/** Receives the option chosen on the vehicle option sheet. */
fun interface OptionsResultListener {
    fun onOptionsResult(result: OptionsResult)
}
