package ei

import androidx.lifecycle.viewmodel.CreationExtras as d0_2
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment

/**
 * Creates the view model from the screen's navigation arguments.
 */
class ViewModelProvider(val fragment: LookOnMapFragment) : (d0_2) -> Any? {

    /**
     * The d0_2 argument is ignored; only the navigation arguments matter.
     */
    override operator fun invoke(it: d0_2) = fragment.viewModelFactory.create(fragment.navArgs.value)
}
