package app.injection2

import android.content.Context
import androidx.lifecycle.ViewModel

/** What [ContextProvider] builds from the app context; no file reads a member of it. */
class DebugMenuViewModel(private val context: Context) : ViewModel()
