package fr.quarevan.app.ui.module.support.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.fragment.ktx.createViewModelFactory
import app.support.tutorial.TutorialArgsNavigation
import app.support.tutorial.TutorialCell
import base.BaseFragment
import compose.ComposeViewSetup
import theme.AppTheme

/** The support tutorial: the tutorial's sections, each opening its tutorial. */
class SupportTutorialFragment(
    private val navigation: SupportTutorialViewModel.SupportTutorialNavigation,
) : BaseFragment<SupportTutorialViewModel>() {

    override val viewModel: SupportTutorialViewModel by viewModels {
        createViewModelFactory { TutorialArgsNavigation(this, navigation)(it) as SupportTutorialViewModel }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                AppTheme {
                    val state by viewModel.uiState.collectAsState()
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(state.tutorialCells, key = { it.cellId }) { cell ->
                            when (cell) {
                                is TutorialCell.Header -> Text(cell.text, Modifier.padding(16.dp))
                                is TutorialCell.TutorialItem -> Text(
                                    cell.text,
                                    Modifier.fillMaxWidth().clickable { viewModel.onAction(cell) }.padding(16.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
}
