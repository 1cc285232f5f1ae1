/*
 * Activity helpers for showing a one-button message dialog and for building a saved-state view
 * model factory from a provider function.
 */
package app.ui.nav

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.quarevan.app.R

fun FragmentActivity.showMessageDialog(message: String?) {
    val okText = getString(R.string.ok)
    AlertDialog.Builder(this).run {
        // A null message leaves the dialog with no body text, only the OK button.
        if (message != null) setMessage(message)
        setPositiveButton(
            okText,
            DialogClickListener(null)
        )
        create()
        show()
    }
}

fun FragmentActivity.createViewModelFactory(provider: (savedStateHandle: SavedStateHandle) -> ViewModel): ViewModelFactory {
    return ViewModelFactory(
        this,
        provider,
        Bundle()
    )
}
