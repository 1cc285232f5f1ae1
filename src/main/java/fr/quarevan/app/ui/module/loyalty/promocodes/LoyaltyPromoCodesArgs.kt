/*
 * Carries the navigation stack mode as a fragment argument, with Parcelable writing and reading
 * done by hand: writeToParcel delegates to the mode's own writer, and the creator reads it back
 * with the mode's parcelize creator.
 */
package fr.quarevan.app.ui.module.loyalty.promocodes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import kotlinx.parcelize.parcelableCreator

@Keep
data class LoyaltyPromoCodesArgs(
    val navigationStackMode: NavigationStackMode,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields must be written in the same order that createFromParcel reads them, so adding a field
     * means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            navigationStackMode.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Android looks the creator up through a static field named CREATOR, so JvmField and this
         * exact name are needed.
         */
        @JvmField
        @Suppress("unused") // the name is important
        val CREATOR: Parcelable.Creator<LoyaltyPromoCodesArgs> = ArgsParcelCreator()
    }

    class ArgsParcelCreator : Parcelable.Creator<LoyaltyPromoCodesArgs> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPromoCodesArgs {
            return LoyaltyPromoCodesArgs(
                navigationStackMode = parcelableCreator<NavigationStackMode>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LoyaltyPromoCodesArgs>(size)
    }
}
