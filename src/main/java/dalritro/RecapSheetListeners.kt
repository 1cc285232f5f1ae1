package dalritro

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroEvent
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

/** The order recap sheet's listeners. */

/** The sheet hidden or collapsed to nothing (peek height 0) closes the recap. */
class BottomSheetStateListener(private val fragment: DalriTroFragment) : (View, Int) -> Unit {
    override fun invoke(sheet: View, state: Int) {
        if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.close()
        }
    }
}

/** The user's answer to the geolocation confirmation, under the request's bundle key. */
class GeolocationConfirmationListener(private val fragment: DalriTroFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.onEvent(DalriTroEvent.GeolocationConfirmed(result.getBoolean("GEOLOCATION_CONFIRMATION_BUNDLE_KEY")))
    }
}

/** The pick-up's meeting point changed. */
class MeetingPointChangedListener(private val fragment: DalriTroFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.onEvent(DalriTroEvent.MeetingPointChanged)
    }
}

/** The close button closes the sheet. */
class RecapCloseClickListener(private val fragment: DalriTroFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onAction(DalriTroAction.Close)
    }
}

/** The terms link of the title opens the terms of use; [kind] 0 is the only link. */
class TermsClickListener(private val fragment: DalriTroFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openTerms()
    }
}

/** The part of a text that reacts to a tap with [listener]. */
class ClickableLinkSpan(private val listener: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) = listener.onClick(widget)
}

/** Registers [onStateChanged] for the sheet's state changes. */
fun <V : View> BottomSheetBehavior<V>.addCallback(onStateChanged: (View, Int) -> Unit) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged(bottomSheet, newState)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    })
}
