package app.summary

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.args.ArgsReader
import app.args.RideSummaryViewModel
import app.args.SummaryArgs
import app.fragment.ktx.ViewModelLazyFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The ride summary or cancellation information ([SummaryArgs] under "args") as a page rather than
 * the dialog (BKG-7): its "go on" reaches the view model as [Action.Navigate] (app.args.DismissOrNavigate).
 */
class SummaryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: RideSummaryViewModel.Factory

    val viewModel: RideSummaryViewModel by viewModels(
        factoryProducer = ViewModelLazyFactory(this) {
            viewModelFactory.create(ArgsReader.readArgs(requireArguments()) as SummaryArgs)
        },
    )

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
