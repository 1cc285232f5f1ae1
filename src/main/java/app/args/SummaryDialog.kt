package app.args

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.fragment.ktx.ViewModelLazyFactory
import dagger.android.support.AndroidSupportInjection
import fr.quarevan.app.R
import javax.inject.Inject

/**
 * The ride summary or cancellation information ([SummaryArgs] under "args"), shown by
 * [RideSummaryViewModel]; its button closes it.
 */
class SummaryDialog : DialogFragment() {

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            id = R.id.summary_content
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner) { summary ->
            (view as LinearLayout).showSummary(summary) { DismissOrNavigate(this@SummaryDialog, 0).invoke() }
        }
    }
}

/** Lays out the summary's lines and its button (the dialog's and the page's). */
fun LinearLayout.showSummary(summary: Booking, onButton: () -> Unit) {
    removeAllViews()
    fun line(text: String?) {
        if (text != null) addView(TextView(context).apply { this.text = text })
    }
    line(summary.title)
    summary.header?.let { line("${it.title} : ${it.subtitle}") }
    line(summary.subtitle)
    summary.items.forEach { line("${it.title} : ${it.subtitle}") }
    line(summary.body)
    addView(Button(context).apply {
        setText(R.string.ok)
        setOnClickListener { onButton() }
    })
}
