package poi

import androidx.lifecycle.viewmodel.CreationExtras as d0_2

/** Creates a view model from the fragment's navigation arguments. */
class ViewModelCreator(private val fragment: PoiFragment) : (d0_2) -> Any {
    /**
     * Only the fragment's navArgs are used; the parameter is ignored.
     */
    override fun invoke(it: d0_2): Any = fragment.cityViewModelFactory.create(fragment.navArgs)
}
