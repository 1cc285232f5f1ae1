package app.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.args.ArgsReader
import app.args.DismissOrNavigate
import app.args.RideSummaryViewModel
import app.args.SummaryArgs
import app.args.showSummary
import app.fragment.ktx.ViewModelLazyFactory
import base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import fr.quarevan.app.R
import javax.inject.Inject

/**
 * The ride summary or cancellation information ([SummaryArgs] under "args") as a page rather than
 * the dialog: after a booking's cancellation from its detail; its "go on" reaches the view
 * model as [Action.Navigate] (app.args.DismissOrNavigate), which leaves the page.
 */
class SummaryFragment : BaseFragment<RideSummaryViewModel>() {

    @Inject
    lateinit var viewModelFactory: RideSummaryViewModel.Factory

    override val viewModel: RideSummaryViewModel by viewModels(
        factoryProducer = ViewModelLazyFactory(this) {
            viewModelFactory.create(ArgsReader.readArgs(requireArguments()) as SummaryArgs)
        },
    )

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            id = R.id.summary_content
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner) { summary ->
            (view as LinearLayout).showSummary(summary) { DismissOrNavigate(this, 1).invoke() }
        }
    }
}
