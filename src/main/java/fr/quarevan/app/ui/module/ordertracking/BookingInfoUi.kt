package fr.quarevan.app.ui.module.ordertracking

import androidx.annotation.DrawableRes

/** The taxi of a tracked booking as its card shows it. */
sealed class BookingInfoUi {
    /** The vehicle's [icon], and the taxi's [title] (brand and colour) and [subtitle] (plate). */
    data class Info(@DrawableRes val icon: Int, val title: String, val subtitle: String) : BookingInfoUi()
}
