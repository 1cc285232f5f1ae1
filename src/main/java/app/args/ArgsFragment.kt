package app.args

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A screen opened with [Args] under "extra_args", whose view model its factory builds from them. */
abstract class ArgsFragment : Fragment() {
    abstract val viewModelFactory: ViewModelFactory

    fun interface ViewModelFactory {
        fun create(args: Args): ViewModel
    }
}
