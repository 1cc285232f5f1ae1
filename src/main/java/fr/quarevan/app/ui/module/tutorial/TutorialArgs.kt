/*
 * Wraps a StringIdFormatter id as a Parcelable: writeToParcel stores it as a Java serializable,
 * and the CREATOR field reads it back into a new TutorialArgs.
 */
package fr.quarevan.app.ui.module.tutorial

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import domain.StringIdFormatter

@Keep
data class TutorialArgs(val id: StringIdFormatter) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
    }

    override fun toString(): String {
        return "TutorialArgs(id=$id)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TutorialArgs> = TutorialArgsCreator()
    }

    class TutorialArgsCreator : Parcelable.Creator<TutorialArgs> {
        /**
         * Reads back the single serializable that writeToParcel wrote; the cast throws if the
         * value is null or of another type.
         */
        override fun createFromParcel(parcel: Parcel): TutorialArgs =
            TutorialArgs(parcel.readSerializable() as StringIdFormatter)

        override fun newArray(size: Int): Array<TutorialArgs?> = arrayOfNulls(size)
    }
}
