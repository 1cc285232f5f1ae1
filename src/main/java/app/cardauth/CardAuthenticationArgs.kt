/*
 * Two parcelable argument variants, each carrying a token, that show() puts under the "ARGS" key
 * and the view model factory receives.
 */
package app.cardauth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardAuthenticationArgs : Parcelable {
    @Parcelize
    data class G7ConnectArgs(val token: String) : CardAuthenticationArgs() {
        override fun toString(): String = "G7Connect(token=$token)"
    }

    @Parcelize
    data class OrderArgs(val token: String) : CardAuthenticationArgs() {
        override fun toString(): String = "Order(token=$token)"
    }
}
