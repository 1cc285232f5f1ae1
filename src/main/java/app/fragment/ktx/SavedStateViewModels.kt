package app.fragment.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The fragment's view model, built by [provider] the first time (with its saved state). */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline provider: (SavedStateHandle) -> VM,
): Lazy<VM> = viewModels { SavedStateViewModelFactory(this, provider, Bundle()) }

/** The activity's view model, built by [provider] for the first fragment that asks for it. */
inline fun <reified VM : ViewModel> Fragment.activitySavedStateViewModels(
    noinline provider: (SavedStateHandle) -> VM,
): Lazy<VM> = activityViewModels { SavedStateViewModelFactory(this, provider, Bundle()) }
