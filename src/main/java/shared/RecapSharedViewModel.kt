package shared

import androidx.lifecycle.ViewModel

/** The recap's view model shared under home's root fragment, made by [dalritro.VallaNiaModelInitializer]. */
class RecapSharedViewModel : ViewModel()
