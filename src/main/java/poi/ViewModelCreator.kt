package poi

import androidx.lifecycle.viewmodel.CreationExtras

/** Creates a view model from the fragment's navigation arguments. */
class ViewModelCreator(private val fragment: PoiFragment) : (CreationExtras) -> Any {
    /**
     * Only the fragment's navArgs are used; the parameter is ignored.
     */
    override fun invoke(it: CreationExtras): Any = fragment.cityViewModelFactory.create(fragment.navArgs)
}
