/*
 * Extension functions on StatefulLayout. One adds a hidden state built from a layout resource. The
 * other fills in the error state's title and retry action, each only when its argument is
 * non-null. If the error layout lacks the required view for a given argument, an
 * IllegalArgumentException is thrown.
 */
package app.statelayout

import fr.quarevan.app.R
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.fabernovel.statefullayout.State
import com.fabernovel.statefullayout.StatefulLayout

/**
 * The new state starts hidden (GONE) and is inserted at index 0, so it is drawn beneath the
 * existing children.
 */
fun StatefulLayout.addStateView(@IdRes stateId: Int, @LayoutRes contentView: Int) {
    val stateView = State(context, null)
    stateView.id = stateId
    stateView.visibility = View.GONE
    stateView.setContentView(contentView)
    addView(stateView, 0)
}

fun StatefulLayout.bindErrorState(
    errorTitle: String? = null,
    retryCallback: ((retryButton: View) -> Unit)? = null,
): State {
    val errorState = getState(R.id.stateError)
    if (errorTitle != null) {
        val label = errorState.findViewById<TextView>(R.id.stateErrorTitle)
            ?: throw IllegalArgumentException("The layout associated to the state 'stateError' must contain a TextView with the id 'stateErrorTitle'")

        label.text = errorTitle
    }
    if (retryCallback != null) {
        val retryButton = errorState.findViewById<Button>(R.id.stateErrorRetryButton)
            ?: throw IllegalArgumentException("The layout associated to the state 'stateError' must contain a Button with the id 'stateErrorRetryButton'")

        // setOnClickListener replaces any earlier listener, so after repeated calls only the last
        // retry callback fires.
        retryButton.setOnClickListener(ClickListenerAdapter(retryCallback))
    }
    return errorState
}
