package dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a dialog shows: its message. */
@Parcelize
data class DialogUiModel(val message: String) : Parcelable
