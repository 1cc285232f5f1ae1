/*
 * Builds, on each call, a ViewModelProvider.Factory tied to the activity hosting the captured
 * fragment, so the ViewModel built from a SavedStateHandle belongs to that activity.
 */
package app.fragment.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.nav.createViewModelFactory as createActivityViewModelFactory

internal class ActivityViewModelProvider constructor(
    /* captured value */ private val fragment: Fragment,
    /* captured value */ private val factory: (SavedStateHandle) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // this only after attachment.
        val activity = fragment.requireActivity()
        return activity.createActivityViewModelFactory(factory)
    }

}
