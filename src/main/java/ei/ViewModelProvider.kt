package ei

import androidx.lifecycle.viewmodel.CreationExtras
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment

/**
 * Creates the view model from the screen's navigation arguments.
 */
class ViewModelProvider(val fragment: LookOnMapFragment) : (CreationExtras) -> Any? {

    /**
     * The CreationExtras argument is ignored; only the navigation arguments matter.
     */
    override operator fun invoke(it: CreationExtras) = fragment.viewModelFactory.create(fragment.navArgs.value)
}
