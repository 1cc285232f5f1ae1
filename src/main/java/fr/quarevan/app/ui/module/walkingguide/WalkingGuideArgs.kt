package fr.quarevan.app.ui.module.walkingguide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The walking guide to open: that of a meeting point, and the booking it serves when known. */
@Parcelize
data class WalkingGuideArgs(
    val meetingPointId: String,
    val bookingId: String?,
) : Parcelable
