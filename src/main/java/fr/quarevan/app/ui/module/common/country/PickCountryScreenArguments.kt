package fr.quarevan.app.ui.module.common.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The country picker's arguments: the region selected now, and whether calling codes show. */
@Parcelize
data class PickCountryScreenArguments(
    val currentRegionCode: String,
    val showCallingCode: Boolean,
) : Parcelable
