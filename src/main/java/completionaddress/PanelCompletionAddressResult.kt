package completionaddress

import android.os.Parcelable
import app.model.FavoriteKey
import kotlinx.parcelize.Parcelize

/** The address picked in the completion panel; it travels in the fragment result under "result". */
@Parcelize
data class PanelCompletionAddressResult(val address: FavoriteKey) : Parcelable
