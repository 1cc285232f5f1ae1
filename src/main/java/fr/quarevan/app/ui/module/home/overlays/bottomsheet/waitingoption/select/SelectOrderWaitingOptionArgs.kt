/*
 * Carries the waiting-option picker's input (the offered options, the POI type and an optional
 * preselected option) through a Bundle with a hand-written Parcelable. writeToParcel and
 * ParcelCreator must keep the same field order, and from() reads the arguments back under KEY.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.BookingInfo
import app.model.Poi.PoiType

@Keep
data class SelectOrderWaitingOptionArgs(
    val waitingOptions: List<BookingInfo>,
    val poiType: PoiType,
    val defaultSelectedWaitingOption: BookingInfo? = null,
) : Parcelable {
    /** Under the names home's map gives them (no option chosen yet). */
    constructor(poiWaitingOptions: List<BookingInfo>, selectedType: PoiType) : this(poiWaitingOptions, selectedType, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Order matters: createFromParcel reads the count, each option, the type name, then the
        // preselection, so two options write 2, two serialized items, the name and a possibly null
        // value.
        dest.writeInt(waitingOptions.size)
        waitingOptions.forEach { bookingInfo ->
            dest.writeSerializable(bookingInfo)
        }
        // Stored by enum name; valueOf on read throws if the name no longer matches a PoiType
        // constant.
        dest.writeString(poiType.name)
        dest.writeSerializable(defaultSelectedWaitingOption)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        /** The key under which the picker's arguments travel. */
        const val KEY = "args"

        /**
         * Throws IllegalStateException through checkNotNull when the bundle holds no arguments
         * under KEY.
         */
        fun from(bundle: android.os.Bundle): SelectOrderWaitingOptionArgs =
            checkNotNull(androidx.core.os.BundleCompat.getParcelable(bundle, KEY, SelectOrderWaitingOptionArgs::class.java))
    }

    class ParcelCreator : Parcelable.Creator<SelectOrderWaitingOptionArgs> {
        override fun createFromParcel(parcel: Parcel): SelectOrderWaitingOptionArgs {
            val waitingOptionsSize = parcel.readInt()
            val waitingOptions = ArrayList<BookingInfo>(waitingOptionsSize)
            for (i in 0 until waitingOptionsSize) {
                waitingOptions.add(parcel.readSerializable() as BookingInfo)
            }
            val poiType = PoiType.valueOf(parcel.readString()!!)
            val selectedOption = parcel.readSerializable() as BookingInfo?
            return SelectOrderWaitingOptionArgs(waitingOptions, poiType, selectedOption)
        }

        override fun newArray(size: Int): Array<SelectOrderWaitingOptionArgs?> = arrayOfNulls(size)
    }
}
